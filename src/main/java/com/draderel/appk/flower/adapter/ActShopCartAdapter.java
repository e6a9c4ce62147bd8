/*
 * Shows cart goods and keeps one ItemCartList per goods object in views instead of recycling
 * convertView, so each row keeps what was entered in it. The cart page sets isAllChecked, and
 * getView compares it with allChecked.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.adapter.MAdapter;
import com.draderel.appk.flower.widget.ItemCartList;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActShopCartAdapter extends MAdapter<MEGoodsList.MsgGoodsInfo> {
	public boolean isAllChecked = false;// 全选状态,由购物车页面设置
	private boolean allChecked = false;// 已应用到选中集合的全选状态
	private Map<MEGoodsList.MsgGoodsInfo, ItemCartList> views = new HashMap<MEGoodsList.MsgGoodsInfo, ItemCartList>();// 每个商品一个项,项里保存该商品输入的数量

	public ActShopCartAdapter(Context context, List<MEGoodsList.MsgGoodsInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The lookup uses the goods message's equals, so two equal goods entries share one row
		// view.
		ItemCartList view = views.get(getItem(position));
		if (view == null) {
			view = new ItemCartList(getContext());
			views.put(getItem(position), view);
		}
		view.set(getItem(position));
		// 全选状态改变后,第一次刷新时选中或取消全部商品
		if (allChecked != isAllChecked) {
			allChecked = isAllChecked;
			view.setddChecked(isAllChecked);
		}
		return view;
	}
}
