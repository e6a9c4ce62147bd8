/*
 * Rotates an arrow image to show the pull-to-refresh state or how far the pull has gone.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 下拉刷新头部的箭头：随下拉转动，松手可刷新时朝上
 */
public class PullRefreshView extends ImageView {

	public PullRefreshView(Context context) {
		super(context);
	}

	public PullRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 0 复位，1 松手刷新，2 下拉刷新 */
	public void set(int type) {
		// Only type 1 turns the arrow to 180 degrees. Types 0, 2 and any other value reset it to
		// 0.
		setRotation(type == 1 ? 180 : 0);
	}

	public void set(int scroll, int height, int value) {
		if (height > 0) {
			// A scroll of 40 with a height of 80 gives 90 degrees. A zero height leaves the
			// rotation unchanged.
			setRotation(180f * scroll / height);
		}
	}
}
