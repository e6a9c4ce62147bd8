/*
 * Shows goods reviews as ItemEvaluateLayout rows, reusing convertView when present.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemEvaluateLayout;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsDiscuss;

import java.util.List;

public class AdaEvaluate extends MAdapter<MEGoodsDiscuss.MsgGoodsDiscussInfo> {
	public AdaEvaluate(Context context, List<MEGoodsDiscuss.MsgGoodsDiscussInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemEvaluateLayout view = null;
		if (convertView == null) {
			view = new ItemEvaluateLayout(getContext());
		} else {
			view = (ItemEvaluateLayout) convertView;
		}
		// setDefaultValue fills the row from the review at this position, overwriting what a
		// recycled row showed.
		view.setDefaultValue(getItem(position));
		return view;
	}
}
