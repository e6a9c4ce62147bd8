/*
 * Shows one flash-sale goods row: the constructors inflate the layout into this view and cache its
 * children, and setData fills in the name, prices, discount and image from a goods info message.
 * setbtnstate then styles the buy button for a sale state, and it reads the stock of the stored
 * goods info, so setData must run before it. Tapping the row, or the button once it is enabled,
 * opens ActDetailInfo with the goods id and activity type from the last setData.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.mobile.widget.MImageView;
import com.draderel.appk.flower.act.ActDetailInfo;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

/**
 * 秒杀条目的listview中条目
 * 
 */
public class ItemSecKillGoodList extends LinearLayout {
	private RelativeLayout click;
	private TextView tv_price, tv_oldprice, tv_discount, tv_goodname;
	private Button btn;
	private MEGoodsList.MsgGoodsInfo info;
	private MImageView img;
	/**
	 * Copied from the goods info in setData and sent as the "activityType" extra when a click
	 * opens the detail screen.
	 */
	private int activityType; // 活动类型
	private String goodname, goodid; // 商品名称,商品id
	public ItemSecKillGoodList(Context context) {
		super(context);
		initView();
	}

	public ItemSecKillGoodList(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_seckillgoodlist, this);
		click = (RelativeLayout) findViewById(R.item_seckillgoodlist.click);
		tv_price = (TextView) findViewById(R.item_seckillgoodlist.price);
		tv_oldprice = (TextView) findViewById(R.item_seckillgoodlist.oldprice);
		tv_discount = (TextView) findViewById(R.item_seckillgoodlist.discount);
		tv_goodname = (TextView) findViewById(R.item_seckillgoodlist.goodname);
		img = (MImageView) findViewById(R.item_seckillgoodlist.img);
		btn = (Button) findViewById(R.item_seckillgoodlist.statebutton);
		img.setType(0);
		click.setOnClickListener(new Onclick());
	}

	/**
	 * Must be called before setbtnstate, because state 1 reads the stock count from the info
	 * stored here.
	 */
	public void setData(MEGoodsList.MsgGoodsInfo info) {
		this.info = info;
		goodname = info.getName();
		goodid = info.getId();
		activityType=info.getActivityType();
		tv_goodname.setText(info.getName());
		// An empty activity price means the item has no sale price. For example, an activity price
		// of 9.9 and a price of 19.9 show "¥ 9.9", with "¥ 19.9" struck through beside it.
		if (!info.getMoneyActivity().equals("")) {
			tv_price.setText("¥ " + info.getMoneyActivity());
			tv_oldprice.setText("¥ " + info.getMoney());
			tv_oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		} else {
			tv_price.setText("¥ " + info.getMoney());
			// The old price view is hidden in this branch and is not made visible again in the
			// other branch.
			tv_oldprice.setVisibility(View.GONE);
		}
		// An empty discount hides its label; otherwise a discount of 8 is shown as "8折".
		if (!info.getDiscount().equals("")) {
			tv_discount.setText(info.getDiscount() + "折");
		} else {
			tv_discount.setVisibility(View.GONE);
		}
		img.setObj(info.getImgMain());
	}

	
	/**
	 * 设置购买状态
	 * */
	public void setbtnstate(int state) {
		// State 1 is enabled only while stock is above zero, state 2 shows the ended text, and
		// state 3 is greyed out. Any other value leaves the button as it was.
		if (state == 1) { // 等于1可以购买
			if (info.getStockCnt() > 0) { // 该商品库存>0可以购买
				btn.setFocusable(true);
				btn.setText("立即秒杀");
				btn.setTextColor(getResources().getColor(R.color. capacity_y));
				btn.setBackgroundResource(R.drawable.btn_capacity_y);
				// This is the only place where the button gets a click listener.
				btn.setOnClickListener(new Onclick());
			} else {
				btn.setText("立即秒杀");
				btn.setTextColor(getResources().getColor(R.color.capacity_g));
				btn.setBackgroundResource(R.drawable.btn_capacity_g);
				btn.setFocusable(false);
			}
		} else if (state == 2) {
			btn.setText("秒杀结束");
			btn.setTextColor(getResources().getColor(R.color.capacity_g));
			btn.setBackgroundResource(R.drawable.btn_capacity_g);
			btn.setFocusable(false);
		} else if (state == 3) {
			btn.setText("立即秒杀");
			btn.setTextColor(getResources().getColor(R.color.capacity_g));
			btn.setBackgroundResource(R.drawable.btn_capacity_g);
			btn.setFocusable(false);
		}

	}

	private class Onclick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// The button and the row both open the same detail screen, using the goods id and type
			// from the last setData call.
			switch (v.getId()) {
			case R.item_seckillgoodlist.statebutton:
				Intent intent1 = new Intent(getContext(), ActDetailInfo.class);
				intent1.putExtra("productid", goodid);
				intent1.putExtra("activityType", activityType);
				getContext().startActivity(intent1);
				break;
			case R.item_seckillgoodlist.click:
				Intent intent2 = new Intent(getContext(), ActDetailInfo.class);
				intent2.putExtra("productid", goodid);
				intent2.putExtra("activityType", activityType);
				getContext().startActivity(intent2);
				break;
			default:
				break;
			}
		}
	}
}
