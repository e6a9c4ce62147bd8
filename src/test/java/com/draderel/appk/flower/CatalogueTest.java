/*
 * Robolectric tests that drive the flower shop's browsing screens: home page, goods lists,
 * category, search, goods detail with its SKU picker, comments, favourites and the seckill clock.
 * Each test opens an activity through StartApp, clicks or taps views, runs the main looper with
 * StartApp.settle, and checks the window's text, toasts, popups or the next started Intent. The
 * helpers before the tests chain these steps: next reads the app's queue of started activities and
 * follow asserts and opens the one found there. F's static fields for list type and login outlive
 * a test, so launch resets them before each one.
 */
package com.draderel.appk.flower;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;
import com.draderel.appk.flower.act.*;
import com.draderel.appk.flower.adapter.AttrsGridViewAdapter;
import com.draderel.appk.flower.widget.AttrsLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import se.emilsjolander.flipview.TimeFlipView;
import start.StartApp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

	/**
	 * Joins the texts of the whole decor view tree into one string, which the tests search with
	 * contains rather than compare whole.
	 */
	static String texts(Activity a) {
		return StartApp.texts(a.getWindow().getDecorView()).toString();
	}

	/**
	 * Pops the oldest Intent from the application's queue of started activities; returns null when
	 * the queue is empty, so an assertNull on it proves a click started nothing.
	 */
	static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Opens the activity that the app started last. */
	static <T extends Activity> T follow(Class<T> cls) {
		Intent i = next();
		// Fails with the expected and actual class names before opening, and throws
		// NullPointerException if nothing was started.
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return StartApp.open(cls, i);
	}

	/**
	 * The click runs synchronously, and settle then lets any posted work and answers finish before
	 * the caller asserts.
	 */
	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		StartApp.settle();
	}

	/** a finger's tap on the view of the screen, and the answers */
	static void tap(Activity a, int id) {
		StartApp.tap(a.findViewById(id));
	}

	static int count(ListView list) {
		// Unwraps the HeaderViewListAdapter so header and footer rows are not counted; a list
		// whose adapter is not one fails with ClassCastException.
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
	}

	/** The goods names that a list holds. */
	static String names(ListView list) {
		// Each name gets a trailing comma, so three goods give "a,b,c," and an empty list gives
		// "", which lets the tests compare the exact order with one assertEquals.
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < count(list); i++) {
			b.append(((MEGoodsList.MsgGoodsInfo) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getItem(i)).getName()).append(',');
		}
		return b.toString();
	}

	@Before
	public void launch() {
		if (F.productlisttype == null) { // once per JVM: the start loads the settings and modules
			StartApp.follow(StartApp.launch(), AgFrame.class);
		}
		// List type "0" is the plain list and a logged-out user is the default; tests that need
		// the grid or a login set them after this.
		F.productlisttype = "0";
		F.setLogin("", "");
		// Drains every Intent left from the launch or an earlier test so that next() in the test
		// sees only activities this test starts.
		while (next() != null) {
		}
	}

	@Test
	public void homePageShowsSectionsAndOpensLists() {
		ActHomePage home = StartApp.open(ActHomePage.class, null);
		String t = texts(home);
		assertTrue(t, t.contains("香槟玫瑰19枝") && t.contains("粉色康乃馨") && t.contains("距离本场结束还有") && t.contains("百合团购"));
		// The "more" of the new goods opens a list whose exact contents and order are asserted.
		click(home, R.homepage.newproductmore);
		ActProductList news = follow(ActProductList.class);
		assertEquals("红玫瑰11枝,香槟玫瑰19枝,多肉组合盆栽,", names((ListView) news.findViewById(R.productlist.list)));
		// Both the first new goods row and the carousel's first picture must lead to the same
		// goods id g1.
		home.findViewById(R.homepage.lyNewGoods).findViewById(R.itemhomepage.click).performClick();
		assertEquals("g1", next().getStringExtra("productid"));
		home.findViewById(R.homepage.topicTypes).findViewById(R.id.click).performClick();
		assertEquals("t1", follow(ActProductList.class).getIntent().getStringExtra("dataid"));
		StartApp.tap(home.findViewById(R.homepage.DragChangeView).findViewById(R.id.click)); // the carousel's first picture is a goods
		assertEquals("g1", next().getStringExtra("productid"));
		StartApp.tap(home.findViewById(R.homepage.gvGroupBuy).findViewById(R.itemhomepagebuy.click));
		assertEquals(ActGroupBuy.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void goodsListFiltersSortsAndPages() {
		ActProductList all = StartApp.open(ActProductList.class, new Intent().putExtra("title", "全部"));
		ListView list = (ListView) all.findViewById(R.productlist.list);
		// The first page holds 10 goods; selecting the last row makes the list fetch the next
		// page, which brings the count to 11.
		assertEquals(10, count(list));
		list.setSelection(list.getCount() - 1);
		StartApp.settle();
		assertEquals(11, count(list));
		// The first click on price sorts one way and the second reverses it, so the first name
		// changes between the two asserts.
		click(all, R.productlist.price);
		assertTrue(names(list).startsWith("香水百合花篮,"));
		click(all, R.productlist.price);
		assertTrue(names(list).startsWith("绿萝,"));
		StartApp.tap(list.getChildAt(0).findViewById(R.itemproducts.click));
		assertEquals(((MEGoodsList.MsgGoodsInfo) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getItem(0)).getId(), next().getStringExtra("productid"));
		((CheckBox) all.findViewById(R.productlist.cbSearch)).setChecked(true);
		// Ticking the search box opens a popup window; its content view holds the price fields and
		// button.
		View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((EditText) pop.findViewById(R.productlist.etStartPrc)).setText("100");
		// A start price without an end price is refused with a toast; then 100 above 50 is refused
		// too; only 100 to 130 reaches the server.
		pop.findViewById(R.productlist.btnSearch).performClick();
		assertEquals("请输入结束价格", ShadowToast.getTextOfLatestToast());
		((EditText) pop.findViewById(R.productlist.etEndPrc)).setText("50");
		pop.findViewById(R.productlist.btnSearch).performClick();
		assertEquals("起始价格不能大于结束价格", ShadowToast.getTextOfLatestToast());
		((EditText) pop.findViewById(R.productlist.etEndPrc)).setText("130");
		pop.findViewById(R.productlist.btnSearch).performClick();
		StartApp.settle();
		assertEquals("白玫瑰9枝,白百合花束,发财树,", names(list)); // price up, the group buy at its price
		((EditText) pop.findViewById(R.productlist.etStartPrc)).setText("1000");
		((EditText) pop.findViewById(R.productlist.etEndPrc)).setText("2000");
		pop.findViewById(R.productlist.btnSearch).performClick();
		StartApp.settle();
		// A range that matches nothing shows the empty text instead of rows.
		assertTrue(texts(all).contains("没有找到相关商品"));
		((EditText) pop.findViewById(R.productlist.etStartPrc)).setText("");
		((EditText) pop.findViewById(R.productlist.etEndPrc)).setText("");
		// With both fields empty the search runs without a price range.
		pop.findViewById(R.productlist.btnSearch).performClick();
		StartApp.settle();
		assertEquals(View.VISIBLE, all.findViewById(R.productlist.llListGoods).getVisibility()); // a full page shows again
		F.productlisttype = "1"; // waterfall: pages of 20, so 21 goods of a type take two pages
		// 21 goods of the new type "tw", one more than a waterfall page, so reaching the bottom
		// must load a second page.
		for (int i = 0; i < 21; i++) {
			CheckoutTest.row("goods", "id", "w" + i, "name", "瀑布" + i, "typeId", "tw", "money", "10.00");
		}
		ActProductList water = StartApp.open(ActProductList.class, new Intent().putExtra("dataid", "tw"));
		water.findViewById(R.productlist.water).scrollTo(0, 100000);
		StartApp.settle();
		// The rows are dropped from the store right after loading so later tests do not see them;
		// views already built still hold all 21 names.
		shopserver.ShopData.table("goods").removeIf(g -> g.s("typeId").equals("tw"));
		java.util.ArrayList<View> shown = new java.util.ArrayList<View>();
		water.findViewById(R.productlist.water).findViewsWithText(shown, "瀑布", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(21, shown.size());
	}

	@Test
	public void priceSearchOpensAboveItsBar() {
		ActProductList all = StartApp.open(ActProductList.class, new Intent().putExtra("title", "全部"));
		((CheckBox) all.findViewById(R.productlist.cbSearch)).setChecked(true);
		View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// The bar's on-screen top is compared with the popup window's y, which must lie above it.
		int[] bar = new int[2];
		all.findViewById(R.productlist.rlSearch).getLocationOnScreen(bar);
		assertTrue(((android.view.WindowManager.LayoutParams) pop.getRootView().getLayoutParams()).y < bar[1]);
	}

	@Test
	public void goodsRowShowsTheOldPriceAfterAGoodsWithoutOne() {
		ActProductList all = StartApp.open(ActProductList.class, new Intent().putExtra("title", "全部"));
		ListView list = (ListView) all.findViewById(R.productlist.list);
		android.widget.Adapter a = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		// Ends with the index of the last goods without an activity price in plain and the last
		// goods with one in sale.
		int plain = 0, sale = 0;
		for (int i = 0; i < a.getCount(); i++) {
			if (((MEGoodsList.MsgGoodsInfo) a.getItem(i)).getMoneyActivity().isEmpty()) plain = i; else sale = i;
		}
		View row = a.getView(sale, a.getView(plain, null, list), list); // the list recycles the row
		assertEquals(View.VISIBLE, row.findViewById(R.itemproducts.yuanprice).getVisibility());
	}

	@Test
	public void heartsNeedLoginThenAddAFavourite() {
		// List type "1" shows the grid, whose cells carry the heart with id fav.
		F.productlisttype = "1";
		ActProductList plants = StartApp.open(ActProductList.class, new Intent().putExtra("dataid", "t4").putExtra("title", "绿植"));
		StartApp.tap(plants.findViewById(R.itemgrid.click));
		assertEquals(ActDetailInfo.class.getName(), next().getComponent().getClassName());
		// A logged-out heart only starts the login screen.
		plants.findViewById(R.id.fav).performClick();
		assertEquals(ActLogin.class.getName(), next().getComponent().getClassName());
		F.setLogin("u1", "v1");
		// The screen is opened again with the same Intent after logging in, and the second heart
		// click undoes the first.
		plants = StartApp.open(ActProductList.class, plants.getIntent());
		plants.findViewById(R.id.fav).performClick();
		StartApp.settle();
		assertEquals("添加收藏成功", ShadowToast.getTextOfLatestToast());
		plants.findViewById(R.id.fav).performClick();
		StartApp.settle();
		assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void categoryOpensItsGoods() {
		ActCategory cat = StartApp.open(ActCategory.class, null);
		assertTrue(texts(cat), texts(cat).contains("康乃馨"));
		ListView list = (ListView) cat.findViewById(R.listview.list);
		View carnation = checkbox(list, "康乃馨");
		// Climbs from the text view up to the row that is a direct child of the list, because
		// performItemClick needs that row and its position among the list's children.
		while (carnation.getParent() != list) {
			carnation = (View) carnation.getParent();
		}
		list.performItemClick(carnation, list.indexOfChild(carnation), 0);
		ActProductList goods = follow(ActProductList.class);
		assertEquals("粉色康乃馨,红色康乃馨花篮,", names((ListView) goods.findViewById(R.productlist.list)));
	}

	@Test
	public void searchByHotKeywordAndBack() {
		ActSearch search = StartApp.open(ActSearch.class, null);
		AdapterView<?> words = (AdapterView<?>) search.findViewById(R.search.gvKeyWord);
		// The first hot keyword is asserted before its item is clicked, and the search for it
		// finds 3 goods.
		assertEquals("玫瑰", words.getItemAtPosition(0));
		words.performItemClick(null, 0, 0);
		StartApp.settle();
		assertTrue(texts(search), texts(search).contains("共找到3件商品"));
		tap(search, R.headcommon.btn_back);
		// Back from the results shows the keyword panel again instead of leaving the screen.
		assertEquals(View.VISIBLE, search.findViewById(R.search.linear_keyword).getVisibility());
	}

	static View checkbox(View attrs, String text) {
		// FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case;
		// get(0) throws IndexOutOfBoundsException when nothing matches.
		java.util.ArrayList<View> found = new java.util.ArrayList<View>();
		attrs.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}

	@Test
	public void detailPicksASkuAndAddsItToTheCart() {
		ActDetailInfo d = StartApp.open(ActDetailInfo.class, new Intent().putExtra("productid", "g2"));
		String t = texts(d);
		// Checks the SKU price range, sales, stock and the prompt to pick colour and package
		// before any choice.
		assertTrue(t, t.contains("¥199.00-239.00") && t.contains("已售：150束") && t.contains("23") && t.contains("请选择颜色，包装"));
		// Adding to the cart while logged out only starts the login screen.
		click(d, R.detailinfo.shopping);
		assertEquals(ActLogin.class.getName(), next().getComponent().getClassName());
		F.setLogin("u1", "v1");
		click(d, R.id.item_attr_text);
		// contentView is the attribute panel that item_attr_text opens; the picker's views are
		// searched there, not in the activity window.
		View attrs = d.contentView;
		StartApp.tap(checkbox(attrs, "粉色"));
		// After choosing pink the gift box value is disabled, and champagne with gift box gives
		// the SKU price ￥229.00.
		assertFalse(checkbox(attrs, "礼盒").isEnabled()); // sold out in pink
		StartApp.tap(checkbox(attrs, "香槟色"));
		StartApp.tap(checkbox(attrs, "礼盒"));
		assertTrue(texts(d), ((TextView) attrs.findViewById(R.id.item_price)).getText().toString().equals("￥229.00"));
		StartApp.tap(attrs.findViewById(R.productattr.shopping));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The cart row must carry the SKU id s2, not just the goods id.
		assertNotNull(shopserver.ShopData.find("cart", "proDetailId", "s2"));
		String cart = texts(StartApp.open(ActShopcart.class, null)); // the SKU's price, not the goods' 169.00
		assertTrue(cart, cart.contains("￥229.00") && cart.contains("颜色:香槟色，包装:礼盒"));
		tap(d, R.detailinfo.btn_orange);
		assertEquals(ActSettlement.class.getName(), next().getComponent().getClassName());
		// Buying now from the detail screen puts the SKU into F.goodlist for the settlement
		// screen.
		assertEquals("s2", F.goodlist.getList(0).getProDetailId());
	}

	@Test
	public void attrGridHandingAViewToAnotherValueKeepsBoth() {
		F.setLogin("u1", "v1");
		ActDetailInfo d = StartApp.open(ActDetailInfo.class, new Intent().putExtra("productid", "g2"));
		click(d, R.id.item_attr_text);
		// The first AttrsLayout under attrs_rela is the colour row; its adapter keeps one view per
		// value in attrmap.
		AttrsLayout colours = (AttrsLayout) ((ViewGroup) d.contentView.findViewById(R.id.attrs_rela)).getChildAt(0);
		AttrsGridViewAdapter a = colours.addtAttrsGridViewAdapter;
		a.getView(1, a.attrmap.get(0), (ViewGroup) colours.getChildAt(1)); // the grid recycles 香槟色's view for 粉色
		assertEquals("香槟色", a.attrmap.get(0).getText().toString());
		assertEquals("粉色", a.attrmap.get(1).getText().toString());
	}

	@Test
	public void detailGalleryCommentsAndFavourite() {
		F.setLogin("u1", "v1");
		ActDetailInfo d = StartApp.open(ActDetailInfo.class, new Intent().putExtra("productid", "g2"));
		WebView desc = d.findViewById(R.detailinfo.wvDesc); // a link in the description: the shop's opens here, another in the browser
		// A link under the configured server URI loads in the WebView; any other URL starts an
		// activity with that URL as data and is not loaded in the view.
		shadowOf(desc).getWebViewClient().shouldOverrideUrlLoading(desc, com.mdx.mobile.Frame.INITCONFIG.getUri() + "/about.html");
		assertEquals(com.mdx.mobile.Frame.INITCONFIG.getUri() + "/about.html", shadowOf(desc).getLastLoadedUrl());
		shadowOf(desc).getWebViewClient().shouldOverrideUrlLoading(desc, "http://example.com/x");
		assertEquals("http://example.com/x", next().getDataString());
		assertNotEquals("http://example.com/x", shadowOf(desc).getLastLoadedUrl());
		tap(d, R.detailinfo.DragChangeView);
		// Tapping the pictures opens the gallery at the first of three.
		assertTrue(texts(follow(ActGallery.class)).contains("1/3"));
		tap(d, R.detailinfo.rlComment);
		ActEvaluate e = follow(ActEvaluate.class);
		// The comment screen shows the counts of good, middling and bad comments, and the bad
		// filter shows the bad comment's text.
		assertTrue(texts(e), texts(e).contains("好评(2)") && texts(e).contains("中评(1)") && texts(e).contains("差评(1)"));
		click(e, R.evaluate.bad);
		assertTrue(texts(e), texts(e).contains("送晚了一小时"));
		// btn_collection adds the favourite directly, without a click on a view; the collection
		// list shows it and delProduct removes it again.
		d.btn_collection();
		StartApp.settle();
		assertEquals("添加收藏成功", ShadowToast.getTextOfLatestToast());
		ActMyCollection mine = StartApp.open(ActMyCollection.class, null);
		assertTrue(texts(mine), texts(mine).contains("香槟玫瑰19枝"));
		mine.delProduct("g2");
		StartApp.settle();
		assertFalse(texts(mine), texts(mine).contains("香槟玫瑰19枝"));
	}

	@Test
	public void seckillCanBeBoughtUntilItsEnd() {
		F.setLogin("u1", "v1");
		ActDetailInfo none = StartApp.open(ActDetailInfo.class, new Intent().putExtra("productid", "nosuch"));
		// Goods "nosuch" gets no answer, so the buy button has nothing to buy and starts no
		// activity.
		none.findViewById(R.detailinfo.btn_orange).performClick(); // no goods' answer (yet): nothing to buy
		assertNull(next());
		ActDetailInfo d = StartApp.open(ActDetailInfo.class, new Intent().putExtra("productid", "g1"));
		assertTrue(texts(d), texts(d).contains("立即秒杀"));
		click(d, R.detailinfo.btn_orange);
		assertEquals(ActSettlement.class.getName(), next().getComponent().getClassName());
		// Three hours of main looper time run past the seckill's end, after which the same button
		// shows only the ended toast.
		ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.HOURS);
		click(d, R.detailinfo.btn_orange);
		assertEquals("该秒杀已结束", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void seckillClockStopsWhenItsScreenCloses() {
		// buildActivity with setup creates, starts and resumes the screen, and the controller can
		// destroy it later.
		org.robolectric.android.controller.ActivityController<ActDetailInfo> d = org.robolectric.Robolectric.buildActivity(ActDetailInfo.class, new Intent().putExtra("productid", "g1")).setup();
		StartApp.settle();
		// A one-element array lets the anonymous listener count ticks, since a captured local
		// cannot be reassigned.
		int[] ticks = { 0 };
		((TimeFlipView) ((ViewGroup) d.get().findViewById(R.detailinfo.timeclock)).getChildAt(0)).setOnTimeChanged2(new TimeFlipView.OnTimeChanged2() {
			public void onTimeChanged2() {
				ticks[0]++;
			}

			public void onTimeEnd2() {
			}
		});
		// After destroy, five seconds of looper time must bring no tick to the listener set on the
		// first clock view.
		d.destroy();
		ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals(0, ticks[0]);
	}
}
