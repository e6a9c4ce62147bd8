// Stand-in for Umeng analytics' MobclickAgent: records nothing.
package com.umeng.analytics;

import android.content.Context;

/**
 * Every method has an empty body, so nothing is sent to Umeng, unlike the real agent, which
 * records sessions and page views.
 */
public class MobclickAgent {
	public static void updateOnlineConfig(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}
}
