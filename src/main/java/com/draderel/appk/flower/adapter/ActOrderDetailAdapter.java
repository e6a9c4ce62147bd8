/*
 * Shows order goods as ItemOrderDetail rows. getView casts a given convertView, which works
 * because this adapter produces no other view type.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemOrderDetail;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

import java.util.List;

public class ActOrderDetailAdapter extends MAdapter<MEGoodsList.MsgGoodsInfo> {
	public ActOrderDetailAdapter(Context context, List<MEGoodsList.MsgGoodsInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemOrderDetail view = null;
		if (convertView == null) {
			view = new ItemOrderDetail(getContext());
		} else {
			view = (ItemOrderDetail) convertView;
		}
		// The recycled row is refilled with the goods at this position.
		view.set(getItem(position));
		return view;
	}
}
