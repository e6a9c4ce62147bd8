/*
 * Shows one goods line of an order with its line total rather than its unit price. initView,
 * called by both constructors, inflates item_product_detail and caches the views. set fills them
 * from a MEGoodsList.MsgGoodsInfo.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.mobile.widget.MImageView;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

import java.text.DecimalFormat;

public class ItemProductDetail extends LinearLayout {

	private MImageView ivPic;
	private TextView tvName;
	private TextView tvNum;
	private TextView tvPrice;
	/** 订单商品属性 */
	private TextView tvproperty;

	public ItemProductDetail(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ItemProductDetail(Context context) {
		super(context);
		initView();
	}

	public void initView() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.item_product_detail, this);
		ivPic = (MImageView) view.findViewById(R.id.ivPic);
		tvName = (TextView) view.findViewById(R.id.tvName);
		tvNum = (TextView) view.findViewById(R.id.tvNum);
		tvPrice = (TextView) view.findViewById(R.id.tvPrice);
		tvproperty = (TextView) view.findViewById(R.id.tvpropertyvalue);
	}

	public void set(MEGoodsList.MsgGoodsInfo msgGoodsInfo) {
		ivPic.setObj(msgGoodsInfo.getImgMain());
		ivPic.setType(0);
		ivPic.clearMDrawable();
		tvName.setText(msgGoodsInfo.getName());
		tvNum.setText("数量："+msgGoodsInfo.getOrderCnt() + "");
		tvproperty.setText(msgGoodsInfo.getProDetailValue());
		// a holds the unit price: the activity price when it is non-empty, otherwise the regular
		// price. Double.parseDouble throws NumberFormatException if the chosen string is not
		// numeric.
		double a;
		if(TextUtils.isEmpty(msgGoodsInfo.getMoneyActivity()))
		{
			a=Double.parseDouble(msgGoodsInfo.getMoney());
		}else
		{
			a=Double.parseDouble(msgGoodsInfo.getMoneyActivity());
		}
		
		// The line total is unit price times count, formatted to two decimals. A unit price of
		// "12.5" with count 3 shows "￥37.50".
		DecimalFormat df = new DecimalFormat("0.00");
		String sPrice = df.format(a*msgGoodsInfo.getOrderCnt());
		tvPrice.setText("￥"+sPrice);
	}
}
