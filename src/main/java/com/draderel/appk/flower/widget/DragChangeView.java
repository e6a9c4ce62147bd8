/*
 * Extends AdapterViewFlipper. Once auto move is on, pages flip every 4000 ms; a horizontal drag
 * past the touch slop shows the next or previous page; and dispatchDraw paints one indicator per
 * page above the bottom edge. The moving flag is set from finger down to finger up, so the current
 * page's indicator uses moveIcon while touched.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AdapterViewFlipper;

/**
 * 轮播图：自动轮换，左右拖动切换，底部画出位置圆点
 */
public class DragChangeView extends AdapterViewFlipper {
	/**
	 * Drawable resource ids. A value of 0 leaves that indicator state undrawn. A positive size
	 * overrides the adapter count.
	 */
	private int currIcon, noCurrIcon, moveIcon, size;
	protected float dotW = 14, dotH = 14;
	private float downX;
	private boolean moving;
	private int slop;

	public DragChangeView(Context context) {
		this(context, null);
	}

	public DragChangeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		slop = ViewConfiguration.get(context).getScaledTouchSlop();
		setFlipInterval(4000);
	}

	public void setAutoMove(boolean auto) {
		if (auto) {
			startFlipping();
		} else {
			stopFlipping();
		}
	}

	public void setCurrIcon(int res) {
		currIcon = res;
	}

	public void setNoCurrIcon(int res) {
		noCurrIcon = res;
	}

	public void setMoveIcon(int res) {
		moveIcon = res;
	}

	public void setRadius(int radius) {
		// Both sides become the diameter, for example radius 5 gives 10 by 10.
		dotW = dotH = radius * 2;
	}

	public void setSize(int size) {
		this.size = size;
		invalidate();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			moving = true;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			moving = false;
			// A left drag shows the next page. With slop 16, dx -40 calls showNext, while dx 10
			// flips nothing.
			float dx = ev.getX() - downX;
			if (dx < -slop) {
				showNext();
			} else if (dx > slop) {
				showPrevious();
			}
			break;
		}
		invalidate();
		super.dispatchTouchEvent(ev);
		// Returns true even when no child handles the event, so this view keeps getting the rest
		// of the gesture.
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Takes the gesture from children only when a move has gone farther than the slop from
		// downX.
		return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > slop;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int count = size > 0 ? size : getAdapter() == null ? 0 : getAdapter().getCount();
		float gap = Math.max(dotH, 6);
		// Centres the row of dots. Width 720, five dots of 14 and a gap of 14 give left = (720 -
		// 70 - 56) / 2 = 297.
		float left = (getWidth() - count * dotW - (count - 1) * gap) / 2;
		float top = getHeight() - dotH - gap;
		for (int i = 0; i < count; i++) {
			// Non-current pages use noCurrIcon. The current page uses moveIcon during a touch and
			// currIcon otherwise.
			int res = i != getDisplayedChild() ? noCurrIcon : moving ? moveIcon : currIcon;
			if (res != 0) {
				Drawable d = getResources().getDrawable(res);
				d.setBounds((int) left, (int) top, (int) (left + dotW), (int) (top + dotH));
				d.draw(canvas);
			}
			left += dotW + gap;
		}
	}
}
