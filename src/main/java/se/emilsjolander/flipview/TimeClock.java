/*
 * A countdown layout that reports the time left to one listener about once a second, and once more
 * when it reaches zero. set turns a server end time into millis left, measured from
 * elapsedRealtime, so later changes to the wall clock do not move it. tick computes the time left,
 * reports it and reposts itself on the main looper. Detaching drops pending ticks, and attaching
 * resumes while ticking is still set.
 */
package se.emilsjolander.flipview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * 倒计时：每秒把剩余毫秒告诉监听，到点时再告诉一次
 */
public class TimeClock extends LinearLayout {
	private Handler handler = new Handler(Looper.getMainLooper());
	private OnTimeChanged onTimeChanged;
	/**
	 * end is the server end time, left is the millis remaining at base, and base is the
	 * elapsedRealtime at set.
	 */
	private long end, left, base;
	private boolean first, ticking;
	private Runnable tick = new Runnable() {
		@Override
		public void run() {
			long rest = Math.max(0, left - (SystemClock.elapsedRealtime() - base));
			Calendar time = Calendar.getInstance();
			// end minus rest is the current server time passed to the listener.
			time.setTimeInMillis(end - rest);
			if (onTimeChanged != null) {
				onTimeChanged.onTimeChanged(time, rest, first);
			}
			first = false;
			if (rest == 0) {
				ticking = false;
				if (onTimeChanged != null) {
					onTimeChanged.onTimeEnd(time);
				}
			} else {
				// The delay is at most 1000 ms and shorter for the final part. For example, with
				// rest at 350, the next tick runs in 350 ms, finds rest at 0 and reports the end.
				handler.postDelayed(this, Math.min(1000, rest));
			}
		}
	};

	public TimeClock(Context context) {
		super(context);
	}

	public TimeClock(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** view 若实现 OnTimeChanged 即成为监听 */
	public void add(View view) {
		addView(view);
		if (view instanceof OnTimeChanged) {
			onTimeChanged = (OnTimeChanged) view;
		}
	}

	/** offset：本机时间减服务器时间；end：结束的服务器时间 */
	public void set(long offset, long end) {
		this.end = end;
		// For example, an offset of 500 and a local time of 10500 give a server time of 10000. An
		// end of 70000 then leaves 60000 ms.
		left = end - (System.currentTimeMillis() - offset);
		base = SystemClock.elapsedRealtime();
		first = true;
		ticking = true;
		handler.removeCallbacks(tick);
		tick.run();
	}

	/** 重新显示时接着走(期间到点的话这时告诉监听) */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (ticking) {
			handler.removeCallbacks(tick);
			tick.run();
		}
	}

	/** 不再显示时停下,不再占着所在的页面 */
	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(tick);
		super.onDetachedFromWindow();
	}

	public interface OnTimeChanged {
		void onTimeChanged(Calendar time, long millisLeft, boolean firsttime);

		void onTimeEnd(Calendar time);
	}
}
