/*
 * Shows one coupon card in the coupon list. The constructors cast the context to ActCashCoupon and
 * keep it. set() fills the text views from a MsgGoodsCouponsInfo and picks one of four background
 * drawables by position. Tapping the exchange button passes the stored coupon's type id back to
 * that activity's exchangeCoupon. set() must run before a tap, because onClick reads the coupon it
 * stored.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draderel.appk.flower.act.ActCashCoupon;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsCoupons;

/**
 * 我的优惠券列表
 * 
 * 
 */

public class ItemCashCouponList extends LinearLayout implements
		View.OnClickListener {

	private LinearLayout llBackground;
	private TextView tvEnMoney;
	private TextView tvDisMoney;
	private TextView tvTime;
	private TextView tvScore;
	private TextView tvLeft;
	private TextView tvCouponCode;
	private Button btnExchange;
	/**
	 * Coupon from the latest set() call. It stays null until set() runs.
	 */
	private MEGoodsCoupons.MsgGoodsCouponsInfo couponsInfo;
	private ActCashCoupon cashCoupon;
	
	//背景图片
	private int[] bg = new int[] { R.drawable.bg_discount_col_01,
			R.drawable.bg_discount_col_02, R.drawable.bg_discount_col_03,
			R.drawable.bg_discount_col_04 };


	public ItemCashCouponList(Context context) {
		super(context);
		// Throws ClassCastException if this view is created under any context that is not an
		// ActCashCoupon.
		cashCoupon=(ActCashCoupon) context;
		initview(context);
	}

	public ItemCashCouponList(Context context, AttributeSet attrs) {
		super(context, attrs);
		cashCoupon=(ActCashCoupon) context;
		initview(context);
	}

	public void initview(Context context) {

		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.item_cash_coupon, this);

		llBackground = (LinearLayout) findViewById(R.id.cash_llBackground);
		tvEnMoney = (TextView) findViewById(R.id.tvCashEnMoney);
		tvDisMoney = (TextView) findViewById(R.id.tvDisMoney);
		tvTime = (TextView) findViewById(R.id.tvTime);
		tvScore = (TextView) findViewById(R.id.tvScore);
		tvLeft = (TextView) findViewById(R.id.tvLeft);
		tvCouponCode = (TextView) findViewById(R.id.tvCouCode);
		btnExchange = (Button) findViewById(R.id.btnExchange);

		btnExchange.setOnClickListener(this);

	}

	/**
	 * posit indexes bg directly. For example, posit 2 selects bg_discount_col_03, while posit 4
	 * throws ArrayIndexOutOfBoundsException, so any wrapping for longer lists has to happen in the
	 * caller.
	 */
	public void set(MEGoodsCoupons.MsgGoodsCouponsInfo couponsInfo, int posit) {
		this.couponsInfo = couponsInfo;

		tvCouponCode.setText("优惠券编号:" + couponsInfo.getId());
		tvEnMoney.setText("消费满 " + couponsInfo.getEnableMoney() + "元可用");
		tvDisMoney.setText(couponsInfo.getDiscountMoney());
		tvTime.setText(couponsInfo.getEndDate());
		tvScore.setText(""+couponsInfo.getRatingCnt());
		tvLeft.setText(""+couponsInfo.getOverCnt());
		llBackground.setBackgroundResource(bg[posit]);
		

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnExchange:
			// Sends the coupon's type id, not the id shown in tvCouponCode.
			cashCoupon.exchangeCoupon(couponsInfo.getCouponsTypeId());
			
			break;

		}

	}

}
