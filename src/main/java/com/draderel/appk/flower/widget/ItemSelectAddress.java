/*
 * Shows one saved delivery address as a list row and reports a tap on it to the address-picking
 * screen. setDefaultValue binds the address record and keeps it, and onClick hands that same
 * record to ActSelectAddress.sendcheckedaddress.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draderel.appk.flower.act.ActSelectAddress;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEOrderAddress;

public class ItemSelectAddress extends LinearLayout implements View.OnClickListener {
	private TextView mTextView_address, mTextView_name;
	private ImageView ivArrow;
	private ActSelectAddress act;
	private RelativeLayout rlItem;
	public ItemSelectAddress(Context context) {
		super(context);
		// The context must be ActSelectAddress, the receiver of clicks; another context fails this
		// cast.
		act = (ActSelectAddress) context;
		initView();
	}

	public ItemSelectAddress(Context context, AttributeSet attrs) {
		super(context, attrs);
		act = (ActSelectAddress) context;
		initView();
	}

	public void initView() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.item_selectaddress, this);
		mTextView_address = (TextView) view
				.findViewById(R.selectaddress.tv_address);
		mTextView_name = (TextView) view.findViewById(R.selectaddress.tv_name);
		rlItem = (RelativeLayout) findViewById(R.selectaddress.rlItem);
		ivArrow = (ImageView) findViewById(R.selectaddress.ivArrow);
		// Only the inner row layout takes clicks, not the whole widget.
		rlItem.setOnClickListener(this);

	}

	private MEOrderAddress.MsgOrderAddressInfo mvalue;

	public void setDefaultValue(MEOrderAddress.MsgOrderAddressInfo value) {
		mvalue = value;
		// The full address joins province, city, area and street with no separator; getTextAddress
		// returns this joined text.
		mTextView_address.setText(value.getProvince()
				.concat(value.getCity()).concat(value.getArea())
				.concat(value.getAddress()));
		mTextView_name.setText(value.getAcountName());
		// The arrow shows only when isDefault equals 1; otherwise it is removed from layout with
		// GONE.
		if (value.getIsDefault() == 1) {
			ivArrow.setVisibility(View.VISIBLE);
			
		} else {
			ivArrow.setVisibility(View.GONE);
		}
	}

	public MEOrderAddress.MsgOrderAddressInfo getAddress() {
		return mvalue;
	}

	public String getTextAddress() {
		return mTextView_address.getText().toString();
	}

	@Override
	public void onClick(View v) {
		// Before setDefaultValue runs, mvalue is null, and null is what gets passed.
		act.sendcheckedaddress(mvalue);
	}
}
