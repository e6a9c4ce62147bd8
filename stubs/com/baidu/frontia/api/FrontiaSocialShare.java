// Stand-in for Baidu Frontia's FrontiaSocialShare (share panel): there is no share service here,
// so showing the panel reports it cancelled to its listener, on the main thread (a success only after a
// test's own call to reportSuccess).
package com.baidu.frontia.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class FrontiaSocialShare {
	public enum FrontiaTheme {
		LIGHT
	}

	private static boolean success;

	/** for tests only: whether the next shares report success instead of cancelled */
	public static void reportSuccess(boolean on) {
		success = on;
	}

	private final Map<String, String> clientIds = new HashMap<String, String>();
	private Context context;

	public void setContext(Context context) {
		this.context = context;
	}

	public void setClientId(String mediaType, String clientId) {
		clientIds.put(mediaType, clientId);
	}

	public void show(View parent, FrontiaSocialShareContent content, FrontiaTheme theme,
			final FrontiaSocialShareListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (success) {
					listener.onSuccess();
				} else {
					listener.onCancel();
				}
			}
		});
	}
}
