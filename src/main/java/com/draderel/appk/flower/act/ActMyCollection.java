/*
 * Shows the user's favorited goods as a paged list and lets them remove entries, with a header
 * button that toggles an edit mode. Paging runs from list.start(1) through the PageRun callback
 * into dataLoad with code 0, which sends a MEGoodsList request. disposeMessage then builds one
 * adapter per page and hands it to the list. delProduct stores the goods id and sends code 1. A
 * successful removal tells ActMyHomeInfo to refresh and reloads this list.
 */
package com.draderel.appk.flower.act;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.mdx.mobile.Frame;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.widget.PageListView;
import com.draderel.appk.flower.adapter.CollectListAdapter;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

/**
 * 我的收藏
 */
public class ActMyCollection extends ActCollectListView {

	private int isHot = 0; // 是否最热（否0，是1，可不填，不填为全部）
	private int isNew = 0; // 是否最新（否0，是1，可不填，不填为全部）
	private int orderCriteria = 0; // 排序（价高到低0，价低到高1，人气高到低2，人气低到高3，不填不排序）
	private int isFavorites = 1;// 是否被收藏（否0，是1，可不填，不填为所有产品）
	private String name = "";// 商品名称搜索关键字（可不填）
	private String typeId = "";// 类别id（可不填，不填为全部）
	private String activityId = ""; // 活动id（可不填）
	private String moneyStart = "";// 金额起始（可不填）
	private String moneyEnd = ""; // 金额结束（可不填）
	/**
	 * Overwritten by the page number PageRun receives before each list request; the first value
	 * used is the 1 passed to list.start.
	 */
	private int mpage = 1; // 页数

	public CollectListAdapter adapter;
	public Button btnEdit;
	/**
	 * The mode is kept here as well as on the adapter because a new adapter is made for every page
	 * response and must copy the current mode.
	 */
	public boolean isEdit = false; 
	
	LayoutInflater inflater;
	View view;
	@Override
	public void mcreate() {
		setId("ActMyCollection");
		header.showTitleAndTextFunction(getResources().getString(R.string.my_collect), "删除",new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The adapter is null until the first MEGoodsList response arrives, so a
						// tap before then only flips isEdit; disposeMessage applies it when the
						// adapter is created.
						if (adapter != null) {
							if (isEdit == false)
							{
								adapter.isEdit = true;
							}
							else {
								adapter.isEdit = false;
							}
						}

						isEdit = !isEdit;
						if (adapter != null) {
							adapter.notifyDataSetChanged();
						}
					}
				}, this);
		
		inflater = LayoutInflater.from(this);
		// Inflated once so that removeFooterView detaches the same instance that addFooterView
		// attached.
		view = inflater.inflate(R.layout.no_more, null);
		
		list.setLoadData(new PageListView.PageRun() {
			@Override
			public void run(int p) {
				mpage = p;
				dataLoad(new int[] { 0 });
			};
		});
		list.start(1);
	}

	private String mproductid;
	public void delProduct(String productid)
	{
		// dataLoad reads this field rather than a parameter, so the id stored when dataLoad runs
		// is the one sent.
		mproductid = productid;
		dataLoad(new int[] { 1 });
		
	}
	@Override
	public void dataLoad(int[] ints) {
		// Code 0 requests a page of favorites and code 1 removes mproductid from favorites; any
		// other code sends nothing.
		if (ints[0] == 0) {
			loadData(new Updateone("MEGoodsList",
					new String[][] { { "isHot", isHot + "" },
							{ "isNew", isNew + "" }, { "name", name },
							{ "typeId", typeId }, { "activityId", activityId },		
							{ "isFavorites", isFavorites + "" },
							{ "moneyStart", moneyStart },
							{ "moneyEnd", moneyEnd },
							{ "orderCriteria", orderCriteria + "" },
							{ "page", mpage + "" },
							{ "pagecount", 20 + "" }, }));
		}
		else if(ints[0] == 1)
		{
			loadData(new Updateone("MEGoodsFavoritesRemove",
					new String[][] { { "goodsId", mproductid }
							}));	
		}
	}

	@Override
	public void disposeMessage(Son s) throws Exception {
		if (s.getMetod().equalsIgnoreCase("MEGoodsList")) {
			if (s.getError() == 0) {
				MEGoodsList.MsgGoodsList.Builder b = (MEGoodsList.MsgGoodsList.Builder) s.getBuild();
				if (b != null) {
					adapter = new CollectListAdapter(
							this, b.getListList());
					
					if(isEdit)
					{
						adapter.isEdit = true;
					}
					list.addData(adapter);
					// A page shorter than the pagecount of 20 is treated as the last one. For
					// example, 7 items end paging and show the footer, and so do 0 items, while
					// exactly 20 leave paging open.
					if (b.getListList().size() < 20) {
						list.endPage();
						list.setFooterDividersEnabled(false);
						// Removing before adding keeps a single footer when the last page is
						// reached again after a reload.
						list.removeFooterView(view);
						list.addFooterView(view);			
					}
				} else {
					list.endPage();
				}
			}
			// Runs for failed list responses too, so the pull-to-refresh indicator always stops.
			prv.refreshComplete();
		}
		if (s.getMetod().equalsIgnoreCase("MEGoodsFavoritesRemove")) {
			if (s.getError() == 0) {
				
				// ActMyHomeInfo reloads its data on message 100, so its favorites count follows
				// the removal.
				Frame.HANDLES.sentAll("ActMyHomeInfo", 100, null);				
				list.reload();
			} else {
				Toast.makeText(this, "删除收藏失败", Toast.LENGTH_SHORT).show();
			}
		}
	}
	@Override
	public void disposeMsg(int what, Object str) {
		// Other screens can send message 0 to make this list reload.
		if (what == 0) {
			list.reload();
		}
	}

}
