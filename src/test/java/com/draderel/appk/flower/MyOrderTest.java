/*
 * Drives the order screens of the app under Robolectric against rows that each test writes
 * straight into ShopData tables, which the ShopServer started in setUp serves to the app. A test
 * seeds a user and orders through order() or checkout(), opens a screen with StartApp.open or
 * follows the intent that the previous screen started through next(), taps views and dialog
 * buttons with click(), and then reads the order, refund, discuss or cart rows back to see what
 * the screen sent. The static seq counter and a user name made from nanoTime keep order ids and
 * users apart from rows that other tests leave behind.
 */
package com.draderel.appk.flower;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.draderel.appk.flower.act.ActAddComment;
import com.draderel.appk.flower.act.ActEvaluate;
import com.draderel.appk.flower.act.ActSettlement;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList.MsgGoodsInfo;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList.MsgGoodsList;
import com.draderel.appk.flower.act.ActMyOrder;
import com.draderel.appk.flower.act.ActMyOrderDetail;
import com.draderel.appk.flower.act.ActRefundDetail;
import com.draderel.appk.flower.act.ActRefundInfo;
import com.draderel.appk.flower.act.ActStreamCamera;
import com.draderel.appk.flower.act.MyEvaluate;
import com.mdx.mobile.Frame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;

import shopserver.ShopData;
import shopserver.ShopServer;
import start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders, order detail, refunds and evaluations, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {
	/**
	 * Shared by all tests of the class and never reset, so order numbers keep counting up across
	 * tests; together with the user name it makes each order id distinct.
	 */
	static int seq;
	String user;

	@Before
	public void setUp() {
		ShopServer.start();
		// A user of its own per test, so orders left in ShopData by earlier tests belong to other
		// users.
		user = "mo" + System.nanoTime();
		ShopData.Row u = new ShopData.Row();
		u.put("id", user);
		u.put("verify", "v");
		u.put("nickName", "花友" + user);
		ShopData.table("user").add(u);
		// Logs in with the same id and verify pair that the user row holds.
		F.setLogin(user, "v");
	}

	/** The shop's record of a new order of the test user, with one line per goods id. */
	String order(int status, String paymentType, String createTime, String... goods) {
		// The pre-increment makes the first order of a run number 1, giving ids like the user name
		// followed by o1.
		String id = user + "o" + (++seq);
		ShopData.Row o = new ShopData.Row();
		o.put("id", id);
		o.put("userid", user);
		o.put("status", "" + status);
		o.put("createTime", createTime);
		// Every seeded order costs 128.00 with no freight; the list, refund and over-refund tests
		// check against this amount.
		o.put("money", "128.00");
		o.put("moneyFreight", "0");
		o.put("paymentType", paymentType);
		o.put("deliveryName", "顺丰");
		o.put("deliveryNo", "SF100");
		ShopData.table("order").add(o);
		// Each order line copies all columns of the goods row with that id, then adds the order id
		// and a count of one, so goods ids given here must exist in the goods table.
		for (String g : goods) {
			ShopData.Row l = new ShopData.Row();
			l.putAll(ShopData.find("goods", "id", g));
			l.put("orderId", id);
			l.put("orderCnt", "1");
			ShopData.table("orderline").add(l);
		}
		return id;
	}

	ShopData.Row row(String id) {
		// Reads the order back by id; tests call it after an action to see what the app wrote.
		return ShopData.find("order", "id", id);
	}

	/** Opens the activity that the app started last, which must be of the class given. */
	static <T extends Activity> T next(Class<T> cls) {
		// getNextStartedActivity removes the intent from the queue, so each started activity can
		// be taken only once.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		// The activity is built from that same intent, so extras set by the previous screen reach
		// it.
		return StartApp.open(cls, intent);
	}

	static void click(View v) {
		v.performClick();
		// Settling follows every click, and the assertions that read rows right after a click rely
		// on it.
		StartApp.settle();
	}

	static void click(Dialog d, int id) {
		// Used with ShadowDialog.getLatestDialog() to press a button of the dialog most recently
		// shown.
		click(d.findViewById(id));
	}

	static ActMyOrderDetail detail(String id) {
		// Opens the detail directly with the orderid extra, bypassing the list.
		return StartApp.open(ActMyOrderDetail.class, new Intent().putExtra("orderid", id));
	}

	static void shown(Activity a, int id) {
		// Checks that the view is VISIBLE, not only that it exists.
		assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
	}

	@Test
	public void myOrdersNewestFirstAndConfirmReceiptFromList() {
		String older = order(3, "1", "2024-05-01 10:00:00", "g1");
		// Status 1 with two goods against status 3 with one, so the two rows can be told apart by
		// status text and goods count.
		String newer = order(1, "1", "2024-05-02 10:00:00", "g2", "g3");
		ActMyOrder act = StartApp.open(ActMyOrder.class, null);
		ListView list = act.findViewById(R.myorder.list);
		List<String> first = StartApp.texts(list.getChildAt(0));
		// Status 1 is listed as 待付款, with the seeded 128.00 after a yuan sign.
		assertTrue(first.toString(), first.contains("订单号: " + newer) && first.contains("待付款") && first.contains("￥128.00"));
		// Two goods ids gave two order lines, counted as 共2件商品.
		assertTrue(first.toString(), first.contains("共2件商品"));
		assertTrue(StartApp.texts(list.getChildAt(1)).contains("已发货"));

		StartApp.tap(list.getChildAt(0).findViewById(R.id.rlItem));
		assertTrue(StartApp.texts(next(ActMyOrderDetail.class).getWindow().getDecorView()).contains(newer));

		// Receipt is confirmed from the list row of the shipped order through a dialog; only its
		// sure button moves the row to status 4 and the row text to 交易成功.
		click(list.getChildAt(1).findViewById(R.id.btnSure));
		click(ShadowDialog.getLatestDialog(), R.sureget.btnSure);
		assertEquals(4, row(older).i("status"));
		assertTrue(StartApp.texts(list.getChildAt(1)).contains("交易成功"));
	}

	@Test
	public void menuSlidesInFromTheRightAndBackLeaves() {
		ActMyOrder act = StartApp.open(ActMyOrder.class, null);
		View menu = act.findViewById(R.myorder.menu);
		// getGlobalVisibleRect is false while the menu lies off screen, so the three taps check
		// closed, open and closed again.
		assertFalse(menu.getGlobalVisibleRect(new Rect()));
		StartApp.tap(act.findViewById(R.id.btn_right_function));
		assertTrue(menu.getGlobalVisibleRect(new Rect()));
		StartApp.tap(act.findViewById(R.id.btn_right_function));
		assertFalse(menu.getGlobalVisibleRect(new Rect()));
		StartApp.tap(act.findViewById(R.id.btn_right_function));
		// The more entry of the reopened menu finishes the list screen.
		StartApp.tap(menu.findViewById(R.rightmenu.more));
		assertTrue(act.isFinishing());
		ActMyOrderDetail d = detail(order(1, "1", "2024-05-03 09:00:00", "g1"));
		// The detail screen's back button finishes it as well.
		StartApp.tap(d.findViewById(R.id.tv_left_back));
		assertTrue(d.isFinishing());
	}

	@Test
	public void detailCancelsUnpaidAndConfirmsShipped() {
		String unpaid = order(1, "1", "2024-05-03 10:00:00", "g1");
		ActMyOrderDetail d = detail(unpaid);
		// An unpaid order, status 1, offers the pay button.
		shown(d, R.id.btnPay);
		click(d.findViewById(R.id.btnCancel));
		// The reason is chosen in the cancel dialog before its sure button is pressed; the server
		// then stores the text of the not_goods string resource as cancelReason, sets status 5 and
		// the detail closes.
		click(ShadowDialog.getLatestDialog(), R.id.rbtnNoGoods);
		click(ShadowDialog.getLatestDialog(), R.id.btnSure);
		assertEquals(5, row(unpaid).i("status"));
		assertEquals(d.getString(R.string.not_goods), row(unpaid).s("cancelReason"));
		assertTrue(d.isFinishing());

		String shipped = order(3, "1", "2024-05-03 11:00:00", "g1");
		d = detail(shipped);
		// A shipped order, status 3, shows the delivery name seeded by order().
		assertTrue(StartApp.texts(d.getWindow().getDecorView()).contains("物流公司:顺丰"));
		click(d.findViewById(R.id.btnSureGet));
		click(ShadowDialog.getLatestDialog(), R.sureget.btnSure);
		assertEquals(4, row(shipped).i("status"));
		// After receipt is confirmed a further dialog offers evaluation, whose button starts
		// MyEvaluate.
		click(ShadowDialog.getLatestDialog(), R.id.btnEva);
		assertEquals("com.draderel.appk.flower.act.MyEvaluate", shadowOf(d).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void paidOrderCannotBeCancelled() {
		String id = order(1, "1", "2024-05-04 10:00:00", "g1");
		ActMyOrderDetail d = detail(id);
		// The row now differs from what the screen loaded, so the server sees a paid order when
		// cancel is pressed.
		row(id).put("status", "2"); // paid meanwhile
		click(d.findViewById(R.id.btnCancel));
		click(ShadowDialog.getLatestDialog(), R.id.btnSure);
		// The cancel is refused and the status stays 2.
		assertEquals(2, row(id).i("status"));
	}

	@Test
	public void refundWithPhotoThenReturnShipment() throws Exception {
		String id = order(3, "1", "2024-05-05 10:00:00", "g1");
		ActMyOrderDetail d = detail(id);
		click(d.findViewById(R.id.btnRefund));
		ActRefundInfo r = next(ActRefundInfo.class);
		EditText money = r.findViewById(R.refundinfo.editPic);
		// The refund money field starts filled with the whole order money.
		assertEquals("128.00", money.getText().toString());
		money.setText("100");
		((EditText) r.findViewById(R.refundinfo.editintro)).setText("花枝折断了");
		shadowOf(r).setCurrentFocus(money); // a phone focuses the first field; Robolectric keeps its own record
		StartApp.tap(r.findViewById(R.refundinfo.img1));
		// The first picture slot opens a popup whose btn_bendi button starts ActStreamCamera.
		click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.popupdate.btn_bendi));
		ActStreamCamera cam = next(ActStreamCamera.class);
		Uri photo = Uri.parse("content://media/external/images/media/7");
		// The resolver serves the bytes photo-7 for the picked Uri, so the uploaded picture can be
		// compared with them below.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream("photo-7".getBytes()));
		// Delivers RESULT_OK with the photo Uri for the intent the camera activity started, as a
		// picker would return it.
		shadowOf(cam).receiveResult(shadowOf(cam).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo));
		StartApp.settle();
		r.disposeMsg(20, "/no/such/picture.jpg"); // a second picture that can't be read is not sent
		click(r.findViewById(R.refundinfo.submit));
		// Submitting sets the order to status 7 and links it through refundsId to a new refund row
		// holding the typed 100.
		assertEquals(7, row(id).i("status"));
		ShopData.Row refund = ShopData.find("refund", "id", row(id).s("refundsId"));
		assertEquals("100", refund.s("money"));
		// The refund's img column is a path under the server's base Uri; downloading it must give
		// back the picked photo's bytes.
		URL img = new URL(Frame.INITCONFIG.getUri() + "/" + refund.s("img"));
		assertEquals("photo-7", new String(img.openStream().readAllBytes()));

		refund.put("auditType", "1"); // the shop agrees
		// Status 8 with an agreed refund makes the detail screen offer the refund detail button.
		row(id).put("status", "8");
		d = detail(id);
		click(d.findViewById(R.id.btnRefundDetail));
		ActRefundDetail rd = next(ActRefundDetail.class);
		List<String> shown = StartApp.texts(rd.getWindow().getDecorView());
		assertTrue(shown.toString(), shown.contains("商家已同意退款") && shown.contains("￥100") && shown.contains("花枝折断了"));
		((EditText) rd.findViewById(R.id.etLogComp)).setText("圆通");
		((EditText) rd.findViewById(R.id.etLogNum)).setText("YT200");
		// The save button has no id known here, so find() looks it up by its text 保存.
		click(find(rd.getWindow().getDecorView(), "保存"));
		// The typed shipment number is stored on the refund row.
		assertEquals("YT200", refund.s("deliveryNo"));
	}

	@Test
	public void refundAboveOrderMoneyIsRefused() {
		String id = order(2, "1", "2024-05-06 10:00:00", "g1");
		click(detail(id).findViewById(R.id.btnRefund));
		ActRefundInfo r = next(ActRefundInfo.class);
		((EditText) r.findViewById(R.refundinfo.editPic)).setText("128.01");
		click(r.findViewById(R.refundinfo.submit));
		assertEquals(2, row(id).i("status"));
		// The server row is unchanged and the screen stays open for the user to correct the
		// amount.
		assertTrue(!r.isFinishing());
	}

	@Test
	public void evaluateGoodsOfFinishedOrderOnce() {
		String id = order(4, "1", "2024-05-07 10:00:00", "g2", "g3");
		click(detail(id).findViewById(R.id.btnEvaluate));
		ListView items = next(MyEvaluate.class).findViewById(R.id.lvItems);
		click(items.getChildAt(0).findViewById(R.id.btnEvaluate));
		// peek leaves the intent in the queue, so next() below still opens it; the kept copy is
		// reused at the end to comment on the same goods again.
		Intent comment = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
		ActAddComment add = next(ActAddComment.class);
		EditText text = add.findViewById(R.addcomment.edcomment);
		text.setText("很好");
		click(add.findViewById(R.addcomment.btnsumbit));
		// The short comment 很好 is refused: no discuss row for the order appears.
		assertEquals(null, ShopData.find("discuss", "orderId", id));
		text.setText("花很新鲜，包装漂亮");
		click(add.findViewById(R.addcomment.btnsumbit));
		assertTrue(add.isFinishing());

		click(detail(id).findViewById(R.id.btnEvaluate));
		items = next(MyEvaluate.class).findViewById(R.id.lvItems);
		// The first goods now shows its comment, while the second still offers 评价.
		assertTrue(StartApp.texts(items.getChildAt(0)).contains("花很新鲜，包装漂亮"));
		assertTrue(StartApp.texts(items.getChildAt(1)).contains("评价"));

		add = StartApp.open(ActAddComment.class, comment); // the same goods again
		((EditText) add.findViewById(R.addcomment.edcomment)).setText("再评一次试试看");
		click(add.findViewById(R.addcomment.btnsumbit));
		// A second comment on the same goods is refused: the screen stays open and the order keeps
		// exactly one discuss row.
		assertTrue(!add.isFinishing());
		int n = 0;
		for (ShopData.Row c : ShopData.table("discuss")) {
			n += c.s("orderId").equals(id) ? 1 : 0;
		}
		assertEquals(1, n);
	}

	/** The user's order of a new goods (50.00) made through checkout: buy now, Alipay, express. */
	ShopData.Row checkout() {
		StartApp.launch();
		F.setLogin(user, "v");
		// Each array names its table at index 0 and then name/value pairs: a default address of
		// the user, and a goods row with id user+g at 50.00 with a stock of 10.
		for (String[] kv : new String[][] { { "address", "userid", user, "isDefault", "1" }, { "goods", "id", user + "g", "name", "花" + user, "money", "50.00", "stockCnt", "10" } }) {
			ShopData.Row r = new ShopData.Row();
			for (int i = 1; i < kv.length; i += 2) {
				r.put(kv[i], kv[i + 1]);
			}
			// The address has no id and gets user+a; the goods row already has one, which
			// putIfAbsent leaves as it is.
			r.putIfAbsent("id", user + "a");
			ShopData.table(kv[0]).add(r);
		}
		// F.goodlist names the goods being checked out: one piece of the new goods, with the stock
		// its row holds.
		F.goodlist = MsgGoodsList.newBuilder().addList(MsgGoodsInfo.newBuilder().setId(user + "g").setOrderCnt(1).setStockCnt(10));
		ActSettlement set = StartApp.open(ActSettlement.class, new Intent().putExtra("activityType", 0).putExtra("totalprice", 50.0));
		// Picks option 0 of the payment row and of the freight row through CheckoutTest's helper.
		CheckoutTest.pick(set, R.settlement.rela_payment, 0);
		CheckoutTest.pick(set, R.settlement.rela_freight, 0);
		StartApp.tap(set.findViewById(R.settlement.submit));
		// The user is new to this test, so the only order found for it is the one checkout just
		// created.
		return ShopData.find("order", "userid", user);
	}

	/**
	 * A full date and time, such as 2024-05-07 10:00:00.
	 */
	static final String TIME = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d";

	@Test
	public void checkedOutOrderPaysUnpaidAndBuysAgain() {
		ShopData.Row o = checkout();
		order(4, "1", "2024-05-01 10:00:00", "g1"); // an older one
		ListView list = StartApp.open(ActMyOrder.class, null).findViewById(R.myorder.list);
		List<String> first = StartApp.texts(list.getChildAt(0));
		// The list shows 60.00 for the 50.00 goods, and the goods name from checkout.
		assertTrue(first.toString(), first.contains("待付款") && first.contains("￥60.00") && first.contains("商品：花" + user));
		StartApp.tap(list.getChildAt(0).findViewById(R.id.rlItem));
		ActMyOrderDetail d = next(ActMyOrderDetail.class);
		// The create time of a checked-out order is shown in full date-time form.
		assertTrue(((TextView) d.findViewById(R.id.tvOrderTime)).getText().toString().matches(TIME));
		PackageInfo alipay = new PackageInfo();
		alipay.packageName = "com.eg.android.AlipayGphone";
		// Installing a package under Alipay's package name lets the pay button go on to payment,
		// which reports 支付失败 here and leaves status 1.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
		click(d.findViewById(R.id.btnPay));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertEquals(1, o.i("status"));
		o.put("status", "6"); // the shop lets it lapse
		// On a lapsed order the buy-again button puts its goods into the user's cart.
		click(detail(o.s("id")).findViewById(R.id.btnReShop));
		assertEquals(user + "g", ShopData.find("cart", "userid", user).s("goodsId"));
	}

	@Test
	public void commentOnCheckedOutGoodsShowsOnItsEvaluations() {
		ShopData.Row o = checkout();
		o.put("status", "4"); // shipped and received
		ShopData.Row old = new ShopData.Row();
		// An earlier comment on the same goods by another customer, dated one day back (86400000
		// ms).
		old.putAll(Map.of("id", user + "d", "goodsId", user + "g", "accountName", "老顾客", "info", "上次买的也好", "score", "5", "createTime", "" + (System.currentTimeMillis() - 86400000)));
		ShopData.table("discuss").add(old);
		click(detail(o.s("id")).findViewById(R.id.btnEvaluate));
		click(((ListView) next(MyEvaluate.class).findViewById(R.id.lvItems)).getChildAt(0).findViewById(R.id.btnEvaluate));
		ActAddComment add = next(ActAddComment.class);
		((EditText) add.findViewById(R.addcomment.edcomment)).setText("花开得正好");
		((RatingBar) add.findViewById(R.addcomment.rbStarPop)).setRating(4);
		click(add.findViewById(R.addcomment.btnsumbit));
		// ActEvaluate lists every comment on the goods given by productid.
		List<String> shown = StartApp.texts(StartApp.open(ActEvaluate.class, new Intent().putExtra("productid", user + "g")).getWindow().getDecorView());
		int at = shown.indexOf("花开得正好");
		// Positions are read from the new comment's text: the nickname set in setUp and a time
		// follow it, and 好评(2) counts both comments.
		assertTrue(shown.toString(), shown.contains("好评(2)") && shown.get(at + 1).equals("花友" + user) && shown.get(at + 2).matches(TIME));
		// The older comment follows, with its time two entries after its text.
		assertTrue(shown.toString(), shown.get(at + 3).equals("上次买的也好") && shown.get(at + 5).matches(TIME));
	}

	/**
	 * Depth-first search for the first TextView whose text equals the given text, or null; for a
	 * view that is not a ViewGroup the instanceof test ends the loop at once.
	 */
	static View find(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), text);
			if (f != null) {
				return f;
			}
		}
		return null;
	}
}
