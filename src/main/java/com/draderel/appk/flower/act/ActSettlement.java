/*
 * Checkout screen for a single goods entry: it takes the goods list from the static F.goodlist,
 * the unit price and activity type from the launching Intent, and shows or hides rows by that
 * type. dataLoad(1) requests the default address, payment and delivery types and discount;
 * disposeMessage fills the fields, and disposeMsg applies choices passed back by other screens
 * (coupon, remarks, payment, delivery, address). Every price change goes through settotalmoney,
 * which recomputes the line total, discount and amount due. Submitting validates the selections,
 * rebuilds the goods list with the chosen quantity, sends dataLoad(2), and on the reply opens
 * ActOrderSubmit and finishes.
 */
package com.draderel.appk.flower.act;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.widget.MImageView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.adapter.AdaDeliveryAdapter;
import com.draderel.appk.flower.adapter.AdaPaymentAdapter;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.draderel.appk.flower.widget.RightMenu;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsCoupons;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;
import com.alvinor.wifi.probuffer.ebusiness.MEOrder;
import com.alvinor.wifi.probuffer.ebusiness.MEOrderAddress;
import com.alvinor.wifi.probuffer.ebusiness.MEOrderPaymentType;

import java.math.BigDecimal;
import java.util.List;

/**
 * 结算中心
 */
public class ActSettlement extends MActivity implements View.OnClickListener {

	private HeaderCommonLayout headlay;// 头部
	private RelativeLayout real_address, rela_payment, rela_freight,
			rela_coupon, rela_beizhu, rela_detail,rela_one_detail;// 收货地址，支付方式，配送方式，优惠券,留言，确认单
	RadioButton rad1, rad2, rad3;
	private TextView tv_address, tv_payment, tv_freight, tv_transtime,
			tv_ticket_info, tv_zhongjia, tv_youhui, tv_yunfei, tv_youhui_price,
			tv_zhekou_price, tv_zhekou, tv_yingfu, product_name,product_actprice,product_price;// 收货地址，支付方式，配送方式，送货时间,优惠券，总价,运费，优惠，折扣，实付款
	private View coupon_line,lineDetail,line2;
	private RightMenu rlRightMenu;
	private RelativeLayout contentview, mainview;

	private Button mbtn, btnAdd, btnDel;//提交按钮,购买量增加和减少
	private TextView product_property;// 属性
	private TextView tvNum;// 购买量
	private EditText etNum;//购买量
	/**
	 * totalprice holds the unit price from the Intent; totalPrice, differing only in case, holds
	 * that price times the quantity. Both are doubles; the rest are amounts derived in
	 * settotalmoney.
	 */
	private double totalprice = 0.00, yunfei = 0.00, zhekouprice = 0.00,
			youhuiprice = 0.00, yingfuprice = 0.00, totalPrice = 0.00;

	private List<MEOrderPaymentType.MsgOrderPaymentTypeInfo> paymentinfo;// 支付方式
	private List<MEOrderPaymentType.MsgOrderDeliveryTypeInfo> deliveryinfo;// 配送方式

	private String addressid;// 收货地址编号
	private String couponid;// 优惠券编号
	private String beizhu;// 留言
	private String leaverMessage;
	private String mAddress, mAddressName, mPhone;// 地址，收货人，联系电话
	/**
	 * Discount is in tenths of the price: "10" means no discount, and "9" takes 10% off in
	 * settotalmoney.
	 */
	private String zhekou = "10";// 折扣，支付中心返回前不打折

	private MEGoodsList.MsgGoodsList.Builder goodsList;// 提交购买商品
	/**
	 * orderType：为了兼容原有的商品的下单流程，优惠商品(秒杀、特价)的下单流程 1：普通，2：特价，3：1元秒杀，
	 */
	private int orderType = 1;

	private int num = 1;
	/**
	 * 或0：普通商品,或1:限时抢购,或 2 ：特价，或3：1元秒杀
	 */
	private int activityType;

	private MEOrderPaymentType.MsgOrderDeliveryTypeInfo msgdelivery;

	private MEOrderPaymentType.MsgOrderPaymentTypeInfo msgpayment;
	
	private MImageView img;
	
	private String payment;
	
	private String time;//送货时间
	
	
	private String paymentid;//支付编号
	
	private String freightid;//配送编号
	
	private MEGoodsList.MsgGoodsInfo.Builder goodsInfobuilder;

	@Override
	protected void create(Bundle savedInstanceState) {
		setId("ActSettlement");
		// Used as a unit price, since settotalmoney multiplies it by the quantity.
		totalprice=getIntent().getDoubleExtra("totalprice",0.00);
		setContentView(R.layout.act_settlement);
		// F.goodlist must be set before this activity starts, or getList(0) throws. The static is
		// cleared right after, so this screen keeps the only reference here.
		goodsList=F.goodlist;
		// Keeps a copy of the first item so myOrderSubmit can re-add it after goodsList.clear().
		goodsInfobuilder=setdata(goodsList.getList(0));//保留商品信息
		F.goodlist=null;
		initView();
		activityType=getIntent().getIntExtra("activityType", -1);//判断商品活动类型
		// Types 0 and 1 swap the multi-item detail row for the single-item panel. Coupons and
		// payment choice stay available.
		if(activityType==0||activityType==1){//普通商品或限时抢购
			orderType=1;
			lineDetail.setVisibility(View.GONE);
			rela_detail.setVisibility(View.GONE);
			rela_one_detail.setVisibility(View.VISIBLE);//购买商品的信息
			setGoodDetail();
		}
		if(activityType!=-1&&activityType==2){//特价
			orderType=2;
		}
		// Sale and auction types hide coupon and payment rows. myOrderSubmit then forces paymentid
		// to "1", and settotalmoney forces no discount and no coupon.
		if(activityType!=-1&&(activityType==2||activityType==3)){
			rela_coupon.setVisibility(View.GONE);//去掉优惠券和商品详情
			coupon_line.setVisibility(View.GONE);
			rela_detail.setVisibility(View.GONE);
			lineDetail.setVisibility(View.GONE);
			rela_one_detail.setVisibility(View.VISIBLE);//显示单个商品信息
			//隐藏支付方式
			rela_payment.setVisibility(View.GONE);
			line2.setVisibility(View.GONE);
			setGoodDetail();
		}
		// The quantity is fixed here: the editable field and +/- buttons are hidden, and submit
		// always orders a count of 1.
		if(activityType!=-1&&activityType==3){//一元起拍商品
			orderType=3;
			//隐藏加减按钮，不能改变数量
			btnDel.setVisibility(View.GONE);
			btnAdd.setVisibility(View.GONE);
			etNum.setVisibility(View.GONE);
			tvNum.setVisibility(View.VISIBLE);
		}
		dataLoad(new int[] { 1 });// 加载收货人，地址，优惠券，支付方式等信息
	}
	
	/**
	 * Copies the listed fields into a fresh builder. Order count is not copied; myOrderSubmit sets
	 * it from the quantity field.
	 */
	private MEGoodsList.MsgGoodsInfo.Builder setdata(MEGoodsList.MsgGoodsInfo info){
		MEGoodsList.MsgGoodsInfo.Builder infobuilder=MEGoodsList.MsgGoodsInfo.newBuilder();
		infobuilder.setActivityId(info.getActivityId());
		infobuilder.setDiscussCnt(info.getDiscussCnt());
		infobuilder.setDiscussInfo(info.getDiscussInfo());
		infobuilder.setId(info.getId());
		infobuilder.setImgDesc(info.getImgDesc());
		infobuilder.setImgMain(info.getImgMain());
		infobuilder.setInfo(info.getInfo());
		infobuilder.setIsEnable(info.getIsEnable());
		infobuilder.setIsHot(info.getIsHot());
		infobuilder.setIsNew(info.getIsNew());
		infobuilder.setMoney(info.getMoney());
		infobuilder.setMoneyActivity(info.getMoneyActivity());
		infobuilder.setName(info.getName());
		infobuilder.setSellCnt(info.getSellCnt());
		infobuilder.setStatus(info.getStatus());
		infobuilder.setStockCnt(info.getStockCnt());
		infobuilder.setProDetailId(info.getProDetailId());
		infobuilder.setProDetailValue(info.getProDetailValue());
		return infobuilder;
	}
	

	/**
	 * 获取数据：1：收货人，地址，优惠券，支付方式等信息，2：下单
	 * */
	@Override
	public void dataLoad(int[] param) {

		// Passes the stored user id and verify value to F.setLogin before either request.
		F.setLogin(F.USER_ID, F.VERIFY);

		if (param != null) {
			if (param[0] == 1) {
				loadData(new Updateone(
						"MEOrderPaymentCenter", new String[][] {
								{ "accountId", F.USER_ID } }));

			} else if (param[0] == 2) {

				// Sends goodsList as the request body. couponid and beizhu have been turned from
				// null into "" by myOrderSubmit before this runs.
				loadData(new Updateone("MEOrderAdd",
						
						new String[][] { { "accountId", F.USER_ID },
								{ "deliveryAddress", addressid },
								{ "paymentType", paymentid },// 支付方式编号
								{ "deliveryType", freightid },
								{ "couponsId", couponid },// 优惠券编号
								{ "info", beizhu },// 订单备注
								{ "orderType", String.valueOf(orderType) },// 下单类型
								}, goodsList));
			}
		}

	}

	/**
	 * 消息处理
	 * */
	@Override
	public void disposeMessage(Son son) throws Exception {

		// Replies are routed by method name; each branch casts son.build to that method's builder
		// type.
		if (son.build != null
				&& son.getMetod().equals("MEOrderPaymentCenter")) {

			MEOrderPaymentType.MsgOrderPaymentCenter.Builder builder = (MEOrderPaymentType.MsgOrderPaymentCenter.Builder) son.build;
			// 设置地址，支付方式，配送方式
			MEOrderAddress.MsgOrderAddressInfo addressinfo = builder
					.getDefaultAddress();
			// addressid is set only when the returned address is flagged default. Otherwise it
			// keeps its previous value, and submit refuses while it is null.
			if (addressinfo.getIsDefault() == 1) {
				addressid = addressinfo.getId();
			}
			mAddress = addressinfo.getProvince() + addressinfo.getCity()
					+ addressinfo.getArea() + addressinfo.getAddress();
			tv_address.setText(mAddress + addressinfo.getAcountName());// 显示详细地址，加上收货人
			// 支付方式
			paymentinfo = builder.getPaymentTypeListList();
			// 配送方式
			deliveryinfo = builder.getDeliveryTypeListList();

			// The server discount is used only when F.getallsystemid("M323") returns an index
			// above -1; otherwise pricing stays undiscounted.
			if (F.getallsystemid("M323") > -1) {
				zhekou = builder.getDiscount();
			} else {
				zhekou = "10";// 折扣
			}
			// Hides the discount rows up front. settotalmoney then shows or hides them again from
			// the computed amount.
			if (zhekou.equals("10")) {
				tv_zhekou.setVisibility(View.GONE);
				tv_zhekou_price.setVisibility(View.GONE);
			}
			
			settotalmoney();

		}

		if (son.build != null && son.getMetod().equals("MEOrderAdd")) {
			MEOrder.MsgOrderInfo.Builder builder = (MEOrder.MsgOrderInfo.Builder) son.build;

			// Tells ActShopcart handlers (code 0) that an order was placed before leaving this
			// screen.
			Frame.HANDLES.sentAll("ActShopcart", 0, null);
			// 然后跳转提交订单。传参，订单号，支付方式，支付总价，收货人，收货地址，收货电话，支付方式
			Intent intent = new Intent(this, ActOrderSubmit.class);
			intent.putExtra("orderId", builder.getId());
			intent.putExtra("totalPay", builder.getMoney());
			intent.putExtra("name", builder.getDeliveryAccountName());
			// The address comes from the locally built string, while name and phone come from the
			// order reply.
			intent.putExtra("address", mAddress);
			intent.putExtra("phone", builder.getDeliveryMobile());
			intent.putExtra("payment", (builder.getPaymentType()));
			startActivity(intent);
			// Finishing removes checkout from the back stack, so returning from ActOrderSubmit
			// does not reach it again.
			finish();
		}

	}

	/**
	 * 消息接收 ， 200：优惠券，300：送货时间，400：支付方式，500：配送方式
	 * */

	@Override
	public void disposeMsg(int what, Object obj) {
		// 选择收货地址以后更新
		
		if (what == 1) {
			dataLoad(new int[] { 1 });
		}
		
		// Code 100 carries a picked address. The label is refreshed only by the check at the end
		// of this method, which needs both mAddress and mAddressName set.
		if (what == 100 && obj != null) {

			MEOrderAddress.MsgOrderAddressInfo addressinfo = (MEOrderAddress.MsgOrderAddressInfo) obj;
			mAddress = addressinfo.getProvince() + addressinfo.getCity()
					+ addressinfo.getArea()+addressinfo.getAddress();
			mAddressName = addressinfo.getAcountName();
			addressid = addressinfo.getId();
		}

		// 优惠券
		
		if (what == 200) {
			MEGoodsCoupons.MsgGoodsCouponsInfo couponinfo = (MEGoodsCoupons.MsgGoodsCouponsInfo) obj;
			tv_ticket_info.setText("消费满" + couponinfo.getEnableMoney() + "抵"
					+ couponinfo.getDiscountMoney() + "元");
			
			couponid = couponinfo.getId();
			
			// The coupon applies only when the current line total reaches its threshold. With
			// totalPrice 120, threshold "100" and value "20", youhuiprice becomes 20. With
			// totalPrice 80 it stays 0 and the rows hide, but couponid is still kept and sent.
			if (totalPrice>= Double.parseDouble(couponinfo.getEnableMoney())) {
				
				youhuiprice = Double.parseDouble(couponinfo.getDiscountMoney());
				
				tv_youhui_price.setVisibility(View.VISIBLE);
				tv_youhui.setVisibility(View.VISIBLE);
				tv_youhui_price.setText("￥" + youhuiprice);
			} else {// 不满足条件的优惠券不抵扣
				youhuiprice = 0.00;
				tv_youhui_price.setVisibility(View.GONE);
				tv_youhui.setVisibility(View.GONE);
			}
			settotalmoney();
		}

		// 送货时间
		if (what == 300) {
			// The text from the remarks screen is stored in beizhu, shown in the time row, and
			// sent as the order info field.
			beizhu = (String) obj;
			tv_transtime.setText(beizhu);
		}

		// 支付方式
		
		if (what == 400) {
			msgpayment = (MEOrderPaymentType.MsgOrderPaymentTypeInfo) obj;
			payment=msgpayment.getName();
			paymentid=msgpayment.getId();
			tv_payment.setText(payment);
			
		}

		// 配送方式
		
		if (what == 500) {
			msgdelivery = (MEOrderPaymentType.MsgOrderDeliveryTypeInfo) obj;
			// The delivery money string is parsed as a double; a non-numeric value throws
			// NumberFormatException.
			yunfei=Double.parseDouble(msgdelivery.getMoney());
			tv_freight.setText(msgdelivery.getName());
			tv_yunfei.setText("￥" + msgdelivery.getMoney());
			freightid=msgdelivery.getId();
			settotalmoney();
		}
		// mAddressName is set only by code 100, so before an address is picked this does not
		// overwrite the label from disposeMessage.
		if (mAddress != null && mAddressName != null) {
			tv_address.setText(mAddress + mAddressName);
		}
	
	}

	/**
	 * 控件初始化
	 * */
	public void initView() {
		headlay = (HeaderCommonLayout) findViewById(R.settlement.head);
		// The right header button toggles the side menu; scrollX 0 means it is closed.
		headlay.showAllWithRightFunctionDrable("", true, getResources()
				.getString(R.string.settlement_title),
				R.drawable.btn_navb_back_menu, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (contentview.getScrollX() == 0) {
							moveOpenmenu();
						} else {
							moveCloseMenu();
						}

					}
				}, this);

		/**
		 * 侧滑菜单
		 */
		contentview = (RelativeLayout) findViewById(R.settlement.contentview);
		mainview = (RelativeLayout) findViewById(R.settlement.mainView);
		rlRightMenu = (RightMenu) findViewById(R.settlement.menu);

		real_address = (RelativeLayout) findViewById(R.settlement.rela_address);
		rela_payment = (RelativeLayout) findViewById(R.settlement.rela_payment);
		rela_freight = (RelativeLayout) findViewById(R.settlement.rela_freight);
		rela_coupon = (RelativeLayout) findViewById(R.settlement.rela_coupon);
		rela_beizhu = (RelativeLayout) findViewById(R.settlement.rela_beizhu);
		rela_detail = (RelativeLayout) findViewById(R.settlement.rela_detail);
		rela_one_detail=(RelativeLayout)findViewById(R.settlement.rela_detail_single);
		tv_address = (TextView) findViewById(R.settlement.tv_address_info);
		tv_payment = (TextView) findViewById(R.settlement.tv_payment_info);
		tv_freight = (TextView) findViewById(R.settlement.tv_freight_info);
		tv_transtime = (TextView) findViewById(R.settlement.tv_transtime_info);
		tv_ticket_info = (TextView) findViewById(R.settlement.tv_ticket_info);

		tv_zhongjia = (TextView) findViewById(R.settlement.zongjia);
		tv_yunfei = (TextView) findViewById(R.settlement.yunfei);
		tv_youhui = (TextView) findViewById(R.settlement.str_youhuiquan);
		tv_youhui_price = (TextView) findViewById(R.settlement.youhuiquan);
		tv_zhekou_price = (TextView) findViewById(R.settlement.zhekou);
		tv_zhekou = (TextView) findViewById(R.settlement.str_zhekou);
		tv_yingfu = (TextView) findViewById(R.settlement.yingfu);
		
		coupon_line=findViewById(R.settlement.coupon_line);
		lineDetail=findViewById(R.settlement.lineDetail);
		line2=findViewById(R.settlement.line2);

		// 详情
		img = (MImageView) findViewById(R.settlement.img);//商品主图
		product_name = (TextView) findViewById(R.settlement.product_name);//商品名称
		product_actprice=(TextView)findViewById(R.settlement.product_actprice);//特价
		product_price=(TextView)findViewById(R.settlement.product_price);//原价
		etNum = (EditText) findViewById(R.settlement.etNum);
		btnAdd = (Button) findViewById(R.settlement.btnadd);
		btnDel=(Button)findViewById(R.settlement.btnDel);
		product_property = (TextView) findViewById(R.settlement.product_property);
		 tvNum=(TextView)findViewById(R.settlement.tvNum);//当为1元起拍时不可改购买量
		
		// The coupon row is shown only when system id M310 is present. create may hide it again
		// for activity types 2 and 3.
		if (F.getallsystemid("M310") > -1) {
			rela_coupon.setVisibility(View.VISIBLE);//优惠券
			coupon_line.setVisibility(View.VISIBLE);
		} else {
			rela_coupon.setVisibility(View.GONE);
			coupon_line.setVisibility(View.GONE);
		}
		// Coupon amount rows start hidden and appear only once a coupon meeting its threshold is
		// chosen.
		tv_youhui_price.setVisibility(View.GONE);
		tv_youhui.setVisibility(View.GONE);

		mbtn = (Button) findViewById(R.settlement.submit);
		mbtn.setOnClickListener(this);
		real_address.setOnClickListener(this);
		rela_payment.setOnClickListener(this);
		rela_freight.setOnClickListener(this);
		rela_beizhu.setOnClickListener(this);
		rela_detail.setOnClickListener(this);
		rela_coupon.setOnClickListener(this);
		btnDel.setOnClickListener(this);
		btnAdd.setOnClickListener(this);
	
	}
	
	private void setGoodDetail(){
		MEGoodsList.MsgGoodsInfo info=goodsList.getList(0);
		img.setObj(info.getImgMain());
		img.setType(0);
		img.clearMDrawable();
		product_name.setText(info.getName());
		// The watcher is added after setText, so filling in the initial count does not trigger a
		// recalculation.
		etNum.setText(info.getOrderCnt()+"");
		etNum.addTextChangedListener(textWatcher);
		if(info.getProDetailValue().length()>0){
			product_property.setVisibility(View.VISIBLE);
			product_property.setText(info.getProDetailValue());
		}else{
			product_property.setVisibility(View.GONE);
		}
		// The original price is shown struck through only when an activity price exists; otherwise
		// that view hides.
		if (TextUtils.isEmpty(info.getMoneyActivity())) {
			product_price.setVisibility(View.GONE);
		} else {
			product_price.setText("¥"+info.getMoney());
			product_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		}
		
			// Shows the unit price from the Intent, not the goods entry's own money fields.
			product_actprice.setText("￥" + totalprice);
	}
	
	TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {

		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			String etNumStr = s.toString();
			//输入限制
			int tempNum = s.toString().length();
			//判断 第一位不为零
			if (tempNum == 1 && etNumStr.equals("0")) {
				// Blocks a lone "0". clear() re-enters this method with "" (which skips
				// recalculation). The outer call then runs settotalmoney, which finds the field
				// empty and writes "1", so typing 0 leaves a quantity of 1.
				s.clear();
			}

			if (tempNum > 0) {
				// Keeps the cursor at the end after the field is changed.
				etNum.setSelection(etNum.getText().toString().length());
			}
			if (!etNumStr.equals("")) {
				settotalmoney();
			}

		}
	};
	
	/**计算商品总价格，和实付款金额*/
	private void settotalmoney(){
		//购买量
		if(etNum.getText().toString().equals("")){
			// An empty quantity is treated as 1. Writing it fires the watcher, which recalculates
			// once more with the same value.
			etNum.setText("1");
		}
		num= Integer.parseInt(etNum.getText().toString());
		//是否是特价或秒杀商品，如果是则不计折扣和优惠券金额
		if(activityType!=-1&&(activityType==2||activityType==3)){//特价或秒杀商品
			zhekou="10";
			youhuiprice=0.00;
		}
		//商品总价
		totalPrice=Math.round(totalprice * num * 100) / 100.00;
	    tv_zhongjia.setText("￥" +totalPrice);
		//计算折扣
		zhekouprice = (new BigDecimal(Double.toString(10))
				.subtract(new BigDecimal(zhekou)))
				.divide(new BigDecimal(Double.toString(10)), 2, BigDecimal.ROUND_HALF_UP)
				.multiply(
						(new BigDecimal(Double.toString(totalPrice))
								.subtract(new BigDecimal(Double.toString(youhuiprice))))).doubleValue();

		BigDecimal zhekouDecimal = BigDecimal.valueOf(zhekouprice);
		// 如果折扣是0，隐藏折扣
		if (zhekouDecimal.setScale(2, BigDecimal.ROUND_FLOOR).equals(
				new BigDecimal(0).setScale(2, BigDecimal.ROUND_FLOOR))) {
			tv_zhekou_price.setVisibility(View.GONE);
			tv_zhekou.setVisibility(View.GONE);
		} else {
			tv_zhekou_price.setVisibility(View.VISIBLE);
			tv_zhekou.setVisibility(View.VISIBLE);

		}
		tv_zhekou_price.setText("￥"
				+ zhekouDecimal.setScale(2, BigDecimal.ROUND_FLOOR));

		// 总支付款 = 购买量*商品单价-折扣值 - 优惠券+运费
		yingfuprice = (new BigDecimal(Double.toString(totalPrice))
				.subtract(new BigDecimal(String.valueOf(zhekouDecimal.setScale(2,
						BigDecimal.ROUND_FLOOR))))
				.subtract(new BigDecimal(Double.toString(youhuiprice)))
				.add(new BigDecimal(Double.toString(yunfei)))).doubleValue();
		tv_yingfu.setText("￥" + yingfuprice);
	}
	

	private String sign;

	@Override
	public void onClick(View v) {

		Intent intent;
		switch (v.getId()) {
		case R.settlement.rela_address:
			intent = new Intent(this, ActSelectAddress.class);
			// The current address id goes along so the next screen knows the present choice.
			if (addressid != null) {
				intent.putExtra("addressid", addressid);
			}
			startActivity(intent);
			break;
		case R.settlement.rela_payment:
			// Payment and delivery lists exist only after the MEOrderPaymentCenter reply, so taps
			// before it do nothing.
			if (paymentinfo != null) {
				showdialog(0);
			}
			break;
		case R.settlement.rela_freight:
			if (deliveryinfo != null) {
				showdialog(1);
			}
			break;

		case R.settlement.rela_coupon:
			intent = new Intent(this, ActSelectCoupon.class);
			if (couponid != null) {
				intent.putExtra("couponid", couponid);
			}
			// Passes the line total so the coupon screen can judge thresholds against the current
			// quantity.
			intent.putExtra("totalprice", totalPrice);
			startActivity(intent);
			break;
		case R.settlement.rela_beizhu:
			intent = new Intent(this, ActRemarks.class);
			if (beizhu != null) {
				intent.putExtra("beizhu", beizhu);
			}
			startActivity(intent);
			break;
		case R.settlement.rela_detail://商品详情
			
			startActivity(new Intent(this,ActProductDetail.class).putExtra("goodlist", goodsList.build()));
			
			break;
			
		case R.settlement.btnDel://减号
			if(!etNum.getText().toString().equals("")){
				int num=Integer.parseInt(etNum.getText().toString()) ;
				// The quantity never drops below 1. setText fires the watcher, so the total is
				// computed before the explicit call as well.
				if(num>=2){
					etNum.setText(String.valueOf(num-1));
				}
				settotalmoney();
			}else{
				etNum.setText("1");
			}
			break;
		case R.settlement.btnadd://加号
			if(!etNum.getText().toString().equals("")){
				int numIs = Integer.parseInt(etNum.getText().toString());
				// Increments stop at the goods' stock count, with a toast instead.
				if (numIs >= goodsList.getList(0).getStockCnt()) {
					Toast.makeText(this, "购买量超出库存", Toast.LENGTH_SHORT).show();
					return;
				}
				etNum.setText("" +(numIs + 1));
				settotalmoney();
			}else{
				etNum.setText("1");
			}
			
			
			break;
		case R.settlement.submit:

			myOrderSubmit();

			break;
		default:
			break;
		}
	}

	/**
	 * 下单提交
	 * */
	private void myOrderSubmit() {
		
		if (addressid == null) {
			Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
			return;
		}
		//特价或1元拍商品使用固定的支付方式编号
		if(activityType!=-1&&(activityType==2||activityType==3)){//特价商品或一元拍
			// Set before the null check so the hidden payment row cannot block sale or auction
			// orders.
			paymentid="1";
		}
		
		if (paymentid == null) {
			Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
			return;
		} else if (freightid == null) {
			Toast.makeText(this, "请选择配送方式", Toast.LENGTH_SHORT).show();
			return;
		} else if (goodsList == null) {
			Toast.makeText(this, "商品明细为空", Toast.LENGTH_SHORT).show();
			return;
		} else {
			if (TextUtils.isEmpty(couponid)) {
				couponid = "";
			}
			if (TextUtils.isEmpty(beizhu)) {
				beizhu = "";
			}
			if(etNum.getText().toString().equals("")){
				Toast.makeText(this, "商品数量不能为空",Toast.LENGTH_SHORT).show();
				return;
			}else if(Integer.parseInt(etNum.getText().toString())>goodsList.getList(0).getStockCnt()){
				Toast.makeText(this,"库存不够了", Toast.LENGTH_SHORT).show();
				return;
			}
            // Replaces the list's content with the saved item carrying the typed count. With
            // activityType -1 the list is sent as received.
            if(activityType==0||activityType==1||activityType==2){//普通商品、限时抢购、特价商品
            	goodsInfobuilder.setOrderCnt(Integer.parseInt(etNum.getText().toString()));
            	goodsList.clear();
            	goodsList.addList(0, goodsInfobuilder);
            }
            if(activityType!=-1&&activityType==3){//1元拍
            	//一件商品
            	goodsInfobuilder.setOrderCnt(1);
            	goodsList.clear();
            	goodsList.addList(0, goodsInfobuilder);
            }
           
			dataLoad(new int[] { 2 });
		}

	}

	/**
	 * 展示dialog
	 * */
	Dialog dialog;

	/***
	 * 选择支付方式或选择配送方式
	 */
	private void showdialog(int type) {
		dialog = new Dialog(this, R.style.RDialog);
		dialog.setContentView(R.layout.paymentdialog);
		ListView listview = (ListView) dialog.getWindow().getDecorView()
				.findViewById(R.paymentdialog.listView);
		if (type == 0) {
			listview.setAdapter(new AdaPaymentAdapter(this, paymentinfo));
		} else if (type == 1) {
			listview.setAdapter(new AdaDeliveryAdapter(this, deliveryinfo));
		}
		dialog.show();

	}

	/**
	 * Closes the most recent dialog from showdialog; it needs showdialog to have run first, since
	 * the field starts null.
	 */
	public void dissimdialog() {

		dialog.dismiss();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first closes an open side menu; only when closed does it finish. Other keys
			// return false.
			if (contentview.getScrollX() == 0) {
				finish();
			} else {
				moveCloseMenu();
			}
			handled = true;
		}
		return handled;
	}

	@Override
	public void destroy() {
		// Tells ActShopcart handlers (code 100, "flash") when this screen is destroyed.
		Frame.HANDLES.sentAll("ActShopcart", 100, "flash");
		System.gc();
	}

	/**
	 * 侧滑
	 * */
	public void moveOpenmenu() {
		AnimationSet animationset = new AnimationSet(false);
		// Content is scrolled by the menu width while both views slide in from that offset, so the
		// move appears animated over 500 ms.
		TranslateAnimation translateanimation = new TranslateAnimation(
				rlRightMenu.getWidth(), 0, 0, 0);
		translateanimation.setDuration(500);
		animationset.addAnimation(translateanimation);
		mainview.startAnimation(animationset);
		rlRightMenu.startAnimation(animationset);
		contentview.scrollTo(rlRightMenu.getWidth(), 0);
		mainview.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Any touch-down on the main view closes the menu. Returning false lets the touch
				// continue to its normal handling.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					moveCloseMenu();
				}
				return false;
			}
		});
	}

	public void moveCloseMenu() {
		AnimationSet animationset = new AnimationSet(false);
		TranslateAnimation translateanimation = new TranslateAnimation(
				-rlRightMenu.getWidth(), 0, 0, 0);
		translateanimation.setDuration(500);
		animationset.addAnimation(translateanimation);
		mainview.startAnimation(animationset);
		rlRightMenu.startAnimation(animationset);
		contentview.scrollTo(0, 0);
		// Removes the close-on-touch listener so touches behave normally once the menu is shut.
		mainview.setOnTouchListener(null);
	}
}
