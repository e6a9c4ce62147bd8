/*
 * Shows a two-button dialog saying a payment client is not installed and offering to install it.
 * onCreate inflates the layout and wires both buttons to onClick. Cancel just closes the dialog.
 * Confirm opens an app-store details page through a market: URI, then closes the dialog whether or
 * not that worked.
 */
package com.draderel.appk.flower.pop;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

public class PayDialog extends Dialog implements OnClickListener {
	private   Button btnCancel,btnSureGet;
	private TextView paytext;
	/**
	 * Kept in its own field so onClick can start the store activity and show the toast with the
	 * same context passed to the constructor.
	 */
	private Context context ;
	public PayDialog(Context context, boolean cancelable,
			OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}

	public PayDialog(Context context, int themeResId) {
		super(context, themeResId);
		this.context = context;
	}

	public PayDialog(Context context) {
		super(context);
		this.context = context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loginout_dialog);
		initView();
	}
	private void initView() {
		btnCancel = (Button)findViewById(R.id.btnCancel);
		btnSureGet = (Button)findViewById(R.id.btnSureGet);
		paytext = (TextView)findViewById(R.id.paytext);
		paytext.setText("该设备未安装支付宝客户端，是否去安装？");
		btnCancel.setOnClickListener(this);
		btnSureGet.setOnClickListener(this);
		
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnCancel:
			dismiss();
			break;
		case R.id.btnSureGet://打开应用市场中的支付宝页面
			Uri uri = Uri.parse("market://details?id=com.eg.android.AlipayGphone");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			// Needed because the context may not be an Activity, and starting an activity from a
			// non-Activity context requires a new task.
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				context.startActivity(it);
			} catch (ActivityNotFoundException e) {// 没有应用市场
				Toast.makeText(context, "未找到应用市场，请自行安装支付宝", Toast.LENGTH_SHORT).show();
			}
			dismiss();
			break;	
		}
	}

}
