/*
 * Shows one advertising image from a MEFocus entry, loads its URL and stores the entry. A tap on
 * the click view sends the user by the entry's reference type: to the activity detail, the product
 * detail, or the notice detail. A disabled notice shows an expiry dialog instead. set must run
 * before the first tap, because jump reads the stored entry.
 */
package com.draderel.appk.flower.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mdx.mobile.widget.UILImageView;
import com.draderel.appk.flower.act.ActActivityInfo;
import com.draderel.appk.flower.act.ActDetailInfo;
import com.draderel.appk.flower.act.ActNoticeDetail;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEFocus;

public class ItemIndexAdImage extends LinearLayout implements View.OnClickListener{
	private UILImageView imgbut;
	private View clickview;
	private int mType;
	private String mId;
	private MEFocus.MsgFocusInfo image;
	/**
	 * This one Intent is reused on every tap. setClass replaces its target, and putExtra
	 * overwrites an extra only when the name is the same.
	 */
	private Intent intent = new Intent();
	public ItemIndexAdImage(Context context, AttributeSet as) {
		super(context, as);
		initView(context);
	}

	public ItemIndexAdImage(Context context) {
		super(context);
		initView(context);
	}
	public void initView(Context context){
		LayoutInflater.from(context).inflate ( R.layout.item_index_ad_image, this );
		imgbut = (UILImageView)findViewById(R.id.image);
		clickview = findViewById(R.id.click);
		clickview.setOnClickListener(this);
	}
	public void set(MEFocus.MsgFocusInfo image){
		this.image = image;
		setImage(image.getImg(), image.getId());
		mType = image.getRefType();
		mId = image.getRefId();
	}
	/**
	 * 后台发过来的广告是一个图片:此方法是图片的加载
	 * @param url
	 */
	public void setImage(String url,String refId) {
		imgbut.setUrlObj(url);
		// The view's tag holds the reference id, so getTag returns it.
		setTag(refId);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Only the click view registers this listener, so this is the only id that can arrive
			// here.
			case R.id.click:
				jump();
			break;
		}
	}
	private void jump(){
		//广告的跳转
		switch (image.getRefType()) {
			case 0://活动
				intent.setClass(getContext(), ActActivityInfo.class);
				intent.putExtra("activityId", image.getRefId());
				getContext().startActivity(intent);
				break;

			case 1://商品
				intent.setClass(getContext(), ActDetailInfo.class);
				intent.putExtra("productid", image.getRefId());
				getContext().startActivity(intent);
				break;
			case 2://公告
				// A notice opens only when getRefIsEnable is positive. The dialog's button handler
				// is empty, so pressing it just closes the dialog.
				if (image.getRefIsEnable() > 0) {
					jumpToActInfo(image.getRefId());
				} else {
					new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("当前链接内容已失效").setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
						}
					}).create().show();

				}
				break;
			default:
				break;
		}
	}
	private void jumpToActInfo(String noticeid)
	{
		// A fresh Intent is used here, separate from the shared field, so this path carries only
		// the notice id.
		Intent intent = new Intent(getContext(), ActNoticeDetail.class);
		intent.putExtra("noticeid", noticeid);
		getContext().startActivity(intent);
	}
}
