/*
 * Lets the user tap a point on the map and returns its reverse-geocoded address and coordinates to
 * the caller. A tap stores the point, clears address and starts a reverse geocode through mSearch.
 * onGetAddrResult fills address when the lookup succeeds, and confirm returns only once both are
 * set. Coordinates convert between the map's integer microdegrees and decimal degrees by the
 * factor 1E6.
 */
package com.draderel.appk.flower.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.mdx.mobile.activity.MActivity;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.MyApplication;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

/**
 * 在地图上标注位置，返回地址和经纬度
 */
public class ActGetLocation extends MActivity {
	private MapView mapview;
	private TextView tv_address;
	private MKSearch mSearch;
	private GeoPoint point;
	private String address = "";

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.mapview);
		HeaderCommonLayout head = (HeaderCommonLayout) findViewById(R.mapview.head);
		tv_address = (TextView) findViewById(R.mapview.tv_address);
		mapview = (MapView) findViewById(R.id.bmapView);
		head.showAllWithRightFunctionText("", true, "标注位置", "确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirm();
			}
		}, this);
		mapview.getController().setZoom(15);
		if (F.location != null) {
			// Degrees become microdegrees, e.g. latitude 39.9 becomes 39900000. With no location
			// the map keeps its default centre.
			mapview.getController().setCenter(new GeoPoint((int) (F.location.getLatitude() * 1E6), (int) (F.location.getLongitude() * 1E6)));
		}
		// This overlay is added once. After the first tap the overlay list holds only the new
		// marker overlay, which is also a TapOverlay, so taps keep working.
		mapview.getOverlays().add(new TapOverlay());
		mSearch = new MKSearch();
		mSearch.init(((MyApplication) getApplication()).getMapManage(), new MKSearchListener() {
			@Override
			public void onGetAddrResult(MKAddrInfo info, int error) {
				// A failed or empty result leaves address empty, so confirm keeps refusing.
				if (error == 0 && info != null) {
					address = info.strAddr;
					tv_address.setText(address);
				}
			}

			@Override
			public void onGetBusDetailResult(MKBusLineResult result, int error) {
			}

			@Override
			public void onGetDrivingRouteResult(MKDrivingRouteResult result, int error) {
			}

			@Override
			public void onGetPoiDetailSearchResult(int type, int error) {
			}

			@Override
			public void onGetPoiResult(MKPoiResult result, int type, int error) {
			}

			@Override
			public void onGetSuggestionResult(MKSuggestionResult result, int error) {
			}

			@Override
			public void onGetTransitRouteResult(MKTransitRouteResult result, int error) {
			}

			@Override
			public void onGetWalkingRouteResult(MKWalkingRouteResult result, int error) {
			}
		});
	}

	private void confirm() {
		// This check also blocks confirm between a tap and its geocode result, since onTap clears
		// address.
		if (point == null || address.length() == 0) {
			Toast.makeText(this, "请在地图上点击标注位置", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent data = new Intent();
		data.putExtra("address", address);
		// Coordinates are sent as decimal-degree strings, e.g. 39900000 / 1E6 gives "39.9", with
		// result code 1.
		data.putExtra("lat", point.getLatitudeE6() / 1E6 + "");
		data.putExtra("lon", point.getLongitudeE6() / 1E6 + "");
		setResult(1, data);
		finish();
	}

	/** 点击地图：标注该点并查询地址 */
	private class TapOverlay extends ItemizedOverlay<OverlayItem> {
		public TapOverlay() {
			super(getResources().getDrawable(R.drawable.icon_geo), mapview);
		}

		@Override
		public boolean onTap(GeoPoint p, MapView mapView) {
			point = p;
			address = "";
			TapOverlay mark = new TapOverlay();
			mark.addItem(new OverlayItem(p, "", ""));
			mapview.getOverlays().clear();
			mapview.getOverlays().add(mark);
			mapview.refresh();
			// The answer arrives later in onGetAddrResult.
			mSearch.reverseGeocode(p);
			return true;
		}
	}
}
