/*
 * Lists the coupons that can be used for an order total, 20 per page, reusing the
 * address-selection layout with its manage button hidden. The caller passes the total as a double
 * extra, which is turned into a string for the request. The PageListView calls PageRun with a page
 * number, which sets mPage and calls dataLoad. disposeMessage appends a SelectCouponAdapter page
 * for each response, ends paging on a short or missing page, and shows a toast when the first page
 * has nothing.
 */
package com.draderel.appk.flower.act;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.widget.PageListView;
import com.mdx.mobile.widget.PullReloadView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.adapter.SelectCouponAdapter;
import com.draderel.appk.flower.widget.FootLoadingShow;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsCoupons;

/**
 * 类名：ActSelectCoupon.java
 */
public class ActSelectCoupon extends MActivity {
    /** 列表适配 */
    private PageListView mListView;

    /** 标题 */
    private HeaderCommonLayout mheader;

    /** 添加 */
    private Button mAddaddress;

    private PullReloadView prv;

    public String couponid;

    public String totalprice;

    @Override
    protected void create(Bundle savedInstanceState) {
        setId("ActSelectCoupon");
        // Reuses the address layout, so every view id here comes from R.selectaddress.
        setContentView(R.layout.act_selectaddress);

        couponid = getIntent().getStringExtra("couponid");
        // Falls back to 0.0 when the extra is absent, giving "0.0". A total of 128.5 becomes
        // "128.5" for the moneyTotal parameter.
        totalprice = getIntent().getDoubleExtra("totalprice", 0.0) + "";

        mheader = (HeaderCommonLayout) findViewById(R.selectaddress.head);
        mheader.setBackAndTitle(getResources().getString(R.string.selectcoupon), this);

        mAddaddress = (Button) findViewById(R.selectaddress.manage_address);
        // Hidden because this screen has no add or manage action.
        mAddaddress.setVisibility(View.GONE);

        mListView = (PageListView) findViewById(R.selectaddress.list);
        prv = (PullReloadView) findViewById(R.selectaddress.pullReloadView);
        prv.setOnRefreshListener(new PullReloadView.OnRefreshListener() { // 设置header与listenner关联

                    @Override
                    public void onRefresh() {
                        mListView.reload();
                    }

                });

        // Stores the requested page before dataLoad so the request carries it; action 0 selects
        // the coupon request.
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

        // Requests page 1, which runs the PageRun above.
        mListView.start(1);

    }

    private int mPage = 1;

    @Override
    public void dataLoad(int[] action) {
        // Only action 0 sends a request. It carries isUsed and isExpire as "0", the order total,
        // the verify value, the page and a page size of 20.
        if (action[0] == 0)
            loadData(
                new Updateone(
                    "MEGoodsCoupons",
                    new String[][] {
                        new String[] {
                                "isUsed",
                                "0"
                        },
                        new String[] {
                                "moneyTotal",
                                totalprice
                        },
                        new String[] {
                                "isExpire",
                                "0"
                        },
                        new String[] {
                                "verify",
                                F.VERIFY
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
        // The null check on the build comes after the method check. Responses for any other method
        // only stop the refresh indicator.
        if (mag.getMetod().equals("MEGoodsCoupons")) {
            MEGoodsCoupons.MsgGoodsCouponsList.Builder result = (MEGoodsCoupons.MsgGoodsCouponsList.Builder) mag.getBuild();
            if (result != null) {
                SelectCouponAdapter adpter = new SelectCouponAdapter(ActSelectCoupon.this, result.getListList());
                mListView.addData(adpter);
                // Fewer than 20 rows ends paging. An empty first page also shows "暂无可用优惠券". For
                // example, page 1 with 0 rows ends paging and shows the toast, while page 2 with 0
                // rows only ends paging.
                if (result.getListList().size() < 20)
                    mListView.endPage();
                if (result.getListList().size() == 0 && mPage == 1) {
                    Toast.makeText(this, "暂无可用优惠券", Toast.LENGTH_SHORT).show();
                }
            } else {
                // A missing build is treated like an empty page: paging stops, and the toast
                // appears only on page 1.
                mListView.endPage();
                if (mPage == 1)
                    Toast.makeText(this, "暂无可用优惠券", Toast.LENGTH_SHORT).show();
            }
        }

        // Called after every response so a pull-to-refresh always finishes.
        prv.refreshComplete();

    }

}
