/*
 * One selectable payment-type row in the settlement payment dialog. The constructors inflate
 * dialog_payment, send the row's clicks to this view, and cast the context to ActSettlement, so
 * any other context throws ClassCastException. set stores the payment type and styles the row, and
 * onClick hands the stored type on.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.mobile.Frame;
import com.draderel.appk.flower.act.ActSettlement;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEOrderPaymentType;

public class ItemPaymentList extends LinearLayout implements View.OnClickListener {
	private TextView tvName;
	private RelativeLayout rlItem;
	private MEOrderPaymentType.MsgOrderPaymentTypeInfo Payment;
	private ActSettlement act;

	public ItemPaymentList(Context context, AttributeSet attrs) {
		super(context, attrs);
		initview(context);
		act = (ActSettlement) context;

	}

	public ItemPaymentList(Context context) {
		super(context);
		initview(context);
		act = (ActSettlement) context;
	}

	public void initview(Context context) {
		LayoutInflater.from(context).inflate(R.layout.dialog_payment, this);
		tvName = (TextView) findViewById(R.payment.itemname);
		rlItem = (RelativeLayout) findViewById(R.payment.click);
		rlItem.setOnClickListener(this);

	}

	/**
	 * The backgrounds mark first, last and middle rows. For size 3, positions 0, 2 and 1 get
	 * back_payment_selector, back_payment_selector3 and back_payment_selector2. With size 1 the
	 * first-row check wins.
	 */
	public void set(MEOrderPaymentType.MsgOrderPaymentTypeInfo Payment, int position, int size) {
		if (position == 0) {
			rlItem.setBackgroundResource(R.drawable.back_payment_selector);
		} else if (position == size - 1) {
			rlItem.setBackgroundResource(R.drawable.back_payment_selector3);
		} else {
			rlItem.setBackgroundResource(R.drawable.back_payment_selector2);
		}
		this.Payment = Payment;
		tvName.setText(Payment.getName());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.payment.click:
			// Sends the stored type with code 400 under the name "ActSettlement" and only then
			// calls act. set must have run first, or Payment is still null.
			Frame.HANDLES.sentAll("ActSettlement", 400, Payment);
			act.dissimdialog();
			break;
		default:
			break;
		}
	}
}
