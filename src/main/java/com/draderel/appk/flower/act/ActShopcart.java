/*
 * Shopping-cart screen that loads the user's cart into a pull-to-refresh paged list, 20 items per
 * page, and tracks each item's check state and quantity in two maps. Both maps are keyed by spec
 * ID, or by goods ID when an item has no spec. Every request goes through dataLoad, where the
 * first int picks the call (0 list, 1 add to favorites, 2 remove from cart), and every reply comes
 * back through disposeMessage, matched on method name. Collect and delete store the checked keys
 * in a field before calling dataLoad, so the reply handler can use them. Checkout validates the
 * checked goods, then hands them on through F.goodlist and opens the settlement screen.
 */
package com.draderel.appk.flower.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.widget.PageListView;
import com.mdx.mobile.widget.PageListView.PageRun;
import com.mdx.mobile.widget.PullReloadView;
import com.mdx.mobile.widget.PullReloadView.OnRefreshListener;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.adapter.ActShopCartAdapter;
import com.draderel.appk.flower.pop.PopShopCart;
import com.draderel.appk.flower.widget.FootLoadingShow;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.draderel.appk.flower.widget.ItemCartList;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList.MsgGoodsInfo;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList.MsgGoodsList;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList.MsgGoodsList.Builder;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车
 */
public class ActShopcart extends MActivity implements OnClickListener{
	private PullReloadView prv;
	/**
	 * Page being loaded, set by the list's page callback; page 1 means a fresh load that recreates
	 * the check map and the adapter.
	 */
	private int mPage =1; 
	private PageListView list;
	private PopShopCart popShopCart;
	private HeaderCommonLayout head;
	public Builder goodlist;
	/**
	 * Static map from item key to "checked" or "noChecked"; it is created on the first page reply
	 * and cleared in destroy.
	 */
	public static Map<String, String> goodCheckMap = null;
	/**
	 * Quantity per item key, seeded from the server's order count on each load.
	 */
	public Map<String,Integer> goodCntMap = new HashMap<String, Integer>();
	private LinearLayout llShopCart;
	private ActShopCartAdapter adapter;
	/**
	 * Total from the last allprice call, rounded to two decimals, passed to the settlement screen.
	 */
	private double totalprice;
	 /**
	  * Footer inflated once and attached when the last page arrives.
	  */
	 View view;
	 /**
	  * Comma-separated checked keys, built just before favorites (colItems) or removal (delItems)
	  * requests.
	  */
	 private String colItems,delItems;
		/**
		 * Every item loaded so far across pages, refreshed from the adapter after each page.
		 */
		private List<MsgGoodsInfo> allgoodsInfos;
		private LinearLayout llNothing;
		private LinearLayout llGoods;
		private Button btnShop;
		/**
		 * Selected goods built by delGoods as the removal payload, or by jumpToCheckOut for
		 * settlement.
		 */
		private Builder goodslistBuilder;
		private MsgGoodsInfo.Builder goodsInfobuilder;
		public List<MsgGoodsInfo> GoodsInfo;
		boolean showPop = false;
		LayoutInflater inflater;
	@Override
	protected void create(Bundle savedInstanceState) {
		setId("ActShopcart");
		setContentView(R.layout.act_shopcart);
		initView();
		goodlist=MsgGoodsList.newBuilder();
		// The popup is anchored to llShopCart and starts hidden until something is checked.
		popShopCart = new PopShopCart(ActShopcart.this,llShopCart);
		popShopCart.hide();
		prv.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				LoadShow=false;
				list.reload();
			}
		});
		
		list.setLoadData(new PageRun() {
			@Override
			public void run(int page) {
				// Records the page so dataLoad sends it and disposeMessage can tell a first page
				// from a later one.
				mPage = page;
				dataLoad(new int[]{0});
			}
		});
		list.setLoadView(new FootLoadingShow(ActShopcart.this));
		list.start(1);
	}
	
private void initView() {
	inflater = LayoutInflater.from(ActShopcart.this);
    view =  inflater.inflate(R.layout.no_more_shopcart,null);
		head = (HeaderCommonLayout)findViewById(R.id.header);
		llNothing = (LinearLayout)findViewById(R.id.llNothing);
		llGoods = (LinearLayout)findViewById(R.id.llGoods);
		llShopCart=(LinearLayout)findViewById(R.id.llShopCart);
		prv = (PullReloadView)findViewById(R.id.pullReloadView);
		list = (PageListView)findViewById(R.id.list);
		
		btnShop = (Button)findViewById(R.id.btnShop);
		btnShop.setOnClickListener(this);
		// A negative index for module "M030" falls back to the default cart title; an index above
		// 2 gets a back button with the module name, and 0 to 2 gets the name alone.
		if (F.getmodelid("M030")<0) {
			head.setCenterTitle(getResources().getString(R.string.shopping_cart));
		}else{
			if (F.getmodelid("M030") > 2) {
				head.setBackAndTitle(F.modelnames[F.getmodelid("M030")], ActShopcart.this);
			} else {
				head.setCenterTitle(F.modelnames[F.getmodelid("M030")]);
			}
		}
		
}
	/***
	 * 设置购物车列表全选状态
	 * @param isAllChecked
	 */
	public void setChecked(boolean isAllChecked) {
			adapter.isAllChecked = isAllChecked;
			adapter.notifyDataSetChanged();
	}

	/***
	 * 显示操作购物车
	 */
	public void showPopWindow() {
		if (!popShopCart.isShow()) {
			popShopCart.show();
		}
	}
	/***
	 * 隐藏操作购物车
	 */
	public void hidePopWindow() {
		if (popShopCart.isShow()) {
			popShopCart.hide();
			// Hiding also zeroes ItemCartList.showTotalPrice so the shown total starts over.
			ItemCartList.showTotalPrice=0;
		}
	}

	/***
	 * 设置总的价格
	 * @param allprices
	 */
	public void setAllPrice(double allprices) {
		popShopCart.setAllPrices(allprices);
	}
	/**
	 * Joins checked keys with commas and drops the trailing one, e.g. checked "a" and "b" give
	 * "a,b" in HashMap order, then sends request 1.
	 */
	public void collectGoods() {
		String ids = "";
		for (String id : goodCheckMap.keySet()) {
			if (goodCheckMap.get(id).equals("checked")) {
				ids += (id + ",");
				
			}
		}
		colItems = ids.substring(0, ids.length() - 1);
		dataLoad(new int[]{1});
	}
	/**
	 * For each checked key, scans all loaded goods and matches the spec ID when the item has one,
	 * otherwise the goods ID. Each match is copied into goodslistBuilder as the removal payload.
	 * The same keys go into delItems so the reply can drop them from the check map.
	 */
	public void delGoods() {
		goodslistBuilder = MsgGoodsList.newBuilder();
		int frequency = 0;
		//获取选中的商品信息
		for (String id : goodCheckMap.keySet()) {
			if (goodCheckMap.get(id).equals("checked")) {
				for (int j = 0; j < allgoodsInfos.size(); j++) {
					if (allgoodsInfos.get(j).getProDetailId().length() == 0) {
						if ((id).equals(allgoodsInfos.get(j).getId())) {
							goodsInfobuilder=setdata(allgoodsInfos.get(j));
							// frequency always equals the list size, so each match is appended at
							// the end.
							goodslistBuilder.addList(frequency, goodsInfobuilder);
							frequency++;
						}
					} else {
						if ((id).equals(allgoodsInfos.get(j).getProDetailId())) {
							goodsInfobuilder=setdata(allgoodsInfos.get(j));
							goodslistBuilder.addList(frequency, goodsInfobuilder);
							frequency++;
						}
					}
				}
			}
		}
		String ids = "";
		for (String id : goodCheckMap.keySet()) {
			if (goodCheckMap.get(id).equals("checked")) {
				ids += (id + ",");
				
			}
		}
		delItems = ids.substring(0, ids.length() - 1);
		dataLoad(new int[]{2});
	}
	@Override
	public void dataLoad(int[] items) {
		// Login data is set before every request type.
		F.setLogin(F.USER_ID, F.VERIFY);
		if (items[0] == 0) {
			loadData(
					new Updateone("MEGoodsShoppingCart",new String[][] {{ "page", mPage + "" }, { "pagecount", "20" }, { "verify", F.VERIFY } }));
		}else if(items[0]==1){
			loadData(
					new Updateone("MEGoodsFavoritesAdd",new String[][] { { "goodsId", colItems }}));
		}else if(items[0]==2){
			// Removal sends no string parameters, only the goods list built in delGoods.
			loadData(
					new Updateone("MEGoodsShoppingCartRemove",new String[][]{},goodslistBuilder));
		}
		}
	@Override
	public void disposeMessage(Son object) throws Exception {
		if(object.getMetod().equals("MEGoodsShoppingCart")){
			if (object.getError() == 0) {
				MsgGoodsList.Builder msglist = (Builder) object.getBuild();
				if (msglist != null) {
					List<MsgGoodsInfo> GoodsInfolist = msglist.getListList();
					// An empty first page shows the empty layout and stops paging; an empty later
					// page falls through and just ends paging below.
					if (GoodsInfolist.size() == 0&&mPage==1) {
						head.hideCart();
						llNothing.setVisibility(View.VISIBLE);
						llGoods.setVisibility(View.GONE);
						list.endPage();
						prv.refreshComplete();
						return;
					}
					if (mPage == 1) {
						// The map is recreated only on page 1, so later pages add their keys to
						// the existing selection.
						ActShopcart.goodCheckMap = new HashMap<String, String>();
					}
					for (int i = 0; i < GoodsInfolist.size(); i++) {
						//无规格时以商品ID为键，有规格时以规格ID为键
						if (GoodsInfolist.get(i).getProDetailId().length() == 0) {
							// Every freshly loaded item starts unchecked, with its count taken
							// from the server.
							goodCheckMap.put(GoodsInfolist.get(i).getId(),"noChecked"); 
							goodCntMap.put(GoodsInfolist.get(i).getId(), GoodsInfolist.get(i).getOrderCnt());
							
						} else {
							goodCheckMap.put(GoodsInfolist.get(i).getProDetailId(),"noChecked");
							goodCntMap.put(GoodsInfolist.get(i).getProDetailId(), GoodsInfolist.get(i).getOrderCnt());
						}
					}
					if(mPage==1){
						// Page 1 installs a new adapter; later pages append to it.
						adapter=new ActShopCartAdapter(this, GoodsInfolist);
						list.addData(adapter);
					}else{
						adapter.AddAll(GoodsInfolist);
					}
					allgoodsInfos = adapter.getList();
					// The popup is hidden after each page arrives, which also resets
					// ItemCartList.showTotalPrice.
					hidePopWindow();
					// Fewer than 20 items means this is the last page; removing the footer before
					// adding it keeps it from appearing twice.
					if (GoodsInfolist.size() < 20) {
						list.endPage();
						list.setFooterDividersEnabled(false);
						list.removeFooterView(view);
						list.addFooterView(view);
					} 
					head.showCart();
					llNothing.setVisibility(View.GONE);
					llGoods.setVisibility(View.VISIBLE);
					// The cart badge shows the server's total count, not the number of loaded
					// rows.
					head.setCartNum(msglist.getTotalCnt() + "");
				}  else {
					// A reply without a goods list shows the empty layout, the same as an empty
					// first page.
					head.hideCart();
					llNothing.setVisibility(View.VISIBLE);
					llGoods.setVisibility(View.GONE);
					list.endPage();
				}
			}
		}else if(object.getMetod().equals("MEGoodsFavoritesAdd")){
			if (object.getError() == 0) {
				Toast.makeText(ActShopcart.this,"收藏成功",Toast.LENGTH_SHORT).show(); 
				list.reload();
				popShopCart.hide();
			} else {
				Toast.makeText(ActShopcart.this,"收藏失败",Toast.LENGTH_SHORT).show(); 
			}
		}else if(object.getMetod().equals("MEGoodsShoppingCartRemove")){
			if (object.getError() == 0) {
				// 这里遍历已经删除了数据集合 要把删除掉的商品ID也从选中的集合中移除
				String[] str = delItems.split(",");
				for (int x = 0; x < str.length; x++) {
					goodCheckMap.remove(str[x]);
				}
				Toast.makeText(ActShopcart.this,"删除成功",Toast.LENGTH_SHORT).show(); 
				
			} else {
				Toast.makeText(ActShopcart.this,"删除失败",Toast.LENGTH_SHORT).show(); 

			}
			// The list reloads after removal whether it succeeded or failed.
			list.reload();
			popShopCart.hide();
		}
		 // Every reply ends the pull-to-refresh; the empty-first-page branch does this itself
		 // before returning.
		 prv.refreshComplete();
	}
	/*
	 * 带参数的统一回调接口
	 * @param what : 
	 * what : 0 时重新加载列表
	 * 
	 * */
	@Override
	public void disposeMsg(int what, Object obj) {
		if(what==0){
			list.reload();
		}
	}
	/**
	 * Sums price times count for each checked key, using the activity price unless it is "" or
	 * "null". For example, money "12.5" with count 2 gives 25.0, and activity price "9.9" with
	 * count 1 adds 9.9, for 34.9. The popup is then shown if any item is checked, or hidden
	 * otherwise.
	 */
	public void allprice() {
		BigDecimal b1 = new BigDecimal("0");
		for (String id : goodCheckMap.keySet()) {
			if (goodCheckMap.get(id).equals("checked")) {
				for (int j = 0; j < allgoodsInfos.size(); j++) {
					int cnt = 0;
					// The count is found by scanning the keys; it stays 0 if the key has no entry,
					// so that item adds nothing.
					for (String idCount : goodCntMap.keySet()) {
						if (idCount.equals(id)) {
							cnt = goodCntMap.get(idCount);
						}
					}

					if (allgoodsInfos.get(j).getProDetailId().length() == 0) {
						if ((id).equals(allgoodsInfos.get(j).getId())) {
							//如果活动价格为空 使用价格 如果不为空 使用活动价格
							if(allgoodsInfos.get(j).getMoneyActivity().equals("") || allgoodsInfos.get(j).getMoneyActivity().equals("null")){
								// The product goes through Double.toString first, so 0.1 times 3
								// becomes 0.30000000000000004, which the rounding below turns into
								// 0.30.
								BigDecimal b = new BigDecimal (Double.toString(Double.parseDouble(allgoodsInfos.get(j).getMoney())*cnt));
								 b1=b1.add(b);
								
							}else{
								BigDecimal b = new BigDecimal (Double.toString(Double.parseDouble(allgoodsInfos.get(j).getMoneyActivity())*cnt));
								 b1=b1.add(b);
							}
						}
					} else {
						if ((id).equals(allgoodsInfos.get(j).getProDetailId())) {
							if(allgoodsInfos.get(j).getMoneyActivity().equals("") || allgoodsInfos.get(j).getMoneyActivity().equals("null")){
								BigDecimal b = new BigDecimal (Double.toString(Double.parseDouble(allgoodsInfos.get(j).getMoney())*cnt));
								 b1=b1.add(b);
							}else{
								BigDecimal b = new BigDecimal (Double.toString(Double.parseDouble(allgoodsInfos.get(j).getMoneyActivity())*cnt));
								 b1=b1.add(b);
							}
						}
					}
				}
			}
		}
		//如果没有选中的产品 不显示底部的pop
		showPop = false;
		for (String id : goodCheckMap.keySet()) {
			if (goodCheckMap.get(id).equals("checked")) {
				showPop=true;
				break;
			}else{showPop=false;}
		}
		if (showPop) {
			showPopWindow();
		}else{
			hidePopWindow();
		}
		// Dividing by one only applies scale 2 with half-up rounding.
		BigDecimal b2 = new BigDecimal ("1");
		//保留两位小数，四舍五入
		b1=b1.divide(b2,2,BigDecimal.ROUND_HALF_UP); 
		popShopCart.setAllPrices(b1.doubleValue());
		totalprice = b1.doubleValue();
	}
	/**
	 * Uses the same matching as delGoods, but each matched item must be enabled, have a count
	 * above zero and a count no greater than stock. The first item that fails shows a toast and
	 * returns, so no settlement screen opens and F.goodlist is left unchanged.
	 */
	public void jumpToCheckOut() {
		goodslistBuilder = MsgGoodsList.newBuilder();
		int frequency = 0;
		//获取选中的商品信息
		for (String id : goodCheckMap.keySet()) {
			if (goodCheckMap.get(id).equals("checked")) {
				for (int j = 0; j < allgoodsInfos.size(); j++) {
					int cnt = 0;
					for (String idCount : goodCntMap.keySet()) {
						if (idCount.equals(id)) {
							cnt = goodCntMap.get(idCount);
						}
					}
					if (allgoodsInfos.get(j).getProDetailId().length() == 0) {
						if ((id).equals(allgoodsInfos.get(j).getId())) {
							if(allgoodsInfos.get(j).getIsEnable()!=1){
								Toast.makeText(ActShopcart.this,"不能购买已下架的商品",Toast.LENGTH_SHORT).show(); 
								return;
								}
							goodsInfobuilder=setdata(allgoodsInfos.get(j));
							if(cnt<=0){
								Toast.makeText(ActShopcart.this,"选择的商品不能为空",Toast.LENGTH_SHORT).show(); 
								return;
							}
							if(cnt>allgoodsInfos.get(j).getStockCnt()){
								Toast.makeText(ActShopcart.this,"购买量超出库存",Toast.LENGTH_SHORT).show(); 
								return;
							}
							// The count tracked on this screen replaces the order count, because
							// setdata does not copy it.
							goodsInfobuilder.setOrderCnt(cnt);
							goodslistBuilder.addList(frequency, goodsInfobuilder);
							frequency++;
						}
					} else {
						if ((id).equals(allgoodsInfos.get(j).getProDetailId())) {
							if(allgoodsInfos.get(j).getIsEnable()!=1){
								Toast.makeText(ActShopcart.this,"不能购买已下架的商品",Toast.LENGTH_SHORT).show(); 
								return;
								}
							goodsInfobuilder=setdata(allgoodsInfos.get(j));
							if(cnt<=0){
								Toast.makeText(ActShopcart.this,"选择的商品不能为空",Toast.LENGTH_SHORT).show(); 
								return;
							}
							if(cnt>allgoodsInfos.get(j).getStockCnt()){
								Toast.makeText(ActShopcart.this,"购买量超出库存",Toast.LENGTH_SHORT).show(); 
								return;
							}
							goodsInfobuilder.setOrderCnt(cnt);
							goodslistBuilder.addList(frequency, goodsInfobuilder);
							frequency++;
						}
					}
				}
			}
		}
		// The total comes from the last allprice call and is not recomputed here.
		Intent i = new Intent(ActShopcart.this, ActSettlement.class);
		i.putExtra("totalprice", totalprice);
		ActShopcart.this.startActivity(i);
		F.goodlist = goodslistBuilder;
	}
	/**
	 * Copies the listed fields of one item into a new builder; the order count is not among them.
	 */
	private MsgGoodsInfo.Builder setdata(MsgGoodsInfo str) {
		MsgGoodsInfo.Builder goodsInfobuilder =MsgGoodsInfo.newBuilder();
		goodsInfobuilder.setActivityId(str.getActivityId());
		goodsInfobuilder.setDiscussCnt(str.getDiscussCnt());
		goodsInfobuilder.setDiscussInfo(str.getDiscussInfo());
		goodsInfobuilder.setId(str.getId());
		goodsInfobuilder.setImgDesc(str.getImgDesc());
		goodsInfobuilder.setImgMain(str.getImgMain());
		goodsInfobuilder.setInfo(str.getInfo());
		goodsInfobuilder.setIsEnable(str.getIsEnable());
		goodsInfobuilder.setIsHot(str.getIsHot());
		goodsInfobuilder.setIsNew(str.getIsNew());
		goodsInfobuilder.setMoney(str.getMoney());
		goodsInfobuilder.setMoneyActivity(str.getMoneyActivity());
		goodsInfobuilder.setName(str.getName());
		goodsInfobuilder.setSellCnt(str.getSellCnt());
		goodsInfobuilder.setStatus(str.getStatus());
		goodsInfobuilder.setStockCnt(str.getStockCnt());
		goodsInfobuilder.setProDetailId(str.getProDetailId());
		goodsInfobuilder.setProDetailValue(str.getProDetailValue());
		return goodsInfobuilder;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnShop://通知主框架并关闭当前页面
			// Sends message 20 to "AgFrame", then closes this page back to it.
			Frame.HANDLES.sentAll("AgFrame", 20, null);
			Frame.HANDLES.closeWidthOut("AgFrame");
			break;
		}
	}
	@Override
	protected void resume() {
		// On return, the shown total and every select-all flag are reset; the per-item check map
		// is left as it was.
		ItemCartList.showTotalPrice = 0;
		head.cbSelect.setChecked(false);
		//当反回购物车页面时，初始化全选按钮
		if(adapter!=null){
		adapter.isAllChecked=false;
		adapter.notifyDataSetChanged();
		}
	}
	@Override
	protected void pause() {
		super.pause();
		// Leaving the screen hides the popup and any open soft keyboard.
		popShopCart.hide();
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		if (imm != null && this.getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(this.getCurrentFocus()	.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	@Override
	public void destroy() {
		// The null check is needed because the static map is only created once a first page has
		// loaded.
		if (goodCheckMap != null) {
			goodCheckMap.clear();
		}
		goodCntMap.clear();
		popShopCart.hide();
	}

}
