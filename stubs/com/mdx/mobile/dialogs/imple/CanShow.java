// Stand-in for the MDX app framework (com.mdx.mobile, not served anywhere): something that shows and hides.
package com.mdx.mobile.dialogs.imple;

public interface CanShow {
	void setType(int type);

	void show();

	void hide();

	boolean isShow();
}
