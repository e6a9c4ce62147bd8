/*
 * Lists payment types as ItemPaymentList rows, reusing convertView when one is given.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemPaymentList;
import com.alvinor.wifi.probuffer.ebusiness.MEOrderPaymentType;

import java.util.List;

public class AdaPaymentAdapter extends MAdapter<MEOrderPaymentType.MsgOrderPaymentTypeInfo> {
	public AdaPaymentAdapter(Context context, List<MEOrderPaymentType.MsgOrderPaymentTypeInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemPaymentList view = null;
		if (convertView == null) {
			view = new ItemPaymentList(getContext());
		} else {
			view = (ItemPaymentList) convertView;
		}
		// Along with the item, the row gets its index and the list size; for two payment types
		// that is 0 and 1, each with 2.
		view.set(getItem(position), position, getCount());
		return view;
	}
}
