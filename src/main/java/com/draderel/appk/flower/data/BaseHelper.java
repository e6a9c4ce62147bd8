/*
 * Static helpers for a debug log line and an alert dialog with a title, icon, message and one
 * confirm button that only closes it.
 */
package com.draderel.appk.flower.data;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public class BaseHelper {

	public static void log(String tag, String info) {
		Log.d(tag, info);
	}

	public static void showDialog(Activity context, String title, String message, int icon) {
		new AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton("确定", null).show();
	}
}
