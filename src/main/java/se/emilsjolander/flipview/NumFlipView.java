/*
 * Shows the last two decimal digits of a number as two equal-width digit views, tens left of ones;
 * setValue splits the number and updates both, animated or not.
 */
package se.emilsjolander.flipview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 两位数字，每位一个 FlipNumberView
 */
public class NumFlipView extends LinearLayout {
	private FlipNumberView tens, ones;

	public NumFlipView(Context context) {
		this(context, null);
	}

	public NumFlipView(Context context, AttributeSet attrs) {
		super(context, attrs);
		tens = new FlipNumberView(context);
		ones = new FlipNumberView(context);
		// Zero width with weight 1 gives each digit half the row.
		addView(tens, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		addView(ones, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
	}

	/** animate 为 true 时翻页动画切换 */
	public void setValue(int value, boolean animate) {
		// Only two digits are kept: 127 gives t = 2 and o = 7.
		int t = value / 10 % 10, o = value % 10;
		if (animate) {
			tens.setValue(t);
			ones.setValue(o);
		} else {
			tens.setValueN(t);
			ones.setValueN(o);
		}
	}
}
