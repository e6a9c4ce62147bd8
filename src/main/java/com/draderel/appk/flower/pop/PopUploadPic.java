/*
 * A bottom popup on the OnLineCustomer screen that offers to take a photo, pick a local picture,
 * or cancel. The constructor inflates the layout, wires all three buttons to onClick and builds
 * the window; show() places it at the bottom centre. The photo and local choices go to the host
 * activity, and only cancel closes the popup itself.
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
import android.widget.PopupWindow;

import com.mdx.mobile.dialogs.imple.CanShow;
import com.draderel.appk.flower.act.OnLineCustomer;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

public class PopUploadPic implements CanShow, OnClickListener {

	private Context context;
	private View view;

	private View popview;
	private PopupWindow popwindow;

	private Button mPai, mBendi, mCancle;

	private OnLineCustomer mact;

	public PopUploadPic(Context context, View view) {
		this.context = context;
		// ClassCastException here unless the context is an OnLineCustomer.
		mact = (OnLineCustomer) context;
		this.view = view;
		popview = LayoutInflater.from(this.context).inflate(
				R.layout.pop_update_phone, null);

		mPai = (Button) popview.findViewById(R.popupdate.btn_paizhao);
		mBendi = (Button) popview.findViewById(R.popupdate.btn_bendi);
		mCancle = (Button) popview.findViewById(R.popupdate.btn_cancel);

		mPai.setOnClickListener(this);
		mBendi.setOnClickListener(this);
		mCancle.setOnClickListener(this);

		popwindow = new PopupWindow(popview, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		popwindow.setBackgroundDrawable(new BitmapDrawable(context
				.getResources()));
		popwindow.setTouchable(true);
		popwindow.setOutsideTouchable(false);
		// Being focusable lets the popup take key events, so the back key can close it, while
		// outside taps do not close it because outside touch is off.
		popwindow.setFocusable(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The popup stays open after this call and the next one, and the host decides whether to
		// call hide().
		case R.popupdate.btn_paizhao:// 照相
			if (mact != null) {
				mact.onPaiZhao();
			}
			break;
		case R.popupdate.btn_bendi:// 本地
			if (mact != null) {
				mact.onBengDi();
			}
			break;
		case R.popupdate.btn_cancel:
			// Cancel is the only button that dismisses the popup itself.
			hide();
			break;
		default:
			break;
		}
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
	public void setType(int type) {

	}

	@Override
	public void show() {
		// Centred horizontally at the bottom of the anchor's window, with no offset.
		popwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
}
