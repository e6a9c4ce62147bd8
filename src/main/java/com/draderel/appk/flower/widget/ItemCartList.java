/*
 * Renders one shopping-cart line for an ActShopcart screen, and keeps that activity's shared maps
 * and total in step with what the user does. set binds a MsgGoodsInfo: it shows availability,
 * restores the checkbox from ActShopcart.goodCheckMap, shows the line price as unit price times
 * quantity, and records the quantity in act.goodCntMap. Both maps are keyed by getProDetailId when
 * it is non-empty, and by getId otherwise. Editing the quantity, either by typing or with the
 * minus and plus buttons, runs textWatcher, which reprices the line and calls act.allprice.
 * Toggling the checkbox adds or subtracts the shown line price in the static showTotalPrice and
 * flags the map entry.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.mobile.widget.MImageView;
import com.draderel.appk.flower.act.ActDetailInfo;
import com.draderel.appk.flower.act.ActShopcart;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ItemCartList extends LinearLayout implements View.OnClickListener {

	private CheckBox cbSelect;
	private MImageView ivPic;
	private TextView tvName;
	private TextView tvPrice;
	private Button btnDel;
	private Button btnPlus;
	public EditText etNum;
	private TextView tvProperty;
	private RelativeLayout rl_infodetail;
	private LinearLayout llSelectNum;
	private TextView tvSoldOut;
	/**
	 * Static, so every row shares this one running sum of the checked rows' line prices.
	 * changeListener is the only code here that changes it.
	 */
	public static double showTotalPrice=0.00;//已选商品总价
	
	private MEGoodsList.MsgGoodsInfo goodsInfo;
	/**
	 * Taken by casting the inflating context in initView. Its goodCntMap, GoodsInfo and allprice
	 * are used by this row.
	 */
	ActShopcart act;
	/**
	 * Holds the last non-empty quantity text entered for the bound goods. set reuses it instead of
	 * getOrderCnt while the same goods is rebound, and clears it when different goods arrive.
	 */
	private String lastCount = null;
	
	
	CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (etNum.getText().toString().equals("")) {
				etNum.setText("1");
			}
			
			System.out.println(goodsInfo.getId());
			
			// 选中的商品 计算商品总价格，并保留在集合中
			if (isChecked) {
				if (tvPrice.getText().toString().length() > 0) {
					// The price text starts with the "￥" sign, so substring(1) drops it: "￥12.50"
					// gives 12.5, which is added to the total.
					showTotalPrice +=Double.parseDouble(tvPrice.getText().toString().substring(1));
				}
			}else {
				if (tvPrice.getText().toString().length() > 0) {
					double subtract = Double.parseDouble(tvPrice.getText().toString().substring(1));
					showTotalPrice -= subtract;
				}
			}
			if (isChecked) {

				// The key rule here matches set and textWatcher: use proDetailId if non-empty,
				// otherwise the product id. Only an existing key is updated, so the loop never
				// adds new entries.
				for (String key : ActShopcart.goodCheckMap.keySet()) {
					if (goodsInfo.getProDetailId().length() > 0) {
						if (key.equals(goodsInfo.getProDetailId())) {
							ActShopcart.goodCheckMap.put(key, "checked");
						}
					}else {
						if (key.equals(goodsInfo.getId())) {
							ActShopcart.goodCheckMap.put(key, "checked");
						}
					}
				}
			}else {

				for (String key : ActShopcart.goodCheckMap.keySet()) {
					if (goodsInfo.getProDetailId().length() > 0) {
						if (key.equals(goodsInfo.getProDetailId())) {
							ActShopcart.goodCheckMap.put(key, "noChecked");
						}
					}else {
						if (key.equals(goodsInfo.getId())) {
							ActShopcart.goodCheckMap.put(key, "noChecked");
						}
					}
				}
			}

				for (String key : ActShopcart.goodCheckMap.keySet()) {
					if (ActShopcart.goodCheckMap.get(key).equals("checked")) {
						break;
					}
				}
				// Runs after the map is updated, so allprice sees the new check state.
				act.allprice();
				
		}
	};
	
	TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		// Clears a lone "0" from the field and keeps the cursor at the end. For non-empty text it
		// stores the text as lastCount, reprices the line, stores the quantity and recalculates
		// the cart total.
		@Override
		public void afterTextChanged(Editable s) {
			String sub = s.toString();
			int length = s.toString().length();
			if (length == 1 && sub.equals("0")) {
				s.clear();
			}
			if (length > 0) {
				etNum.setSelection(etNum.getText().toString().length());
			}
			if (length == 0) {
				s.clear();
				lastCount = null;
			}
			if (!sub.equals("")) {
				lastCount = sub;
				int cnt = Integer.parseInt(sub);
				double price = 0;
				// Uses the activity price unless it is empty or the literal text "null"; otherwise
				// it uses getMoney, and the price stays 0 if that is empty too.
				if (goodsInfo.getMoneyActivity().equals("") || goodsInfo.getMoneyActivity().equals("null")) {
					if (!goodsInfo.getMoney().equals("")) {
						price = Double.parseDouble(goodsInfo.getMoney());
					}
				} else {
					price = Double.parseDouble(goodsInfo.getMoneyActivity());
				}
				
				//设置单个价格
				DecimalFormat df = new DecimalFormat("0.00");
				// Two fixed decimals hide floating-point noise: a unit price of 9.9 with quantity
				// 3 gives 29.700000000000003, which is shown as "￥29.70".
				String money = df.format(price * cnt);
				tvPrice.setText("￥" + money);
				//商品最终的数量
				if (goodsInfo.getProDetailId().length() == 0) {
					act.goodCntMap.put(goodsInfo.getId(), cnt);//某商品的数量
				}else {
					act.goodCntMap.put(goodsInfo.getProDetailId(), cnt);
				}	
				act.allprice();
			}
		}
	};
	public ItemCartList(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ItemCartList(Context context) {
		super(context);
		initView(context);
	}

	public void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.item_cart_good, this);
		// The inflating context must be an ActShopcart, or this cast throws ClassCastException.
		act = (ActShopcart) context;
		ivPic = (MImageView) findViewById(R.id.ivPic);
		tvName = (TextView) findViewById(R.id.tvName);
		tvPrice = (TextView) findViewById(R.id.tvPrice);
		tvProperty = (TextView) findViewById(R.id.tvproperty);
		btnDel = (Button) findViewById(R.id.btnDel);
		btnPlus = (Button) findViewById(R.id.btnPlus);
		etNum = (EditText) findViewById(R.id.etNum);
		cbSelect = (CheckBox) findViewById(R.id.cbSelect);
		rl_infodetail=(RelativeLayout) findViewById(R.id.rl_infodetail);
		llSelectNum=(LinearLayout) findViewById(R.id.llSelectNum);
		tvSoldOut=(TextView) findViewById(R.id.tvSoldOut);
		
		btnDel.setOnClickListener(this);
		btnPlus.setOnClickListener(this);
		rl_infodetail.setOnClickListener(this);
		// Each constructed row replaces the activity's GoodsInfo with a new empty list.
		act.GoodsInfo = new ArrayList<MEGoodsList.MsgGoodsInfo>();
		cbSelect.setOnCheckedChangeListener(changeListener);
		
	}

	public void set(MEGoodsList.MsgGoodsInfo info) {
		// On the first bind goodsInfo is null, so equals returns false and lastCount is cleared.
		if (!info.equals(goodsInfo)) {// 换了商品,不用上一个商品输入的数量
			lastCount = null;
		}
		goodsInfo = info;
		if(info.getIsEnable()==1){
			llSelectNum.setVisibility(View.VISIBLE);
			tvSoldOut.setVisibility(View.GONE);
		}else{
			tvSoldOut.setText("商品已下架");
			tvSoldOut.setVisibility(View.VISIBLE);
			llSelectNum.setVisibility(View.GONE);
		}
		// This check runs after the enabled check, so zero stock shows "库存不足" and hides the
		// quantity controls even for goods that are enabled.
		if(info.getStockCnt()==0){
			tvSoldOut.setText("库存不足");
			tvSoldOut.setVisibility(View.VISIBLE);
			llSelectNum.setVisibility(View.GONE);
		}else if(info.getIsEnable()==1){
			llSelectNum.setVisibility(View.VISIBLE);
			tvSoldOut.setVisibility(View.GONE);
		}
		
		
		
		ivPic.setObj(info.getImgMain());
		ivPic.setType(0);
		tvName.setText(info.getName());
		tvProperty.setText(info.getProDetailValue());
		//初始化商品的选择状态
		if (info.getProDetailId().length() == 0) {
			
			if ("noChecked".equals(ActShopcart.goodCheckMap.get(info.getId()))) {
				cbSelect.setChecked(false);				
			}else if ("checked".equals(ActShopcart.goodCheckMap.get(info.getId()))) {
				cbSelect.setChecked(true);
			}
		}else {
			if ("noChecked".equals(ActShopcart.goodCheckMap.get(info.getProDetailId()))) {
				cbSelect.setChecked(false);				
			}else if ("checked".equals(ActShopcart.goodCheckMap.get(info.getProDetailId()))) {
				cbSelect.setChecked(true);
			}
		}
		
		double price = 0;
		if (!info.getMoneyActivity().equals("")
				&& !info.getMoneyActivity().equals("null")) {
			price = Double.parseDouble(info.getMoneyActivity());
		} else {
			if (!info.getMoney().equals("")) {
				price = Double.parseDouble(info.getMoney());	
			}
		}

		// A quantity typed earlier for the same goods takes priority over the count supplied with
		// the goods.
		if (lastCount != null) {
			etNum.setText(lastCount);
		} else {
			etNum.setText(String.valueOf(info.getOrderCnt()));
		}
		
		
		DecimalFormat df = new DecimalFormat("0.00");
		// Quantity times unit price: with quantity 2 and activity price "5.5", the field shows
		// "￥11.00".
		String money = df.format(price * Integer.parseInt(etNum.getText().toString()));
		tvPrice.setText("￥" + money);
		//商品最终的数量
		
		if (info.getProDetailId().length() == 0) {
			act.goodCntMap.put(info.getId(), Integer.parseInt(etNum.getText().toString()));
		}else {
			act.goodCntMap.put(info.getProDetailId(), Integer.parseInt(etNum.getText().toString()));
		}	
		
		
		// Registered after the quantity text is set above, so the first bind's setText does not
		// run the watcher.
		etNum.addTextChangedListener(textWatcher);
	}
	
	
	/**
	 * Sets this row's box and then writes the same state to every key in goodCheckMap, not only
	 * this row's key.
	 */
	public void setddChecked(boolean boo) {
		cbSelect.setChecked(boo);
		if (boo) {
			for (String key : ActShopcart.goodCheckMap.keySet()) {
				ActShopcart.goodCheckMap.put(key, "checked");
			}
		}else {
			for (String key : ActShopcart.goodCheckMap.keySet()) {
				ActShopcart.goodCheckMap.put(key, "noChecked");
			}
		}
	}
	
	/**
	 * 清空后 设置弹出数字键盘
	 * 
	 * @param index
	 */
	public void setIndex(int index) {
		// The index argument is not used; the method focuses the quantity field and switches it to
		// numeric input.
		etNum.requestFocus();
		etNum.setInputType(InputType.TYPE_CLASS_NUMBER);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnDel:
			delCart();
			break;
		case R.id.btnPlus:
			addCart();
			break;
		case R.id.rl_infodetail:
			Intent intent=new Intent(getContext(), ActDetailInfo.class);
			intent.putExtra("productid", goodsInfo.getId());
			getContext().startActivity(intent);
			break;
		}
	}

	/**
	 * Lowers the quantity by one but never below 1: empty text becomes "1", "1" is left as is, and
	 * "3" becomes "2" with the price shown as twice the unit price.
	 */
	private void delCart() {
		
			String num_str = etNum.getText().toString().trim();
			if (TextUtils.isEmpty(num_str)) {
				etNum.setText("1");
			} else {
				if(!num_str.equals("1")){
				int num = Integer.parseInt(num_str) - 1;
				// Once set has registered textWatcher, this setText also runs it, which updates
				// goodCntMap and calls allprice.
				etNum.setText(String.valueOf(num));
				double price = 0;
				if (goodsInfo.getMoneyActivity().equals("") || goodsInfo.getMoneyActivity().equals("null")) {
					if (!goodsInfo.getMoney().equals("")) {
						price = Double.parseDouble(goodsInfo.getMoney());
					}
				} else {
					price = Double.parseDouble(goodsInfo.getMoneyActivity());
				}
				DecimalFormat df = new DecimalFormat("0.00");
				String money = df.format(price * num);
				tvPrice.setText("￥" + money);
			}
		}
	}
	// 数量加一，不超过库存
	private void addCart() {
		
		String num_str = etNum.getText().toString().trim();
		if (TextUtils.isEmpty(num_str)) {
			etNum.setText("1");
		} else {
			int num = Integer.parseInt(num_str);
			// Stops at the stock count: with stock 5, a quantity of 5 shows the "购买量超出库存" toast
			// and leaves the quantity at 5, while 4 becomes 5.
			if (num >= goodsInfo.getStockCnt()) {
				Toast.makeText(getContext(), "购买量超出库存", Toast.LENGTH_SHORT).show();
				return;
			}else {
				int newnum = num+1;
				double price = 0;
				if (goodsInfo.getMoneyActivity().equals("") || goodsInfo.getMoneyActivity().equals("null")) {
					if (!goodsInfo.getMoney().equals("")) {
						price = Double.parseDouble(goodsInfo.getMoney());
					}
				} else {
					price = Double.parseDouble(goodsInfo.getMoneyActivity());
				}	
				DecimalFormat df = new DecimalFormat("0.00");
				String money = df.format(price * newnum);
				tvPrice.setText("￥" + money);
				// Setting the text last lets textWatcher, once registered, recompute the same
				// price and store the new quantity.
				etNum.setText(String.valueOf(newnum));
			}
		}
	}
}
