/*
 * Binds user rating detail messages to ItemScoreRecord rows, one row per record, and fills each
 * row through setdata.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemScoreRecord;
import com.alvinor.wifi.probuffer.ebusiness.MEUserRating;

import java.util.List;

public class ScoreRecordAdapter extends MAdapter<MEUserRating.MsgUserRatingDtl> {
	public ScoreRecordAdapter(Context context, List<MEUserRating.MsgUserRatingDtl> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemScoreRecord view = null;
		// Creates a row only when nothing is recycled. A recycled view must already be an
		// ItemScoreRecord, or the cast throws.
		if (convertView == null) {
			view = new ItemScoreRecord(getContext());
		} else {
			view = (ItemScoreRecord) convertView;
		}
		view.setdata(getItem(position));
		return view;
	}
}
