/*
 * Builds a paged list screen from a header, a pull-to-refresh wrapper and a PageListView that uses
 * FootLoadingShow as its loading footer. The page callback registered on the list only logs the
 * page number. dataLoad_data adds 15 placeholder items through AdaDemoList, calls endPage on page
 * 3 and ends the pull refresh. MThread waits 500 ms and then posts a page number to the handler,
 * which passes it to dataLoad_data on the handler's thread.
 */
package com.draderel.appk.flower.act;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.LinearLayout;

import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.widget.PageListView;
import com.mdx.mobile.widget.PullReloadView;
import com.draderel.appk.flower.adapter.AdaDemoList;
import com.draderel.appk.flower.widget.FootLoadingShow;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

import java.util.ArrayList;

public class ActCollectListView extends MActivity{


	/**
	 * 标题栏
	 */
	protected HeaderCommonLayout header;
	/**
	 * 下拉刷新控件
	 */
	protected PullReloadView prv;
	/**
	 * 列表控件
	 */
	protected PageListView list;
    
    protected LinearLayout mBottomLay;

	@Override
	protected void create(final Bundle b) {
		setContentView(R.layout.act_collect_list);
		header=(HeaderCommonLayout)findViewById(R.id.head);
		prv=(PullReloadView)findViewById(R.id.pullReloadView);
		list=(PageListView)findViewById(R.id.list);
		list.setLoadData(new PageListView.PageRun() {
			
			@Override
			public void run(int page) {
				 Log.i("ListViewPage: ", ""+page );
			}
		});
		list.setLoadView(new FootLoadingShow(this));
		prv.setOnRefreshListener(new PullReloadView.OnRefreshListener() {
            
			@Override
			public void onRefresh() {
				// LoadShow is not declared in this class; it is set to false before the list
				// reloads.
				LoadShow=false;
				list.reload();
			}
		});
		mcreate();
	}

	public void mcreate(){
		// Asks the list to begin at page 1.
		list.start(1);
	}

	public void dataLoad_data(int page) {
		// Every page gets the same 15 items. Page 3 also calls endPage after adding them; for
		// example, pages 1 and 2 only add items, while page 3 adds items and then calls endPage.
		if(page==1) {
			ArrayList mlist = new ArrayList();
			for (int i = 0; i < 15; i++) {
				mlist.add(new Object());
			}
			AdaDemoList adapter = new AdaDemoList(this,mlist);
			list.addData(adapter);
		}else if(page==3) {
			ArrayList mlist = new ArrayList();
			for (int i = 0; i < 15; i++) {
				mlist.add(new Object());
			}
			AdaDemoList adapter = new AdaDemoList(this,mlist);
			list.addData(adapter);
			list.endPage();
		}else {
			ArrayList mlist = new ArrayList();
			for (int i = 0; i < 15; i++) {
				mlist.add(new Object());
			}
			AdaDemoList adapter = new AdaDemoList(this,mlist);
			list.addData(adapter);
		}
		
		// This runs for every page, so any pull refresh in progress is marked complete whichever
		// branch ran.
		prv.refreshComplete();
	}
	
	class MThread implements Runnable{

		int mpage;
		public MThread(int page){
			mpage=page;
		}
		@Override
		public void run() {
			try {
				// If the sleep is interrupted, the stack trace is printed and the message is still
				// sent.
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			Message m = new Message();
			// The page number travels as Message.what, and handleMessage hands that value straight
			// to dataLoad_data.
			m.what = mpage;
			handle.sendMessage(m);
		}
	}

	private Handler handle = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			dataLoad_data(msg.what);
		}
	};
}
