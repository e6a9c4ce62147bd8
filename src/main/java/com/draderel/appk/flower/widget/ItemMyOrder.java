/*
 * Shows one order in the ActMyOrder list. set binds the order's first goods entry, the item count,
 * the total and a coloured status label. It shows the confirm-receipt button only for status 3.
 * Tapping the row opens ActMyOrderDetail. Confirm opens a dialog whose sure button calls
 * act.sureGetGoods and closes it, while cancel just closes it. The constructors need an ActMyOrder
 * context, and set must run before any tap.
 */
package com.draderel.appk.flower.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.mobile.widget.MImageView;
import com.draderel.appk.flower.act.ActMyOrder;
import com.draderel.appk.flower.act.ActMyOrderDetail;
import com.draderel.appk.flower.act.MyEvaluate;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;
import com.alvinor.wifi.probuffer.ebusiness.MEOrder;

public class ItemMyOrder extends LinearLayout implements View.OnClickListener{
	private RelativeLayout rlItem;
	private TextView tvOrderid;//订单编号
	private TextView tvStatus;//订单状态
	private TextView tvName;//商品名称
	private TextView tvCount;//商品数量
	private TextView tvPrice;//价格
	private MImageView ivPic;//图片
	private Button btnCancel;
	private Button btnSureGet;
	/**
	 * Each row builds one dialog and reuses it across binds. Its buttons read orderInfo at click
	 * time, so they act on the order bound most recently.
	 */
	private Dialog dialog;
	private MEOrder.MsgOrderInfo orderInfo;
	private ActMyOrder act;
	public ItemMyOrder(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A host that is not an ActMyOrder throws ClassCastException here.
		act = (ActMyOrder)context;
		initView();
	}

	public ItemMyOrder(Context context) {
		super(context);
		act = (ActMyOrder)context;
		initView();
	}
	public void initView(){
		View v = LayoutInflater.from ( getContext () ).inflate ( R.layout.item_myorder, this );
		ivPic = (MImageView)v.findViewById(R.id.ivPic);
		tvOrderid = (TextView)v.findViewById(R.id.tvOrderid);
		tvStatus = (TextView)v.findViewById(R.id.tvStatus);
		tvName = (TextView)v.findViewById(R.id.tvName);
		tvCount = (TextView)v.findViewById(R.id.tvCount);
		tvPrice = (TextView)v.findViewById(R.id.tvPrice);
		rlItem = (RelativeLayout)v.findViewById(R.id.rlItem);
		dialog = new Dialog(getContext(), R.style.RDialog);
		dialog.setContentView(R.layout.sure_get_good);
		// The dialog buttons use R.sureget ids and the row button uses R.id.btnSure. Because one
		// onClick switch handles all of them, these ids must differ.
		btnCancel = (Button)dialog.findViewById(R.sureget.btnCancel);
		btnSureGet = (Button)dialog.findViewById(R.sureget.btnSure);
		
		rlItem.setOnClickListener(this);
		// The row's confirm button gets no field; set looks it up again to toggle its visibility.
		v.findViewById(R.id.btnSure).setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		btnSureGet.setOnClickListener(this);
	}
	public void set(MEOrder.MsgOrderInfo order){
		this.orderInfo = order;
		// For an order with no goods, or a null first entry, every view keeps what it showed
		// before.
		if(order.getGoodsListList().size()>0){
			MEGoodsList.MsgGoodsInfo goods = order.getGoodsListList().get(0);
			if(goods!=null){
				ivPic.setType(0);
				ivPic.setObj(goods.getImgMain());
				ivPic.clearMDrawable();
				tvOrderid.setText("订单号: "+order.getId());
				tvName.setText(getContext().getResources().getString(R.string.itemmyorder_product)+goods.getName());
				// For 12 items the text is "共12件商品". The span runs from index 1 to "12".length()+1
				// = 3, which colours exactly "12" orange.
				SpannableString sp = new SpannableString("共"+order.getGoodsListList().size()+"件商品");
				sp.setSpan(new ForegroundColorSpan(Color.rgb(0xFF,0x4E,0x00)), 1, (order.getGoodsListList().size()+"").length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				tvCount.setText(sp);			
				tvPrice.setText("￥"+order.getMoney());
				// The confirm-receipt button appears only when the status is 3 and is hidden for
				// every other status.
				findViewById(R.id.btnSure).setVisibility(order.getStatus()==3?VISIBLE:GONE);
				
				// Statuses 1–8 each set a label and colour. Any other status leaves tvStatus with
				// its previous text and colour.
				switch (order.getStatus()) {
				case 1://待付款
					tvStatus.setText("待付款");				
					tvStatus.setTextColor(Color.rgb(0xFF, 0x84, 0x00));
					break;
					
				case 2://待发货
					tvStatus.setText("待发货");					
					tvStatus.setTextColor(Color.rgb(0xFF, 0x84, 0x00));
					break;
					
				case 3://已发货
					tvStatus.setText("已发货");					
					tvStatus.setTextColor(Color.rgb(0x5C, 0x5C, 0x5C));
					break;
					
				case 4://交易成功
					tvStatus.setText("交易成功");					
					tvStatus.setTextColor(Color.rgb(0x14, 0x8D, 0x00));
					break;
					
				case 5://交易关闭
					tvStatus.setText("交易关闭");					
					tvStatus.setTextColor(Color.rgb(0x32, 0x32, 0x32));
					break;
					
				case 6://已失效
					tvStatus.setText("已失效");					
					tvStatus.setTextColor(Color.rgb(0x89, 0x00, 0x00));
					break;
					
				case 7://申请退款中
					tvStatus.setText("申请退款中");					
					tvStatus.setTextColor(Color.rgb(0xcf, 0x14, 0x45));
					break;
					
				case 8://商家同意退款
					tvStatus.setText("商家同意退款");					
					tvStatus.setTextColor(Color.rgb(0xcf, 0x14, 0x45));
					break;

				default:
					break;
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.sureget.btnCancel:
			dialog.dismiss();
			break;
		case R.id.btnSure:
			dialog.show();
			break;
		case R.sureget.btnSure:
			// The order is confirmed through the host activity before the dialog closes.
			act.sureGetGoods(orderInfo);
			dialog.dismiss();
			break;
			
		case R.id.rlItem:
			Intent intent = new Intent(getContext(),ActMyOrderDetail.class);
			intent.putExtra("orderid", orderInfo.getId());
			getContext().startActivity(intent);
			break;
			
		case R.id.btnComment:
			Intent intent2 = new Intent(getContext(),MyEvaluate.class);
			intent2.putExtra("MyEvaluate", orderInfo);
			getContext().startActivity(intent2);
			break;

		default:
			break;
		}
	}
	
}
