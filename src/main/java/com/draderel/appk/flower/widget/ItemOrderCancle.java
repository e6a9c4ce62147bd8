/*
 * A selectable row in an order-cancel list that shows a title and a check indicator, and remembers
 * its list position. A tap does not toggle the indicator itself. It passes "DiaCancleOrder", 100
 * and the stored position to Frame.HANDLES.sentAll, and the receiver then calls setCheckTrue or
 * setCheckFalse.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.mobile.Frame;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

public class ItemOrderCancle extends LinearLayout implements View.OnClickListener {
	private LinearLayout mlay;
	private View mcheck;
	private TextView mtitle;
	private int mposition;

	public ItemOrderCancle(Context context) {
		super(context);
		initView();
	}

	public ItemOrderCancle(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.item_ordercancle,
				this);
		mlay = (LinearLayout) findViewById(R.ordercancle.lay);
		mcheck = findViewById(R.ordercancle.check);
		mtitle = (TextView) findViewById(R.ordercancle.title);
		mlay.setOnClickListener(this);
	}

	/**
	 * Call this before the row can be tapped, because mposition is 0 until then.
	 */
	public void setTv(String text, int position) {
		mtitle.setText(text);
		this.mposition = position;
	}

	public void setCheckFalse() {
		// INVISIBLE keeps the indicator's space, so the title does not shift when selection
		// changes.
		mcheck.setVisibility(View.INVISIBLE);
	}

	/**
	 * Marks the row and returns its current title, so the caller gets the chosen text in the same
	 * call.
	 */
	public String setCheckTrue() {
		mcheck.setVisibility(View.VISIBLE);
		String text = mtitle.getText().toString();
		return text;
	}

	public int getPosition() {
		return mposition;

	}

	@Override
	public void onClick(View v) {
		Frame.HANDLES.sentAll("DiaCancleOrder", 100, mposition);
	}
}
