/*
 * Shows activities as ItemAction rows, creating one when convertView is null and casting the
 * recycled view otherwise.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemAction;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsActivity;

import java.util.List;

public class ActionListAdapter extends MAdapter<MEGoodsActivity.MsgGoodsActivityInfo> {
	public ActionListAdapter(Context context, List<MEGoodsActivity.MsgGoodsActivityInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemAction view = null;
		if (convertView == null) {
			view = new ItemAction(getContext());
		} else {
			view = (ItemAction) convertView;
		}
		// Every call rebinds, since a recycled row still shows its previous activity.
		view.set(getItem(position));
		return view;
	}
}
