/*
 * Shows a paged list of topics fetched with MBTopic, 20 per page, with pull-to-refresh.
 * PageListView calls the PageRun with a page index, which is stored in mPage and read by dataLoad;
 * each reply is wrapped in a new adapter and appended, and a page shorter than 20 ends paging.
 */
package com.draderel.appk.flower.act;

import android.os.Bundle;

import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.widget.PageListView;
import com.mdx.mobile.widget.PullReloadView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.adapter.AdaNoticeList;
import com.draderel.appk.flower.widget.FootLoadingShow;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MBTopic;

import java.util.List;

public class ActNotice extends MActivity {
	private HeaderCommonLayout head;
	private PageListView plistview;
	private PullReloadView prv;
	private int mPage = 1;
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_notice);
		head = (HeaderCommonLayout)this.findViewById(R.notice.head);
		prv = (PullReloadView)this.findViewById(R.notice.pullReloadView);
		plistview = (PageListView)this.findViewById(R.notice.list);
		// The title comes from model id M0b0: a negative id uses the string resource, ids above 2
		// get a back button with the name, and ids 0 to 2 get a centered title only.
		if(F.getmodelid("M0b0")<0) head.setCenterTitle(this.getResources().getString(R.string.announcement));
		else if(F.getmodelid("M0b0")>2) head.setBackAndTitle(F.modelnames[F.getmodelid("M0b0")], this);
		else head.setCenterTitle(F.modelnames[F.getmodelid("M0b0")]);
		prv.setOnRefreshListener(new PullReloadView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				plistview.reload();
			}
		});
		plistview.setLoadData(new PageListView.PageRun() {
			@Override
			public void run(int pageIndex) {
				mPage = pageIndex;
				dataLoad();
			}
		});
		plistview.setLoadView(new FootLoadingShow(this));
		// Paging starts from page 1, which triggers the first request.
		plistview.start(1);
	}
	
	@Override
	public void dataLoad(int[] ids) {
		loadData(new Updateone("MBTopic", new String[][] { {"page", mPage + ""}, {"pagecount", "20"} }));
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		MBTopic.MsgTopicList.Builder list = null;
		if (son.build != null && son.getMetod().equals("MBTopic")) {			
			list = (MBTopic.MsgTopicList.Builder)son.build;	
			List<MBTopic.MsgTopicInfo> listinfo = list.getListList();
			AdaNoticeList aad = new AdaNoticeList(this, listinfo);
			plistview.addData(aad);
			// A full page of 20 keeps paging open; a page of, say, 7 items marks the end.
			if(listinfo.size()<20) plistview.endPage();
		}
		// Outside the check, so the pull indicator stops for every reply, including ones that
		// carry no list.
		prv.refreshComplete();
	}

}
