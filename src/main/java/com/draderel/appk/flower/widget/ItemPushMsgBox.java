/*
 * A push-message list row that shows a message's title, content and push date and, when tapped,
 * opens the screen that the message's type points to. Each constructor inflates
 * item_pushmessagebox_list, caches the text views in mFinder, and makes the whole row its own
 * click listener in mBinder. setData stores the message that onClick reads, so it must run before
 * the row can be tapped.
 */
package com.draderel.appk.flower.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draderel.appk.flower.F;
import com.draderel.appk.flower.act.ActActivityInfo;
import com.draderel.appk.flower.act.ActDetailInfo;
import com.draderel.appk.flower.act.ActGroupBuy;
import com.draderel.appk.flower.act.ActNoticeDetail;
import com.draderel.appk.flower.act.ActSecondKill;
import com.draderel.appk.flower.act.OnLineCustomer;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEPushList;

@SuppressLint("NewApi")
public class ItemPushMsgBox extends LinearLayout implements View.OnClickListener {
	/**
	 * Field initializers run after the LinearLayout super constructor, so getContext() already
	 * returns the context passed in.
	 */
	private LayoutInflater inflater = LayoutInflater.from(getContext());
	private MEPushList.MsgPushInfo msgPushInfo;
	private TextView tv_msgtitle;
	private TextView tv_msgcontent;
	private TextView tv_msgtime;

	public ItemPushMsgBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflater.inflate(R.layout.item_pushmessagebox_list, this);
		mFinder();
		mBinder();
		mIniter();
	}

	private void mFinder() {
		tv_msgtitle = (TextView) findViewById(R.id.msg_title);
		tv_msgcontent = (TextView) findViewById(R.id.msg_content);
		tv_msgtime = (TextView) findViewById(R.id.msg_time);
	}

	private void mBinder() {
		setOnClickListener(this);
	}

	@SuppressLint("SimpleDateFormat")
	private void mIniter() {

	}

	public void setData(MEPushList.MsgPushInfo msgPushInfo) {
		this.msgPushInfo = msgPushInfo;
		tv_msgtitle.setText(msgPushInfo.getTitle());
		tv_msgcontent.setText(msgPushInfo.getContent());
		tv_msgtime.setText(msgPushInfo.getPushDate());
	}

	public ItemPushMsgBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater.inflate(R.layout.item_pushmessagebox_list, this);
		mFinder();
		mBinder();
		mIniter();
	}

	public ItemPushMsgBox(Context context) {
		super(context);
		inflater.inflate(R.layout.item_pushmessagebox_list, this);
		mFinder();
		mBinder();
		mIniter();
	}

	/**
	 * The type packs a category in the thousands and a sub-kind below them. For example, 2003
	 * gives j = 2 and i = 3 and opens ActSecondKill, while 1xxx types open ActDetailInfo with the
	 * value as "productid".
	 */
	@Override
	public void onClick(View v) {
		int i = msgPushInfo.getType() % 1000; // 推送的子类别
		int j = msgPushInfo.getType() / 1000; // 推送的大类
		// The Intent starts with no component, and only a matched branch sets one. Types such as
		// 2004 or 3002 match no branch and leave it empty.
		Intent intent = new Intent();
		if (j == 1)// 商品详情
		{
			intent.setClass(getContext(), ActDetailInfo.class);
			intent.putExtra("productid", msgPushInfo.getValue());
		} else if (j == 2)// 促销活动类型的推送
		{
			if (i == 1)// 打开活动详情
			{
				intent.setClass(getContext(), ActActivityInfo.class);
				intent.putExtra("activityId", msgPushInfo.getValue());
			} else if (i == 2)// 打开团购页面
			{
				intent.setClass(getContext(), ActGroupBuy.class);
			} else if (i == 3)// 打开秒杀页面
			{
				intent.setClass(getContext(), ActSecondKill.class);
			}

		} else if (j == 3)// 公告类型
		{
			if (i == 1)// 公告详情
			{
				// The notice screen gets a full "url" built by appending the value to
				// F.notificationUriPre, and also gets the bare value as "noticeid".
				intent.setClass(getContext(), ActNoticeDetail.class);
				intent.putExtra("url", F.notificationUriPre
						+ msgPushInfo.getValue());
				intent.putExtra("noticeid", msgPushInfo.getValue());
			}
		} else if (j == 4)// 联系客服
		{
			// Category 4 ignores the sub-kind and passes no extras.
			intent.setClass(getContext(), OnLineCustomer.class);
		}
		// 未知类别时没有目标页面,不跳转
		if (intent.getComponent() != null)
			getContext().startActivity(intent);
	}

}
