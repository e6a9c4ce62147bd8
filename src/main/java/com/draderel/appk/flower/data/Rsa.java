/*
 * Signs text with an RSA private key through the JDK security providers. It returns the signature
 * as Base64, or null on any failure.
 */
package com.draderel.appk.flower.data;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

public class Rsa {

	/** SHA1withRSA 签名，私钥为 Base64 的 PKCS#8，返回 Base64 签名 */
	public static String sign(String content, String privateKey) {
		try {
			// The MIME decoder accepts line breaks inside the Base64 key text.
			PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(privateKey));
			PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(spec);
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(key);
			// Signs the UTF-8 bytes, so a verifier must hash the same encoding.
			signature.update(content.getBytes("UTF-8"));
			return Base64.getEncoder().encodeToString(signature.sign());
		} catch (Exception e) {
			// Any failure, such as a malformed key, is printed and swallowed, so callers must
			// check for null.
			e.printStackTrace();
		}
		return null;
	}
}
