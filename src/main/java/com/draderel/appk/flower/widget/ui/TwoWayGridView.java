/*
 * Places every adapter view into one horizontal LinearLayout inside a HorizontalScrollView, with
 * no view recycling. An observer rebuilds the whole row on each data change, and setAdapter moves
 * that observer from the old adapter to the new one.
 */
package com.draderel.appk.flower.widget.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向滑动的一行商品：依次摆放适配器的全部项
 */
public class TwoWayGridView extends HorizontalScrollView {
	private LinearLayout row;
	private ListAdapter adapter;
	private DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fill();
		}
	};

	public TwoWayGridView(Context context) {
		this(context, null);
	}

	public TwoWayGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		row = new LinearLayout(context);
		addView(row);
	}

	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			// Unregistering stops a replaced adapter from rebuilding this row.
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		fill();
	}

	private void fill() {
		// Clears the row first so a rebuild never duplicates views. A null adapter leaves the row
		// empty.
		row.removeAllViews();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// convertView is always null, so each rebuild creates new views.
			row.addView(adapter.getView(i, null, row));
		}
	}
}
