/*
 * Feeds a list of goods messages into a list as one ItemProductsList row per entry. Each row is
 * filled from the entry at its position.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemProductsList;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

import java.util.List;

public class IndexListAdapter extends MAdapter<MEGoodsList.MsgGoodsInfo> {
	public IndexListAdapter(Context context, List<MEGoodsList.MsgGoodsInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemProductsList view = null;
		// Reuses the recycled row when the list supplies one. The cast assumes only
		// ItemProductsList rows ever come back to this adapter.
		if (convertView == null) {
			view = new ItemProductsList(getContext());
		} else {
			view = (ItemProductsList) convertView;
		}
		view.set(getItem(position));
		return view;
	}
}
