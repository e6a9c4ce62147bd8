// Stand-in for the MDX app framework (com.mdx.mobile, not served anywhere): the frame that shows
// the current tab's window in MActivityGroup.
package com.mdx.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AMLayout extends FrameLayout {
	public AMLayout(Context context) {
		super(context);
	}

	public AMLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
