/*
 * Builds the More screen from module rows, fixed entries such as share, cache and push records, a
 * push toggle kept in SharedPreferences, and a logout row. codes, rows and screens are parallel
 * arrays: index i pairs a module code with its row and the activity that row opens, so all three
 * must keep the same length and order. resume shows the logout row only while USER_ID is
 * non-empty. loginOut clears the session and notifies AgFrame.
 */
package com.draderel.appk.flower.act;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.pop.LoginOutDialog;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

/**
 * 更多
 */
public class ActOptions extends MActivity implements View.OnClickListener {
	// 不在前三个标签里的模块：模块id、行、界面
	private String[] codes = { "M040", "M050", "M0b0", "M010", "M020", "M030", "M080", "M090", "M0a0", "M060", "M070" };
	private int[] rows = { R.options.rela_mine1, R.options.rela_store1, R.options.notice, R.options.rlactivity, R.options.rlcategory, R.options.rlshopping,
			R.options.rela_onlinecustomer, R.options.rela_feedback, R.options.rela_aboutus, R.options.rlGroupBuy, R.options.rlSecondKill };
	private Class<?>[] screens = { ActMyHomeInfo.class, ActStoreList.class, ActNotice.class, ActPreferential.class, ActCategory.class, ActShopcart.class,
			OnLineCustomerInfo.class, ActFeedBack.class, ActAboutUs.class, ActGroupBuy.class, ActSecondKill.class };
	private View rela_loginout;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_options);
		HeaderCommonLayout head = (HeaderCommonLayout) findViewById(R.options.head);
		head.setCenterTitle(F.fixedmodelnames[1]);
		for (int i = 0; i < codes.length; i++) {
			// A module id above 2 shows the row and titles it with modelnames[id]. Otherwise the
			// row is hidden but still gets the listener.
			int id = F.getmodelid(codes[i]);
			TextView row = (TextView) findViewById(rows[i]);
			row.setVisibility(id > 2 ? View.VISIBLE : View.GONE);
			row.setOnClickListener(this);
			if (id > 2) row.setText(F.modelnames[id]);
		}
		findViewById(R.options.rl_introduce).setOnClickListener(this);
		findViewById(R.options.rl_pushrecord).setOnClickListener(this);
		findViewById(R.options.rela_share).setOnClickListener(this);
		findViewById(R.options.rela_clearcache).setOnClickListener(this);
		rela_loginout = findViewById(R.options.rela_loginout);
		rela_loginout.setOnClickListener(this);
		((TextView) findViewById(R.options.version)).setText("当前版本：" + F.CodeVersionName);
		CheckBox chk_action = (CheckBox) findViewById(R.options.chk_action);
		// Push defaults to on when nothing is stored. Each change is committed synchronously
		// before F.setPushSwitch is called.
		chk_action.setChecked(getSharedPreferences(F.SP_PUSH_TAG, 0).getBoolean(F.SP_PUSH_TAG, true));
		chk_action.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				SharedPreferences.Editor edit = getSharedPreferences(F.SP_PUSH_TAG, 0).edit();
				edit.putBoolean(F.SP_PUSH_TAG, isChecked);
				edit.commit();
				F.setPushSwitch(ActOptions.this);
			}
		});
	}

	@Override
	protected void resume() {
		// This runs on every return to the screen, so the logout row reflects a login or logout
		// done elsewhere.
		rela_loginout.setVisibility(F.USER_ID.length() > 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.options.rl_introduce:
			intent.setClass(this, ActIntroduceList.class);
			break;
		case R.options.rl_pushrecord:
			intent.setClass(this, ActPushMessageBox.class);
			break;
		case R.options.rela_share:
			intent.setClass(this, ActShareApp.class);
			break;
		case R.options.rela_clearcache:
			intent.setClass(this, ActClearCache.class);
			break;
		// Logout opens a dialog and returns before startActivity, since the intent has no target.
		case R.options.rela_loginout:
			new LoginOutDialog(this, R.style.RDialog).show();
			return;
		case R.options.rela_mine1:
			// With an empty USER_ID this row opens login with jumptype "ActMyHomeInfo". Otherwise
			// it falls through to default and opens its screen like any module row.
			if (F.USER_ID.length() == 0) {
				intent.setClass(this, ActLogin.class);
				intent.putExtra("jumptype", "ActMyHomeInfo");
				break;
			}
			// 已登录时同其它模块
		default:
			// Finds the clicked row's index in rows and opens the screen at that index.
			for (int i = 0; i < rows.length; i++) {
				if (rows[i] == v.getId()) intent.setClass(this, screens[i]);
			}
		}
		startActivity(intent);
	}

	/** 退出登录 */
	public void loginOut() {
		F.USER_ID = "";
		F.VERIFY = "";
		F.headImg = "";
		F.setLoginData(this);
		rela_loginout.setVisibility(View.GONE);
		// Sends message 86 with no payload to handlers registered as AgFrame.
		Frame.HANDLES.sentAll("AgFrame", 86, null);
		// When loginflag is "true", the login screen opens at once with jumptype "mustlogin".
		if (F.loginflag.equals("true")) {
			Intent intent = new Intent(this, ActLogin.class);
			intent.putExtra("jumptype", "mustlogin");
			startActivity(intent);
		}
	}
}
