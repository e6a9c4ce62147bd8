/*
 * Shows a submitted order's id, total, recipient, address and phone, taken from Intent extras, and
 * drives payment for it. For payment type "1" or "2" the green button first asks the server to
 * check the order's goods with dataLoad(2). disposeMessage then starts the AliPay SDK flow for
 * "1", or PayDialog when that app package is not found, or opens ActPayWeb for "2". pay() builds
 * and signs the order string and runs the SDK call on a background thread. mHandler gets the
 * result on the main thread and, on status "9000", reports success to the server with dataLoad(1);
 * other payment types just return to the home frame.
 */
package com.draderel.appk.flower.act;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.android.app.sdk.AliPay;
import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.utils.AbAppUtil;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.data.BaseHelper;
import com.draderel.appk.flower.data.Keys;
import com.draderel.appk.flower.data.Rsa;
import com.draderel.appk.flower.pop.PayDialog;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

import java.net.URLEncoder;

public class ActOrderSubmit extends MActivity implements View.OnClickListener {

	private static final int RQF_PAY = 1;
	static String TAG = "Appkflower";
	TextView tv_orderid, tv_totalpay, tv_name, tv_address, tv_phone;
	/**
	 * Raw Intent extras; any of them may be null, so each use below is guarded or reached only
	 * after a non-null check.
	 */
	String morderid, mtotalPay, mname, maddress, mphone, mpayment;
	Button btn_green, btn_orange;
	private HeaderCommonLayout headlay;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_ordersubmit);
		morderid = getIntent().getStringExtra("orderId");
		mtotalPay = getIntent().getStringExtra("totalPay");
		mname = getIntent().getStringExtra("name");
		maddress = getIntent().getStringExtra("address");
		mphone = getIntent().getStringExtra("phone");
		mpayment = getIntent().getStringExtra("payment");

		headlay = (HeaderCommonLayout) findViewById(R.ordersubmit.head);
		headlay.setBackAndTitle(
				getResources().getString(R.string.settlement_title), this);
		tv_orderid = (TextView) findViewById(R.ordersubmit.orderid);
		tv_totalpay = (TextView) findViewById(R.ordersubmit.totalpay);
		tv_name = (TextView) findViewById(R.ordersubmit.name);
		tv_address = (TextView) findViewById(R.ordersubmit.address);
		tv_phone = (TextView) findViewById(R.ordersubmit.phone);
		btn_green = (Button) findViewById(R.ordersubmit.btn_green);
		btn_orange = (Button) findViewById(R.ordersubmit.btn_orange);

		btn_green.setOnClickListener(this);
		btn_orange.setOnClickListener(this);

		// Each view is set only when its extra exists, so a missing extra leaves the layout's
		// default text.
		if (morderid != null)
			tv_orderid.setText(morderid);
		if (mtotalPay != null)
			tv_totalpay.setText("￥" + mtotalPay);
		if (mname != null)
			tv_name.setText(mname);
		if (maddress != null)
			tv_address.setText(maddress);
		if (mphone != null)
			tv_phone.setText(mphone);

		if (mpayment != null) {
			// Only the two online payment types restyle the green button into a pay-now button;
			// other types keep the layout's label and behaviour.
			if (mpayment.equals("1") || mpayment.equals("2")) {
				btn_green.setPadding(10, 10, 10, 10);
				btn_green.setTextSize(14);
				btn_green.setTextColor(Color.WHITE);
				btn_green.setText("立即支付");
			}
		}
	}

	@Override
	public void dataLoad(int[] id) {
		// Only id[0] is read, and each value maps to one server method; an unknown id sends
		// nothing.
		switch (id[0]) {
		case 0:
			loadData(new Updateone("MBPayAli", new String[0][]));
			break;
		case 1:
			// Sent from mHandler after a "9000" result to mark the order with trade status "9".
			loadData(new Updateone("MEPayOrderUpdate", new String[][] {
					{ "orderId", morderid }, { "tradeStatus", "9" } }));
			break;
		case 2:
			loadData(new Updateone("MECheckOrderGoods", new String[][] { {
					"orderId", morderid } }));
			break;
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// Only the goods-check reply is acted on; replies to the other requests are ignored here.
		if (son.getMetod().equals("MECheckOrderGoods")) {
			if (son.getError() == 0) {
				// mpayment is non-null here because the check is only requested when it was "1" or
				// "2".
				if (mpayment.equals("1")) {
					if (F.checkAPP(this, "com.eg.android.AlipayGphone")) {
						pay();
					} else {
						new PayDialog(this, R.style.RDialog).show();
					}
				} else if (mpayment.equals("2")) {
					PayToWeb();
				}
			} else {
				// A non-zero error code means the goods cannot be bought; 0 is Toast.LENGTH_SHORT.
				Toast.makeText(this, "商品下架或库存不足", 0).show();
			}

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.ordersubmit.btn_green: {
			if (mpayment != null) {
				if (mpayment.equals("1") || mpayment.equals("2")) {

					// 检查商品是否下架或库存不足
					dataLoad(new int[] { 2 });
				} else {
					// 如果不是在线支付则直接转到主页
					Frame.HANDLES.closeWidthOut("AgFrame");
					// After AgFrame's pages are closed, the home page is shown in AgFrame.
					Frame.HANDLES
							.sentAll("AgFrame", 1, R.frame.index);// 跳到主页的活动
					finish();
				}
			}
		}
			break;
		case R.ordersubmit.btn_orange: {
			// ActSettlement is closed first so going back from the order list does not return to
			// the settlement page.
			Frame.HANDLES.closeIds("ActSettlement");
			startActivity(new Intent(ActOrderSubmit.this, ActMyOrder.class));
			finish();
		}
			break;
		}
	}

	private void PayToWeb() {
		// The web pay page gets the app id and order id as query parameters; the order id is also
		// passed separately as an extra.
		String url = Frame.INITCONFIG.getUri() + "/bestpay.do?" + "appid="
				+ F.APKID + "&" + "orderId=" + morderid;

		Intent it = new Intent(this, ActPayWeb.class);
		it.putExtra("payurl", url);
		it.putExtra("orderid", morderid);
		startActivity(it);
	}

	/**
	 * create the order info. 创建订单信息
	 * 
	 */
	String getNewOrderInfo() {

		String appName = null;
		try {
			appName = AbAppUtil.getApp(this, getPackageName()).getName();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Each field is written as key="value" joined by &, and every append opens by closing the
		// previous quote, so the final append closes the last value.
		StringBuilder sb = new StringBuilder();
		sb.append("partner=\"");
		sb.append(Keys.DEFAULT_PARTNER);
		sb.append("\"&out_trade_no=\"");
		sb.append(morderid);
		sb.append("\"&subject=\"");
		sb.append("来自" + appName + "的商品"); // 订单标题
		sb.append("\"&body=\"");
		sb.append("看不见的body"); // 订单内容
		sb.append("\"&total_fee=\"");
		sb.append("" + mtotalPay); // 总价
		sb.append("\"&notify_url=\"");
		// 网址需要做URL编码
		sb.append(URLEncoder
				.encode(F.notifyUrl));
		sb.append("\"&service=\"mobile.securitypay.pay");
		sb.append("\"&_input_charset=\"UTF-8");
		sb.append("\"&return_url=\"");
		sb.append(URLEncoder.encode("http://m.alipay.com"));
		sb.append("\"&payment_type=\"1");
		sb.append("\"&seller_id=\"");
		sb.append(Keys.DEFAULT_SELLER);

		sb.append("\"&it_b_pay=\"1m");
		sb.append("\"");

		return new String(sb);
	}

	private String getSignType() {
		return "sign_type=\"RSA\"";
	}

	public static class AlixOnCancelListener implements
			DialogInterface.OnCancelListener {
		Activity mcontext;

		public AlixOnCancelListener(Activity context) {
			mcontext = context;
		}

		/**
		 * Cancelling the dialog is treated like pressing Back on the activity.
		 */
		public void onCancel(DialogInterface dialog) {
			mcontext.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		}
	}

	/**
	 * closeProgress dismisses this dialog and clears the field, so a second call does nothing.
	 */
	private ProgressDialog mProgress = null;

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
	 * the handler use to receive the pay result. 这里接收支付结果，支付宝手机端同步通知
	 * 
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			try {
				// The no-argument Handler is bound to the main thread's Looper because the
				// activity is built there, so the UI calls below run on the main thread.
				String strRet = (String) msg.obj;
				Log.e(TAG, strRet);
				switch (msg.what) {
				case RQF_PAY: {
					closeProgress();
					BaseHelper.log(TAG, strRet);
					try {
						// 从结果中取出 resultStatus 的值
						int indexI = strRet.indexOf("resultStatus=");
						// The status is cut from just after "resultStatus=" plus one more
						// character up to "};memo="; for "resultStatus={9000};memo=..." that gives
						// 0+14=14 to 18, which is "9000".
						String tradeStatus = strRet.substring(indexI + 14,
								strRet.indexOf("};memo="));

						if (tradeStatus.equals("9000")) {
							Toast.makeText(ActOrderSubmit.this, "支付成功", 0).show();
							// 成功就请求更改订单状态
							dataLoad(new int[] { 1 });

						} else {
							Toast.makeText(ActOrderSubmit.this, "支付失败", 0).show();
						}
					} catch (Exception e) {
						// If the result does not have the expected form, the raw result string is
						// shown in a dialog instead.
						e.printStackTrace();
						BaseHelper.showDialog(ActOrderSubmit.this, "提示", strRet,
								R.drawable.infoicon);
					}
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
	 * send the alipay. 发送支付宝请求
	 * 
	 */
	private void pay() {
		try {

			Log.i("ExternalPartner", "onItemClick");
			String info = getNewOrderInfo();
			// The order string is RSA-signed with the private key, then the signature is
			// URL-encoded and appended with sign_type, so sign_type itself is not part of the
			// signed text.
			String sign = Rsa.sign(info, Keys.PRIVATE);
			sign = URLEncoder.encode(sign, "utf8");
			info += "&sign=\"" + sign + "\"&" + getSignType();
			final String orderInfo = info;
			Log.i("ExternalPartner", "start pay");
			// start the pay.
			Log.i(TAG, "info = " + orderInfo);

			// alipay.pay blocks until the user finishes, so it runs off the main thread and hands
			// its result to mHandler as an RQF_PAY message.
			Thread mthread = new Thread() {
				@Override
				public void run() {
					// 构造AliPay 对象
					AliPay alipay = new AliPay(ActOrderSubmit.this, mHandler);
					String result = alipay.pay(orderInfo);
					// 开一个线程，
					Log.i(TAG, "result = " + result);
					Message msg = new Message();// Message实例要和Handler实例在同一个线程才能通信。当然，Handler和Messager共用一个Looper也行。
					msg.what = RQF_PAY;// 设置Message实例的what属性值，以区别Handler对象中分支里的对应属性值
					msg.obj = result;
					mHandler.sendMessage(msg);// 使用sendMessage(Messager m)发送消息
				}
			};
			mthread.start();
		} catch (Exception ex) {
			ex.printStackTrace();
			// Failures while building or signing the order only show a toast; no payment thread is
			// started.
			Toast.makeText(this, R.string.remote_call_failed,
					Toast.LENGTH_SHORT).show();
		}
	}

}
