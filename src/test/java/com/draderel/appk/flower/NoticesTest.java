/*
 * Drives the notice, push record, about, feedback, chat, recommended app, cache, delivery time and
 * options screens under Robolectric, logged in as u1 unless a test makes its own user through
 * freshUser. Screens are opened with StartApp.open, mostly from the intent that a click on the
 * previous screen started, which next() takes from the application's queue; list rows are built
 * through the adapter by row(), past any header views. Expected texts and counts rely on rows
 * already served by ShopServer, such as u1's push messages and the notices, and tests that add
 * rows either use a fresh user or remove them again.
 */
package com.draderel.appk.flower;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MBOnlineAdvice;
import com.baidu.location.BDLocation;
import com.draderel.appk.flower.act.*;
import com.mdx.mobile.Frame;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopData;
import shopserver.ShopServer;
import start.StartApp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoticesTest {
	@Before
	public void setUp() {
		ShopServer.start();
		F.setLogin("u1", "v1");
	}

	@Test
	public void noticeListPagesNewestFirst() {
		ListView list = StartApp.open(ActNotice.class, null).findViewById(R.notice.list);
		// Newest notice first, the 22nd issue second.
		assertEquals("五一劳动节营业", title(list, 0));
		assertEquals("花店公告第22期", title(list, 1));
		// The first page holds 20 notices; counts leave out the loading footer.
		assertEquals(20, list.getAdapter().getCount() - list.getFooterViewsCount());
		list.setSelection(19);
		StartApp.settle();
		// Selecting the last row of the page loads 3 more, ending with the oldest issue.
		assertEquals(23, list.getAdapter().getCount() - list.getFooterViewsCount());
		assertEquals("花店公告第1期", title(list, 22));
	}

	@Test
	public void noticeDetailShowsItsPageAndPicturesOpenTheGallery() throws Exception {
		ListView list = StartApp.open(ActNotice.class, null).findViewById(R.notice.list);
		// The first row after the headers is the newest notice.
		StartApp.tap(list.getChildAt(list.getHeaderViewsCount()).findViewById(R.itemnotice.all_lay));
		ActNoticeDetail detail = StartApp.open(ActNoticeDetail.class, next());
		String url = shadowOf((WebView) detail.findViewById(R.noticedetail.webView)).getLastLoadedUrl();
		// The WebView loads a server URL, so the test fetches that page itself to read its text.
		String page = new String(new URL(url).openStream().readAllBytes(), "UTF-8");
		assertTrue(page.contains("五月一日至五日照常营业"));
		// Splitting at each img src prefix, element 2 holds the second picture's address.
		String picture = page.split("<img src=\"")[2].split("\"")[0];
		Object bridge = shadowOf((WebView) detail.findViewById(R.noticedetail.webView)).getJavascriptInterface("imagelistner");
		// Calls openImage on the JavaScript interface registered as imagelistner, as the page's
		// script would on a tap.
		bridge.getClass().getMethod("openImage", String.class).invoke(bridge, picture);
		Intent gallery = next();
		// The gallery intent carries 2 under postion, while the picture sits at index 1 of the
		// imgShow list.
		assertEquals(2, gallery.getIntExtra("postion", 0));
		assertEquals(picture, ((List<?>) gallery.getSerializableExtra("imgShow")).get(1));
		assertFalse(StartApp.open(ActGallery.class, gallery).isFinishing());
	}

	@Test
	public void pushRecordsPageAndOpenWhatTheirTypeNames() {
		ActPushMessageBox box = StartApp.open(ActPushMessageBox.class, click(ActOptions.class, R.options.rl_pushrecord));
		ListView list = box.findViewById(R.id.lv_pagelist);
		list.setSelection(4); // the end of the first page (5) asks for the next
		StartApp.settle();
		// After the second page, u1 has six records in all.
		assertEquals(6, list.getAdapter().getCount() - list.getFooterViewsCount());
		Class<?>[] opens = { ActDetailInfo.class, ActActivityInfo.class, ActGroupBuy.class, ActSecondKill.class, ActNoticeDetail.class, OnLineCustomer.class };
		// Each record's type picks the screen its click opens; the six records in order open these
		// six screens.
		for (int i = 0; i < opens.length; i++) {
			row(list, i).performClick();
			assertEquals(opens[i].getName(), next().getComponent().getClassName());
		}
		row(list, 0).performClick();
		// The first record passes goods id g1 to the detail screen.
		assertEquals("g1", next().getStringExtra("productid"));
		for (int i = 0; i < 4; i++) { // ten: the third page is empty
			// Four more records make ten, two full pages of five.
			CheckoutTest.row("pushmsg", "userid", "u1", "title", "旧消息" + i, "pushDate", "2024-04-0" + (i + 1) + " 10:00", "type", "3001");
		}
		try {
			// A new screen reads the records again, including the added ones.
			box = StartApp.open(ActPushMessageBox.class, box.getIntent());
			list = box.findViewById(R.id.lv_pagelist);
			list.setSelection(4);
			StartApp.settle();
			// Selecting the tenth row asks for a third page.
			list.setSelection(9);
			StartApp.settle();
		} finally {
			// Removing the added rows in finally keeps u1's records as before for other tests,
			// even when a step throws.
			ShopData.table("pushmsg").removeIf(p -> p.s("title").startsWith("旧消息"));
		}
		assertEquals(10, list.getAdapter().getCount() - list.getFooterViewsCount());
		assertEquals(0, list.getFooterViewsCount()); // paging ended: no loading footer
	}

	@Test
	public void aboutUsShowsTheShopAndDialsAndNavigates() {
		ActAboutUs about = StartApp.open(ActAboutUs.class, null);
		assertTrue(StartApp.texts(about.getWindow().getDecorView()).containsAll(List.of("花语鲜花", "联系人 : 王经理", "电话 : 0510-86000000", "地址 : 江阴市人民中路1号")));
		about.findViewById(R.aboutus.phone).performClick();
		Intent dial = next();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0510-86000000", dial.getDataString());
		// With a location set, the address click shows a dialog; clearing it right after keeps
		// later tests from seeing it.
		F.location = new BDLocation(31.9, 120.2);
		about.findViewById(R.aboutus.address).performClick();
		F.location = null;
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void feedbackIsStoredAndTheFieldsClear() {
		ActFeedBack feedback = StartApp.open(ActFeedBack.class, null);
		// nanoTime makes the text unique, so the stored row can be found by it.
		String text = "包装很漂亮" + System.nanoTime();
		((EditText) feedback.findViewById(R.feedback.edit_email)).setText("13800000000");
		((EditText) feedback.findViewById(R.feedback.edit)).setText(text);
		feedback.findViewById(R.feedback.btn_confrim).performClick();
		StartApp.settle();
		assertEquals("用户反馈提交成功", ShadowToast.getTextOfLatestToast());
		assertEquals("", ((EditText) feedback.findViewById(R.feedback.edit)).getText().toString());
		// The text of the edit_email field is stored as contactInfo.
		assertEquals("13800000000", ShopData.find("feedback", "info", text).s("contactInfo"));
	}

	@Test
	public void emptyFeedbackIsStopped() {
		ActFeedBack feedback = StartApp.open(ActFeedBack.class, null);
		int stored = ShopData.table("feedback").size();
		((EditText) feedback.findViewById(R.feedback.edit_email)).setText("13800000000");
		feedback.findViewById(R.feedback.btn_confrim).performClick();
		StartApp.settle();
		assertEquals("请填写用户反馈内容", ShadowToast.getTextOfLatestToast());
		// The table size is unchanged, so nothing was stored.
		assertEquals(stored, ShopData.table("feedback").size());
	}

	@Test
	public void sentChatMessageComesBackAfterTheShopsReply() {
		String user = freshUser();
		advice(user, "1", "您好，请问需要什么花？");
		OnLineCustomerInfo info = StartApp.open(OnLineCustomerInfo.class, null);
		info.findViewById(R.online_customer_info.btn_start).performClick();
		OnLineCustomer chat = StartApp.open(OnLineCustomer.class, next());
		chat.findViewById(R.id.btnSend).performClick();
		// Sending with empty input only shows a toast.
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		((EditText) chat.findViewById(R.id.etInput)).setText("想订一束红玫瑰");
		chat.findViewById(R.id.btnSend).performClick();
		StartApp.settle();
		// The sent text follows the earlier reply, and the input field is cleared.
		assertEquals(List.of("您好，请问需要什么花？", "想订一束红玫瑰"), messages(chat));
		assertEquals("", ((EditText) chat.findViewById(R.id.etInput)).getText().toString());
	}

	@Test
	public void chatShowsTheNewestPageAndOlderPagesOnPull() {
		String user = freshUser();
		for (int i = 1; i <= 25; i++) {
			// i % 2 alternates the sender: odd i gives type 1, even i type 0.
			advice(user, "" + i % 2, "消息" + i);
		}
		OnLineCustomer chat = StartApp.open(OnLineCustomer.class, null);
		assertEquals(20, messages(chat).size());
		// Only the newest 20 of 25 show, so the first is 消息6.
		assertEquals("消息6", messages(chat).get(0));
		chat.onRefresh();
		StartApp.settle();
		// Pulling loads the 5 older ones, back to 消息1.
		assertEquals(25, messages(chat).size());
		assertEquals("消息1", messages(chat).get(0));
		new Instrumentation().callActivityOnPause(chat); // back on the screen: the newest page again
		new Instrumentation().callActivityOnResume(chat);
		StartApp.settle();
		assertEquals("消息25", messages(chat).get(messages(chat).size() - 1));
	}

	@Test
	public void chatSendsAPictureFromThePicker() throws Exception {
		freshUser();
		OnLineCustomer chat = StartApp.open(OnLineCustomer.class, null);
		chat.findViewById(R.id.btnImg).performClick();
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		pop.getContentView().findViewById(R.popupdate.btn_bendi).performClick();
		ActStreamCamera picker = StartApp.open(ActStreamCamera.class, next());
		Uri picked = Uri.parse("content://media/external/images/1");
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[] { 1, 2, 3 }));
		// Answers the intent the picker started for a result with RESULT_OK and the picked Uri.
		shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
		StartApp.settle();
		// The popup closes once a picture is chosen.
		assertFalse(pop.isShowing());
		ListView list = chat.findViewById(R.id.lvMsgs);
		// Index of the last message among the rows between headers and footers.
		int last = list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() - 1;
		assertEquals(View.VISIBLE, row(list, last).findViewById(R.id.ivSendImg).getVisibility());
		// getItem takes adapter positions, so the header count is added back here.
		String img = ((MBOnlineAdvice.MsgOnlineAdviceInfo) list.getAdapter().getItem(last + list.getHeaderViewsCount())).getImgString();
		// The message's image address downloads to the same three bytes that were picked.
		assertArrayEquals(new byte[] { 1, 2, 3 }, new URL(img).openStream().readAllBytes());
		chat.disposeMsg(20, "/no/such/picture.jpg"); // a picture that can't be read is not sent
		StartApp.settle();
		// The message count is unchanged.
		assertEquals(last + 1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
	}

	@Test
	public void recommendedAppsOpenTheirLinks() {
		ActIntroduceList apps = StartApp.open(ActIntroduceList.class, click(ActOptions.class, R.options.rl_introduce));
		ListView list = apps.findViewById(R.id.lv_content);
		// The second app row, index 1 past the headers.
		assertEquals("养花助手", ((TextView) row(list, 1).findViewById(R.id.tv_name)).getText().toString());
		row(list, 1).performClick();
		ActWebView web = StartApp.open(ActWebView.class, next());
		assertTrue(shadowOf((WebView) web.findViewById(R.act_webview.webView)).getLastLoadedUrl().endsWith("/download/plant.apk"));
	}

	@Test
	public void clearCacheEmptiesTheIconCache() {
		// A 4x4 bitmap placed in the icon cache, which the clear button must remove.
		Frame.IconCache.put("http://x/1.png", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		ActClearCache clear = StartApp.open(ActClearCache.class, click(ActOptions.class, R.options.rela_clearcache));
		clear.findViewById(R.clearcache.btn_confrim).performClick();
		assertNull(Frame.IconCache.get("http://x/1.png"));
		assertTrue(clear.isFinishing());
	}

	@Test
	public void moreTabOpensTheModulesAndSwitchesPush() {
		StartApp.follow(StartApp.launch(), AgFrame.class);
		ActOptions more = StartApp.open(ActOptions.class, null);
		int[] rows = { R.options.rela_store1, R.options.notice, R.options.rlactivity, R.options.rela_onlinecustomer, R.options.rela_feedback, R.options.rela_aboutus, R.options.rlGroupBuy, R.options.rlSecondKill };
		Class<?>[] opens = { ActStoreList.class, ActNotice.class, ActPreferential.class, OnLineCustomerInfo.class, ActFeedBack.class, ActAboutUs.class, ActGroupBuy.class, ActSecondKill.class };
		for (int i = 0; i < rows.length; i++) {
			more.findViewById(rows[i]).performClick();
			assertEquals(opens[i].getName(), next().getComponent().getClassName());
		}
		// The category row is hidden on the options screen.
		assertEquals(View.GONE, more.findViewById(R.options.rlcategory).getVisibility());
		assertEquals("当前版本：" + F.CodeVersionName, ((TextView) more.findViewById(R.options.version)).getText().toString());
		((CheckBox) more.findViewById(R.options.chk_action)).performClick();
		// Each toggle stops or resumes push; after a new launch the push row under this device's
		// token records access 0 when stopped and 1 when resumed.
		assertTrue(JPushInterface.isPushStopped(more));
		StartApp.follow(StartApp.launch(), AgFrame.class);
		assertEquals("0", ShopData.find("push", "deviceToken", F.APKID + F.DEVICEID).s("access"));
		((CheckBox) more.findViewById(R.options.chk_action)).performClick();
		assertFalse(JPushInterface.isPushStopped(more));
		StartApp.follow(StartApp.launch(), AgFrame.class);
		assertEquals("1", ShopData.find("push", "deviceToken", F.APKID + F.DEVICEID).s("access"));
	}

	@Test
	public void deliveryTimeAndTheListTemplatesOpen() {
		ActDeliveryTime time = StartApp.open(ActDeliveryTime.class, new Intent(RuntimeEnvironment.getApplication(), ActDeliveryTime.class));
		StartApp.tap(time.findViewById(R.deliverytime.button));
		ListView times = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.popdeliverytime.lv_time);
		// Clicking position 1 of the popup's time list sets the button text to the
		// deliverytime_time_a string.
		times.performItemClick(null, 1, 1);
		assertEquals(time.getString(R.string.deliverytime_time_a), ((TextView) time.findViewById(R.deliverytime.button)).getText().toString());
		time.findViewById(R.deliverytime.btn_confrim).performClick();
		assertTrue(time.isFinishing());
		// The three list templates only have to open without finishing.
		assertFalse(StartApp.open(ActListView.class, null).isFinishing());
		assertFalse(StartApp.open(ActCollectListView.class, null).isFinishing());
		assertFalse(StartApp.open(ActListAvtivityView.class, null).isFinishing());
	}

	/** a user of its own for a test that changes the user's state */
	private static String freshUser() {
		ShopData.Row u = new ShopData.Row();
		// Both id and verify come from nanoTime, and login uses the same pair as the row.
		u.put("id", "u" + System.nanoTime());
		u.put("verify", "v" + System.nanoTime());
		ShopData.table("user").add(u);
		F.setLogin(u.s("id"), u.s("verify"));
		return u.s("id");
	}

	/** a message in the user's conversation: type 1 the shop's reply, 0 the user's */
	private static void advice(String user, String type, String info) {
		ShopData.Row a = new ShopData.Row();
		a.put("accountId", user);
		a.put("type", type);
		a.put("info", info);
		ShopData.table("advice").add(a);
	}

	private static List<String> messages(OnLineCustomer chat) {
		ListView list = chat.findViewById(R.id.lvMsgs);
		List<String> out = new ArrayList<String>();
		// The count leaves out header and footer rows.
		for (int i = 0; i < list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount(); i++) {
			View row = row(list, i);
			// A visible rlRcvd marks a received message, read from tvRcvdMsg; otherwise the sent
			// text in tvSendMsg is read.
			out.add(((TextView) row.findViewById(row.findViewById(R.id.rlRcvd).getVisibility() == View.VISIBLE ? R.id.tvRcvdMsg : R.id.tvSendMsg)).getText().toString());
		}
		return out;
	}

	/** the intent that a click on a row of the screen starts */
	private static Intent click(Class<? extends Activity> screen, int row) {
		// Opens a new instance of the screen, clicks the row and takes the intent it started.
		StartApp.open(screen, null).findViewById(row).performClick();
		return next();
	}

	private static Intent next() {
		// Takes the intent off the application's queue, so each started activity is returned once.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static View row(ListView list, int i) {
		// No convertView is passed, so each call builds a new row; i counts from the first row
		// past the headers.
		return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
	}

	private static String title(ListView list, int i) {
		return ((TextView) row(list, i).findViewById(R.itemnotice.title)).getText().toString();
	}
}
