/*
 * The user's profile hub shows the name, avatar, order-status counts, coupon, favorite and points
 * counts and default address, and opens a sub-screen for each row. Loading is a chain. loadData
 * sends MEUserInfo (code 1), and that response triggers MEUserCenter (code 0). The MEUserCenter
 * response triggers MEUserRule (code 2), whose sign-in score is passed on to ActMyScore. Module
 * ids read from F decide the header style and whether the coupon and points rows are shown.
 * Message 100 and resume re-run the chain.
 */
package com.draderel.appk.flower.act;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.draderel.appk.flower.widget.RoundImageView;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEUserCenter;
import com.alvinor.wifi.probuffer.ebusiness.MEUserInfo;
import com.alvinor.wifi.probuffer.ebusiness.MEUserRating;

import java.io.File;

/*
 * 我的--界面
 */
public class ActMyHomeInfo extends MActivity implements View.OnClickListener {
	private HeaderCommonLayout header;
	/**
	 * A single Intent is reused for every click and never cleared, so extras put for one target
	 * stay on it for later clicks.
	 */
	private Intent it = new Intent();
	private RelativeLayout mBaseInfo; // 基本信息
	private RelativeLayout mOrder;// 我的订单
	private RelativeLayout mAddress; // 我的地址
	private RelativeLayout mCollection; // 我的收藏
	private RelativeLayout mPassword; // 密码修改
	private RelativeLayout mycoupon; // 我的优惠券
	private RelativeLayout mScore; // 我的积分
	private TextView mWaitPay;// 待付款数量
	private TextView mWaitSend; // 待发货数量
	private TextView mWaitReceive; // 待收货数量
	private TextView mName; // 名字
	private TextView mCouponcnt;// 优惠券数量
	private TextView mCollectioncnt;// 收藏数量
	private RoundImageView mimg;
	private ImageLoader mImageLoader;
	private TextView mscorecnt;// 积分数量
	private TextView maddress_defult;// 默认地址
	private String maddressId;
	/**
	 * Holds 0 until the MEUserRule response arrives.
	 */
	private int qiandao_score;// 签到返回积分值
	private TextView mmyscore;

	private View mCoupon_line;

	@Override
	protected void create(Bundle savedInstanceState) {
		setId("ActMyHomeInfo");
		setContentView(R.layout.act_myhomeinfo);
		header = (HeaderCommonLayout) findViewById(R.myinfo.head);

		// A negative M040 position gives the default title. A position above 2 gives a back button
		// plus the module name. Positions 0 to 2 give the module name alone, e.g. 1 shows
		// modelnames[1] with no back button.
		if (F.getmodelid("M040")<0) {		
			header.setCenterTitle(getResources().getString(
					R.string.myinfo));
		} else if (F.getmodelid("M040") > 2) {
			header.setBackAndTitle(F.modelnames[F.getmodelid("M040")], this);

		} else {
			header.setCenterTitle(F.modelnames[F.getmodelid("M040")]);
		}

		// Called on every create, so the shared loader is rebuilt each time with a cache folder
		// named user_headimg.
		mImageLoader = initImageLoader(this, mImageLoader,
				"user_headimg");
		mimg = (RoundImageView) findViewById(R.myinfo.img_head);

		mCoupon_line = findViewById(R.myinfo.mycoupon_line);

		mBaseInfo = (RelativeLayout) findViewById(R.myinfo.mybaseinfo);
		mOrder = (RelativeLayout) findViewById(R.myinfo.myorder);
		mAddress = (RelativeLayout) findViewById(R.myinfo.myaddress);
		mCollection = (RelativeLayout) findViewById(R.myinfo.mycollection);
		mPassword = (RelativeLayout) findViewById(R.myinfo.mypassword);
		mycoupon = (RelativeLayout) findViewById(R.myinfo.mycoupon);
		mScore = (RelativeLayout) findViewById(R.myinfo.myscore);

		mWaitPay = (TextView) findViewById(R.myinfo.tv_waitpay);
		mWaitSend = (TextView) findViewById(R.myinfo.tv_waitsendgood);
		mWaitReceive = (TextView) findViewById(R.myinfo.tv_waitreceivegood);
		mName = (TextView) findViewById(R.myinfo.name);
		mCouponcnt = (TextView) findViewById(R.myinfo.tv_youhuiquancnt);
		mCollectioncnt = (TextView) findViewById(R.myinfo.tv_shouchangcnt);
		mscorecnt = (TextView) findViewById(R.myinfo.tv_jifencnt);
		maddress_defult = (TextView) findViewById(R.myinfo.address_defult);
		mmyscore = (TextView) findViewById(R.myinfo.tv_jifen);
		mBaseInfo.setOnClickListener(this);
		mOrder.setOnClickListener(this);
		mAddress.setOnClickListener(this);
		mCollection.setOnClickListener(this);
		mPassword.setOnClickListener(this);
		mycoupon.setOnClickListener(this);
		mScore.setOnClickListener(this);
		mimg.setOnClickListener(this);

		// 优惠券  模块是否开启
		if (F.getallsystemid("M310") > -1) {
			mycoupon.setVisibility(View.VISIBLE);
			mCoupon_line.setVisibility(View.VISIBLE);
		} else {
			mycoupon.setVisibility(View.GONE);
			mCoupon_line.setVisibility(View.GONE);
		}
		// 积分   模块是否开启
		if(F.getallsystemid("M320")>-1)
		{
			mScore.setVisibility(View.VISIBLE);
		}
		else 
		{
			mScore.setVisibility(View.GONE);
		} 
		// The points label is the prefix "我的" joined with the configured points name from
		// F.myscore.
		mmyscore.setText(("我的"+F.myscore));
		loadData();

	}

	/*
	 * 加载数据
	 */
	private void loadData() {
		// Both the user id and the verify token must be non-empty; otherwise no request is sent
		// and the views keep their layout defaults.
		if (F.USER_ID != null && !F.USER_ID.equals("") && F.VERIFY != null
				&& !F.VERIFY.equals("")) {
			F.setLogin(F.USER_ID, F.VERIFY);		
			dataLoad(new int[] { 1 });// 本人信息
		}
	}

	@Override
	public void dataLoad(int[] ints) {
		// Codes: 0 is the user center counts, 1 is the account info, and 2 is the points rules,
		// which need no login parameters.
		switch (ints[0]) {
		case 0:
			loadData(new Updateone("MEUserCenter",
					new String[][] { { "accountId", F.USER_ID },
							{ "verify", F.VERIFY } }));
			break;
		case 1:
			loadData(new Updateone("MEUserInfo",
					new String[][] { { "accountId", F.USER_ID },
							{ "verify", F.VERIFY } }));
			break;
		case 2:
			loadData(new Updateone("MEUserRule",
					new String[][] {}));
			break;
		}

	}

	// 我的界面获取数据用的handle
	@Override
	public void disposeMessage(Son s) throws Exception {
		// Responses with no build object are ignored in every branch. The user-center request is
		// sent before the views are filled, which continues the load chain.
		if (s.build != null && s.getMetod().equals("MEUserInfo")) {

			dataLoad(new int[] { 0 });
			MEUserInfo.MsgUserInfo.Builder bu = (MEUserInfo.MsgUserInfo.Builder) s.build;
			mName.setText(bu.getAccount());
			// An avatar path containing http: or https: is used as is; anything else is treated as
			// relative and prefixed with the base URI from Frame.INITCONFIG.
			if (bu.getHeadImg().contains("http:") || bu.getHeadImg().contains("https:")) {
				mImageLoader.displayImage(bu.getHeadImg(), mimg);
			} else {
				mImageLoader
						.displayImage(
								Frame.INITCONFIG.getUri() + bu.getHeadImg(),
								mimg);
			}
		}

		// 获取积分规则
		if (s.build != null && s.getMetod().equals("MEUserRule")) {
			qiandao_score = ((MEUserRating.MsgUserRatingRuleInfo.Builder) s.build)
					.getSignScore();

		}

		// 获取用户中心数据
		if (s.build != null && s.getMetod().equals("MEUserCenter")) {
			// Requests the points rules last, which ends the chain.
			dataLoad(new int[] { 2 });
			MEUserCenter.MsgUserCenterInfo.Builder b = (MEUserCenter.MsgUserCenterInfo.Builder) s
					.getBuild();

			if (b != null) {
				// The int is turned into text before defaulting, so the count is shown as a
				// number, e.g. 0 shows as "0".
				mWaitPay.setText(getDefaultValue(b.getWaitPayCnt() + ""));
				mWaitSend.setText(getDefaultValue(b.getWaitShipCnt() + ""));
				mWaitReceive.setText(getDefaultValue(b.getWaitRecCnt() + ""));
				mCouponcnt.setText(getDefaultValue(b.getCouponsCnt() + "")); // 优惠券
				mCollectioncnt.setText(getDefaultValue(b.getFavoritesCnt() + "")); // 我的收藏
				mscorecnt.setText(getDefaultValue(b.getRatingCnt() + "")); // 我的积分
				// The address parts are joined with no separator in province, city, area, street
				// order.
				maddress_defult
						.setText(b.getAddressInfo().getProvince()
								+ b.getAddressInfo().getCity()
								+ b.getAddressInfo().getArea()
								+ b.getAddressInfo().getAddress());
			}

		}

	}

	@Override
	public void disposeMsg(int what, Object e) {
		// Message 100 is sent by ActMyCollection after a favorite is removed; it re-runs the whole
		// load chain.
		if (what == 100) {
			loadData();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 基本信息
		case R.myinfo.img_head:
			it.setClass(this, ActMyBaseInfo.class);
			it.putExtra("myHomeInfo", false);
			break;
		case R.myinfo.mybaseinfo:
			it.setClass(this, ActMyBaseInfo.class);
			it.putExtra("myHomeInfo", false);
			break;
		// 我的订单
		case R.myinfo.myorder:
			it.setClass(this, ActMyOrder.class);
			break;
		// 收货地址
		case R.myinfo.myaddress:
			it.setClass(this, ActDeliveryAddress.class);
			if (maddressId != null) {
				it.putExtra("addressID", maddressId);
			}
			break;
		// 我的优惠券
		case R.myinfo.mycoupon:
			it.setClass(this, ActCoupons.class);
			break;
		// 我的收藏
		case R.myinfo.mycollection:
			it.setClass(this, ActMyCollection.class);
			break;
		// 我的积分
		case R.myinfo.myscore:
			it.setClass(this, ActMyScore.class);
			it.putExtra("qiandao_score", qiandao_score); // 签到返回积分值
			break;
		// 密码修改
		case R.myinfo.mypassword:
			it.setClass(this, ActChangePassword.class);
			// Passes the account name currently shown, which comes from the MEUserInfo response.
			it.putExtra("username", mName.getText().toString());
			break;
		}
		startActivity(it);
	}

	@Override
	protected void resume() {
		// Reloads only when M040 is 0 to 2, the same range in which create shows the title without
		// a back button.
		if(F.getmodelid("M040")>-1&&F.getmodelid("M040")<3)
		{
			dataLoad(new int[] { 1 });	
		}
	}

	/*
	 * 获取默认值
	 */
	public String getDefaultValue(String in) {
		// Null or empty input becomes "0"; any other text is returned unchanged.
		if (in == null) {
			in = "0";
		} else if (in.equalsIgnoreCase("")) {
			in = "0";
		}
		return in;
	}

	// 图片加载器
	public ImageLoader initImageLoader(Context context, ImageLoader imageLoad,
			String dirName) {

		ImageLoader imageLoader = ImageLoader.getInstance();
		if (imageLoader.isInited()) {
			// ImageLoader is a process-wide singleton, so it is destroyed first so that the new
			// configuration and cache folder take effect.
			imageLoader.destroy();
		}
		imageLoader.init(initImageLoaderConfig(context, dirName));
		return imageLoader;
	}

	private ImageLoaderConfiguration initImageLoaderConfig(Context context,
			String cacheDirectoryName) {

		// Three loader threads run with LIFO task order, so the most recently requested images
		// load first. Disk files get MD5 names under cacheDir/cacheDirectoryName with no size
		// limit.
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(3)
				.threadPoolSize(3)
				.memoryCacheSize(getMemoryCacheSize(context))
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.discCache(
						new UnlimitedDiscCache(
								new File(context.getCacheDir(), cacheDirectoryName))).tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();

		return configuration;
	}

	private int getMemoryCacheSize(Context context) {

		// The fallback is 2 MB (2 × 1024 × 1024 bytes).
		int memoryCacheSize = 2097152;

		if (Build.VERSION.SDK_INT >= 5) {
			// 应用可用内存的八分之一
			memoryCacheSize = (((ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE))
					.getMemoryClass())
					/ 8 * 1024 * 1024;
		}
		return memoryCacheSize;

	}
}
