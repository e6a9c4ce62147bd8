/*
 * Supplies WheelView rows through the platform's single-line activated layout. Address.Msg_Address
 * items are relabelled with their name after ArrayAdapter fills the text.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.czxc.top.zgjyzs.jsonclass.Address;

import java.util.List;

/**
 * WheelView 的数据：地区显示名称，其他显示 toString()
 */
public class ArrayWheelAdapter<T> extends ArrayAdapter<T> {

	public ArrayWheelAdapter(Context context, List<T> items) {
		super(context, android.R.layout.simple_list_item_activated_1, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds because simple_list_item_activated_1 is a single TextView.
		TextView view = (TextView) super.getView(position, convertView, parent);
		T item = getItem(position);
		// Other item types keep the text ArrayAdapter already set.
		if (item instanceof Address.Msg_Address) {
			view.setText(((Address.Msg_Address) item).getName());
		}
		return view;
	}
}
