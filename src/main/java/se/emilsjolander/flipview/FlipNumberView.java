/*
 * A FlipView of digits, each page drawn as one of ten digit images. The adapter holds the strings
 * "0" up to max−1. getView picks an item by position modulo 10 and uses its parsed value to choose
 * the background drawable. setMax grows or trims that item list, and setValue and setValueN flip
 * to a page with or without the smooth call.
 */
package se.emilsjolander.flipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.mobile.adapter.MAdapter;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

import java.util.ArrayList;
import java.util.List;

public class FlipNumberView extends FlipView {
	/**
	 * 
	 * 0--9
	 */
	private int[] numres = new int[] { R.drawable.bg_0, R.drawable.bg_1,
			R.drawable.bg_2, R.drawable.bg_3, R.drawable.bg_4, R.drawable.bg_5,
			R.drawable.bg_6, R.drawable.bg_7, R.drawable.bg_8, R.drawable.bg_9 };

	public FlipNumberView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(10);
	}

	public FlipNumberView(Context context) {
		super(context);
		init(10);
	}

	public FlipNumberView(Context context, int maxNumber) {
		super(context);
		init(maxNumber);
	}

	private void init(int max) {
		Context c = getContext();
		List<String> items = new ArrayList<String>();
		// For the default max of 10 this gives the items "0" to "9", one for each entry in numres.
		for (int i = 0; i < max; i++) {
			items.add("" + i);
		}
		setAdapter(new numberAdapter(c, items));
		// User flipping is turned off, so the page changes only through setValue or setValueN.
		setOverFlipMode(OverFlipMode.RUBBER_BAND);
		setFlippingEnabled(false);
	}

	public void setMax(int max) {
		// Larger values are ignored. Example: 10 items and max 5 removes indices 9 down to 6 and
		// leaves "0" to "5"; 3 items and max 5 adds "3", "4" and "5".
		if (max <= 9)// 当只有10个图像的时候
		{
			numberAdapter adapter = (numberAdapter) getAdapter();
			// 判断最大数
			for (int i = adapter.getCount() - 1; i > max; i--) {
				adapter.remove(adapter.getItem(i));
			}
			for (int i = adapter.getCount(); i <= max; i++) {
				adapter.add("" + i);
			}

		}
	}

	public void setValue(final int value) {
		dSmoolthFlipTo(value);
	}

	public void setValueN(final int value) {
		flipTo(value);
	}

	private class numberAdapter extends MAdapter<String> {

		public numberAdapter(Context c, List<String> items) {
			super(c, items);

		}

		@Override
		public int getCount() {

			return super.getCount();
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {

			// Wraps the position into 0..9; for example, position 13 reads item 3, so at least 4
			// items must exist.
			String item = getItem(Math.abs(position % 10));
			TextView txt;
			if (view == null) {
				Context context = parent.getContext();
				txt = new TextView(context);
				txt.setGravity(Gravity.CENTER);
			} else {
				txt = (TextView) view;
			}

			// The item text must parse to 0..9, because it is used as an index into numres.
			txt.setBackgroundResource(numres[Integer.parseInt(item)]);

			return txt;
		}
	}
}
