/*
 * Binds goods coupon messages to ItemSelectCoupon rows, and gives each row its coupon plus a value
 * that repeats every four rows.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemSelectCoupon;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsCoupons;

import java.util.List;

public class SelectCouponAdapter extends MAdapter<MEGoodsCoupons.MsgGoodsCouponsInfo> {
	public SelectCouponAdapter(Context context, List<MEGoodsCoupons.MsgGoodsCouponsInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemSelectCoupon view = null;
		if (convertView == null) {
			view = new ItemSelectCoupon(getContext());
		} else {
			view = (ItemSelectCoupon) convertView;
		}
		// position % 4 cycles 0, 1, 2, 3 down the list. For example, position 5 gets 1, the same
		// as position 1.
		view.set(getItem(position), position % 4);
		return view;
	}
}
