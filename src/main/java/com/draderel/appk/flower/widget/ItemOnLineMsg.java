/*
 * Renders one online-advice chat message as either a received bubble or a sent bubble inside the
 * item_online_msg layout. initView inflates the layout into this view and caches its children, and
 * both constructors call it. set then reads a MBOnlineAdvice.MsgOnlineAdviceInfo and shows one of
 * the two bubbles based on its type string.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.mobile.widget.MImageView;
import com.draderel.appk.flower.F;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MBOnlineAdvice;

public class ItemOnLineMsg extends LinearLayout {
	/**
	 * Container of the received bubble; set toggles it against rlSend so that only one side is
	 * visible at a time.
	 */
	private RelativeLayout rlRcvd;
	private RelativeLayout rlSend;
	private MImageView ivRcvdHead;
	private MImageView ivSendHead;
	private MImageView ivRcvdImg;
	private MImageView ivSendImg;
	private TextView tvRcvdMsg;
	private TextView tvRcvdTime;
	private TextView tvSendMsg;
	private TextView tvSendTime;

	public ItemOnLineMsg(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ItemOnLineMsg(Context context) {
		super(context);
		initView(context);
	}

	public void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.item_online_msg, this);
		rlRcvd = (RelativeLayout) findViewById(R.id.rlRcvd);
		rlSend = (RelativeLayout) findViewById(R.id.rlSend);
		ivRcvdHead = (MImageView) findViewById(R.id.ivRcvdHead);
		ivSendHead = (MImageView) findViewById(R.id.ivSendHead);
		ivRcvdImg = (MImageView) findViewById(R.id.ivRcvdImg);
		ivSendImg = (MImageView) findViewById(R.id.ivSendImg);
		tvRcvdMsg = (TextView) findViewById(R.id.tvRcvdMsg);
		tvRcvdTime = (TextView) findViewById(R.id.tvRcvdTime);
		tvSendMsg = (TextView) findViewById(R.id.tvSendMsg);
		tvSendTime = (TextView) findViewById(R.id.tvSendTime);
	}

	/**
	 * Type "1" selects the received side and "0" the sent side; any other type leaves the view as
	 * it was. Within a side, text and image share one slot, and the image check runs second, so a
	 * message that carries both shows only the image.
	 */
	public void set(MBOnlineAdvice.MsgOnlineAdviceInfo msgOnlineAdviceInfo) {
		if (msgOnlineAdviceInfo.getType().equals("1")) {
			rlRcvd.setVisibility(View.VISIBLE);
			rlSend.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(msgOnlineAdviceInfo.getInfo())) {
				tvRcvdMsg.setText(msgOnlineAdviceInfo.getInfo());
				tvRcvdMsg.setVisibility(View.VISIBLE);
				ivRcvdImg.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(msgOnlineAdviceInfo.getImgString())) {
				tvRcvdMsg.setVisibility(View.GONE);
				ivRcvdImg.setVisibility(View.VISIBLE);
				ivRcvdImg.setObj(msgOnlineAdviceInfo.getImgString());
				ivRcvdImg.setType(0);
			}
			// The time is set whether the body turned out to be text or an image.
			tvRcvdTime.setText(msgOnlineAdviceInfo.getCreateTime());
		} else if (msgOnlineAdviceInfo.getType().equals("0")) {
			rlRcvd.setVisibility(View.GONE);
			rlSend.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(msgOnlineAdviceInfo.getInfo())) {
				tvSendMsg.setText(msgOnlineAdviceInfo.getInfo());
				ivSendImg.setVisibility(View.GONE);
				tvSendMsg.setVisibility(View.VISIBLE);
			}
			if (!TextUtils.isEmpty(msgOnlineAdviceInfo.getImgString())) {
				tvSendMsg.setVisibility(View.GONE);
				ivSendImg.setVisibility(View.VISIBLE);
				ivSendImg.setObj(msgOnlineAdviceInfo.getImgString());
				ivSendImg.setType(0);
			}
			tvSendTime.setText(msgOnlineAdviceInfo.getCreateTime());
			// Only the sent side gets a head image here, and it comes from F.headImg rather than
			// from the message.
			ivSendHead.setObj(F.headImg);
			ivSendHead.setType(0);
		}

	}
}
