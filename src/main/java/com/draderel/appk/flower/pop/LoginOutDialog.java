/*
 * A logout confirmation dialog that must be created from ActOptions, since each constructor casts
 * its context to that activity. Cancel only dismisses, while confirm calls the host's loginOut and
 * then dismisses.
 */
package com.draderel.appk.flower.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.draderel.appk.flower.act.ActOptions;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

public class LoginOutDialog extends Dialog implements OnClickListener {
	private   Button btnCancel,btnSureGet;
	private ActOptions actOptions;
	public LoginOutDialog(Context context, boolean cancelable,
			OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		// ClassCastException here if the context is not an ActOptions instance.
		actOptions = (ActOptions) context;
	}

	public LoginOutDialog(Context context, int themeResId) {
		super(context, themeResId);
		actOptions = (ActOptions) context;
	}

	public LoginOutDialog(Context context) {
		super(context);
		actOptions = (ActOptions) context;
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
		btnCancel.setOnClickListener(this);
		btnSureGet.setOnClickListener(this);
		
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnCancel:
			dismiss();
			break;
		case R.id.btnSureGet:
			// The host's logout runs before dismiss(), so the dialog is still showing while
			// loginOut executes.
			actOptions.loginOut();
			dismiss();
			break;	
		}
	}

}
