/*
 * Shows one shop as a list row with picture, name, phone, address and range, and opens the shop
 * detail screen on tap. set stores the shop record. onClick puts that record in the static
 * F.shopinfo field before starting ActStoreDetail with an intent that carries no extras.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.mobile.widget.MImageView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.act.ActStoreDetail;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MBShop;

public class ItemStoreList extends LinearLayout implements View.OnClickListener {
	private TextView tvName, tvPhone, tvAddress, tvdis;
	private MBShop.MsgShopInfo info;
	private RelativeLayout rlItem;
	private MImageView img;
	public ItemStoreList(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ItemStoreList(Context context) {
		super(context);
		initView();
	}

	public void initView() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.item_storelist, this);
		img = (MImageView) view.findViewById(R.item_stroeList.img);
		tvName = (TextView) view.findViewById(R.item_stroeList.name);
		tvPhone = (TextView) findViewById(R.item_stroeList.phone);
		tvAddress = (TextView) view.findViewById(R.item_stroeList.address);
		tvdis = (TextView) view.findViewById(R.item_stroeList.dis);
		rlItem = (RelativeLayout) view.findViewById(R.id.rlItem);
		img.setType(0);
		rlItem.setOnClickListener(this);

	}

	public void set(MBShop.MsgShopInfo info) {
		this.info = info;
		// The first picture is used when any exist; otherwise an empty string is passed.
		// clearMDrawable then drops any drawable left from an earlier set call.
		img.setObj(info.getPicsCount() > 0 ? info.getPics(0) : "");
		img.clearMDrawable();
		tvName.setText(info.getName());
		tvPhone.setText(info.getPhone());
		tvAddress.setText(info.getAddress());
		// The range value is shown as given, with no formatting.
		tvdis.setText(info.getRange());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rlItem:
			// A tap before set has been called does nothing.
			if(info!=null){
				// The shop travels through shared static state, not through the intent.
				F.shopinfo=info;
				Intent intent=new Intent(getContext(),ActStoreDetail.class);
				getContext().startActivity(intent);
			}
			break;

		default:
			break;
		}

	}
}
