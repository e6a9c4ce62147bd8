/*
 * Binds order address messages to ItemSelectAddress rows, one row per address, and fills each row
 * through setDefaultValue.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemSelectAddress;
import com.alvinor.wifi.probuffer.ebusiness.MEOrderAddress;

import java.util.List;

public class SelectAddressAdapter extends MAdapter<MEOrderAddress.MsgOrderAddressInfo> {
	public SelectAddressAdapter(Context context, List<MEOrderAddress.MsgOrderAddressInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemSelectAddress view = null;
		// Reuses the recycled row when there is one. It assumes every recycled view is an
		// ItemSelectAddress, and it refills the row on each call.
		if (convertView == null) {
			view = new ItemSelectAddress(getContext());
		} else {
			view = (ItemSelectAddress) convertView;
		}
		view.setDefaultValue(getItem(position));
		return view;
	}
}
