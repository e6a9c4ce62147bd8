/*
 * Shows topic notices as ItemNotice rows, reusing convertView when present.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemNotice;
import com.alvinor.wifi.probuffer.ebusiness.MBTopic;

import java.util.List;

public class AdaNoticeList extends MAdapter<MBTopic.MsgTopicInfo> {
	public AdaNoticeList(Context context, List<MBTopic.MsgTopicInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemNotice view = null;
		if (convertView == null) {
			view = new ItemNotice(getContext());
		} else {
			view = (ItemNotice) convertView;
		}
		// Binding on every call keeps a recycled row from showing an earlier notice.
		view.set(getItem(position));
		return view;
	}
}
