// Stand-in for JPush's JPushInterface: no push service here. It keeps the on/off switch and the
// alias (readable through isPushStopped and getAlias) and delivers nothing; setAlias answers 0
// (success) on the main thread.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {
	private static volatile boolean stopped = false;
	private static volatile String alias;

	public static void stopPush(Context context) {
		stopped = true;
	}

	public static void resumePush(Context context) {
		stopped = false;
	}

	public static boolean isPushStopped(Context context) {
		return stopped;
	}

	public static String getAlias() {
		return alias;
	}

	public static void setAlias(Context context, final String newAlias, final TagAliasCallback callback) {
		alias = newAlias;
		if (callback == null) return;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// Always 0 here; real JPush may answer error codes.
				callback.gotResult(0, newAlias, null);
			}
		});
	}
}
