/*
 * Reuses DragChangeView and adds setters for the indicator width and height and for a background
 * resource.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 轮播图，位置标记为矩形
 */
public class DragChangeRectView extends DragChangeView {

	public DragChangeRectView(Context context) {
		super(context);
	}

	public DragChangeRectView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRect(float width, float height) {
		// Writes the protected sizes read by dispatchDraw. No redraw is requested, so the change
		// appears on the next draw.
		dotW = width;
		dotH = height;
	}

	public void setCurrBackground(int res) {
		setBackgroundResource(res);
	}
}
