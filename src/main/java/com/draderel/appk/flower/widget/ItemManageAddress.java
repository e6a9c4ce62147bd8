/*
 * An address list row: it inflates item_manageaddress and keeps references to the name text, the
 * address text and one extra view. This class never writes to any of them.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

public class ItemManageAddress extends LinearLayout {
	private TextView mTextView_name,mTextView_address;
	private View mView;
	public ItemManageAddress(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	public ItemManageAddress(Context context) {
		super(context);
		initView();
	}
	public void initView(){
		// inflate with a non-null root returns that root, so v is this view and the lookups search
		// the inflated row.
		View v = LayoutInflater.from ( getContext () ).inflate ( R.layout.item_manageaddress, this );
		mTextView_address = (TextView)v.findViewById(R.manageaddress.tv_address);
		mTextView_name = (TextView)v.findViewById(R.manageaddress.tv_name);
		mView = v.findViewById(R.manageaddress.view);
	}
}
