/*
 * Lists delivery types as ItemDeliveryList rows, reusing convertView when one is given.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemDeliveryList;
import com.alvinor.wifi.probuffer.ebusiness.MEOrderPaymentType;

import java.util.List;

public class AdaDeliveryAdapter extends MAdapter<MEOrderPaymentType.MsgOrderDeliveryTypeInfo> {
	public AdaDeliveryAdapter(Context context, List<MEOrderPaymentType.MsgOrderDeliveryTypeInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemDeliveryList view = null;
		if (convertView == null) {
			view = new ItemDeliveryList(getContext());
		} else {
			view = (ItemDeliveryList) convertView;
		}
		// Passes the position and total count along with the item; with three delivery types the
		// calls pass 0, 1 and 2, each with 3.
		view.set(getItem(position), position, getCount());
		return view;
	}
}
