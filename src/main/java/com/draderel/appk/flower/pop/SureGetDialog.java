/*
 * A dialog that asks the user to confirm that goods were received, and it must be created from
 * ActMyOrderDetail. Cancel just dismisses, while confirm calls the host's sureGet and then
 * dismisses.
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

public class SureGetDialog extends Dialog implements OnClickListener {
	private   Button btnCancel,btnSureGet;
	private ActMyOrderDetail myOrderDetail;
	public SureGetDialog(Context context, boolean cancelable,
			OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		// Any context other than ActMyOrderDetail makes this cast throw ClassCastException.
		myOrderDetail = (ActMyOrderDetail) context;
	}

	public SureGetDialog(Context context, int themeResId) {
		super(context, themeResId);
		myOrderDetail = (ActMyOrderDetail) context;
	}

	public SureGetDialog(Context context) {
		super(context);
		myOrderDetail = (ActMyOrderDetail) context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sure_get_good);
		initView();
	}
	private void initView() {
		btnCancel = (Button)findViewById(R.sureget.btnCancel);
		btnSureGet = (Button)findViewById(R.sureget.btnSure);
		btnCancel.setOnClickListener(this);
		btnSureGet.setOnClickListener(this);
		
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.sureget.btnCancel:
			dismiss();
			break;
		case R.sureget.btnSure:
			// The receipt confirmation is handed to the host before the dialog closes.
			myOrderDetail.sureGet();
			dismiss();
			break;	
		}
	}

}
