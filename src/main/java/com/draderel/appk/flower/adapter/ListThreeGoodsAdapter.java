/*
 * Shows goods three to a row. The count is the number of rows, and each ItemThreeGoods row gets
 * its row index plus the whole list.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemThreeGoods;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

import java.util.List;

public class ListThreeGoodsAdapter extends MAdapter<MEGoodsList.MsgGoodsInfo> {
	public ListThreeGoodsAdapter(Context context, List<MEGoodsList.MsgGoodsInfo> list) {
		super(context, list);
	}

	// 每行显示三个商品
	@Override
	public int getCount() {
		// Rounds up: 7 goods give (7 + 2) / 3 = 3 rows, 6 give 2, and an empty list gives 0.
		return (super.getCount() + 2) / 3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemThreeGoods view = null;
		if (convertView == null) {
			view = new ItemThreeGoods(getContext());
		} else {
			view = (ItemThreeGoods) convertView;
		}
		// Passes the row index instead of one item, so the row view picks its own entries from the
		// full list.
		view.set(position, getList());
		return view;
	}
}
