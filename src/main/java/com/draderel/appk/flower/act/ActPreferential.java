/*
 * Shows a paged list of goods activities. mcreate sets the header title from module "M010" and
 * starts the list at page 1; each page request stores its page number and calls dataLoad, which
 * asks MEGoodsActivity for 10 items. disposeMessage adds one ActionListAdapter per page and stops
 * paging on an empty or short page.
 */
package com.draderel.appk.flower.act;

import android.view.LayoutInflater;

import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.widget.PageListView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.adapter.ActionListAdapter;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsActivity;

import java.util.List;

public class ActPreferential extends ActListAvtivityView {

	private int mpage = 1;

	LayoutInflater inflater;

	@Override
	public void mcreate() {
		inflater = LayoutInflater.from(this);
		// A negative id means the module has no configured name, so the default title is used; ids
		// above 2 also get a back button.
		if (F.getmodelid("M010") < 0) {
			header.setCenterTitle(getResources().getString(R.string.activity));
		} else {
			if (F.getmodelid("M010") > 2) {
				header.setBackAndTitle(F.modelnames[F.getmodelid("M010")], this);
			} else {

				header.setCenterTitle(F.modelnames[F.getmodelid("M010")]);
			}
		}
	
		list.setLoadData(new PageListView.PageRun() {

			@Override
			public void run(int page) {
				mpage = page;
				dataLoad();
			}
		});
		list.start(1);
	}

	@Override
	public void dataLoad(int[] id) {
		// Only the no-argument dataLoad, which passes null, fetches a page, using the page stored
		// by the PageRun callback.
		if (id == null) {
			loadData(new Updateone("MEGoodsActivity", new String[][] {
					{ "page", mpage + "" }, { "pagecount", "" + 10 } }));
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {

		if (son.getError() == 0) {
			MEGoodsActivity.MsgGoodsActivityList.Builder build = (MEGoodsActivity.MsgGoodsActivityList.Builder) son.getBuild();
			if (build != null) {
				List<MEGoodsActivity.MsgGoodsActivityInfo> listList = build.getListList();
				// An empty page ends paging only if earlier pages exist, then stops the
				// pull-to-refresh indicator and returns.
				if (listList.size() == 0) {

					if (list.getCount() > 0) {
						list.endPage();
					}
					prv.refreshComplete();
					return;
				} else {

					ActionListAdapter adapter = new ActionListAdapter(this,
							listList);
					list.addData(adapter);
					// Fewer than the 10 requested items means this is the last page.
					if (listList.size() < 10) {
						list.endPage();
					}
				}
			} else {
				list.endPage();
			}
		}
		prv.refreshComplete();
	}

}
