/*
 * Shows delivery-time strings in rows inflated from item_mspinner.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.mobile.adapter.MAdapter;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

import java.util.List;

public class AdaMyDeliveryTime extends MAdapter<String> {
	public AdaMyDeliveryTime(Context context, List<String> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_mspinner, null);
		}
		// The layout's root must be a TextView, since the whole inflated view is cast; any other
		// root throws ClassCastException.
		TextView tv = (TextView) convertView;
		tv.setText(getItem(position));
		return convertView;
	}
}
