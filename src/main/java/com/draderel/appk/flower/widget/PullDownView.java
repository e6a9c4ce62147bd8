/*
 * Header view for pull-to-refresh, driven through the PullView callbacks. setType switches between
 * the arrow view prv and a progress view and sets the status text; setScroll passes the pull
 * distance, capped at the view's height, to prv; setTime shows how long ago the last refresh was.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.mobile.widget.PullView;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

public class PullDownView extends LinearLayout implements PullView {

	private View process;
	
	private PullRefreshView prv;
	private TextView state;
	private TextView time;

	public PullDownView(Context context) {
		super(context);
		init(context);
	}

	public PullDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater factory = LayoutInflater.from(context);
		factory.inflate(R.layout.item_pulltorefresh_header, this);
		prv = (PullRefreshView) findViewById(R.id.pull_to_refresh_image);
		state = (TextView) findViewById(R.id.pull_to_refresh_text);
		time = (TextView) findViewById(R.id.pull_to_refresh_updated_at);
		process=findViewById(R.id.progressbar);
	}

	@Override
	public void setType(int type, int index) {
		switch (type) {
		// Type 0 resets the arrow but leaves the status text as it was.
		case 0:
			prv.set(0);
			process.setVisibility(View.INVISIBLE);
			prv.setVisibility(VISIBLE);
			break;
		case 1:
			state.setText("松手开始刷新");
			prv.set(1);
			process.setVisibility(View.INVISIBLE);
			prv.setVisibility(VISIBLE);
			break;
		case 2:
			state.setText("下拉开始刷新");
			prv.set(2);
			process.setVisibility(View.INVISIBLE);
			prv.setVisibility(VISIBLE);
			break;
		case 3:
			state.setText("正在刷新...");
			// The arrow's animation is cleared before it is hidden while the progress view shows.
			prv.clearAnimation();
			prv.setVisibility(View.INVISIBLE);
			process.setVisibility(VISIBLE);
			break;	
		case 4:
			state.setText("刷新太频繁了");
			process.setVisibility(View.INVISIBLE);
			prv.setVisibility(VISIBLE);
			break;
		default:
			break;
		}

	}

	@Override
	public void setScroll(float scroll, int orientation, int value) {
		// Caps the distance at the height: with height 120, a scroll of 200 passes (120, 120,
		// value).
		if (scroll < getHeight()) {
			prv.set((int) scroll, getHeight(), value);
		} else {
			prv.set(getHeight(), getHeight(), value);
		}
	}

	@Override
	public void setTime(long during) {
		// Integer division in minutes: 59999 ms gives 0 and the under-a-minute label; 150000 ms
		// gives 2.
		long m=during/1000/60;
		String u=m<1?"1分钟以内":m+"分钟前";
		time.setText("上次刷新时间:"+u);
	}

}
