/*
 * Pages through a list of image addresses from the intent extras in a view pager. It opens at a
 * 1-based start position and keeps a "current/total" label in step with the selected page.
 */
package com.draderel.appk.flower.act;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.log.MLog;
import com.draderel.appk.flower.adapter.AdaGallery;
import com.draderel.appk.flower.widget.gallery.HackyViewPager;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

import java.util.ArrayList;

// 图片浏览页面，传递过来两个参数，imgShow 图片列表，postion 是点击的那张图片
public class ActGallery extends MActivity {

	private HackyViewPager mViewPager;
	private ArrayList<String> imgList;
	private AdaGallery madapter;
	private TextView tvNum;
	/**
	 * 1-based index of the image to open; 0 means no position was given, and the first image
	 * shows.
	 */
	private int postion = 0;

	@Override
	protected void create(Bundle savedInstanceState) {
		setId("ActGallery");
		setContentView(R.layout.act_gallery);

		Bundle bundle = getIntent().getExtras();
		
		if(bundle !=null){
			imgList = (ArrayList<String>) bundle.getSerializable("imgShow");
		}
		if (bundle != null && bundle.getInt("postion", 0)!=0) {
			postion=bundle.getInt("postion");
		}
		// Any exception while building the view is only logged, leaving the screen partly set up.
		try {

		initView();

		//初始化选中的图片，以及设置总共的图片数量
		if (imgList != null && !imgList.isEmpty()) {
			madapter = new AdaGallery(this, imgList);//把所有的图片放到适配器中去
			mViewPager.setAdapter(madapter);
			//选中的第几张图片，adapter添加一下就行
			if(postion ==0){
				tvNum.setText("1/" + imgList.size());//里面有多少张
			}else if(postion>0){
				// A positive postion p selects page p-1: 3 with 5 images opens index 2 and shows
				// "3/5". A negative value matches neither branch and leaves the label unset.
				mViewPager.setCurrentItem(postion-1);
				tvNum.setText(postion+"/" + imgList.size());//里面有多少张
			}
			
		}
		} catch (Exception e) {
			MLog.p(e);
		}
		
	}

	// 初始化View
	private void initView() {
		tvNum = (TextView) findViewById(R.id.tvNum);
		mViewPager = (HackyViewPager) findViewById(R.id.pager);

		// 监听当前选中图片
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// position is 0-based, hence the +1.
				tvNum.setText((position + 1) + "/" + imgList.size());
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

	}
}
