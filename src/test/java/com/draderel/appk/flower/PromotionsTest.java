/*
 * Robolectric tests that drive the promotion screens against rows held in ShopData tables:
 * discount activities, group buys, flash sales, coupons, point sign-in, point exchange and
 * sharing. Each test then checks the intents started, the dialogs and toasts shown, and the table
 * rows that changed. start() adds a new user row with score 100 before every test, so the expected
 * scores such as "105", "50" and "110" are all counted from 100. List helpers come in two kinds:
 * row() and names() build a detached view for each adapter item, while shown() looks only at the
 * children the list has laid out. Tests that add rows to shared tables remove them in finally
 * blocks so that later tests see the seed data again.
 */
package com.draderel.appk.flower;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.baidu.frontia.api.FrontiaSocialShare;
import com.draderel.appk.flower.act.*;
import com.draderel.appk.flower.widget.ItemGroupBuy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import shopserver.ShopData;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static start.StartApp.*;

@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {
	/**
	 * Set anew by start() for each test; tests read its "score" straight from this object after an
	 * action, so a drop from 100 to 50 shows up without reloading the row.
	 */
	ShopData.Row user;

	/** Starts the app, and logs in a fresh user with 100 points. */
	@Before
	public void start() {
		follow(launch(), AgFrame.class);
		user = new ShopData.Row();
		// nanoTime makes the id differ from test to test, so rows left behind by an earlier test's
		// user cannot match this one.
		user.put("id", "p" + System.nanoTime());
		user.put("verify", "pv");
		user.put("score", "100");
		ShopData.table("user").add(user);
		F.setLogin(user.s("id"), "pv");
		// Put back to false before every test, so the switch to true made in
		// shareGivesPointsOnlyWhenShared does not carry into other tests.
		FrontiaSocialShare.reportSuccess(false);
	}

	/**
	 * Robolectric pops the oldest started-activity intent that has not been read yet, or returns
	 * null if there is none, so each call sees the next start in order.
	 */
	static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The row of the list that shows the text. */
	static View row(ListView list, String text) {
		// Builds each item's view afresh with no convertView, so items scrolled off screen are
		// found too; the view returned is not attached to the list.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View v = list.getAdapter().getView(i, null, list);
			if (texts(v).contains(text)) {
				return v;
			}
		}
		// The message gives the adapter's item count, which tells an empty list apart from a list
		// that lacks the text.
		throw new AssertionError(text + " not in " + list.getAdapter().getCount() + " rows");
	}

	/** The row that the list shows with the text. */
	static View shown(ListView list, String text) {
		// Unlike row(), this looks only at children that are laid out, so the views it returns
		// carry the list's real click handling; an item off screen throws even if the adapter has
		// it.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i)).contains(text)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError(text + " not shown");
	}

	/** Clicks the shown view with that text, and lets the answers come. */
	static void click(View root, String text) {
		// find() returns null when no visible TextView has exactly this text, and the
		// assertNotNull names the missing text.
		View v = find(root, text);
		assertNotNull(text, v);
		v.performClick();
		settle();
	}

	static View find(View v, String text) {
		// A view that is not VISIBLE is skipped together with its whole subtree, so a hidden
		// button with the same label is never chosen.
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		// The text is trimmed and must equal the target exactly; containing it is not enough, so
		// "说明" does not match a longer label.
		if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) {
			return v;
		}
		// The search is depth-first in child order and stops at the first match.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), text);
			if (f != null) {
				return f;
			}
		}
		return null;
	}

	static String explainUrl(String title) {
		// Opens the next started activity as the explanation dialog and checks that its title text
		// is shown; callers compare the returned URL with a setting row.
		ActExplainDialog d = open(ActExplainDialog.class, next());
		assertTrue(texts(d.getWindow().getDecorView()).contains(title));
		// The URL that the dialog's WebView last loaded.
		return shadowOf((WebView) d.findViewById(R.explain.wvContent)).getLastLoadedUrl();
	}

	static String setting(String name) {
		// The "value" column of the setting row whose "name" matches.
		return ShopData.find("setting", "name", name).s("value");
	}

	@Test
	public void promotionsOpenTheirGoodsOrNotice() {
		ActPreferential act = open(ActPreferential.class, null);
		ListView list = (ListView) act.findViewById(R.listActview.list);
		// Tapping the whole row layout of a promotion starts the activity screen with that
		// promotion's id, here "a3".
		tap(shown(list, "玫瑰节满减").findViewById(R.preferential.all_lay));
		Intent intent = next();
		assertEquals("a3", intent.getStringExtra("activityId"));
		// The first opening shows the promotion's title, goods and price.
		String shown = texts(open(ActActivityInfo.class, intent).getWindow().getDecorView()).toString();
		assertTrue(shown, shown.contains("玫瑰节：香槟玫瑰和多肉限时特价") && shown.contains("香槟玫瑰19枝") && shown.contains("¥39.00"));
		// With this field set to "1", a second opening of the same intent shows the water section
		// with its own goods.
		F.activitylisttype = "1";
		ActActivityInfo info = open(ActActivityInfo.class, intent);
		assertEquals(View.VISIBLE, info.findViewById(R.actInfo.water).getVisibility());
		assertTrue(texts(info.findViewById(R.actInfo.water)).contains("多肉组合盆栽"));
		// The favourite click must create a favorite row for the test user, and a fresh screen
		// must then show the box as checked.
		info.findViewById(R.id.fav).performClick();
		settle();
		assertNotNull(ShopData.find("favorite", "userid", user.s("id")));
		assertTrue(((CheckBox) open(ActActivityInfo.class, intent).findViewById(R.id.fav)).isChecked());
		// Notice rows start a screen with "noticeid" instead of "activityId".
		tap(shown(list, "春季新品公告").findViewById(R.preferential.all_lay));
		assertEquals("n1", next().getStringExtra("noticeid"));
		// An outdated notice shows an alert with this message rather than opening anything.
		tap(shown(list, "旧公告活动").findViewById(R.preferential.all_lay));
		assertEquals("当前链接内容已失效", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	/**
	 * Rows that are not ItemGroupBuy add nothing; each group-buy row adds its first text and a
	 * comma, so two items give "白百合花束,红色康乃馨花篮,".
	 */
	static String names(ListView list) {
		String names = "";
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View v = list.getAdapter().getView(i, null, list);
			names += v instanceof ItemGroupBuy ? texts(v).get(0) + "," : "";
		}
		return names;
	}

	@Test
	public void groupBuySortsReloadsAndOpensGoods() {
		ActGroupBuy act = open(ActGroupBuy.class, null);
		ListView list = (ListView) act.findViewById(R.group.list);
		assertEquals("白百合花束,红色康乃馨花篮,", names(list));
		// The discount label follows from the two prices: 98.00 / 188.00 ≈ 0.52, shown as 5.2折.
		assertTrue(texts(row(list, "红色康乃馨花篮")).containsAll(Arrays.asList("¥98.00", "¥188.00", "5.2折")));
		// The discount tab orders by the smallest ratio first, which puts the 5.2折 basket ahead of
		// the lilies.
		act.findViewById(R.group.rbDiscount).performClick();
		settle();
		assertEquals("红色康乃馨花篮,白百合花束,", names(list));
		act.findViewById(R.group.rbSale).performClick();
		settle();
		assertEquals("白百合花束,红色康乃馨花篮,", names(list)); // the best-selling first
		// A third good, g11 at 48.00 in activity a1, shows only after the pull-to-reload below.
		ShopData.Row more = new ShopData.Row();
		more.put("activityId", "a1");
		more.put("goodsId", "g11");
		more.put("moneyActivity", "48.00");
		ShopData.table("activitygoods").add(more);
		View pull = act.findViewById(R.group.pullReloadView);
		// MotionEvent.obtain(downTime, eventTime, action, x, y, meta): down at y 0, move to y 400,
		// up at y 400, all at x 10, a drag long enough to start a reload.
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 0 }, { MotionEvent.ACTION_MOVE, 400 }, { MotionEvent.ACTION_UP, 400 } }) {
			pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 10, e[1], 0));
		}
		settle();
		act.findViewById(R.group.rbDiscount).performClick();
		settle();
		assertEquals("红色康乃馨花篮,白百合花束,富贵竹,", names(list)); // 5.2折, 7.5折, 8.3折: not the cheapest (富贵竹) first
		// Removing the row again does not empty it from the list: the next line shows that the
		// list keeps what it loaded until its next reload.
		ShopData.table("activitygoods").remove(more);
		assertTrue(names(list).contains("富贵竹"));
		// The item area and the join button both start the goods screen with the same productid,
		// g3.
		tap(shown(list, "白百合花束").findViewById(R.itemproducts.click));
		assertEquals("g3", next().getStringExtra("productid"));
		tap(shown(list, "白百合花束").findViewById(R.itemproducts.statebutton)); // 立即参团
		assertEquals("g3", next().getStringExtra("productid"));
	}

	@Test
	public void groupBuyExplains() {
		ActGroupBuy act = open(ActGroupBuy.class, null);
		click(act.getWindow().getDecorView(), "说明");
		assertEquals(setting("system.directionsUrl.customers"), explainUrl("团购说明"));
	}

	@Test
	public void seckillShowsEachStateAndExplains() {
		ActSecondKill act = open(ActSecondKill.class, null);
		ListView list = (ListView) act.findViewById(R.seckill.list);
		// The two seckill sections are told apart by their countdown labels: one is already
		// running and one has not started.
		View running = shown(list, "距结束："), later = shown(list, "距开始：");
		View rose = shown((ListView) running.findViewById(R.item_seckill.seckilllist), "红玫瑰11枝");
		View carnation = shown((ListView) later.findViewById(R.item_seckill.seckilllist), "粉色康乃馨");
		// Only goods in the running section get a click listener on their buy button.
		assertTrue(rose.findViewById(R.item_seckillgoodlist.statebutton).hasOnClickListeners());
		assertFalse(carnation.findViewById(R.item_seckillgoodlist.statebutton).hasOnClickListeners());
		tap(rose.findViewById(R.item_seckillgoodlist.click));
		assertEquals("g1", next().getStringExtra("productid"));
		click(act.getWindow().getDecorView(), "说明");
		assertEquals(setting("system.directionsUrl.Spike"), explainUrl("秒杀说明"));
	}

	@Test
	public void seckillThatStartsRunsAndThenEnds() {
		long now = System.currentTimeMillis();
		// Activity a9 starts 60 s from now and ends 120 s from now; both rows are removed in
		// finally.
		ShopData.Row a = CheckoutTest.row("activity", "id", "a9", "activityType", "3", "startTime", "" + (now + 60000), "endTime", "" + (now + 120000));
		ShopData.Row g = CheckoutTest.row("activitygoods", "activityId", "a9", "goodsId", "g7", "moneyActivity", "99.00", "stockCnt", "3");
		try {
			// a9 is not running yet, so its section shows the countdown to its start.
			View kill = row((ListView) open(ActSecondKill.class, null).findViewById(R.seckill.list), "距开始："); // a9 starts first
			// 90 s on, the clock is past the start (60 s) but before the end (120 s).
			ShadowLooper.idleMainLooper(90, TimeUnit.SECONDS);
			assertTrue(texts(kill).toString(), texts(kill).contains("距结束："));
			// Another 120 s puts the clock at 210 s, past the end.
			ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS);
			assertTrue(texts(kill).toString(), texts(kill).contains("秒杀已结束"));
		} finally {
			ShopData.table("activity").remove(a);
			ShopData.table("activitygoods").remove(g);
		}
	}

	@Test
	public void couponsByTabWithExpiredGreyed() {
		// The coupon tests use the seeded user u1, who owns the coupons c1001 to c1003, in place
		// of the user made in start().
		F.setLogin("u1", "v1");
		ActCoupons act = open(ActCoupons.class, null);
		ListView list = (ListView) act.findViewById(R.coupon.list);
		// c1001 shows no expired mark and c1002 shows one; both appear on the same tab.
		assertEquals(View.GONE, row(list, "优惠券编号:c1001").findViewById(R.id.ivExpire).getVisibility());
		assertEquals(View.VISIBLE, row(list, "优惠券编号:c1002").findViewById(R.id.ivExpire).getVisibility());
		act.findViewById(R.coupon.rbtnUsed).performClick();
		settle();
		// After the "used" tab is clicked, c1003 is the first text of the list.
		assertEquals("优惠券编号:c1003", texts(list).get(0));
	}

	/**
	 * Opens a new add-coupon screen on each call, so several numbers can be tried in a row.
	 */
	ActAddCoupon addCoupon(String number) {
		ActAddCoupon act = open(ActAddCoupon.class, null);
		((EditText) act.findViewById(R.addcou.etCouponNum)).setText(number);
		act.findViewById(R.addcou.btnGet).performClick();
		settle();
		return act;
	}

	/** Whether the last result dialog (the one with that success panel) shows success. */
	static boolean added(int success) {
		// Dialogs from earlier calls stay in this list, so it is searched from the newest end; the
		// first dialog that has the panel decides the result.
		List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			View panel = shown.get(i).findViewById(success);
			if (panel != null) {
				return panel.getVisibility() == View.VISIBLE;
			}
		}
		throw new AssertionError("no result dialog");
	}

	@Test
	public void addCouponByNumber() {
		ListView coupons = (ListView) open(ActCoupons.class, null).findViewById(R.coupon.list);
		// An empty number gives only a toast.
		addCoupon("");
		assertEquals("请输入优惠券号码", ShadowToast.getTextOfLatestToast());
		// A free coupon becomes bound to the current user.
		addCoupon("c2001");
		assertTrue(added(R.id.llSuccess));
		assertEquals(user.s("id"), ShopData.find("coupon", "id", "c2001").s("userid"));
		// row() throws when the text is missing, so this line itself asserts that the coupon list
		// already open reloaded.
		row(coupons, "优惠券编号:c2001"); // the open list reloads
	}

	@Test
	public void couponBoundOrExpiredOrUnknownFails() {
		// A coupon already bound to u1, an expired one and an unknown number must all show the
		// failure panel.
		for (String number : new String[] { "c1001", "c2003", "nosuch" }) {
			addCoupon(number);
			assertFalse(number, added(R.id.llSuccess));
		}
		// The failed attempt on c1001 leaves its owner as u1.
		assertEquals("u1", ShopData.find("coupon", "id", "c1001").s("userid"));
	}

	ActMyScore score() {
		// The extra gives 5 points per sign-in, so a score of 100 becomes 105.
		return open(ActMyScore.class, new Intent(RuntimeEnvironment.getApplication(), ActMyScore.class).putExtra("qiandao_score", 5));
	}

	static String points(Activity act) {
		return ((TextView) act.findViewById(R.myscore.tvScoreUse)).getText().toString();
	}

	@Test
	public void signInOncePerDayAndExplainLevels() {
		ActMyScore act = score();
		assertEquals("100", points(act));
		assertEquals("普通会员", ((TextView) act.findViewById(R.myscore.nowlevel)).getText().toString());
		tap(act.findViewById(R.myscore.qiandaoclick));
		assertEquals("105", points(act));
		row((ListView) act.findViewById(R.myscore.listView1), "签到");
		// A second tap on the same day shows only a toast and leaves the score at 105.
		tap(act.findViewById(R.myscore.qiandaoclick));
		assertEquals("您今天已经签过到了", ShadowToast.getTextOfLatestToast());
		act.findViewById(R.myscore.btn_right_function).performClick();
		assertEquals(setting("system.directionsUrl.lv"), explainUrl("等级说明"));
	}

	@Test
	public void serverRefusesSecondSignInOfTheDay() {
		ActMyScore act = score();
		tap(act.findViewById(R.myscore.qiandaoclick));
		// With this database deleted, the new screen no longer knows about the earlier sign-in and
		// asks the server again; the server's refusal gives a different toast text.
		RuntimeEnvironment.getApplication().deleteDatabase("sqlite_generalmodel_db");
		act = score();
		tap(act.findViewById(R.myscore.qiandaoclick));
		assertEquals("105", points(act));
		assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
		tap(act.findViewById(R.myscore.qiandaoclick)); // a refused sign-in is not kept as done
		assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exchangePointsForCoupon() {
		tap(score().findViewById(R.myscore.duihuanclick));
		ActCashCoupon act = open(ActCashCoupon.class, next());
		ListView list = (ListView) act.findViewById(R.id.list);
		// ct4 cannot be exchanged and the score stays 100.
		row(list, "优惠券编号:ct4").findViewById(R.id.btnExchange).performClick();
		settle();
		assertFalse(added(R.exchange.llSuccess));
		assertEquals("100", user.s("score"));
		// ct3 succeeds and takes 50 points: 100 becomes 50.
		row(list, "优惠券编号:ct3").findViewById(R.id.btnExchange).performClick();
		settle();
		assertTrue(added(R.exchange.llSuccess));
		assertEquals("50", user.s("score"));
	}

	@Test
	public void shareGivesPointsOnlyWhenShared() {
		ActShareApp act = open(ActShareApp.class, null);
		act.findViewById(R.act_shareapp.share_btn).performClick();
		settle();
		// With sharing reported as failed, no points are given.
		assertEquals("100", user.s("score"));
		FrontiaSocialShare.reportSuccess(true);
		act.findViewById(R.act_shareapp.share_btn).performClick();
		settle();
		// A reported share gives 10 points: 100 becomes 110.
		assertEquals("110", user.s("score"));
		// With empty login values, the share button starts the login screen instead.
		F.setLogin("", "");
		act.findViewById(R.act_shareapp.share_btn).performClick();
		assertEquals(ActLogin.class.getName(), next().getComponent().getClassName());
	}
}
