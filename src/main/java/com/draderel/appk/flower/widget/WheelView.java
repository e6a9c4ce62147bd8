/*
 * Turns a single-choice ListView into a picker. A click or a setCurrentItem call checks one row,
 * scrolls so the row sits near the middle, and tells each registered listener the old and new
 * index. onMeasure sets the height to visibleItems times the first row's height.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择器：显示 visibleItems 行，点选一行即为当前项，并通知监听
 */
public class WheelView extends ListView implements AdapterView.OnItemClickListener {
	private int visibleItems = 5;
	/**
	 * Stays -1 until a valid index is set. setViewAdapter re-checks the row only if the index fits
	 * the new adapter.
	 */
	private int currentItem = -1;
	private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setChoiceMode(CHOICE_MODE_SINGLE);
		setOnItemClickListener(this);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void setViewAdapter(ListAdapter adapter) {
		setAdapter(adapter);
		// Restores the check after a data swap. For example, item 2 stays checked when the new
		// adapter has at least 3 rows.
		if (currentItem >= 0 && currentItem < adapter.getCount()) {
			setItemChecked(currentItem, true);
		}
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		// Ignores an out-of-range index or a missing adapter and notifies no one.
		if (getAdapter() == null || index < 0 || index >= getAdapter().getCount()) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		setItemChecked(index, true);
		// Index 7 with 5 visible rows puts row 5 at the top, so the pick sits mid-view. The max
		// keeps indexes 0 and 1 from going negative.
		setSelection(Math.max(0, index - visibleItems / 2));
		// Picking the current row again updates the view but sends no event.
		if (old != index) {
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, index);
			}
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		setCurrentItem(position);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (getAdapter() != null && getAdapter().getCount() > 0) {
			// Builds a spare first row on every measure pass only to read its height. Rows of
			// other heights are not taken into account.
			View item = getAdapter().getView(0, null, this);
			item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			// For example, 40 px rows and 5 visible items give 200 px.
			setMeasuredDimension(getMeasuredWidth(), item.getMeasuredHeight() * visibleItems);
		}
	}
}
