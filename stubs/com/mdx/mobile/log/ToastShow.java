// Stand-in for the MDX app framework (com.mdx.mobile, not served anywhere): short toasts.
package com.mdx.mobile.log;

import android.content.Context;
import android.widget.Toast;

public class ToastShow {
	public static void Toast(Context context, String text) {
		android.widget.Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
