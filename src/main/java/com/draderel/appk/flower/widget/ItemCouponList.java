/*
 * Inflates a coupon row layout into this LinearLayout and fills it from a goods-coupon message.
 * Both constructors find the child views once. set() then writes the coupon id, spend threshold,
 * discount and end date. It also switches the expired styling and picks a row background by
 * position.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsCoupons;

/**
 * 优惠券的item
 */
public class ItemCouponList extends LinearLayout {
    private TextView tvCouponCode, tvDisMoney,tvTime,tvPrice;
    private LinearLayout llBackground;
    private ImageView ivExpire;
    /**
     * Backgrounds chosen by set(). position must be 0 to 3, because any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] bg={R.drawable.bg_discount_col_01,R.drawable.bg_discount_col_02,R.drawable.bg_discount_col_03,R.drawable.bg_discount_col_04};

    public ItemCouponList(Context context) {
        super(context);
        initview(context);
    }

    public ItemCouponList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    /**
     * Both constructors call this, so every view field is bound before set() uses it.
     */
    public void initview(Context context) {
        LayoutInflater.from(context).inflate(R.layout.act_coupon_item, this);
        tvCouponCode = (TextView) findViewById(R.id.tvCouponCode);
        tvDisMoney = (TextView) findViewById(R.id.tvDisMoney);
        tvTime = (TextView) findViewById(R.id.tvTime);
        tvPrice = (TextView) findViewById(R.id.txt_price);
        llBackground = (LinearLayout) findViewById(R.id.llBackground);
        ivExpire = (ImageView) findViewById(R.id.ivExpire);
    }

    public void set(MEGoodsCoupons.MsgGoodsCouponsInfo info,int position){
        tvCouponCode.setText("优惠券编号:"+info.getId());
        tvDisMoney.setText("消费满 "+info.getEnableMoney()+"元可用");
        tvPrice.setText(info.getDiscountMoney());
        tvTime.setText(info.getEndDate());
        // Only the values 1 and 0 change the styling. Any other value leaves the colors and the
        // expired mark as an earlier set() call left them, which matters when one row is reused
        // for several coupons.
        if(info.getIsExpire()==1){
            tvCouponCode.setTextColor(getResources().getColor(R.color.dark_grey));
            tvDisMoney.setTextColor(getResources().getColor(R.color.dark_grey));
            ivExpire.setVisibility(View.VISIBLE);
        }
        if(info.getIsExpire()==0){
            tvCouponCode.setTextColor(getResources().getColor(R.color.white));
            tvDisMoney.setTextColor(getResources().getColor(R.color.white));
            ivExpire.setVisibility(View.GONE);
        }

        llBackground.setBackgroundResource(bg[position]);

    }
}
