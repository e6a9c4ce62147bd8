/*
 * Binds goods messages to ItemMyEvaluate rows, one row per entry, and fills each row from the
 * entry at its position.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemMyEvaluate;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

import java.util.List;

public class MyEvaluateAdapter extends MAdapter<MEGoodsList.MsgGoodsInfo> {
	public MyEvaluateAdapter(Context context, List<MEGoodsList.MsgGoodsInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemMyEvaluate view = null;
		// Builds a row only when nothing is recycled. A recycled view must already be an
		// ItemMyEvaluate or the cast throws.
		if (convertView == null) {
			view = new ItemMyEvaluate(getContext());
		} else {
			view = (ItemMyEvaluate) convertView;
		}
		view.set(getItem(position));
		return view;
	}
}
