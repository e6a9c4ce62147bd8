/*
 * Shows a plain list of strings as ItemShopDetail rows, one row per string.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemShopDetail;

import java.util.List;

public class ShopDetailAdapter extends MAdapter<String> {
	public ShopDetailAdapter(Context context, List<String> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemShopDetail view = null;
		if (convertView == null) {
			// Builds a row only when nothing is recycled. A recycled view is cast back to
			// ItemShopDetail and given its string again.
			view = new ItemShopDetail(getContext());
		} else {
			view = (ItemShopDetail) convertView;
		}
		view.set(getItem(position));
		return view;
	}
}
