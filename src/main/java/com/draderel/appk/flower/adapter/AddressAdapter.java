/*
 * Shows saved order addresses as ItemAddressList rows, reusing convertView when present.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemAddressList;
import com.alvinor.wifi.probuffer.ebusiness.MEOrderAddress;

import java.util.List;

public class AddressAdapter extends MAdapter<MEOrderAddress.MsgOrderAddressInfo> {
	public AddressAdapter(Context context, List<MEOrderAddress.MsgOrderAddressInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemAddressList view = null;
		if (convertView == null) {
			view = new ItemAddressList(getContext());
		} else {
			view = (ItemAddressList) convertView;
		}
		// Each call fills the row from the address at this position, replacing what a recycled row
		// showed.
		view.set(getItem(position));
		return view;
	}
}
