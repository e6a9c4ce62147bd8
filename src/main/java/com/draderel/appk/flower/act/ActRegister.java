/*
 * Runs the account registration screen. doSubmit checks the username, email and password fields in
 * a fixed order, MD5-hashes the password, and calls dataLoad({1}), which sends "MEUserRegister". A
 * reply with status 2 only shows a wait message. Any other status stores the returned id, verify
 * value and head image in F, persists the login, closes ActLogin, routes by the "jumptype" and
 * "agframe" extras, and sends the push setting with dataLoad({0}). Either way the screen then
 * finishes.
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
import android.widget.Toast;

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

import java.util.regex.Pattern;

public class ActRegister extends MActivity implements View.OnClickListener{
	private EditText etUsername;
	private EditText etPassword;
	private EditText etPassword_chk;
	private EditText etMail;
	private HeaderCommonLayout head;
	private MEUserInfo.MsgUserInfo.Builder userinfo;
	/**
	 * 1 when the "xc_push" preference is true or was never set, since the default is true;
	 * otherwise 0. It is sent as the "access" parameter.
	 */
	private int access=0;
	private MImageView img;
	private Button btnRefresh;
	private Button bt_Register;
	/**
	 * Optional intent extras; when null, no routing happens after registration.
	 */
	private String jumptype;
    private String agframe;
	@Override
	protected void create(Bundle savedInstanceState) {
		jumptype=getIntent().getStringExtra("jumptype");
		agframe=getIntent().getStringExtra("agframe");
		setContentView(R.layout.act_register);
		initView();
		SharedPreferences sp=getSharedPreferences("xc_push", Context.MODE_PRIVATE);
		if (sp.getBoolean("xc_push",true)) {
			access=1;
		}
	}
	public void initView(){
		head=(HeaderCommonLayout)findViewById(R.register.head);
		head.setBackAndTitle(getResources().getString(R.string.register_title), this);	
		etUsername=(EditText)findViewById(R.register.etUsername);
		etMail=(EditText)findViewById(R.register.etMail);
		etPassword_chk=(EditText)findViewById(R.register.etPassword_check);
		etPassword=(EditText)findViewById(R.register.etPassword);		
		img=(MImageView)findViewById(R.register.tv_code);
		btnRefresh=(Button)findViewById(R.register.btnRefresh);
		bt_Register=(Button)findViewById(R.register.bt_Register);
		btnRefresh.setOnClickListener(this);
		bt_Register.setOnClickListener(this);
	}

	@Override
	public void dataLoad(int[] Tag) {
		// Tag must hold at least one element. Tag[0] 1 sends the registration and 0 sends the push
		// setting, whose deviceToken is APKID joined with DEVICEID.
		if (Tag[0]==1) {
			loadData(
					new Updateone("MEUserRegister",new String[][]{},userinfo));
		}else if (Tag[0]==0) {
			loadData(
					new Updateone("MBPushAccesss",new String[][]{{"accountId",F.USER_ID},{"deviceToken",F.APKID+F.DEVICEID},{"access",""+access}}));
		}

	}
	@Override
	public void disposeMessage(Son son) throws Exception {
		// Only registration replies that carry a build are handled; the push-setting reply is
		// ignored.
		if (son.build!=null) {
			if (son.getMetod().equals("MEUserRegister")) {
				MEUserInfo.MsgUserInfo.Builder b=(MEUserInfo.MsgUserInfo.Builder) son.build;
				if (b!=null) {
					// Status 2 shows a wait message and stores nothing in F.
					if (b.getStatus()==2) {
						Toast.makeText(ActRegister.this, "请等待审核", Toast.LENGTH_SHORT).show();
					}else {
						F.USER_ID=b.getId();
						F.VERIFY=b.getVerify();
						F.headImg=b.getHeadImg();
						F.setLoginData(this);
						Toast.makeText(ActRegister.this, "注册成功", Toast.LENGTH_SHORT).show();
						Frame.HANDLES.close("ActLogin");
						F.setPushSwitch(this);
						// Each jumptype value either opens a follow-up screen or notifies an open
						// screen through Frame.HANDLES; an unknown value does nothing.
						if (jumptype!=null) {
							if (jumptype.equals("ActMyHomeInfo")) {
								Intent intent = new Intent(ActRegister.this,ActMyHomeInfo.class);
								startActivity(intent);
							}else if (jumptype.equals("OnLineCustomerInfo")) {
								Intent intent = new Intent(ActRegister.this,OnLineCustomerInfo.class);
								startActivity(intent);
							}else if (jumptype.equals("ActShopcart")) {
								Intent intent = new Intent(ActRegister.this,ActShopcart.class);
								startActivity(intent);
							}else if (jumptype.equals("collect")) {
								Frame.HANDLES.sentAll("ActDetailInfo", 100, null);
							}else if (jumptype.equals("errorCode")) {
								Intent intent = new Intent(ActRegister.this,AgFrame.class);
								startActivity(intent);
							}else if (jumptype.equals("mustlogin")) {
								Frame.HANDLES.sentAll("ActMyHomeInfo", 100, null);
								Frame.HANDLES.sentAll("ActShopcart", 0, null);
							}							
						}
						if (agframe!=null) {
			                if (agframe.equals("AgFrame")) {
			                	Frame.HANDLES.sentAll(agframe, 86, null);
							}}
						// Sent after F.USER_ID is set, so the push request carries the new account
						// id.
						dataLoad(new int[]{0});
						}
						// Runs for both status branches, so the screen closes even while the
						// account awaits review.
						finish();
				}
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.register.bt_Register:
			doSubmit();
			break;
		case R.register.btnRefresh:
			refreshcode();
			break;

		default:
			break;
		}
	}
	public void refreshcode(){
		// The captcha address is keyed by APKID plus the device id, and the cached entry is
		// removed before loading so a new image is fetched.
		String obj = "/jcaptcha.do?deviceid="+F.APKID+AbDeviceUtil.getDeviceid(this);
		Frame.IconCache.remove(obj);
		Frame.IconCache.get(obj);
		img.setUseCDN(false);
		img.setObj("aaaa");
		img.setObjWidthNoCache(obj);
	}
	/**
	 * Stops at the first failing check with a toast. The username must be non-empty, free of the
	 * symbols inputName lists, 5 to 16 characters, and without ASCII or full-width spaces. The
	 * email must match isEmail and be single-byte. The password must be at least 6 characters,
	 * single-byte, without spaces, and equal to the confirmation. Only the username is not
	 * trimmed.
	 */
	public void doSubmit() {
		String name = etUsername.getText().toString();
		String str_mail = etMail.getText().toString().trim();
		String str_chk = etPassword_chk.getText().toString().trim();
		String str_pw = etPassword.getText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			Toast.makeText(ActRegister.this,
					getResources().getString(R.string.error_name),
					Toast.LENGTH_SHORT).show();
		}else if(!inputName(name)){
			Toast.makeText(ActRegister.this,
					getResources().getString(R.string.error_name_a),
					Toast.LENGTH_SHORT).show();
		} else if (name.length() < 5 || name.length() > 16) {
			Toast.makeText(ActRegister.this,
					getResources().getString(R.string.register_name_length),
					Toast.LENGTH_SHORT).show();
			etUsername.requestFocus();
		}else if(name.indexOf(" ")>-1||name.indexOf("　")>-1){
			Toast.makeText(ActRegister.this,
					"用户名不能含有空格",
					Toast.LENGTH_SHORT).show();	
				etUsername.requestFocus();
		}else if (TextUtils.isEmpty(str_mail)) {
			Toast.makeText(ActRegister.this,
					getResources().getString(R.string.error_email),
					Toast.LENGTH_SHORT).show();
		} else if (!isEmail(str_mail)||!isNotChinese(str_mail)) {
			Toast.makeText(ActRegister.this,
					getResources().getString(R.string.error_email_a),
					Toast.LENGTH_SHORT).show();
		} else if (str_pw.length() < 6) {
			Toast.makeText(ActRegister.this,
					getResources().getString(R.string.error_password_a),
					Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(str_pw)) {
			Toast.makeText(ActRegister.this,
					getResources().getString(R.string.error_password),
					Toast.LENGTH_SHORT).show();
		} else if(!isNotChinese(str_pw)){
			Toast.makeText(ActRegister.this,
					"密码中不能含有中文",
					Toast.LENGTH_SHORT).show();
			etPassword.requestFocus();
		}else if(str_pw.indexOf(" ")>-1||str_pw.indexOf("　")>-1){
			Toast.makeText(ActRegister.this,
					"密码中不能含有空格",
					Toast.LENGTH_SHORT).show();
			etPassword.requestFocus();
		}else if (!str_chk.equals(str_pw)) {
			Toast.makeText(ActRegister.this,
					"两次输入密码不一致", Toast.LENGTH_SHORT).show();
				etPassword_chk.requestFocus();
		} else {
				String pwd = "";
				try {
					// If hashing throws, pwd stays "" and that empty value is sent as the
					// password.
					pwd = Md5.md5(str_pw);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				userinfo = MEUserInfo.MsgUserInfo.newBuilder();
				userinfo.setAccount(name);
				userinfo.setEmail(str_mail);
				userinfo.setPassword(pwd);
				dataLoad(new int[]{1});
		}

}
	public static boolean isEmail(String email) {                  
	    if (TextUtils.isEmpty(email))                               
	        return false;                                                   
	    else                                                                
	        return email.matches("^(\\w|\\.|-|\\+)+@(\\w|-)+(\\.(\\w|-)+)+$");
	} 
	  /**
	   * True only for a non-empty run of ASCII letters and digits.
	   */
	  public static boolean isUsername(String str) {                  
		    if (TextUtils.isEmpty(str))                               
		        return false;                                                   
		    else                                                                
		        return str.matches("[a-zA-Z0-9]+");
		} 
	  /**
	   * True when none of the listed ASCII or full-width punctuation appears; underscore and ASCII
	   * hyphen are not listed, so "user_01" passes and "user@01" fails.
	   */
	  public static boolean inputName(String str) {
		  boolean flag=false;
	        String regex = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
	        flag=!Pattern.compile(regex).matcher(str).find();
	        return flag;
	 }
	  // true when every character encodes to a single byte
	  private boolean isNotChinese(String str){
		  boolean flag;
		  // Uses the platform default charset, UTF-8 on Android: "abc" is 3 characters and 3 bytes
		  // and passes, while a Chinese character is 1 character and 3 bytes and fails.
		  flag=(str.length()>=str.getBytes().length);
		  return flag;  	  
	  }
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag=false;
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			if (F.USER_ID.equals("")) {
				finish();
			}else {
				Frame.HANDLES.close("ActLogin");
				finish();
			}
			flag=true;
		}
		
		return flag;
	}


}
