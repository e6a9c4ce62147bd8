/*
 * Shows one refund request, named by the "refundsId" intent extra, and lets the user save the
 * return shipment's carrier and tracking number. initView loads the details with
 * "MEOrderRefundsInfo" when an id is present, and disposeMessage fills in the status, amount,
 * text, up to two images and the saved delivery fields. The header's save button reads both
 * inputs, checks them with checkinfo, then sends "MEOrderRefundsUpdate" when F.USER_ID is
 * non-empty or opens ActLogin otherwise. A successful update shows a toast and closes the screen.
 */
package com.draderel.appk.flower.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.widget.MImageView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEOrderRefunds;

import java.util.List;

public class ActRefundDetail extends MActivity implements View.OnClickListener {

	private HeaderCommonLayout header;
	private EditText etLogComp;
	private EditText etLogNum;
	private TextView tvAllPrice;
	private TextView tvStatus;
	private TextView tvInfo;
	private TextView tvAddress;
	private MImageView img1;
	private MImageView img2;
	private LinearLayout lay_wuliu;
	private String refundsId = "";
	private String strLogComp = "";
	private String strLogNum = "";

	@Override
	protected void create(Bundle savedInstanceState) {
		setId("ActRefundDetail");
		setContentView(R.layout.act_refund_detail);
		// May be null when the extra is missing; TextUtils.isEmpty treats null as empty, so no
		// details request is sent.
		this.refundsId = getIntent().getStringExtra("refundsId");
		initView();

	}

	private void initView() {
		header = (HeaderCommonLayout) findViewById(R.id.header);
		header.setBackAndTitle("退款/退货详情", this);
		header.setSaveText(null, "保存", new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				strLogComp = etLogComp.getText().toString();
				strLogNum = etLogNum.getText().toString();
				// The inputs are copied into fields first because dataLoad reads strLogComp and
				// strLogNum when it builds the update request.
				if (checkinfo()) {
					if (!F.USER_ID.equals("")) {
						F.setLogin(F.USER_ID, F.VERIFY);
						dataLoad(new int[] { 1 });
					} else {
						Intent intent = new Intent(ActRefundDetail.this, ActLogin.class);
						startActivity(intent);
					}
				}
			}
		});
		lay_wuliu = (LinearLayout) findViewById(R.refunddetail.lay_wuliu);
		tvAllPrice = (TextView) findViewById(R.id.tvAllPrice);
		tvStatus = (TextView) findViewById(R.id.tvStatus);
		tvInfo = (TextView) findViewById(R.id.tvInfo);
		tvAddress = (TextView) findViewById(R.id.tvAddress);
		etLogComp = (EditText) findViewById(R.id.etLogComp);
		etLogNum = (EditText) findViewById(R.id.etLogNum);
		img1 = (MImageView) findViewById(R.id.img1);
		img2 = (MImageView) findViewById(R.id.img2);

		// Runs after every view is looked up, since the reply handler writes into them.
		if (!TextUtils.isEmpty(refundsId)) {
			dataLoad(null);
		}

	}

	@Override
	public void dataLoad(int[] ids) {
		if (ids == null) {
			loadData(new Updateone("MEOrderRefundsInfo", new String[][] { { "id", refundsId } }));
		} else if (ids[0] == 1) {
			loadData(new Updateone("MEOrderRefundsUpdate", new String[][] { { "id", refundsId }, { "deliveryName", strLogComp }, { "deliveryNo", strLogNum } }));
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.getMetod().equals("MEOrderRefundsInfo")) {
			if (son.getError() == 0) {
				MEOrderRefunds.MsgOrderRefundsInfo.Builder build = (MEOrderRefunds.MsgOrderRefundsInfo.Builder) son.getBuild();
				// Audit type 1 shows the shipment inputs, 2 and 3 hide them, and any other value
				// leaves both the status text and visibility as they were.
				if (build.getAuditType() == 1) {
					tvStatus.setText("商家已同意退款");
					lay_wuliu.setVisibility(View.VISIBLE);
				} else if (build.getAuditType() == 2) {
					tvStatus.setText("申请退款中");
					lay_wuliu.setVisibility(View.GONE);
				} else if (build.getAuditType() == 3) {
					tvStatus.setText("退款被拒绝");
					lay_wuliu.setVisibility(View.GONE);
				}
				tvAllPrice.setText("￥" + build.getMoney());
				tvInfo.setText(build.getInfo());
				// The address comes from F.address, not from the refund reply.
				tvAddress.setText(F.address);
				List<String> imglist = build.getImgList();
				// One image fills img1 only, two or more fill img1 and img2 with the first two,
				// and an empty list leaves both unset.
				if (imglist.size() == 1) {
					img1.setObj(imglist.get(0).toString());
					img1.clearMDrawable();
				}
				if (imglist.size() >= 2) {
					img1.setObj(imglist.get(0).toString());
					img2.setObj(imglist.get(1).toString());
					img1.clearMDrawable();
					img2.clearMDrawable();
				}
				etLogComp.setText(build.getDeliveryName());
				etLogNum.setText(build.getDeliveryNo());
			}
		}

		if (son.getMetod().equals("MEOrderRefundsUpdate")) {
			if (son.getError() == 0) {
				Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
				// The screen closes only on a successful save; on failure it stays open so the
				// user can retry.
				this.finish();
			} else {
				Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void disposeMsg(int what, Object object) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	/**
	 * The carrier is checked first, so only one toast appears even when both fields are empty;
	 * returns true only when both are non-empty.
	 */
	private boolean checkinfo() {
		boolean isValid = false;
		if (strLogComp == null || TextUtils.isEmpty(strLogComp)) {
			Toast.makeText(this, "物流公司不能为空", Toast.LENGTH_SHORT).show();
		} else if (strLogNum == null || TextUtils.isEmpty(strLogNum)) {
			Toast.makeText(this, "物流单号不能为空", Toast.LENGTH_SHORT).show();
		} else {
			isValid = true;
		}
		return isValid;
	}
}
