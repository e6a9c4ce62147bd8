// Stand-in for the MDX app framework (com.mdx.mobile, not served anywhere): a pull-to-refresh header.
package com.mdx.mobile.widget;

public interface PullView {
	/** type: 0 idle, 1 release to refresh, 2 pull to refresh, 3 refreshing, 4 too often */
	void setType(int type, int index);

	void setScroll(float scroll, int orientation, int value);

	/** time since the last refresh, in ms */
	void setTime(long during);
}
