// Stand-in for Baidu Frontia's FrontiaAuthorization (social login): there is no sign-in service
// here, so every authorize reports a failure to its listener, on the main thread.
package com.baidu.frontia.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class FrontiaAuthorization {
	/** Error code reported by every authorize. */
	public static final int ERROR_NO_SERVICE = -1;

	public enum MediaType {
		WEIXIN, SINAWEIBO, QQWEIBO, QQFRIEND, QZONE
	}

	public void authorize(Activity activity, final String mediaType,
			final FrontiaAuthorizationListener.AuthorizationListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onFailure(ERROR_NO_SERVICE, "no sign-in service for " + mediaType);
			}
		});
	}
}
