/*
 * Shows and edits the signed-in user's profile form. On create, when F.USER_ID and F.VERIFY are
 * both non-empty, it requests the profile with dataLoad(0), and disposeMessage fills the fields
 * from the "MEUserInfo" reply and keeps it in userinfoS. The header's save button checks the
 * fields, builds userinfo and sends it as "MEUserRegister" with dataLoad(1). A picked head image
 * arriving as disposeMsg command 10 is sent the same way, with the other fields copied from
 * userinfoS. A three-level wheel picker over F.ADDRESSBUILD fills the area text, and a date picker
 * fills the birthday.
 */
package com.draderel.appk.flower.act;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.czxc.top.zgjyzs.jsonclass.Address;
import com.google.protobuf.ByteString;
import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.widget.MImageView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.pop.PopUpdataPhoto;
import com.draderel.appk.flower.widget.ArrayWheelAdapter;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.draderel.appk.flower.widget.OnWheelChangedListener;
import com.draderel.appk.flower.widget.WheelView;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEUserInfo;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ActMyBaseInfo extends MActivity implements View.OnClickListener {
	private HeaderCommonLayout header;
	private EditText musercode, mnick, mbirthday, memail, mqq, mmobile;
	private TextView marea;
	private MImageView mimg;
	private RadioGroup mgender_group;
	private RadioButton man, woman;
	/**
	 * Starts as "1", the code of the man button, and changes only in the radio group listener; the
	 * save button sends this value, not the loaded usersex.
	 */
	private String mgender = "1";
	/**
	 * Copies of the fields from the last "MEUserInfo" reply; they start empty and are assigned
	 * only in disposeMessage.
	 */
	private String usercode = "", usernike = "", usersex = "", userbirthday = "", userarea = "", useremail = "",
			userqq = "", usermobile = "";
	private RelativeLayout mlay;
	private PopUpdataPhoto pop;
	private String imgpath;
	private RelativeLayout updata_rela;
	/**
	 * userinfo is the outgoing request and is rebuilt before each dataLoad(1); userinfoS is the
	 * last profile received, from a load or a save reply, and supplies the unchanged fields when
	 * only the head image is uploaded.
	 */
	private MEUserInfo.MsgUserInfo.Builder userinfo;
	private MEUserInfo.MsgUserInfo.Builder userinfoS;
	private LinearLayout llWheel;
	private Button btnCancel, btnSure;
	private WheelView wvProv, wvCity, wvArea;
	private ScrollView scrollview;

	/**
	 * Current positions of the three wheels, used as indexes into provinces, cities and areas; the
	 * wheel listeners and showWheelData write them, and setAddress and the set*Data methods read
	 * them.
	 */
	private int proInt = 0, cityInt = 0, areaInt = 0;
	private List<Address.Msg_Address> provinces, cities, areas;
	@Override
	protected void create(Bundle savedInstanceState) {
		setId("ActMyBaseInfo");
		setContentView(R.layout.act_mybaseinfo);
		initView();
		// Without both an id and a verify value nothing is requested, so the form stays empty and
		// userinfoS stays null.
		if (F.USER_ID != null && !F.USER_ID.equals("") && F.VERIFY != null && !F.VERIFY.equals("")) {
			F.setLogin(F.USER_ID, F.VERIFY);
			dataLoad(new int[] { 0 });
		}

		// Runs after initView because it uses the wheel views looked up there.
		showWheelData();
	}

	public void initView() {

		header = (HeaderCommonLayout) findViewById(R.baseinfo.head);
		header.showAllWithRightFunctionText("", true, getResources().getString(R.string.baseinfo),
				getResources().getString(R.string.save), new Button.OnClickListener() {
					public void onClick(View v) {
						// A new builder on each press, so fields set by an earlier head-image
						// request or a failed check are not sent again.
						userinfo = MEUserInfo.MsgUserInfo.newBuilder();
						userinfo.setId(F.USER_ID);
						userinfo.setVerify(F.VERIFY);
						// An empty nickname passes, but one to three characters after trimming is
						// refused with a toast and the focus moves to the field.
						if (!TextUtils.isEmpty(mnick.getText().toString().trim())
								&& mnick.getText().toString().trim().length() < 4) {
							Toast.makeText(ActMyBaseInfo.this, "\u6635\u79f0\u5b57\u6570\u4e3a4-16\u4f4d", Toast.LENGTH_SHORT).show();
							mnick.requestFocus();
						} else {
							userinfo.setNickName(mnick.getText().toString().trim());
							userinfo.setSex(mgender);
							userinfo.setBirthday(mbirthday.getText().toString().trim());
							userinfo.setLocation(marea.getText().toString().trim());

							// Email is required on this path: empty shows error_email, an address
							// that fails isEmail or isNotChinese shows error_email_a, and only a
							// valid one reaches the QQ and mobile checks.
							if (!memail.getText().toString().trim().equals("")) {
								if (isEmail(memail.getText().toString().trim())&&isNotChinese(memail.getText().toString().trim())) {
									userinfo.setEmail(memail.getText().toString().trim());

									// QQ passes when empty or at least 5 characters, and mobile
									// passes when empty or exactly 11; the request is sent only
									// when both pass, so "1234" as QQ stops the save.
									if (!TextUtils.isEmpty(mqq.getText().toString().trim())
											&& mqq.getText().toString().trim().length() < 5) {
										Toast.makeText(ActMyBaseInfo.this, "QQ\u53f7\u78015-12\u4f4d", Toast.LENGTH_SHORT).show();
										mqq.requestFocus();
									} else if (!TextUtils.isEmpty(mmobile.getText().toString().trim())
											&& mmobile.getText().toString().trim().length() != 11) {
										Toast.makeText(ActMyBaseInfo.this, "\u624b\u673a\u53f7\u780111\u4f4d", Toast.LENGTH_SHORT).show();
										mmobile.requestFocus();
									} else {
										userinfo.setQq(mqq.getText().toString().trim());
										userinfo.setMobile(mmobile.getText().toString().trim());

										dataLoad(new int[] { 1 });
									}
								} else {
									Toast.makeText(ActMyBaseInfo.this,
											getResources().getString(R.string.error_email_a), Toast.LENGTH_LONG)
											.show();
								}

							} else {
								Toast.makeText(ActMyBaseInfo.this, getResources().getString(R.string.error_email),
										Toast.LENGTH_LONG).show();
							}
						}
					}
				}, this);
		updata_rela = (RelativeLayout) this.findViewById(R.baseinfo.updata_rela);
		updata_rela.setOnClickListener(this);

		mimg = (MImageView) this.findViewById(R.baseinfo.img_head);

		musercode = (EditText) this.findViewById(R.baseinfo.user_code);
		mgender_group = (RadioGroup) this.findViewById(R.baseinfo.rg_gender);
		man = (RadioButton) this.findViewById(R.baseinfo.rb_man);
		woman = (RadioButton) this.findViewById(R.baseinfo.rb_woman);
		mnick = (EditText) this.findViewById(R.baseinfo.nack_name);
		mbirthday = (EditText) this.findViewById(R.baseinfo.birthday);
		marea = (TextView) this.findViewById(R.baseinfo.area);
		memail = (EditText) this.findViewById(R.baseinfo.email);
		mqq = (EditText) this.findViewById(R.baseinfo.qq);
		mmobile = (EditText) findViewById(R.baseinfo.mobile);

		// The account code is displayed but cannot take focus, so it is never edited or sent.
		musercode.setFocusable(false);

		mlay = (RelativeLayout) this.findViewById(R.baseinfo.all_lay);
		// The photo popup is anchored to the whole-form layout; the head area click shows it, and
		// command 10 hides it.
		pop = new PopUpdataPhoto(ActMyBaseInfo.this, mlay);

		mgender_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// "1" for man and "0" for woman, the same codes disposeMessage uses to check a
				// button from the loaded sex.
				switch (checkedId) {
				case R.baseinfo.rb_man:
					mgender = "1";
					break;
				case R.baseinfo.rb_woman:
					mgender = "0";
					break;
				}

			}
		});
		marea.setOnClickListener(this);

		// Focus moving into one of these fields closes the address wheels; mobile is registered
		// too but falls to the listener's default branch.
		mnick.setOnFocusChangeListener(focusChangeListener);
		mbirthday.setOnFocusChangeListener(focusChangeListener);
		memail.setOnFocusChangeListener(focusChangeListener);
		mqq.setOnFocusChangeListener(focusChangeListener);
		mmobile.setOnFocusChangeListener(focusChangeListener);

		// container of the address wheels
		llWheel = (LinearLayout) findViewById(R.id.llWheel);

		btnCancel = (Button) findViewById(R.id.btnCancel);
		btnSure = (Button) findViewById(R.id.btnSure);
		wvProv = (WheelView) findViewById(R.id.wvProv);
		wvCity = (WheelView) findViewById(R.id.wvCity);
		wvArea = (WheelView) findViewById(R.id.wvArea);

		wvProv.setVisibleItems(5);
		wvCity.setVisibleItems(5);
		wvArea.setVisibleItems(5);

		btnCancel.setOnClickListener(this);
		btnSure.setOnClickListener(this);
		mbirthday.setOnClickListener(this);

		scrollview = (ScrollView) findViewById(R.baseinfo.sv_baseinfo);

		// start at the top of the form
		scrollview.smoothScrollTo(0, 0);
	}

	@Override
	public void dataLoad(int[] index) {
		// index[0] selects the request: 0 asks for the profile of the current id and verify, and 1
		// sends the current userinfo under "MEUserRegister".
		switch (index[0]) {

		case 0:
			loadData(new Updateone("MEUserInfo", new String[][] { { "accountId", F.USER_ID },
					{ "verify", F.VERIFY } }));
			break;

		case 1:
			loadData(
					new Updateone("MEUserRegister", new String[][] { { "captcha", "" } }, userinfo));
			break;

		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// Replies with a non-zero error get no handling here.
		if (son.getError() == 0) {
			// A successful save stores the returned id, verify and head image, passes them to
			// F.setLoginData and sends message 100 to "ActMyHomeInfo", and the reply becomes the
			// new userinfoS.
			if (son.getMetod().equals("MEUserRegister")) {
				Toast.makeText(this, "\u4fee\u6539\u6210\u529f", Toast.LENGTH_SHORT).show();
				MEUserInfo.MsgUserInfo.Builder userinfo = (MEUserInfo.MsgUserInfo.Builder) son.build;
				if (userinfo != null) {
					F.USER_ID = userinfo.getId();
					F.VERIFY = userinfo.getVerify();
					F.headImg = userinfo.getHeadImg();
					F.setLoginData(ActMyBaseInfo.this);
					Frame.HANDLES.sentAll("ActMyHomeInfo", 100, null);
					userinfoS = userinfo;// 保存后的资料
				}
				// Undoes the disabling done when a head image upload starts; this runs on every
				// successful save reply.
				header.msave.setEnabled(true);
				updata_rela.setEnabled(true);

			}
			if (son.getMetod().equals("MEUserInfo")) {
				// The loaded profile becomes the base for later image-only uploads.
				userinfoS = (MEUserInfo.MsgUserInfo.Builder) son.build;
				usercode = userinfoS.getAccount();
				usernike = userinfoS.getNickName();
				usersex = userinfoS.getSex();
				userbirthday = userinfoS.getBirthday();
				userarea = userinfoS.getLocation();
				useremail = userinfoS.getEmail();
				userqq = userinfoS.getQq();
				usermobile = userinfoS.getMobile();

				// fill the form with the loaded data
				mimg.setObj(userinfoS.getHeadImg());
				musercode.setText(usercode);
				mnick.setText(usernike);

				// A sex value other than "0" or "1" checks no button, so mgender keeps its current
				// value.
				if (usersex.equals("0")) {
					woman.setChecked(true);
				} else if (usersex.equals("1")) {
					man.setChecked(true);
				}

				mbirthday.setText(userbirthday);
				marea.setText(userarea);
				memail.setText(useremail);
				mqq.setText(userqq);
				mmobile.setText(usermobile);

			}
		}
	}

	@Override
	public void disposeMsg(int cmd, Object option) {
		switch (cmd) {

		// Command 10 carries the path of the chosen image file in option.
		case 10:

			pop.hide();
			Log.d("ActMyBaseInfo", option.toString());
			imgpath = option.toString();
			if (imgpath != null) {
				Bitmap bitmap = BitmapFactory.decodeFile(imgpath);
				mimg.setObj(null);
				mimg.setImageBitmap(bitmap);
				// The preview and F.headImg change before the file is read.
				F.headImg = imgpath;
				// upload the new head image together with the current profile data
				byte[] data = getImgData(imgpath);
				// If the file cannot be read, nothing is sent and the buttons stay enabled.
				if (data == null)// 图片读不出时不上传
					break;
				// Wraps the bytes in a protobuf ByteString, the type setHeadImgByte takes.
				ByteString.Output out = ByteString.newOutput();
				try {
					out.write(data);
				} catch (IOException e) {
					e.printStackTrace();
				}

				userinfo = MEUserInfo.MsgUserInfo.newBuilder();
				userinfo.setId(F.USER_ID);
				userinfo.setVerify(F.VERIFY);
				ByteString bs = out.toByteString();
				userinfo.setHeadImgByte(bs);

				// When the profile was never loaded, only id, verify and the image are sent.
				if (userinfoS != null) {// 资料没有加载时只上传头像
					userinfo.setNickName(userinfoS.getNickName());
					userinfo.setSex(userinfoS.getSex());
					userinfo.setBirthday(userinfoS.getBirthday());
					userinfo.setLocation(userinfoS.getLocation());
					userinfo.setEmail(userinfoS.getEmail());
					userinfo.setQq(userinfoS.getQq());
					userinfo.setMobile(userinfoS.getMobile());
				}

				dataLoad(new int[] { 1 });

				// Both stay disabled until a successful MEUserRegister reply enables them again,
				// so no second save or image upload starts meanwhile.
				header.msave.setEnabled(false);
				updata_rela.setEnabled(false);

				Toast.makeText(ActMyBaseInfo.this, "\u6b63\u5728\u8bbe\u7f6e\u5934\u50cf...", Toast.LENGTH_SHORT).show();
			}
			break;

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// Cancel hides the wheels and leaves the area text as it is, while Sure writes the
		// selection first.
		case R.id.btnCancel:
			llWheel.setVisibility(View.GONE);
			break;
		case R.id.btnSure:
			setAddress();
			llWheel.setVisibility(View.GONE);
			break;

		case R.baseinfo.updata_rela:
			pop.show();
			break;

		case R.baseinfo.birthday:

			showDatePickerDialog();

			break;

		case R.baseinfo.area:

			// Tapping the area field only opens the wheels; closing them goes through Cancel, Sure
			// or focus moving to another field.
			if (llWheel.getVisibility() == View.GONE) {
				llWheel.setVisibility(View.VISIBLE);
			}
			break;
		}

	}

	private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// Focus moving to nickname, birthday, email or QQ closes the wheels; the birthday
			// field also opens the date picker when it gains focus.
			switch (v.getId()) {
			case R.baseinfo.nack_name:
				if (llWheel.getVisibility() == View.VISIBLE)
					llWheel.setVisibility(View.GONE);
				break;
			case R.baseinfo.birthday:
				if (llWheel.getVisibility() == View.VISIBLE)
					llWheel.setVisibility(View.GONE);
				if (hasFocus) {
					showDatePickerDialog();
				}
				break;
			case R.baseinfo.email:
				if (llWheel.getVisibility() == View.VISIBLE)
					llWheel.setVisibility(View.GONE);
				break;
			case R.baseinfo.qq:
				if (llWheel.getVisibility() == View.VISIBLE)
					llWheel.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
	};

	// builds the address text from the selected wheel items
	private void setAddress() {
		// Joins the selected province, city and area names with single spaces, skipping empty
		// names: "A", "B", "C" gives "A B C", and an empty city name gives "A C".
		String string = "";
		if (provinces != null && provinces.size() > 0) {
			if (provinces.get(proInt) != null && !TextUtils.isEmpty(provinces.get(proInt).getName())) {
				string = string + provinces.get(proInt).getName();
			}
		}
		if (cities != null && cities.size() > 0) {
			if (cities.get(cityInt) != null && !TextUtils.isEmpty(cities.get(cityInt).getName())) {
				string = string + " " + cities.get(cityInt).getName();
			}
		}
		if (areas != null && areas.size() > 0) {
			if (areas.get(areaInt) != null && !TextUtils.isEmpty(areas.get(areaInt).getName())) {
				string = string + " " + areas.get(areaInt).getName();
			}
		}
		marea.setText(string);
	}

	private void showWheelData() {
		// Without address data the three lists stay null, the wheels stay empty and setAddress
		// writes an empty string; the listeners are still attached below.
		if (F.ADDRESSBUILD != null) {
			provinces = F.ADDRESSBUILD.getAddresses(0).getChildrenList();
			wvProv.setViewAdapter(new ArrayWheelAdapter<Address.Msg_Address>(ActMyBaseInfo.this, provinces));
			// Each wheel starts at its middle item: with 31 provinces, 31 / 2 = 15, the sixteenth
			// entry, and the cities and areas shown belong to that choice.
			wvProv.setCurrentItem(provinces.size() / 2);
			proInt = provinces.size() / 2;
			cities = F.ADDRESSBUILD.getAddresses(0).getChildrenList().get(proInt).getChildrenList();
			wvCity.setViewAdapter(new ArrayWheelAdapter<Address.Msg_Address>(ActMyBaseInfo.this, cities));
			wvCity.setCurrentItem(cities.size() / 2);
			cityInt = cities.size() / 2;
			areas = F.ADDRESSBUILD.getAddresses(0).getChildrenList().get(proInt).getChildrenList().get(cities.size() / 2)
					.getChildrenList();
			wvArea.setViewAdapter(new ArrayWheelAdapter<Address.Msg_Address>(ActMyBaseInfo.this, areas));
			wvArea.setCurrentItem(areas.size() / 2);
			areaInt = areas.size() / 2;
		}

		// The listeners are attached after the starting positions are set, which is why those
		// positions are written into proInt, cityInt and areaInt directly above.
		wvProv.addChangingListener(changedProvinceListener);
		wvCity.addChangingListener(changedCityListener);
		wvArea.addChangingListener(changedAreaListener);
	}

	private OnWheelChangedListener changedProvinceListener = new OnWheelChangedListener() {

		@Override
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
			// Cities are reloaded before areas because areas are looked up through the chosen
			// province's city list.
			proInt = newValue;
			setCityData();
			setAreaData();
		}
	};

	private OnWheelChangedListener changedCityListener = new OnWheelChangedListener() {

		@Override
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
			cityInt = newValue;
			setAreaData();
		}
	};

	private OnWheelChangedListener changedAreaListener = new OnWheelChangedListener() {

		@Override
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
			areaInt = newValue;
		}
	};

	private void setCityData() {
		// Reads the cities of province proInt again from F.ADDRESSBUILD and centres the wheel, for
		// example item 6 of 12.
		cities = F.ADDRESSBUILD.getAddresses(0).getChildrenList().get(proInt).getChildrenList();
		wvCity.setViewAdapter(new ArrayWheelAdapter<Address.Msg_Address>(ActMyBaseInfo.this, cities));
		wvCity.setCurrentItem(cities.size() / 2);
	}

	private void setAreaData() {
		// Areas come from the city at cityInt inside province proInt, and the wheel is centred the
		// same way.
		areas = F.ADDRESSBUILD.getAddresses(0).getChildrenList().get(proInt).getChildrenList().get(cityInt)
				.getChildrenList();
		wvArea.setViewAdapter(new ArrayWheelAdapter<Address.Msg_Address>(ActMyBaseInfo.this, areas));
		wvArea.setCurrentItem(areas.size() / 2);
	}

	public void onPaiZhao() {
		// Opens ActStreamCamera with "type" set to "2"; onBengDi opens the same activity with "1",
		// and this extra is the only difference between them.
		Intent in = new Intent(ActMyBaseInfo.this, ActStreamCamera.class);
		in.putExtra("type", "2");
		startActivity(in);
	}

	public void onBengDi() {
		Intent in = new Intent(ActMyBaseInfo.this, ActStreamCamera.class);
		in.putExtra("type", "1");
		startActivity(in);
	}

	/* reads the file at path into a byte array */
	private byte[] getImgData(String path) {
		// Copies the file in chunks of up to 1024 bytes into memory; any IOException, a missing
		// file included, is logged and null is returned.
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		byte[] data = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			InputStream stream;
			stream = new FileInputStream(path);
			byte[] b = new byte[1024];
			int readResultBytes = 0;
			if (stream != null) {
				while ((readResultBytes = stream.read(b, 0, b.length)) != -1) {
					o.write(b, 0, readResultBytes);
				}
				stream.close();
				o.flush();
				data = o.toByteArray();
			}
		} catch (IOException e) {
			Log.e("log", "get img", e);
		}
		return data;
	}

	/** displays date picker */
	private void showDatePickerDialog() {
		Calendar c = Calendar.getInstance();
		// Calendar.add carries over months and years, so the picker always opens on the day before
		// today.
		c.add(Calendar.DATE, -1);
		DatePickerDialog dpd = new DatePickerDialog(ActMyBaseInfo.this, new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

				// The month gets one added because DatePicker months start at 0; single-digit
				// months and days are not padded, so March 7 gives "-3-7".
				String time = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

				// The chosen day's midnight in the default time zone is compared with now, so
				// today passes and a later day is replaced with today's date written as
				// yyyy-MM-dd.
				if (getTimeStamp(time) > System.currentTimeMillis()) {

					Toast.makeText(ActMyBaseInfo.this, "\u751f\u65e5\u4e0d\u80fd\u8bbe\u7f6e\u8d85\u8fc7\u5f53\u524d\u65f6\u95f4", Toast.LENGTH_SHORT).show();
					mbirthday.setText(getTimeDate(System.currentTimeMillis()) + "");
				} else {

					mbirthday.setText(time);
				}
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
		
		dpd.show();
	}

	/** parses a yyyy-MM-dd date into a timestamp */
	@SuppressLint("SimpleDateFormat")
	private long getTimeStamp(String date) {
		// Turns "year-month-day" into milliseconds at local midnight; the pattern also reads the
		// unpadded values built by the date picker.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date d = null;
		try {
			d = sdf.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long time = d.getTime();
		return time;
	}

	/** formats a timestamp as yyyy-MM-dd */
	@SuppressLint("SimpleDateFormat")
	private String getTimeDate(long timestamp) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date(timestamp);
		String rq = formatter.format(date);
		return rq;
	}
	
	
	// validates an e-mail address
	public static boolean isEmail(String strEmail) {
	    String strPattern = "^(\\w|\\.|-|\\+)+@(\\w|-)+(\\.(\\w|-)+)+$";
	 
	    if (TextUtils.isEmpty(strEmail)) {
	        return false;
	    } else {
	        return strEmail.matches(strPattern);
	    }
	}
	
	
	// true when the string contains no multi-byte characters
	private boolean isNotChinese(String str) {  
		// Compares the character count with the byte count in the default charset; any character
		// taking more than one byte makes the bytes outnumber the characters, so "ab" gives true.
		return str.length() >= str.getBytes().length;
	}  

}
