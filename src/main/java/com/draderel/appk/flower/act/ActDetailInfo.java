package com.draderel.appk.flower.act;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.api.FrontiaSocialShare;
import com.baidu.frontia.api.FrontiaSocialShareContent;
import com.baidu.frontia.api.FrontiaSocialShareListener;
import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.widget.MImageView;
import com.mdx.mobile.widget.MScrollView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.MyApplication;
import com.draderel.appk.flower.adapter.productdetailbottomGVAdapter;
import com.draderel.appk.flower.dialog.AddCartSuccess;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.draderel.appk.flower.widget.MyFloatButton;
import com.draderel.appk.flower.widget.ProductAttrView;
import com.draderel.appk.flower.widget.ui.TwoWayGridView;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R.detailinfo;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList.MsgGoodsInfo;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList.MsgGoodsList;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsProperty;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.flipview.TimeClock;
import se.emilsjolander.flipview.TimeFlipView;

public class ActDetailInfo extends MActivity {
	private TextView tv_name, tv_nowprice, tv_yuanprice, tv_sellcnt,
			tv_stockcnt, tv_comcnt, tv_piece, item_attr_text;
	private WebView wv_desc;
	private TwoWayGridView lyRecommend;
	private RelativeLayout rlattr;
	public List<MEGoodsProperty.MsgGoodsPropertyDetail> PropertyList;
	private RelativeLayout comment, laydesc;
	private Button phone, buy, shopping, btnOnline;
	private MImageView mdragchangerectview;
	private MsgGoodsInfo.Builder productinfo;
	private List<MsgGoodsInfo> listGoods = new ArrayList<MsgGoodsInfo>();
	private MsgGoodsInfo.Builder mGoodsInfo;
	private boolean isChecked = false;
	private MsgGoodsList.Builder goodslistBuilder;
	private String mproductId;
	private FrontiaSocialShareContent mImageContent = new FrontiaSocialShareContent();
	public ProductAttrView contentView;
	PopupWindow popupWindow;
	private int activityType;
	private boolean isOver = false;
	private boolean beforeStart = false;// 倒计时是到活动开始
	private String propertyid = "", property = "";
	private double totalprice;
	private TimeClock mTimeClock;
	private LinearLayout bottomlay, llExtra;
	private MScrollView svViews;
	private WindowManager wm = null;
	private WindowManager.LayoutParams wmParams = null;
	private HeaderCommonLayout head;
	private MyFloatButton myFBtn = null;
	private int buycount = 1;
	private AddCartSuccess cartSuccess;
	private List<String> htmlImgList;
	private String shareText;

	private FrontiaSocialShare mSocialShare;

	@SuppressLint("NewApi")
	@Override
	protected void create(Bundle savedInstanceState) {
		setId("ActDetailInfo");
		setContentView(R.layout.act_detailinfo);
		// Disk and network use on the main thread is only logged. Leaked SQLite objects end the
		// process because of penaltyDeath.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads().detectDiskWrites().detectNetwork()
				.penaltyLog().build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath()
				.build());
		initView();
		initWebViewConfig();
		if (getIntent().getStringExtra("productid") != null) {
			mproductId = getIntent().getStringExtra("productid");
		}
		head.setBackAndTitle("商品详情", this);

		// Any goods list from an earlier instance is dropped before the first load.
		listGoods = new ArrayList<MsgGoodsInfo>();
		listGoods.clear();
		dataLoad();

		mSocialShare = Frontia.getSocialShare();
		mSocialShare.setContext(this);
		F.BundleShareKey(mSocialShare);
		shareText = "购买";
	}

	@Override
	public void dataLoad(int[] index) {
		// An empty product id blocks every request, including the chained ones.
		if (TextUtils.isEmpty(mproductId))
			return;
		// A null index means the full product fetch. The other codes are 1 related, 3 favorite
		// add, 4 cart add, 5 favorite remove, 6 share rating, 7 properties. Unknown codes send
		// nothing.
		if (index == null) {
			F.setLogin(F.USER_ID, F.VERIFY);
			loadData(new Updateone("MEGoodsInfo",
					new String[][] { { "id", mproductId } }));
		} else if (index[0] == 1) {
			loadData(new Updateone("MEGoodsRelevant",
					new String[][] { { "id", mproductId } }));// 推荐
		} else if (index[0] == 3) {
			loadData(new Updateone("MEGoodsFavoritesAdd",
					new String[][] { { "goodsId", mproductId },
							{ "verify", F.VERIFY } }));
		} else if (index[0] == 4) {
			// The cart request has no parameters and sends only goodslistBuilder, so that builder
			// must be filled before code 4 is used.
			loadData(new Updateone("MEGoodsShoppingCartAdd",
					new String[][] {}, goodslistBuilder));
		} else if (index[0] == 5) {// 取消收藏
			loadData(new Updateone("MEGoodsFavoritesRemove",
					new String[][] { { "goodsId", mproductId },
							{ "verify", F.VERIFY } }));
		} else if (index[0] == 6) {// 分享
			loadData(new Updateone("MEUserRatingAdd", new String[][] {
					{ "ratingType", "0" }, { "actionType", "4" } }));
		} else if (index[0] == 7) {
			loadData(new Updateone("MEGoodsProperty",
					new String[][] { { "goodsId", mproductId } }));
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// Loads are chained. The product info requests the related goods (1), and that reply
		// requests the properties (7), so each reload runs all three in this order.
		if (son.getMetod().equals("MEGoodsInfo")) {
			dataLoad(new int[] { 1 });// 推荐
			if (son.build != null) {

				productinfo = ((MsgGoodsInfo.Builder) son.build);
				tv_name.setText(productinfo.getName());

				if ("".equals(productinfo.getMoneyActivity())) {
					if (productinfo.getPropertysList().size() > 0) {
						if (!productinfo.getMaxPrice().equals("")
								&& !productinfo.getMinPrice().equals("")) {
							// Bounds closer than 0.01 count as one price. For example, 9.90 and
							// 9.90 show "¥9.90", and 9.90 and 19.90 show "¥9.90-19.90". A
							// non-numeric bound throws NumberFormatException out of this method.
							if (Double.parseDouble(productinfo.getMaxPrice())
									- Double.parseDouble(productinfo
											.getMinPrice()) < 0.01)
								tv_nowprice.setText("¥"
										+ productinfo.getMinPrice());
							else {
								tv_nowprice.setText("¥"
										+ productinfo.getMinPrice() + "-"
										+ productinfo.getMaxPrice());
							}
						}
					} else {
						tv_nowprice.setText("¥" + productinfo.getMoney());
					}
					tv_yuanprice.setVisibility(View.GONE);
					// The base total is the plain price when there is no activity price, otherwise
					// the activity price. setPrice later replaces it with the price of the chosen
					// attribute.
					totalprice = Double.parseDouble(productinfo.getMoney());
				} else {
					if (productinfo.getPropertysList().size() > 0) {
						if (!productinfo.getMaxPrice().equals("")
								&& !productinfo.getMinPrice().equals("")) {
							if (Double.parseDouble(productinfo.getMaxPrice())
									- Double.parseDouble(productinfo
											.getMinPrice()) < 0.01)
								tv_nowprice.setText("¥"
										+ productinfo.getMinPrice());
							else {
								tv_nowprice.setText("¥"
										+ productinfo.getMinPrice() + "-"
										+ productinfo.getMaxPrice());
							}
						}
					} else {
						tv_nowprice.setText("¥"
								+ productinfo.getMoneyActivity());
					}
					// The original price is struck through only on this path, where an activity
					// price exists.
					tv_yuanprice.getPaint().setFlags(
							Paint.STRIKE_THRU_TEXT_FLAG);
					totalprice = Double.parseDouble(productinfo
							.getMoneyActivity());
					if (productinfo.getPropertysList().size() > 0) {
						if (!TextUtils.isEmpty(productinfo.getMinPriceOld())
								&& !TextUtils.isEmpty(productinfo
										.getMaxPriceOld())) {
							if (Double.parseDouble(productinfo
									.getMaxPriceOld())
									- Double.parseDouble(productinfo
											.getMinPriceOld()) < 0.01)
								tv_yuanprice.setText("¥"
										+ productinfo.getMinPriceOld());
							else {

								tv_yuanprice.setText("¥"
										+ productinfo.getMinPriceOld() + "-"
										+ productinfo.getMaxPriceOld());
							}
							tv_yuanprice.setVisibility(View.VISIBLE);
						} else {
							tv_yuanprice.setVisibility(View.GONE);
						}
					} else {
						if (!productinfo.getMoney().equals("")) {
							tv_yuanprice.setText("¥" + productinfo.getMoney());
						}
					}
				}
				if (productinfo.getPropertysList().size() > 0) {
					rlattr.setVisibility(View.VISIBLE);
					// The prompt names at most the first two properties, for example "请选择颜色，尺寸".
					String item_attr = "请选择"
							+ productinfo.getPropertysList().get(0).getName();
					if (productinfo.getPropertysList().size() > 1)
						item_attr = item_attr
								+ "，"
								+ productinfo.getPropertysList().get(1)
										.getName();
					item_attr_text.setText(item_attr);
				} else
					rlattr.setVisibility(View.GONE);
				tv_sellcnt.setText("已售："
						+ productinfo.getSellCnt()
						+ productinfo.getUnit());
				tv_stockcnt.setText("" + productinfo.getStockCnt());
				tv_piece.setText(productinfo.getUnit());
				htmlImgList = productinfo.getHtmlEditorImgsList();
				wv_desc.loadUrl(Frame.INITCONFIG.getUri()
						+ productinfo.getHtmlEditorUrl());
				tv_comcnt.setText("" + productinfo.getDiscussCnt());

				if (productinfo.getImgShowList().size() > 0) {
					mdragchangerectview.setObj(productinfo.getImgShowList()
							.get(0));
					mdragchangerectview.setVisibility(View.VISIBLE);
				} else {
					mdragchangerectview.setVisibility(View.GONE);
				}
				mdragchangerectview.clearMDrawable();

				if (productinfo.getInfo().equals("")) {
					laydesc.setVisibility(View.GONE);
				} else
					laydesc.setVisibility(View.VISIBLE);

				head.setBackAndTitle(productinfo.getName(), this);
				head.showShare();
				// Posted so the scroll to the top runs after the view has laid out the new
				// content.
				svViews.post(new Runnable() {

					@Override
					public void run() {
						svViews.smoothScrollTo(0, 0);
					}
				});

				// isFavorites values other than 0 or 1 leave isChecked and the icon unchanged.
				// btn_collection uses isChecked to choose between adding and removing.
				if (productinfo.getIsFavorites() == 0) {
					isChecked = false;
					head.btn_collection
							.setBackgroundResource(R.drawable.btn_navb_fav_n);
				} else if (productinfo.getIsFavorites() == 1) {
					isChecked = true;
					head.btn_collection
							.setBackgroundResource(R.drawable.btn_navb_fav_s);
				}
				// Types 0 and 1 show the normal buttons. Types 2 and 3 hide the cart button, start
				// the countdown and change the share wording. Any other value leaves the buttons
				// as the layout set them.
				activityType = productinfo.getActivityType();

				if (activityType == 0 || activityType == 1) {
					shopping.setVisibility(View.VISIBLE);
					phone.setVisibility(View.VISIBLE);
					buy.setVisibility(View.VISIBLE);
					llExtra.setVisibility(View.VISIBLE);
					mTimeClock.setVisibility(View.GONE);
					buy.setEnabled(true);
				}
				if (activityType == 2) {
					shopping.setVisibility(View.GONE);
					phone.setVisibility(View.VISIBLE);
					buy.setVisibility(View.VISIBLE);
					shareText = "团购";
					mTimeClock.setVisibility(View.VISIBLE);
					setValue(productinfo);

				}
				if (activityType == 2 && productinfo.getStockCnt() > 0) {
					buy.setBackgroundResource(R.drawable.btn_capacity_y);
					buy.setTextColor(getResources().getColor(
							R.color.capacity_y));
					buy.setText("立即参团");
				} else if (activityType == 2 && productinfo.getStockCnt() <= 0) {
					buy.setText("卖光了");
					buy.setTextColor(getResources().getColor(
							R.color.capacity_g));
					buy.setBackgroundResource(R.drawable.btn_capacity_g);
					// With no stock the buy button is disabled for types 2 and 3. Types 0 and 1
					// instead check stock when pressed.
					buy.setEnabled(false);
				}
				if (activityType == 3) {
					shopping.setVisibility(View.GONE);
					phone.setVisibility(View.VISIBLE);
					buy.setVisibility(View.VISIBLE);
					shareText = "秒杀";
					mTimeClock.setVisibility(View.VISIBLE);
					setValue(productinfo);

				}
				if (activityType == 3 && productinfo.getStockCnt() > 0) {
					buy.setBackgroundResource(R.drawable.btn_capacity_y);
					buy.setTextColor(getResources().getColor(
							R.color.capacity_y));
					buy.setText("立即秒杀");
				} else if (activityType == 3 && productinfo.getStockCnt() <= 0) {
					buy.setText("抢光了");
					buy.setTextColor(getResources().getColor(
							R.color.capacity_g));
					buy.setBackgroundResource(R.drawable.btn_capacity_g);
					buy.setEnabled(false);
				}

				// This runs last, so the dial button depends only on F.businessmobile, whatever
				// the branches above set.
				if (!TextUtils.isEmpty(F.businessmobile))
					phone.setVisibility(View.VISIBLE);
				else
					phone.setVisibility(View.GONE);
			}
		}
		if (son.getMetod().equals("MEGoodsRelevant")) {
			dataLoad(new int[] { 7 });// 规格
			if (son.build != null) {
				MsgGoodsList.Builder relevant = ((MsgGoodsList.Builder) son.build);
				listGoods = relevant.getListList();
				productdetailbottomGVAdapter adapter = new productdetailbottomGVAdapter(
						this, relevant.getListList());
				lyRecommend.setAdapter(adapter);
			}
		}
		// A reload follows either result, so isChecked and the favorite icon follow the server.
		if (son.getMetod().equals("MEGoodsFavoritesAdd")) {
			Frame.HANDLES.sentAll("ActShopcart", 0, null);// 刷新购物车
			if (son.getError() == 0) {
				Toast.makeText(ActDetailInfo.this, "添加收藏成功",
						Toast.LENGTH_SHORT).show();
			} else
				Toast.makeText(ActDetailInfo.this, "添加收藏失败",
						Toast.LENGTH_SHORT).show();
			dataLoad();
		}
		if (son.getMetod().equals("MEGoodsShoppingCartAdd")) {
			Frame.HANDLES.sentAll("ActShopcart", 0, null);// 刷新购物车
			if (son.getError() == 0) {
				cartSuccess.show();
			} else {
				Toast.makeText(ActDetailInfo.this, "添加购物车失败", Toast.LENGTH_SHORT).show();
			}
		}

		if (son.getMetod().equals("MEGoodsFavoritesRemove")) {

			if (son.getError() == 0) {
				Toast.makeText(ActDetailInfo.this, "取消成功", Toast.LENGTH_SHORT)
						.show();
				// Reloading only after a successful removal keeps the filled icon when the removal
				// fails.
				dataLoad();// 更新界面
			} else
				Toast.makeText(ActDetailInfo.this, "取消失败", Toast.LENGTH_SHORT)
						.show();
		}
		// The property list is stored only when the reply has a body. Otherwise the previous list
		// is kept.
		if (son.build != null && son.getMetod().equals("MEGoodsProperty")) {
			MEGoodsProperty.MsgPropertysList.Builder propertyBuilder = (MEGoodsProperty.MsgPropertysList.Builder) son.build;
			PropertyList = propertyBuilder.getPropertysList();

		}

	}

	@Override
	public void disposeMsg(int w, Object o) {
		// Message 100 reloads the whole chain, starting from the product info.
		if (w == 100) {
			dataLoad();
		}
	}

	private void createview() {
		myFBtn = new MyFloatButton(this);
		myFBtn.setBackgroundResource(R.drawable.btn_shopping_suspension);
		myFBtn.setText(R.string.shopping_cart);
		myFBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (TextUtils.isEmpty(F.USER_ID)) {
					Intent intent = new Intent(ActDetailInfo.this,
							ActLogin.class);
					intent.putExtra("jumptype", "collect");
					startActivity(intent);
				} else {
					F.setLogin(F.USER_ID, F.VERIFY);
					jump();
				}
			}
		});
		wm = (WindowManager) getApplicationContext().getSystemService(
				getApplication().WINDOW_SERVICE);
		wmParams = ((MyApplication) getApplicationContext()).getWindowParams();
		// A newly created button is not attached yet, so its token is null and the overlay type is
		// set.
		if (myFBtn.getWindowToken() == null)
			wmParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
		wmParams.format = PixelFormat.RGBA_8888;
		// These flags stop the floating button from taking key focus and let touches outside it
		// reach the windows below.
		wmParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE
				| LayoutParams.FLAG_NOT_TOUCH_MODAL;
		wmParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
		wmParams.width = LayoutParams.WRAP_CONTENT;
		wmParams.height = LayoutParams.WRAP_CONTENT;
		wmParams.x = 0;
		wmParams.y = 0;
		wm.addView(myFBtn, wmParams);
	}

	public void closeAct() {
		finish();
	}

	public void jump() {
		// When F.getmodelid("M030") is above 2, the cart screen opens directly and this screen
		// closes. Otherwise the frame receives message 10 and is closed.
		if (F.getmodelid("M030") > 2) {// 购物车已接入,直接跳转
			startActivity(new Intent(ActDetailInfo.this, ActShopcart.class));
			this.finish();
		} else {
			Frame.HANDLES.sentAll("AgFrame", 10, null);// 点击切换到购物车
			Frame.HANDLES.closeWidthOut("AgFrame");

		}
	}

	public void initView() {
		tv_name = ((TextView) findViewById(detailinfo.tvName));
		tv_nowprice = ((TextView) findViewById(detailinfo.tvNowPrice));
		tv_yuanprice = ((TextView) findViewById(detailinfo.tvYuanPrice));
		tv_sellcnt = ((TextView) findViewById(detailinfo.sellcnt));
		tv_stockcnt = ((TextView) findViewById(detailinfo.tvLeftNum));
		wv_desc = ((WebView) findViewById(detailinfo.wvDesc));
		tv_comcnt = ((TextView) findViewById(detailinfo.tvComCount));
		tv_piece = ((TextView) findViewById(detailinfo.tv_piece));
		lyRecommend = ((TwoWayGridView) findViewById(detailinfo.lyRecommend));
		head = (HeaderCommonLayout) findViewById(detailinfo.head);
		mdragchangerectview = (MImageView) findViewById(detailinfo.DragChangeView);
		comment = (RelativeLayout) findViewById(detailinfo.rlComment);
		laydesc = (RelativeLayout) findViewById(detailinfo.layDesc);
		phone = (Button) findViewById(detailinfo.btn_green);
		buy = (Button) findViewById(detailinfo.btn_orange);
		shopping = (Button) findViewById(detailinfo.shopping);
		btnOnline = ((Button) findViewById(detailinfo.btnOnline));
		cartSuccess = new AddCartSuccess(this, R.style.RDialog);

		svViews = (MScrollView) findViewById(detailinfo.svViews);
		rlattr = (RelativeLayout) findViewById(R.id.item_attr_rela);
		llExtra = (LinearLayout) findViewById(detailinfo.llExtra);
		bottomlay = (LinearLayout) findViewById(detailinfo.bottomlay);
		item_attr_text = (TextView) findViewById(R.id.item_attr_text);

		mdragchangerectview.setType(8);
		mTimeClock = (TimeClock) findViewById(detailinfo.timeclock);

		if (F.getmodelid("M080") > -1) {
			btnOnline.setVisibility(View.VISIBLE);
		} else {
			btnOnline.setVisibility(View.GONE);
		}
		mdragchangerectview.setOnClickListener(new OnClick());
		btnOnline.setOnClickListener(new OnClick());
		comment.setOnClickListener(new OnClick());
		phone.setOnClickListener(new OnClick());
		buy.setOnClickListener(new OnClick());
		shopping.setOnClickListener(new OnClick());
		item_attr_text.setOnClickListener(new OnClick());
	}

	private class OnClick implements OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case detailinfo.DragChangeView:
				Intent galleryIntent = new Intent(ActDetailInfo.this,
						ActGallery.class);
				galleryIntent.putExtra("imgShow",
						new ArrayList<String>(productinfo.getImgShowList()));
				startActivity(galleryIntent);
				break;
			case detailinfo.btnOnline:// 在线客服
				if (TextUtils.isEmpty(F.USER_ID)) {

					Intent intent = new Intent(ActDetailInfo.this,
							ActLogin.class);
					intent.putExtra("jumptype", "OnLineCustomerInfo");
					startActivity(intent);
				} else {
					Intent chatIntent = new Intent(ActDetailInfo.this,
							OnLineCustomerInfo.class);
					chatIntent.putExtra("jumptype", "detailinfo");
					startActivity(chatIntent);
				}
				break;
			case detailinfo.rlComment:
				Intent evaluateIntent = new Intent(ActDetailInfo.this,
						ActEvaluate.class);
				evaluateIntent.putExtra("productid", mproductId);
				startActivity(evaluateIntent);
				break;
			case detailinfo.shopping:
				AddShopCar();
				break;
			case detailinfo.btn_orange:
				Buy();
				break;
			case detailinfo.btn_green:
				if (!TextUtils.isEmpty(F.businessmobile)) {
					Intent phone = new Intent(Intent.ACTION_DIAL, Uri
							.parse("tel:" + F.businessmobile));
					startActivity(phone);
				}
				break;
			case R.id.item_attr_text:
				if (productinfo.getPropertysList().size() > 0) {
					contentView = new ProductAttrView(ActDetailInfo.this);
					popupWindow = new PopupWindow(contentView,
							LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT);
					popupWindow.setBackgroundDrawable(ActDetailInfo.this
							.getResources().getDrawable(
									R.color.popup_main_background));

					// 设置PopupWindow外部区域是否可触摸
					popupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
					popupWindow.setTouchable(true); // 设置PopupWindow可触摸
					popupWindow.setOutsideTouchable(false);

					// 设置动画效果
					popupWindow
							.setAnimationStyle(R.style.pupopWindowDownUpAnimStyle);
					popupWindow.showAtLocation(bottomlay, Gravity.BOTTOM
							| Gravity.CENTER_HORIZONTAL, 0, 0);
					contentView.setParentWindow(popupWindow);
					contentView.setvalue(productinfo);

				}
				break;
			default:
				break;
			}
		}
	}

	protected void setValue(MsgGoodsInfo.Builder productinfo) {
		// setValue runs on every product reload, so old flip views are removed first to keep only
		// one.
		mTimeClock.removeAllViews();// 避免重复创建
		final TimeFlipView timeFlipView = new TimeFlipView(this);

		timeFlipView.setOnTimeChanged2(new TimeFlipView.OnTimeChanged2() {

			@Override
			public void onTimeEnd2() {
				// The first expiry, while counting to the start, switches the clock to count to
				// the end date. Only the second expiry sets isOver, which Buy() then refuses.
				if (beforeStart) {// 开始的倒计时到了：活动开始，改为倒数到结束
					beforeStart = false;
					mTimeClock.set(F.SERVER_TIME_X, Long.parseLong(productinfo.getEndDate()));
				} else {
					isOver = true;
				}
			}

			@Override
			public void onTimeChanged2() {

			}
		});

		mTimeClock.add(timeFlipView);

		// This stores the gap between device time and server time, not a time. Subtracting it from
		// the device clock gives server time: device 1,000,500 ms with server nowDate 1,000,000
		// gives 500, and a later device reading of 1,002,500 gives now = 1,002,000.
		F.SERVER_TIME_X = (System.currentTimeMillis() - Long
				.parseLong(productinfo.getNowDate()));
		long now = System.currentTimeMillis() - F.SERVER_TIME_X;
		long starts = Long.parseLong(productinfo.getStartDate());
		long ends = Long.parseLong(productinfo.getEndDate());
		// This must be set before the clock starts, because onTimeEnd2 uses it to tell the start
		// countdown from the end countdown.
		beforeStart = now < starts;
		// If now equals starts or ends exactly, no branch runs and the clock keeps its previous
		// visibility and target.
		if (now > starts && now < ends) {
			mTimeClock.setVisibility(View.VISIBLE);

			mTimeClock.set(F.SERVER_TIME_X, ends);
		} else if (now > ends) {
			mTimeClock.setVisibility(View.INVISIBLE);
		} else if (now < starts) {
			mTimeClock.setVisibility(View.VISIBLE);
			mTimeClock.set(F.SERVER_TIME_X, starts);
		}

	}

	public void AddShopCar() {

		if (TextUtils.isEmpty(F.USER_ID)) {
			Intent intent = new Intent(this, ActLogin.class);
			intent.putExtra("jumptype", "collect");
			startActivity(intent);
		} else {
			F.setLogin(F.USER_ID, F.VERIFY);

			if (popupWindow != null && popupWindow.isShowing()) {
				if (propertyid.length() > 0) {
					popupWindow.dismiss();
				} else {
					Toast.makeText(ActDetailInfo.this, "请先选择商品属性",
							Toast.LENGTH_SHORT).show();
				}

			}
			if (productinfo != null) {
				mGoodsInfo = setdata(productinfo.build());
				// With properties, the cart add waits until an attribute id has been chosen, and
				// it sends buycount. Without properties, the quantity is always 1 and stock must
				// be positive.
				if (productinfo.getPropertysList().size() > 0) {// 有规格
					if (propertyid.length() > 0) {// 有规格id
						if (productinfo != null) {
							mGoodsInfo.setOrderCnt(buycount);
							mGoodsInfo.setProDetailId(propertyid);
							mGoodsInfo.setProDetailValue(property);
							goodslistBuilder = MsgGoodsList.newBuilder();
							goodslistBuilder.addList(0, mGoodsInfo);
						}
						dataLoad(new int[] { 4 });
					} else {
						contentView = new ProductAttrView(ActDetailInfo.this);
						popupWindow = new PopupWindow(contentView,
								LayoutParams.MATCH_PARENT,
								LayoutParams.MATCH_PARENT);
						popupWindow.setBackgroundDrawable(ActDetailInfo.this
								.getResources().getDrawable(
										R.color.popup_main_background));

						// 设置PopupWindow外部区域是否可触摸
						popupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
						popupWindow.setTouchable(true); // 设置PopupWindow可触摸
						popupWindow.setOutsideTouchable(false);

						// 设置动画效果
						popupWindow
								.setAnimationStyle(R.style.pupopWindowDownUpAnimStyle);
						popupWindow.showAtLocation(bottomlay, Gravity.BOTTOM
								| Gravity.CENTER_HORIZONTAL, 0, 0);
						contentView.setParentWindow(popupWindow);
						contentView.setvalue(productinfo);
					}
				} else {
					if (productinfo.getStockCnt() > 0) {// 有库存
						mGoodsInfo.setOrderCnt(1);
						goodslistBuilder = MsgGoodsList.newBuilder();
						goodslistBuilder.addList(0, mGoodsInfo);
						dataLoad(new int[] { 4 });
					} else {
						Toast.makeText(this, "没有库存了", Toast.LENGTH_SHORT).show();
					}

				}
			}

		}
	}

	public void Buy() {
		if (isOver) {
			if (activityType == 2)
				Toast.makeText(this, "该团购已结束", Toast.LENGTH_SHORT).show();
			else if (activityType == 3)
				Toast.makeText(this, "该秒杀已结束", Toast.LENGTH_SHORT).show();
		} else if (productinfo != null) {// 商品信息返回前不能购买
			// Nothing happens until the product info has arrived. An ended activity is refused
			// before that check.
			mGoodsInfo = setdata(productinfo.build());
			if (popupWindow != null && popupWindow.isShowing()) {
				if (propertyid.length() > 0) {
					popupWindow.dismiss();
				} else {
					Toast.makeText(ActDetailInfo.this, "请先选择商品属性",
							Toast.LENGTH_SHORT).show();
				}

			}
			if (productinfo.getPropertysList().size() > 0) {// 有规格
				if (propertyid.length() > 0) {// 有规格id
					groupOrKillToCheckout();
				} else {
					contentView = new ProductAttrView(ActDetailInfo.this);
					popupWindow = new PopupWindow(contentView,
							LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT);
					popupWindow.setBackgroundDrawable(ActDetailInfo.this
							.getResources().getDrawable(
									R.color.popup_main_background));

					// 设置PopupWindow外部区域是否可触摸
					popupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
					popupWindow.setTouchable(true); // 设置PopupWindow可触摸
					popupWindow.setOutsideTouchable(false);

					// 设置动画效果
					popupWindow
							.setAnimationStyle(R.style.pupopWindowDownUpAnimStyle);
					popupWindow.showAtLocation(bottomlay, Gravity.BOTTOM
							| Gravity.CENTER_HORIZONTAL, 0, 0);
					contentView.setParentWindow(popupWindow);
					contentView.setvalue(productinfo);

				}
			} else {
				if (productinfo.getStockCnt() > 0) {// 有库存
					groupOrKillToCheckout();
				} else {
					Toast.makeText(this, "没有库存了", Toast.LENGTH_SHORT).show();
				}

			}
		}

	}

	/**
	 * An empty proid means no attribute is chosen. AddShopCar and Buy then open the attribute
	 * popup instead of ordering.
	 */
	public void setProperty(String property, String proid) {
		item_attr_text.setText(property);
		this.property = property;
		propertyid = proid;
	}

	public void setCount(int count) {
		buycount = count;
	}

	public void setPrice(String price) {
		totalprice = Double.parseDouble(price);
	}

	private void groupOrKillToCheckout() {
		if (TextUtils.isEmpty(F.USER_ID)) {
			Intent intent = new Intent(this, ActLogin.class);
			intent.putExtra("jumptype", "collect");
			startActivity(intent);
		} else {
			if (productinfo != null) {
				// The checkout screen gets the total and the activity type through the intent. The
				// goods list is passed only through F.goodlist.
				mGoodsInfo.setOrderCnt(buycount);
				mGoodsInfo.setProDetailId(propertyid);
				mGoodsInfo.setProDetailValue(property);
				goodslistBuilder = MsgGoodsList.newBuilder();
				goodslistBuilder.addList(0, mGoodsInfo);
				Intent intent = new Intent(this, ActSettlement.class);
				intent.putExtra("totalprice", totalprice);
				intent.putExtra("jumpfrom", "ActDetailInfo");
				intent.putExtra("activityType", productinfo.getActivityType());
				startActivity(intent);
				F.goodlist = goodslistBuilder;
			}
		}
	}

	/**
	 * This builds a fresh builder, so the order count and property set on it never change
	 * productinfo. Only the fields listed here go into the order. Properties, image lists and
	 * price ranges are left out.
	 */
	private MsgGoodsInfo.Builder setdata(MsgGoodsInfo msgGoodsInfo) {
		MsgGoodsInfo.Builder goodsInfobuilder = MsgGoodsInfo.newBuilder();
		goodsInfobuilder.setActivityId(msgGoodsInfo.getActivityId());
		goodsInfobuilder.setDiscussCnt(msgGoodsInfo.getDiscussCnt());
		goodsInfobuilder.setDiscussInfo(msgGoodsInfo.getDiscussInfo());
		goodsInfobuilder.setId(msgGoodsInfo.getId());
		goodsInfobuilder.setImgDesc(msgGoodsInfo.getImgDesc());
		goodsInfobuilder.setImgMain(msgGoodsInfo.getImgMain());
		goodsInfobuilder.setInfo(msgGoodsInfo.getInfo());
		goodsInfobuilder.setIsEnable(msgGoodsInfo.getIsEnable());
		goodsInfobuilder.setIsHot(msgGoodsInfo.getIsHot());
		goodsInfobuilder.setIsNew(msgGoodsInfo.getIsNew());
		goodsInfobuilder.setMoney(msgGoodsInfo.getMoney());
		goodsInfobuilder.setMoneyActivity(msgGoodsInfo.getMoneyActivity());
		goodsInfobuilder.setName(msgGoodsInfo.getName());
		goodsInfobuilder.setSellCnt(msgGoodsInfo.getSellCnt());
		goodsInfobuilder.setStatus(msgGoodsInfo.getStatus());
		goodsInfobuilder.setStockCnt(msgGoodsInfo.getStockCnt());
		return goodsInfobuilder;
	}

	private void setShareText() {
		String appName = "";
		try {
			appName = getPackageManager().getPackageInfo(
					getApplication().getPackageName(), 0).applicationInfo
					.loadLabel(getPackageManager()).toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			appName = "电商模板";
		}
		mImageContent.setTitle(appName);
		String icon = "";
		// Relative QR code paths get the base URI prefixed. Full http or https URLs are used as
		// they are.
		if (!F.QRCode.contains("http:") && !F.QRCode.contains("https:"))
			icon = Frame.INITCONFIG.getUri() + F.QRCode;
		else
			icon = F.QRCode;
		mImageContent.setContent("我在" + appName + "应用上" + shareText + "了宝贝："
				+ productinfo.getName() + "，性价比不错，发货送货都很快，大家也来试试吧。");
		mImageContent.setLinkUrl(F.downLoadurl);
		final String iconUrl = icon;
		// 在后台线程下载图片，完成后在 UI 线程显示分享面板
		new Thread() {
			@Override
			public void run() {
				try {
					mImageContent.setImageData(getImageBitmap(iconUrl));
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The share panel is shown even when the download failed, just without image data.
				// It is posted to the UI thread because it attaches to the window.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mSocialShare.show(getWindow().getDecorView(), mImageContent,
								FrontiaSocialShare.FrontiaTheme.LIGHT, new ShareListener());
					}
				});
			}
		}.start();
	}

	public void btn_collection() {
		if (TextUtils.isEmpty(F.USER_ID)) {
			Intent intent = new Intent(this, ActLogin.class);
			intent.putExtra("jumptype", "collect");
			startActivity(intent);
		} else {
			F.setLogin(F.USER_ID, F.VERIFY);
			if (!isChecked) {
				dataLoad(new int[] { 3 });
			} else {
				dataLoad(new int[] { 5 });
			}
		}
	}

	public void btn_share() {
		if (TextUtils.isEmpty(F.USER_ID)) {
			Intent intent = new Intent(this, ActLogin.class);
			intent.putExtra("jumptype", "ActDetailInfo");
			startActivity(intent);
		} else {
			if (productinfo != null)
				setShareText();
		}
	}

	/**
	 * Network work must stay off the main thread. StrictMode's detectNetwork and Android's own
	 * main-thread check both catch it there. BitmapFactory returns null for bytes it cannot
	 * decode.
	 */
	private Bitmap getImageBitmap(String url) throws Exception {
		URL myFileUrl = null;
		Bitmap bitmap = null;
		myFileUrl = new URL(url);
		InputStream is = myFileUrl.openConnection().getInputStream();
		BufferedInputStream bis = new BufferedInputStream(is);

		bitmap = BitmapFactory.decodeStream(bis);
		bis.close();
		return bitmap;
	}

	/**
	 * 分享结果监听器
	 */
	private class ShareListener implements FrontiaSocialShareListener {

		@Override
		public void onSuccess() {
			Toast.makeText(ActDetailInfo.this, "分享成功", Toast.LENGTH_SHORT)
					.show();
			// Only a successful share sends the rating request with code 6.
			dataLoad(new int[] { 6 });
		}

		@Override
		public void onFailure(int arg0, String arg1) {
			Toast.makeText(ActDetailInfo.this, "错误码 " + arg0, Toast.LENGTH_SHORT)
					.show();
		}

		@Override
		public void onCancel() {

		}

	}

	@Override
	protected void pause() {
		// This must stay paired with resume(). WindowManager.removeView throws
		// IllegalArgumentException for a view that was not added.
		wm.removeView(myFBtn);
	}

	@Override
	protected void resume() {
		// A new floating button is created and added on each resume. The one added earlier is
		// removed in pause().
		createview();
	}

	@Override
	protected void onDestroy() {
		System.gc();
		super.onDestroy();
	}

	@SuppressLint("JavascriptInterface")
	private void initWebViewConfig() {
		WebSettings setting = wv_desc.getSettings();
		setting.setPluginState(WebSettings.PluginState.ON);
		setting.setAllowFileAccess(true);
		// Network images stay blocked until onPageFinished, so the description text shows before
		// the pictures download.
		setting.setBlockNetworkImage(true);
		setting.setDomStorageEnabled(true);// 缓存
		setting.setRenderPriority(WebSettings.RenderPriority.HIGH);
		setting.setBlockNetworkLoads(false);
		// 设置支持js
		setting.setJavaScriptEnabled(true);
		// The name "imagelistner" must match window.imagelistner in the injected script.
		wv_desc.addJavascriptInterface(new JavascriptInterface(this),
				"imagelistner");

		wv_desc.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// 页面开始加载
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 只在本视图中打开商城的网页，其他网址交给浏览器
				if (url.startsWith(Frame.INITCONFIG.getUri() + "/"))
					view.loadUrl(url);
				else
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				// 表示网页已经处理url的加载
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {

				super.onPageFinished(view, url);
				// 页面加载完成
				addJSClickListner();
				wv_desc.getSettings().setBlockNetworkImage(false);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {

				super.onReceivedError(view, errorCode, description, failingUrl);
			}

		});
		wv_desc.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onShowCustomView(View view, CustomViewCallback callback) {
				super.onShowCustomView(view, callback);
			}
		});
	}

	private void addJSClickListner() {
		// 这段js函数的功能就是，遍历所有的img节点，并添加onclick函数，在执行的时候调用本地接口传递url过去
		wv_desc.loadUrl("javascript:(function(){"
				+ "var objs = document.getElementsByTagName(\"img\"); "
				+ "for(var i=0;i<objs.length;i++)  " + "{"
				+ "    objs[i].onclick=function()  " + "    {  "
				+ "        window.imagelistner.openImage(this.src);  "
				+ "    }  " + "}" + "})()");

	}

	public class JavascriptInterface {

		public JavascriptInterface(Context context) {
		}

		public void openImage(String src) {
			int temp = 0;
			if (src.equals("")) {
				return;
			}
			// With no description images, a tap opens nothing.
			if (htmlImgList.size() > 0) {
				for (int i = 0; i < htmlImgList.size(); i++) {
					// The text after "id=" in src is matched against the list entries. For
					// example, "…/img?id=ab12" matches an entry containing "ab12". If src has no
					// "id=", indexOf gives -1 and the substring starts at index 2.
					if (htmlImgList
							.get(i)
							.contains(
									src.substring(src.indexOf("id=") + "id=".length()))) {
						// The position is 1-based, so 0 means no match and no position extra is
						// sent.
						temp = i + 1;
						break;
					}
				}
				Intent intent = new Intent(ActDetailInfo.this, ActGallery.class);
				intent.putExtra("imgShow", (Serializable) htmlImgList);
				if (temp != 0) {
					intent.putExtra("postion", temp);
				}
				ActDetailInfo.this.startActivity(intent);
			}
		}
	}

	class Timedown extends CountDownTimer {

		public Timedown(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Any running Timedown that finishes blocks purchases through Buy().
			isOver = true;
		}

		@Override
		public void onTick(long millisUntilFinished) {

		}
	}
}
