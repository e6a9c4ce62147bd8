/*
 * Shows shops as ItemStoreList rows, creating one when convertView is null and reusing it
 * otherwise.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemStoreList;
import com.alvinor.wifi.probuffer.ebusiness.MBShop;

import java.util.List;

public class AdaStoreList extends MAdapter<MBShop.MsgShopInfo> {
	public AdaStoreList(Context context, List<MBShop.MsgShopInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemStoreList view = null;
		if (convertView == null) {
			view = new ItemStoreList(getContext());
		} else {
			view = (ItemStoreList) convertView;
		}
		// Rebinding here keeps a recycled row in step with the shop at this position.
		view.set(getItem(position));
		return view;
	}
}
