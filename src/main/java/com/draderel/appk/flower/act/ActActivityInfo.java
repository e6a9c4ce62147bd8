/*
 * Shows a promotion's detail: a time range and info text above a goods list drawn in one of three
 * layouts chosen by F.activitylisttype. Data comes from a serialized "actInfo" extra, rendered at
 * once, and from a "MEGoodsActivityInfo" request for the "activityId" extra, whose reply
 * disposeMessage renders the same way. If both extras are given, both paths render and the later
 * reply replaces the earlier view. The same dataLoad also sends favorite add or remove requests
 * for mproductId, and their results appear only as toasts. create must run initView before
 * prologic, because rendering uses the view fields it fills.
 */
package com.draderel.appk.flower.act;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.widget.WaterFallScrollView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.adapter.ActivityGridAdapter;
import com.draderel.appk.flower.adapter.IndexListAdapter;
import com.draderel.appk.flower.adapter.ProductsWaterAdapter;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.draderel.appk.flower.widget.NestGridView;
import com.draderel.appk.flower.widget.NestListView;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsActivity;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

import java.util.List;

public class ActActivityInfo extends MActivity {
	private HeaderCommonLayout head;
	private TextView tvDesc;
	private NestListView lvGoods;
	private NestGridView gvGoods;
	private WaterFallScrollView mWaterFallScrollView;
	/**
	 * Defaults to empty so that prologic skips the detail request when no "activityId" extra was
	 * passed.
	 */
	String activityId="";
	MEGoodsActivity.MsgGoodsActivityInfo goodsInfo;
	/**
	 * Read only by dataLoad keys 3 and 5; nothing in this class assigns it, so a caller must set
	 * it before using those keys.
	 */
	public String mproductId;
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_activity_info);
		if(getIntent().getSerializableExtra("actInfo")!=null)
		{
			goodsInfo=(MEGoodsActivity.MsgGoodsActivityInfo)getIntent().getSerializableExtra("actInfo");
		}
		if(getIntent().getStringExtra("activityId")!=null)
		{
			activityId=getIntent().getStringExtra("activityId");
		}
		initView();
		prologic();
	}

	private void initView() {
		tvDesc = (TextView) findViewById(R.actInfo.tvDesc);
		lvGoods = (NestListView) findViewById(R.actInfo.lvGoods);
		gvGoods = (NestGridView) findViewById(R.actInfo.gvGoods);
		mWaterFallScrollView = (WaterFallScrollView) findViewById(R.actInfo.water);
		head = (HeaderCommonLayout) findViewById(R.actInfo.head);
		head.setBackAndTitle("优惠活动详情", ActActivityInfo.this);
		// Lays the waterfall out in two columns, e.g. goods alternate between left and right.
		mWaterFallScrollView.setColumn(2);
		// A transparent selector removes the pressed highlight from grid cells.
		gvGoods.setSelector (new ColorDrawable(Color.TRANSPARENT));
	}

	private void prologic() {
		// Requests fresh detail when an id is known, even if actInfo already supplied data to show
		// below.
		if(!TextUtils.isEmpty(activityId)){
			dataLoad();
		}
		if(goodsInfo!=null)
		{
			// First line is "start - end", then the info text converted from HTML.
			tvDesc.setText(goodsInfo.getStartTime()+" - "+goodsInfo.getEndTime()+"\n"+Html.fromHtml(goodsInfo.getInfo()));
	 		tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
			// The values are checked separately; any value other than "0", "1" or "2" leaves every
			// goods view in its layout default.
			if(F.activitylisttype.equals("0")){
		 		setListViewData();
		 	}
		 	if(F.activitylisttype.equals("1")){
		 		showWaterFallScrollViewData();
		 	}
		 	if(F.activitylisttype.equals("2")){
		 		// Layout "2" puts ActivityGridAdapter on lvGoods, the same view used by layout
		 		// "0", and hides gvGoods.
		 		showGridViewData();
		 	}
		}
	}
	@Override
	public void dataLoad(int... key) {
		if (key==null) {
			loadData(new Updateone("MEGoodsActivityInfo",
					new String[][] {
					{ "activityId",activityId} }));
		}else if(key[0]==3){
			loadData(new Updateone("MEGoodsFavoritesAdd",
					new String[][] {
					{ "goodsId",mproductId },
					{ "verify",F.VERIFY }
					}));
		}else if(key[0]==5){
			loadData(new Updateone("MEGoodsFavoritesRemove",
					new String[][] {
					{ "goodsId",mproductId },
					{ "verify",F.VERIFY }
					}));
		} 
	}
	@SuppressWarnings("deprecation")
	@Override
	public void disposeMessage(Son son) throws Exception {
		// Replies are matched by method name, so each branch corresponds to one request type sent
		// by dataLoad.
		if (son.getMetod().equals("MEGoodsActivityInfo")) {
			MEGoodsActivity.MsgGoodsActivityInfo.Builder build = (MEGoodsActivity.MsgGoodsActivityInfo.Builder) son
					.getBuild();
			
			// A reply with no builder leaves the text and lists as they were.
			if (build != null) {
				tvDesc.setText(build.getStartTime()+" - "+build.getEndTime()+"\n"+Html.fromHtml(build.getInfo()));
				tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
				if(F.activitylisttype.equals("0")){
			 		setListViewWithData(build.getGoodsListList());
			 	}
			 	if(F.activitylisttype.equals("1")){
			 		setWaterFallScrollViewWithData(build.getGoodsListList());
			 	}
			 	if(F.activitylisttype.equals("2")){
			 		setGridViewWithData(build.getGoodsListList());
			 	}
				
			}
		}else if(son.getMetod().equals("MEGoodsFavoritesAdd")){
			// Error code 0 means success; any other code shows the failure toast.
			if (son.getError() == 0) {
				Toast.makeText(ActActivityInfo.this, "添加收藏成功",
						Toast.LENGTH_SHORT).show();
				 
			}else{
				Toast.makeText(ActActivityInfo.this, "添加收藏失败",
						Toast.LENGTH_SHORT).show();
			}
		}else if(son.getMetod().equals("MEGoodsFavoritesRemove")){
			if (son.getError() == 0) {
				Toast.makeText(ActActivityInfo.this, "取消成功",
						Toast.LENGTH_SHORT).show();
				 
			}else{
				Toast.makeText(ActActivityInfo.this, "取消失败",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
	private void setListViewWithData(final List<MEGoodsList.MsgGoodsInfo> goodsInfo){
 		IndexListAdapter adapter = new IndexListAdapter(ActActivityInfo.this, goodsInfo);
		lvGoods.setAdapter(adapter);
		// The visibility switch is posted to the view's queue, so it runs on the UI thread after
		// the adapter has been attached.
		lvGoods.post(new Runnable() {
			
			@Override
			public void run() {
				lvGoods.setVisibility(View.VISIBLE);
		 		gvGoods.setVisibility(View.GONE);
		 		mWaterFallScrollView.setVisibility(View.GONE);
			}
		});
 	}
 	private void setGridViewWithData(final List<MEGoodsList.MsgGoodsInfo> goodsInfo){
 		// Clearing the divider keeps the grid-style rows from being separated by list lines.
 		lvGoods.setDivider(null);
 		ActivityGridAdapter adapter = new ActivityGridAdapter(ActActivityInfo.this, goodsInfo);
		lvGoods.setAdapter(adapter);
		lvGoods.post(new Runnable() {
			
			@Override
			public void run() {
				 lvGoods.setVisibility(View.VISIBLE);
		 		 gvGoods.setVisibility(View.GONE);
		 		 mWaterFallScrollView.setVisibility(View.GONE);
			}
		});
 	}
 	private void setWaterFallScrollViewWithData(final List<MEGoodsList.MsgGoodsInfo> goodsInfo){
 		ProductsWaterAdapter adapter = new ProductsWaterAdapter(ActActivityInfo.this, goodsInfo);
		mWaterFallScrollView.setAdapter(adapter);
		mWaterFallScrollView.post(new Runnable() {
			
			@Override
			public void run() {
				 lvGoods.setVisibility(View.GONE);
		 		 gvGoods.setVisibility(View.GONE);
		 		 mWaterFallScrollView.setVisibility(View.VISIBLE);
			}
		});
 	}
 	
 	private void setListViewData(){
		// Requires goodsInfo to be non-null; prologic calls this only after checking it.
		List<MEGoodsList.MsgGoodsInfo> goodsListList = goodsInfo.getGoodsListList();
 		IndexListAdapter adapter = new IndexListAdapter(ActActivityInfo.this, goodsListList);
		lvGoods.setAdapter(adapter);
		lvGoods.post(new Runnable() {
			
			@Override
			public void run() {
				lvGoods.setVisibility(View.VISIBLE);
		 		gvGoods.setVisibility(View.GONE);
		 		mWaterFallScrollView.setVisibility(View.GONE);
			}
		});
 	}
 	private void showGridViewData(){
		List<MEGoodsList.MsgGoodsInfo> goodsListList = goodsInfo.getGoodsListList();
 		lvGoods.setDivider(null);
 		ActivityGridAdapter adapter = new ActivityGridAdapter(ActActivityInfo.this, goodsListList);
		lvGoods.setAdapter(adapter);
		lvGoods.post(new Runnable() {
			
			@Override
			public void run() {
				 lvGoods.setVisibility(View.VISIBLE);
		 		 gvGoods.setVisibility(View.GONE);
		 		 mWaterFallScrollView.setVisibility(View.GONE);
			}
		});
 	}
 	private void showWaterFallScrollViewData(){
		List<MEGoodsList.MsgGoodsInfo> goodsListList = goodsInfo.getGoodsListList();
 		ProductsWaterAdapter adapter = new ProductsWaterAdapter(ActActivityInfo.this, goodsListList);
		mWaterFallScrollView.setAdapter(adapter);
		mWaterFallScrollView.post(new Runnable() {
			
			@Override
			public void run() {
				 lvGoods.setVisibility(View.GONE);
		 		 gvGoods.setVisibility(View.GONE);
		 		 mWaterFallScrollView.setVisibility(View.VISIBLE);
			}
		});
 	}
	
	/**
	 * Public hook that closes this screen.
	 */
	public void closeAct(){
		this.finish();
	}
	
}
