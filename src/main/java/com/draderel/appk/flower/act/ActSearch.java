/*
 * Shows hot keywords and searches goods by name, switching between a keyword panel and a result
 * panel. create picks one of two result views from F.productlisttype: "1" selects a two-column
 * waterfall, and any other value selects a paged grid with pull refresh. create then requests the
 * keywords. search stores the keyword in name and reloads the view in use. That view's PageRun
 * sets mPage and calls dataLoad with no ids, which makes the goods request. disposeMessage routes
 * each reply by method name. backToKeyWord undoes the panel switch.
 */
package com.draderel.appk.flower.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.widget.PageListView;
import com.mdx.mobile.widget.PullReloadView;
import com.mdx.mobile.widget.WaterFallScrollView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.adapter.HotSearchAdapter;
import com.draderel.appk.flower.adapter.IndexListAdapter;
import com.draderel.appk.flower.adapter.ListThreeGoodsAdapter;
import com.draderel.appk.flower.adapter.ProductsWaterAdapter;
import com.draderel.appk.flower.widget.FootLoadingShow;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索：热门关键字和搜索结果
 */
public class ActSearch extends MActivity {
	private EditText edit_search;
	private GridView gvKeyWord;
	private View linear_keyword, linear_result;
	private TextView tv_search_num;
	private PullReloadView prGrid;
	private PageListView gvGoods;
	private WaterFallScrollView water;
	/**
	 * Fixed in create from F.productlisttype. search and disposeMessage read it to choose between
	 * the waterfall and the grid.
	 */
	private boolean isWater;
	/**
	 * Keyword sent as name. It stays "" until the first search.
	 */
	private String name = "";
	private int mPage = 1;
	/**
	 * Page size sent to the server and checked against each reply. It is 18 for list type "2" and
	 * 10 otherwise, including the waterfall.
	 */
	private int pagecount = 10;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_search);
		HeaderCommonLayout head = (HeaderCommonLayout) findViewById(R.id.head);
		head.showTitle("搜索", this);
		head.setbackclick();
		edit_search = (EditText) findViewById(R.search.edit_search);
		gvKeyWord = (GridView) findViewById(R.search.gvKeyWord);
		linear_keyword = findViewById(R.search.linear_keyword);
		linear_result = findViewById(R.search.linear_result);
		tv_search_num = (TextView) findViewById(R.search.tv_search_num);
		prGrid = (PullReloadView) findViewById(R.search.prGrid);
		gvGoods = (PageListView) findViewById(R.search.gvGoods);
		water = (WaterFallScrollView) findViewById(R.search.water);
		findViewById(R.search.btn_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				search(edit_search.getText().toString().trim());
			}
		});
		gvKeyWord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped keyword is also copied into the search box, so the box shows what was
				// searched.
				edit_search.setText((String) parent.getItemAtPosition(position));
				search((String) parent.getItemAtPosition(position));
			}
		});
		PageListView.PageRun run = new PageListView.PageRun() {
			@Override
			public void run(int page) {
				mPage = page;
				dataLoad();
			}
		};
		isWater = "1".equals(F.productlisttype);
		if (isWater) {
			water.setColumn(2);
			water.setLoadData(run);
		} else {
			pagecount = "2".equals(F.productlisttype) ? 18 : 10;
			gvGoods.setLoadData(run);
			gvGoods.setLoadView(new FootLoadingShow(this));
			prGrid.setOnRefreshListener(new PullReloadView.OnRefreshListener() {
				@Override
				public void onRefresh() {
					LoadShow = false;
					gvGoods.reload();
				}
			});
		}
		// Only one result view is visible. The pull-refresh wrapper is hidden together with the
		// grid in waterfall mode.
		prGrid.setVisibility(isWater ? View.GONE : View.VISIBLE);
		water.setVisibility(isWater ? View.VISIBLE : View.GONE);
		// Non-null ids selects the hot keyword request, and the value 1 is not read.
		dataLoad(new int[] { 1 });
	}

	private void search(String keyword) {
		// Empty input shows a toast and leaves the panels unchanged. The button trims its text,
		// but a tapped keyword is passed as it is.
		if (keyword.length() == 0) {
			Toast.makeText(this, "请输入关键字", Toast.LENGTH_SHORT).show();
			return;
		}
		name = keyword;
		LoadShow = true;
		linear_keyword.setVisibility(View.GONE);
		linear_result.setVisibility(View.VISIBLE);
		if (isWater) water.reload();
		else gvGoods.reload();
	}

	/** 从搜索结果回到关键字，返回是否回去了 */
	public boolean backToKeyWord() {
		// Returns false when the result panel is not showing, which lets the caller handle back in
		// another way.
		if (linear_result.getVisibility() != View.VISIBLE) return false;
		linear_result.setVisibility(View.GONE);
		linear_keyword.setVisibility(View.VISIBLE);
		return true;
	}

	@Override
	public void dataLoad(int[] ids) {
		if (ids == null) {
			loadData(new Updateone("MEGoodsList", new String[][] { { "name", name }, { "page", mPage + "" }, { "pagecount", pagecount + "" } }));
		} else {
			loadData(new Updateone("MEGoodsListInfo", new String[][] {}));
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// Both replies are read as MsgGoodsList. For MEGoodsListInfo, the goods names become the
		// keyword grid.
		MEGoodsList.MsgGoodsList.Builder build = (MEGoodsList.MsgGoodsList.Builder) son.getBuild();
		if (son.getMetod().equals("MEGoodsListInfo") && build != null) {
			List<String> words = new ArrayList<String>();
			for (MEGoodsList.MsgGoodsInfo info : build.getListList()) {
				words.add(info.getName());
			}
			gvKeyWord.setAdapter(new HotSearchAdapter(this, words));
		} else if (son.getMetod().equals("MEGoodsList")) {
			List<MEGoodsList.MsgGoodsInfo> goods = build == null ? new ArrayList<MEGoodsList.MsgGoodsInfo>() : build.getListList();
			// The total count comes from the reply, or is 0 when the reply is missing, and the
			// empty list then still gets added.
			tv_search_num.setText("共找到" + (build == null ? 0 : build.getTotalCnt()) + "件商品");
			if (isWater) {
				water.addData(new ProductsWaterAdapter(this, goods));
				// A page shorter than pagecount ends paging. For example, 7 items with pagecount
				// 10 end it.
				if (goods.size() < pagecount) water.endPage();
			} else {
				// List type "2" uses ListThreeGoodsAdapter, and other types use IndexListAdapter.
				gvGoods.addData("2".equals(F.productlisttype) ? new ListThreeGoodsAdapter(this, goods) : new IndexListAdapter(this, goods));
				if (goods.size() < pagecount) gvGoods.endPage();
				prGrid.refreshComplete();
			}
		}
	}
}
