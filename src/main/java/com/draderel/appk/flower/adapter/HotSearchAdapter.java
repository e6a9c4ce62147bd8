/*
 * Shows hot-search strings as ItemHotSearch views and gives each bound view a background color
 * resource from a shuffled list of nine. getRadomColor walks that list using the shared count and
 * reshuffles when it runs past the end.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemHotSearch;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HotSearchAdapter extends MAdapter<String> {
	private int count = 0;
	private ArrayList<Integer> colors;

	public HotSearchAdapter(Context context, List<String> list) {
		super(context, list);
		shuffColors();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		String str = getItem(position);
		ItemHotSearch view = null;
		if (convertView == null) {
			view = new ItemHotSearch(getContext());
		} else {
			view = (ItemHotSearch) convertView;
		}
		view.set(str);
		view.setbackgroung(getRadomColor());
		return view;
	}

	public int getRadomColor() {
		// count is raised before the read, so after a shuffle the first pass returns indices 1 to
		// 8; at count 9 the list is reshuffled, count is reset to 0 and index 0 is returned.
		count++;
		if (count < colors.size()) {
			return colors.get(count);
		} else {
			return shuffColors().get(count);
		}
	}

	public List<Integer> shuffColors() {
		colors = new ArrayList<Integer>();
		colors.add(R.color.radom_color_01);
		colors.add(R.color.radom_color_02);
		colors.add(R.color.radom_color_03);
		colors.add(R.color.radom_color_04);
		colors.add(R.color.radom_color_05);
		colors.add(R.color.radom_color_06);
		colors.add(R.color.radom_color_07);
		colors.add(R.color.radom_color_08);
		colors.add(R.color.radom_color_09);
		Collections.shuffle(colors);
		count = 0;
		return colors;
	}
}
