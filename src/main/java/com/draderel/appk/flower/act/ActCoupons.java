/*
 * Shows the user's coupons in a paged pull-to-refresh list, filtered by an unused/used tab. Tab
 * clicks, pull-to-refresh and message 100 all call list.reload. The list then calls its PageRun
 * with a page number, which is stored in mPage before an MEGoodsCoupons request is sent with mPage
 * and isUsed. disposeMessage appends each page of up to 20 coupons and ends paging when a page
 * comes back short. The header's right button opens ActAddCoupon.
 */
package com.draderel.appk.flower.act;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.widget.PageListView;
import com.mdx.mobile.widget.PullReloadView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.adapter.ActCouponAdapter;
import com.draderel.appk.flower.widget.FootLoadingShow;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsCoupons;

/**
 * 优惠券列表界面
 * 
 */
public class ActCoupons extends MActivity implements View.OnClickListener {

	private HeaderCommonLayout head;
	private RadioButton rbtnNoUsed, rbtnUsed;
	private PullReloadView pullReloadView;
	private PageListView list;
	/**
	 * Set by the list's PageRun; also read in disposeMessage to tell the first page from later
	 * ones.
	 */
	private int mPage = 1;// 第几页
	/**
	 * Sent as a string; it changes only on tab clicks, and each change is followed by a reload
	 * from page 1.
	 */
	private int isUsed = 0;// 0：未使用，1：已使用
	View view;
	LayoutInflater inflater;

	@Override
	protected void create(final Bundle b) {
		setContentView(R.layout.act_coupon);
		setId("ActCoupons");
		initView();
	}

	private void initView() {
		inflater = LayoutInflater.from(this);
		// The "no more" footer is inflated once and attached after the last page.
		view = inflater.inflate(R.layout.no_more, null);
		head = (HeaderCommonLayout) findViewById(R.coupon.head);
		rbtnNoUsed = (RadioButton) findViewById(R.coupon.rbtnNoUsed);
		rbtnUsed = (RadioButton) findViewById(R.coupon.rbtnUsed);
		pullReloadView = (PullReloadView) findViewById(R.coupon.pullReloadView);
		list = (PageListView) findViewById(R.coupon.list);
		list.setSelector(new ColorDrawable(0));

		rbtnNoUsed.setOnClickListener(this);
		rbtnUsed.setOnClickListener(this);

		// 标题
		head.setBackAndTitle("优惠券", this);
		head.showAllWithRightFunctionDrable("", true, "优惠券", R.drawable.btn_append_selector, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent it = new Intent(ActCoupons.this, ActAddCoupon.class);
				startActivity(it);
			}
		}, this);
		pullReloadView.setOnRefreshListener(new PullReloadView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// Cleared for pull-to-refresh; tab switches set it to true instead.
				LoadShow = false;
				list.reload();
			}
		});

		list.setLoadData(new PageListView.PageRun() {

			@Override
			public void run(int page) {
				mPage = page;
				ActCoupons.this.dataLoad();
			}
		});

		list.setLoadView(new FootLoadingShow(this));
		// Starts paging at page 1, which triggers the first request through the PageRun.
		list.start(1);
	}

	@Override
	public void dataLoad(int[] was) {
		if (was == null) {
			// The page size of 20 must match the 20 compared in disposeMessage. isExchange is
			// always "0".
			loadData(new Updateone("MEGoodsCoupons", new String[][] { { "isUsed", "" + isUsed }, { "verify", F.VERIFY }, { "isExchange", "0" },
					{ "page", "" + mPage }, { "pagecount", "20" } }));
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.getMetod().equals("MEGoodsCoupons")) {// 获取优惠券
			MEGoodsCoupons.MsgGoodsCouponsList.Builder b = (MEGoodsCoupons.MsgGoodsCouponsList.Builder) son.getBuild();
			if (b != null) {
				ActCouponAdapter adapter = new ActCouponAdapter(this, b.getListList());
				list.addData(adapter);
				// Example: a page of 20 keeps paging open, while a page of 7 ends it. The footer
				// is removed before it is added, so repeated short pages don't attach it twice.
				if (b.getListList().size() < 20) {
					list.endPage();
					list.removeFooterView(view);
					list.addFooterView(view);
				}
				if (b.getListList().size() == 0 && mPage == 1) {
					Toast.makeText(this, "您还没有使用优惠券", Toast.LENGTH_SHORT).show();
				}
			} else {
				list.endPage();
				if (mPage == 1) {
					Toast.makeText(this, "您还没有使用优惠券", Toast.LENGTH_SHORT).show();
				}
			}
		}
		// Runs for every reply whatever its method, so the pull spinner always stops.
		pullReloadView.refreshComplete();
	}

	@Override
	public void disposeMsg(int what, Object o) {
		// Message code 100 reloads the list from page 1.
		if (what == 100) {
			list.reload();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.coupon.rbtnNoUsed:
			// 未使用
			LoadShow = true;
			isUsed = 0;
			list.reload();
			break;
		case R.coupon.rbtnUsed:
			// 已使用
			LoadShow = true;
			isUsed = 1;
			list.reload();
			break;

		default:
			break;
		}
	}
}
