// Stand-in for the MDX app framework (com.mdx.mobile, not served anywhere): MD5 of a text.
package com.mdx.mobile.utils.verify;

import java.security.MessageDigest;

public class Md5 {
	/** the MD5 of the text's UTF-8 bytes, as 32 lower-case hex digits */
	public static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
