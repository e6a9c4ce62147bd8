/*
 * Binds topic type messages to ItemTopicGridView cells, one cell per entry, and fills each cell
 * through setItemValue.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemTopicGridView;
import com.alvinor.wifi.probuffer.ebusiness.METopicType;

import java.util.List;

public class TopicTypesAdapter extends MAdapter<METopicType.MsgTopicTypeInfo> {
	public TopicTypesAdapter(Context context, List<METopicType.MsgTopicTypeInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemTopicGridView view = null;
		if (convertView == null) {
			// Reuses the recycled cell when offered. A recycled view must already be an
			// ItemTopicGridView, or the cast throws.
			view = new ItemTopicGridView(getContext());
		} else {
			view = (ItemTopicGridView) convertView;
		}
		view.setItemValue(getItem(position));
		return view;
	}
}
