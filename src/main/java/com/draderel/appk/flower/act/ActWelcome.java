/*
 * Requests carousel images on create and turns the reply into ViewPager pages: one MImageView per
 * image, plus a final page whose click opens AgFrame. A missing or empty reply skips the pages and
 * opens AgFrame at once. The adapter serves the prebuilt views list directly, so each page is a
 * single view instance that is added and removed as the pager scrolls.
 */
package com.draderel.appk.flower.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.widget.MImageView;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MPCarouselImgs;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页：轮播图，最后一页进入首页
 */
public class ActWelcome extends MActivity {
	private ViewPager viewpager;
	private List<View> views = new ArrayList<View>();

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_welcome);
		viewpager = (ViewPager) findViewById(R.welcome.viewpager);
		LoadShow = false;
		dataLoad(null);
	}

	@Override
	public void dataLoad(int[] ids) {
		// Asks for MPCarouselImgs with no parameters; the reply is handled in disposeMessage.
		loadData(new Updateone("MPCarouselImgs", new String[0][]));
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		MPCarouselImgs.MsgCarouseImgs.Builder build = (MPCarouselImgs.MsgCarouseImgs.Builder) son.getBuild();
		if (build == null || build.getListList().size() == 0) {
			toFrame();
			return;
		}
		for (MPCarouselImgs.MsgCarouseImgInfo info : build.getListList()) {
			MImageView img = new MImageView(this);
			img.setObj(info.getImg());
			views.add(img);
		}
		View last = LayoutInflater.from(this).inflate(R.layout.welcomelastview, null);
		last.findViewById(R.welcome.llayout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toFrame();
			}
		});
		views.add(last);
		viewpager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return views.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object obj) {
				// The pages are the views themselves, so an identity comparison is enough.
				return view == obj;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(views.get(position));
				return views.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object obj) {
				container.removeView((View) obj);
			}
		});
	}

	private void toFrame() {
		// finish removes the welcome screen, so Back from AgFrame does not return to it.
		startActivity(new Intent(this, AgFrame.class));
		finish();
	}
}
