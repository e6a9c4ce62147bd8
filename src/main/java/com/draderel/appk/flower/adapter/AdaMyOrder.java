/*
 * Shows orders as ItemMyOrder rows, creating a row when convertView is null and casting it
 * otherwise.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemMyOrder;
import com.alvinor.wifi.probuffer.ebusiness.MEOrder;

import java.util.List;

public class AdaMyOrder extends MAdapter<MEOrder.MsgOrderInfo> {
	public AdaMyOrder(Context context, List<MEOrder.MsgOrderInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemMyOrder view = null;
		if (convertView == null) {
			view = new ItemMyOrder(getContext());
		} else {
			view = (ItemMyOrder) convertView;
		}
		// The order at this position replaces whatever a recycled row showed.
		view.set(getItem(position));
		return view;
	}
}
