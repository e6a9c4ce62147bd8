/*
 * Draws a driving route from the device's current position to a destination whose latitude and
 * longitude arrive as intent strings. The destination point is reverse-geocoded first to get its
 * city, and only then is the current fix reverse-geocoded to get the start city, because the flag
 * haveend decides which point getGeoLocation resolves and which branch onGetAddrResult takes. The
 * location fix and the address replies can arrive in either order; mypt records that a fix has
 * arrived. Once the start city is known, drawroute runs a city-to-city driving search whose result
 * is drawn as an overlay.
 */
package com.draderel.appk.flower.act;

import android.app.Activity;
import android.location.LocationListener;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.MyApplication;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

// 传递过来终点的经纬度参数lat,lng，绘制从当前位置到终点的驾车路线
public class ActDrawWay extends Activity {
	private HeaderCommonLayout head;

	private double starlat, starlng;			// 默认起点的经纬度
	private int latint, lngint;
	private GeoPoint mypt;
	private GeoPoint point;
	private LocationListener mLocationListener;			//监听器

	/**
	 * Destination coordinates as decimal-degree strings; they are parsed only after empty values
	 * are replaced by "0".
	 */
	private String lat = "0";
	private String lng = "0";
	private boolean flag = false;
	LocationClient mLocationClient;
	LocationData locData = null;
	public MyLocationListener myListener = new MyLocationListener();

	MKSearch mSearch = null;						// 搜索模块

	MapView mMapView = null;
	private MapController mMapController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_store);

		// If reading the extras throws, a toast is shown and the rest of setup is skipped.
		try {
			lat = getIntent().getStringExtra("lat");				//终点lat
			lng = getIntent().getStringExtra("lng");				//终点lng
		} catch (Exception e) {
			Toast.makeText(this, "位置错误", Toast.LENGTH_SHORT).show();
			return;
		}

		head = (HeaderCommonLayout) findViewById(R.store.head);
		mMapView = (MapView) findViewById(R.store.MY_map);		//百度地图Id

		head.setBackAndTitle("路线", this);

		// 设置缩放

		mMapController = mMapView.getController();			// 地图的控制
		mMapController.setZoom(13);							//地图显示比例
		mMapView.setBuiltInZoomControls(true);				// 设置显示内置的缩放控件

		//定位图层初始化
		mLocationClient = new LocationClient(this);		//定位初始化
		locData = new LocationData();							//重新new一个locData
		// 注册定位监听
		mLocationClient.registerLocationListener(myListener);
		// 设置定位参数
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开gps定位
		// The location SDK is asked for Baidu lat/lng coordinates, the same kind of point later
		// sent to the route search.
		option.setCoorType("bd09ll"); // 设置坐标类型
		mLocationClient.setLocOption(option);

		//初始化检索对象
		mSearch = new MKSearch();
		MyApplication app = (MyApplication) this.getApplication();

		mSearch.init(app.mBMapManager, new MKSearchListener() {

			//暂时没用到
			@Override
			public void onGetPoiDetailSearchResult(int type, int iError) {
			}

			@Override
			public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
				// Error code 4 returns without a message; any other nonzero code or a null result
				// shows the not-found toast.
				if (error == 4) {
					return;
				} else if (error != 0 || res == null) {
					Toast.makeText(ActDrawWay.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
				} else {
					//起点终点
					RouteOverlay routeOverlay = new RouteOverlay(ActDrawWay.this, mMapView);
					// Only the first route of the first plan is drawn.
					routeOverlay.setData(res.getPlan(0).getRoute(0));
					// Clearing first means a repeated search replaces the earlier route instead of
					// stacking overlays.
					mMapView.getOverlays().clear();
					mMapView.getOverlays().add(routeOverlay);
					mMapView.refresh();
					//使用zoomToSpan()绽放地图，使路线能完全显示在地图上
					mMapView.getController().zoomToSpan(routeOverlay.getLatSpanE6(), routeOverlay.getLonSpanE6());
					mMapView.getController().animateTo(res.getStart().pt);
				}
			}

			@Override
			public void onGetTransitRouteResult(MKTransitRouteResult res, int error) {
			}

			// 暂时没用到
			@Override
			public void onGetWalkingRouteResult(MKWalkingRouteResult res, int iError) {
			}

			//通过经纬度获取地址信息
			@Override
			public void onGetAddrResult(MKAddrInfo res, int error) {
				if (error != 0) {
					String str = String.format("错误号：%d", error);
					Toast.makeText(ActDrawWay.this, str, Toast.LENGTH_LONG).show();
					return;
				}

				// 地理编码结果
				if (res.type == 0) {
					String strInfo = String.format("纬度：%f 经度：%f", res.geoPt.getLatitudeE6() / 1e6, res.geoPt.getLongitudeE6() / 1e6);
					Toast.makeText(ActDrawWay.this, strInfo, Toast.LENGTH_LONG).show();
				}

				// 反地理编码结果
				if (res.type == 1) {
					String locdetion = res.strAddr;//顺利地获得本地位置情况

					// With haveend already true, this reply is for the start point, so the route
					// can now be searched.
					if (haveend) { // 第二次获得结果，
						starcity = getCityString(locdetion);
						drawroute();
					} else {
						F.location_name = locdetion;
						endcity = getCityString(locdetion);
						haveend = true;
						// A fix that arrived before the destination reply did not resolve the
						// start, so the start lookup is started here.
						if (mypt != null) {// 定位先到了，再解析起点
							getGeoLocation();
						}
					}
				}
			}

			@Override
			public void onGetPoiResult(MKPoiResult res, int type, int iError) {
			}

			@Override
			public void onGetBusDetailResult(MKBusLineResult result, int iError) {
			}

			@Override
			public void onGetSuggestionResult(MKSuggestionResult res, int arg1) {
			}

		});

		// haveend is still false here, so this call resolves the destination; the location client
		// starts after it.
		getGeoLocation();

		mLocationClient.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stopping the client ends the fixes whose callback moves the map before the map is
		// destroyed.
		mLocationClient.stop();
		mMapView.destroy();
	}

	@Override
	protected void onPause() {
		// 	在程序的onPause 和 onResume 中分别调用ManagedMap 的onPause 和onResum
		// 	以便在后台关闭程序时管理MapView 对象。
		super.onPause();
		mMapView.onPause();
	}

	@Override
	protected void onResume() {
		// 	在程序的onPause 和 onResume 中分别调用ManagedMap 的onPause 和onResum
		// 	以便在后台关闭程序时管理MapView 对象。

		super.onResume();
		mMapView.onResume();
	}

	// 从地址中截取“省”与“市”之间的城市名，没有“市”时为空
	private String getCityString(String locdetion) {
		// Example: "广东省广州市天河区" gives "广州"; with no "省", indexOf returns -1, so "北京市海淀区" gives
		// "北京".
		if (locdetion.indexOf("市") < 0) {
			return "";
		}
		return locdetion.substring(locdetion.indexOf("省") + 1, locdetion.indexOf("市"));
	}

	private void getGeoLocation() {

		// Degrees are scaled to integer microdegrees by truncation, e.g. 23.129163 becomes
		// 23129163.
		GeoPoint point = new GeoPoint((int) (starlat * 1e6), (int) (starlng * 1e6));

		if (!haveend) {// 还没有终点城市时，先解析终点的经纬度
			if (lat.equalsIgnoreCase("")) {
				lat = "0";
			}
			if (lng.equalsIgnoreCase("")) {
				lng = "0";
			}
			// Overrides the start point with the destination while the destination city is still
			// unknown.
			point = new GeoPoint((int) (Double.parseDouble(lat) * 1e6), (int) (Double.parseDouble(lng) * 1e6));
		}
		//通过经纬度获取地址信息
		mSearch.reverseGeocode(point);

	}



	/**
	 * False until the destination reverse-geocode reply arrives; it then stays true, so later
	 * calls to getGeoLocation resolve the start.
	 */
	private boolean haveend = false;
	private String starcity = "";
	private String endcity = "";

	private void drawroute() {
		MKPlanNode pt1 = new MKPlanNode();
		pt1.pt = new GeoPoint((int) (starlat * 1e6), (int) (starlng * 1e6));
		MKPlanNode pt2 = new MKPlanNode();
		// Parses lat and lng without an empty check, relying on the first getGeoLocation call
		// having already turned empty strings into "0".
		pt2.pt = new GeoPoint((int) (Double.parseDouble(lat) * 1e6), (int) (Double.parseDouble(lng) * 1e6));
		mSearch.drivingSearch(starcity, pt1, endcity, pt2);
	}

	/**
	 * 定位SDK监听函数
	 */
	protected class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null) {
				starlat = location.getLatitude();		//纬度值起点
				starlng = location.getLongitude();		//经度值起点

				GeoPoint point = new GeoPoint((int) (starlat * 1e6), (int) (starlng * 1e6));
				mMapController.setCenter(point);			//以当前位置作为地图中心
				// A non-null mypt tells onGetAddrResult that a fix has already arrived.
				mypt = point;

				// Every fix arriving after the destination city is known triggers another start
				// lookup and, through it, another route search.
				if (haveend) {// 终点城市解析完后才解析起点
					getGeoLocation();
				}
			}

		}

		@Override
		public void onReceivePoi(BDLocation poiLocation) {
		}
	}

}
