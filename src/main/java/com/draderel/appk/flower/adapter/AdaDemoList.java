/*
 * Fills ItemDemo rows from the position alone; the list's Object items are never read here.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemDemo;

import java.util.List;

public class AdaDemoList extends MAdapter<Object> {
	public AdaDemoList(Context context, List<Object> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemDemo view = null;
		if (convertView == null) {
			view = new ItemDemo(getContext());
		} else {
			view = (ItemDemo) convertView;
		}
		// Rebinding is needed on every call, because a recycled row shows its old index.
		view.setTv(position);
		return view;
	}
}
