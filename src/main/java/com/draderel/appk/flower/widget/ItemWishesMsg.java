/*
 * Single-line message item: it inflates `item_wishesmsg` into itself in either constructor and
 * caches its `TextView`, which `setTv` later overwrites.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

public class ItemWishesMsg extends LinearLayout {
	TextView tv;

	public ItemWishesMsg(Context context) {
		super(context);
		initView();
	}

	public ItemWishesMsg(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.item_wishesmsg, this);
		// The id comes from `R.wishesmsg`, not `R.id`.
		tv = (TextView)findViewById(R.wishesmsg.tv);
	}
	
	public void setTv(String c){
		tv.setText(c);
	}
}
