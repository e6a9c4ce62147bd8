/*
 * Lets a user ask for a password-recovery email. The user types an account or email and the text
 * shown in a captcha image, and sendEmail checks both before handing them to dataLoad through the
 * code and email fields. The captcha image is fetched again, bypassing the icon cache, on every
 * resume and when the refresh button is pressed. disposeMessage shows a toast when the
 * MEUserLostPwd reply reports no error.
 */
package com.draderel.appk.flower.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.utils.AbDeviceUtil;
import com.mdx.mobile.widget.MImageView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

public class ActForgetPass extends MActivity implements View.OnClickListener {
	private HeaderCommonLayout head;

	private EditText etAccount;
	private EditText etCode;// 验证码

	private MImageView ivCode;

	private Button btnRefresh;
	private Button btSendEmail;

	/**
	 * Captcha text and trimmed account, stored by sendEmail for the request built in dataLoad.
	 */
	private String code;
	private String email;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_forget_pass);
		initView();
	}

	private void initView() {

		head = (HeaderCommonLayout) findViewById(R.forget.head);
		head.setBackAndTitle("忘记密码", this);

		etAccount = (EditText) findViewById(R.forget.etAccount);
		etCode = (EditText) findViewById(R.forget.etCode);
		ivCode = (MImageView) findViewById(R.forget.ivCode);

		btnRefresh = (Button) findViewById(R.forget.btnRefresh);
		btSendEmail = (Button) findViewById(R.forget.btSendEmail);

		btnRefresh.setOnClickListener(this);
		btSendEmail.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.forget.btnRefresh :
				refreshcode();
				break;
			case R.forget.btSendEmail :
				sendEmail();
				break;
		}
	}

	@Override
	public void dataLoad(int... i) {
		if (i == null) {// 触发了忘记密码按钮事件
			loadData(new Updateone("MEUserLostPwd", new String[][]{
					{"captcha", code}, {"email", email}}));
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.getMetod().equals("MEUserLostPwd")) {
			//邮件发送成功之后，
			if (son.getError() == 0) { 
				Toast.makeText(ActForgetPass.this, "邮件发送成功，请登录邮箱查看",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected void resume() {
		super.resume();
		// Runs on every return to the screen, so a fresh captcha image replaces any earlier one.
		refreshcode();
	}

	public void refreshcode() {
		// The image address is keyed by F.APKID joined to this device's id.
		String url = "/jcaptcha.do?deviceid=" + F.APKID
				+ AbDeviceUtil.getDeviceid(ActForgetPass.this);

		// 清除缓存，重新获取验证码图片
		Frame.IconCache.remove(url);
		Frame.IconCache.get(url);
		// The image is loaded without the CDN and without the cache, so each call fetches a new
		// captcha.
		ivCode.setUseCDN(false);
		ivCode.setObj("aaaa");
		ivCode.setObjWidthNoCache(url);
	}

	/** 发送找回密码邮件 */
	private void sendEmail() {
		String paramEmail = etAccount.getText().toString();
		code = etCode.getText().toString();
		// TextUtils.isEmpty rejects only null or zero-length text. An account made only of spaces
		// therefore passes and is trimmed to empty, while the captcha code is sent untrimmed.
		if (TextUtils.isEmpty(paramEmail)) {
			Toast.makeText(ActForgetPass.this, "请输入账号或者邮箱",
					Toast.LENGTH_SHORT).show();
			etAccount.requestFocus();
		} else if (TextUtils.isEmpty(code)) {
			Toast.makeText(ActForgetPass.this, "请输入验证码", Toast.LENGTH_SHORT)
					.show();
			etCode.requestFocus();
		} else {
			email = paramEmail.trim();
			dataLoad();
		}
	}

}
