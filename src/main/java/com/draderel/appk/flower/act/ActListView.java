/*
 * A list screen with pull-to-refresh and a paged list, whose first row is a category item labelled
 * "全部". Pulling down reloads the list, and creation starts paging at page 1. dataLoad_data fills
 * each page with 15 placeholder objects and then clears the refresh indicator. MThread waits 500
 * ms and then hands a page number to the Handler, which calls dataLoad_data on the Handler's
 * thread.
 */
package com.draderel.appk.flower.act;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.widget.PageListView;
import com.mdx.mobile.widget.PullReloadView;
import com.draderel.appk.flower.adapter.AdaDemoList;
import com.draderel.appk.flower.widget.FootLoadingShow;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.draderel.appk.flower.widget.ItemCategory;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

import java.util.ArrayList;

/**用于test*/
public class ActListView extends MActivity{
	protected PullReloadView prv;
	protected PageListView list;
	protected HeaderCommonLayout header;
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_listview);
		header= (HeaderCommonLayout) findViewById(R.listview.head);
		prv=(PullReloadView) findViewById(R.id.pullReloadView);
		list=(PageListView) findViewById(R.listview.list);
		ItemCategory mItemCategory=new ItemCategory(this);
		mItemCategory.setTextInfo("全部");
		list.addHeaderView(mItemCategory);
		// The page callback only logs the requested page number and adds no rows itself.
		list.setLoadData(new PageListView.PageRun() {
			@Override
			public void run(int page) {
				Log.i("ListViewPage: ",""+page);
			}
		});
		list.setLoadView( new FootLoadingShow(this));
		prv.setOnRefreshListener(new PullReloadView.OnRefreshListener() {			
			@Override
			public void onRefresh() {
				LoadShow=false;
				list.reload();
			}
		});
		mcreate();
	}
	
	public void mcreate(){
		list.start(1);
	}
	/**
	 * adapter 要换成获取到的数据和view
	 */
	public void dataLoad_data(int page){
		// Every page adds a new AdaDemoList of 15 placeholder objects, and page 3 also calls
		// endPage after adding its rows.
		if (page == 1) {
			ArrayList<Object> mlist = new ArrayList<Object>();
			for(int i=0;i<15;i++){
				mlist.add(new Object());
			}
			AdaDemoList adrapter = new AdaDemoList(this,mlist);
			list.addData(adrapter);
		} else if (page ==3) {
			ArrayList<Object> mlist = new ArrayList<Object>();
			for(int i=0;i<15;i++){
				mlist.add(new Object());
			}
			AdaDemoList adrapter = new AdaDemoList(this,mlist);
			list.addData(adrapter);
			list.endPage();
		} else {
			ArrayList<Object> mlist = new ArrayList<Object>();
			for(int i=0;i<15;i++){
				mlist.add(new Object());
			}
			AdaDemoList adrapter = new AdaDemoList(this,mlist);
			list.addData(adrapter);
		}
		//加载完成
		prv.refreshComplete();
	}
	/**
	 * 延迟后通过handle按页码加载数据
	 */
	class MThread implements Runnable{
		int mpage;
		public MThread(int page) {
			mpage=page;
		}
		@Override
		public void run() {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// The page number travels in what, so page 2 arrives at handleMessage as msg.what ==
			// 2.
			Message m = new Message();
			m.what=mpage;
			handle.sendMessage(m);
		}
	}
	/**
	 * A Handler built without a Looper binds to the thread that creates the activity, so
	 * dataLoad_data runs there rather than on the thread that slept.
	 */
	private Handler handle = new Handler(){
		public void handleMessage(Message msg){
			dataLoad_data(msg.what);
		}
	};
}
