/*
 * Shows a product's reviews as a paged list filtered by good, medium or bad rating, with the
 * review counts on the three radio buttons. Each page load runs in two steps. The list's PageRun
 * stores the page number and requests the counts. The counts reply updates the button labels and
 * then requests that page of reviews for the selected type. Changing the radio selection or
 * pulling down to refresh reloads the list, which starts the same chain again, and every reply
 * handled in disposeMessage ends the pull-to-refresh animation.
 */
package com.draderel.appk.flower.act;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.widget.PageListView;
import com.mdx.mobile.widget.PullReloadView;
import com.draderel.appk.flower.adapter.AdaEvaluate;
import com.draderel.appk.flower.widget.FootLoadingShow;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsDiscuss;

public class ActEvaluate extends MActivity {

	private HeaderCommonLayout head;

	/**
	 * 商品Id
	 */
	private String mProductId;

	/**
	 * Review type sent as discussType: "0" for good, "1" for medium and "2" for bad, as set by the
	 * radio listener; it starts as good.
	 */
	private String mCommentType = "0";

	private RadioGroup mradiogroup;
	private RadioButton mgood;
	private RadioButton medium;
	private RadioButton mbad;

	LayoutInflater inflater;
	View view;
	protected PullReloadView mprv;
	protected PageListView mlist;
	/**
	 * Page number for the next list request, set by PageRun before each load.
	 */
	private int mpage = 1;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_evaluate);

		// 获取商品Id
		mProductId = getIntent().getStringExtra("productid");

		mprv = (PullReloadView) findViewById(R.id.pullReloadView);
		mlist = (PageListView) findViewById(R.id.list);

		// 好评、中评、差评布局
		mradiogroup = (RadioGroup) findViewById(R.evaluate.radiogroup);
		mgood = (RadioButton) findViewById(R.evaluate.good);
		medium = (RadioButton) findViewById(R.evaluate.medium);
		mbad = (RadioButton) findViewById(R.evaluate.bad);

		head = (HeaderCommonLayout) findViewById(R.evaluate.head);
		head.setBackAndTitle("评价", this);

		inflater = LayoutInflater.from(this);
		// Footer shown once the last page has arrived.
		view = inflater.inflate(R.layout.no_more, null);

		mradiogroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup radioGroup, int i) {
						// An id outside the three buttons keeps the previous type but still
						// reloads the list.
						switch (i) {
							case R.evaluate.good :
								Log.d("ActEvaluate", "good");
								mCommentType = "0";
								break;
							case R.evaluate.medium :
								Log.d("ActEvaluate", "medium");
								mCommentType = "1";
								break;
							case R.evaluate.bad :
								Log.d("ActEvaluate", "bad");
								mCommentType = "2";
								break;
						}
						mlist.reload();
					}
				});

		mlist.setLoadData(new PageListView.PageRun() {
			@Override
			public void run(int page) {
				mpage = page;
				ActEvaluate.this.dataLoad(0);//0：获得商品评价的统计
			}
		});
		mlist.setLoadView(new FootLoadingShow(this));
		mprv.setOnRefreshListener(new PullReloadView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				mlist.reload();
			}
		});//下拉刷新
		mlist.start(1);//请求数据，带着页数
	}

	@Override
	public void dataLoad(int... i) {
		// Without a product id no request is sent, so the list stays empty and refreshComplete is
		// never reached.
		if (mProductId == null) {
			return;
		}

		switch (i[0]) {
			case 0 :
				// 获取好评、中评、差评的评论数
				loadData(new Updateone("MEGoodsDiscussCnt", new String[][]{{
						"goodsId", mProductId}}));
				break;
			case 1 :
				// 获取评论列表信息
				loadData(new Updateone("MEGoodsDiscuss", new String[][]{
						{"discussType", mCommentType}, {"goodsId", mProductId},
						{"page", "" + mpage}, {"pagecount", "20"}}));
				break;
			default :
				break;
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// 获取好评、中评、差评的评论数
		if (son.getError() == 0 && son.getMetod().equals("MEGoodsDiscussCnt")) {
			MEGoodsDiscuss.MsgGoodsDiscussCnt.Builder build = (MEGoodsDiscuss.MsgGoodsDiscussCnt.Builder) son
					.getBuild();
			if (build != null) {

				mgood.setText("好评" + "(" + build.getGoodCnt() + ")");
				medium.setText("中评" + "(" + build.getNormalCnt() + ")");
				mbad.setText("差评" + "(" + build.getBadCnt() + ")");

			}

			// Chains the review-list request; if the counts request fails, no list request
			// follows.
			dataLoad(1);
		}

		// 获取商品的评论列表信息
		if (son.getError() == 0 && son.getMetod().equals("MEGoodsDiscuss")) {
			MEGoodsDiscuss.MsgGoodsDiscussList.Builder build = (MEGoodsDiscuss.MsgGoodsDiscussList.Builder) son.build;
			if (build != null) {//自定义评论的适配器
				AdaEvaluate adapter = new AdaEvaluate(this, build.getListList());
				this.mlist.addData(adapter);
				// A page shorter than the requested 20 is taken as the last one, so 7 reviews end
				// paging. Removing the footer before adding it keeps a single copy if this runs
				// more than once.
				if (build.getListList().size() < 20) {
					this.mlist.endPage();
					this.mlist.removeFooterView(view);
					this.mlist.addFooterView(view);
				}
			} else {
				// A successful reply with no body also ends paging.
				this.mlist.endPage();
			}
		}
		mprv.refreshComplete();
	}

}
