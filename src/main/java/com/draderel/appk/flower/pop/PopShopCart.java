/*
 * A full-width bar pinned to the bottom of the shopping cart screen that shows the total and
 * offers checkout and delete. It must be built from ActShopcart, because both buttons forward to
 * that activity. setAllPrices updates the total while the bar is showing, and show/hide toggle it.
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
import android.widget.TextView;

import com.mdx.mobile.dialogs.imple.CanShow;
import com.draderel.appk.flower.act.ActShopcart;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

public class PopShopCart implements CanShow, OnClickListener {

	private Context context;
	private View view;

	private View popview;
	private PopupWindow popwindow;

	private Button btnCheckout,btnDel;
	private TextView tvPrice;

	private ActShopcart mact;

	public PopShopCart(Context context, View view) {
		this.context = context;
		// Throws ClassCastException unless the context is an ActShopcart.
		mact = (ActShopcart) context;
		this.view = view;
		popview = LayoutInflater.from(this.context).inflate(
				R.layout.pop_shopcart, null);

		btnCheckout = (Button) popview.findViewById(R.id.btnCheckout);
		tvPrice = (TextView) popview.findViewById(R.id.tvPrice);
		btnDel = (Button)popview.findViewById(R.id.btnDelsel);
		btnCheckout.setOnClickListener(this);
		btnDel.setOnClickListener(this);
		popwindow = new PopupWindow(popview, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		// Lets the popup work alongside the soft keyboard instead of being covered or ignored by
		// it.
		popwindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		popwindow.setBackgroundDrawable(new BitmapDrawable(context
				.getResources()));
		popwindow.setTouchable(true);
		// With outside touches off and focus off, the bar does not close on outside taps and
		// touches still reach the cart screen behind it.
		popwindow.setOutsideTouchable(false);
		popwindow.setFocusable(false);
	}

	public void setAllPrices(double price) {
		// The price is appended in Java's default double form, so 12.5 shows as "合计：￥12.5" and 30
		// shows as "合计：￥30.0".
		tvPrice.setText("合计：￥".concat("" + price));
	}

	@Override
	public void setType(int type) {
	}

	@Override
	public void show() {
		// The anchor view only supplies the window token. The bar sits at the screen's bottom
		// edge, stretched horizontally.
		popwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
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
		case R.id.btnCheckout:
			// Neither button hides the bar, so it stays up until the activity calls hide().
			mact.jumpToCheckOut();
			break;
		case R.id.btnDelsel:
			mact.delGoods();
			break;

		}
	}

}
