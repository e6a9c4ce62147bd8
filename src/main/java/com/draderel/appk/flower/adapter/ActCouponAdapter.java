/*
 * Fills a list of coupon rows, reusing a recycled ItemCouponList when one is passed in and
 * creating one otherwise.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemCouponList;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsCoupons;

import java.util.List;

public class ActCouponAdapter extends MAdapter<MEGoodsCoupons.MsgGoodsCouponsInfo> {
	public ActCouponAdapter(Context context, List<MEGoodsCoupons.MsgGoodsCouponsInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemCouponList view = null;
		if (convertView == null) {
			view = new ItemCouponList(getContext());
		} else {
			view = (ItemCouponList) convertView;
		}
		// position % 4 gives each row an index that cycles 0 to 3, e.g. position 5 passes 1.
		view.set(getItem(position), position % 4);
		return view;
	}
}
