/*
 * Adds nothing to Button except a code-only constructor. It has no AttributeSet constructor, so it
 * cannot be inflated from XML.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.widget.Button;

/**
 * 商品详情页悬浮的购物车按钮
 */
public class MyFloatButton extends Button {

	public MyFloatButton(Context context) {
		super(context);
	}
}
