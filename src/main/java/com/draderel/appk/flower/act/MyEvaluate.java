/*
 * Lists the goods of one order, passed in the launching intent, and forwards each rating to the
 * inherited data load. addDiscuss() stores a rating's values in fields, then calls dataLoad().
 */
package com.draderel.appk.flower.act;

import android.os.Bundle;
import android.widget.ListView;

import com.mdx.mobile.activity.MActivity;
import com.draderel.appk.flower.adapter.MyEvaluateAdapter;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEOrder;

public class MyEvaluate extends MActivity {
	private HeaderCommonLayout header;
	private ListView lvItems;
	public String orderId;
	private MEOrder.MsgOrderInfo orderInfo;
	private String goodsId;
	private int isAnony;
	private int score;
	private String info;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_my_evaluate);
		initView();
		// Runs after initView() because it sets the adapter on lvItems, which initView() looks up.
		setData();
	}

	private void initView() {
		header = (HeaderCommonLayout) findViewById(R.id.header);
		lvItems = (ListView) findViewById(R.id.lvItems);
		header.setBackAndTitle("我要点评", this);
	}

	private void setData() {
		// The launching intent must carry the order as a serializable extra under the key
		// "MyEvaluate".
		orderInfo = (MEOrder.MsgOrderInfo) getIntent().getSerializableExtra("MyEvaluate");
		orderId = orderInfo.getId();
		MyEvaluateAdapter adapter = new MyEvaluateAdapter(this, orderInfo.getGoodsListList());
		lvItems.setAdapter(adapter);
	}

	public void addDiscuss(String discussGoodsId, int discussIsAnony, int discussScore, String discussInfo) {
		// These fields are set before dataLoad() so the load it starts sees this rating, and a
		// later call overwrites them.
		goodsId = discussGoodsId;
		isAnony = discussIsAnony;
		score = discussScore;
		info = discussInfo;
		dataLoad();
	}

}
