/*
 * Shows focus ad entries as ItemIndexAdImage views, reusing convertView when present.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemIndexAdImage;
import com.alvinor.wifi.probuffer.ebusiness.MEFocus;

import java.util.List;

public class IndexAdAdapter extends MAdapter<MEFocus.MsgFocusInfo> {
	public IndexAdAdapter(Context context, List<MEFocus.MsgFocusInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemIndexAdImage view = null;
		if (convertView == null) {
			view = new ItemIndexAdImage(getContext());
		} else {
			view = (ItemIndexAdImage) convertView;
		}
		// The entry at this position replaces whatever a recycled view held.
		view.set(getItem(position));
		return view;
	}
}
