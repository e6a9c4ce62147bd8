/*
 * Shows one topic tile with a name, a secondary line, and a background image or colour, all taken
 * from a `MsgTopicTypeInfo`. `setItemValue` stores the link's type, id and enabled flag in fields.
 * The click listener reads those fields at tap time and starts one of four activities. For type 3
 * a non-positive enabled flag shows a notice dialog instead of navigating, and any type outside
 * 0–3 does nothing on tap.
 */
package com.draderel.appk.flower.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.mobile.widget.UILImageView;
import com.draderel.appk.flower.act.ActActivityInfo;
import com.draderel.appk.flower.act.ActDetailInfo;
import com.draderel.appk.flower.act.ActNoticeDetail;
import com.draderel.appk.flower.act.ActProductList;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.METopicType;

//类型（0商品列表页，1商品详情页，2活动详情页，3资讯详情页）
public class ItemTopicGridView extends LinearLayout {

	public ItemTopicGridView(Context context) {
		super(context);
		initView();
	}

	public ItemTopicGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private TextView mTextView_name, mTextView_desc;
	private RelativeLayout click;
	/**
	 * `typeIsEnable` is only checked when `type` is 3.
	 */
	private int type,typeIsEnable;//类型（0商品列表页，1商品详情页，2活动详情页，3资讯详情页）
	private String typeid;

	public void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.item_topictype, this);
		click = (RelativeLayout) findViewById(R.id.click);
		mTextView_name = (TextView) findViewById(R.id.tvAct1Name);
		mTextView_desc = (TextView) findViewById(R.id.tvAct1Desc);
		mImage = (UILImageView) findViewById(R.id.img_sortheat_a);
	}

	private UILImageView mImage;

	public void setItemValue(METopicType.MsgTopicTypeInfo info) {
		this.type = info.getRefType();
		this.typeid = info.getRefId();
		this.typeIsEnable = info.getRefIsEnable();
		mTextView_name.setText(info.getName());
		// An empty colour string keeps the current text colour. A non-empty one must be a format
		// `Color.parseColor` accepts, or it throws `IllegalArgumentException`.
		if (!info.getNameColor().equals("")) {
			mTextView_name.setTextColor(Color.parseColor(info.getNameColor()));
		}
		mTextView_desc.setText(info.getAssist());
		if (!info.getAssistColor().equals("")) {
			mTextView_desc.setTextColor(Color.parseColor(info.getAssistColor()));
		}
		// A background image takes precedence over a background colour. When both are empty, the
		// image view is left unchanged.
		if (!info.getBgImg().equals("")) {
			mImage.setUseCDN(true);
			mImage.setUrlObj(info.getBgImg());
		}else if (!info.getBgColor().equals("")) {
			mImage.setBackgroundColor(Color.parseColor(info.getBgColor()));
		} 
		
		// The handler reads `type`, `typeid` and `typeIsEnable` when tapped, not when bound, so
		// the values from the latest `setItemValue` call apply.
		click.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				switch (type) {
				case 0:
					intent.setClass(getContext(), ActProductList.class);//跳转到产品列表页的集合
					intent.putExtra("dataid", typeid);
					// The title passed is the name text currently displayed on the tile.
					intent.putExtra("title", mTextView_name.getText());
					getContext().startActivity(intent);
					break;
				case 1:
					intent.setClass(getContext(), ActDetailInfo.class);//跳转到商品详情
					intent.putExtra("productid", typeid);
					getContext().startActivity(intent);
					break;
				case 2:
					intent.setClass(getContext(), ActActivityInfo.class);//跳转到活动详情
					intent.putExtra("activityId", typeid);
					getContext().startActivity(intent);
					
					break;
				case 3:
					// Only a positive flag opens the notice. Zero or negative shows an alert whose
					// confirm button just closes it.
					if(typeIsEnable > 0){
						intent.setClass(getContext(), ActNoticeDetail.class);//跳转到资讯详情
						intent.putExtra("noticeid", typeid);
						getContext().startActivity(intent);
					}else{
						new AlertDialog.Builder(getContext())
						.setTitle("提示").setMessage("当前链接内容已失效").setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						}).create().show();
					}
					break;
				}

			}
		});
	}
}
