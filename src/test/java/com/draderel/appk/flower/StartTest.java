/*
 * Robolectric tests of the app's start path: the home frame with its tab bar and goods, the update
 * dialog raised by a newer row in the version table, and the welcome carousel turned on by a
 * setting. version() launches once and settles before it adds a version row, then clears the
 * recorded activity starts, so each test sees only the starts from its own launch. Every test that
 * changes the version table or a setting puts it back in a finally block.
 */
package com.draderel.appk.flower;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.draderel.appk.flower.act.ActWelcome;
import com.draderel.appk.flower.act.AgFrame;
import com.draderel.appk.flower.dialog.SelfUpdate;

import start.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import shopserver.ShopData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsHomeTabWithTheModulesTabsAndGoods() {
		Activity frame = StartApp.follow(StartApp.launch(), AgFrame.class);
		RadioGroup bar = (RadioGroup) frame.findViewById(R.frame.radiogroup);
		// The home tab is the one checked at start.
		assertEquals(R.frame.index, bar.getCheckedRadioButtonId());
		assertEquals(5, bar.getChildCount());
		List<String> texts = StartApp.texts(frame.getWindow().getDecorView());
		assertTrue(texts.containsAll(List.of("首页", "分类", "购物车", "我的", "更多")));
		// The goods and prices on the home tab must be loaded along with the tab labels.
		assertTrue(texts.containsAll(List.of("新品上市", "香槟玫瑰19枝", "热卖推荐", "粉色康乃馨", "¥ 99.00")));
	}

	@Test
	public void newerVersionOffersTheUpdate() {
		// mustInstall "0" makes the update optional: confirming starts an ACTION_VIEW intent, and
		// the start then goes on to the home frame.
		ShopData.Row row = version("0");
		try {
			Activity start = StartApp.launch();
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog instanceof SelfUpdate && dialog.isShowing());
			dialog.findViewById(R.update.bt_submit).performClick();
			Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			StartApp.settle();
			assertTrue(StartApp.follow(start, AgFrame.class) instanceof AgFrame);
		} finally {
			ShopData.table("version").remove(row);
		}
	}

	@Test
	public void versionThatMustBeInstalledStopsTheStart() {
		// mustInstall "1" makes the update required: cancelling finishes the start activity and
		// nothing else is started.
		ShopData.Row row = version("1");
		try {
			Activity start = StartApp.launch();
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog instanceof SelfUpdate);
			dialog.findViewById(R.update.bt_cancel).performClick();
			StartApp.settle();
			assertTrue(start.isFinishing());
			// This null holds only because version() cleared the starts from its own launch.
			assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		} finally {
			ShopData.table("version").remove(row);
		}
	}

	@Test
	public void carouselSwitchLeadsThroughTheWelcomeImages() {
		ShopData.Row setting = ShopData.find("setting", "name", "system.carousel.switch");
		// A value of "2" leads through three welcome pages; the finally block sets it back to "0".
		setting.put("value", "2");
		try {
			Activity welcome = StartApp.follow(StartApp.launch(), ActWelcome.class);
			ViewPager pager = (ViewPager) welcome.findViewById(R.welcome.viewpager);
			assertEquals(3, pager.getAdapter().getCount());
			// Jumps to the last page (index 2) without animation before the tap that leaves the
			// pager.
			pager.setCurrentItem(2, false);
			StartApp.settle();
			StartApp.tap(welcome.findViewById(R.welcome.llayout));
			assertTrue(StartApp.follow(welcome, AgFrame.class) instanceof AgFrame);
		} finally {
			setting.put("value", "0");
		}
	}

	private static ShopData.Row version(String mustInstall) {
		StartApp.launch();
		StartApp.settle();
		ShopData.Row row = new ShopData.Row();
		row.put("apkid", "flower");
		// Version "2" is the number the offered update carries.
		row.put("version", "2");
		row.put("mustInstall", mustInstall);
		row.put("url", "http://127.0.0.1/flower.apk");
		row.put("msg", "新版本");
		ShopData.table("version").add(row);
		// Drops the starts from the launch made above.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		return row;
	}
}
