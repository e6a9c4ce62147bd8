/*
 * Shows flash-sale goods as ItemSecKillGoodList rows. The single state given at construction
 * applies to every row.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemSecKillGoodList;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

import java.util.List;

public class AdaSecKillGoodList extends MAdapter<MEGoodsList.MsgGoodsInfo> {
	private int state;// 1可购买,2已结束,3未开始

	public AdaSecKillGoodList(Context context, List<MEGoodsList.MsgGoodsInfo> list, int state) {
		super(context, list);
		this.state = state;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemSecKillGoodList view = null;
		if (convertView == null) {
			view = new ItemSecKillGoodList(getContext());
		} else {
			view = (ItemSecKillGoodList) convertView;
		}
		view.setData(getItem(position));
		// The state is applied after setData on each call, so a recycled row takes this adapter's
		// state whatever it showed before.
		view.setbtnstate(state);
		return view;
	}
}
