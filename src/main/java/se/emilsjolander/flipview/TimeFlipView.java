/*
 * A LinearLayout inflated with three NumFlipView digits for hours, minutes and seconds. As a
 * TimeClock listener it turns the remaining milliseconds into whole seconds and splits them into
 * those three fields. It passes true to NumFlipView.setValue on the first tick and false on later
 * ticks. After each tick or the end, it calls the optional OnTimeChanged2.
 */
package se.emilsjolander.flipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

import java.util.Calendar;

public class TimeFlipView extends LinearLayout implements TimeClock.OnTimeChanged {
	public NumFlipView msec, mmil, mhour;

	OnTimeChanged2 onTimeChanged2;

	public OnTimeChanged2 getOnTimeChanged2() {
		return onTimeChanged2;
	}

	public void setOnTimeChanged2(OnTimeChanged2 onTimeChanged2) {
		this.onTimeChanged2 = onTimeChanged2;
	}

	public TimeFlipView(Context context, AttributeSet set) {
		super(context, set);
		init(context);
	}

	public TimeFlipView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.item_time_clock, this);
		msec = (NumFlipView) findViewById(R.itc.sec);
		mmil = (NumFlipView) findViewById(R.itc.mil);
		mhour = (NumFlipView) findViewById(R.itc.hour);
	}

	public void setValue(final int totals) {
		// Example: 3725 seconds gives sec 5, mil 2 and hour 1. Hours are not wrapped, so 90000
		// seconds gives hour 25.
		int sec = totals % 60;
		int mil = ((totals / 60) % 60);
		int hour = (totals / 60 / 60);
		msec.setValue(sec, true);
		mmil.setValue(mil, true);
		mhour.setValue(hour, true);
	}

	public void setValueN(final int totals) {

		int sec = totals % 60;
		int mil = ((totals / 60) % 60);
		int hour = (totals / 60 / 60);
		msec.setValue(sec, false);
		mmil.setValue(mil, false);
		mhour.setValue(hour, false);

	}

	@Override
	public void onTimeChanged(Calendar time, long millisLeft, boolean firsttime) {

		// Example: 5999 ms floors to 5 seconds. Negative remaining time is clamped to 0, so the
		// display never shows negative digits.
		int secondsLeft = (int) Math.floor(millisLeft / 1000.0);
		if (secondsLeft < 0) {
			secondsLeft = 0;
		}
		if (firsttime) {
			setValue(secondsLeft);
		} else {
			setValueN(secondsLeft);
		}

		// Called after the digits are updated, so the listener sees the new values.
		if (onTimeChanged2 != null)
			onTimeChanged2.onTimeChanged2();
	}

	@Override
	public void onTimeEnd(Calendar time) {
		if (onTimeChanged2 != null)
			onTimeChanged2.onTimeEnd2();
	}

	public interface OnTimeChanged2 {
		void onTimeChanged2();

		void onTimeEnd2();
	}
}
