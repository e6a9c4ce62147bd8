/*
 * Redeems a coupon from its typed number: getCoupon checks the input, calls F.setLogin with the
 * current user id and verify token, then dataLoad sends "MEGoodsCouponsAdd" with the trimmed
 * number and F.VERIFY. disposeMessage reads the reply's error code. "0" tells ActMyHomeInfo and
 * ActCoupons handlers with message 100, shows the dialog's success panel and clears the input; any
 * other code shows its failure panel. The dialog is built once in initView and reused, and one
 * onClick serves the submit button and both dialog buttons.
 */
package com.draderel.appk.flower.act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsCoupons;

/**
 * 添加优惠券
 */
public class ActAddCoupon extends MActivity implements View.OnClickListener {
	private EditText etCouponNum;
	private Button btnGet,btnAdd,btnShop;
	private HeaderCommonLayout head;
	/**
	 * Created once and shown again on each reply; its two panels are toggled rather than
	 * rebuilding the dialog.
	 */
	private Dialog dialog;
	private LinearLayout llSuccess,llFail;
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_add_coupon);
		
		initView();

	}

	private void initView() {
		//设置标题
		head = (HeaderCommonLayout) findViewById(R.addcou.head);
		head.setBackAndTitle(getResources().getString(R.string.add_coupon), ActAddCoupon.this);
		
		//获取优惠券
		etCouponNum = (EditText) findViewById(R.addcou.etCouponNum);
		btnGet = (Button) findViewById(R.addcou.btnGet);
		
		//提示对话框
		dialog = new Dialog(this, R.style.RDialog);
		dialog.setContentView(R.layout.act_addcoupon_dialog);
		
		// These views live in the dialog's content, so they are looked up on the dialog, not on
		// the activity.
		llSuccess = (LinearLayout) dialog.findViewById(R.id.llSuccess);
		llFail = (LinearLayout) dialog.findViewById(R.id.llFail);
		btnAdd = (Button) dialog.findViewById(R.id.btnAdd);
		btnShop = (Button) dialog.findViewById(R.id.btnShop);
		btnAdd.setOnClickListener(this);
		btnShop.setOnClickListener(this);
		btnGet.setOnClickListener(this);
	}

	@Override
	public void dataLoad(int... key) {
		// Re-reads the field instead of taking the value from getCoupon, so it sends whatever the
		// box holds when called.
		String couponNum = etCouponNum.getText().toString().trim();
		loadData(new Updateone("MEGoodsCouponsAdd",
				new String[][]{
			{"id", couponNum},{"verify", F.VERIFY}}));
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// A reply without a builder is ignored and shows no dialog.
		if (son.getBuild() != null) {

			MEGoodsCoupons.MsgGoodsCouponsAddResult.Builder info = (MEGoodsCoupons.MsgGoodsCouponsAddResult.Builder) son.getBuild();

			String errorCode = info.getErrorCode();

			// The constant comes first, so a null error code goes to the failure branch instead of
			// throwing.
			if ("0".equals(errorCode)) {// 成功
				//刷新优惠券列表
				Frame.HANDLES.sentAll("ActMyHomeInfo", 100, null);
				Frame.HANDLES.sentAll("ActCoupons", 100, null);
				
				// Exactly one of the two panels is visible after each reply.
				dialog.show();
				llSuccess.setVisibility(View.VISIBLE);
				llFail.setVisibility(View.GONE);
				
				// Cleared only on success, so a rejected number stays in the box for correction.
				etCouponNum.setText("");
			} else {// 失败
				dialog.show();
				llSuccess.setVisibility(View.GONE);
				llFail.setVisibility(View.VISIBLE);
 			}

		}
	}

	@Override
	public void onClick(View v) {
		// One listener for three buttons; the activity's own button and the dialog's buttons are
		// told apart by view id.
		switch (v.getId()) {
		case R.addcou.btnGet:
			getCoupon();
			break;

		case R.id.btnAdd:
			dialog.dismiss();
			break;
			
		case R.id.btnShop:
			// Opens AgFrame without dismissing the dialog or finishing this screen.
			startActivity(new Intent(ActAddCoupon.this, AgFrame.class));
			break;
		default:
			break;
		}
		
	}

	/**
	 * 获取优惠券
	 */
	private void getCoupon() {
		String couponNum = etCouponNum.getText().toString().trim();
		// Trimmed input, so "   " counts as empty and no request is sent.
		if (couponNum.equals("")) {
			Toast.makeText(ActAddCoupon.this, "请输入优惠券号码", Toast.LENGTH_SHORT).show();
		}else{
			// Passes F its current USER_ID and VERIFY before the request that sends F.VERIFY.
			F.setLogin(F.USER_ID, F.VERIFY); 
			dataLoad();
		}
		
	}
}
