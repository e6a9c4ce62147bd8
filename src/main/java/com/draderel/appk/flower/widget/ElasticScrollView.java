/*
 * Wraps its content in a vertical LinearLayout whose first child is a hidden header. Callers must
 * add content with addChild, because a ScrollView accepts only one direct child. Releasing more
 * than 100 px below a touch that began at scroll top shows the header and calls onRefresh once.
 * onRefreshComplete hides the header and allows the next refresh.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 首页的滚动视图：在顶部下拉后松手即刷新
 */
public class ElasticScrollView extends ScrollView {
	private LinearLayout inner;
	private TextView header;
	private OnRefreshListener refreshListener;
	private boolean refreshing;
	/**
	 * A value of -1 marks a touch that did not start at the top, which blocks the refresh.
	 */
	private float downY = -1;

	public ElasticScrollView(Context context) {
		this(context, null);
	}

	public ElasticScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inner = new LinearLayout(context);
		inner.setOrientation(LinearLayout.VERTICAL);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setPadding(0, 20, 0, 20);
		header.setText("正在刷新...");
		header.setVisibility(GONE);
		inner.addView(header);
		addView(inner);
	}

	public interface OnRefreshListener {
		public void onRefresh();
	}

	public void setonRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public void addChild(View child) {
		inner.addView(child);
	}

	public void onRefreshComplete() {
		refreshing = false;
		header.setVisibility(GONE);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = getScrollY() == 0 ? ev.getRawY() : -1;
			break;
		case MotionEvent.ACTION_UP:
			// For example, a touch down at raw y 300 and up at 420 gives 120 > 100. The refresh
			// fires if the view is still at the top and no refresh is running.
			if (downY >= 0 && ev.getRawY() - downY > 100 && getScrollY() == 0 && !refreshing && refreshListener != null) {
				refreshing = true;
				header.setVisibility(VISIBLE);
				refreshListener.onRefresh();
			}
			break;
		}
		// Always passes the event on, so normal scrolling still works.
		return super.dispatchTouchEvent(ev);
	}
}
