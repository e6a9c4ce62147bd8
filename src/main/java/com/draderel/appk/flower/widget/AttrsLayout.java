/*
 * Stacks a name label over a three-column NestGridView. Each setData call builds a fresh
 * AttrsGridViewAdapter for the given values and swaps it into the grid.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draderel.appk.flower.adapter.AttrsGridViewAdapter;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsProperty;

import java.util.List;

/**
 * 商品的一种规格：规格名和它的可选值
 */
public class AttrsLayout extends LinearLayout {
	/**
	 * Public so callers can reach the grid's current adapter. It stays null until setData runs and
	 * is replaced on each call.
	 */
	public AttrsGridViewAdapter addtAttrsGridViewAdapter;
	private TextView tvName;
	private NestGridView gvAttrs;

	public AttrsLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
		tvName = new TextView(context);
		addView(tvName);
		gvAttrs = new NestGridView(context);
		gvAttrs.setNumColumns(3);
		addView(gvAttrs);
	}

	public void setData(List<MEGoodsProperty.MsgGoodsPropertyValue> values, String name, int position) {
		tvName.setText(name);
		// Passes position and the constant 1 to the adapter unchanged.
		addtAttrsGridViewAdapter = new AttrsGridViewAdapter(getContext(), values, position, 1);
		gvAttrs.setAdapter(addtAttrsGridViewAdapter);
	}
}
