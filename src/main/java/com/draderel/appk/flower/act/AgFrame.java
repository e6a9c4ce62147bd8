/*
 * Hosts a tabbed shell in which a radio-button toolbar picks which child activity is shown in the
 * content layout. On create it starts a location client whose listener copies each non-null fix
 * into F.location. It then rebuilds the toolbar as the index button, up to three buttons chosen
 * from F.modelids[0..2], and the more button, and registers a child intent under each button's
 * view id. Check changes go through setCurr, which sends logged-out users to login for the cart
 * and mine tabs and records tab history in lastid and nowid. disposeMsg lets other screens switch
 * tabs or restore the tab after a login result, and Back exits only on a second press within two
 * seconds.
 */
package com.draderel.appk.flower.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivityGroup;
import com.mdx.mobile.entity.statistic.StatisticalService;
import com.mdx.mobile.log.MLog;
import com.mdx.mobile.log.ToastShow;
import com.mdx.mobile.utils.AbAppUtil;
import com.mdx.mobile.widget.AMLayout;
import com.umeng.analytics.MobclickAgent;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.widget.MRadioButton;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("deprecation")
public class AgFrame extends MActivityGroup {
	private RadioGroup mToolBar;
	private AMLayout layout;
	private MRadioButton mMoreButton;
	private MRadioButton mIndexButton;
	private MRadioButton mActButton;
	private MRadioButton mCategoryButton;
	private MRadioButton mShopping;
	private MRadioButton mMineButton;
	private MRadioButton mStoreButton;
	private MRadioButton mGroupButton;
	private MRadioButton mSeckillButton;
	private MRadioButton mCustomerButton;
	private MRadioButton mFeedbackButton;
	private MRadioButton mAboutusButton;
	private MRadioButton mNoticeButton;
	/**
	 * nowid is the tab most recently recorded by setLast and lastid the one before it; disposeMsg
	 * code 86 reads both to decide where to go after a login result.
	 */
	private int lastid = 0, nowid = 0;
	private int cid = 0;// 如果不是0那么程序将在初启时到达cid的页面｛后期方案｝
	// 百度地位相关
	LocationClient mLocClient;
	LocationData locData = null;
	/**
	 * Created with the instance, so it is ready when create registers it with the location client.
	 */
	public MyLocationListenner myListener = new MyLocationListenner();

	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.ag_frame);
		setId("AgFrame");
		// 地位监听
		mLocClient = new LocationClient(this);
		locData = new LocationData();
		mLocClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		// Fixes delivered to myListener use the "bd09ll" coordinate type set here.
		option.setCoorType("bd09ll");
		mLocClient.setLocOption(option);
		// From here fixes flow into F.location; resume restarts the client and close and destroy
		// stop it.
		mLocClient.start();
		try {
			// 初始化界面
			LoadShow = false;
			mToolBar = (RadioGroup) findViewById(R.frame.radiogroup);
			layout = (AMLayout) findViewById(R.frame.content);
			mMoreButton = (MRadioButton) findViewById(R.frame.more);
			mIndexButton = (MRadioButton) findViewById(R.frame.index);
			mActButton = (MRadioButton) findViewById(R.frame.activity);
			mCategoryButton = (MRadioButton) findViewById(R.frame.category);
			mShopping = (MRadioButton) findViewById(R.frame.shopping_cart);
			mMineButton = (MRadioButton) findViewById(R.frame.mine);
			mStoreButton = (MRadioButton) findViewById(R.frame.store);
			mGroupButton = (MRadioButton) findViewById(R.frame.group);
			mSeckillButton = (MRadioButton) findViewById(R.frame.seckill);
			mCustomerButton = (MRadioButton) findViewById(R.frame.customer);
			mFeedbackButton = (MRadioButton) findViewById(R.frame.feedback);
			mAboutusButton = (MRadioButton) findViewById(R.frame.aboutus);
			mNoticeButton = (MRadioButton) findViewById(R.frame.notice);
			// 初始化栏目
			mToolBar.removeAllViews();
			mToolBar.addView(mIndexButton);
			// Only entries 0 to 2 of F.modelids are read, so the array needs at least three
			// elements. An id matching none of the codes adds no button: {"M020","M030","M999"}
			// yields index, category, cart, more.
			for (int i = 0; i < 3; i++) {
				MRadioButton btn = null;
				// A null entry throws here and lands in the catch below, which restarts the app.
				if (F.modelids[i].equals("M010")) {
					btn = mActButton;
				} else if (F.modelids[i].equals("M020")) {
					btn = mCategoryButton;
				} else if (F.modelids[i].equals("M030")) {
					btn = mShopping;
				} else if (F.modelids[i].equals("M040")) {
					btn = mMineButton;
				} else if (F.modelids[i].equals("M050")) {
					btn = mStoreButton;
				} else if (F.modelids[i].equals("M060")) {
					btn = mGroupButton;
				} else if (F.modelids[i].equals("M070")) {
					btn = mSeckillButton;
				} else if (F.modelids[i].equals("M080")) {
					btn = mCustomerButton;
				} else if (F.modelids[i].equals("M090")) {
					btn = mFeedbackButton;
				} else if (F.modelids[i].equals("M0a0")) {
					btn = mAboutusButton;
				} else if (F.modelids[i].equals("M0b0")) {
					btn = mNoticeButton;
				} 
				if (btn != null)
					mToolBar.addView(btn);
			}
			mToolBar.addView(mMoreButton);

			setContentLayout(layout);
			addChild(R.frame.index, "index", new Intent(this, ActHomePage.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
			// Mirrors the button loop with the same codes, so each added button gets a child
			// registered under that button's view id.
			for (int i = 0; i < 3; i++) {
				if (F.modelids[i].equals("M010")) {
					addChild(R.frame.activity, "activity", new Intent(this, ActPreferential.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				} else if (F.modelids[i].equals("M020")) {
					addChild(R.frame.category, "category", new Intent(this, ActCategory.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				} else if (F.modelids[i].equals("M030")) {
					addChild(R.frame.shopping_cart, "shopcart", new Intent(this, ActShopcart.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				} else if (F.modelids[i].equals("M040")) {
					addChild(R.frame.mine, "myinfo", new Intent(this, ActMyHomeInfo.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				} else if (F.modelids[i].equals("M050")) {
					addChild(R.frame.store, "storelist", new Intent(this, ActStoreList.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				} else if (F.modelids[i].equals("M060")) {
					addChild(R.frame.group, "groupbuy", new Intent(this, ActGroupBuy.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				} else if (F.modelids[i].equals("M070")) {
					addChild(R.frame.seckill, "secondkill", new Intent(this, ActSecondKill.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				} else if (F.modelids[i].equals("M080")) {
					addChild(R.frame.customer, "customer", new Intent(this, OnLineCustomerInfo.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				} else if (F.modelids[i].equals("M090")) {
					addChild(R.frame.feedback, "feedback", new Intent(this, ActFeedBack.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				} else if (F.modelids[i].equals("M0a0")) {
					addChild(R.frame.aboutus, "aboutus", new Intent(this, ActAboutUs.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				} else if (F.modelids[i].equals("M0b0")) {
					addChild(R.frame.notice, "notice", new Intent(this, ActNotice.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				} 
			}
			addChild(R.frame.more, "storefront", new Intent(this, ActOptions.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
			// With cid at 0, the group keeps whichever button the layout marks as checked; if none
			// is checked (-1), no child is shown yet.
			if (cid == 0) {
				int checkedId = mToolBar.getCheckedRadioButtonId();
				mToolBar.check(checkedId);
				if (checkedId != -1) toIndex(checkedId);
			} else {
				mToolBar.check(cid);
				toIndex(cid);
			}
			// Both history ids start at the initial tab, so a first toLast has a defined target.
			lastid = nowid = mToolBar.getCheckedRadioButtonId();
			// Registered after the initial check, so that first selection never triggers setCurr
			// or its login redirect.
			mToolBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					setCurr(checkedId, true);
				}
			});
			// When F.loginflag is "true" and no user id is set, login opens on top with jumptype
			// "mustlogin".
			if (F.loginflag.equals("true")
					&& F.USER_ID.length() == 0) {
				Intent intent = new Intent(this, ActLogin.class);
				intent.putExtra("jumptype", "mustlogin");
				startActivity(intent);

			}
		} catch (Exception e) {
			// Any setup failure is logged, a restart notice is shown and the app's own package is
			// reopened.
			MLog.p(e);
			ToastShow.Toast(this, "App重启中……");
			AbAppUtil.open(this, getPackageName());
		}
	}

	/**
	 * The first call sets the shared exit flag, shows a hint and schedules a reset after 2000 ms;
	 * a call while the flag is set exits. Presses at 0 and 1500 ms exit, while presses at 0 and
	 * 2500 ms only show the hint twice.
	 */
	public void close() {
		if (!ExitHelp.getExit()) {
			ExitHelp.setExit(true);
			final Timer timer = new Timer();
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					ExitHelp.setExit(false);
					// The task runs once, so cancelling ends the timer's thread.
					timer.cancel();// 结束计时线程
				}
			};
			Toast.makeText(AgFrame.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			timer.schedule(task, 2000);
		} else {
			StatisticalService.getInstance(AgFrame.this).addAppStopEvent();
			if (mLocClient != null && mLocClient.isStarted())
				mLocClient.stop();
			F.close();
		}
	}

	/**
	 * If the user id is null or empty, choosing cart or mine opens login instead of switching
	 * content. Even then, with t set, setLast records the id, so disposeMsg 86 can later see that
	 * nowid was cart or mine.
	 */
	public void setCurr(int checkedId, boolean t) {
		if (F.USER_ID == null || F.USER_ID.length() == 0) {
			if (checkedId == R.frame.shopping_cart
					|| checkedId == R.frame.mine) {
				Intent intent = new Intent(AgFrame.this, ActLogin.class);
				intent.putExtra("jumptype", "AgFrame");
				intent.putExtra("FromId", "AgFrame");
				startActivity(intent);
			} else {
				if (checkedId == R.frame.category && F.getmodelid("M020") <= 2) {
				}
				setCurrent(checkedId);
			}
		} else {
			setCurrent(checkedId);
		}
		if (t) {
			setLast(checkedId);
		}
	}

	/**
	 * Shows the child and records it in history without changing which toolbar button is checked.
	 */
	public void toIndex(int checkedId) {
		setCurrent(checkedId);
		setLast(checkedId);
	}

	public void checkedid(int checkedId) {
		mToolBar.check(checkedId);
	}

	/**
	 * An id of 0 is ignored and leaves the history unchanged.
	 */
	public void setLast(int id) {
		if (id != 0) {
			lastid = nowid;
			nowid = id;
		}
	}

	@Override
	public void disposeMsg(int what, Object obj) {
		if (what == 1) {
			// Code 1 expects obj to be an Integer view id; any other type throws
			// ClassCastException.
			setCurr((Integer) obj, true);
		} else if (what == 86) {
			// After a login result with no user: if the user was left on cart or mine, return to
			// the previous tab, or to index when that was also cart or mine, which avoids a second
			// redirect. Example: index, then cart (redirected), then 86 gives toLast checking
			// index.
			if (F.USER_ID == null || F.USER_ID.length() == 0) {
				if (nowid == R.frame.shopping_cart || nowid == R.frame.mine) {
					if (lastid == R.frame.shopping_cart || lastid == R.frame.mine) {
						toIndex(R.frame.index);
					} else {
						toLast();
					}
				}
			} else {
				// Logged in, so the child for the tab recorded before the login redirect is shown.
				toNow();
			}
			// Sent after every code-86 result, logged in or not.
			Frame.HANDLES.sentAll("ActMyHomeInfo", 100, null);
			Frame.HANDLES.sentAll("ActShopcart", 0, null);
		} else if (what == 10) {
			// Codes 10 to 70 only check a button; the group's listener then runs setCurr,
			// including its login check.
			mToolBar.check(R.frame.shopping_cart);
		} else if (what == 20) {
			mToolBar.check(R.frame.index);
		} else if (what == 30){
			mToolBar.check(R.frame.category);
		} else if (what == 40){
			mToolBar.check(R.frame.activity);
		} else if (what == 50){
			mToolBar.check(R.frame.more);
		} else if (what == 60){
			mToolBar.check(R.frame.seckill);
		} else if (what == 70){
			mToolBar.check(R.frame.group);
		}
	}

	/**
	 * Static, so the double-press exit state is shared by every AgFrame instance.
	 */
	public static class ExitHelp {
		public static Boolean isExit = false;

		public static void setExit(boolean t) {
			isExit = t;
		}

		public static boolean getExit() {
			return isExit;
		}
	}

	/**
	 * setChecked fires the group's listener and so setCurr. If lastid is not in the rebuilt
	 * toolbar, the more button, which create always adds, is checked instead.
	 */
	public void toLast() {
		MRadioButton button = (MRadioButton) mToolBar.findViewById(lastid);
		if (button != null) {
			button.setChecked(true);
		} else {
			MRadioButton moreButton = (MRadioButton) mToolBar.findViewById(R.frame.more);
			moreButton.setChecked(true);
		}
	}

	public void toNow() {
		setCurrent(nowid);
	}

	// 友盟统计
	@Override
	protected void resume() {
		super.resume();
		MobclickAgent.onResume(this);
		// Stopped first when running, so start always begins a fresh session.
		if (mLocClient.isStarted())
			mLocClient.stop();
		mLocClient.start();
	}

	@Override
	protected void pause() {
		super.pause();
		MobclickAgent.onPause(this);

	}

	@Override
	public boolean onkeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed: away from index it returns to index, and on index it goes to
		// the double-press exit. Other keys return false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mToolBar.getCheckedRadioButtonId() != R.frame.index) {
				mToolBar.check(R.frame.index);
			} else {
				close();
			}
			return true;
		}
		return false;
	}

	// 百度位置回调函数
	protected class MyLocationListenner implements BDLocationListener {

		public void onReceiveLocation(BDLocation location) {

			// Null fixes are ignored, so F.location keeps the last good fix.
			if (location != null) {
				F.location = location;
			}
		}

		public void onReceivePoi(BDLocation poiLocation) {
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		// close may already have stopped the client, hence the isStarted check.
		if (mLocClient != null && mLocClient.isStarted())
			mLocClient.stop();
		mLocClient = null;
	}
}
