/*
 * Lists coupons that can be exchanged, page by page, and carries out one exchange at a time.
 * PageListView requests pages through its PageRun, which stores the page in mPage and then calls
 * dataLoad with no ids. exchangeCoupon stores the coupon type id and calls dataLoad with ids.
 * disposeMessage tells the two replies apart by method name. Pages are appended to the list. An
 * exchange result opens a dialog that shows either the success pane or the failure pane, and on
 * success the list is reloaded and the score screens are messaged.
 */
package com.draderel.appk.flower.act;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.adapter.MAdapter;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.widget.PageListView;
import com.mdx.mobile.widget.PullReloadView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.widget.FootLoadingShow;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.draderel.appk.flower.widget.ItemCashCouponList;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsCoupons;

import java.util.List;

/**
 * 积分兑换优惠券
 */
public class ActCashCoupon extends MActivity {
	private PullReloadView prv;
	private PageListView list;
	/**
	 * Built once in create and reused for every exchange result. Only the visibility of its two
	 * panes changes between uses.
	 */
	private Dialog dialog;
	private View llSuccess, llFail;
	/**
	 * Set by exchangeCoupon just before the exchange request that reads it.
	 */
	private String couponsTypeId;
	/**
	 * Page number for the next list request. PageRun sets it before each dataLoad.
	 */
	private int mPage = 1;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_cash_coupon);
		HeaderCommonLayout head = (HeaderCommonLayout) findViewById(R.id.head);
		head.setBackAndTitle(F.myscore + "兑换", this);
		prv = (PullReloadView) findViewById(R.id.pullReloadView);
		list = (PageListView) findViewById(R.id.list);
		dialog = new Dialog(this, R.style.RDialog);
		dialog.setContentView(R.layout.dg_exchange_result);
		llSuccess = dialog.findViewById(R.exchange.llSuccess);
		llFail = dialog.findViewById(R.exchange.llFail);
		dialog.findViewById(R.exchange.btnClose).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		prv.setOnRefreshListener(new PullReloadView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Pull-to-refresh turns LoadShow off before reloading. exchangeCoupon turns it
				// back on.
				LoadShow = false;
				list.reload();
			}
		});
		list.setLoadData(new PageListView.PageRun() {
			@Override
			public void run(int page) {
				mPage = page;
				dataLoad();
			}
		});
		list.setLoadView(new FootLoadingShow(this));
		list.start(1);
	}

	/** 兑换优惠券 */
	public void exchangeCoupon(String id) {
		couponsTypeId = id;
		LoadShow = true;
		// Any non-null ids selects the exchange request in dataLoad. The value 1 itself is never
		// read.
		dataLoad(new int[] { 1 });
	}

	@Override
	public void dataLoad(int[] ids) {
		if (ids == null) {
			// Asks for 20 coupons per page with isExchange 1. The size 20 must match the
			// short-page check in disposeMessage.
			loadData(new Updateone("MEGoodsCoupons", new String[][] { { "verify", F.VERIFY }, { "isExchange", "1" }, { "page", mPage + "" },
					{ "pagecount", "20" } }));
		} else {
			loadData(new Updateone("MEGoodsCouponsExchange", new String[][] { { "couponsTypeId", couponsTypeId }, { "verify", F.VERIFY } }));
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.getMetod().equals("MEGoodsCoupons")) {
			MEGoodsCoupons.MsgGoodsCouponsList.Builder b = (MEGoodsCoupons.MsgGoodsCouponsList.Builder) son.getBuild();
			if (b != null) {
				list.addData(new CouponAdapter(this, b.getListList()));
			}
			// A missing reply, or a page with fewer than 20 items, ends paging. For example, 20
			// items keep paging open and 7 end it. A last page of exactly 20 items leads to one
			// more request, which comes back short.
			if (b == null || b.getListList().size() < 20) list.endPage();
			prv.refreshComplete();
		} else if (son.getMetod().equals("MEGoodsCouponsExchange")) {
			MEGoodsCoupons.MsgGoodsCouponsAddResult.Builder b = (MEGoodsCoupons.MsgGoodsCouponsAddResult.Builder) son.getBuild();
			// Counts as success only when a reply exists and its error code is the string "0".
			// Anything else shows the failure pane.
			boolean ok = b != null && "0".equals(b.getErrorCode());
			llSuccess.setVisibility(ok ? View.VISIBLE : View.GONE);
			llFail.setVisibility(ok ? View.GONE : View.VISIBLE);
			dialog.show();
			if (ok) {
				// On success the list reloads, ActMyScore gets message 0 and ActMyHomeInfo gets
				// message 100.
				list.reload();
				Frame.HANDLES.sentAll("ActMyScore", 0, null);
				Frame.HANDLES.sentAll("ActMyHomeInfo", 100, null);
			}
		}
	}

	private class CouponAdapter extends MAdapter<MEGoodsCoupons.MsgGoodsCouponsInfo> {
		public CouponAdapter(Context context, List<MEGoodsCoupons.MsgGoodsCouponsInfo> list) {
			super(context, list);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemCashCouponList item = convertView == null ? new ItemCashCouponList(getContext()) : (ItemCashCouponList) convertView;
			// position % 4 gives each row a value from 0 to 3, repeating every four rows.
			item.set(getItem(position), position % 4);
			return item;
		}
	}
}
