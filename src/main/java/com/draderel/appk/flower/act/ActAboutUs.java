/*
 * Shows an about-us screen: create inflates the layout, binds the views, sets the header title and
 * requests "MBAboutUs" data, and disposeMessage fills the views from the response. disposeMessage
 * also stores the phone number and coordinates in fields that the phone and address click handlers
 * read, so before the response arrives a phone tap does nothing and an address tap only shows a
 * toast.
 */
package com.draderel.appk.flower.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.log.ToastShow;
import com.mdx.mobile.widget.MImageView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MBAboutUs;

/**
 * '关于我们'模块
 * 
 * */

public class ActAboutUs extends MActivity {

	private HeaderCommonLayout head;

	private TextView mname, maddress, mintro, mphone, mlinkman,mTextView;
	private MImageView mlogo;

	/**
	 * 拨打的号码
	 */
	private String phonenum;

	/**经纬度信息**/
	private String lat, lng;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_aboutus);
		initView();
		dataLoad();
	}

	// 控件初始化
	public void initView() {
		head = (HeaderCommonLayout) findViewById(R.aboutus.head);
		mname = (TextView) findViewById(R.aboutus.name);
		mTextView = (TextView) findViewById(R.aboutus.contactus);
		maddress = (TextView) findViewById(R.aboutus.address);
		mphone = (TextView) findViewById(R.aboutus.phone);
		mintro = (TextView) findViewById(R.aboutus.intro);
		mlinkman = (TextView) findViewById(R.aboutus.linkman);
		mlogo = (MImageView) findViewById(R.aboutus.logo);

		// A negative id gives a fixed title, an id above 2 gives a back button plus the name from
		// F.modelnames, and ids 0 to 2 show that name centred with no back button.
		if (F.getmodelid("M0a0") < 0) {
			head.setCenterTitle("关于我们");
		} else {
			if (F.getmodelid("M0a0") > 2) {
				head.setBackAndTitle(F.modelnames[F.getmodelid("M0a0")], ActAboutUs.this);
			} else {
				head.setCenterTitle(F.modelnames[F.getmodelid("M0a0")]);
			}
		}
		
		mphone.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// phonenum stays null until disposeMessage sets it; ACTION_DIAL only opens the
				// dialer with the number filled in.
				if(phonenum!=null){
					 Intent intent = new Intent(Intent.ACTION_DIAL);  
					 Uri data = Uri.parse("tel:" + phonenum);  
					 intent.setData(data);  
					 startActivity(intent);
				}
			}
		});
		
		maddress.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)
						&& F.location != null) {
					// GeoPoint takes integer microdegrees, so a latitude of 31.2345 becomes
					// 31234500; parseDouble throws if lat or lng is not numeric.
					F.startNavi(
							ActAboutUs.this,
							new GeoPoint((int) (F.location.getLatitude() * 1e6),
									(int) (F.location.getLongitude() * 1e6)),
							new GeoPoint((int) (Double.parseDouble(lat) * 1e6),
									(int) (Double.parseDouble(lng) * 1e6)),
							F.location_name);
				} else if (F.location == null) {
					ToastShow.Toast(ActAboutUs.this, "未获取到当前地址，请重新定位！");
				} else {
					ToastShow.Toast(ActAboutUs.this, "未获取到门店地址！");
				}
			}

		});

	}

	@Override
	// 下载数据
	public void dataLoad(int... what) {
		loadData(new Updateone("MBAboutUs"));

	}

	@Override
	// 解析数据
	public void disposeMessage(Son son) throws Exception {

		// Responses without a built message are ignored, and the method name check keeps other
		// responses from reaching the cast below.
		if (son.build == null) {
			return;
		}
		if (son.getMetod().equals("MBAboutUs")) {

			MBAboutUs.MsgAboutUsInfo.Builder data = (MBAboutUs.MsgAboutUsInfo.Builder) son.build;

			mlogo.setObj(data.getLogoImg());
			mlogo.clearMDrawable();
			mname.setText(data.getName());
			mintro.setText(data.getInfo());
			
			// The raw number is kept for dialing, while the label below adds a prefix.
			phonenum = data.getMobile();

			lat = data.getLat();
			lng = data.getLng();

			mlinkman.setText("联系人 : " + data.getContactUserName());
			mphone.setText("电话 : " + data.getMobile());
			maddress.setText("地址 : " + data.getContactAddress());
		}

	}

}
