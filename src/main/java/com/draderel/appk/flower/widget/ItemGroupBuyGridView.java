/*
 * Shows one goods entry as a grid cell with its activity name and main image, filled in by
 * setItemValue. Tapping the cell's click area does the same thing for every entry. When
 * F.getmodelid("M060") is above 2 it opens ActGroupBuy; otherwise it sends code 70 to the
 * "AgFrame" handlers through Frame.HANDLES and then calls closeWidthOut on that name.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.mobile.Frame;
import com.mdx.mobile.widget.MImageView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.act.ActGroupBuy;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

public class ItemGroupBuyGridView extends RelativeLayout {
	private MImageView mImage;
	
	private TextView mTextView_name;
	private RelativeLayout click;
	public ItemGroupBuyGridView(Context context) {
		super(context);
		initView();
	}
	public ItemGroupBuyGridView(Context context, AttributeSet as) {
		super(context, as);
		initView();
	}
	public void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.item_homepagebuy, this);
		mTextView_name = (TextView) findViewById(R.itemhomepagebuy.tv_timelimit_a);
		mImage = (MImageView) findViewById(R.itemhomepagebuy.img_sortheat_a);
		mImage.setType(0);
		click = (RelativeLayout) findViewById(R.itemhomepagebuy.click);
		
	}

	public void setItemValue(MEGoodsList.MsgGoodsInfo goods) {
		
		mTextView_name.setText(goods.getActivityName());
		mImage.setObj(goods.getImgMain());
		mImage.clearMDrawable();
		// A new listener replaces the old one on every bind. It reads nothing from goods, so every
		// cell's tap does the same thing.
		click.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The model id for "M060" decides the route: 3 or more opens the group-buy screen,
				// and 2 or less goes through the frame handlers.
				if (F.getmodelid("M060") > 2) {
					Intent intent = new Intent(getContext(),ActGroupBuy.class);
					getContext().startActivity(intent);	
				}else {
					Frame.HANDLES.sentAll("AgFrame", 70, null);
					Frame.HANDLES.closeWidthOut("AgFrame");
				}
				
			}
		});
	}
}
