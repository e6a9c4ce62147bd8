// Stand-in for the MDX app framework (com.mdx.mobile, not served anywhere): pull down to reload.
// Pulling its content down while the content is at its top asks the listener to refresh.
package com.mdx.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class PullReloadView extends LinearLayout {
	public interface OnRefreshListener {
		void onRefresh();
	}

	private OnRefreshListener listener;
	private boolean refreshing = false;
	private float downY;

	public PullReloadView(Context context) {
		this(context, null);
	}

	public PullReloadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	/** the reload has ended: a new pull may start another */
	public void refreshComplete() {
		refreshing = false;
	}

	private boolean atTop() {
		View child = getChildAt(getChildCount() - 1);
		return child == null || !child.canScrollVertically(-1);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			return atTop() && ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop();
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP && ev.getY() - downY > getHeight() / 6 && !refreshing && listener != null) {
			refreshing = true;
			listener.onRefresh();
		}
		return true;
	}
}
