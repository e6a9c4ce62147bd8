/*
 * A score-history row showing when a points change happened, what caused it, and the signed
 * amount, colored green for gains and orange-red for losses. initView, run by both constructors,
 * inflates item_score_record. setdata fills all three fields from a MEUserRating.MsgUserRatingDtl,
 * while settime, setaction and setscore each set a single field directly.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEUserRating;

public class ItemScoreRecord extends LinearLayout {

	private TextView mTime, mAction, mScore;

	public ItemScoreRecord(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ItemScoreRecord(Context context) {
		super(context);
		initView();
	}

	public void initView() {

		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.item_score_record, this);
		mTime = (TextView) view.findViewById(R.itemscore.time);
		mAction = (TextView) view.findViewById(R.itemscore.action);
		mScore = (TextView) view.findViewById(R.itemscore.score);
	}

	public void setdata(MEUserRating.MsgUserRatingDtl msgUserRatingDtl) {
		String time = msgUserRatingDtl.getCreateTime();
		// Keeps only the first 16 characters of a longer time string; shorter strings pass
		// unchanged.
		if (time.length() > 16)
			time = time.substring(0, 16);
		mTime.setText(time);
		mAction.setText(msgUserRatingDtl.getInfo());
		// "+0" is shown as it is. Otherwise the rating is parsed as an int, so "5" shows green as
		// "+5" and "-3" shows orange-red as "-3". Non-integer text throws NumberFormatException.
		if (msgUserRatingDtl.getRating().equals("+0")) {
			mScore.setTextColor(Color.argb(255, 128, 191, 17));
			mScore.setText(msgUserRatingDtl.getRating());
		} else if (Integer.parseInt(msgUserRatingDtl.getRating()) >= 0) {
			mScore.setTextColor(Color.argb(255, 128, 191, 17));
			mScore.setText("+" + msgUserRatingDtl.getRating());
		} else {
			mScore.setTextColor(Color.argb(255, 255, 78, 0));
			mScore.setText("" + msgUserRatingDtl.getRating());
		}

	}

	public void settime(String s) {
		mTime.setText(s);
	}

	public void setaction(String s) {
		mAction.setText(s);
	}

	public void setscore(String s) {
		mScore.setText(s);
	}
}
