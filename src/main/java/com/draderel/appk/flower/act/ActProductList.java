/*
 * Shows a paged, filterable and sortable list of goods fetched with the "MEGoodsList" request, in
 * one of three layouts picked by the value of F.productlisttype: "0" is a PageListView filled by
 * IndexListAdapter, "2" is the same view filled by ListThreeGoodsAdapter, and "1" is a two-column
 * WaterFallScrollView. The paging widget calls back with a page number, which is stored in mPage
 * before dataLoad builds the request from the filter fields. disposeMessage sends each list reply
 * to the loader for the active layout, which appends the page and ends paging when a page comes
 * back short. Sort buttons, the search popup (through doSearch) and pull-to-refresh change the
 * filter fields and then reload the active widget. dataLoad also sends favourite add and remove
 * requests for mproductId, and their replies only raise a toast.
 */
package com.draderel.appk.flower.act;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.widget.PageListView;
import com.mdx.mobile.widget.PullReloadView;
import com.mdx.mobile.widget.WaterFallScrollView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.adapter.IndexListAdapter;
import com.draderel.appk.flower.adapter.ListThreeGoodsAdapter;
import com.draderel.appk.flower.adapter.ProductsWaterAdapter;
import com.draderel.appk.flower.pop.PopProductSearch;
import com.draderel.appk.flower.widget.FootLoadingShow;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

import java.util.List;

public class ActProductList extends MActivity implements View.OnClickListener {

	/**
	 * Page number of the request in flight, written by the paging callbacks just before dataLoad
	 * reads it into the "page" parameter.
	 */
	private int mPage = 1;

	private HeaderCommonLayout mhead;
	private WaterFallScrollView mWaterFallScrollView;
	private RadioButton mRadioButtonPrice, mRadioButtonSale, mRadioButtonNewly;
	// 是否是热销
	private int isHot = 0;
	// 是否是新品
	private int isNew = 0;
	public CheckBox cbSearch;
	private String name = "";
	private String typeId = "";
	private String activityId = "";
	private String moneyStart = "";
	private String moneyEnd = "";
	private LinearLayout rlSearch;
	private TextView tv;
	private String title;
	// 排序条件
	private int orderCriteria = 0;
	/**
	 * Direction of the next price sort: true makes the next price tap send orderCriteria 3, false
	 * makes it send 4.
	 */
	private boolean isPriceDown = true;
	private LinearLayout llListGoods;
	private PageListView mListView;
	LayoutInflater inflater;
	View view;
	private PopProductSearch pop;
	/**
	 * Page size, sent as "pagecount" and parsed back with Integer.parseInt to spot a short last
	 * page; only layouts "0" and "2" set it, to "10" and "18".
	 */
	private String pagecount = "";
	private PullReloadView prv;
	private TextView tv_nodata;
	private View loadingView;
	ListThreeGoodsAdapter goodsAdapter;
	List<MEGoodsList.MsgGoodsInfo> list;
	public String mproductId;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_product_list);
		initView();
		// The intent extras only override the field defaults when present, so a bare intent lists
		// every type with default sorting.
		if (getIntent().getStringExtra("dataid") != null) {
			typeId = getIntent().getStringExtra("dataid");
		}
		if (getIntent().getStringExtra("title") != null) {
			title = getIntent().getStringExtra("title");
		}
		// Integer.parseInt throws NumberFormatException if the "isnew" or "ishot" extra is not a
		// plain integer.
		if (getIntent().getStringExtra("isnew") != null) {
			isNew = Integer.parseInt(getIntent().getStringExtra("isnew"));
		}
		// Opening with "ishot" sorts by criterion 2 and checks the "newly" button; otherwise the
		// "sale" button with criterion 0 is checked.
		if (getIntent().getStringExtra("ishot") != null) {
			isHot = Integer.parseInt(getIntent().getStringExtra("ishot"));
			orderCriteria = 2;
			mRadioButtonNewly.setChecked(true);
		} else {
			mRadioButtonSale.setChecked(true);
		}

		mhead.setBackTitleAndSearch(title, this);// 设置标题
		// Each layout branch must register its page callback before start(1), since starting asks
		// for page 1 through that callback.
		if (F.productlisttype.equals("0")) {
			pagecount = "10";
			llListGoods.setVisibility(View.VISIBLE);
			mWaterFallScrollView.setVisibility(View.GONE);
			prv.setOnRefreshListener(new PullReloadView.OnRefreshListener() {
				@Override
				public void onRefresh() {
					LoadShow = false;
					mListView.reload();
				}
			});

			mListView.setLoadData(new PageListView.PageRun() {

				@Override
				public void run(int page) {
					mPage = page;
					dataLoad();

				}
			});
			mListView.setLoadView(loadingView);
			mListView.start(1);
		}
		if (F.productlisttype.equals("2")) {
			pagecount = "18";
			llListGoods.setVisibility(View.VISIBLE);
			mWaterFallScrollView.setVisibility(View.GONE);
			prv.setOnRefreshListener(new PullReloadView.OnRefreshListener() {
				@Override
				public void onRefresh() {
					LoadShow = false;
					mListView.reload();
				}
			});
			mListView.setLoadData(new PageListView.PageRun() {

				@Override
				public void run(int page) {
					mPage = page;
					dataLoad();

				}
			});
			mListView.setLoadView(new FootLoadingShow(this));
			mListView.start(1);
		}
		// The waterfall layout gets no pull-to-refresh listener and leaves pagecount empty, so the
		// request sends an empty page size.
		if (F.productlisttype.equals("1")) {
			llListGoods.setVisibility(View.GONE);
			mWaterFallScrollView.setVisibility(View.VISIBLE);
			mWaterFallScrollView.setColumn(2);
			mWaterFallScrollView.setLoadData(new PageListView.PageRun() {

				@Override
				public void run(int page) {
					mPage = page;
					dataLoad();

				}
			});
			mWaterFallScrollView.start(1);
		}

		// Cleared after the first load is started; the sort buttons and doSearch set LoadShow back
		// to true before their reloads.
		LoadShow = false;

	}

	public void initView() {
		inflater = LayoutInflater.from(this);
		// Inflated once and reused as the end-of-list footer; the loaders remove it before adding
		// it so it never appears twice.
		view = inflater.inflate(R.layout.no_more, null);
		mhead = (HeaderCommonLayout) findViewById(R.productlist.head);
		mWaterFallScrollView = (WaterFallScrollView) findViewById(R.productlist.water);
		mRadioButtonPrice = (RadioButton) findViewById(R.productlist.price);
		mRadioButtonSale = (RadioButton) findViewById(R.productlist.sale);
		mRadioButtonNewly = (RadioButton) findViewById(R.productlist.newly);
		cbSearch = (CheckBox) findViewById(R.productlist.cbSearch);
		llListGoods = (LinearLayout) findViewById(R.productlist.llListGoods);
		tv_nodata = (TextView) findViewById(R.productlist.tvNoData);
		tv = new TextView(this);
		tv.setText("没有更多商品");

		mListView = (PageListView) findViewById(R.productlist.list);
		prv = (PullReloadView) findViewById(R.productlist.pullReloadView);
		mRadioButtonSale.setOnClickListener(this);
		mRadioButtonNewly.setOnClickListener(this);
		mRadioButtonPrice.setOnClickListener(this);
		cbSearch.setOnCheckedChangeListener(changeListener);

		loadingView = new FootLoadingShow(this);
		rlSearch = (LinearLayout) findViewById(R.productlist.rlSearch);
		pop = new PopProductSearch(this, rlSearch);
	}

	/**
	 * Keeps the search popup in step with the checkbox: checking shows it over rlSearch,
	 * unchecking hides it.
	 */
	CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				pop.show();
			} else {
				pop.hide();
			}
		}
	};

	/**
	 * A null ids array requests a goods page from every current filter field; ids[0] of 1 or 2
	 * adds or removes mproductId as a favourite, so mproductId must be set before such a call.
	 */
	@Override
	public void dataLoad(int[] ids) {
		if (ids == null) {
			loadData(new Updateone("MEGoodsList", new String[][] { { "isHot", isHot + "" }, { "isNew", isNew + "" }, { "name", name }, { "typeId", typeId },
					{ "activityId", activityId }, { "moneyStart", moneyStart }, { "moneyEnd", moneyEnd }, { "orderCriteria", orderCriteria + "" }, { "page", mPage + "" },
					{ "pagecount", pagecount } }));
		} else if (ids[0] == 1) {
			loadData(new Updateone("MEGoodsFavoritesAdd", new String[][] { { "goodsId", mproductId }, { "verify", F.VERIFY } }));
		} else if (ids[0] == 2) {
			loadData(new Updateone("MEGoodsFavoritesRemove", new String[][] { { "goodsId", mproductId }, { "verify", F.VERIFY } }));
		}
	}

	/**
	 * Goods replies are matched by method name and routed by the same F.productlisttype value that
	 * chose the layout in create.
	 */
	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.getError() == 0 && son.getMetod().equals("MEGoodsList")) {
			MEGoodsList.MsgGoodsList.Builder build = (MEGoodsList.MsgGoodsList.Builder) son.getBuild();
			if (build != null) {
				if (F.productlisttype.equals("0")) {

					loadListData(build);
				}
				if (F.productlisttype.equals("1")) {
					loadWaterData(build);
				}
				if (F.productlisttype.equals("2")) {
					loadGridViewData(build);
				}
			} else {
				// A successful goods reply with no builder ends paging on the list view.
				mListView.endPage();
			}
		} else if (son.getMetod().equals("MEGoodsList")) {// 出错时也结束下拉刷新
			prv.refreshComplete();
		} else if (son.getMetod().equals("MEGoodsFavoritesAdd")) {
			if (son.getError() == 0) {
				Toast.makeText(this, "添加收藏成功", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, "添加收藏失败", Toast.LENGTH_SHORT).show();
			}
		} else if (son.getMetod().equals("MEGoodsFavoritesRemove")) {
			if (son.getError() == 0) {
				Toast.makeText(this, "取消成功", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, "取消失败", Toast.LENGTH_SHORT).show();
			}
		}
	}

	// 显示listview
	private void loadListData(MEGoodsList.MsgGoodsList.Builder build) {
		// The end footer from an earlier short page is removed and the loading footer restored, so
		// a reloaded list can page again.
		mListView.removeFooterView(view);
		mListView.setLoadView(loadingView);
		IndexListAdapter adapter = new IndexListAdapter(this, build.getListList());
		mListView.addData(adapter);
		// With pagecount "10", a page of 7 items ends paging and swaps the loading footer for the
		// end footer, while a first page of 0 items hides the list and shows the no-data text
		// instead.
		if (build.getListList().size() < Integer.parseInt(pagecount)) {
			if (mPage == 1 && build.getListList().size() == 0) {
				llListGoods.setVisibility(View.GONE);
				tv_nodata.setText("没有找到相关商品");
				tv_nodata.setVisibility(View.VISIBLE);
			} else {
				llListGoods.setVisibility(View.VISIBLE);
				tv_nodata.setVisibility(View.GONE);
				mListView.endPage();
				mListView.removeFooterView(loadingView);
				mListView.addFooterView(view);
				mListView.setFooterDividersEnabled(false);
			}
		} else {
			llListGoods.setVisibility(View.VISIBLE);
			tv_nodata.setVisibility(View.GONE);
		}
		prv.refreshComplete();
	}

	// 显示两列对称式
	private void loadWaterData(MEGoodsList.MsgGoodsList.Builder build) {
		// The first page installs a fresh loading footer on the waterfall view.
		if (mPage == 1) {
			mWaterFallScrollView.setLoadView(new FootLoadingShow(this));
		}
		List<MEGoodsList.MsgGoodsInfo> list = build.getListList();
		if (list.size() == 0) {
			mWaterFallScrollView.endPage();
		} else {
			ProductsWaterAdapter adapter = new ProductsWaterAdapter(this, list);
			mWaterFallScrollView.addData(adapter);
			// Uses a fixed size of 20 rather than pagecount: a page of 12 items ends paging, and a
			// page of 20 leaves it open.
			if (list.size() < 20) {
				mWaterFallScrollView.endPage();
			}
			adapter.clear();
		}
	}

	// 显示GridView
	private void loadGridViewData(MEGoodsList.MsgGoodsList.Builder build) {
		// Colour 0 is fully transparent, so rows get no divider line and no press highlight.
		mListView.setDivider(new ColorDrawable(0));
		mListView.setSelector(new ColorDrawable(0));
		goodsAdapter = new ListThreeGoodsAdapter(this, build.getListList());
		mListView.addData(goodsAdapter);
		if (build.getListList().size() < Integer.parseInt(pagecount)) {
			mListView.endPage();
			// Removing before adding keeps a single end footer when several short pages arrive.
			mListView.removeFooterView(view);
			mListView.addFooterView(view);
			mListView.setFooterDividersEnabled(false);
		}
		prv.refreshComplete();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Sale and newly reset isPriceDown so the next price tap starts again at criterion 3.
		case R.productlist.sale:
			LoadShow = true;
			orderCriteria = 0;// 默认排序
			isPriceDown = true;// 恢复价格的排序，防止排序样式错乱
			reload();

			break;
		case R.productlist.newly:
			LoadShow = true;
			orderCriteria = 2;
			isPriceDown = true;// 恢复价格的排序，防止排序样式错乱
			reload();
			break;
		// Each price tap alternates criteria: the first sends 3 and flips isPriceDown to false,
		// the second sends 4 and flips it back to true, with the button background swapped to
		// match while it is checked.
		case R.productlist.price:
			LoadShow = true;
			// 每次点击切换价格排序方向
			if (isPriceDown) {
				if (mRadioButtonPrice.isChecked()) {
					mRadioButtonPrice.setBackgroundResource(R.drawable.btn_sort_check_03_s2);
				}
				orderCriteria = 3;
			} else {
				if (mRadioButtonPrice.isChecked()) {
					mRadioButtonPrice.setBackgroundResource(R.drawable.btn_sort_check_03_s);
				}
				orderCriteria = 4;
			}
			reload();
			isPriceDown = isPriceDown ? false : true;
			break;
		default:
			break;
		}
	}

	/**
	 * When another sort button is checked, the price button goes back to its neutral background,
	 * then only the widget of the active layout reloads.
	 */
	private void reload() {
		if (!(mRadioButtonPrice.isChecked())) {
			mRadioButtonPrice.setBackgroundResource(R.drawable.btn_sort_check_03_n);
		}
		if (F.productlisttype.equals("0")) {
			mListView.reload();
		}
		if (F.productlisttype.equals("1")) {
			mWaterFallScrollView.reload();
		}
		if (F.productlisttype.equals("2")) {
			mListView.reload();
		}
	}

	/**
	 * Only a start price without an end price is rejected outright; empty inputs become "0". For
	 * example "50" to "30" fails with 50 > 30, "" to "100" is stored as 0 to 100, and both empty
	 * store "0" and "0". Float.valueOf throws on text that is not a number.
	 */
	public void doSearch(String money_start, String money_end) {
		LoadShow = true;
		float start = 0;
		float end = 0;
		if (!TextUtils.isEmpty(money_start) && TextUtils.isEmpty(money_end)) {
			Toast.makeText(this, "请输入结束价格", Toast.LENGTH_SHORT).show();
		} else {
			money_start = TextUtils.isEmpty(money_start) ? "0" : money_start;// 如果起始价格为空
			money_end = TextUtils.isEmpty(money_end) ? "0" : money_end;
			start = money_start.equals("0") ? 0 : Float.valueOf(money_start);
			end = money_end.equals("0") ? 0 : Float.valueOf(money_end);
			if (!money_start.equals("0") && !money_end.equals("0") && start > end) {
				Toast.makeText(this, "起始价格不能大于结束价格", Toast.LENGTH_SHORT).show();
			} else if (start > end) {
				Toast.makeText(this, "起始价格不能大于结束价格", Toast.LENGTH_SHORT).show();
			} else {
				moneyStart = money_start;
				moneyEnd = money_end;
				reload();
			}
		}
	}
}
