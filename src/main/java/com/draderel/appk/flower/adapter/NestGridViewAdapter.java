/*
 * Adds nothing to HotGridViewAdapter and only forwards the context and list, so both grids render
 * the same way.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;

import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

import java.util.List;

/** 首页新品：与热卖推荐相同的商品格子 */
public class NestGridViewAdapter extends HotGridViewAdapter {
	public NestGridViewAdapter(Context context, List<MEGoodsList.MsgGoodsInfo> list) {
		super(context, list);
	}
}
