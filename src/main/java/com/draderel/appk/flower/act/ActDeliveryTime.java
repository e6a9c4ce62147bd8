/*
 * Lets the user pick a delivery date and a time slot, then sends both to "ActSettlement". The date
 * picker starts at today, and each change rewrites the bracketed date text. The button toggles a
 * drop-down list of five time-slot strings; choosing one puts it on the button and closes the
 * list. Confirm joins the date text and the button text, sends the result with code 101 through
 * Frame.HANDLES.sentAll, and finishes.
 */
package com.draderel.appk.flower.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.draderel.appk.flower.adapter.AdaMyDeliveryTime;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 配送时间界面
 * 
 */
public class ActDeliveryTime extends MActivity implements View.OnClickListener, DatePicker.OnDateChangedListener, AdapterView.OnItemClickListener {
	/**
	 * Positions in this list match the pop-up rows, so onItemClick can index it directly.
	 */
	private List<String> mList = new ArrayList<String>();
	private Button mButton, mButton_confrim;
	private TextView mTextView_date;
	private HeaderCommonLayout head;
	private ListView mListView;
	private PopupWindow popWindow;
	private View popView;
	private AdaMyDeliveryTime myDeliveryTimeAda;
	private DatePicker mDatePicker;
	private Calendar c;

	@Override
	protected void create(final Bundle b) {
		setContentView(R.layout.act_deliverytime);
		initView();
	}

	public void initView() {
		// initView appends to mList, so calling it a second time would show each slot twice.
		mList.add(getResources().getString(R.string.deliverytime_time));
		mList.add(getResources().getString(R.string.deliverytime_time_a));
		mList.add(getResources().getString(R.string.deliverytime_time_b));
		mList.add(getResources().getString(R.string.deliverytime_time_c));
		mList.add(getResources().getString(R.string.deliverytime_time_d));

		head = (HeaderCommonLayout) findViewById(R.deliverytime.head);
		head.setBackAndTitle(getResources().getString(R.string.deliverytime_title), this);

		mButton_confrim = (Button) findViewById(R.deliverytime.btn_confrim);
		mTextView_date = (TextView) findViewById(R.deliverytime.tv_date);
		mDatePicker = (DatePicker) findViewById(R.deliverytime.datepick);

		// The view is inflated once here, and showPopWindow later wraps this same view in the
		// PopupWindow.
		popView = LayoutInflater.from(this).inflate(R.layout.pop_deliverytime, null);
		mListView = (ListView) popView.findViewById(R.popdeliverytime.lv_time);

		mButton = (Button) findViewById(R.deliverytime.button);

		myDeliveryTimeAda = new AdaMyDeliveryTime(this, mList);
		mListView.setAdapter(myDeliveryTimeAda);

		mButton.setOnClickListener(this);
		mButton_confrim.setOnClickListener(this);
		mListView.setOnItemClickListener(this);

		// 以下是系统日期时间
		c = Calendar.getInstance();
		// Calendar.MONTH is zero-based, matching what DatePicker.init takes. The text below adds
		// 1, so a month value of 2 is shown as 3.
		mDatePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), this);
		mTextView_date.setText("[" + c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH) + "]");
	}

	private void showPopWindow(View v) {
		if (popWindow == null) {
			// The PopupWindow is created on first show, so it takes the button's width at that
			// moment and keeps it afterwards.
			popWindow = new PopupWindow(popView, mButton.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
			popWindow.setOutsideTouchable(true);
			popWindow.setFocusable(true);
		}
		// The same call shows a hidden list or hides a shown one, and onItemClick relies on this
		// to close the list after a choice.
		if (popWindow.isShowing()) {
			popWindow.dismiss();
		} else {
			popWindow.showAsDropDown(v);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.deliverytime.button:
			showPopWindow(mButton);
			break;

		case R.deliverytime.btn_confrim:
			try{
					// The bracketed date is followed directly by the slot text, with no separator
					// between them.
					String date = mTextView_date.getText().toString()+mButton.getText().toString();
					// If sending throws, the exception is swallowed and finish is skipped, so the
					// screen stays open.
					Frame.HANDLES.sentAll("ActSettlement", 101, date);
					finish();
			}catch(Exception e){
			}
			
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		mButton.setText(mList.get(position));
		showPopWindow(mButton);
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear is zero-based, so 1 is added for display, matching the text set in initView.
		mTextView_date.setText("[" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth + "]");
	}
}
