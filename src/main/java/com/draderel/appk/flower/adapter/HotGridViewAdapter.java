/*
 * Fills grid cells with goods using ItemGridView, reusing convertView when present.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemGridView;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

import java.util.List;

public class HotGridViewAdapter extends MAdapter<MEGoodsList.MsgGoodsInfo> {
	public HotGridViewAdapter(Context context, List<MEGoodsList.MsgGoodsInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemGridView view = null;
		if (convertView == null) {
			view = new ItemGridView(getContext());
		} else {
			view = (ItemGridView) convertView;
		}
		// setItemValue rebinds the cell to the goods at this position.
		view.setItemValue(getItem(position));
		return view;
	}
}
