/*
 * Shows the user's orders as a paged list with pull-to-refresh and a sliding right-hand menu, and
 * handles the receipt-confirm and buy-again actions started from list items. The public entry
 * points store their argument in a field before calling dataLoad. Code 0 loads a page, code 3
 * confirms receipt of orderInfo, and code 4 adds productIds to the cart. A confirmed receipt
 * reloads the list and offers a dialog for writing an evaluation. A successful cart add updates
 * the local product store and moves on to the cart. The menu is open whenever contentview is
 * scrolled away from x 0.
 */
package com.draderel.appk.flower.act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.widget.PageListView;
import com.mdx.mobile.widget.PullReloadView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.adapter.AdaMyOrder;
import com.draderel.appk.flower.data.ProductsHelper;
import com.draderel.appk.flower.widget.FootLoadingShow;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.draderel.appk.flower.widget.RightMenu;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEOrder;

/**
 * 我的订单
 */
public class ActMyOrder extends MActivity implements View.OnClickListener {
	static String TAG = "Appkflower";
	private Button btnEva;
	private Button btnSure;
	private PopupWindow pw;

	/**
	 * Set from PageRun before each request; the initial 0 is never sent because paging starts at
	 * 1.
	 */
	private int mpage = 0;// 页数
	private Dialog dialog;

	// 右侧菜单
	private RightMenu rlRightMenu;
	private LinearLayout mainlay;
	private FrameLayout contentview;

	// 初始化dialog
	private void initDialog() {
		// Built once and reused for each confirmed receipt; its two buttons are handled in
		// onClick.
		dialog = new Dialog(this, R.style.RDialog);
		dialog.setContentView(R.layout.pop_success_evaluate);
		btnEva = (Button) dialog.findViewById(R.id.btnEva);
		btnSure = (Button) dialog.findViewById(R.id.btnSureEva);
		btnEva.setOnClickListener(this);
		btnSure.setOnClickListener(this);

	}

	protected PullReloadView prv;
	protected PageListView list;
	/**
	 * 标题栏
	 */
	protected HeaderCommonLayout header;
	LayoutInflater inflater;
	View view; // 底部没有更多视图

	@Override
	protected void create(Bundle savedInstanceState) {
		setId("ActMyOrder");
		setContentView(R.layout.act_myorder_list);

		initDialog();

		inflater = LayoutInflater.from(this);
		view = inflater.inflate(R.layout.no_more, null);

		header = (HeaderCommonLayout) findViewById(R.myorder.head);
		prv = (PullReloadView) findViewById(R.myorder.pullReloadView);
		list = (PageListView) findViewById(R.myorder.list);

		rlRightMenu = (RightMenu) findViewById(R.myorder.menu);
		mainlay = (LinearLayout) findViewById(R.myorder.mainView);
		contentview = (FrameLayout) findViewById(R.myorder.contentView);
		list.setLoadData(new PageListView.PageRun() {
			@Override
			public void run(int p) {
				mpage = p;
				dataLoad(new int[] { 0 });
			};
		});
		// The footer shown while a page is loading.
		list.setLoadView(new FootLoadingShow(this));
		prv.setOnRefreshListener(new PullReloadView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The pull indicator is stopped in the MEOrderList branch of disposeMessage.
				list.reload();
			}
		});

		header.showAllWithRightFunctionDrable("", true, "我的订单",		
				R.drawable.btn_navb_back_menu, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// A scroll of 0 means the menu is closed.
						if (contentview.getScrollX() == 0) {
							moveOpenmenu();
						} else {
							moveCloseMenu();
						}
					}
				}, ActMyOrder.this);

		list.start(1);
	}

	/**
	 * 确认收货成功弹出dialog, 并点击btn进行评价操作
	 */
	private MEOrder.MsgOrderInfo orderInfo; // 我的订单的orderInfo
	/**
	 * The stored order is also what onClick passes to MyEvaluate when the user chooses to
	 * evaluate.
	 */
	public void sureGetGoods(MEOrder.MsgOrderInfo orderInfo) {
		this.orderInfo = orderInfo;

		dataLoad(new int[] { 3 });
	}

	@Override
	public void dataLoad(int[] ints) {
		// Login details are set again before every request.
		F.setLogin(F.USER_ID, F.VERIFY);
		if (ints[0] == 0) {
			loadData(new Updateone("MEOrderList",
					new String[][] { { "page", mpage + "" },
							{ "pagecount", 20 + "" } }));

		}
		// 确认收货
		else if (ints[0] == 3) {
			// Relies on orderInfo having been stored by sureGetGoods.
			loadData(new Updateone("MEOrderConfirmHarvest",
					new String[][] { { "orderId", orderInfo.getId() } }));
		} // 再次购买
		else if (ints[0] == 4) {

			loadData(new Updateone("MEGoodsShoppingCartAdd",
					new String[][] { { "goodsId", productIds },
							{ "verify", F.VERIFY } }));
		}

	}

	@Override
	public void disposeMessage(Son s) throws Exception {

		// 加载订单列表
		if (s.getMetod().equals("MEOrderList")) {
			if (s.getError() == 0) {

				MEOrder.MsgOrderList.Builder b = (MEOrder.MsgOrderList.Builder) s.getBuild();
				if (b != null) {
					AdaMyOrder adapter = new AdaMyOrder(this,
							b.getListList());

					list.addData(adapter);

					// Fewer than 20 orders (the pagecount sent) ends paging and adds the no-more
					// footer once.
					if (b.getListList().size() < 20) {
						list.endPage();

						list.setFooterDividersEnabled(false);
						list.removeFooterView(view);
						list.addFooterView(view);
					}
				} else {

					list.endPage();
				}
			}
			// Closes the progress popup opened by message 100, whether the list request succeeded
			// or failed.
			if (pw != null) {
				pw.dismiss();
				pw = null;
			}
			prv.refreshComplete();
		}

		// 确认收货
		if (s.getMetod().equals("MEOrderConfirmHarvest")) {
			if (s.getError() == 0) {
				list.reload();
				dialog.show();
			}
		}

		// MEPayOrderUpdate
		if (s.getMetod().equals("MEPayOrderUpdate")) {
			if (s.getError() == 0) {
				list.reload();
			}
		}
		// 再次购买
		if (s.getMetod().equals("MEGoodsShoppingCartAdd")) {
			// The cart screen is notified even when the add fails.
			Frame.HANDLES.sentAll("ActShopcart", 0, null);
			if (s.getError() == 0) {
				// For example, "12,15" was sent as one goodsId value and is split here into two
				// local entries.
				String[] productIdList = productIds.split(",");

				for (int i = 0; i < productIdList.length; i++) {
					ProductsHelper helper = new ProductsHelper(this,
							"products", null, 1);
					helper.addcount(productIdList[i], 0);
				}
				jump();
			}

		}
	}

	private String productIds;

	@Override
	public void disposeMsg(int what, Object e) {

		// Message 100 shows a non-dismissable progress popup centered over the list while it
		// reloads.
		if (what == 100) {
			pw = new PopupWindow(inflater.inflate(
					R.layout.progress_dialog_layout, null),
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			pw.setOutsideTouchable(false);
			pw.showAtLocation(list, Gravity.CENTER, 0, 0);
			list.reload();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnEva:
			Intent it = new Intent(this, MyEvaluate.class);
			it.putExtra("MyEvaluate", orderInfo);
			startActivity(it);
			dialog.dismiss();
			break;
		case R.id.btnSureEva:
			dialog.dismiss();
			break;
		}
	}

	// 再次购买，productIds为以逗号分隔的商品id
	public void reBuy(String productIds) {
		this.productIds = productIds;
		dataLoad(new int[] { 4 });
	}

	// 此处跳转到与购物车一致
	public void jump() {
		// When M030 is above 2, the cart opens as its own screen and this one finishes. Otherwise
		// AgFrame is sent message 10 and closeWidthOut is called for it.
		if (F.getmodelid("M030") > 2) {
			Intent intent=new Intent(ActMyOrder.this, ActShopcart.class);
			ActMyOrder.this.startActivity(intent);
			finish();
		} else {
			Frame.HANDLES.sentAll("AgFrame", 10, null);
			Frame.HANDLES.closeWidthOut("AgFrame");
		}

	}

	// 打开右侧菜单
	public void moveOpenmenu() {
		AnimationSet animationSet = new AnimationSet(false);
		// The menu and main layout slide in from the menu width while contentview is scrolled left
		// by that width, which marks the menu as open.
		TranslateAnimation translateAnimation = new TranslateAnimation(
				rlRightMenu.getWidth(), 0, 0, 0);

		translateAnimation.setDuration(500);

		animationSet.addAnimation(translateAnimation);
		mainlay.startAnimation(animationSet);
		rlRightMenu.startAnimation(animationSet);
		contentview.scrollTo(rlRightMenu.getWidth(), 0);
		// Any touch-down on the main layout closes the menu; returning false lets the touch
		// continue to its normal handling.
		mainlay.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					moveCloseMenu();
				}
				return false;
			}
		});
	}

	public void moveCloseMenu() {
		AnimationSet animationSet = new AnimationSet(false);
		TranslateAnimation translateAnimation = new TranslateAnimation(
				-rlRightMenu.getWidth(), 0, 0, 0);
		translateAnimation.setDuration(500);
		animationSet.addAnimation(translateAnimation);
		mainlay.startAnimation(animationSet);
		rlRightMenu.startAnimation(animationSet);
		contentview.scrollTo(0, 0);
		// Clears the listener so that later touches do not close the menu again.
		mainlay.setOnTouchListener(null);
	}

	// 监控/拦截/屏蔽系统按键事件。
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes an open menu instead of finishing the screen. Other keys return false
		// without calling the superclass.
		boolean flag=false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (contentview.getScrollX() == 0) {
				this.finish();
			} else {
				moveCloseMenu();
			}
			flag= true; // 自已处理事件
		}

		return flag;
	}
}
