/*
 * Shows the login screen and signs the user in, either by account, password and captcha or through
 * Sina Weibo or QQ authorization. A login button click is validated in doSubmit and sent by
 * dataLoad as an MEUserLogin request; a third-party success fills userinfo and sends
 * MEUserRegister instead. disposeMessage treats both replies alike: it stores the user in F,
 * reports the push setting, routes by the jumptype extra and finishes. Back key handling depends
 * on jumptype as well, with the static ExitHelp flag giving a press-twice-to-exit rule when login
 * is mandatory.
 */
package com.draderel.appk.flower.act;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.FrontiaUser;
import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaAuthorizationListener;
import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.utils.AbDeviceUtil;
import com.mdx.mobile.utils.verify.Md5;
import com.mdx.mobile.widget.MImageView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEUserInfo;

import java.util.Timer;
import java.util.TimerTask;

public class ActLogin extends MActivity implements View.OnClickListener {
	private EditText etUsername, etPassword, etCode;
	private TextView tv_forget;
	private Button bt_login;
	/**
	 * jumptype and agframe come from the launching intent's "jumptype" and "FromId" extras; either
	 * may be null and both steer the header, back handling and post-login routing.
	 */
	private String jumptype, agframe;
	private HeaderCommonLayout head;
	private FrontiaAuthorization mAuthorization;
	private Button btnRefresh;
	private MImageView img;
	/**
	 * Holds the third-party profile between the authorization callback and the MEUserRegister
	 * request that sends it.
	 */
	private MEUserInfo.MsgUserInfo.Builder userinfo;
	private LinearLayout llSina;
	private LinearLayout llQQ;
	/**
	 * Push access flag sent as "0" or "1" in the MBPushAccesss request.
	 */
	private int access=0;

	@Override
	protected void create(Bundle savedInstanceState) {
		setId("ActLogin");
		setContentView(R.layout.act_login);
		jumptype = getIntent().getStringExtra("jumptype");
		agframe = getIntent().getStringExtra("FromId");
		
		mAuthorization = Frontia.getAuthorization();
		initView();
		SharedPreferences sp = getSharedPreferences("xc_push", Context.MODE_PRIVATE);
		// A missing preference counts as enabled, so access becomes 1 unless "xc_push" was saved
		// as false.
		boolean flag = sp.getBoolean("xc_push",true);
		if(flag){
			access=1;
		}
	}

	public void initView() {
		head = (HeaderCommonLayout) findViewById(R.login.head);
		// When jumptype is empty the header is left unconfigured; "mustlogin" gets a title with no
		// Cancel button, any other value gets Cancel, and the register link appears only when
		// F.registerflag is not "false".
		if (!TextUtils.isEmpty(jumptype))
			if (jumptype.equals("mustlogin")) {
				if (F.registerflag.equals("false")) {
					head.showTitle(getResources().getString(R.string.login_title),
							this);
				} else {
					head.showTitleAndRight(getResources().getString(R.string.login_title),
							getResources().getString(R.string.register),
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									jumpToRegister();
								}
							}, this);
				}
			} else {
				if (F.registerflag.equals("false")) {
					head.showBackButtonAndTitle(
							getResources().getString(R.string.Cancel),
							false,
							getResources().getString(R.string.login_title), this);
				} else {
					head.showAllWithRightFunctionText(
							getResources().getString(R.string.Cancel),
							false,
							getResources().getString(R.string.login_title),
							getResources().getString(R.string.register),
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									jumpToRegister();
								}
							}, this);
				}
			}
		etUsername = (EditText) findViewById(R.login.etUsername);
		etPassword = (EditText) findViewById(R.login.etPassword);
		etCode = (EditText) findViewById(R.login.etCode);
		img = (MImageView) findViewById(R.login.img_code);
		bt_login = (Button) findViewById(R.login.bt_login);
		btnRefresh = (Button) findViewById(R.login.btnRefresh);
		// The captcha URL is keyed by the app id plus the device id, so the server can match the
		// typed code to this device.
		String imgUrl = "/jcaptcha.do?deviceid=" + F.APKID
				+ AbDeviceUtil.getDeviceid(this);
		// Dropping the cached entry keeps a previously shown captcha image from being reused.
		Frame.IconCache.remove(imgUrl);
		Frame.IconCache.get(imgUrl);
		img.setUseCDN(false);
		img.setObjWidthNoCache("aaaa");
		img.setObjWidthNoCache(imgUrl);

		llSina = (LinearLayout) findViewById(R.login.llSina);
		llQQ = (LinearLayout) findViewById(R.login.llQQ);
		bt_login.setOnClickListener(this);
		btnRefresh.setOnClickListener(this);
		llSina.setOnClickListener(this);
		llQQ.setOnClickListener(this);

		tv_forget = (TextView) findViewById(R.id.tv_forget);
		tv_forget.setOnClickListener(this);

	}

	/**
	 * what selects the request: null sends the account login, 0 registers the third-party profile
	 * in userinfo, 1 reports the push access flag; any other value sends nothing.
	 */
	@Override
	public void dataLoad(int[] what) {
		if (null == what) {
			String pws=etPassword.getText().toString();
			try{
				pws=Md5.md5(etPassword.getText().toString());
			}catch(Exception ex){
				ex.printStackTrace();
			}
			
			// The password is sent as its MD5 digest, with the captcha text sent as typed.
			loadData(new Updateone("MEUserLogin",
					new String[][] { { "account",
							etUsername.getText().toString() },
							{"password",pws},
							{ "captcha", etCode.getText().toString() } }));
		} else if (what[0] == 0) {
			loadData(new Updateone("MEUserRegister",
					new String[][] {}, userinfo));
		}else if(what[0]==1)
		{
			loadData(new Updateone("MBPushAccesss",
					new String[][] { { "accountId", F.USER_ID },
							{"deviceToken",F.APKID+F.DEVICEID},
							{ "access", access+""} }));
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// Only login and register replies are handled here, and both take the same path; the inner
		// if has no braces and belongs to this condition.
		if (son.getMetod().equals("MEUserLogin") || son.getMetod().equals("MEUserRegister"))
			if(son.getBuild() != null) {
				MEUserInfo.MsgUserInfo.Builder Infoget = (MEUserInfo.MsgUserInfo.Builder) son.build;
				if (Infoget != null) {
					// Status 2 keeps the user on this screen with a wait-for-review message; any
					// other status is a successful login.
					if (Infoget.getStatus() != 2) {
						F.USER_ID = Infoget.getId();
						F.VERIFY = Infoget.getVerify();
						F.headImg = Infoget.getHeadImg();
						F.setLoginData(this);
						F.setPushSwitch(this);
						Toast.makeText(ActLogin.this, "登录成功", Toast.LENGTH_SHORT)
								.show();
						// Reports the push flag now that F.USER_ID is set; its reply is not one of
						// the methods handled above, so it triggers nothing further.
						dataLoad(new int[]{1});
						// jumptype picks where to go next: three values open a screen, "collect"
						// and "mustlogin" message already open screens instead, and unknown values
						// just fall through to finish.
						if (jumptype != null) {
							if (jumptype.equals("ActMyHomeInfo")) {
								Intent intent = new Intent(this,
										ActMyHomeInfo.class);
								startActivity(intent);
							} else if (jumptype.equals("OnLineCustomerInfo")) {
								Intent intent = new Intent(this,
										OnLineCustomerInfo.class);
								startActivity(intent);
							} else if (jumptype.equals("ActShopcart")) {
								Intent intent = new Intent(this,
										ActShopcart.class);
								startActivity(intent);
							} else if (jumptype.equals("collect")) {
								Frame.HANDLES.sentAll("ActDetailInfo", 100, null);
							} else if (jumptype.equals("errorCode")) {
								Intent intent = new Intent(this,
										AgFrame.class);
								startActivity(intent);
							}else if(jumptype.equals("mustlogin")){
								Frame.HANDLES.sentAll("ActMyHomeInfo", 100, null);
								Frame.HANDLES.sentAll("ActShopcart", 0, null);
							}
						}
						// The AgFrame handler is told with code 86, the same code backtowhere
						// sends when leaving without logging in.
						if (agframe != null && agframe.equals("AgFrame")) {
							Frame.HANDLES.sentAll(agframe, 86, null);
						}
						finish();
					} else {
						Toast.makeText(ActLogin.this, "请等待审核",
								Toast.LENGTH_SHORT).show();
					}
				}
			}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_forget:
			Intent intent = new Intent(this, ActForgetPass.class);
			startActivity(intent);
			break;
		case R.login.btnRefresh:
			refreshcode();
			break;
		case R.login.bt_login:
			doSubmit();
			break;
		case R.login.llSina:
			startSinaWeiboLogin();
			break;
		case R.login.llQQ:
			startQQZone();
			break;
		default:
			break;
		}
	}

	public void refreshcode() {
		String imgUrl = "/jcaptcha.do?deviceid=" + F.APKID
				+ AbDeviceUtil.getDeviceid(this);
		Frame.IconCache.remove(imgUrl);
		Frame.IconCache.get(imgUrl);
		img.setUseCDN(false);
		img.setObj("aaaa");
		img.setObjWidthNoCache(imgUrl);
	}

	/**
	 * Each resume requests a fresh captcha, so returning from the forgot-password or register
	 * screens never shows an already used code.
	 */
	@Override
	protected void resume() {
		super.resume();
		refreshcode();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean back = false;
		// Only the back key is consumed; returning true stops the default back handling, other
		// keys return false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!TextUtils.isEmpty(jumptype)
					&& jumptype.equals("mustlogin")) {
				close();
			} else {
				this.backtowhere();
			}
			back = true;
		}
		return back;
	}

	/**
	 * Both branches finish; the only difference is the code 86 message sent when the caller was
	 * AgFrame.
	 */
	public void backtowhere() {
		if (agframe != null) {
			if (agframe.equals("AgFrame")) {
				Frame.HANDLES.sentAll(agframe, 86, null);
			}
			finish();
		} else {
			finish();
		}
	}

	/**
	 * A first back press sets the shared flag and starts a 2000 ms timer that clears it; a second
	 * press inside that window calls F.close, and a later one starts the cycle again.
	 */
	public void close() {
		if (!ExitHelp.getExit()) {
			ExitHelp.setExit(true);
			final Timer timer = new Timer();
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					ExitHelp.setExit(false);
					// Cancelling inside the task ends the timer's background thread after its
					// single run.
					timer.cancel();// 结束计时线程
				}
			};
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			timer.schedule(task, 2000);
		} else {
			F.close();
		}
	}

	/**
	 * Static so the flag survives between presses and is shared by every instance of this screen.
	 */
	public static class ExitHelp {
		public static Boolean isExit = false;

		public static void setExit(boolean Exit) {
			isExit = Exit;
		}

		public static boolean getExit() {
			return isExit;
		}
	}

	/**
	 * Checks run in order and stop at the first failure: empty name, a name containing an ASCII or
	 * full-width space (so "a b" is rejected and focus returns to the name field), empty password,
	 * then empty captcha.
	 */
	private void doSubmit() {
		String name = etUsername.getText().toString();
		String pwd = etPassword.getText().toString();
		String code = etCode.getText().toString();
		if (TextUtils.isEmpty(name)) {
			Toast.makeText(ActLogin.this,
					getResources().getString(R.string.error_name),
					Toast.LENGTH_SHORT).show();
		} else if (name.indexOf(" ") > -1 || name.indexOf("　") > -1) {
			Toast.makeText(ActLogin.this, "用户名不能含有空格",
					Toast.LENGTH_SHORT).show();
			etUsername.requestFocus();
		} else if (TextUtils.isEmpty(pwd)) {
			Toast.makeText(ActLogin.this,
					getResources().getString(R.string.error_password),
					Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(code)) {
			Toast.makeText(ActLogin.this,
					getResources().getString(R.string.error_checkcode),
					Toast.LENGTH_SHORT).show();
		} else {
			dataLoad();
		}
	}

	/**
	 * Passes jumptype and the caller on under the keys "jumptype" and "agframe" so the register
	 * screen can route the same way.
	 */
	private void jumpToRegister() {
		Intent intent = new Intent(ActLogin.this, ActRegister.class);
		intent.putExtra("jumptype", jumptype);
		intent.putExtra("agframe", agframe);
		startActivity(intent);
	}

	/**
	 * On success the Weibo name, id and access token are packed with open type "sina" and
	 * registered through dataLoad with 0; the reply is handled as a normal login.
	 */
	private void startSinaWeiboLogin() {
		mAuthorization.authorize(this, FrontiaAuthorization.MediaType.SINAWEIBO
				.toString(), new FrontiaAuthorizationListener.AuthorizationListener() {
			@Override
			public void onSuccess(FrontiaUser result) {
				userinfo = MEUserInfo.MsgUserInfo.newBuilder();
				userinfo.setNickName(result.getName());
				userinfo.setOpenId(result.getId());
				userinfo.setOpenType("sina");
				userinfo.setAccessToken(result.getAccessToken());
				dataLoad(new int[] { 0 });
			}

			@Override
			public void onFailure(int errCode, String errMsg) {
				// Failure shows the SDK's error code and message; cancelling does nothing.
				Toast.makeText(
						ActLogin.this,
						errCode + " | " + errMsg, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancel() {
			}
		});
	}

	/**
	 * Same flow as the Weibo login but with open type "qq", and a failure shows a fixed message
	 * instead of the SDK error.
	 */
	private void startQQZone() {
		mAuthorization.authorize(this, FrontiaAuthorization.MediaType.QZONE
				.toString(), new FrontiaAuthorizationListener.AuthorizationListener() {
			@Override
			public void onSuccess(FrontiaUser user) {
				userinfo = MEUserInfo.MsgUserInfo.newBuilder();
				userinfo.setNickName(user.getName());
				userinfo.setOpenId(user.getId());
				userinfo.setOpenType("qq");
				userinfo.setAccessToken(user.getAccessToken());
				dataLoad(new int[] { 0 });
			}

			@Override
			public void onFailure(int errCode, String errMsg) {
				Toast.makeText(ActLogin.this, "授权失败",
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancel() {
			}
		});
	}

}
