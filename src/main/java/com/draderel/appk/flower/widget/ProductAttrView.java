/*
 * Shows a product's property groups in a popup and works out the chosen combination's price, stock
 * and id before the user adds the product to the cart, buys it or dials the seller. setvalue fills
 * the header, sets which buttons show by activity type and stock, adds one AttrsLayout per
 * property group, then calls refreshData(-1). setcheckedProperty and setuncheckedProperty change
 * selectedProperties and call refreshData. refreshData reads the host ActDetailInfo's PropertyList
 * (value pairs pro1/pro2 with stock, price and id) to enable or disable values in the other group,
 * fill in price and stock, and pass the property text, combination id and quantity back to the
 * host.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.mobile.widget.MImageView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.act.ActDetailInfo;
import com.draderel.appk.flower.data.PropertyData;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Every path through refreshData and onClick casts getContext() to ActDetailInfo, so the view must
 * be built with that activity as its context.
 */
public class ProductAttrView extends LinearLayout implements View.OnClickListener {

	private PopupWindow parentWindow;
	private LayoutInflater inflater;
	private View contentView;
	private ImageButton close_btn;
	private LinearLayout attrs_rela;

	private TextView tv_productname;
	private TextView tv_productprice;
	private TextView tv_productattr;
	private TextView tv_stockcnt;
	private PropertyData property;
	/**
	 * Holds at most one PropertyData per propertyId, because setcheckedProperty replaces a match
	 * instead of adding it; entries stay in selection order.
	 */
	public List<PropertyData> selectedProperties = new ArrayList<PropertyData>();
	/**
	 * Set by the last check or uncheck; refreshData uses it to choose between stock-based
	 * filtering and enabling every value of the other group.
	 */
	private boolean checkedproperty = false;

	private MEGoodsList.MsgGoodsInfo.Builder productinfo;

	public int childsize = 0;

	private Button buy;
	private Button phone;
	private Button shopping;
	private MImageView mimg;
	private RelativeLayout numlay;
	private LinearLayout laybottom;
	private MNumberPicker mNumber;
	/**
	 * Id of the resolved combination, reset to empty on every refreshData; onClick allows cart and
	 * buy only while it is non-empty.
	 */
	private String propertyid = "";
	private String attr = "";
	private int activityType;

	public ProductAttrView(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(R.layout.product_attr, this);
		initView();
		mBinder();
	}

	/**
	 * Only calls super, so no layout is inflated and no view fields are bound; the one-argument
	 * constructor does that.
	 */
	public ProductAttrView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Child order in attrs_rela matches group index i, which refreshData relies on when it reads
	 * child 0 and child 1 directly.
	 */
	private void mStart(List<MEGoodsProperty.MsgGoodsPropertyValue> vlist, String name, int i) {

		AttrsLayout attrsLayout = new AttrsLayout(getContext());
		attrsLayout.setData(vlist, name, i);
		attrs_rela.addView(attrsLayout);
	}

	private void mBinder() {
		close_btn.setOnClickListener(this);
	}

	private void initView() {
		close_btn = (ImageButton) contentView.findViewById(R.id.close_btn);
		attrs_rela = (LinearLayout) contentView.findViewById(R.id.attrs_rela);
		// Some ids come from R.product_attr and R.productattr rather than R.id; onClick's switch
		// cases must use the same constants.
		numlay=(RelativeLayout) contentView.findViewById(R.product_attr.numlay);
		tv_productname = (TextView) contentView.findViewById(R.id.item_name);
		tv_productprice = (TextView) contentView.findViewById(R.id.item_price);
		tv_productattr = (TextView) contentView.findViewById(R.id.item_attrs);
		tv_stockcnt = (TextView) contentView.findViewById(R.id.item_StockCnt);
		shopping = (Button) contentView.findViewById(R.productattr.shopping);
		buy = (Button) contentView.findViewById(R.productattr.btn_orange);
		phone = (Button) contentView.findViewById(R.productattr.btn_green);
		laybottom = (LinearLayout) contentView.findViewById(R.productattr.bottomlay);
		mNumber = (MNumberPicker) contentView.findViewById(R.id.num_picker);
		mimg = (MImageView) contentView.findViewById(R.id.item_pic);
		shopping.setOnClickListener(this);
		buy.setOnClickListener(this);
		phone.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close_btn:
			if (parentWindow != null) {
				parentWindow.dismiss();
			}
			break;
		case R.productattr.shopping:
			// After the action the popup is dismissed through parentWindow, so setParentWindow
			// must have been called first.
			if (propertyid.length() > 0) {
				((ActDetailInfo) getContext()).AddShopCar();
				parentWindow.dismiss();
			} else {
				Toast.makeText(getContext(), "请选择商品属性组合", Toast.LENGTH_SHORT)
						.show();
			}

			break;
		case R.productattr.btn_orange:
			if (propertyid.length() > 0) {
				((ActDetailInfo) getContext()).Buy();
				parentWindow.dismiss();
			} else {
				Toast.makeText(getContext(), "请选择商品属性组合", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case R.productattr.btn_green:
			// With no business number the click does nothing and the popup stays open.
			if (!TextUtils.isEmpty(F.businessmobile)) {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri
						.parse("tel:" + F.businessmobile));
				getContext().startActivity(intent);
				parentWindow.dismiss();
			}
			break;
		default:
			break;
		}
	}

	public void setParentWindow(PopupWindow parentWindow) {
		this.parentWindow = parentWindow;
	}

	public void setvalue(MEGoodsList.MsgGoodsInfo.Builder m) {
		productinfo = m;
		activityType = m.getActivityType();
		tv_productname.setText(m.getName());
		mimg.setObj(m.getImgMain());
		childsize = m.getPropertysList().size();

		// Types 0 and 1 show every button and re-enable buy; type 2 hides the cart button; type 3
		// also hides the quantity row.
		if (activityType == 0 || activityType == 1) {
			shopping.setVisibility(View.VISIBLE);
			phone.setVisibility(View.VISIBLE);
			buy.setVisibility(View.VISIBLE);
			numlay.setVisibility(View.VISIBLE);
			buy.setEnabled(true);
		}
		if (activityType == 2) {// 团购活动处理
			shopping.setVisibility(View.GONE);
			phone.setVisibility(View.VISIBLE);
			buy.setVisibility(View.VISIBLE);
			numlay.setVisibility(View.VISIBLE);
		}
		// For types 2 and 3, a stock of zero or less greys out buy and disables it, and the label
		// says sold out.
		if (activityType == 2 && m.getStockCnt() > 0) {
			// 有库存
			buy.setBackgroundResource(R.drawable.btn_capacity_y);
			buy.setTextColor(getResources().getColor(R.color.capacity_y));
			buy.setText("立即参团");
		} else if (activityType == 2 && m.getStockCnt() <= 0) {
			buy.setText("卖光了");
			buy.setTextColor(getResources().getColor(R.color.capacity_g));
			buy.setBackgroundResource(R.drawable.btn_capacity_g);
			buy.setEnabled(false);
		}
		if (activityType == 3) {// 限时团处理
			shopping.setVisibility(View.GONE);
			phone.setVisibility(View.VISIBLE);
			buy.setVisibility(View.VISIBLE);
			numlay.setVisibility(View.GONE);
		}
		if (activityType == 3 && m.getStockCnt() > 0) {
			// 有库存
			buy.setBackgroundResource(R.drawable.btn_capacity_y);
			buy.setTextColor(getResources().getColor(R.color.capacity_y));
			buy.setText("立即秒杀");
		} else if (activityType == 3 && m.getStockCnt() <= 0) {
			buy.setText("抢光了");
			buy.setTextColor(getResources().getColor(R.color.capacity_g));
			buy.setBackgroundResource(R.drawable.btn_capacity_g);
			buy.setEnabled(false);
		}

		// Runs after the per-type blocks, so an empty business number hides the phone button
		// whatever the type.
		if (!TextUtils.isEmpty(F.businessmobile)) {
			phone.setVisibility(View.VISIBLE);

		} else {
			phone.setVisibility(View.GONE);
		}

		int l = m.getPropertysList().size();
		for (int i = 0; i < l; i++) {
			mStart(m.getPropertysList().get(i).getGoodsPropertysList(), m
					.getPropertysList().get(i).getName(), i);
		}

		// -1 matches neither group branch, so only the price range and the list of group names are
		// shown.
		refreshData(-1);

	}

	/**
	 * i is the index of the group just changed; a change in group 0 refilters group 1 and the
	 * other way round, so only the first two groups are cross-filtered.
	 */
	private void refreshData(int i) {
		attr = "";
		propertyid = "";
		// 改变单选项颜色
		if (i == 0) {
			// Each combination holding the chosen value enables the matching values in the other
			// group if its stock is positive. Example: choosing value A with pairs (A,B) stock 3
			// and (A,C) stock 0 enables B and disables C. A stock string that isn't an integer
			// makes parseInt throw.
			if (checkedproperty) {
				for (int q = 0; q < ((ActDetailInfo) getContext()).PropertyList
						.size(); q++) {
					if (((ActDetailInfo) getContext()).PropertyList.get(q)
							.getPro1().equals(property.getPropertyVauleId())
							|| ((ActDetailInfo) getContext()).PropertyList
									.get(q).getPro2().equals(
											property.getPropertyVauleId())) {
						if (attrs_rela.getChildCount() > 1) {
							for (int j = 0; j < ((AttrsLayout) attrs_rela
									.getChildAt(1)).addtAttrsGridViewAdapter.attrmap
									.size(); j++) {
								if (((ActDetailInfo) getContext()).PropertyList
										.get(q)
										.getPro1()
										.equals(
												((AttrsLayout) attrs_rela
														.getChildAt(1)).addtAttrsGridViewAdapter.attrmap
														.get(j).getTag())
										|| ((ActDetailInfo) getContext()).PropertyList
												.get(q)
												.getPro2()
												.equals(
														((AttrsLayout) attrs_rela
																.getChildAt(1)).addtAttrsGridViewAdapter.attrmap
																.get(j).getTag())) {
									if (Integer
											.parseInt(((ActDetailInfo) getContext()).PropertyList
													.get(q).getStockCnt()) > 0) {
										((AttrsLayout) attrs_rela
												.getChildAt(1)).addtAttrsGridViewAdapter.attrmap
												.get(j).setEnabled(true);
									} else {
										((AttrsLayout) attrs_rela
												.getChildAt(1)).addtAttrsGridViewAdapter.attrmap
												.get(j).setEnabled(false);
									}
								}
							}
						}
					}
				}
			} else {
				// After an uncheck, every value of the other group becomes selectable again.
				if (attrs_rela.getChildCount() > 1) {
					for (int j = 0; j < ((AttrsLayout) attrs_rela.getChildAt(1)).addtAttrsGridViewAdapter.attrmap
							.size(); j++) {
						((AttrsLayout) attrs_rela.getChildAt(1)).addtAttrsGridViewAdapter.attrmap
								.get(j).setEnabled(true);
					}
				}
			}
			if (attrs_rela.getChildCount() > 1) {
				((AttrsLayout) attrs_rela.getChildAt(1)).addtAttrsGridViewAdapter
						.notifyDataSetChanged();
			}
		} else if (i == 1) {
			if (checkedproperty) {
				for (int q = 0; q < ((ActDetailInfo) getContext()).PropertyList
						.size(); q++) {
					if (((ActDetailInfo) getContext()).PropertyList.get(q)
							.getPro1().equals(property.getPropertyVauleId())
							|| ((ActDetailInfo) getContext()).PropertyList
									.get(q).getPro2().equals(
											property.getPropertyVauleId())) {
						for (int j = 0; j < ((AttrsLayout) attrs_rela
								.getChildAt(0)).addtAttrsGridViewAdapter.attrmap
								.size(); j++) {
							if (((ActDetailInfo) getContext()).PropertyList
									.get(q).getPro1().equals(
											((AttrsLayout) attrs_rela
													.getChildAt(0)).addtAttrsGridViewAdapter.attrmap
													.get(j).getTag())
									|| ((ActDetailInfo) getContext()).PropertyList
											.get(q)
											.getPro2()
											.equals(
													((AttrsLayout) attrs_rela
															.getChildAt(0)).addtAttrsGridViewAdapter.attrmap
															.get(j).getTag())) {
								if (Integer
										.parseInt(((ActDetailInfo) getContext()).PropertyList
												.get(q).getStockCnt()) > 0) {
									((AttrsLayout) attrs_rela.getChildAt(0)).addtAttrsGridViewAdapter.attrmap
											.get(j).setEnabled(true);
								} else {
									((AttrsLayout) attrs_rela.getChildAt(0)).addtAttrsGridViewAdapter.attrmap
											.get(j).setEnabled(false);
								}
							}
						}
					}
				}
			} else {
				int counter = ((AttrsLayout) attrs_rela.getChildAt(0)).addtAttrsGridViewAdapter.attrmap
						.size();
				for (int j = 0; j < counter; j++) {
					((AttrsLayout) attrs_rela.getChildAt(0)).addtAttrsGridViewAdapter.attrmap
							.get(j).setEnabled(true);
				}

			}
			((AttrsLayout) attrs_rela.getChildAt(0)).addtAttrsGridViewAdapter
					.notifyDataSetChanged();
		}

		// While some group has no selection, the header shows "min-max" when max exceeds min (for
		// example "10.00" and "25.00" give ￥10.00-25.00), a single price when they are equal, and
		// clears the stock text.
		if (selectedProperties.size() < productinfo.getPropertysList().size()) {
			attr = "请选择";
			if (new BigDecimal(Double.parseDouble(productinfo.getMaxPrice()))
					.subtract(
							new BigDecimal(Double.parseDouble(productinfo
									.getMinPrice()))).doubleValue() > 0) {
				tv_productprice.setText("￥" + productinfo.getMinPrice() + "-"
						+ productinfo.getMaxPrice());
				tv_stockcnt.setText("");
			} else if (new BigDecimal(Double.parseDouble(productinfo
					.getMaxPrice())).subtract(
					new BigDecimal(Double.parseDouble(productinfo
							.getMinPrice()))).doubleValue() == 0) {
				tv_productprice.setText("￥" + productinfo.getMinPrice());
				tv_stockcnt.setText("");
			}
		}

		// Once every group has a selection, collects the combinations whose pro1 is a selected
		// value id; each added combination ends the inner search, so none is added twice.
		if (selectedProperties.size() == productinfo.getPropertysList().size()) {
			List<MEGoodsProperty.MsgGoodsPropertyDetail> p = new ArrayList<MEGoodsProperty.MsgGoodsPropertyDetail>();
			for (int q = 0; q < ((ActDetailInfo) getContext()).PropertyList
					.size(); q++) {
				for (int j = 0; j < selectedProperties.size(); j++) {
					if (((ActDetailInfo) getContext()).PropertyList.get(q)
							.getPro1().equals(
									selectedProperties.get(j).getPropertyVauleId())) {
						p.add(((ActDetailInfo) getContext()).PropertyList
								.get(q));
						break;

					}
				}
			}
			// With two or more groups, a collected combination whose pro2 also matches a selected
			// value sets the price, stock, picker maximum and propertyid; a later match overwrites
			// an earlier one.
			if (attrs_rela.getChildCount() > 1) {
				for (int j = 0; j < p.size(); j++) {
					for (int l = 0; l < selectedProperties.size(); l++) {
						if (p.get(j).getPro2().equals(
								selectedProperties.get(l).getPropertyVauleId())) {
							tv_productprice.setText("￥" + p.get(j).getPrice());
							((ActDetailInfo) getContext())
									.setPrice(p.get(j).getPrice());
							tv_stockcnt.setText("库存:"
									+ p.get(j).getStockCnt());
							mNumber.setMaxNumber(Integer.parseInt(p.get(j)
									.getStockCnt()));
							propertyid = p.get(j).getId();
							break;
						}
					}
				}
			} else if (attrs_rela.getChildCount() == 1 && p.size() > 0) {
				tv_productprice.setText("￥" + p.get(0).getPrice());
				((ActDetailInfo) getContext()).setPrice(p.get(0).getPrice());
				tv_stockcnt.setText("库存:" + p.get(0).getStockCnt());
				mNumber.setMaxNumber(Integer.parseInt(p.get(0).getStockCnt()));
				propertyid = p.get(0).getId();
			}

		}
		// Builds the property text. With groups Color and Size: nothing selected gives
		// "请选择Color，Size"; only Color selected gives "请选择Size"; both selected gives
		// "Color:value，Size:value" in selection order.
		for (int j = 0; j < productinfo.getPropertysList().size(); j++) {

			if (selectedProperties.size() > 0) {
				if (selectedProperties.size() < productinfo.getPropertysList()
						.size()) {
					boolean flag = false;
					for (int q = 0; q < selectedProperties.size(); q++) {
						if (selectedProperties.get(q).getPropertyId()
								.equals(
										productinfo.getPropertysList().get(j)
												.getId())) {
							flag = true;
							break;
						}
					}
					if (!flag) {
						attr += productinfo.getPropertysList().get(j)
								.getName();
						attr += "，";
					}
				} else {
					attr += selectedProperties.get(j).getPropertyParentName();
					attr += ":" + selectedProperties.get(j).getPropertyVauleName();
					attr += "，";
				}
			} else {
				attr += productinfo.getPropertysList().get(j).getName();
				attr += "，";
			}
		}
		// drop the trailing separator
		if (attr.length() > 0) {
			attr = attr.substring(0, attr.length() - 1);
		}
		// The host gets the same text and id, plus the picker's current quantity, after every
		// refresh.
		tv_productattr.setText(attr);
		((ActDetailInfo) getContext()).setProperty(attr, propertyid);
		((ActDetailInfo) getContext()).setCount(mNumber.getNumber());
	}

	/**
	 * j is the group index and sets the parent name; a new value for a group already in the list
	 * replaces its old entry.
	 */
	public void setcheckedProperty(String propertyId, String propertyVauleId,
			String propertyVauleName, int j) {
		property = new PropertyData();
		property.setPropertyId(propertyId);
		property.setPropertyVauleId(propertyVauleId);
		property.setPropertyVauleName(propertyVauleName);
		property.setPropertyParentName(productinfo.getPropertysList().get(j).getName());
		checkedproperty = true;
		boolean flag = false;
		int l = selectedProperties.size();
		if (l > 0) {
			for (int i = 0; i < l; i++) {
				if (propertyId.equals(selectedProperties.get(i).getPropertyId())) {
					selectedProperties.set(i, property);
					flag = true;
					break;
				}
			}
			if (!flag) {
				selectedProperties.add(property);
			}
		} else {
			selectedProperties.add(property);
		}

		refreshData(j);

	}

	/**
	 * Removes the first entry with this propertyId and sets checkedproperty to false, so
	 * refreshData re-enables every value in the other group.
	 */
	public void setuncheckedProperty(String propertyId,
			String propertyVauleId, String propertyVauleName, int j) {
		property = new PropertyData();
		property.setPropertyId(propertyId);
		property.setPropertyVauleId(propertyVauleId);
		property.setPropertyVauleName(propertyVauleName);

		property.setPropertyParentName("");
		checkedproperty = false;
		int l = selectedProperties.size();
		for (int i = 0; i < l; i++) {
			if (selectedProperties.get(i).getPropertyId().equals(propertyId)) {
				selectedProperties.remove(i);
				break;
			}
		}
		refreshData(j);

	}

}
