/*
 * Shows a paged list of goods for activityType 2, with three buttons that change the sort order.
 * PageListView drives paging through PageRun, which stores the page in mPage before dataLoad
 * builds the request from mPage and orderCriteria. A sort button click sets orderCriteria and
 * reloads the list from the start. disposeMessage appends each page, ends paging on a short page,
 * and shows the empty notice only for an empty first page. showDialog opens an explanation page at
 * F.buying_explain.
 */
package com.draderel.appk.flower.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.adapter.MAdapter;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.widget.PageListView;
import com.mdx.mobile.widget.PullReloadView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.widget.FootLoadingShow;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.draderel.appk.flower.widget.ItemGroupBuy;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

import java.util.List;

/**
 * 团购
 */
public class ActGroupBuy extends MActivity implements View.OnClickListener {
	private HeaderCommonLayout head;
	private PullReloadView prv;
	private PageListView list;
	private View epTv;
	/**
	 * Page number of the next request. PageRun sets it.
	 */
	private int mPage = 1;
	// 排序条件
	private int orderCriteria = 0;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_group_buy);
		head = (HeaderCommonLayout) findViewById(R.group.head);
		prv = (PullReloadView) findViewById(R.group.pullReloadView);
		list = (PageListView) findViewById(R.group.list);
		epTv = findViewById(R.group.epTv);
		findViewById(R.group.rbDefault).setOnClickListener(this);
		findViewById(R.group.rbDiscount).setOnClickListener(this);
		findViewById(R.group.rbSale).setOnClickListener(this);
		int i = F.getmodelid("M060");
		String title = i < 0 ? "团购" : F.modelnames[i];
		// Title rule shared with the other activity screens: an unconfigured module (negative) or
		// an index above 2 gets a back button.
		if (i < 0 || i > 2) head.showTitleAndKillAndBack(title, this);
		else head.showTitleAndKill(title, this);
		prv.setOnRefreshListener(new PullReloadView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Pull-to-refresh reloads with LoadShow off, while a sort click turns it on.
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

	@Override
	public void dataLoad(int[] ids) {
		// pagecount 10 must match the goods.size() < 10 check in disposeMessage.
		loadData(new Updateone("MEGoodsList", new String[][] { { "activityType", "2" }, { "orderCriteria", orderCriteria + "" },
				{ "page", mPage + "" }, { "pagecount", "10" } }));
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.getError() == 0 && son.getBuild() != null && son.getMetod().equals("MEGoodsList")) {
			List<MEGoodsList.MsgGoodsInfo> goods = ((MEGoodsList.MsgGoodsList.Builder) son.getBuild()).getListList();
			list.addData(new GroupAdapter(this, goods));
			// A page of 10 items keeps paging open, and 4 items end it.
			if (goods.size() < 10) list.endPage();
			// The empty notice shows only when page 1 has no goods. Later pages always hide it.
			epTv.setVisibility(mPage == 1 && goods.size() == 0 ? View.VISIBLE : View.GONE);
		} else {
			// An error or an empty reply ends paging, so no further pages are requested.
			list.endPage();
		}
		prv.refreshComplete();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.group.rbDefault:
			orderCriteria = 0;
			break;
		case R.group.rbSale:
			orderCriteria = 0;
			break;
		case R.group.rbDiscount:
			orderCriteria = 5;
			break;
		}
		// Every sort click reloads, even a click on the sort already in use.
		LoadShow = true;
		list.reload();
	}

	public void showDialog() {
		Intent intent = new Intent(this, ActExplainDialog.class);
		intent.putExtra("title", "团购说明");
		intent.putExtra("url", F.buying_explain);
		startActivity(intent);
	}

	private class GroupAdapter extends MAdapter<MEGoodsList.MsgGoodsInfo> {
		public GroupAdapter(Context context, List<MEGoodsList.MsgGoodsInfo> list) {
			super(context, list);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemGroupBuy item = convertView == null ? new ItemGroupBuy(getContext()) : (ItemGroupBuy) convertView;
			item.set(getItem(position));
			return item;
		}
	}
}
