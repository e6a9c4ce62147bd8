/*
 * A small popup that shows a login error message next to an anchor view. The constructor builds
 * the window once, setPopInfo changes its text, and show/hide/isShow from CanShow drive its
 * visibility.
 */
package com.draderel.appk.flower.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mdx.mobile.dialogs.imple.CanShow;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

public class PopLoginError implements CanShow{

	private Context context;
	private View view;
	
	private View popview;
	private PopupWindow popwindow;
	
	private TextView minfo;
	
	public PopLoginError(Context context,View view) {
		this.context = context;
		this.view =view;
		// Inflating with a null root means the XML root's layout params are dropped, so the window
		// size comes only from the WRAP_CONTENT values below.
		popview = LayoutInflater.from(this.context).inflate(R.layout.pop_loginerr, null);
		popwindow = new PopupWindow(popview, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// A background drawable is what lets outside touches and the back key dismiss the popup on
		// older Android versions.
		popwindow.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
		popwindow.setTouchable(true);
		popwindow.setOutsideTouchable(true);
		popwindow.setFocusable(true);
		
		minfo = (TextView) popview.findViewById(R.poplogin.tv_info);
	}
	
	public void setPopInfo(String msg) {
		// A null message keeps whatever text was set before.
		if (msg!=null) {
			minfo.setText(msg);
		}
	}
	
	@Override
	public void setType(int type) {
	}

	@Override
	public void show() {
		// Drops below the anchor, shifted 20 px right and 40 px up from its bottom-left corner.
		popwindow.showAsDropDown(view, 20, -40);
	}

	@Override
	public void hide() {
		popwindow.dismiss();
	}

	@Override
	public boolean isShow() {
		return popwindow.isShowing();
	}
}
