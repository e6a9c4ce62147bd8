/*
 * Inflates the ad image layout and shows an image loaded from the URL that set passes to its image
 * view.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.mdx.mobile.widget.UILImageView;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

public class ItemShopDetail extends LinearLayout {
	private UILImageView imgbut;
	public ItemShopDetail(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ItemShopDetail(Context context) {
		super(context);
		initView(context);
	}

	public void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.item_index_ad_image,
				this);
		imgbut = (UILImageView) this.findViewById(R.id.image);
	}

	public void set(String imgurl) {
	
			// The URL string is handed straight to the image view, which does the loading.
			imgbut.setUrlObj(imgurl);
		
		
	}
}
