/*
 * Lists the user's delivery addresses in a paged pull-to-refresh list and switches between the
 * list container and an empty-state container. Page loads go through a PageRun, which stores the
 * page in mPage and calls dataLoad with {0}, the only value that sends the MEOrderAddress request
 * for F.USER_ID. Replies fill the list 20 rows at a time. The add button opens ActAddressManager.
 */
package com.draderel.appk.flower.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.widget.PageListView;
import com.mdx.mobile.widget.PullReloadView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.adapter.AddressAdapter;
import com.draderel.appk.flower.widget.FootLoadingShow;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEOrderAddress;

/**
 * 配送地址界面
 * 
 */
public class ActDeliveryAddress extends MActivity implements View.OnClickListener {
	private HeaderCommonLayout mheader;
	private Button mAddaddress;
	// 数据不为空显示
	private LinearLayout addview;
	// 数据为空显示
	private LinearLayout ll_view;
	// 显示地址列表
	private PageListView mListView;
	private PullReloadView prv;
	/**
	 * Set by the PageRun; sent in the request and checked in disposeMessage to detect the first
	 * page.
	 */
	private int mPage = 1;

	@Override
	protected void create(final Bundle b) {
		setId("ActDeliveryAddress");
		setContentView(R.layout.act_deliveryaddress);
		mheader = (HeaderCommonLayout) findViewById(R.address.head);
		mheader.setBackAndTitle(getResources().getString(R.string.manageaddress), this);
		mheader.showAddress("添加");
		addview = (LinearLayout) findViewById(R.address.addview);
		ll_view = (LinearLayout) findViewById(R.address.ll_view);
		mAddaddress = (Button) findViewById(R.address.btnSetAddress);
		mAddaddress.setOnClickListener(this);
		mListView = (PageListView) findViewById(R.address.list);
		prv = (PullReloadView) findViewById(R.address.pullReloadView);
		prv.setOnRefreshListener(new PullReloadView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// Cleared for pull-to-refresh before reloading from page 1.
				LoadShow = false;
				mListView.reload();
			}
		});
		mListView.setLoadData(new PageListView.PageRun() {

			@Override
			public void run(int page) {
				mPage = page;
				// Passes {0} because dataLoad reads was[0] directly; a null array would throw
				// there.
				ActDeliveryAddress.this.dataLoad(new int[] { 0 });
			}
		});

		mListView.setLoadView(new FootLoadingShow(this));
		mListView.start(1);

	}

	@Override
	public void dataLoad(int[] was) {
		if (was[0] == 0) {
			// The page size of 20 must match the threshold in disposeMessage.
			loadData(new Updateone("MEOrderAddress", new String[][] { { "accountId", F.USER_ID }, { "page", "" + mPage }, { "pagecount", "20" } }));
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.getMetod().equals("MEOrderAddress")) {
			// Any non-null reply shows the list container and hides the empty-state view.
			if (son.getBuild() != null) {
				addview.setVisibility(View.VISIBLE);
				ll_view.setVisibility(View.GONE);
				MEOrderAddress.MsgOrderAddressList.Builder b = (MEOrderAddress.MsgOrderAddressList.Builder) son.getBuild();
				AddressAdapter mAdapter = new AddressAdapter(this, b.getListList());
				mListView.addData(mAdapter);
				// Example: 20 rows leaves paging open for the next page; 12 rows ends it.
				if (b.getListList().size() < 20) {
					mListView.endPage();
				}
			} else {
				// A null reply ends paging. The empty-state view appears only on page 1, so a null
				// later page keeps the rows already shown.
				mListView.endPage();
				if (mPage == 1) {
					addview.setVisibility(View.GONE);
					ll_view.setVisibility(View.VISIBLE);
				}

			}
		}
		// Runs for every reply, so the pull spinner always stops.
		prv.refreshComplete();
	}

	@Override
	public void disposeMsg(int what, Object o) {
		// Message code 0 reloads the list from page 1.
		if (what == 0) {
			mListView.reload();
		}
	}

	public void onDeleteDone() {
	}

	/**
	 * Opens ActAddressManager, the same screen the add button opens.
	 */
	public void address_manager() {
		Intent it = new Intent(ActDeliveryAddress.this, ActAddressManager.class);
		startActivity(it);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.address.btnSetAddress:// 添加地址
			Intent intent = new Intent(ActDeliveryAddress.this, ActAddressManager.class);
			startActivity(intent);
			break;
		default:
			break;
		}

	}
}
