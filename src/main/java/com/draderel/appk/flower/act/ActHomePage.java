/*
 * Builds the shop home screen from one "MEMain" reply. initView finds and configures the fixed
 * section views inside a pull-to-refresh scroll container, and dataLoad sends the request.
 * disposeMessage then empties the vertical container and re-adds the banner, the category grid and
 * the new, hot, spike and group-buy sections, in the order the reply's string list names them.
 * Sections without data are still added but hidden. The spike section's countdown uses a clock
 * offset taken from the server time in the reply, and reloads the page when it runs out.
 */
package com.draderel.appk.flower.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.widget.MImageView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.adapter.HotGridViewAdapter;
import com.draderel.appk.flower.adapter.IndexAdAdapter;
import com.draderel.appk.flower.adapter.NestGridViewAdapter;
import com.draderel.appk.flower.adapter.TopicTypesAdapter;
import com.draderel.appk.flower.widget.DragChangeView;
import com.draderel.appk.flower.widget.ElasticScrollView;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.draderel.appk.flower.widget.ItemGroupBuyGridView;
import com.draderel.appk.flower.widget.NestGridView;
import com.draderel.appk.flower.widget.ui.TwoWayGridView;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsActivity;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;
import com.alvinor.wifi.probuffer.ebusiness.MEMainInfo;

import java.util.List;

import se.emilsjolander.flipview.TimeClock;
import se.emilsjolander.flipview.TimeFlipView;

/**
 * 主页布局
 * 
 */
public class ActHomePage extends MActivity {

	/**
	 * Vertical container that disposeMessage empties and refills on every reply; the section views
	 * below are the children it can receive.
	 */
	private LinearLayout llHomePage;//整个布局
	private DragChangeView mDragChangeView;//轮播图
	private NestGridView gvTopicTypes;//分类
	private TwoWayGridView lyNewGoods;//新品推荐
	private TwoWayGridView lyHotGoods;//热卖推荐
	private RelativeLayout gvSecondKill;//秒杀
	private LinearLayout gvGroupBuy;//团购
	/**
	 * Pull-to-refresh host: a pull triggers a new request, and disposeMessage releases the refresh
	 * when any reply arrives.
	 */
	private ElasticScrollView sll; // 刷新
	/**
	 * Child layout inflated into the scroll view; every section view is looked up inside it.
	 */
	private LinearLayout alllay;

	/**
	 * Wrappers around the new and hot grids; their visibility follows whether the reply holds
	 * goods of that kind.
	 */
	private LinearLayout newslay;
	private LinearLayout hotslay;
	private TextView mTextView_name;
	/**
	 * Countdown host for the spike section; setItemValue replaces its flip view on each load.
	 */
	private TimeClock mTimeClock;
	private TextView tv_killtime;
	private MImageView mImage;

	
	/**
	 * View lookup must run before the refresh listener and the first load, since both use the
	 * scroll view and disposeMessage writes to the looked-up views.
	 */
	@Override
	protected void create(Bundle savedInstanceState) {

		setContentView(R.layout.act_home_page);
		this.setId("ActHomePage");
		initView();
		sll.setonRefreshListener(new ElasticScrollView.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				// A pull reruns the same home request; the reply arrives in disposeMessage.
				dataLoad();
                
            }
		});
		dataLoad();

	}
	
	/**
	 * Only a call without extra data sends the request, and the request carries no parameters.
	 */
	@Override
	public void dataLoad(int[] extra) {
		if (extra == null) {
			loadData(new Updateone("MEMain", new String[][] {}));
		}
	}
	
	/**
	 * Only a non-empty reply to the "MEMain" request rebuilds the page.
	 */
	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.build != null && son.mgetmethod.equals("MEMain")) {
			// Clearing first lets each reload rebuild the section order from scratch instead of
			// appending after the previous one.
			llHomePage.removeAllViews();
			MEMainInfo.MsgMainInfo.Builder build = (MEMainInfo.MsgMainInfo.Builder) son.getBuild();
			if(build.getFocusInfoListList().size()>0){
				mDragChangeView.setVisibility(View.VISIBLE);
				IndexAdAdapter mIndexAdAdapter = new IndexAdAdapter(this,
						build.getFocusInfoListList());
				mDragChangeView.setAdapter(mIndexAdAdapter);
				mDragChangeView.setSize(build.getFocusInfoListList().size());
			}else{
				mDragChangeView.setVisibility(View.GONE);
			}
			// The banner is always re-added first, even when hidden, so it keeps the top slot; the
			// category grid follows in second place.
			llHomePage.addView(mDragChangeView);
			
			if(build.getTopicTypeListList().size()>0){
				gvTopicTypes.setVisibility(View.VISIBLE);
				TopicTypesAdapter mTopiAdapter = new TopicTypesAdapter(
						this, build.getTopicTypeListList());
				gvTopicTypes.setAdapter(mTopiAdapter);
			}else {
				gvTopicTypes.setVisibility(View.GONE);	
			}
			llHomePage.addView(gvTopicTypes);			
			// Each entry's value names one section, and list order becomes screen order: values
			// "hot","new" put the hot section above the new one. A value matching none of the four
			// names adds nothing.
			List<MEMainInfo.MsgStringInfo> SortList = build.getStringListList();
			if(SortList.size() != 0){
				int mcount=SortList.size();
				for(int i=0; i<mcount;i++){
					if (SortList.get(i).getValue().equals("new")) {
						if (build.getNewGoodsListList().size() > 0) {
							newslay.setVisibility(View.VISIBLE);					
							NestGridViewAdapter mNewGridviewAdapterAdapter = new NestGridViewAdapter(
									this, build.getNewGoodsListList());
							lyNewGoods.setAdapter(mNewGridviewAdapterAdapter);
						} else {
							newslay.setVisibility(View.GONE);
						}
						llHomePage.addView(newslay);
					} else if (SortList.get(i).getValue().equals("hot")) {
						if (build.getHotGoodsListList().size() > 0) {
							hotslay.setVisibility(View.VISIBLE);
							HotGridViewAdapter mHotGridviewAdapter = new HotGridViewAdapter(
									this, build.getHotGoodsListList());
							lyHotGoods.setAdapter(mHotGridviewAdapter);
						} else {
							hotslay.setVisibility(View.GONE);
						}
						llHomePage.addView(hotslay);
					} else if (SortList.get(i).getValue().equals("spike")) {
						if(build.getSpikeGoodsListList().size()>0){
							gvSecondKill.setVisibility(View.VISIBLE);
							// Only the first spike activity is shown.
							MEGoodsActivity.MsgGoodsActivityInfo seckilllInfos = build.getSpikeGoodsListList().get(0);
							
							// Offset is the local clock minus the server's current time, in the
							// same units. Example: local 1,000,000 and server 999,400 give 600. A
							// nowDate that isn't a number throws NumberFormatException out of
							// disposeMessage before the refresh is released.
							F.SERVER_TIME_X = System.currentTimeMillis()
									- Long.parseLong(seckilllInfos.getNowDate());
							setItemValue(seckilllInfos);
						}else{
							gvSecondKill.setVisibility(View.GONE);
						}
						
						llHomePage.addView(gvSecondKill);
					} else if (SortList.get(i).getValue().equals("customers")) {
						if(build.getCustomersGoodsListList().size()>0){
							gvGroupBuy.setVisibility(View.VISIBLE);
							// A new group-buy view is built from the first entry only; clearing
							// the container first keeps a single one across reloads.
							ItemGroupBuyGridView mgvGroupBuy = new ItemGroupBuyGridView(
									this);
							mgvGroupBuy
									.setItemValue(build
											.getCustomersGoodsListList().get(0));
							gvGroupBuy.removeAllViews();
							gvGroupBuy.addView(mgvGroupBuy);
						}else{
							gvGroupBuy.setVisibility(View.GONE);
						}
		
						llHomePage.addView(gvGroupBuy);
					}
					System.gc();
				}
			}
		}
		
		// Runs for every reply, including other methods or an empty build, so the pull indicator
		// is released.
		sll.onRefreshComplete();
	}
	/**
	 * 加载秒杀数据
	 * @param seckillInfo
	 */
	public void setItemValue(MEGoodsActivity.MsgGoodsActivityInfo seckillInfo) {
		// Only the first goods entry is used, for its main image; the activity must hold at least
		// one or get(0) throws.
		MEGoodsList.MsgGoodsInfo goods = seckillInfo.getGoodsListList().get(0);
		// Names longer than three characters are blanked rather than shown, so a four-character
		// name leaves the label empty.
		if(seckillInfo.getName().length()>3){
			mTextView_name.setText("");
		}else{
			mTextView_name.setText(seckillInfo.getName());
		}
		mImage.setObj(goods.getImgMain());
		mImage.clearMDrawable();
		// The old flip view is removed so each load leaves a single countdown.
		mTimeClock.removeAllViews();
		TimeFlipView mtimeflip = new TimeFlipView(this);
		mtimeflip.setOnTimeChanged2(new TimeFlipView.OnTimeChanged2() {
					@Override
					public void onTimeChanged2() {
					}
	
					@Override
					public void onTimeEnd2() {
						// When a countdown reaches its target the page reloads, so a session that
						// just started is redrawn counting down to its end.
						dataLoad();
					}
		
				});
		mTimeClock.add(mtimeflip);
		// Estimated server time is the local clock minus the offset: offset 600 with local
		// 1,000,500 gives 999,900.
		long mSysTime = System.currentTimeMillis()-F.SERVER_TIME_X;
		long mstarttime = Long.parseLong(seckillInfo.getStartTime());
		long mendtime = Long.parseLong(seckillInfo.getEndTime());
		// Inside the window, the clock counts down to the end. After it, the label shows finished
		// and the clock is hidden but keeps its space. Before it, the clock counts to the start.
		// Example: start 999,000, end 1,002,000 and time 999,900 count down to 1,002,000. A time
		// exactly equal to start or end matches no branch, so label and clock keep their earlier
		// state.
		if (mSysTime > mstarttime&& mSysTime < mendtime) {
			mTimeClock.setVisibility(View.VISIBLE);
			mTimeClock.set(F.SERVER_TIME_X, mendtime);
			tv_killtime.setText("距离本场结束还有");
		} else if (mSysTime > mendtime) {
			mTimeClock.setVisibility(View.INVISIBLE);
			tv_killtime.setText("本场秒杀已结束");
		} else if (mSysTime < mstarttime) {
			mTimeClock.setVisibility(View.VISIBLE);
			mTimeClock.set(F.SERVER_TIME_X, mstarttime);
			tv_killtime.setText("距离本场开始还有");

		}
	}
	
	public void initView() {
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Display width in pixels, stored in a static field.
		int width = wm.getDefaultDisplay().getWidth(); 
		F.width = width;	
		LayoutInflater inflater = LayoutInflater.from(this);
		HeaderCommonLayout head = (HeaderCommonLayout) findViewById(R.homepage.head);
		sll = (ElasticScrollView) findViewById(R.homepage.ScrollView);
		alllay = (LinearLayout) inflater.inflate(R.layout.act_homepage_child, null);
		sll.addChild(alllay);
		// An empty logo image means a text title. If no logo text is set, the app name is used and
		// written back into the static field.
		if(F.logoimg.equals("")){
			if(F.logotext.equals("")){
				F.logotext = getResources().getString(R.string.app_name);
			}
			head.setTitleAndSearch(F.logotext);
		}else{
			head.setCenterImg(F.logoimg);
			head.setSearch();
		}
		llHomePage = (LinearLayout) alllay.findViewById(R.homepage.llHomePage);
		mDragChangeView = (DragChangeView) alllay.findViewById(R.homepage.DragChangeView);
		mDragChangeView.setAutoMove(true);
		mDragChangeView.setNoCurrIcon(R.drawable.ico_dot_off);
		mDragChangeView.setCurrIcon(R.drawable.ico_dot_on);
		mDragChangeView.setMoveIcon(R.drawable.ico_dot_on);
		mDragChangeView.setRadius(7);
		newslay = (LinearLayout) alllay.findViewById(R.homepage.newslay);
		hotslay = (LinearLayout) alllay.findViewById(R.homepage.hotslay);
		gvTopicTypes = (NestGridView) alllay.findViewById(R.homepage.topicTypes);
		gvSecondKill = (RelativeLayout) alllay.findViewById(R.homepage.gvSecondKill);
		gvGroupBuy = (LinearLayout) alllay.findViewById(R.homepage.gvGroupBuy);
		lyNewGoods = (TwoWayGridView) alllay.findViewById(R.homepage.lyNewGoods);
		lyHotGoods = (TwoWayGridView) alllay.findViewById(R.homepage.lyHotGoods);		
		// Color 0 is fully transparent, so tapping a category shows no selector highlight.
		gvTopicTypes.setSelector(new ColorDrawable(0));
		final TextView tv_newgood = (TextView) alllay.findViewById(R.homepage.newgood);
		final TextView tv_hotgood = (TextView) alllay.findViewById(R.homepage.hotgood);
		TextView newproductmore = (TextView) alllay.findViewById(R.homepage.newproductmore);
		TextView hotproductmore = (TextView) alllay.findViewById(R.homepage.hotproductmore);
		mTextView_name = (TextView) alllay.findViewById(R.homepage.tv_timelimit_a);
		tv_killtime = (TextView) alllay.findViewById(R.homepage.tvTime);
		mTimeClock = (TimeClock) alllay.findViewById(R.homepage.timeclock);
		mImage = (MImageView) alllay.findViewById(R.homepage.img_sortheat_a);
		mImage.setType(0);
		// Custom section titles replace the layout defaults only when non-empty.
		if(!F.newgood.equals("")){
			tv_newgood.setText(F.newgood);
		}
		if(!F.hotgood.equals("")){
			tv_hotgood.setText(F.hotgood);
		}
		// The "more" links open the product list with a section flag and the title currently
		// shown, so a custom title carries over.
		newproductmore.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent it = new Intent(ActHomePage.this,
						ActProductList.class);
				it.putExtra("isnew", "1");
				it.putExtra("title", tv_newgood.getText().toString());
				startActivity(it);
			}
		});
		
		hotproductmore.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent it = new Intent(ActHomePage.this,
						ActProductList.class);
				it.putExtra("ishot", "1");
				it.putExtra("title", tv_hotgood.getText().toString());
				startActivity(it);
			}
		});
		gvSecondKill.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the spike list only when the "M070" module value is above 2; otherwise it
				// sends to the "AgFrame" handlers and then calls closeWidthOut on that same name.
				if(F.getmodelid("M070")>2){
					Intent it = new Intent(ActHomePage.this,
							ActSecondKill.class);
					startActivity(it);
				}else{
					Frame.HANDLES.sentAll("AgFrame", 60, null);
					Frame.HANDLES.closeWidthOut("AgFrame");
				}
			}
		});
	}
}
