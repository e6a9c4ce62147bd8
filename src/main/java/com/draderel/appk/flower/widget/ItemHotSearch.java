/*
 * Shows one hot-search keyword. The layout is inflated into this view, set writes the keyword
 * text, and setbackgroung swaps the keyword view's background.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

public class ItemHotSearch extends LinearLayout{
	private TextView tvKeyWord;
	public ItemHotSearch(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ItemHotSearch(Context context) {
		super(context);
		initView(context);
	}
	public void initView(Context context){
		LayoutInflater.from(context).inflate ( R.layout.act_hot_search, this );
		tvKeyWord = (TextView)findViewById(R.id.tvKeyWord);
	}
	public void set(String keyword){
		tvKeyWord.setText(keyword);
	}
	/**
	 * Takes a drawable resource id. Android's setBackgroundResource removes the background when it
	 * is given 0.
	 */
	public void setbackgroung(int backgroung){
		tvKeyWord.setBackgroundResource(backgroung);
	}
}
