/*
 * Shows one ordered goods line (image, name, count, attribute text and price) from a
 * MEGoodsList.MsgGoodsInfo, and opens the product page when the goods area is tapped. initView,
 * run by both constructors, inflates item_order_detail and caches the views. set fills them and
 * rebinds the click listener on each call, so a reused item always opens the goods it last showed.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.mobile.widget.MImageView;
import com.draderel.appk.flower.act.ActDetailInfo;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

public class ItemOrderDetail extends LinearLayout {

	private MImageView ivPic;
	private TextView tvGoodName, tvPrice, tvNum, tvPropertyValue;
	private LinearLayout lldGoods;

	public ItemOrderDetail(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ItemOrderDetail(Context context) {
		super(context);
		initView();
	}

	public void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.item_order_detail,
				this);
		ivPic = (MImageView) findViewById(R.id.ivPic);
		tvGoodName = (TextView) findViewById(R.id.tvGoodName);
		tvPrice = (TextView) findViewById(R.id.tvPrice);
		tvNum = (TextView) findViewById(R.id.tvNum);
		tvPropertyValue = (TextView) findViewById(R.id.tvProperValue);
		lldGoods = (LinearLayout) findViewById(R.id.lldGoods);

	}

	public void set(final MEGoodsList.MsgGoodsInfo goodsInfo) {
		ivPic.setObj(goodsInfo.getImgMain());
		ivPic.setType(0);
		ivPic.clearMDrawable();
		tvGoodName.setText(goodsInfo.getName());
		tvNum.setText(goodsInfo.getOrderCnt()+ "");
		tvPropertyValue.setText(goodsInfo.getProDetailValue());
		// The activity price wins whenever it is non-empty. The chosen string is shown as
		// received, only prefixed with "￥", with no parsing or rounding.
		if (TextUtils.isEmpty(goodsInfo.getMoneyActivity())) {
			tvPrice.setText("￥" + goodsInfo.getMoney());
		} else {
			tvPrice.setText("￥" + goodsInfo.getMoneyActivity());
		}

		// The listener captures goodsInfo, so a tap passes that item's id as the "productid" extra
		// to ActDetailInfo.
		lldGoods.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(),ActDetailInfo.class);
				intent.putExtra("productid", goodsInfo.getId());
				getContext().startActivity(intent);
			}
		});
	};

}
