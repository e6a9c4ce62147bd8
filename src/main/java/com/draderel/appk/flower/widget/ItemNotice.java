/*
 * Shows one notice as a list row with an optional image, title, summary and release time, and
 * opens ActNoticeDetail when the row's container is tapped. set must run before a tap, or noticeId
 * is still null when it is put in the intent. Title and summary are only overwritten when the new
 * values are non-empty, so a reused row keeps its previous text for empty fields.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.mobile.widget.MImageView;
import com.draderel.appk.flower.act.ActNoticeDetail;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MBTopic;

public class ItemNotice extends LinearLayout implements View.OnClickListener {

	private TextView tv_content, tv_title, tvTime;
	private MImageView mimgview;
	private LinearLayout all_lay;
	private String noticeId;

	public ItemNotice(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ItemNotice(Context context) {
		super(context);
		initView();
	}

	/**
	 * Both constructors call this. Inflating into this view makes the layout's views its children,
	 * so the findViewById lookups that follow can find them.
	 */
	public void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.item_notice, this);

		mimgview = (MImageView) findViewById(R.itemnotice.img);
		tv_content = (TextView) findViewById(R.itemnotice.comment);
		tv_title = (TextView) findViewById(R.itemnotice.title);
		tvTime = (TextView) findViewById(R.itemnotice.time);
		all_lay = (LinearLayout) findViewById(R.itemnotice.all_lay);
		all_lay.setOnClickListener(this);
	}

	public void set(MBTopic.MsgTopicInfo msgTopicInfo) {
		// An empty or null image path removes the image with GONE, so it takes no space in the
		// row.
		if (!TextUtils.isEmpty(msgTopicInfo.getImgPath())) {
			mimgview.setVisibility(View.VISIBLE);
			mimgview.setObj(msgTopicInfo.getImgPath());
			mimgview.setType(0);
			mimgview.clearMDrawable();
		} else {
			mimgview.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(msgTopicInfo.getTitle()))
			tv_title.setText(msgTopicInfo.getTitle());
		if (!TextUtils.isEmpty(msgTopicInfo.getSummary()))
			tv_content.setText(msgTopicInfo.getSummary());
		// The release time is set even when empty, unlike title and summary.
		tvTime.setText(msgTopicInfo.getReleaseTime());
		noticeId = msgTopicInfo.getId();

	}

	@Override
	public void onClick(View v) {
		// Only the all_lay container is registered, so it is the only view that leads here with an
		// action.
		switch (v.getId()) {
		case R.itemnotice.all_lay:
			jumpToActInfo();
			break;

		default:
			break;
		}
	}

	private void jumpToActInfo() {
		Intent intent = new Intent(getContext(), ActNoticeDetail.class);
		// The "noticeid" extra carries the id stored by the most recent set call.
		intent.putExtra("noticeid", noticeId);
		getContext().startActivity(intent);
	}
}
