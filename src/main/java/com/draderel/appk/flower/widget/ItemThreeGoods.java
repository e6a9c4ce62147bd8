/*
 * Shows one row of up to three goods taken from a shared list: row `position` covers list indices
 * position*3, position*3+1 and position*3+2. Both constructors call `initView` first, which
 * inflates the layout and caches every child view. `set` must run after that; it fills each of the
 * three slots independently from its `MsgGoodsInfo`. A tap on a filled slot opens `ActDetailInfo`
 * for that item's id.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.mobile.widget.UILImageView;
import com.draderel.appk.flower.act.ActDetailInfo;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList.MsgGoodsInfo;

import java.util.List;

public class ItemThreeGoods extends LinearLayout {

	public ItemThreeGoods(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ItemThreeGoods(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * The views in each group are numbered by slot, so ivPic1, stateimg1, tvDesc1, tvPrice1 and
	 * llClick1 all belong to the first item of the row.
	 */
	private  UILImageView ivPic1, ivPic2, ivPic3;
	
	private ImageView stateimg1,stateimg2,stateimg3;

	private TextView tvDesc1, tvDesc2 ,tvDesc3, tvPrice1, tvPrice2, tvPrice3;

	private LinearLayout llClick1, llClick2,llClick3;

	/**
	 * Inflates `list_three_goods` with this view as its parent, so the later `findViewById` calls
	 * search the inflated children. CDN use is switched on here, before `set` assigns any image
	 * URL.
	 */
	public void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.list_three_goods, this);
		ivPic1 = (UILImageView) findViewById(R.id.ivPic1);
		ivPic2 = (UILImageView) findViewById(R.id.ivPic2);
		ivPic3 = (UILImageView) findViewById(R.id.ivPic3);
		ivPic1.setUseCDN(true);
		ivPic2.setUseCDN(true);
		ivPic3.setUseCDN(true);
		// The badge views use ids from `R.listthreegoods` rather than `R.id`.
		stateimg1 = (ImageView)findViewById(R.listthreegoods.stateimg1);
		stateimg2 = (ImageView)findViewById(R.listthreegoods.stateimg2);
		stateimg3 = (ImageView)findViewById(R.listthreegoods.stateimg3);
		tvDesc1 = (TextView) findViewById(R.id.tvDesc1);
		tvDesc2 = (TextView) findViewById(R.id.tvDesc2);
		tvDesc3 = (TextView) findViewById(R.id.tvDesc3);
		tvPrice1 = (TextView) findViewById(R.id.tvPrice1);
		tvPrice2 = (TextView) findViewById(R.id.tvPrice2);
		tvPrice3 = (TextView) findViewById(R.id.tvPrice3);
		llClick1 = (LinearLayout) findViewById(R.id.llClick1);
		llClick2 = (LinearLayout) findViewById(R.id.llClick2);
		llClick3 = (LinearLayout) findViewById(R.id.llClick3);
		llViews = (LinearLayout) findViewById(R.id.llViews);
		// A tap on the row container only sets its background colour to 0, which is fully
		// transparent.
		llViews.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				llViews.setBackgroundColor(0);
			}
		});
	}

	private LinearLayout llViews;

	private List<MsgGoodsInfo> list;

	/**
	 * Example: position 2 with a list of 7 items gives indices 6, 7 and 8. Only 6 < 7, so slot 1
	 * shows item 6 and slots 2 and 3 become invisible. `list` must be non-null because `size()` is
	 * called on it directly.
	 */
	public void set(final int position, List<MsgGoodsInfo> list) {
		this.list = list;
		
		 if (position*3< list.size()) {
			llClick1.setVisibility(View.VISIBLE);
			final MsgGoodsInfo info = list.get(position*3);
			ivPic1.setUrlObj(info.getImgMain());
			tvDesc1.setText(info.getName());
			// Badge priority is activity type 1, then 2, then 3, then the new flag, then the hot
			// flag. Each branch sets VISIBLE again because an earlier call of `set` on this view
			// may have set GONE.
			if (info.getActivityType() == 1) {
				stateimg1.setVisibility(View.VISIBLE);
				stateimg1.setBackgroundResource(R.drawable.bg_c);
			} else if (info.getActivityType() == 2) {
				stateimg1.setVisibility(View.VISIBLE);
				stateimg1.setBackgroundResource(R.drawable.bg_t);
			}else if (info.getActivityType() == 3) {
				stateimg1.setVisibility(View.VISIBLE);
				stateimg1.setBackgroundResource(R.drawable.bg_m);
			}else if (info.getIsNew() == 1) {
				stateimg1.setVisibility(View.VISIBLE);
				stateimg1.setBackgroundResource(R.drawable.ic_new);
			} else if (info.getIsHot() == 1) {
				stateimg1.setVisibility(View.VISIBLE);
				stateimg1.setBackgroundResource(R.drawable.ic_hot);
			} else {
				stateimg1.setVisibility(View.GONE);
			}
			// An empty activity price falls back to the regular price; any other activity price is
			// shown instead of it.
			if ("".equals(info.getMoneyActivity())) {
				tvPrice1.setText("￥" +info.getMoney());
			} else {
				tvPrice1.setText("￥" + info.getMoneyActivity());
			}
			// The listener is replaced on every call and captures this slot's `info`, so a tap
			// always opens the item most recently bound here.
			llClick1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					jumpToGoodInfo(info);
				}
			});
		}else {
			// INVISIBLE rather than GONE keeps the empty slot's space, so a short last row keeps
			// its items in the same columns as full rows.
			llClick1.setVisibility(View.INVISIBLE);
		}

		// The second slot follows the same badge, price and click rules for index position*3+1.
		if (position*3+1 < list.size()) {
			llClick2.setVisibility(View.VISIBLE);
			final MsgGoodsInfo info = list.get(position*3 + 1);
			ivPic2.setUrlObj(info.getImgMain());
			tvDesc2.setText(info.getName());
			if (info.getActivityType() == 1) {
				stateimg2.setVisibility(View.VISIBLE);
				stateimg2.setBackgroundResource(R.drawable.bg_c);
			} else if (info.getActivityType() == 2) {
				stateimg2.setVisibility(View.VISIBLE);
				stateimg2.setBackgroundResource(R.drawable.bg_t);
			}else if (info.getActivityType() == 3) {
				stateimg2.setVisibility(View.VISIBLE);
				stateimg2.setBackgroundResource(R.drawable.bg_m);
			}else if (info.getIsNew() == 1) {
				stateimg2.setVisibility(View.VISIBLE);
				stateimg2.setBackgroundResource(R.drawable.ic_new);
			} else if (info.getIsHot() == 1) {
				stateimg2.setVisibility(View.VISIBLE);
				stateimg2.setBackgroundResource(R.drawable.ic_hot);
			} else {
				stateimg2.setVisibility(View.GONE);
			}
			if ("".equals(info.getMoneyActivity())) {
				tvPrice2.setText("￥" +info.getMoney());
			} else {
				tvPrice2.setText("￥" + info.getMoneyActivity());
			}
			llClick2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					jumpToGoodInfo(info);
				}
			});
		}else {
			llClick2.setVisibility(View.INVISIBLE);
		}
		
		 // The third slot follows the same rules for index position*3+2.
		 if (position*3+2 < list.size()) {
			llClick3.setVisibility(View.VISIBLE);
			final MsgGoodsInfo info = list.get(position*3 + 2);
			ivPic3.setUrlObj(info.getImgMain());
			tvDesc3.setText(info.getName());
			if (info.getActivityType() == 1) {
				stateimg3.setVisibility(View.VISIBLE);
				stateimg3.setBackgroundResource(R.drawable.bg_c);
			} else if (info.getActivityType() == 2) {
				stateimg3.setVisibility(View.VISIBLE);
				stateimg3.setBackgroundResource(R.drawable.bg_t);
			}else if (info.getActivityType() == 3) {
				stateimg3.setVisibility(View.VISIBLE);
				stateimg3.setBackgroundResource(R.drawable.bg_m);
			}else if (info.getIsNew() == 1) {
				stateimg3.setVisibility(View.VISIBLE);
				stateimg3.setBackgroundResource(R.drawable.ic_new);
			} else if (info.getIsHot() == 1) {
				stateimg3.setVisibility(View.VISIBLE);
				stateimg3.setBackgroundResource(R.drawable.ic_hot);
			} else {
				stateimg3.setVisibility(View.GONE);
			}
			if ("".equals(info.getMoneyActivity())) {
				tvPrice3.setText("￥" +info.getMoney());
			} else {
				tvPrice3.setText("￥" + info.getMoneyActivity());
			}
			llClick3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					jumpToGoodInfo(info);
				}
			});
		}else {
			llClick3.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Passes the goods id under the extra key "productid", the key `ActDetailInfo` is started with
	 * here.
	 */
	private void jumpToGoodInfo(MsgGoodsInfo info) {
		Intent intent = new Intent(getContext(), ActDetailInfo.class);
		intent.putExtra("productid", info.getId());
		getContext().startActivity(intent);
	}
}
