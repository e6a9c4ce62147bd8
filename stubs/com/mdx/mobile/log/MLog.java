// Stand-in for the MDX app framework (com.mdx.mobile, not served anywhere): the framework's log.
package com.mdx.mobile.log;

import android.util.Log;

public class MLog {
	public static void p(Throwable e) {
		Log.e("MLog", "", e);
	}
}
