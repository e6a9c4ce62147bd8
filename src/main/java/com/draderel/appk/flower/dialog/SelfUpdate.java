/*
 * Shows an update prompt from an update message and reports the outcome to StartActivity. Every
 * way of closing the dialog ends in onDismiss: with type 4 the activity finishes; otherwise
 * loading resumes through dataLoad. The submit button first opens the message's URL with a view
 * intent.
 */
package com.draderel.appk.flower.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tcz.apkfactory.data.Update;
import com.draderel.appk.flower.act.StartActivity;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

/**
 * 版本更新提示：1 可以稍后更新，4 必须更新（关闭即退出）
 */
public class SelfUpdate extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener {
	private StartActivity context;
	private Update.Msg_Update update;
	private int type;

	public SelfUpdate(StartActivity context, Update.Msg_Update update, int type) {
		super(context, R.style.RDialog);
		this.context = context;
		this.update = update;
		this.type = type;
		// With type 4, back presses and outside touches cannot close the dialog, so only the two
		// buttons end it.
		setCancelable(type != 4);
		setOnDismissListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update);
		((TextView) findViewById(R.update.text)).setText(update.getMsg());
		Button cancel = (Button) findViewById(R.update.bt_cancel);
		// Relabels cancel for type 4, because dismissing then finishes the activity.
		cancel.setText(type == 4 ? "退出" : "以后再说");
		cancel.setOnClickListener(this);
		findViewById(R.update.bt_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.update.bt_submit) {
			// Starts the viewer before dismiss, so the activity is still alive when finish runs
			// for type 4.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getUrl())));
		}
		dismiss();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (type == 4) {
			context.finish();
		} else {
			// Any type other than 4 passes the array {1} to dataLoad.
			context.dataLoad(new int[] { 1 });
		}
	}
}
