/*
 * Shows one coupon in the coupon selection screen. set fills in the coupon's id, minimum spend,
 * amount and end date, and picks a background by index. Clicking the row sends the coupon to the
 * "ActSettlement" handlers with code 200 and closes the host activity. Both constructors cast the
 * context to ActSelectCoupon, so the row must be created inside that activity.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.mobile.Frame;
import com.draderel.appk.flower.act.ActSelectCoupon;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsCoupons;

/**
 * 选择优惠券界面的item
 * 
 */
public class ItemSelectCoupon extends LinearLayout implements View.OnClickListener {
	private TextView tvCouponCode, tvDisMoney, tvPrice, tvTime;
	private LinearLayout llBackground;
	private ImageView ivExpire;
	private MEGoodsCoupons.MsgGoodsCouponsInfo couponsInfo;
	private ActSelectCoupon act;
	/**
	 * There are four background styles, so the index passed to set must be from 0 to 3, or the
	 * array access throws.
	 */
	private int[] bg = { R.drawable.bg_discount_col_01,
			R.drawable.bg_discount_col_02, R.drawable.bg_discount_col_03,
			R.drawable.bg_discount_col_04 };

	public ItemSelectCoupon(Context context) {
		super(context);
		initView();
		act = (ActSelectCoupon) context;
	}

	public ItemSelectCoupon(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		act = (ActSelectCoupon) context;
	}

	public void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.act_coupon_item,
				this);
		tvCouponCode = (TextView) findViewById(R.id.tvCouponCode);
		tvDisMoney = (TextView) findViewById(R.id.tvDisMoney);
		tvTime = (TextView) findViewById(R.id.tvTime);
		tvPrice = (TextView) findViewById(R.id.txt_price);
		llBackground = (LinearLayout) findViewById(R.id.llBackground);
		ivExpire = (ImageView) findViewById(R.id.ivExpire);
		llBackground.setOnClickListener(this);
	}

	public void set(MEGoodsCoupons.MsgGoodsCouponsInfo couponsInfo, int index) {
		this.couponsInfo = couponsInfo;
		tvCouponCode.setText("优惠券编号:" + couponsInfo.getId());
		tvDisMoney.setText("消费满 " + couponsInfo.getEnableMoney() + "元可用");
		tvPrice.setText(couponsInfo.getDiscountMoney());
		tvTime.setText(couponsInfo.getEndDate());
		tvCouponCode.setTextColor(getResources().getColor(R.color.white));
		tvDisMoney.setTextColor(getResources().getColor(R.color.white));
		// The expired marker is always hidden here, and both labels are reset to white.
		ivExpire.setVisibility(View.GONE);
		llBackground.setBackgroundResource(bg[index]);

	}

	@Override
	public void onClick(View v) {
		// Sends the coupon stored by set, so set must be called before the row can be clicked.
		Frame.HANDLES.sentAll("ActSettlement", 200, couponsInfo);
		act.finish();
	}

}
