// Stand-in for the MDX app framework (com.mdx.mobile, not served anywhere): the device's id.
package com.mdx.mobile.utils;

import android.content.Context;
import android.provider.Settings;

public class AbDeviceUtil {
	/** the device's ANDROID_ID ("" when it has none) */
	public static String getDeviceid(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}
}
