/*
 * Shows one flash-sale activity with its goods list and a countdown. setData compares a corrected
 * current time with the activity's start and end, and sorts the activity into state 1 (running), 2
 * (ended) or 3 (not started). It records that state in the host's timestate map under the activity
 * id, then picks a matching adapter, label and clock target. When the flip clock reaches its
 * target, seckillend moves the state one step forward, from not started to running or from running
 * to ended, so setData must run before the clock fires.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.draderel.appk.flower.F;
import com.draderel.appk.flower.act.ActSecondKill;
import com.draderel.appk.flower.adapter.AdaSecKillGoodList;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsActivity;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

import java.util.List;

import se.emilsjolander.flipview.TimeClock;
import se.emilsjolander.flipview.TimeFlipView;

/**
 * 秒杀item
 * 
 */
public class ItemSecKill extends LinearLayout {
	private TextView tv_time;
	private ListView lv;
	private AdaSecKillGoodList adapter;
	private ActSecondKill act;
	private TimeClock mTimeClock;
	private MEGoodsActivity.MsgGoodsActivityInfo minfo;
	/**
	 * Millisecond timestamps. nowdata is set once in setData and afterwards only moved forward by
	 * seckillend, so it marks the phase on show rather than live time.
	 */
	private long nowdata = 0, starttime = 0, endtime = 0; // 当前时间,活动开始时间,活动结束时间

	public ItemSecKill(Context context) {
		super(context);
		// The context must be the ActSecondKill host, whose timestate map is written later; any
		// other context fails this cast.
		act = (ActSecondKill) context;
		initView();
	}

	public ItemSecKill(Context context, AttributeSet attrs) {
		super(context, attrs);
		act = (ActSecondKill) context;
		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.item_seckill, this);
		tv_time = (TextView) findViewById(R.item_seckill.tvTime);
		lv = (ListView) findViewById(R.item_seckill.seckilllist);
		mTimeClock = ((TimeClock) findViewById(R.item_seckill.timeclock));

		// This flip view's end callback is what drives phase changes; onTimeChanged2 is empty, so
		// per-tick updates do nothing here.
		TimeFlipView t = new TimeFlipView(getContext());
		t.setOnTimeChanged2(new TimeFlipView.OnTimeChanged2() {

			@Override
			public void onTimeEnd2() {
				seckillend();
			}

			@Override
			public void onTimeChanged2() {

			}
		});
		mTimeClock.add(t);
	}
	public void setData(MEGoodsActivity.MsgGoodsActivityInfo info) {
		minfo = info;
		// Subtracting F.SERVER_TIME_X shifts the device clock before comparing with the activity's
		// start and end strings, which must parse as long or parseLong throws.
		nowdata = System.currentTimeMillis() - F.SERVER_TIME_X;
		starttime = Long.parseLong(info.getStartTime());
		endtime = Long.parseLong(info.getEndTime());

		// Both bounds are strict: a time exactly equal to starttime or endtime falls to the last
		// branch and is stored as 2.
		if ((nowdata > starttime) && (nowdata < endtime)) { // 秒杀开始
			act.timestate.put(info.getId(), 1);
		} else if (nowdata < starttime) { // 秒杀尚未开始
			act.timestate.put(info.getId(), 3);
		} else { // 秒杀结束
			act.timestate.put(info.getId(), 2);
		}
		List<MEGoodsList.MsgGoodsInfo> list = info.getGoodsListList();
		// The state just written is read back from the map. State 1 counts down to endtime, state
		// 3 counts down to starttime, and state 2 hides the clock.
		if (act.timestate.get(info.getId()) == 1) {
			adapter = new AdaSecKillGoodList(getContext(), list, 1);
			tv_time.setText(R.string.time_left);
			mTimeClock.setVisibility(View.VISIBLE);
			mTimeClock.set(F.SERVER_TIME_X, endtime);
		} else if (act.timestate.get(info.getId()) == 2) {
			adapter = new AdaSecKillGoodList(getContext(), list, 2);
			tv_time.setText("秒杀已结束");
			mTimeClock.setVisibility(View.INVISIBLE);
		} else if (act.timestate.get(info.getId()) == 3) {
			adapter = new AdaSecKillGoodList(getContext(), list, 3);
			tv_time.setText(R.string.time_begain);
			mTimeClock.setVisibility(View.VISIBLE);
			mTimeClock.set(F.SERVER_TIME_X, starttime);
		}
		lv.setAdapter(adapter);
		// Re-measures the list height after the adapter swap, so the list fits its rows.
		F.setListViewHeightBasedOnChildren(lv);
	}

	/**
	 * Runs when the flip clock reaches its target and uses the stored nowdata, not a fresh time.
	 * Example with start 100 and end 200: a nowdata of 50 moves to state 1, counts down to 200 and
	 * sets nowdata to 101. The next firing sees 101 between the bounds and moves to state 2.
	 */
	private void seckillend() {
		List<MEGoodsList.MsgGoodsInfo> list = minfo.getGoodsListList();
		if (adapter != null) { // 如果适配器不为空
			if (nowdata < endtime && nowdata > starttime) { // 秒杀已经开始且尚未结束
				adapter = new AdaSecKillGoodList(getContext(), list, 2);
				act.timestate.put(minfo.getId(), 2);
				tv_time.setText("秒杀已结束");
				mTimeClock.setVisibility(View.INVISIBLE);
			} else if (nowdata <= starttime) { // 秒杀尚未开始
				adapter = new AdaSecKillGoodList(getContext(), list, 1);
				act.timestate.put(minfo.getId(), 1);// 为1表示可购买，时间剩余为秒杀结束时间
				// Moving nowdata just past starttime makes the next call take the running-to-ended
				// branch.
				nowdata = starttime + 1;// 已开始,再到点时是秒杀结束
				tv_time.setText(R.string.time_left);
				mTimeClock.setVisibility(View.VISIBLE);
				mTimeClock.set(F.SERVER_TIME_X, endtime);
			}
		} 
		// If neither branch matched, the existing adapter is set again unchanged.
		lv.setAdapter(adapter);
		F.setListViewHeightBasedOnChildren(lv);
	}

	public MEGoodsActivity.MsgGoodsActivityInfo getData() {
		return minfo;
	}
}
