/*
 * Shows collected goods as ItemCollectList rows, with a public isEdit flag that the owner can
 * flip.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemCollectList;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

import java.util.List;

public class CollectListAdapter extends MAdapter<MEGoodsList.MsgGoodsInfo> {
	public boolean isEdit = false;

	public CollectListAdapter(Context context, List<MEGoodsList.MsgGoodsInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemCollectList view = null;
		if (convertView == null) {
			view = new ItemCollectList(getContext());
		} else {
			view = (ItemCollectList) convertView;
		}
		view.set(getItem(position));
		// isEdit is read on every getView, so a change shows only after the list redraws, e.g.
		// after notifyDataSetChanged.
		view.setEdit(isEdit);
		return view;
	}
}
