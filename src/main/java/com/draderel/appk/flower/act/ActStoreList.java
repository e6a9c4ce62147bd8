/*
 * Shows a paged list of stores near the device's position, 20 per page. A location client writes
 * each fix into the shared F.location, and the first fix, or one already there, starts the
 * listing. Each page request sends "MBShop" with lat, lng, page and pagecount, using a location
 * snapshot taken when page 1 loads. PageListView sets mPage and calls dataLoad for each page, and
 * disposeMessage appends the results. A short page ends paging and adds a "no more" footer.
 */
package com.draderel.appk.flower.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.log.ToastShow;
import com.mdx.mobile.widget.PageListView;
import com.mdx.mobile.widget.PullReloadView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.adapter.AdaStoreList;
import com.draderel.appk.flower.widget.FootLoadingShow;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MBShop;

import java.util.List;

public class ActStoreList extends MActivity {
    private LayoutInflater inflater;
    private HeaderCommonLayout head;
    private PageListView mListView;
    private PullReloadView prv;
    /**
     * 1-based page number, set by the PageRun callback just before each dataLoad.
     */
    private int mPage = 1;
    private View view_noMore;
    //定位 
    public MLocationListenner myListener = new MLocationListenner();
    private LocationClient mLocClient;
    private LocationData locData = null;
    /**
     * Location snapshot taken on page 1, so every page of one listing uses the same coordinates;
     * null until a location is known.
     */
    private BDLocation currentLocation;

    @Override
    protected void create(Bundle savedInstanceState) {
        setId("ActStoreList");
        setContentView(R.layout.act_storelist);
        initView();
        prv.setOnRefreshListener(new PullReloadView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mListView.reload();
            }
        });
        mListView.setLoadData(new PageListView.PageRun() {
            @Override
            public void run(int i) {
                mPage = i;
                dataLoad();
            }
        });

        initBdLocation();
        // If an earlier fix is already stored, page 1 loads at once; otherwise the listing waits
        // for the listener's first fix.
        if (F.location != null) {
            mListView.start(1);
            ToastShow.Toast(this, "获取附近门店中……");
        } else {
            ToastShow.Toast(this, "定位中……");
        }
    }

    /**
     * 百度定位
     */
    public void initBdLocation() {
        mLocClient = new LocationClient(ActStoreList.this);
        locData = new LocationData();
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        mLocClient.setLocOption(option);
    }

    /**
     * 定位百度回调
     */
    protected class MLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                // Every fix updates the shared location, but the list is reloaded only while no
                // snapshot exists. Later fixes are picked up only at the next page-1 load, such as
                // a pull to refresh.
                F.location = location;
                if (currentLocation == null)
                    mListView.reload();
            }
        }

        @Override
        public void onReceivePoi(BDLocation location) {
        }
    }

    @Override
    protected void resume() {
        // The client runs only between resume and pause, so no fixes arrive while the screen is in
        // the background.
        mLocClient.start();
    }

    @Override
    protected void pause() {
        mLocClient.stop();
    }

    public void initView() {
        inflater = LayoutInflater.from(this);
        view_noMore = inflater.inflate(R.layout.no_more, null);
        head = (HeaderCommonLayout) findViewById(R.stroelist.head);
        prv = (PullReloadView) findViewById(R.stroelist.pullReloadView);

        mListView = (PageListView) findViewById(R.stroelist.list);

        // A model id below 0 gives the default store title, above 2 a back button with that
        // model's name (id 3 gives modelnames[3]), and 0 to 2 a centered title only.
        if (F.getmodelid("M050") < 0) {
            head.setCenterTitle(getResources().getString(R.string.store));
        } else if (F.getmodelid("M050") > 2) {
            head.setBackAndTitle(F.modelnames[F.getmodelid("M050")], this);
        } else {
            head.setCenterTitle(F.modelnames[F.getmodelid("M050")]);
        }

        head.setMapHeader(0);
        mListView.setLoadView(new FootLoadingShow(this));
    }

    @Override
    public void dataLoad(int[] state) {
        // Only page 1 refreshes the snapshot; later pages keep the one already taken.
        if (F.location != null && mPage == 1)
            currentLocation = F.location;
        // Without any location no request is sent.
        if (currentLocation != null) {
            loadData(new Updateone("MBShop", new String[][] {
                    { "lat", String.valueOf(currentLocation.getLatitude()) }, { "lng", String.valueOf(currentLocation.getLongitude()) },
                    { "page", mPage + "" }, { "pagecount", String.valueOf(20) } }));
        }
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        if (son.build != null) {
            MBShop.MsgShopList.Builder list = (MBShop.MsgShopList.Builder) son.build;
            List<MBShop.MsgShopInfo> listList = list.getListList();
            AdaStoreList adap = new AdaStoreList(this, listList);
            mListView.addData(adap);
            // Fewer than 20 items means the last page; for example, 13 items on page 2 ends
            // paging. The footer is removed before it is added so repeated reloads never show it
            // twice.
            if (listList.size() < 20) {
                mListView.endPage();
                mListView.removeFooterView(view_noMore);
                mListView.addFooterView(view_noMore, null, false);
                mListView.setFooterDividersEnabled(false);
            }
        } else {
            // A reply with no data also ends paging.
            mListView.endPage();
        }
        // Ends the pull-to-refresh indicator whether or not data came back.
        prv.refreshComplete();
    }

    @Override
    public void disposeMsg(int type, Object obj) {
        // Type 0 is the message ActStoreAdd sends after a store was added.
        if (type == 0) {
            mListView.reload();
        }
    }
}
