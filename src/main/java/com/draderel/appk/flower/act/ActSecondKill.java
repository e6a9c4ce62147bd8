/*
 * Shows the spike goods from the MEMain reply in a plain list, with a notice when there are none.
 * create sets the title and loads once. refreshData clears timestate and loads again. Each reply
 * with goods also stores a clock offset in F.SERVER_TIME_X, taken from the first item.
 */
package com.draderel.appk.flower.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.adapter.MAdapter;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.draderel.appk.flower.widget.ItemSecKill;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsActivity;
import com.alvinor.wifi.probuffer.ebusiness.MEMainInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 秒杀
 */
public class ActSecondKill extends MActivity {
	// 各秒杀活动的状态 1:进行中 2:已结束 3:未开始
	public Map<String, Integer> timestate = new HashMap<String, Integer>();
	private HeaderCommonLayout head;
	private ListView list;
	private View rlNotice;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_second_kill);
		head = (HeaderCommonLayout) findViewById(R.id.head);
		list = (ListView) findViewById(R.seckill.list);
		rlNotice = findViewById(R.seckill.rlNotice);
		// Same title rule as the other activity screens: a negative index or one above 2 gets a
		// back button.
		int i = F.getmodelid("M070");
		String title = i < 0 ? "秒杀" : F.modelnames[i];
		if (i < 0 || i > 2) head.showTitleAndKillAndBack(title, this);
		else head.showTitleAndKill(title, this);
		// dataLoad ignores ids, so null is enough.
		dataLoad(null);
	}

	@Override
	public void dataLoad(int[] ids) {
		loadData(new Updateone("MEMain", new String[][] {}));
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.getBuild() != null && son.getMetod().equals("MEMain")) {
			List<MEGoodsActivity.MsgGoodsActivityInfo> kills = ((MEMainInfo.MsgMainInfo.Builder) son.getBuild()).getSpikeGoodsListList();
			if (kills.size() > 0) {
				// The offset is local time minus the first item's nowDate, parsed as millis. For
				// example, a local time of 1000500 and a nowDate of 1000000 give 500. parseLong
				// throws on a non-number, and then the adapter below is not set.
				F.SERVER_TIME_X = System.currentTimeMillis() - Long.parseLong(kills.get(0).getNowDate());
			}
			list.setAdapter(new KillAdapter(this, kills));
			rlNotice.setVisibility(kills.size() == 0 ? View.VISIBLE : View.GONE);
		}
	}

	public void refreshData() {
		// timestate is cleared before the reload, so states from the previous list are not kept.
		timestate.clear();
		dataLoad(null);
	}

	public void showDialog() {
		Intent intent = new Intent(this, ActExplainDialog.class);
		intent.putExtra("title", "秒杀说明");
		intent.putExtra("url", F.seckill_explain);
		startActivity(intent);
	}

	private class KillAdapter extends MAdapter<MEGoodsActivity.MsgGoodsActivityInfo> {
		public KillAdapter(Context context, List<MEGoodsActivity.MsgGoodsActivityInfo> list) {
			super(context, list);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemSecKill item = convertView == null ? new ItemSecKill(getContext()) : (ItemSecKill) convertView;
			item.setData(getItem(position));
			return item;
		}
	}
}
