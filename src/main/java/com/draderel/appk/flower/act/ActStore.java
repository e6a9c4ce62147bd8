/*
 * Shows stores on a map around the user and opens details or navigation for a tapped store.
 * initcreate sets the layout and header; create sets up the map, starts location updates,
 * registers the map listener and sends the first MBShop request with the current lat and lng.
 * disposeMessage turns the response into locationlist, and initMap rebuilds the overlays from it.
 * Moving the map updates lat and lng from the map center and asks again. Location fixes update the
 * shared F.location and lat and lng, and tapping a store marker opens a popup.
 */
package com.draderel.appk.flower.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapPoi;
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
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.log.ToastShow;
import com.mdx.mobile.widget.MImageView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.MyApplication;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MBShop;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店地图
 */
public class ActStore extends MActivity {
    private MyApplication application;
    private HeaderCommonLayout head;
    private MapView mapview;
    /**
     * Becomes true after the first location fix has centered the map, so later fixes do not pull
     * the view back to the user.
     */
    private boolean flag = false;
    LocationClient mLocationClient;
    LocationData locData = null;
    public MyLocationListener myListener = new MyLocationListener();
    MKSearch mSearch = null;
    private MKMapViewListener mapViewListener;
    private MapController mMapController;
    /**
     * Query coordinates as decimal-degree strings, taken from the latest fix or the map center.
     * Both stay null until one of those happens.
     */
    private String lat;
    private String lng;
    /**
     * Stores from the latest response. Marker titles hold indexes into this list, so it must match
     * the overlay built from it.
     */
    private List<MBShop.MsgShopInfo> locationlist;
    private PopupWindow popup;
    private MyOverlay poplists = null;

    @Override
    protected void initcreate(Bundle savedInstanceState) {
        setId("ActStore");
        setContentView(R.layout.act_store);
        head = (HeaderCommonLayout) findViewById(R.store.head);
        mapview = (MapView) findViewById(R.store.MY_map);
        // A negative getmodelid result falls back to the store title resource. Otherwise the
        // header uses the name stored in F.modelnames at that index.
        if (F.getmodelid("M050") < 0) {
            head.setCenterTitle(getResources().getString(R.string.store));
        } else {
            head.setBackAndTitle(F.modelnames[F.getmodelid("M050")], this);
        }
        head.setMapHeader(2);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        application = (MyApplication) getApplication();
        mMapController = mapview.getController();
        mapview.getController().setZoom(13);
        // 设置启用内置的缩放控件
        mapview.setBuiltInZoomControls(true);
        if (F.location != null) {
            // GeoPoint takes integer microdegrees, so 31.2304 times 1E6 becomes 31230400. The map
            // is centered on a position already known before this screen opened.
            mMapController.setCenter(new GeoPoint((int) (F.location.getLatitude() * 1E6), (int) (F.location.getLongitude() * 1E6)));
        }
        mLocationClient = new LocationClient(this);
        locData = new LocationData();
        // 注册定位监听器
        mLocationClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        // Fixes arrive in bd09ll coordinates, the same system the map GeoPoints use.
        option.setCoorType("bd09ll"); // 设置坐标类型
        mLocationClient.setLocOption(option);
        // 初始化搜索模块
        mSearch = new MKSearch();
        // 开始定位
        mLocationClient.start();
        // 设置地图监听
        setListener();
        // This first request can carry null lat and lng if no fix or map move has set them yet.
        dataLoad(null);
    }

    @Override
    public void dataLoad(int[] types) {
        // Sends the current lat and lng as the only two query parameters of the MBShop request.
        loadData(new Updateone("MBShop",
                new String[][]{
                        {"lat", lat},
                        {"lng", lng}
                }));
    }

    @Override
    public void disposeMessage(Son msg) throws Exception {
        // Each response starts a new list, so stores from the previous area drop off even when
        // this response has none.
        locationlist = new ArrayList<MBShop.MsgShopInfo>();
        if (msg.build != null) {
            List<MBShop.MsgShopInfo> slist = ((MBShop.MsgShopList.Builder) msg.build).getListList();
            if (slist == null || slist.size() == 0) Toast.makeText(this, "该区域没有门店数据，拖动地图试试看", Toast.LENGTH_SHORT).show();
            for (int i = 0; i < slist.size(); i++) {
                // Only stores with both coordinates present are kept. A value that is not a number
                // is still added here but gets no marker in initMap.
                if (!slist.get(i).getLat().equals("") && !slist.get(i).getLng().equals("")) {
                    locationlist.add(slist.get(i));
                }
            }
        } else {
            Toast.makeText(this, "该区域没有门店数据，拖动地图试试看", Toast.LENGTH_SHORT).show();
        }
        initMap();
        // Closes the loading dialog held by the base activity once the map is rebuilt.
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    private void initMap() {
        if (locationlist != null) {
            // Clearing also removes the current-position marker. It is added back just below when
            // F.location is known.
            mapview.getOverlays().clear();
            GeoPoint pt;
            // 添加当前位置图层，位置未知时跳过
            if (F.location != null) {
                ItemizedOverlay<OverlayItem> itemOverlay = new ItemizedOverlay<OverlayItem>(getResources().getDrawable(R.drawable.icon_geo), mapview);
                pt = new GeoPoint((int) (F.location.getLatitude() * 1E6),
                        (int) (F.location.getLongitude() * 1E6));
                OverlayItem mCurItem = new OverlayItem(pt, "当前位置", "");
                // 添加每个点到图层
                itemOverlay.addItem(mCurItem);
                // 添加图层到地图中
                mapview.getOverlays().add(itemOverlay);
            }
            // 添加门点图标
            poplists = new MyOverlay(getResources().getDrawable(R.drawable.map_marker1_biz), mapview);
            double latitude;
            double longitude;
            for (MBShop.MsgShopInfo shop : locationlist) {
                try {
                    // A coordinate that fails to parse skips only that store. The rest of the list
                    // still gets markers.
                    latitude = Double.parseDouble(shop.getLat());
                    longitude = Double.parseDouble(shop.getLng());
                    pt = new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
                } catch (Exception e) {
                    continue;
                }
                // The title records the store's position in locationlist. For example, the third
                // store gets "2", which onTap parses back to find it.
                OverlayItem item = new OverlayItem(pt, "" + locationlist.indexOf(shop), "");
                poplists.addItem(item);
            }
            poplists.onTap(null, mapview);
            mapview.getOverlays().add(poplists);
            mapview.refresh();
        }
    }

    private void setListener() {
        // 设置地图状态监听
        mapViewListener = new MKMapViewListener() {
            @Override
            public void onClickMapPoi(MapPoi poi) {
            }

            @Override
            public void onGetCurrentMap(Bitmap bitmap) {
            }

            @Override
            public void onMapAnimationFinish() {
            }

            @Override
            public void onMapMoveFinish() {
                if (mapview.getMapCenter() == null) {
                    lat = "";
                    lng = "";
                } else {
                    // Turns microdegrees back into a decimal string, so 31230400 / 1E6 gives
                    // "31.2304". The next request then uses the map center.
                    lat = mapview.getMapCenter().getLatitudeE6() / 1E6 + "";
                    lng = mapview.getMapCenter().getLongitudeE6() / 1E6 + "";
                }
                // A new request goes out only above zoom level 9. At wider views the user is asked
                // to zoom in and nothing is loaded.
                if (mapview.getZoomLevel() > 9) {
                    dataLoad(null);
                } else {
                    Toast.makeText(ActStore.this, "地图太小了，请放大地图再查看", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The listener is tied to the application's map manager. resume and pause register and
        // unregister it again.
        mapview.regMapViewListener(application.getMapManage(), mapViewListener);
    }

    @Override
    protected void resume() {
        mapview.onResume();
        mapview.regMapViewListener(application.getMapManage(), mapViewListener);
    }

    @Override
    protected void pause() {
        // The listener is unregistered before the map view pauses, so no move callbacks arrive
        // while the screen is paused.
        mapview.regMapViewListener(application.getMapManage(), null);
        mapview.onPause();
    }

    @Override
    public void destroy() {
        // Stops location updates so the listener no longer touches this activity's map after it is
        // gone.
        mLocationClient.stop();
        System.gc();
        super.destroy();
    }

    /**
     * Sets up the search module with a listener on every call, then asks for a reverse geocode of
     * the current lat and lng.
     */
    private void getGeoLocation() {
        mSearch.init(application.getMapManage(), new MKSearchListener() {

            @Override
            public void onGetAddrResult(MKAddrInfo info, int error) {

                // A nonzero error only shows its code. Type 0 results show the found latitude and
                // longitude.
                if (error != 0) {
                    String str = String.format("错误号：%d", error);
                    Toast.makeText(ActStore.this, str, Toast.LENGTH_LONG).show();
                    return;
                } else {
                    if (info.type == 0) {
                        String strInfo = String.format("纬度：%f 经度：%f", info.geoPt.getLatitudeE6() / 1e6, info.geoPt.getLongitudeE6() / 1e6);
                        Toast.makeText(ActStore.this, strInfo, Toast.LENGTH_LONG).show();
                    }
                    if (info.type == 1) {
                        String strInfo = info.strAddr;
                    }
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
        // Float.parseFloat needs lat and lng to hold numbers. Here they come from the fix that the
        // location listener has just stored.
        GeoPoint p = new GeoPoint((int) (Float.parseFloat(lat) * 1E6), (int) (Float.parseFloat(lng) * 1E6));
        // 反Geo搜索
        mSearch.reverseGeocode(p);
    }

    /**
     * Handles each location fix: it stores the fix, updates the query coordinates, centers the map
     * once, runs a reverse geocode and adds a current-position marker.
     */
    protected class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) return;
            // Shared position read by initMap and by the navigation button in the popup.
            F.location = location;
            lat = location.getLatitude() + "";
            lng = location.getLongitude() + "";
            GeoPoint pt = new GeoPoint((int) (location.getLatitude() * 1E6),
                    (int) (location.getLongitude() * 1E6));
            // Only the first fix moves the map, and the flag keeps the user's later panning in
            // place.
            if (!flag) {
                mMapController.setCenter(pt);
                flag = true;
            }
            getGeoLocation();
            // 添加当前位置图层
            ItemizedOverlay<OverlayItem> itemOverlay = new ItemizedOverlay<OverlayItem>(getResources().getDrawable(R.drawable.icon_geo), mapview);
            OverlayItem mCurItem = new OverlayItem(pt, "当前位置", "");
            // 添加每个点到图层
            itemOverlay.addItem(mCurItem);

            // 添加图层到地图中
            mapview.getOverlays().add(itemOverlay);

            mapview.refresh();
        }

        @Override
        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    /**
     * Marker layer for stores. A tap maps the marker back to its store and shows a popup with
     * store details and a navigation action.
     */
    public class MyOverlay extends com.baidu.mapapi.map.ItemizedOverlay<OverlayItem> {
        public MyOverlay(Drawable defaultMarker,
                               MapView mapView) {
            super(defaultMarker, mapView);
        }

        @Override
        public boolean onTap(int index) {
            // The index passed in is the marker's index in the overlay. It is replaced with the
            // store index saved in the title, because stores with bad coordinates have no marker.
            index = Integer.parseInt(getItem(index).getTitle());// 标记的标题是门店在列表中的位置
            View view = LayoutInflater.from(getApplication()).inflate(R.layout.ppview, null);
            RelativeLayout relat = (RelativeLayout) view.findViewById(R.id.relat);// 门店详情
            LinearLayout linear = (LinearLayout) view.findViewById(R.id.linear);// 导航
            MImageView img = (MImageView) view.findViewById(R.id.img);
            TextView names = (TextView) view.findViewById(R.id.name);
            TextView content = (TextView) view.findViewById(R.id.content);
            // Shows the first store picture, or passes null when the store has none.
            img.setObj(locationlist.get(index).getPicsCount() > 0 ? locationlist.get(index).getPics(0) : null);
            names.setText(locationlist.get(index).getName());
            content.setText(locationlist.get(index).getAddress());
            // A focusable popup wrapping its content, shown centered over the map.
            popup = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);
            popup.setBackgroundDrawable(new BitmapDrawable(getResources()));
            popup.showAtLocation(mapview, Gravity.CENTER, 0, 0);
            String lat = locationlist.get(index).getLat();
            String lng = locationlist.get(index).getLng();
            // Captured as final so both click handlers below act on the tapped store.
            final MBShop.MsgShopInfo info = locationlist.get(index);
            relat.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (info != null) {
                        // The chosen store is handed to the detail screen through the shared
                        // F.shopinfo field.
                        F.shopinfo = info;
                        Intent intent = new Intent(ActStore.this, ActStoreDetail.class);
                        startActivity(intent);
                    }
                    popup.dismiss();
                }
            });
            linear.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Navigation needs the store's coordinates and a known current position. It
                    // runs from F.location to the store, labelled with F.location_name.
                    if (!TextUtils.isEmpty(info.getLat()) && !TextUtils.isEmpty(info.getLng()) && F.location != null) {
                        F.startNavi(ActStore.this, new GeoPoint((int) (F.location.getLatitude() * 1e6), (int) (F.location.getLongitude() * 1e6)), new GeoPoint(
                                (int) (Double.parseDouble(info.getLat()) * 1e6), (int) (Double.parseDouble(info.getLng()) * 1e6)), F.location_name);
                    } else {
                        // Tells the user which of the two required positions is missing.
                        if (F.location == null) {
                            ToastShow.Toast(ActStore.this, "未获取到当前地址，请重新定位！");
                        } else {
                            ToastShow.Toast(ActStore.this, "未获取到门店地址！");
                        }
                    }

                    popup.dismiss();

                }
            });

            // Returning true marks the tap as handled by this overlay.
            return true;
        }

        @Override
        public boolean onTap(GeoPoint point, MapView mapView) {
            return super.onTap(point, mapView);
        }
    }
}
