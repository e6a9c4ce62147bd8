/*
 * Fills a product list row from a goods message and opens the product detail screen when the row
 * or, for in-stock group buys, the state button is tapped. set must run before any tap, because
 * both click handlers read the product id and activity type it stores. It attaches the row
 * listener through setImage only when the item has a main image. The price labels, badge image and
 * button then vary with the activity type and stock.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.mobile.widget.MImageView;
import com.draderel.appk.flower.act.ActDetailInfo;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

public class ItemGroupBuy extends LinearLayout{
	private TextView mNowprice,mYuanprice,mTitle,tvDiscount;
	private MImageView mImage;
	private ImageView stateimg;
	private View mClick;
	private Button btn;
	/**
	 * Stored by set and read only when a tap happens, so a reused row opens whatever item was
	 * bound last.
	 */
	private String productid;
	private int activityType;
	public ItemGroupBuy(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	public ItemGroupBuy(Context context) {
		super(context);
		initView(context);
	}
	public void initView(Context context){
		LayoutInflater.from(context).inflate ( R.layout.item_group_list, this );
		mImage = (MImageView)findViewById ( R.itemproducts.img );
		mTitle = (TextView)findViewById ( R.itemproducts.name );
		mNowprice = (TextView)findViewById ( R.itemproducts.nowprice );
		mYuanprice = (TextView)findViewById ( R.itemproducts.yuanprice );
		stateimg = (ImageView)findViewById ( R.itemproducts.stateimg );
		mClick = findViewById ( R.itemproducts.click );
		btn =(Button)findViewById(R.itemproducts.statebutton);
		tvDiscount = (TextView)findViewById(R.itemproducts.tvDiscount);
		mImage.setType(0);
	}
	public void set(MEGoodsList.MsgGoodsInfo info) {
		// Only an exact empty activity price picks regular pricing, which shows the normal price
		// and hides the original-price label.
		if ("".equals(info.getMoneyActivity())) {
			if(!TextUtils.isEmpty(info.getMoney()))
				mNowprice.setText("¥"+info.getMoney());
			mYuanprice.setVisibility(View.GONE);
		}
		else {
			mNowprice.setText("¥"+info.getMoneyActivity());
			mYuanprice.setVisibility(View.VISIBLE);
			// The strike-through marks the normal price as the original once an activity price
			// replaces it; setFlags replaces all of the paint's flags.
			if (!info.getMoney().equals(""))
			{
				mYuanprice.setText("¥"+info.getMoney());
				mYuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			}
		}
		if(info.getActivityType()==1){
			if(info.getIsHot() == 1){
				stateimg.setVisibility(View.VISIBLE);
				stateimg.setBackgroundResource(R.drawable.ic_hot);
			}else{
				stateimg.setVisibility(View.GONE);
			}
			// A new flag wins over hot, because this background call runs second; with isHot=1 and
			// isNew=1 the badge ends as ic_new, and it is hidden only when neither flag is 1.
			if(info.getIsNew() == 1){
				stateimg.setVisibility(View.VISIBLE);
				stateimg.setBackgroundResource(R.drawable.ic_new);
			}else if(info.getIsHot() != 1){
				stateimg.setVisibility(View.GONE);
			}
		}else if(info.getActivityType()==2){//团购
			stateimg.setVisibility(View.VISIBLE);
			stateimg.setBackgroundResource(R.drawable.bg_t);
			if(info.getStockCnt()>0){
				btn.setText("立即参团");
				btn.setTextColor(getResources().getColor(R.color.capacity_y));
				btn.setBackgroundResource(R.drawable.btn_capacity_y);
				btn.setOnClickListener(new Onclick());
			}else if(info.getStockCnt() <=0){
				btn.setText("卖光了");
				btn.setTextColor(getResources().getColor(R.color.capacity_g));
				btn.setBackgroundResource(R.drawable.btn_capacity_g);
				btn.setFocusable(false);
				btn.setOnClickListener(null);
			}
		}else if(info.getActivityType()==3){//秒杀
			stateimg.setVisibility(View.VISIBLE);
			stateimg.setBackgroundResource(R.drawable.bg_m);
		}else{
			stateimg.setVisibility(View.GONE);
		}

		productid = info.getId();
		activityType = info.getActivityType();
		if(!TextUtils.isEmpty(info.getName()))
			mTitle.setText(info.getName());
		// Without a main image, setImage never runs and the row area gets no click listener from
		// this item.
		if (!TextUtils.isEmpty(info.getImgMain())) {
			setImage(info.getImgMain());
		}
		// The discount value is shown as-is with the suffix appended.
		tvDiscount.setText(info.getDiscount() +"折");
	}
	/**
	 *	设置商品图片
	 */
	public void setImage(String URL){
		mImage.setObj(URL);
		mImage.clearMDrawable();
		mClick.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), ActDetailInfo.class);
				intent.putExtra("productid",productid);
				intent.putExtra("activityType",activityType);
				getContext().startActivity(intent);

			}
		});
	}
	private class Onclick implements OnClickListener {
		@Override
		public void onClick ( View v ) {
			// Only the state button id is handled, matching the single view this listener is
			// attached to.
			switch ( v.getId () ) {
				case R.itemproducts.statebutton:
					Intent intent = new Intent(getContext(),ActDetailInfo.class);
					intent.putExtra("productid",productid);
					intent.putExtra("activityType",activityType);
					getContext().startActivity(intent);		
					break;
			}
		}
	}
}
