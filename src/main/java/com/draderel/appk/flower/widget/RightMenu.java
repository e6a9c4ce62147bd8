/*
 * A menu view that inflates five buttons into itself and sends every tap to one click handler. The
 * category, activity and shopping-cart buttons start their own activity when F.getmodelid for
 * their key is above 2; otherwise they send a numeric code under "AgFrame" through Frame.HANDLES.
 * The other two buttons always send a code. Each handled tap then calls closeWidthOut for
 * "AgFrame".
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mdx.mobile.Frame;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.act.ActCategory;
import com.draderel.appk.flower.act.ActPreferential;
import com.draderel.appk.flower.act.ActShopcart;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

public class RightMenu extends LinearLayout implements View.OnClickListener
{
	/**
	 * Both constructors call initView, so the buttons are wired whether the view is built from XML
	 * or in code.
	 */
	public RightMenu(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}

	public RightMenu(Context context)
	{
		super(context);
		initView();
	}

	private Button btn_agframe;
	private Button btn_category;
	private Button btn_activity;
	private Button btn_shopcar;
	private Button btn_more;

	private void initView()
	{
		// Passing this as the root attaches the layout's children to this LinearLayout, so
		// findViewById on the result finds the buttons.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.rightmenuview, this);
		btn_agframe = (Button) view.findViewById(R.rightmenu.agframe);
		btn_category = (Button) view.findViewById(R.rightmenu.category);
		btn_activity = (Button) view.findViewById(R.rightmenu.activity);
		btn_shopcar = (Button) view.findViewById(R.rightmenu.shopcar);
		btn_more = (Button) view.findViewById(R.rightmenu.more);
		btn_agframe.setOnClickListener(RightMenu.this);
		btn_category.setOnClickListener(RightMenu.this);
		btn_activity.setOnClickListener(RightMenu.this);
		btn_shopcar.setOnClickListener(RightMenu.this);
		btn_more.setOnClickListener(RightMenu.this);
	}

	@Override
	public void onClick(View v)
	{
		// Assigned only in branches that start an activity; branches that only send a code leave
		// it null.
		Intent intent = null;
		switch (v.getId())
		{
		case R.rightmenu.agframe:
			Frame.HANDLES.sentAll("AgFrame", 20, null);
			Frame.HANDLES.closeWidthOut("AgFrame");
			break;
		case R.rightmenu.category:

			// For example, if getmodelid("M020") returns 3, ActCategory starts; if it returns 2,
			// code 30 is sent instead.
			if (F.getmodelid("M020") > 2)
			{

				intent = new Intent(getContext(), ActCategory.class);
				getContext().startActivity(intent);
			}
			else
			{
				Frame.HANDLES.sentAll("AgFrame", 30, null);
			}
			// Runs after either branch, so "AgFrame" is closed whether an activity was started or
			// a code was sent.
			Frame.HANDLES.closeWidthOut("AgFrame");
			break;
		case R.rightmenu.activity:
			if (F.getmodelid("M010") > 2)
			{
				intent = new Intent(getContext(), ActPreferential.class);
				getContext().startActivity(intent);
			}
			else
			{
				Frame.HANDLES.sentAll("AgFrame", 40, null);
			}
			Frame.HANDLES.closeWidthOut("AgFrame");
			break;
		case R.rightmenu.shopcar:
			if (F.getmodelid("M030") > 2)
			{

				intent = new Intent(getContext(), ActShopcart.class);
				getContext().startActivity(intent);
			}
			else
			{
				Frame.HANDLES.sentAll("AgFrame", 10, null);
			}
			Frame.HANDLES.closeWidthOut("AgFrame");
			break;
		case R.rightmenu.more:
			Frame.HANDLES.sentAll("AgFrame", 50, null);
			Frame.HANDLES.closeWidthOut("AgFrame");
			break;
		// A click from a view with any other id does nothing, and closeWidthOut is not called.
		default:
			break;
		}
	}
}
