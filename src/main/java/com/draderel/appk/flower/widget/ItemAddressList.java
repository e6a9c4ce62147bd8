/*
 * Shows one delivery address as a tappable row: the constructors inflate the address_item layout
 * and look up its views, and set must then be called to bind a MsgOrderAddressInfo. set fills the
 * name, joins province, city, area and street into one line, and shows ivArrow only for the
 * default address. Tapping the row opens ActAddressManager with the bound address passed as the
 * "editAddress" extra.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draderel.appk.flower.act.ActAddressManager;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEOrderAddress;

public class ItemAddressList extends LinearLayout implements View.OnClickListener {

	private RelativeLayout rlItem;
	private TextView tvName;
	private TextView tvAddress;
	private ImageView ivArrow;
	/**
	 * Holds the address from the latest set call; it is null until set runs, and onClick sends
	 * whatever it holds at that moment.
	 */
	private MEOrderAddress.MsgOrderAddressInfo addressInfo;

	public ItemAddressList(Context context, AttributeSet attrs) {
		super(context, attrs);
		initview(context);

	}

	public ItemAddressList(Context context) {
		super(context);
		initview(context);
	}

	public void initview(Context context) {
		LayoutInflater inflate = LayoutInflater.from(context);
		inflate.inflate(R.layout.address_item, this);

		tvName = (TextView) findViewById(R.id.tvName);
		tvAddress = (TextView) findViewById(R.id.tvAddress);
		rlItem = (RelativeLayout) findViewById(R.id.rlItem);
		ivArrow = (ImageView) findViewById(R.id.ivArrow);

		rlItem.setOnClickListener(this);
	}

	public void set(MEOrderAddress.MsgOrderAddressInfo addressInfo) {
		this.addressInfo = addressInfo;
		tvName.setText(addressInfo.getAcountName());
		// The four parts are joined with no separator, so a province "A", city "B", area "C" and
		// street "D" display as "ABCD".
		tvAddress.setText(addressInfo.getProvince() + addressInfo.getCity()
				+ addressInfo.getArea() + addressInfo.getAddress());
		// Only a getIsDefault value of 1 shows the arrow; every other value hides it with GONE, so
		// it takes no space in the layout.
		if (addressInfo.getIsDefault() == 1) {
			ivArrow.setVisibility(View.VISIBLE);
		} else {
			ivArrow.setVisibility(View.GONE);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rlItem:
			Intent intent = new Intent(getContext(), ActAddressManager.class);
			intent.putExtra("editAddress", addressInfo);
			getContext().startActivity(intent);
			break;
		}
	}
}
