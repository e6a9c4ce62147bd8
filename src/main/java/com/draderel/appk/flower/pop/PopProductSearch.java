/*
 * Price-range filter popup for ActProductList, which the constructor requires by casting the
 * context to it. show measures the content and places it directly above the anchor view. Pressing
 * search hands the trimmed start and end price strings to the host's doSearch and does not close
 * the popup. Any dismissal, including a touch outside, unchecks the host's cbSearch so that toggle
 * tracks whether the filter is open.
 */
package com.draderel.appk.flower.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import com.mdx.mobile.dialogs.imple.CanShow;
import com.draderel.appk.flower.act.ActProductList;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

public class PopProductSearch implements CanShow,OnClickListener{

	private Context context;
	private View view;
	
	private View popview;
	private PopupWindow popwindow;
	
	private EditText etStartPrc;
	private EditText etEndPrc;
	private Button btnSearch;
	private ActProductList mact;
	/**
	 * Set by setType but not read anywhere else in this class.
	 */
	private int count;
	
	public PopProductSearch(Context context,View view) {
		this.context = context;
		mact = (ActProductList) context;
		this.view =view;
		popview = LayoutInflater.from(this.context).inflate(R.layout.pop_product_search, null);
		
		etStartPrc = (EditText) popview.findViewById(R.productlist.etStartPrc);
		etEndPrc = (EditText) popview.findViewById(R.productlist.etEndPrc);
		btnSearch = (Button) popview.findViewById(R.productlist.btnSearch);
		
		btnSearch.setOnClickListener(this);
		
		popwindow = new PopupWindow(popview, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		popwindow.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
		popwindow.setTouchable(true);
		// Unlike the photo popups, a touch outside closes this one, which then fires the dismiss
		// listener below.
		popwindow.setOutsideTouchable(true);
		popwindow.setFocusable(true);
		
		popwindow.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
				mact.cbSearch.setChecked(false);
			}
		});
	}
	
	@Override
	public void setType(int type) {
		count = type;
	}

	@Override
	public void show() {
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		// The content has not been laid out yet, so it is measured without limits here. Without
		// this, getMeasuredHeight would be 0 and the popup would start at the anchor's top instead
		// of ending there.
		popview.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);// 窗口高为包裹内容,按内容的高放在上方
		// Y is the anchor's screen top minus the popup height. For example, an anchor at y=900
		// with content 240 high gives y=660, so the popup's bottom edge meets the anchor. X
		// matches the anchor's left edge.
		popwindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1]-popview.getMeasuredHeight());
	}

	@Override
	public void hide() {
		popwindow.dismiss();
	}

	@Override
	public boolean isShow() {
		return popwindow.isShowing();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.productlist.btnSearch:
			String startPrc = etStartPrc.getText().toString().trim();
			// Both fields are passed as trimmed text, so an empty field arrives as an empty
			// string; any parsing is left to doSearch.
			String endPrc = etEndPrc.getText().toString().trim();
			mact.doSearch(startPrc,endPrc);
			break;
		}
	}

}
