/*
 * Quantity stepper made of an `EditText` between a minus and a plus button. Every constructor
 * inflates the layout, then finds the views, then binds listeners; binding needs the found views,
 * so that order is required. Each valid change is pushed to the host through `((ActDetailInfo)
 * getContext()).setCount`, so the host must be that activity. The lower bound of 1 is kept by both
 * typing and the buttons. The upper bound from `setMaxNumber` is applied only by the plus button.
 */
package com.draderel.appk.flower.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.draderel.appk.flower.act.ActDetailInfo;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

@SuppressLint("NewApi")
public class MNumberPicker extends LinearLayout implements View.OnClickListener {

	private LayoutInflater inflater;

	/**
	 * 0 means no upper bound; `onClick` checks for a positive value before clamping.
	 */
	private int maxnumber = 0;

	public MNumberPicker(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.number_picker, this);
		mFinder();
		mBinder();
	}

	public MNumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.number_picker, this);
		mFinder();
		mBinder();
	}

	public MNumberPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.number_picker, this);
		mFinder();
		mBinder();
	}

	private EditText etNum;
	private Button btnDel, btnPlus;

	private void mFinder() {
		etNum = (EditText) findViewById(R.id.etNum);
		btnDel = (Button) findViewById(R.id.btnDel);
		btnPlus = (Button) findViewById(R.id.btnPlus);
	}

	private void mBinder() {
		btnDel.setOnClickListener(this);
		btnPlus.setOnClickListener(this);
		// On each non-blank edit the cursor moves to the end and the host receives the new count.
		etNum.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (!etNum.getText().toString().trim().equals("")) {
					etNum.setSelection(etNum.getText().toString().length());
					((ActDetailInfo) getContext()).setCount(getNumber());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String content = s.toString();
				int len = s.toString().length();
				// A lone "0" is replaced by "1". `setText` runs this watcher again with "1", which
				// then reports 1 to the host. Longer values such as "05" are not touched;
				// `getNumber` reads that as 5.
				if (len == 1 && content.equals("0")) {
					s.clear();
					etNum.setText("1");
				}
				if (len > 0) {
					etNum.setSelection(etNum.getText().toString().length());
				}

				if (!content.equals("")) {
				}
			}
		});
	}

	public int getNumber() {
		// Returns 1 for null, empty or blank text; otherwise it returns the trimmed text parsed as
		// an integer.
		return (etNum.getText() != null && etNum.getText().toString().trim().length() > 0) ? Integer.valueOf(etNum.getText().toString().trim()) : 1;
	}

	public void setMaxNumber(int number) {
		maxnumber = number;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Minus: "3" becomes "2". "1" or less, or empty text, becomes "1".
		case R.id.btnDel:
			if (etNum.getText() != null && etNum.getText().toString().trim().length() > 0) {
				if (Integer.valueOf(etNum.getText().toString().trim()) > 1) {
					etNum.setText(String.valueOf(Integer.valueOf(etNum.getText().toString().trim()) - 1));
				} else {
					etNum.setText("1");
				}

			} else {
				etNum.setText("1");
			}
			((ActDetailInfo) getContext()).setCount(getNumber());
			break;
		// Plus with max 5: "4" becomes "5", while "5" stays "5" with a toast. A typed "9" is also
		// reset to "5", because the check is >=. Empty text becomes "1".
		case R.id.btnPlus:
			if (etNum.getText() != null && etNum.getText().toString().trim().length() > 0) {
				if (maxnumber > 0) {
					if (Integer.valueOf(etNum.getText().toString().trim()) >= maxnumber) {
						etNum.setText(maxnumber + "");
						Toast.makeText(getContext(), "已达到库存最大值", Toast.LENGTH_SHORT).show();
					} else {
						etNum.setText(String.valueOf(Integer.valueOf(etNum.getText().toString().trim()) + 1));
					}
				} else {
					etNum.setText(String.valueOf(Integer.valueOf(etNum.getText().toString().trim()) + 1));
				}
			} else {
				etNum.setText("1");
			}
			((ActDetailInfo) getContext()).setCount(getNumber());
			break;
		}
	}

}
