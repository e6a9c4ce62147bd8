/*
 * Shows push messages as ItemPushMsgBox rows, reusing convertView when present.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemPushMsgBox;
import com.alvinor.wifi.probuffer.ebusiness.MEPushList;

import java.util.List;

public class AdaPushMsgList extends MAdapter<MEPushList.MsgPushInfo> {
	public AdaPushMsgList(Context context, List<MEPushList.MsgPushInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemPushMsgBox view = null;
		if (convertView == null) {
			view = new ItemPushMsgBox(getContext());
		} else {
			view = (ItemPushMsgBox) convertView;
		}
		// setData refills the row, so a recycled row does not keep an earlier message.
		view.setData(getItem(position));
		return view;
	}
}
