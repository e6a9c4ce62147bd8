/*
 * Robolectric tests for the cart, checkout, addresses and payment screens, run against rows that
 * the tests write into ShopData tables. Each setUp launches the app to AgFrame, logs in a new user
 * with 1000 score and makes two goods: gA at 50.00 with 10 in stock and gB at 30.00 with 2.
 * Helpers add rows, find the shown tab, open the next started activity and read popups and toasts.
 * mine() reads back only the current user's rows, so asserts see this test's orders, carts,
 * addresses and coupons. Settlement tests pick payment and delivery, choose coupons and check the
 * payable total and the order the server stored.
 */
package com.draderel.appk.flower;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alipay.android.app.sdk.AliPay;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsCoupons.MsgGoodsCouponsInfo;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList.MsgGoodsInfo;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList.MsgGoodsList;
import com.draderel.appk.flower.act.*;
import com.mdx.mobile.Frame;
import com.mdx.mobile.widget.AMLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import shopserver.ShopData;
import start.StartApp;
import shopserver.ShopData.Row;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
	/**
	 * Counts the users made in this JVM; together with the nanoTime suffix it keeps each test's
	 * user id, and the goods ids built from it, apart from rows that earlier tests left.
	 */
	static int n;
	Activity home;
	String uid, gA, gB;

	@Before
	public void setUp() {
		home = StartApp.follow(StartApp.launch(), AgFrame.class);
		// The user's verify value is "vk", the same that F.setLogin passes, and the ids of the two
		// goods derive from the user id.
		uid = row("user", "id", "ck" + (++n) + System.nanoTime() % 1000, "verify", "vk", "score", "1000").s("id");
		F.setLogin(uid, "vk");
		gA = row("goods", "id", uid + "a", "name", "花A", "money", "50.00", "stockCnt", "10").s("id");
		gB = row("goods", "id", uid + "b", "name", "花B", "money", "30.00", "stockCnt", "2").s("id");
	}

	/**
	 * Takes key and value pairs in order; an odd count throws ArrayIndexOutOfBoundsException on
	 * the last key. The row is added to the table and returned so callers can read its id or
	 * change it later.
	 */
	static Row row(String table, String... kv) {
		Row r = new Row();
		for (int i = 0; i < kv.length; i += 2) {
			r.put(kv[i], kv[i + 1]);
		}
		ShopData.table(table).add(r);
		return r;
	}

	void cart(String goods, int cnt) {
		// An empty proDetailId makes the line a goods without a chosen SKU.
		row("cart", "userid", uid, "goodsId", goods, "proDetailId", "", "orderCnt", "" + cnt);
	}

	static View item(ListView list, int i) {
		// When the list has not laid out row i, the adapter builds a new view for it, whose clicks
		// run the adapter's listeners even though the view is not on screen.
		return list.getChildCount() > i ? list.getChildAt(i) : list.getAdapter().getView(i, null, list);
	}

	/** the window of the tab that the home screen shows */
	View tab() {
		return find(home.getWindow().getDecorView());
	}

	/**
	 * Depth-first search for the first AMLayout, returning its first child; null if the tree holds
	 * none.
	 */
	static View find(View v) {
		if (v instanceof AMLayout) {
			return ((AMLayout) v).getChildAt(0);
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i));
			if (f != null) {
				return f;
			}
		}
		return null;
	}

	static void click(View v) {
		v.performClick();
		StartApp.settle();
	}

	/** the last started activity, opened */
	static <T extends Activity> T next(Class<T> cls) {
		// Null when nothing was started, which makes the next line throw NullPointerException.
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		T act = StartApp.open(cls, i);
		StartApp.settle();
		return act;
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Clicks the cart tab and returns the activity that owns the first cart row, so the cart must
	 * not be empty.
	 */
	ActShopcart openCart() {
		click(home.findViewById(R.frame.shopping_cart));
		return (ActShopcart) item(0).getContext();
	}

	View item(int i) {
		return item((ListView) tab().findViewById(R.id.list), i);
	}

	static View pop(int id) {
		// Reads from the latest popup window, which on the cart is the bar holding the total,
		// checkout and delete buttons.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
	}

	List<Row> mine(String table) {
		// Only rows of the current user, in the table's order, so get(0) is the first row this
		// test wrote.
		return ShopData.table(table).stream().filter(r -> r.s("userid").equals(uid)).collect(Collectors.toList());
	}

	@Test
	public void cartTicksCountsAndDeletes() {
		cart(gA, 2);
		cart(gB, 1);
		openCart();
		// Two lines in the cart show as "(2)".
		assertTrue(StartApp.texts(tab()).contains("(2)"));
		click(item(0).findViewById(R.id.cbSelect));
		// Ticking gA's line of 2 at 50.00 gives 100; one more makes 3 x 50 = 150.
		assertEquals("合计：￥100.0", ((TextView) pop(R.id.tvPrice)).getText().toString());
		click(item(0).findViewById(R.id.btnPlus));
		assertEquals("合计：￥150.0", ((TextView) pop(R.id.tvPrice)).getText().toString());
		StartApp.tap(item(0).findViewById(R.id.rl_infodetail));
		assertEquals(gA, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("productid"));
		// gB has 2 in stock and 1 in the cart: the first plus makes 2, the second would make 3 and
		// is refused with the stock toast.
		View b = item(1);
		click(b.findViewById(R.id.btnPlus));
		click(b.findViewById(R.id.btnPlus));
		assertEquals("购买量超出库存", toast());
		// Delete removes only the ticked line of gA, so the cart keeps gB alone.
		click(pop(R.id.btnDelsel));
		assertEquals("删除成功", toast());
		assertEquals(List.of(gB), mine("cart").stream().map(r -> r.s("goodsId")).collect(Collectors.toList()));
		assertTrue(StartApp.texts(tab()).contains("花B"));
		assertFalse(StartApp.texts(tab()).contains("花A"));
		// A status-6 order with a line of 2 of gA gives the order detail screen a rebuy button.
		row("order", "id", uid + "o", "userid", uid, "status", "6");
		row("orderline", "orderId", uid + "o", "id", gA, "orderCnt", "2");
		click(StartApp.open(ActMyOrderDetail.class, new Intent().putExtra("orderid", uid + "o")).findViewById(R.id.btnReShop));
		click(home.findViewById(R.frame.index));
		click(home.findViewById(R.frame.shopping_cart));
		ListView list = tab().findViewById(R.id.list);
		// The second row is bound into the view recycled from the first, so the test sees whether
		// binding replaces the name and the count.
		View again = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list); // the row shown for the line bought again is its own, with its count
		assertTrue(StartApp.texts(again).contains("花A"));
		assertEquals("2", ((EditText) again.findViewById(R.id.etNum)).getText().toString());
	}

	@Test
	public void cartLineWithTheTextNullAsActivityPriceCountsAtItsPrice() {
		// The activity price holds the text "null", not a missing value, and the line must still
		// count at 50.00.
		ShopData.find("goods", "id", gA).put("moneyActivity", "null");
		cart(gA, 1);
		openCart();
		click(item(0).findViewById(R.id.btnPlus));
		// One plus makes 2 x 50.00 = ￥100.00; typing 3 updates the price to ￥150.00 without a
		// click.
		assertEquals("￥100.00", ((TextView) item(0).findViewById(R.id.tvPrice)).getText().toString());
		((EditText) item(0).findViewById(R.id.etNum)).setText("3");
		assertEquals("￥150.00", ((TextView) item(0).findViewById(R.id.tvPrice)).getText().toString());
		click(item(0).findViewById(R.id.cbSelect)); // ticked, the total counts it at its price too
		assertEquals("合计：￥150.0", ((TextView) pop(R.id.tvPrice)).getText().toString());
	}

	@Test
	public void emptyCartShowsItsEmptyView() {
		click(home.findViewById(R.frame.shopping_cart));
		assertEquals(View.VISIBLE, tab().findViewById(R.id.llNothing).getVisibility());
		assertEquals(View.GONE, tab().findViewById(R.id.llGoods).getVisibility());
	}

	@Test
	public void checkoutStopsDelistedAndOverStockLines() {
		// isEnable "0" delists gA; its line is ticked first and checkout refuses it.
		ShopData.find("goods", "id", gA).put("isEnable", "0");
		cart(gA, 1);
		cart(gB, 3);
		openCart();
		click(item(0).findViewById(R.id.cbSelect));
		click(pop(R.id.btnCheckout));
		assertEquals("不能购买已下架的商品", toast());
		// The first click unticks gA; then gB's line, 3 against a stock of 2, is refused too, and
		// neither checkout starts the settlement.
		click(item(0).findViewById(R.id.cbSelect));
		click(item(1).findViewById(R.id.cbSelect));
		click(pop(R.id.btnCheckout));
		assertEquals("购买量超出库存", toast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	/** picks item i of the payment or delivery dialog that the row opens */
	static void pick(Activity act, int row, int i) {
		// Tapping the row opens a dialog whose list holds the choices; item i must already be laid
		// out as a child of that list.
		StartApp.tap(act.findViewById(row));
		ListView list = ShadowDialog.getLatestDialog().findViewById(R.paymentdialog.listView);
		StartApp.tap(list.getChildAt(i).findViewById(R.payment.click));
	}

	@Test
	public void settlementMakesTheOrder() {
		row("address", "id", uid + "1", "userid", uid, "acountName", "甲", "address", "一路1号", "isDefault", "1");
		row("address", "id", uid + "2", "userid", uid, "acountName", "乙", "address", "二路2号", "isDefault", "0");
		// A coupon needs the goods total to reach its enableMoney: 80 with 10 off, and 500 with 50
		// off.
		row("coupontype", "id", uid + "t1", "enableMoney", "80", "discountMoney", "10", "endDate", "2999-12-31");
		row("coupontype", "id", uid + "t2", "enableMoney", "500", "discountMoney", "50", "endDate", "2999-12-31");
		row("coupon", "id", uid + "c1", "couponsTypeId", uid + "t1", "userid", uid, "used", "0");
		row("coupon", "id", uid + "c2", "couponsTypeId", uid + "t2", "userid", uid, "used", "0");
		cart(gA, 2);
		cart(gB, 1);
		openCart();
		// Only gA's line of 2 is ticked, so the order total is 2 x 50 = 100.
		click(item(0).findViewById(R.id.cbSelect));
		click(pop(R.id.btnCheckout));
		ActSettlement set = next(ActSettlement.class);
		StartApp.tap(set.findViewById(R.settlement.rela_detail)); // the goods' list, also when its screen is made again
		Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The goods list screen is created and recreated; it must still show the one ticked line.
		ActProductDetail goods = Robolectric.buildActivity(ActProductDetail.class, detail).setup().recreate().get();
		assertEquals(1, ((ListView) goods.findViewById(R.id.lvProducts)).getAdapter().getCount());
		StartApp.tap(set.findViewById(R.settlement.rela_address));
		ActSelectAddress sel = next(ActSelectAddress.class);
		ListView addresses = sel.findViewById(R.selectaddress.list);
		assertEquals(2, addresses.getAdapter().getCount());
		// The second address is chosen instead of the default, and the order later stores its
		// street.
		StartApp.tap(item(addresses, 1).findViewById(R.selectaddress.rlItem));
		pick(set, R.settlement.rela_payment, 0);
		pick(set, R.settlement.rela_freight, 0);
		StartApp.tap(set.findViewById(R.settlement.rela_coupon));
		ActSelectCoupon coupons = next(ActSelectCoupon.class);
		ListView list = coupons.findViewById(R.selectaddress.list);

		// At a total of 100 only the coupon needing 80 is offered; the one needing 500 is not.
		assertEquals(1, list.getAdapter().getCount());
		StartApp.tap(item(list, 0).findViewById(R.id.llBackground));
		StartApp.tap(set.findViewById(R.settlement.rela_beizhu));
		ActRemarks remarks = next(ActRemarks.class);
		EditText text = remarks.findViewById(R.remarks.editText);
		// 141 characters are refused with the length toast; the limit is 140.
		text.setText("花".repeat(141));
		click(remarks.findViewById(R.remarks.submit));
		assertEquals("备注文字请限制在140字以内", toast());
		text.setText("早上送到");
		click(remarks.findViewById(R.remarks.submit));
		// 100 - 9.00 (9 折 of 100 - 10) - 10 + 10
		assertEquals("￥91.0", ((TextView) set.findViewById(R.settlement.yingfu)).getText().toString());
		// Submitting opens the order screen with the total as text, stores the order and marks the
		// coupon used; the ticked line leaves the cart while gB's stays.
		StartApp.tap(set.findViewById(R.settlement.submit));
		assertEquals("91.00", next(ActOrderSubmit.class).getIntent().getStringExtra("totalPay"));
		Row order = mine("order").get(0);
		assertEquals("91.00", order.s("money"));
		assertEquals("二路2号", order.s("deliveryAddress"));
		assertEquals("早上送到", order.s("remark"));
		assertEquals("1", ShopData.find("coupon", "id", uid + "c1").s("used"));
		assertEquals(List.of(gB), mine("cart").stream().map(r -> r.s("goodsId")).collect(Collectors.toList()));
	}

	/** ActSettlement of buy now: count of goods g (its SKU sku) at that unit price, payment and delivery picked */
	static ActSettlement buyNow(String g, String sku, int count, double price) {
		// One goods line with a stock of 10; the unit price arrives as totalprice and activityType
		// 0 in the Intent.
		F.goodlist = MsgGoodsList.newBuilder().addList(MsgGoodsInfo.newBuilder().setId(g).setProDetailId(sku).setOrderCnt(count).setStockCnt(10));
		ActSettlement set = StartApp.open(ActSettlement.class, new Intent().putExtra("activityType", 0).putExtra("totalprice", price));
		pick(set, R.settlement.rela_payment, 0);
		pick(set, R.settlement.rela_freight, 0);
		return set;
	}

	/** the user's coupon c of a kind: enable / discount, chosen on the settlement */
	void coupon(String c, String enable, String discount) {
		row("coupontype", "id", c + "t", "enableMoney", enable, "discountMoney", discount, "endDate", "2999-12-31");
		row("coupon", "id", c, "couponsTypeId", c + "t", "userid", uid, "used", "0");
		// Sends the coupon info to the handlers named ActSettlement with code 200, which is how
		// the settlement screen learns the chosen coupon.
		Frame.HANDLES.sentAll("ActSettlement", 200, MsgGoodsCouponsInfo.newBuilder().setId(c).setEnableMoney(enable).setDiscountMoney(discount).build());
	}

	@Test
	public void buyNowTakesACouponOnlyWhenTheGoodsTotalReachesIt() {
		row("address", "id", uid + "1", "userid", uid, "isDefault", "1");
		// One of gA at 50.00 cannot reach the coupon's 500, so the order is 50 - 5 (9 折) + 10 =
		// 55.00 and the coupon stays unused.
		ActSettlement set = buyNow(gA, "", 1, 50.0);
		coupon(uid + "c", "500", "50");
		StartApp.tap(set.findViewById(R.settlement.submit));
		assertEquals("55.00", mine("order").get(0).s("money"));
		assertEquals("0", ShopData.find("coupon", "id", uid + "c").s("used"));
		// Three of gA make 150, which reaches the coupon's 100, so the 12 off is taken and the
		// coupon is marked used.
		set = buyNow(gA, "", 3, 50.0);
		coupon(uid + "c2", "100", "12");
		// 150 - 13.80 (9 折 of 150 - 12) - 12 + 10
		assertEquals("￥134.2", ((TextView) set.findViewById(R.settlement.yingfu)).getText().toString());
		StartApp.tap(set.findViewById(R.settlement.submit));
		assertEquals("134.20", mine("order").get(1).s("money"));
		assertEquals("1", ShopData.find("coupon", "id", uid + "c2").s("used"));
	}

	@Test
	public void buyNowOfASkuTakesTheSkusPriceAndStock() {
		row("address", "id", uid + "1", "userid", uid, "isDefault", "1");
		// The SKU costs 60.00 and has only 2 in stock, whatever the goods' own stock says.
		row("sku", "id", uid + "s", "goodsId", gA, "price", "60.00", "stockCnt", "2");
		ActSettlement set = buyNow(gA, uid + "s", 3, 60.0);
		F.goodlist = MsgGoodsList.newBuilder().addList(MsgGoodsInfo.newBuilder().setId(gA).setOrderCnt(2).setStockCnt(10));
		// A settlement opened while logged out gets no answer from the payment centre, so its
		// total stays the plain 60.
		F.setLogin("", "");
		ActSettlement early = StartApp.open(ActSettlement.class, new Intent().putExtra("activityType", 0).putExtra("totalprice", 60.0));
		F.setLogin(uid, "vk");
		early.findViewById(R.settlement.btnDel).performClick(); // no payment centre's answer (yet): no member discount
		assertEquals("￥60.0", ((TextView) early.findViewById(R.settlement.zongjia)).getText().toString());
		StartApp.tap(set.findViewById(R.settlement.submit));
		// 3 of the SKU exceed its stock of 2; lowering the count to 2 lets the order through.
		assertEquals("库存不足", toast());
		((EditText) set.findViewById(R.settlement.etNum)).setText("2");
		StartApp.tap(set.findViewById(R.settlement.submit));
		assertEquals("118.00", mine("order").get(0).s("money")); // 120 - 12 (9 折) + 10
	}

	@Test
	public void addressesAddEditDefaultAndDelete() {
		ActDeliveryAddress list = StartApp.open(ActDeliveryAddress.class, null);
		// With no address the empty view shows.
		assertEquals(View.VISIBLE, list.findViewById(R.address.ll_view).getVisibility());
		click(list.findViewById(R.address.btnSetAddress));
		ActAddressManager add = next(ActAddressManager.class);
		((EditText) add.findViewById(R.addressmanage.edit_name)).setText("丙");
		((EditText) add.findViewById(R.addressmanage.edit_phone)).setText("13900000000");
		((EditText) add.findViewById(R.addressmanage.edit_address)).setText("三路3号");
		click(add.findViewById(R.mgraddr.btnAdd));
		assertTrue(StartApp.texts(list.getWindow().getDecorView()).contains("丙"));
		// An address added through the form is not the default.
		assertEquals("0", mine("address").get(0).s("isDefault"));
		StartApp.tap(item((ListView) list.findViewById(R.address.list), 0).findViewById(R.id.rlItem));
		ActAddressManager edit = next(ActAddressManager.class);
		((EditText) edit.findViewById(R.addressmanage.edit_name)).setText("丁");
		// Setting as default also saves the edited name.
		click(edit.findViewById(R.mgraddr.btnSetDefault));
		assertEquals("丁", mine("address").get(0).s("acountName"));
		assertEquals("1", mine("address").get(0).s("isDefault"));
		StartApp.tap(item((ListView) list.findViewById(R.address.list), 0).findViewById(R.id.rlItem));
		// Deleting the only address empties the table and brings the empty view back.
		click(next(ActAddressManager.class).findViewById(R.mgraddr.delet));
		assertTrue(mine("address").isEmpty());
		assertEquals(View.VISIBLE, list.findViewById(R.address.ll_view).getVisibility());
	}

	@Test
	public void addressRowBoundToAnotherAddressDropsTheDefaultMark() {
		row("address", "id", uid + "1", "userid", uid, "acountName", "甲", "isDefault", "1");
		row("address", "id", uid + "2", "userid", uid, "acountName", "乙", "isDefault", "0");
		ListView list = StartApp.open(ActDeliveryAddress.class, null).findViewById(R.address.list);
		// def is the row showing the default 甲, whichever order the list loads them in.
		int def = StartApp.texts(item(list, 0)).contains("甲") ? 0 : 1;
		View row = list.getAdapter().getView(1 - def, list.getAdapter().getView(def, null, list), list); // the list recycles the row
		assertEquals(View.GONE, row.findViewById(R.id.ivArrow).getVisibility());
		list = StartApp.open(ActSelectAddress.class, null).findViewById(R.selectaddress.list); // and so does the list to choose from
		def = StartApp.texts(item(list, 0)).contains("甲") ? 0 : 1;
		row = list.getAdapter().getView(1 - def, list.getAdapter().getView(def, null, list), list);
		assertEquals(View.GONE, row.findViewById(R.selectaddress.ivArrow).getVisibility());
	}

	/** ActOrderSubmit for a new order of the user paid by that payment type, of goods g */
	ActOrderSubmit submitted(String payment, String g) {
		// The id takes the payment type, so orders for different types in one test do not clash.
		String id = uid + "o" + payment;
		row("order", "id", id, "userid", uid, "status", "1", "money", "50.00", "paymentType", payment);
		row("orderline", "orderId", id, "id", g, "orderCnt", "1");
		return StartApp.open(ActOrderSubmit.class, new Intent().putExtra("orderId", id).putExtra("totalPay", "50.00").putExtra("payment", payment));
	}

	@Test
	public void alipayAnswersUnpaidUnlessATestSaysPaid() {
		PackageInfo alipay = new PackageInfo();
		// Installing a package with this name makes the app find the payment app on the device.
		alipay.packageName = "com.eg.android.AlipayGphone";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
		ActOrderSubmit submit = submitted("1", gA);
		StartApp.tap(submit.findViewById(R.ordersubmit.btn_green));
		// Without a paid result from the AliPay class the payment fails and the order stays at
		// status 1.
		assertEquals("支付失败", toast());
		assertEquals("1", mine("order").get(0).s("status"));
		// 9000 makes the payment answer paid, which moves the order to status 2; the finally
		// resets it so later tests see unpaid again.
		AliPay.setResultStatus("9000");
		try {
			click(submit.findViewById(R.ordersubmit.btn_green));
		} finally {
			AliPay.setResultStatus(AliPay.UNPAID);
		}
		assertEquals("2", mine("order").get(0).s("status"));
		click(submit.findViewById(R.ordersubmit.btn_orange));
		// The orange button opens the user's orders.
		assertEquals(ActMyOrder.class.getName(), shadowOf(submit).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void alipayMissingOffersTheStoreEvenWithoutOne() {
		click(submitted("1", gA).findViewById(R.ordersubmit.btn_green));
		// With checkActivities on, starting an activity that nothing resolves throws, as on a
		// device without an app store.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no app store on the device
		click(ShadowDialog.getLatestDialog().findViewById(R.id.btnSureGet));
		assertEquals("未找到应用市场，请自行安装支付宝", toast());
		// The app shows the toast and the dialog closes.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void bestpayPageAnswerPaysTheOrder() throws Exception {
		click(submitted("2", gA).findViewById(R.ordersubmit.btn_green));
		ActPayWeb web = next(ActPayWeb.class);
		// Payment type 2 opens a web payment page in ActPayWeb.
		WebView view = web.findViewById(R.act_payweb.webview); // a link to another site opens in the browser, not beside the bridge
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://example.com/paid");
		assertEquals("http://example.com/paid", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
		assertNotEquals("http://example.com/paid", shadowOf(view).getLastLoadedUrl());
		// Fetches the page at payurl and reads the values of the fields with ids code, buyAccount,
		// uptranseq and trandate; each must be present, and so must an element with id "ok".
		String page = new String(new URL(web.getIntent().getStringExtra("payurl")).openStream().readAllBytes(), "UTF-8");
		String[] v = new String[4];
		for (int i = 0; i < 4; i++) {
			Matcher m = Pattern.compile("id=\"" + new String[] { "code", "buyAccount", "uptranseq", "trandate" }[i] + "\" value=\"([^\"]*)\"").matcher(page);
			assertTrue(m.find() && page.contains("id=\"ok\""));
			v[i] = m.group(1);
		}
		// Calls the page's JavaScript bridge directly, as the page would when done; with the
		// values read from the page the order moves to status 2.
		web.new JavascriptInterface(web).close(v[0], "13900000000", v[2], v[3]);
		StartApp.settle();
		assertEquals("2", mine("order").get(0).s("status"));
		ActPayWeb empty = StartApp.open(ActPayWeb.class, new Intent().putExtra("payurl", "").putExtra("orderid", "x"));
		// With an empty payurl nothing is loaded, so back finishes the screen.
		empty.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); // nothing loaded: back leaves
		assertTrue(empty.isFinishing());
	}

	@Test
	public void payCheckFailsForDelistedOrSoldOutGoods() {
		// gA is delisted and then gB has 0 in stock; each order's pay button gives the same toast.
		ShopData.find("goods", "id", gA).put("isEnable", "0");
		click(submitted("1", gA).findViewById(R.ordersubmit.btn_green));
		assertEquals("商品下架或库存不足", toast());
		ShopData.find("goods", "id", gB).put("stockCnt", "0");
		click(submitted("2", gB).findViewById(R.ordersubmit.btn_green));
		assertEquals("商品下架或库存不足", toast());
	}
}
