/*
 * Category list item that inflates item_category into this layout. It exposes a setter for the
 * label text and one that loads an image URL into an MImageView.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.mobile.widget.MImageView;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

public class ItemCategory extends LinearLayout {
	private TextView mTextView;
	private MImageView mimg;

	public ItemCategory(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();

	}

	public ItemCategory(Context context) {
		super(context);
		initView();
	}

	/**
	 * Both constructors call this. inflate with a root returns that root, so the lookups search
	 * within this layout.
	 */
	public void initView() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View view = inflater.inflate(R.layout.item_category, this);
		mTextView = (TextView) view.findViewById(R.itemcate.tv);
		mimg = (MImageView) view.findViewById(R.itemcate.img);
	}

	public void setTextInfo(String info) {
		mTextView.setText(info);
	}
	public void setMImg(String url){
		// A null or empty url skips this block, leaving the image and its visibility as they were.
		if(url!=null&&!url.equals("")){
			mimg.setVisibility(View.VISIBLE);
			mimg.setObj(url);
			mimg.setType(3);
		}
	}
	
	
}
