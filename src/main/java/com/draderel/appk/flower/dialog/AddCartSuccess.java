/*
 * Shows a two-button dialog over ActDetailInfo. Either button closes it, and only the cart button
 * then calls the activity's jump method.
 */
package com.draderel.appk.flower.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.draderel.appk.flower.act.ActDetailInfo;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

/**
 * 加入购物车成功：去购物车，或继续购物
 */
public class AddCartSuccess extends Dialog implements View.OnClickListener {
	private ActDetailInfo detailInfo;

	public AddCartSuccess(ActDetailInfo context, int themeResId) {
		super(context, themeResId);
		// Keeps the concrete activity so onClick can call jump on it.
		detailInfo = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_cart_success);
		// Both buttons share one listener, and onClick tells them apart by view id.
		findViewById(R.dialog.toshopcart).setOnClickListener(this);
		findViewById(R.dialog.toshopping).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (v.getId() == R.dialog.toshopcart) {
			detailInfo.jump();
		}
	}
}
