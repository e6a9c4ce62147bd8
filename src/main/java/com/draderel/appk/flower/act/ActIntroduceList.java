/*
 * Shows the recommended-apps screen. initView sets a back button and title, and create adds a
 * fixed footer and sends the "MEAllianceList" request. disposeMessage fills the ListView with the
 * returned app list through a new adapter. onResume and onPause report the page and session to
 * Umeng analytics in matching pairs.
 */
package com.draderel.appk.flower.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.umeng.analytics.MobclickAgent;
import com.draderel.appk.flower.adapter.AdaIntroduce;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEAppAliance;

public class ActIntroduceList extends MActivity{
	private HeaderCommonLayout head;
	private ListView lv_content;
	private AdaIntroduce mAdapter;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_introduce_list);
		initView();
		// The footer is added before any adapter is set, because older Android versions throw when
		// a footer is added after setAdapter.
		View foot = LayoutInflater.from(this).inflate(R.layout.no_more, null);
		lv_content.addFooterView(foot);
		dataLoad(null);
	}
	

	@Override
	public void dataLoad(int[] extra) {
		if(extra == null){			
			loadData(new Updateone("MEAllianceList", new String[][]{}));
		}
		
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// Each matching reply replaces the adapter, so a repeat load shows the new list rather
		// than appending to it.
		if(son != null && son.build != null && son.mgetmethod.equals("MEAllianceList")){
			MEAppAliance.MsgAppAlianceList.Builder build = (MEAppAliance.MsgAppAlianceList.Builder) son.getBuild();
			mAdapter = new AdaIntroduce(this, build.getAppAlianceList());
			lv_content.setAdapter(mAdapter);
		}
	}


	public void initView() {
		head = (HeaderCommonLayout) findViewById(R.id.head);
		lv_content = (ListView) findViewById(R.id.lv_content);
		head.showBackButtonAndTitle("", true, "推荐应用", ActIntroduceList.this);
	}

    /**
     * The same page name is used here and in onPause so page start and end pair up.
     */
    public void onResume() {
	    super.onResume();
	    	MobclickAgent.onPageStart("ActIntroduceList");
	    	MobclickAgent.onResume(this);
    }
    public void onPause() {
	        super.onPause();
	        MobclickAgent.onPageEnd("ActIntroduceList");
	    	MobclickAgent.onPause(this);
    }
}
