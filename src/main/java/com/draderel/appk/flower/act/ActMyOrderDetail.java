/*
 * Shows one order's details and runs the actions allowed by its status: cancel, pay, confirm
 * receipt, evaluate, refund and rebuy. The order id comes from the launching Intent, and create()
 * requests the order with dataLoad code 1. The reply arrives in disposeMessage, which stores
 * orderInfo and calls setData to fill the views and choose which buttons show. Every later action
 * goes through dataLoad with a different code and ends in its own branch of disposeMessage. Alipay
 * payment signs the order string, calls the SDK on a worker thread and posts the result to
 * mHandler. A right-hand menu slides in by scrolling contentview.
 */
package com.draderel.appk.flower.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.android.app.sdk.AliPay;
import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.utils.AbAppUtil;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.adapter.ActOrderDetailAdapter;
import com.draderel.appk.flower.data.BaseHelper;
import com.draderel.appk.flower.data.Keys;
import com.draderel.appk.flower.data.Rsa;
import com.draderel.appk.flower.pop.GoEvaluateDialog;
import com.draderel.appk.flower.pop.PayDialog;
import com.draderel.appk.flower.pop.SureGetDialog;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.draderel.appk.flower.widget.NestListView;
import com.draderel.appk.flower.widget.RightMenu;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;
import com.alvinor.wifi.probuffer.ebusiness.MEOrder;

import java.net.URLEncoder;

/**
 * Most actions read orderInfo or goodslistBuilder, and both stay null until the first MEOrderInfo
 * reply has been handled by setData.
 */
public class ActMyOrderDetail extends MActivity implements View.OnClickListener{
		private HeaderCommonLayout header;
		private RelativeLayout contentview, mainlay;
		private RightMenu rlRightMenu;
		private NestListView lvGoods;
		private TextView tvAddress,tvOrderTime,tvlogisticcompany,tvUserName, tvPhone, tvOrderNum, tvCode, tvFreightPrice, tvAllPrice, tvStatus,tvLogistics,tvLoseEft;
		private Button btnCancel, btnEvaluate, btnPay, btnSureGet,btnReShop,btnRefund,btnRefundDetail,btnSure, btnCloseDg;
		private RadioGroup rgReason;
		private Dialog dialog;
		/**
		 * reason holds the cancel reason text sent with MEOrderCancel; it is reset to the first
		 * option whenever the cancel dialog is opened.
		 */
		private String orderid,reason;
		private RelativeLayout rlAction;
		private MEOrder.MsgOrderInfo orderInfo;
		private SureGetDialog getDialog;
		private GoEvaluateDialog evaluateDialog;
		/**
		 * Copy of the order's goods, built in setData and sent by the rebuy request (dataLoad code
		 * 6).
		 */
		private MEGoodsList.MsgGoodsList.Builder goodslistBuilder;
		static String TAG = "Appkflower";
		private static final int RQF_PAY = 1;
		/**
		 * Payment type from the loaded order: "1" leads to Alipay, "2" to the web payment page,
		 * and an empty value leads to no payment action.
		 */
		private String payment="";

		 /**
		  * Maps the selected radio button in the cancel dialog to a localized reason string; an id
		  * not listed leaves reason unchanged.
		  */
		 RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
		        @Override
		        public void onCheckedChanged(RadioGroup group, int checkedId) {
		            switch(checkedId){
		            case R.id.rbtnNotBuy:
		            	reason = getResources().getString(R.string.not_want_buy);
		                break;
		            case R.id.rbtnRebuy:
		            	reason = getResources().getString(R.string.want_repay);
		                break;
		            case R.id.rbtnNoGoods:
		            	reason = getResources().getString(R.string.not_goods);
		                break;
		            case R.id.rbtnSeebuy:
		            	reason = getResources().getString(R.string.see_and_pay);
		                break;
		            case R.id.rbtnOther:
		            	reason = getResources().getString(R.string.other_reason);
		                break;
		            }
		        }
		    };
		    
		/**
		 * The initial request must come after initView, because the reply handler writes into
		 * views that initView looks up.
		 */
		protected void create(Bundle arg0) {
			setId("ActMyOrderDetail");
			setContentView(R.layout.act_myorder_detail);
			initView();
			orderid = getIntent().getStringExtra("orderid");
			dataLoad(new int[]{1});
		}
		
		/**
		 * scrollTo with the menu width shifts the content left to reveal the menu; the translate
		 * animation starts both views one menu width to the right and slides them back, so the
		 * shift looks animated. A touch-down anywhere on mainlay closes the menu; returning false
		 * lets the touch still reach the views beneath.
		 */
		public void moveOpenmenu() {
			AnimationSet as = new AnimationSet(false);
			TranslateAnimation ta = new TranslateAnimation(
					rlRightMenu.getWidth(), 0, 0, 0);
			ta.setDuration(500);
			as.addAnimation(ta);
			mainlay.startAnimation(as);
			rlRightMenu.startAnimation(as);
			contentview.scrollTo(rlRightMenu.getWidth(), 0);
			mainlay.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						moveCloseMenu();
					}
					return false;
				}
			});
		}

		/**
		 * Reverses moveOpenmenu: the scroll returns to 0, the views slide in from one menu width
		 * to the left, and the close-on-touch listener is removed.
		 */
		public void moveCloseMenu() {
			AnimationSet as = new AnimationSet(false);
			TranslateAnimation ta = new TranslateAnimation(
					-rlRightMenu.getWidth(), 0, 0, 0);
			ta.setDuration(500);
			as.addAnimation(ta);
			mainlay.startAnimation(as);
			rlRightMenu.startAnimation(as);
			contentview.scrollTo(0, 0);
			mainlay.setOnTouchListener(null);
		}
		
		private void initView(){
			header=((HeaderCommonLayout)findViewById(R.id.header));
			// The header's right button toggles the menu; a scroll X of 0 means the menu is
			// closed.
			header.showAllWithRightFunctionDrable("", true, "订单详情", R.drawable.btn_navb_back_menu, new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (contentview.getScrollX() == 0) {
						moveOpenmenu();
					} else {
						moveCloseMenu();
					}
				}
			}, this);
			contentview = (RelativeLayout) findViewById(R.orderdetail.contentview);
			mainlay = (RelativeLayout) findViewById(R.orderdetail.mainlay);
			rlRightMenu = (RightMenu) findViewById(R.orderdetail.menu);

			lvGoods=(NestListView) findViewById(R.id.lvGoods);
			tvAddress=(TextView)findViewById(R.id.tvAddress);
			tvCode=(TextView)findViewById(R.id.tvCode);
			tvUserName=(TextView)findViewById(R.id.tvUserName);
			tvPhone=(TextView)findViewById(R.id.tvPhone);
			tvOrderNum=(TextView)findViewById(R.id.tvOrderNum);
			tvOrderTime=(TextView)findViewById(R.id.tvOrderTime);

			tvFreightPrice=(TextView)findViewById(R.id.tvFreightPrice);
			tvAllPrice=(TextView)findViewById(R.id.tvAllPrice);
			tvLoseEft=(TextView)findViewById(R.id.tvLoseEft);
			tvStatus=(TextView)findViewById(R.id.tvStatus);
			tvLogistics=(TextView)findViewById(R.id.tvlogistics);
			tvlogisticcompany=(TextView)findViewById(R.id.tvlogisticcompany);
			

			btnCancel=(Button)findViewById(R.id.btnCancel);
			btnEvaluate=(Button)findViewById(R.id.btnEvaluate);
			btnPay=(Button)findViewById(R.id.btnPay);
			btnSureGet=(Button)findViewById(R.id.btnSureGet);
			btnReShop=(Button)findViewById(R.id.btnReShop);
			btnRefund=(Button)findViewById(R.id.btnRefund);
			btnRefundDetail=(Button)findViewById(R.id.btnRefundDetail);
			rlAction=(RelativeLayout)findViewById(R.id.rlAction);
			
			// The cancel dialog is built once here and reused; its buttons share this activity's
			// onClick.
			dialog=new Dialog(this,R.style.RDialog);
	        dialog.setContentView(R.layout.cancel_order_dialog);
	        rgReason=(RadioGroup)dialog.findViewById(R.id.rgReason);
	        btnCloseDg=(Button)dialog.findViewById(R.id.btnCloseDg);
	        btnSure=(Button)dialog.findViewById(R.id.btnSure);
	        
			getDialog=new SureGetDialog(this,R.style.RDialog);
			
			evaluateDialog=new GoEvaluateDialog(this, R.style.RDialog);
			
			btnCloseDg.setOnClickListener(this);
			btnSure.setOnClickListener(this);
			btnCancel.setOnClickListener(this);
			btnEvaluate.setOnClickListener(this);
			btnPay.setOnClickListener(this);
			btnSureGet.setOnClickListener(this);
			btnReShop.setOnClickListener(this);
			btnRefund.setOnClickListener(this);
			btnRefundDetail.setOnClickListener(this);
			rgReason.setOnCheckedChangeListener(checkedChangeListener);
		}

		/**
		 * Confirm-receipt request; the reply opens the evaluate dialog.
		 */
		public void sureGet(){
			dataLoad(new int[]{4});
		}

		public void jumpToMyEvaluate(){
			Intent intent=new Intent(this, MyEvaluate.class);
			intent.putExtra("MyEvaluate", orderInfo);
			startActivity(intent);
		}
		
		/**
		 * Runs each time an MEOrderInfo reply arrives. The first switch sets the status label and
		 * its color, the middle part fills the address, price and goods views, and the second
		 * switch picks the action buttons. Status codes outside 1 to 8 leave the label and buttons
		 * as they are.
		 */
		private void setData(){
			switch (orderInfo.getStatus()) {
			case 1:
				tvStatus.setText("待付款");
				tvStatus.setTextColor(Color.rgb(255, 132, 0));
				break;
			case 2:
				tvStatus.setText("待发货");
				tvStatus.setTextColor(Color.rgb(255, 132, 0));
				break;
			case 3:
				tvStatus.setText("已发货");
				tvStatus.setTextColor(Color.rgb(92, 92, 92));
				break;
			case 4:
				tvStatus.setText("交易成功");
				tvStatus.setTextColor(Color.rgb(20, 141, 0));
				break;
			case 5:
				tvStatus.setText("交易关闭");
				tvStatus.setTextColor(Color.rgb(50, 50, 50));
				break;
			case 6:
				tvStatus.setText("已失效");
				tvStatus.setTextColor(Color.rgb(137, 0, 0));
				break; 
			case 7:
				tvStatus.setText("申请退款中");
				tvStatus.setTextColor(Color.rgb(207, 20, 69));
				break;
			case 8:
				tvStatus.setText("商家同意退款");
				tvStatus.setTextColor(Color.rgb(207, 20, 69));
				break;
			default:
				break;
			}
			payment=orderInfo.getPaymentType();
			// The goods list uses the order's own goods entries; the selector is replaced by a
			// transparent drawable so rows show no highlight.
			ActOrderDetailAdapter adapter=new ActOrderDetailAdapter(this, orderInfo.getGoodsListList());
			lvGoods.setAdapter(adapter);
			lvGoods.setSelector(new ColorDrawable(0));
			tvAddress.setText(orderInfo.getDeliveryAddress());
			tvCode.setText(orderInfo.getDeliveryAddressCode());
			tvUserName.setText(orderInfo.getDeliveryAccountName());
			tvPhone.setText(orderInfo.getDeliveryMobile());
			tvOrderNum.setText(orderInfo.getId());
			tvOrderTime.setText(orderInfo.getCreateTime());
			tvFreightPrice.setText("总价（含运费￥" + orderInfo.getMoneyFreight() + "）:");
			tvAllPrice.setText("￥" + orderInfo.getMoney());
			// Rebuilds goodslistBuilder from scratch on every reload, so a rebuy always sends the
			// goods of the latest loaded order.
			int listsize=orderInfo.getGoodsListList().size();
			goodslistBuilder= MEGoodsList.MsgGoodsList.newBuilder();
			for(int i=0;i<listsize;i++){
				MEGoodsList.MsgGoodsInfo.Builder msgbuilder=setdata(orderInfo.getGoodsListList().get(i));
				goodslistBuilder.addList(msgbuilder);
			}
			// Each case sets only some buttons; any button a case does not touch keeps its layout
			// or earlier visibility.
			switch (orderInfo.getStatus()) {
			case 1:
				btnCancel.setVisibility(View.VISIBLE);
				btnEvaluate.setVisibility(View.GONE);
				btnPay.setVisibility(View.VISIBLE);
				btnSureGet.setVisibility(View.GONE);
				break;
			case 2:
				// For an order waiting to ship, payment type "0" offers cancel; any other payment
				// type offers refund instead.
				if(orderInfo.getPaymentType().equals("0")){
					btnCancel.setVisibility(View.VISIBLE);
					btnRefund.setVisibility(View.GONE);
				}else{
					btnCancel.setVisibility(View.GONE);
					btnRefund.setVisibility(View.VISIBLE);
				}
				btnEvaluate.setVisibility(View.GONE);
				btnPay.setVisibility(View.GONE);
				btnSureGet.setVisibility(View.GONE);
				break;
			case 3:
				btnRefund.setVisibility(View.VISIBLE);
				btnCancel.setVisibility(View.GONE);
				btnEvaluate.setVisibility(View.GONE);
				btnPay.setVisibility(View.GONE);
				btnSureGet.setVisibility(View.VISIBLE);
				tvLogistics.setVisibility(View.VISIBLE);
				tvlogisticcompany.setVisibility(View.VISIBLE);
				// The prefix before the delivery number is 5 characters long, so the grey span
				// covers 0 to 5 and the blue span starts at 5. For a number "SF123" the blue span
				// covers 5 to 10.
				SpannableString logistics = new SpannableString("物流单号:"+orderInfo.getDeliveryNo());
				logistics.setSpan(new ForegroundColorSpan(Color.rgb(170, 170, 170)), 0, 5,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				logistics.setSpan(new ForegroundColorSpan(Color.rgb(0, 104, 220)), 5, orderInfo.getDeliveryNo().length()+5,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				tvLogistics.setText(logistics);
				tvlogisticcompany.setText("物流公司:"+orderInfo.getDeliveryName());
				break;
			case 4:
				btnCancel.setVisibility(View.INVISIBLE);
				btnEvaluate.setVisibility(View.VISIBLE);
				btnPay.setVisibility(View.GONE);
				btnSureGet.setVisibility(View.GONE);
				break;
			case 5:
				// Status 5 hides the whole action bar rather than single buttons.
				rlAction.setVisibility(View.GONE);
				break;
			case 6:
				// The reason line appears only when the server sent a non-empty invalid reason.
				if(!TextUtils.isEmpty(orderInfo.getInvalidReason())){
					tvLoseEft.setVisibility(View.VISIBLE);
					tvLoseEft.setText("原因: "+orderInfo.getInvalidReason());
				}
				btnReShop.setVisibility(View.VISIBLE);
				break; 
			case 7:
				btnRefundDetail.setVisibility(View.VISIBLE);
				btnRefund.setVisibility(View.GONE);
				btnCancel.setVisibility(View.GONE);
				btnEvaluate.setVisibility(View.GONE);
				btnPay.setVisibility(View.GONE);
				btnSureGet.setVisibility(View.GONE);
				btnReShop.setVisibility(View.GONE);
				break;
			case 8:
				btnRefundDetail.setVisibility(View.VISIBLE);
				btnRefund.setVisibility(View.GONE);
				btnCancel.setVisibility(View.GONE);
				btnEvaluate.setVisibility(View.GONE);
				btnPay.setVisibility(View.GONE);
				btnSureGet.setVisibility(View.GONE);
				btnReShop.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
		
		/**
		 * Turns an action code into one server request: null cancels the order, 1 loads the order,
		 * 3 reports a paid trade, 4 confirms receipt, 5 checks the goods before payment, and 6
		 * adds the order's goods to the cart. Any other code sends nothing. Every branch except 1
		 * reads orderInfo or goodslistBuilder, so those calls need the order to be loaded first.
		 */
		@Override
		public void dataLoad(int[] args) {
			// null means the order is being cancelled
			if(args==null){
				// The reason sent is whatever the radio listener or the cancel button last stored.
				loadData(new Updateone[]{
						new Updateone("MEOrderCancel", new String[][]{{"orderId", orderInfo.getId()},{"CancelReason",reason}}),
				});
				return;
			}
			if(args[0]==1){
				loadData(new Updateone[]{
						new Updateone("MEOrderInfo", new String[][]{{"orderId", orderid}}),
				});
				return;
			}
			if(args[0]==3){
				loadData(new Updateone[]{
						new Updateone("MEPayOrderUpdate", new String[][]{{"orderId",orderInfo.getId()},{"tradeStatus","9"}}),
				});
				return;
			}
			if(args[0]==4){
				loadData(new Updateone[]{
						new Updateone("MEOrderConfirmHarvest", new String[][]{{"orderId", orderInfo.getId()}}),
				});
				return;
			}
			if(args[0]==5){
				loadData(new Updateone[]{
						new Updateone("MECheckOrderGoods", new String[][]{{"orderId", orderInfo.getId()}}),
				});
				return;
			}
			if(args[0]==6){
				loadData(new Updateone[]{
						new Updateone("MEGoodsShoppingCartAdd", new String[][]{},goodslistBuilder),
				});
				return;
			}
		}

		/**
		 * Handles replies by method name; several independent if blocks run, so a reply is matched
		 * against every branch. Some branches act only when the error code is 0, and others also
		 * handle failure.
		 */
		@Override
		public void disposeMessage(Son son) throws Exception {
			if(son.getMetod().equals("MEOrderInfo")&&son.getError()==0){
				// Storing orderInfo before setData matters, since setData and every later action
				// read the field.
				orderInfo=((MEOrder.MsgOrderInfo.Builder)son.getBuild()).build();
				setData();
			}
			if(son.getMetod().equals("MEOrderCancel")){
				if(son.getError()==0){
					Toast.makeText(this, "取消订单成功", Toast.LENGTH_SHORT).show();
					// Tells the order list screen to refresh with action 100, then closes this
					// screen.
					Frame.HANDLES.sentAll("ActMyOrder", 100, null);
					finish();
				}else{
					Toast.makeText(this, "取消订单失败", Toast.LENGTH_SHORT).show();
				}
			}
			if(son.getMetod().equals("MEOrderConfirmHarvest")&&son.getError()==0){
				Frame.HANDLES.sentAll("ActMyOrder", 100, null);
				evaluateDialog.show();
			}
			// Checks the goods before payment; on success the stored payment type picks the route.
			if(son.getMetod().equals("MECheckOrderGoods")){
				if(son.getError()==0){
				if(!payment.equals("")){
				if(payment.equals("1")){
					// Alipay runs in-app only when the Alipay app is installed; otherwise a
					// PayDialog is shown.
					if(F.checkAPP(this, "com.eg.android.AlipayGphone")){
						pay();
					}else{
						PayDialog dialog=new PayDialog(this, R.style.RDialog);
						dialog.show();
					}
				}else if(payment.equals("2")){
					PayToWeb();
				}
				}
				}else{
					Toast.makeText(this, "商品下架或库存不足", Toast.LENGTH_SHORT).show();
				}
			}
			if(son.getMetod().equals("MEGoodsShoppingCartAdd")){
				// The cart screen is told to refresh even when adding failed; only success moves
				// on with jump.
				Frame.HANDLES.sentAll("ActShopcart", 0, null);
				if(son.getError()==0){
					jump();
				}
			}
			// After the paid status is saved, this order is reloaded and the order list is asked
			// to reload with argument 0.
			if(son.getMetod().equals("MEPayOrderUpdate")&&son.getError()==0){
				dataLoad(new int[]{1});
				Frame.HANDLES.reloadOne("ActMyOrder", new int[]{0});
			}
		}
		
		/**
		 * Action 0 from another screen reloads this order.
		 */
		@Override
		public void disposeMsg(int whichAction, Object data) {
			if(whichAction==0){
				dataLoad(new int[]{1});
			}
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnCancel:
				dialog.show();
				// Opening the dialog resets the reason to the first option, so a confirm with no
				// new choice sends that reason.
				reason=getResources().getString(R.string.not_want_buy);
				break;
			case R.id.btnSure:
				dataLoad();
				dialog.dismiss();
				break;
			case R.id.btnPay:
				// The goods check reads orderInfo, so the button does nothing until the order has
				// loaded.
				if (orderInfo != null) {
					dataLoad(new int[]{5});
				}
			case R.id.btnCloseDg:
				dialog.dismiss();
				break;
			case R.id.btnEvaluate:
				Intent intent=new Intent(this, MyEvaluate.class);
				intent.putExtra("MyEvaluate", orderInfo);
				startActivity(intent);
				break;
			case R.id.btnRefund:
				Intent intentgoto=new Intent(this, ActRefundInfo.class);
				intentgoto.putExtra("ActRefundInfo", orderInfo);
				startActivity(intentgoto);
				break;
			case R.id.btnSureGet:
				getDialog.show();
				break;
			// Passes only the refund id; the detail screen loads the rest itself.
			case R.id.btnRefundDetail:
				Intent refundDetailIntent=new Intent(this, ActRefundDetail.class);
				refundDetailIntent.putExtra("refundsId", orderInfo.getRefundsId());
				startActivity(refundDetailIntent);
				break;
			case R.id.btnReShop:
				dataLoad(new int[]{6});
				break;
			}
		}
		
		/**
		 * Rebuy entry point for callers outside this class; the same request as the rebuy button.
		 */
		public void reBuy(){
			dataLoad(new int[]{6});
		}

		/**
		 * Copies the listed fields of one goods entry into a new builder; any field not listed
		 * here is left at the builder's default.
		 */
		private MEGoodsList.MsgGoodsInfo.Builder setdata(MEGoodsList.MsgGoodsInfo info){
			MEGoodsList.MsgGoodsInfo.Builder msgbuilder= MEGoodsList.MsgGoodsInfo.newBuilder();
			msgbuilder.setActivityId(info.getActivityId());
			msgbuilder.setDiscussCnt(info.getDiscussCnt());
			msgbuilder.setDiscussInfo(info.getDiscussInfo());
			msgbuilder.setId(info.getId());
			msgbuilder.setImgDesc(info.getImgDesc());
			msgbuilder.setImgMain(info.getImgMain());
			msgbuilder.setInfo(info.getInfo());
			msgbuilder.setIsEnable(info.getIsEnable());
			msgbuilder.setIsHot(info.getIsHot());
			msgbuilder.setIsNew(info.getIsNew());
			msgbuilder.setMoney(info.getMoney());
			msgbuilder.setMoneyActivity(info.getMoneyActivity());
			msgbuilder.setName(info.getName());
			msgbuilder.setSellCnt(info.getSellCnt());
			msgbuilder.setStatus(info.getStatus());
			msgbuilder.setStockCnt(info.getStockCnt());
			msgbuilder.setOrderCnt(info.getOrderCnt());
			msgbuilder.setProDetailId(info.getProDetailId());
			msgbuilder.setProDetailValue(info.getProDetailValue());
			return msgbuilder;
		}
		
		/**
		 * If the module value for "M030" is greater than 2, opens the cart screen and finishes
		 * this one. Otherwise it sends action 10 to "AgFrame" and closes it.
		 */
		public void jump() {
			if (F.getmodelid("M030")>2) {
				startActivity(new Intent(this, ActShopcart.class));
				finish();
			} else {
				Frame.HANDLES.sentAll("AgFrame", 10, null);
				Frame.HANDLES.closeWidthOut("AgFrame");
			}
		}
		
		/**
		 * Web payment uses the orderid from the Intent, not orderInfo, so it works from the id
		 * alone.
		 */
		private void PayToWeb(){
			String payurl = Frame.INITCONFIG.getUri()
					+ "/bestpay.do" + "?appid=" + F.APKID
					+ "&orderId=" + orderid;
			Intent intentpay = new Intent(this, ActPayWeb.class);
			intentpay.putExtra("payurl", payurl);// 支付url地址
			intentpay.putExtra("orderid", orderid);
			startActivity(intentpay);
		}
		
		/**
		 * Builds the Alipay order string as key="value" pairs joined by "&". The subject uses the
		 * app's name; if the package lookup fails the name stays null and string concatenation
		 * puts the text "null" in the subject.
		 */
		String getNewOrderInfo() {
			String sb = null;
			try {
				sb = AbAppUtil.getApp(this, getPackageName()).getName();
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			// The amount is sent without the currency sign, for example "￥12.50" becomes "12.50".
			String money=orderInfo.getMoney().replace("￥", "");
			String order=orderInfo.getId();
			StringBuilder sbuilder = new StringBuilder();
			sbuilder.append("partner=\"");
			sbuilder.append(Keys.DEFAULT_PARTNER);
			sbuilder.append("\"&out_trade_no=\"");
			sbuilder.append(order);
			sbuilder.append("\"&subject=\"");
			sbuilder.append("来自" +  sb + "的商品");
			sbuilder.append("\"&body=\"");
			sbuilder.append("看不见的body");
			sbuilder.append("\"&total_fee=\"");
			sbuilder.append( ""+money);
			sbuilder.append("\"&notify_url=\"");
			// 网址需要做URL编码
			sbuilder.append(URLEncoder.encode(F.notifyUrl));
			sbuilder.append("\"&service=\"mobile.securitypay.pay");
			sbuilder.append("\"&_input_charset=\"UTF-8");
			sbuilder.append("\"&return_url=\"");
			sbuilder.append(URLEncoder.encode("http://m.alipay.com"));
			sbuilder.append("\"&payment_type=\"1");
			sbuilder.append("\"&seller_id=\"");
			sbuilder.append(Keys.DEFAULT_SELLER);
			sbuilder.append("\"&it_b_pay=\"1m");
			sbuilder.append("\"");
			return new String(sbuilder);
		}

		/**
		 * Signs the order string with RSA, URL-encodes the signature, then appends it and the sign
		 * type. The SDK call returns only when it has a result, so it runs on a new thread and
		 * posts the result to mHandler as RQF_PAY. Exceptions thrown while the string is built or
		 * signed show a toast.
		 */
		private void pay() {
			try {
				Log.i("ExternalPartner", "onItemClick");
				String info = getNewOrderInfo();
				String sign = Rsa.sign(info, Keys.PRIVATE);
				sign = URLEncoder.encode(sign, "utf8");
				// The signature parameter and sign_type are appended after signing, so they are
				// not part of the signed text.
				info += "&sign=\"" + sign + "\"&" + getSignType();
				Log.i("ExternalPartner", "start pay");
				Log.i(TAG, "info = " + info);

				// start the pay.
				final String orderInfo = info;
				Thread thread=new Thread() {
					public void run() {
						AliPay alipay = new AliPay(ActMyOrderDetail.this, mHandler);
						String result = alipay.pay(orderInfo);
						Log.i(TAG, "result = " + result);
						Message msg = new Message();
						msg.what = RQF_PAY;
						msg.obj = result;
						mHandler.sendMessage(msg);
					}
				};
				thread.start();
			} catch (Exception ex) {
				ex.printStackTrace();
				Toast.makeText(this, R.string.remote_call_failed,
						Toast.LENGTH_SHORT).show();
			}
			}

		private ProgressDialog mProgress = null;

		/**
		 * Dismisses and clears the progress dialog if one is set; exceptions from dismiss are only
		 * logged.
		 */
		void closeProgress() {
			try {
				if (mProgress != null) {
					mProgress.dismiss();
					mProgress = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Created as a field, so it is bound to the main thread; the worker thread's result is
		 * handled here, where views and toasts can be used.
		 */
		@SuppressLint("HandlerLeak")
		private Handler mHandler = new Handler() {
			public void handleMessage(Message msg) {
				try {
					String strRet = (String) msg.obj;
					Log.e(TAG, strRet);
					switch (msg.what) {
					case RQF_PAY:
						closeProgress();
						BaseHelper.log(TAG, strRet);

						try {
							// Extracts the text between "resultStatus={" (14 characters) and
							// "};memo=". For "resultStatus={9000};memo={}" the start is 0 + 14 =
							// 14, the end is 18, and the result is "9000".
							int imemoStart = strRet.indexOf("resultStatus=");
							imemoStart += "resultStatus={".length();
							int imemoEnd = strRet.indexOf("};memo=");
							String resultStatus = strRet.substring(imemoStart,
									imemoEnd);
							// Only 9000 counts as success and leads to the paid-status update
							// (code 3); any other status shows a failure toast.
							if (resultStatus.equals("9000")){
								Toast.makeText(ActMyOrderDetail.this, "支付成功",
										Toast.LENGTH_SHORT).show();
								dataLoad(new int[]{3});
							}else{
								Toast.makeText(ActMyOrderDetail.this, "支付失败",
										Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							// A result without the expected markers fails here, and the raw result
							// text is shown in a dialog instead.
							e.printStackTrace();
							BaseHelper.showDialog(ActMyOrderDetail.this, "提示", strRet,
									R.drawable.infoicon);
						}
						break;
					}

					super.handleMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		/**
		 * Passes a dialog cancel on as a back key press to the given activity; here that closes
		 * the menu or finishes the screen.
		 */
		public static class AlixOnCancelListener implements
				DialogInterface.OnCancelListener {
			Activity mcontext;

			public AlixOnCancelListener(Activity context) {
				mcontext = context;
			}

			public void onCancel(DialogInterface dialog) {
				mcontext.onKeyDown(KeyEvent.KEYCODE_BACK, null);
			}
		}

		private String getSignType() {
			return "sign_type=\"RSA\"";
		}
		

		
		/**
		 * Back closes the menu if it is open, otherwise finishes the screen, and in both cases
		 * returns true so the key counts as handled. Other keys return false and are not passed on
		 * to the superclass.
		 */
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			boolean back = false;
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				back = true;
				if (contentview.getScrollX() == 0) {
					this.finish();
				} else {
					moveCloseMenu();
				}
			}
			return back;
		}
}
