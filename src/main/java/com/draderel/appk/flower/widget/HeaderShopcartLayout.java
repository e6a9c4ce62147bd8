/*
 * Header bar for the shopping cart that inflates the head_shopcart layout into itself and shows or
 * hides its count text and select checkbox together.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

public class HeaderShopcartLayout extends LinearLayout {
	
	private TextView tvNum;
	private CheckBox cbSelect;
	
	public HeaderShopcartLayout(Context context) {
		super(context);
		initView();
	}

	public HeaderShopcartLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	/**
	 * Both constructors call this. Field initializers run before the constructor body, so
	 * changeListener is already set when it is attached here. Inflating with this view as root
	 * attaches the layout, so the lookups find the new children.
	 */
	private void initView() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.head_shopcart, this);
		tvNum = (TextView)view.findViewById(R.headshopcart.tvNum);
		cbSelect = (CheckBox)view.findViewById(R.headshopcart.cbSelect);
		cbSelect.setOnCheckedChangeListener(changeListener);
	} 
	
	CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			
		}
	};
	
	public void showCart() {
		tvNum.setVisibility(View.VISIBLE);
		cbSelect.setVisibility(View.VISIBLE);
	}
	/**
	 * INVISIBLE rather than GONE keeps the space both views take, so the header's layout does not
	 * shift when toggled.
	 */
	public void hideCart() {
		tvNum.setVisibility(View.INVISIBLE);
		cbSelect.setVisibility(View.INVISIBLE);
	}

}
