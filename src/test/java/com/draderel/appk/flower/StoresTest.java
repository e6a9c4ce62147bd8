/*
 * Robolectric tests of the shop screens: a list sorted by distance, the detail page, the map with
 * markers and popups, adding a store with a location and a photo, and the driving route. They read
 * the seeded shop rows through ShopData and check the resulting intents, dialogs, toasts, overlays
 * and table rows. setUp starts the shop server and sets two fields before each test. Rows that a
 * test adds to the shop table are removed in finally blocks, except in the add-store test, which
 * uses a nanoTime name so that it never clashes with another row.
 */
package com.draderel.appk.flower;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.draderel.appk.flower.act.ActDrawWay;
import com.draderel.appk.flower.act.ActGetLocation;
import com.draderel.appk.flower.act.ActProductList;
import com.draderel.appk.flower.act.ActStore;
import com.draderel.appk.flower.act.ActStoreAdd;
import com.draderel.appk.flower.act.ActStoreDetail;
import com.draderel.appk.flower.act.ActStoreList;
import com.draderel.appk.flower.act.ActStreamCamera;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopData;
import start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {

	@Before
	public void setUp() {
		shopserver.ShopServer.start();
		F.location = null;
		F.setLogin("u1", "v1");
	}

	@Test
	public void listPagesTheShopsNearestFirstOnceLocated() {
		ActStoreList list = StartApp.open(ActStoreList.class, null);
		// The "locating" toast shows before any distance is known.
		assertTrue(ShadowToast.showedToast("定位中……"));
		List<String> rows = rows(list);
		// Each row reads name|phone|address|distance; the nearest shop comes first at 729m and the
		// farthest one last.
		assertEquals("花语鲜花店(人民中路店)|0510-86000001|江阴市人民中路1号|729m", rows.get(0));
		assertTrue(rows.get(1).startsWith("花语鲜花店(澄江店)|"));
		assertTrue(rows.get(rows.size() - 1).startsWith("花语鲜花店(南京店)|"));
	}

	@Test
	public void aShopWithoutPicturesIsListed() {
		// Copies s4 and changes only id, name and pics, so the row's only difference is its empty
		// picture list.
		ShopData.Row bare = new ShopData.Row();
		bare.putAll(ShopData.find("shop", "id", "s4"));
		bare.put("id", "s9");
		bare.put("name", "没有图片的花店");
		bare.put("pics", "");
		ShopData.table("shop").add(bare);
		try {
			assertTrue(rows(StartApp.open(ActStoreList.class, null)).stream().anyMatch(r -> r.startsWith("没有图片的花店|025-84000004|")));
		} finally {
			ShopData.table("shop").remove(bare);
		}
	}

	@Test
	public void detailShowsTheShopAndDialsNavigatesAndListsItsGoods() {
		ActStoreList list = StartApp.open(ActStoreList.class, null);
		ListView shops = (ListView) list.findViewById(R.stroelist.list);
		// Skips the header views: the child at the header count is the first shop row.
		StartApp.tap(shops.getChildAt(shops.getHeaderViewsCount()).findViewById(R.id.rlItem));
		ActStoreDetail detail = StartApp.open(ActStoreDetail.class, next());
		List<String> texts = StartApp.texts(detail.getWindow().getDecorView());
		assertTrue(texts.containsAll(List.of("花语鲜花店(人民中路店)", "电话 : 0510-86000001", "地址 : 江阴市人民中路1号")));
		// The seeded shop has two pictures in its flipper.
		assertEquals(2, ((AdapterViewFlipper) detail.findViewById(R.id.DragChangeView)).getAdapter().getCount());
		detail.findViewById(R.id.storephone).performClick();
		Intent dial = next();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0510-86000001", dial.getDataString());
		detail.findViewById(R.id.storeaddress).performClick();
		// The address click offers to install the map app through a dialog.
		assertNavigationOffersTheMapApp();
		detail.findViewById(R.id.btn_shop).performClick();
		Intent goods = next();
		assertEquals(ActProductList.class.getName(), goods.getComponent().getClassName());
		// The goods button starts the product list with "dataid" t1.
		assertEquals("t1", goods.getStringExtra("dataid"));
	}

	@Test
	public void mapShowsTheShopsAroundItsCentreWithPopupsAndZoomLimit() {
		ShopData.Row bare = new ShopData.Row(); // a shop without pictures
		bare.put("id", "s0");
		bare.put("name", "没有图片的店");
		bare.put("lat", "31.91");
		bare.put("lng", "120.29");
		ShopData.table("shop").add(bare);
		ActStore store = StartApp.open(ActStore.class, null);
		MapView map = (MapView) store.findViewById(R.store.MY_map);
		try {
			// GeoPoint takes degrees × 1E6, so this centres the map on 31.90, 120.28.
			map.getController().setCenter(new GeoPoint(31900000, 120280000));
			StartApp.settle();
		} finally {
			// The shop row is removed right after the map settles, and its marker is checked at
			// the end of the test, so the overlay must keep the shops it loaded.
			ShopData.table("shop").remove(bare);
		}
		ItemizedOverlay<?> shops = shops(map);
		assertTrue(shops.size() >= 3);
		for (int i = 0; i < shops.size(); i++) {
			assertTrue(shops.getItem(i).getPoint().getLongitudeE6() > 119000000);// 南京店 is out of the region
		}
		// A tap at 31.905, 120.285, close to the seeded shop, opens that shop's popup.
		shops.onTap(new GeoPoint(31905000, 120285000), map);
		View popup = popup().getContentView();
		assertEquals("花语鲜花店(人民中路店)", ((TextView) popup.findViewById(R.id.name)).getText().toString());
		StartApp.tap(popup.findViewById(R.id.linear));
		assertNavigationOffersTheMapApp();
		shops.onTap(new GeoPoint(31905000, 120285000), map);
		StartApp.tap(popup().getContentView().findViewById(R.id.relat));
		assertEquals(ActStoreDetail.class.getName(), next().getComponent().getClassName());
		// (int)(31.91 × 1E6) = 31910000 and (int)(120.29 × 1E6) = 120290000 hit the added shop
		// exactly.
		shops.onTap(new GeoPoint((int) (31.91 * 1E6), (int) (120.29 * 1E6)), map);
		assertEquals("没有图片的店", ((TextView) popup().getContentView().findViewById(R.id.name)).getText().toString());
		// At zoom level 8 a toast asks the user to zoom in.
		map.getController().setZoom(8);
		assertEquals("地图太小了，请放大地图再查看", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void addedStoreWithAPictureShowsInTheListAndOnTheMap() throws Exception {
		// The list is opened before the store is added, so checking its rows later tests that it
		// updates.
		ActStoreList list = StartApp.open(ActStoreList.class, null);
		ActStore store = StartApp.open(ActStore.class, null);
		store.findViewById(R.headcommon.btnAddStore).performClick();
		ActStoreAdd add = StartApp.open(ActStoreAdd.class, next());
		String name = "新开的花店" + System.nanoTime();
		fill(add, name, "13912345678", "人民东路2号");
		pickLocation(add);
		StartApp.tap(add.findViewById(R.addstroe.img1));
		// Picks the take-photo button in the picture popup.
		popup().getContentView().findViewById(R.popupdate.btn_paizhao).performClick();
		ActStreamCamera camera = StartApp.open(ActStreamCamera.class, next());
		// An 8 × 8 bitmap in the "data" extra is returned as the result of the activity that the
		// camera screen started.
		Intent shot = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shot);
		StartApp.settle();
		add.findViewById(R.addstore.submit).performClick();
		StartApp.settle();
		assertTrue(add.isFinishing());
		ShopData.Row row = ShopData.find("shop", "name", name);
		// 31.95 comes from the tap at 31950000 in pickLocation().
		assertEquals("31.95", row.s("lat"));
		// The stored picture path is fetched from the server's base URI and must have at least one
		// byte.
		InputStream picture = new URL(com.mdx.mobile.Frame.INITCONFIG.getUri() + "/" + row.s("pics")).openStream();
		assertTrue(picture.readAllBytes().length > 0);
		boolean listed = false;
		for (String r : rows(list)) {
			listed |= r.startsWith(name + "|13912345678|");
		}
		assertTrue(listed);
		MapView map = (MapView) store.findViewById(R.store.MY_map);
		boolean marked = false;
		for (int i = 0; i < shops(map).size(); i++) {
			// The store map also shows a marker at the picked latitude.
			marked |= shops(map).getItem(i).getPoint().getLatitudeE6() == 31950000;
		}
		assertTrue(marked);
	}

	@Test
	public void addChecksStopAStoreWithoutAPicture() {
		ActStoreAdd add = StartApp.open(ActStoreAdd.class, null);
		// The row count before submitting; it must be the same afterwards.
		int shops = ShopData.table("shop").size();
		fill(add, "没有图片的店", "123456", "人民东路3号");
		add.findViewById(R.addstore.submit).performClick();
		// "123456" has 6 digits, one fewer than the 7 required.
		assertEquals("电话不能少于7位", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.addstore.editphone)).setText("1234567");
		// An unreadable picture path is passed in through disposeMsg, and submitting still asks
		// for a picture.
		add.disposeMsg(10, "/no/such/picture.jpg"); // a picture that can't be read is no picture
		add.findViewById(R.addstore.submit).performClick();
		StartApp.settle();
		assertEquals("至少添加一张图片", ShadowToast.getTextOfLatestToast());
		assertEquals(shops, ShopData.table("shop").size());
		assertFalse(add.isFinishing());
	}

	@Test
	public void routeDrawsTheDrivingRouteFromHereToTheEnd() {
		// The route ends at 31.57, 120.3.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActDrawWay.class).putExtra("lat", "31.57").putExtra("lng", "120.3");
		ActDrawWay way = StartApp.open(ActDrawWay.class, intent);
		MapView map = (MapView) way.findViewById(R.store.MY_map);
		assertEquals(1, map.getOverlays().size());
		RouteOverlay route = (RouteOverlay) map.getOverlays().get(0);
		// The route begins at LocationClient.LATITUDE, so its latitude span is that value × 1e6
		// minus 31570000.
		assertEquals((int) (LocationClient.LATITUDE * 1e6) - 31570000, route.getLatSpanE6());
		assertEquals((int) (LocationClient.LATITUDE * 1e6), map.getMapCenter().getLatitudeE6());
		assertTrue(F.location_name.startsWith("江苏省无锡市江阴市(31.57"));
		// A region with no city in it must still give the route overlay.
		MKSearch.REGION = "香港特别行政区中西区"; // an address without a city
		try {
			way = StartApp.open(ActDrawWay.class, intent);
		} finally {
			MKSearch.REGION = "江苏省无锡市江阴市";
		}
		assertEquals(1, ((MapView) way.findViewById(R.store.MY_map)).getOverlays().size());
	}

	private static PopupWindow popup() {
		// The popup most recently shown in the app.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** the latest activity started */
	private static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static void assertNavigationOffersTheMapApp() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(StartApp.texts(dialog.getWindow().getDecorView()).contains("您尚未安装百度地图app或app版本过低，点击确认安装？"));
		dialog.dismiss();
	}

	private static View row(ActStoreList list, int i) {
		ListView view = (ListView) list.findViewById(R.stroelist.list);
		// A detached view built fresh by the adapter for item i.
		return view.getAdapter().getView(i, null, view);
	}

	/** name|phone|address|distance of each row */
	private static List<String> rows(ActStoreList list) {
		ListView view = (ListView) list.findViewById(R.stroelist.list);
		List<String> rows = new ArrayList<String>();
		// The adapter count includes footer views, so subtracting them keeps the footer out of the
		// rows.
		for (int i = 0; i < view.getAdapter().getCount() - view.getFooterViewsCount(); i++) {
			rows.add(String.join("|", StartApp.texts(row(list, i))));
		}
		return rows;
	}

	private static ItemizedOverlay<?> shops(MapView map) {
		// The shop markers are taken to be the top overlay, the last one added.
		return (ItemizedOverlay<?>) map.getOverlays().get(map.getOverlays().size() - 1);
	}

	private static void fill(ActStoreAdd add, String name, String phone, String address) {
		EditText ed = (EditText) add.findViewById(R.addstore.editname);
		shadowOf(add).setCurrentFocus(ed);
		ed.setText(name);
		((EditText) add.findViewById(R.addstore.editphone)).setText(phone);
		((EditText) add.findViewById(R.addstore.editaddress)).setText(address);
	}

	/** marks the store's place on ActGetLocation and hands it back */
	private static void pickLocation(ActStoreAdd add) {
		add.findViewById(R.addstore.biaozhu).performClick();
		// The location picker is started for a result; it is opened from that same intent so its
		// result can be sent back to the add screen.
		Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
		ActGetLocation location = StartApp.open(ActGetLocation.class, pick);
		MapView map = (MapView) location.findViewById(R.id.bmapView);
		((ItemizedOverlay<?>) map.getOverlays().get(0)).onTap(new GeoPoint(31950000, 120350000), map);
		StartApp.settle();
		location.findViewById(R.id.btn_right_function).performClick();
		// Hands the picker's result code and intent back to the add screen, as returning from the
		// picker would.
		shadowOf(add).receiveResult(pick, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
	}
}
