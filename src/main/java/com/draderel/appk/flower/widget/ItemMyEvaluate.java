/*
 * Shows one ordered goods item in the evaluation list. set fills in the image, name and line
 * total. If the item has no discussion yet, it shows the evaluate button; otherwise it shows the
 * existing rating, text, author and time. The button opens ActAddComment with the goods and
 * property ids, plus the order id read from the hosting MyEvaluate activity. The view must
 * therefore sit in a MyEvaluate context, and set must run before a tap.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mdx.mobile.widget.MImageView;
import com.draderel.appk.flower.act.ActAddComment;
import com.draderel.appk.flower.act.MyEvaluate;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsDiscuss;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

import java.text.DecimalFormat;

public class ItemMyEvaluate extends LinearLayout implements View.OnClickListener{
	private ImageView ivAlready;//已评价
	private TextView tvGoodName;//商品名称
	private TextView tvPrice;//商品价格
	private MImageView ivPic;//商品图片
	private Button btnEvaluate;//评价按钮
	private LinearLayout llEvaluate;//评价内容
	private RatingBar rbStar;//星级
	private TextView tvDesc;//评论内容
	private TextView tvUserName;//用户名
	private TextView tvTime;//评价时间
	/**
	 * Kept from set so that onClick can read the ids of the bound item.
	 */
	private MEGoodsList.MsgGoodsInfo goodsInfo;
	public ItemMyEvaluate(Context context, AttributeSet attrs) {
		super(context, attrs);
		initview(context);
	}
	public ItemMyEvaluate(Context context) {
		super(context);
		initview(context);
	}
	public void initview(Context context){
		LayoutInflater.from(context).inflate(R.layout.item_my_evaluate, this);
		ivPic = (MImageView)findViewById(R.id.ivPic);
		tvGoodName = (TextView)findViewById(R.id.tvGoodName);
		tvPrice = (TextView)findViewById(R.id.tvPrice);
		tvDesc = (TextView)findViewById(R.id.tvDesc);
		tvUserName = (TextView)findViewById(R.id.tvUserName);
		tvTime = (TextView)findViewById(R.id.tvTime);
		btnEvaluate= (Button)findViewById(R.id.btnEvaluate);
		ivAlready= (ImageView)findViewById(R.id.ivAlready);
		rbStar = (RatingBar)findViewById(R.id.rbStar);
		llEvaluate = (LinearLayout)findViewById(R.id.llEvaluate);
		btnEvaluate.setOnClickListener(this);
	}
	public void set(MEGoodsList.MsgGoodsInfo goods){
		this.goodsInfo = goods;
		ivPic.setObj(goods.getImgMain());
		ivPic.setType(0);
		tvGoodName.setText(goods.getName());
		// The unit price is multiplied by the order count. For example, activity price "12.5" × 3
		// gives 37.5, shown as "￥37.50". A non-numeric price string makes Double.parseDouble throw
		// NumberFormatException.
		double dbLlprice; //单价：有活动价用活动价，否则用原价
		// TextUtils.isEmpty treats both null and "" as no activity price, so the original price is
		// used.
		if(TextUtils.isEmpty(goods.getMoneyActivity()))	
			dbLlprice = Double.parseDouble(goods.getMoney());
		else
			dbLlprice = Double.parseDouble(goods.getMoneyActivity());
		// The "0.00" pattern always prints two decimals and at least one integer digit, so 0.5
		// becomes "0.50".
		DecimalFormat df = new DecimalFormat("0.00");
		String llforinfoString = df.format(dbLlprice*goods.getOrderCnt());				
		tvPrice.setText("￥"+llforinfoString);
		MEGoodsDiscuss.MsgGoodsDiscussInfo dis  = goods.getDiscussInfo();
		// A discussion counts as missing when its id is null or empty. Both branches set all three
		// views, so a reused row never keeps the visibility left by an earlier item.
		if(TextUtils.isEmpty(dis.getId())){//没有评价
			btnEvaluate.setVisibility(View.VISIBLE);
			ivAlready.setVisibility(View.GONE);
			llEvaluate.setVisibility(View.GONE);
		}else{
			btnEvaluate.setVisibility(View.GONE);
			ivAlready.setVisibility(View.VISIBLE);
			llEvaluate.setVisibility(View.VISIBLE);
			rbStar.setRating(dis.getScore());
			tvDesc.setText(dis.getInfo());
			tvUserName.setText(dis.getAccountName());
			tvTime.setText(dis.getCreateTime());
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnEvaluate:
			Intent intent = new Intent(getContext(),ActAddComment.class);
			intent.putExtra("goodsId", goodsInfo.getId());
			intent.putExtra("propertyId", goodsInfo.getProDetailId());
			intent.putExtra("propertyValue", goodsInfo.getProDetailValue());
			// Casts the context to MyEvaluate to read orderId; any other host activity throws
			// ClassCastException.
			intent.putExtra("orderId", ((MyEvaluate)getContext()).orderId);
			getContext().startActivity(intent);
			break;
		}
	}
}
