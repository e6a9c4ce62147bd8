// Stand-in for the MDX app framework (com.mdx.mobile, not served anywhere): facts about installed apps.
package com.mdx.mobile.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AbAppUtil {
	public static class App {
		private String name;
		private int version;

		App(String name, int version) {
			this.name = name;
			this.version = version;
		}

		public String getName() {
			return name;
		}

		public int getVersion() {
			return version;
		}
	}

	/** the label and versionCode of that package */
	@SuppressWarnings("deprecation")
	public static App getApp(Context context, String packageName) throws PackageManager.NameNotFoundException {
		PackageManager pm = context.getPackageManager();
		PackageInfo info = pm.getPackageInfo(packageName, 0);
		CharSequence label = info.applicationInfo == null ? null : pm.getApplicationLabel(info.applicationInfo);
		return new App(label == null ? packageName : label.toString(), info.versionCode);
	}

	/** starts that package's launcher screen */
	public static void open(Context context, String packageName) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent != null) {
			context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}
}
