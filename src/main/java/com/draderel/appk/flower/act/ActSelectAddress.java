/*
 * Shows a paged list of the user's order addresses from the "MEOrderAddress" request and lets the
 * user pick one for the settlement screen. create wires a pull-to-refresh view and a PageListView.
 * The list calls back with the page it wants, which is stored in mPage before dataLoad builds the
 * request. disposeMessage turns each response into an adapter page and stops paging when a page is
 * short. A chosen address is broadcast to ActSettlement, and a message with id 0 reloads the list.
 */
package com.draderel.appk.flower.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.widget.PageListView;
import com.mdx.mobile.widget.PullReloadView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.adapter.SelectAddressAdapter;
import com.draderel.appk.flower.widget.FootLoadingShow;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEOrderAddress;

/**
 * 类名：ActSelectAddress.java
 */
public class ActSelectAddress extends MActivity {
    /** 列表适配 */
    private PageListView mListView;

    /** 标题 */
    private HeaderCommonLayout mheader;

    /** 添加 */
    private Button btnSetAddress;

    private PullReloadView prv;

    public String addressid;

    private LinearLayout addview;

    private LinearLayout ll_view;

    @Override
    protected void create(Bundle savedInstanceState) {
        setId("ActSelectAddress");
        setContentView(R.layout.act_selectaddress);

        // Read from the launching intent; it is null when the caller did not put the "addressid"
        // extra.
        addressid = getIntent().getStringExtra("addressid");

        mheader = (HeaderCommonLayout) findViewById(R.selectaddress.head);
        mheader.setBackAndTitle(getResources().getString(R.string.manageaddress), this);
        // addview and ll_view are swapped in disposeMessage: addview shows after an address
        // response, and ll_view shows for any other response.
        addview = (LinearLayout) findViewById(R.selectaddress.addview);
        ll_view = (LinearLayout) findViewById(R.selectaddress.ll_view);

        btnSetAddress = (Button) findViewById(R.selectaddress.btnSetAddress);
        // Starts ActAddressManager without asking for a result, so nothing here refreshes the list
        // on return.
        btnSetAddress.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActSelectAddress.this, ActAddressManager.class);
                startActivity(intent);
            }
        });

        mListView = (PageListView) findViewById(R.selectaddress.list);
        prv = (PullReloadView) findViewById(R.selectaddress.pullReloadView);
        // Pulling down reloads the list through the PageListView; disposeMessage calls
        // prv.refreshComplete to stop the pull indicator.
        prv.setOnRefreshListener(new PullReloadView.OnRefreshListener() { // 设置header与listenner关联

                    @Override
                    public void onRefresh() {
                        mListView.reload();
                    }

                });

        // The list passes the page number it needs; it goes into mPage first because dataLoad
        // reads mPage when it builds the request. Action 0 selects the address request.
        mListView.setLoadData(new PageListView.PageRun() {

            @Override
            public void run(int page) {
                mPage = page;
                dataLoad(new int[] {
                    0
                });
            }
        });

        mListView.setLoadView(new FootLoadingShow(this));

        // Asks for page 1, which runs the PageRun above and so sends the first request.
        mListView.start(1);

    }

    /**
     * Field initializers run before create, so this is 1 until the PageRun callback overwrites it.
     */
    private int mPage = 1;

    @Override
    public void dataLoad(int[] action) {
        // Only action 0 sends anything. The page size of 20 matches the short-page test in
        // disposeMessage. For example, page 3 sends page "3" and pagecount "20".
        if (action[0] == 0)
            loadData(
                new Updateone(
                    "MEOrderAddress",
                    new String[][] {
                        new String[] {
                            "accountId",
                            F.USER_ID
                        },
                        new String[] {
                            "page",
                            mPage + ""
                        },
                        new String[] {
                            "pagecount",
                            20 + ""
                        }
                    })
            );
    }

    @Override
    public void disposeMessage(Son mag) throws Exception {
        // A null build, or a response for another method, takes the else branch. That branch hides
        // addview and shows ll_view instead of adding rows.
        if (mag.build != null
                && mag.getMetod().equals("MEOrderAddress")) {
            addview.setVisibility(View.VISIBLE);
            ll_view.setVisibility(View.GONE);
            mheader.showAddress("添加");
            MEOrderAddress.MsgOrderAddressList.Builder result = (MEOrderAddress.MsgOrderAddressList.Builder) mag.getBuild();
            SelectAddressAdapter adpter = new SelectAddressAdapter(ActSelectAddress.this, result.getListList());
            mListView.addData(adpter);
            // A short page, say 7 rows, marks the end so no further page is requested. A full page
            // of exactly 20 rows leads to one more request, which may come back empty.
            if (result.getListList().size() < 20)
                mListView.endPage();
        } else {
            addview.setVisibility(View.GONE);
            ll_view.setVisibility(View.VISIBLE);
        }

        // Runs for every response, including the else branch, so the pull indicator always stops.
        prv.refreshComplete();

    }

    @Override
    public void disposeMsg(int msgId, Object obj) {

        // Other code can send message id 0 here to reload the address list; other ids are ignored.
        if (msgId == 0) {
            mListView.reload();
        }
    }

    /**
     * 将选中的地址发送给结算界面并关闭当前界面
     */
    public void sendcheckedaddress(MEOrderAddress.MsgOrderAddressInfo info) {
        // Delivers the chosen address to handlers registered as "ActSettlement" with code 100. It
        // then closes this screen so the user returns there.
        Frame.HANDLES.sentAll("ActSettlement", 100, info);
        finish();
    }

    /**
     * Opens the same screen as the add button.
     */
    public void address_manager() {
        startActivity(new Intent(ActSelectAddress.this, ActAddressManager.class));
    }

}
