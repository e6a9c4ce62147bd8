/*
 * Draws one marker bitmap centred horizontally with its bottom edge at the view's vertical middle,
 * and exposes where it was drawn.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

public class MyIconCanves extends View {

	/**
	 * Decoded during instance initialisation, which runs after super(context) returns, so
	 * getResources is available.
	 */
	Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.map_marker1_biz);
	float left, top;
	
	public MyIconCanves(Context context) {
		super(context);
	}
	

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
        left = this.getWidth()/2 - bitmap.getWidth()/2; //获取bitmap左
        // Subtracting the full height puts the bitmap's bottom at mid-height; integer division
        // applies, so a width of 101 with a 20-wide bitmap gives left 40.
        top = this.getHeight()/2 - bitmap.getHeight(); //获取bitmap上
        canvas.drawBitmap(bitmap, left, top, null);
	}
	
	
	/**
	 * Returns the position from the last onDraw; both values are 0 before the first draw.
	 */
	public float getMyLeft() {
		return left;
	}
	
	public float getMyTop() {
		return top;
	}
	
	

}
