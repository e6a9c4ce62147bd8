/*
 * Binds goods messages to ItemGridProducts cells, one cell per entry, and fills each cell from the
 * entry at its position.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemGridProducts;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

import java.util.List;

public class ProductsWaterAdapter extends MAdapter<MEGoodsList.MsgGoodsInfo> {
	public ProductsWaterAdapter(Context context, List<MEGoodsList.MsgGoodsInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemGridProducts view = null;
		// Reuses a recycled cell when offered. A recycled view must already be an
		// ItemGridProducts, or the cast throws.
		if (convertView == null) {
			view = new ItemGridProducts(getContext());
		} else {
			view = (ItemGridProducts) convertView;
		}
		view.set(getItem(position));
		return view;
	}
}
