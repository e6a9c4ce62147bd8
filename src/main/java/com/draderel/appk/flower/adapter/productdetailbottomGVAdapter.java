/*
 * Binds goods messages to ItemproductbottomGV cells, one cell per entry, and fills each cell
 * through setItemValue.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemproductbottomGV;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

import java.util.List;

public class productdetailbottomGVAdapter extends MAdapter<MEGoodsList.MsgGoodsInfo> {
	public productdetailbottomGVAdapter(Context context, List<MEGoodsList.MsgGoodsInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemproductbottomGV view = null;
		if (convertView == null) {
			// Builds a cell only when none is recycled. A recycled view must already be an
			// ItemproductbottomGV, and it is refilled on every call.
			view = new ItemproductbottomGV(getContext());
		} else {
			view = (ItemproductbottomGV) convertView;
		}
		view.setItemValue(getItem(position));
		return view;
	}
}
