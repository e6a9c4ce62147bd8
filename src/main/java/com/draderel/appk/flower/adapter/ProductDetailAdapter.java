/*
 * Binds goods messages to ItemProductDetail rows, one row per entry, and fills each row from the
 * entry at its position.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemProductDetail;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

import java.util.List;

public class ProductDetailAdapter extends MAdapter<MEGoodsList.MsgGoodsInfo> {
	public ProductDetailAdapter(Context context, List<MEGoodsList.MsgGoodsInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemProductDetail view = null;
		// Reuses a recycled ItemProductDetail when offered; otherwise it builds a new one. The row
		// is refilled on every call.
		if (convertView == null) {
			view = new ItemProductDetail(getContext());
		} else {
			view = (ItemProductDetail) convertView;
		}
		view.set(getItem(position));
		return view;
	}
}
