/*
 * Shows the act_clearcache layout as a screen: its cancel button just closes the activity, and its
 * confirm button first calls Frame.IconCache.clean() and then closes it. showDialog shows the same
 * layout inside a Dialog pinned to the bottom of the window, and both of that dialog's buttons
 * only dismiss it.
 */
package com.draderel.appk.flower.act;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

/**
 * 清除缓存，显示
 * 
 */
public class ActClearCache extends MActivity implements View.OnClickListener {
	private View dialogView;
	private Dialog dialog;
	private Button mButton_cancel, mButton_confrim;

	@Override
	protected void create(final Bundle b) {
		// The layout must be set before initView, because findViewById looks the buttons up in
		// this content view.
		setContentView(R.layout.act_clearcache);
		initView();
	}

	public void initView() {
		mButton_cancel = (Button) findViewById(R.clearcache.btn_cancel);
		mButton_confrim = (Button) findViewById(R.clearcache.btn_confrim);
		// Both buttons share this activity as their listener, and onClick tells them apart by view
		// id.
		mButton_cancel.setOnClickListener(this);
		mButton_confrim.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.clearcache.btn_cancel:
			finish();
			break;

		case R.clearcache.btn_confrim:
			Frame.IconCache.clean();
			finish();
			break;

		default:
			break;
		}
	}
	
	//显示dialog对话框
	public void showDialog(){
		dialog = new Dialog(this,R.style.clearcache);
		dialogView = LayoutInflater.from(this).inflate(R.layout.act_clearcache, null);
		// These reuse the fields that initView fills, so after showDialog they refer to the
		// dialog's buttons instead of the screen's.
		mButton_cancel = (Button)dialogView.findViewById(R.clearcache.btn_cancel);
		mButton_confrim = (Button)dialogView.findViewById(R.clearcache.btn_confrim);
		mButton_confrim.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		mButton_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		// A fresh LayoutParams replaces the window attributes, and only its gravity is set, which
		// keeps the dialog at the bottom edge.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.gravity=Gravity.BOTTOM;    // 此处可以设置dialog显示的位置
		window.setAttributes(params);
		dialog.addContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		dialog.show();
	}
}
