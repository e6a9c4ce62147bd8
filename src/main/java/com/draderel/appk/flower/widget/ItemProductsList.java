/*
 * Shows one goods item as a list row with its price, an original price when an activity price
 * applies, a sold count, a main image and one status badge. set fills the views from a
 * MsgGoodsInfo and calls setImage, which loads the image and attaches the tap handler that opens
 * ActDetailInfo with the product id. The handler is attached only through setImage, so set adds
 * none for an item without a main image.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.mobile.widget.UILImageView;
import com.draderel.appk.flower.act.ActDetailInfo;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

/**
 * 商品列表的一项,显示一个商品
 * 
 */
public class ItemProductsList extends LinearLayout {

	private TextView mTitle, mNowprice, mYuanprice,mShouchu;
	private View mClick;
	private UILImageView mImage;
	private ImageView stateimg;
	/** 商品id */
	private String productid;

	public ItemProductsList(Context context) {
		super(context);
		initView(context);
	}

	public ItemProductsList(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.item_products_list, this);
		mImage = (UILImageView) findViewById(R.itemproducts.img);
		mTitle = (TextView) findViewById(R.itemproducts.name);
		mNowprice = (TextView) findViewById(R.itemproducts.nowprice);
		mYuanprice = (TextView) findViewById(R.itemproducts.yuanprice);
		mShouchu= (TextView) findViewById(R.itemproducts.shouchu);
		stateimg = (ImageView) findViewById(R.itemproducts.stateimg);
		mClick = findViewById(R.itemproducts.click);
		// CDN use and the loading placeholder are set once here, before any image URL is given.
		mImage.setUseCDN(true);
		mImage.showImageOnLoading(R.drawable.bg_loading_02);
	}

	public void set(MEGoodsList.MsgGoodsInfo msgGoodsInfo) {
		// Only an exact empty string counts as having no activity price. For example, money "12"
		// with activity "" shows "¥12" and hides the original price. Money "12" with activity "9"
		// shows "¥9" and a struck-through "¥12".
		if ("".equals(msgGoodsInfo.getMoneyActivity())) {
			if (!TextUtils.isEmpty(msgGoodsInfo.getMoney())) {
				mNowprice.setText("¥" + msgGoodsInfo.getMoney());
			}
			mYuanprice.setVisibility(View.GONE);
		} else {
			mNowprice.setText("¥" + msgGoodsInfo.getMoneyActivity());
			mYuanprice.setVisibility(View.VISIBLE);
			if(!msgGoodsInfo.getMoney().equals(""))
			{
				mYuanprice.setText("¥" + msgGoodsInfo.getMoney());
				mYuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			}
		}
		productid = msgGoodsInfo.getId();
		if (!TextUtils.isEmpty(msgGoodsInfo.getName()))
			mTitle.setText(msgGoodsInfo.getName());
		// The count and unit are joined directly, so sellCnt 35 with unit "束" gives "售出：35束".
		mShouchu.setText("售出："+msgGoodsInfo.getSellCnt()+msgGoodsInfo.getUnit());
		if (!TextUtils.isEmpty(msgGoodsInfo.getImgMain()))
			setImage(msgGoodsInfo.getImgMain());
		// Only one badge is shown, chosen in this order: activity types 1, 2, 3, then isNew, then
		// isHot. For example, type 0 with isNew 1 and isHot 1 shows ic_new. If none apply, the
		// badge is removed.
		if(msgGoodsInfo.getActivityType()==1)
		{
			stateimg.setVisibility(View.VISIBLE);
			stateimg.setBackgroundResource(R.drawable.bg_c);
		}
		else if(msgGoodsInfo.getActivityType()==2)
		{
			stateimg.setVisibility(View.VISIBLE);
			stateimg.setBackgroundResource(R.drawable.bg_t);
		}else if(msgGoodsInfo.getActivityType()==3)
		{
			stateimg.setVisibility(View.VISIBLE);
			stateimg.setBackgroundResource(R.drawable.bg_m);
		}else if(msgGoodsInfo.getIsNew()==1)
		{
			stateimg.setVisibility(View.VISIBLE);
			stateimg.setBackgroundResource(R.drawable.ic_new);
		}else if(msgGoodsInfo.getIsHot()==1)
		{
			stateimg.setVisibility(View.VISIBLE);
			stateimg.setBackgroundResource(R.drawable.ic_hot);
		}else
		{
			stateimg.setVisibility(View.GONE);
		}

	}

	public void setImage(String imageUrl) {
		mImage.setUrlObj(imageUrl);
		// Each call replaces the previous listener. The handler reads productid when tapped, so it
		// uses the id from the latest set call.
		mClick.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), ActDetailInfo.class);
				intent.putExtra("productid", productid);
				getContext().startActivity(intent);

			}
		});
	}
}
