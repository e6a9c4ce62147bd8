/*
 * Adds no behaviour of its own: the constructor passes context and the activity goods list
 * straight to ListThreeGoodsAdapter.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;

import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

import java.util.List;

// 活动商品的网格显示:每行三个商品,同ListThreeGoodsAdapter
public class ActivityGridAdapter extends ListThreeGoodsAdapter {
	public ActivityGridAdapter(Context context, List<MEGoodsList.MsgGoodsInfo> list) {
		super(context, list);
	}
}
