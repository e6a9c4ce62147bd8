// Stand-in for the MDX app framework (com.mdx.mobile, not served anywhere): an image view with a
// placeholder shown while its url loads.
package com.mdx.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;

public class UILImageView extends MImageView {
	public UILImageView(Context context) {
		super(context);
	}

	public UILImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** the picture shown until the url's picture arrives */
	public void showImageOnLoading(int resId) {
		setImageResource(resId);
	}

	public void setUrlObj(String url) {
		setObj(url);
	}
}
