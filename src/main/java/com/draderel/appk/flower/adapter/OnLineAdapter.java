/*
 * Binds online advice messages to ItemOnLineMsg rows, one row per message, and fills each row from
 * the message at its position.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemOnLineMsg;
import com.alvinor.wifi.probuffer.ebusiness.MBOnlineAdvice;

import java.util.List;

public class OnLineAdapter extends MAdapter<MBOnlineAdvice.MsgOnlineAdviceInfo> {
	public OnLineAdapter(Context context, List<MBOnlineAdvice.MsgOnlineAdviceInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemOnLineMsg view = null;
		// Creates a row only when there is no recycled view. A recycled view is cast back to
		// ItemOnLineMsg and refilled.
		if (convertView == null) {
			view = new ItemOnLineMsg(getContext());
		} else {
			view = (ItemOnLineMsg) convertView;
		}
		view.set(getItem(position));
		return view;
	}
}
