/*
 * Clickable product thumbnail. `setItemValue` loads the item's main image and binds a tap that
 * opens `ActDetailInfo` for that product id. The tap then finishes the hosting screen, which is
 * cast to `ActDetailInfo`, so this view only works inside that activity.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mdx.mobile.widget.MImageView;
import com.draderel.appk.flower.act.ActDetailInfo;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

public class ItemproductbottomGV extends LinearLayout {

	public ItemproductbottomGV(Context context) {
		super(context);
		initView(context);
	}

	public ItemproductbottomGV(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private LinearLayout click;
	private MImageView mImage;

	public void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.item_detail_btm, this);
		// Both ids come from `R.itemdetail`.
		click = (LinearLayout) findViewById(R.itemdetail.click);
		mImage = (MImageView) findViewById(R.itemdetail.img_sortheat_a);
	}

	public void setItemValue(final MEGoodsList.MsgGoodsInfo info) {
		mImage.setObj(info.getImgMain());
		mImage.setType(0);
		mImage.clearMDrawable();
		// The id is copied into a final local so the listener keeps this call's product even if
		// the view is bound again.
		final String id = info.getId();
		click.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The new detail screen is started before the current one is finished, so the old
				// detail page is replaced rather than left underneath it.
				Intent intent = new Intent(getContext(),ActDetailInfo.class);
				intent.putExtra("productid", id);
				getContext().startActivity(intent);
				((ActDetailInfo)getContext()).finish();
			}
		});

	}
}
