/*
 * Adds a header bar and a footer bar as non-selectable list rows, both hidden until enabled. A tap
 * on a bar, or a release more than 100 px past a drag that ends at the top or bottom, starts a
 * refresh or a load. Each runs at most once until stopRefresh or stopLoadMore clears its flag. The
 * header text shows the refresh state and the last update time; the footer text shows the load
 * state.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 可下拉刷新、上拉（点击底部）加载更多的 ListView
 */
public class XListView extends ListView {
	private TextView header, footer;
	private IXListViewListener listener;
	private boolean refreshEnable, loadEnable, refreshing, loading;
	private String refreshTime = "";
	private float downY = -1;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = newBar(context);
		footer = newBar(context);
		// Adding both bars here, before any setAdapter call, suits older platform ListViews, which
		// reject headers added after the adapter.
		addHeaderView(header, null, false);
		addFooterView(footer, null, false);
		header.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startRefresh();
			}
		});
		footer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startLoadMore();
			}
		});
		// Both bars start hidden, and callers turn each feature on separately.
		setPullRefreshEnable(false);
		setPullLoadEnable(false);
	}

	private TextView newBar(Context context) {
		TextView bar = new TextView(context);
		bar.setGravity(Gravity.CENTER);
		bar.setPadding(0, 20, 0, 20);
		return bar;
	}

	public interface IXListViewListener {
		public void onRefresh();

		public void onLoadMore();
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		refreshEnable = enable;
		header.setVisibility(enable ? VISIBLE : GONE);
		showHeader();
	}

	public void setPullLoadEnable(boolean enable) {
		loadEnable = enable;
		footer.setVisibility(enable ? VISIBLE : GONE);
		// stopLoadMore and startLoadMore also call this to refresh the footer label from the
		// loading flag.
		footer.setText(loading ? "正在加载..." : "查看更多");
	}

	public void setRefreshTime(String time) {
		refreshTime = time;
		showHeader();
	}

	public void stopRefresh() {
		refreshing = false;
		showHeader();
	}

	public void stopLoadMore() {
		loading = false;
		// Re-applies the current enable state, so the footer returns to its idle label.
		setPullLoadEnable(loadEnable);
	}

	private void showHeader() {
		// When idle with a time set, the header shows two lines: the pull hint and the last update
		// line. An empty time shows only the first line.
		header.setText((refreshing ? "正在加载..." : "下拉刷新") + (refreshTime.length() > 0 ? "\n最后更新: " + refreshTime : ""));
	}

	private void startRefresh() {
		// The guard drops repeat triggers while a refresh runs, and any trigger when the feature
		// is off or no listener is set.
		if (refreshEnable && !refreshing && listener != null) {
			refreshing = true;
			showHeader();
			listener.onRefresh();
		}
	}

	private void startLoadMore() {
		if (loadEnable && !loading && listener != null) {
			loading = true;
			// Passing true also shows the footer, with the loading label, because loading is
			// already set.
			setPullLoadEnable(true);
			listener.onLoadMore();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			float dy = ev.getRawY() - downY;
			// A touch down at 200 and up at 350 with the first row visible starts a refresh. An
			// upward swipe of the same size loads only when the last row, the footer, is visible.
			if (dy > 100 && getFirstVisiblePosition() == 0) {
				startRefresh();
			} else if (dy < -100 && getLastVisiblePosition() == getCount() - 1) {
				startLoadMore();
			}
			break;
		}
		// Events always continue to ListView, so scrolling and row clicks still work.
		return super.dispatchTouchEvent(ev);
	}
}
