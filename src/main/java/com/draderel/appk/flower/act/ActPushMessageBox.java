/*
 * Shows the push message history as a paged list with pull-to-refresh. create looks up the views,
 * wires the refresh and page callbacks, then starts loading page 1; each page callback stores the
 * page number in mPage, and dataLoad sends "MsgPushList" with that page and a page size of 5.
 * disposeMessage appends each non-empty page through AdaPushMsgList, ends paging on a short, empty
 * or failed reply, and always stops the pull indicator.
 */
package com.draderel.appk.flower.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.widget.PageListView;
import com.mdx.mobile.widget.PullReloadView;
import com.draderel.appk.flower.adapter.AdaPushMsgList;
import com.draderel.appk.flower.widget.FootLoadingShow;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEPushList;

import java.util.List;

/**
 * 
 * 推送消息列表页面
 * 
 */
public class ActPushMessageBox extends MActivity {

	private PageListView mListView;
	private int mPage = 1;
	private LayoutInflater inflater;
	private View noMoreView;
	/**
	 * A returned page smaller than this ends paging; 3 items, for example, means there is no next
	 * page.
	 */
	private int pagecount = 5;
	private HeaderCommonLayout headcommon;
	private PullReloadView prv;
	private View footLoadingView;

	@Override
	protected void create(Bundle savedInstanceState) {

		// The inflater must exist before mFinder inflates the footer, and mFinder must run before
		// mBinder and mIniter use the views it assigns.
		setContentView(R.layout.activity_act_push_message_box);
		inflater = LayoutInflater.from(this);
		mFinder();
		mBinder();
		mIniter();
	}

	/**
	 * 监听器初始化
	 */
	private void mBinder() {

		prv.setOnRefreshListener(new PullReloadView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				LoadShow = false;
				reload();
			}
		});
		mListView.setLoadData(new PageListView.PageRun() {

			@Override
			public void run(int page) {

				mPage = page;
				dataLoad();

			}
		});
	}

	/**
	 * 开始加载列表并设置标题
	 */
	private void mIniter() {

		// The loading footer is set before start(1), so the first page already shows it.
		mListView.setLoadView(footLoadingView);
		mListView.start(1);
		headcommon.setBackAndTitle(getResources().getString(R.string.push_record), this);

	}

	/**
	 * 初始化views
	 */
	private void mFinder() {

		headcommon = (HeaderCommonLayout) findViewById(R.id.head_common);

		mListView = (PageListView) findViewById(R.id.lv_pagelist);
		prv = (PullReloadView) findViewById(R.id.pullReloadView);

		noMoreView = inflater.inflate(R.layout.no_more, null);
		footLoadingView = new FootLoadingShow(this);
	}

	@Override
	public void dataLoad(int[] ids) {

		loadData(new Updateone("MsgPushList", new String[][] { { "page", mPage + "" }, { "pagecount", pagecount + "" } }));
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// A reply for another method, or one without a builder, also ends paging, so the list
		// never waits on a failed request.
		if (son.getMetod().equals("MsgPushList") && son.getBuild() != null) {
			MEPushList.MsgPushList.Builder build = (MEPushList.MsgPushList.Builder) son.getBuild();
			List<MEPushList.MsgPushInfo> listData = build.getListList();

			if (listData != null) {
				if (listData.size() > 0) {

					mListView.removeFooterView(noMoreView);
					mListView.setLoadView(footLoadingView);
					AdaPushMsgList adapter = new AdaPushMsgList(this, listData);
					mListView.addData(adapter);
					if (build.getListList().size() < pagecount) {
						mListView.endPage();
					}
				} else {
					mListView.endPage();
				}
			}

		} else {
			mListView.endPage();
		}

		// Runs on every reply so the pull indicator stops whatever the outcome.
		prv.refreshComplete();
	}

	public void reload() {
		mListView.reload();
	}

}
