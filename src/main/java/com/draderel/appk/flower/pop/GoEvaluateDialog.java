/*
 * A confirmation dialog shown over the order detail screen: one button sends the user to
 * evaluation, the other just closes it. Each constructor casts the context to ActMyOrderDetail, so
 * it must be built from that activity, and onCreate inflates the layout before initView wires both
 * buttons to onClick.
 */
package com.draderel.appk.flower.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.draderel.appk.flower.act.ActMyOrderDetail;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

public class GoEvaluateDialog extends Dialog implements OnClickListener {
	private   Button btnEva,btnSureEva;
	private ActMyOrderDetail myOrderDetail;
	public GoEvaluateDialog(Context context, boolean cancelable,
			OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		// The cast throws ClassCastException if the dialog is created from any other context.
		myOrderDetail = (ActMyOrderDetail) context;
	}

	public GoEvaluateDialog(Context context, int themeResId) {
		super(context, themeResId);
		myOrderDetail = (ActMyOrderDetail) context;
	}

	public GoEvaluateDialog(Context context) {
		super(context);
		myOrderDetail = (ActMyOrderDetail) context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pop_success_evaluate);
		initView();
	}
	private void initView() {
		btnEva = (Button)findViewById(R.id.btnEva);
		btnSureEva = (Button)findViewById(R.id.btnSureEva);
		btnEva.setOnClickListener(this);
		btnSureEva.setOnClickListener(this);
		
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnEva:
			// The host's evaluation jump runs first, then the dialog is dismissed before finish()
			// closes the host, so the dialog is not left attached to a finishing activity.
			myOrderDetail.jumpToMyEvaluate();
			dismiss();
			myOrderDetail.finish();
			break;
		case R.id.btnSureEva:
			dismiss();
			break;	
		}
	}

}
