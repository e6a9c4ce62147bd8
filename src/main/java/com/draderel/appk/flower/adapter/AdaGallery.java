/*
 * Feeds a ViewPager one page per image URL in the given list. Each page is a freshly inflated
 * layout whose image view shows a loading placeholder and then loads from that page's URL. The
 * inflated view itself serves as the page key, so adding, matching and removing pages all work on
 * the same object.
 */
package com.draderel.appk.flower.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.widget.UILImageView;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

import java.util.List;

public class AdaGallery extends PagerAdapter {
	private List<String> imgList;
	private LayoutInflater inflater;

	public AdaGallery(Activity activity, List<String> ret) {
		super();
		// The list is kept by reference, not copied, so the caller's later changes alter the page
		// count.
		imgList = ret;
		inflater = activity.getLayoutInflater();
	}

	@Override
	public int getCount() {
		return imgList.size();
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This holds because instantiateItem returns the page view itself as the key.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = inflater.inflate(R.layout.item_gallery_img, null);
		UILImageView imageView = (UILImageView) view.findViewById(R.id.img);
		imageView.showImageOnLoading(R.drawable.bg_img_loading);
		// The URL is handed to the image view, which loads it; the placeholder set above shows
		// until then.
		imageView.setUrlObj(imgList.get(position));
		container.addView(view, 0);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The page title is the raw URL string for that position.
		return imgList.get(position);
	}

}
