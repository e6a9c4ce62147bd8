/*
 * Shows Products.ProductDetail entries in product_item rows, putting each entry's subject, body
 * and price into three TextViews. Row views are recycled, and ProductItemView caches the view
 * lookups in each row's tag.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draderel.appk.flower.data.Products;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

import java.util.ArrayList;

public class ProductListAdapter extends BaseAdapter {
	/**
	 * Holds the three TextViews found once per inflated row, so recycled rows skip findViewById.
	 */
	private class ProductItemView {
		TextView subject;
		TextView body;
		TextView price;
	}

	private ArrayList<Products.ProductDetail> m_productList = null;
	private Context context;

	public ProductListAdapter(Context context, ArrayList<Products.ProductDetail> list) {
		m_productList = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		// The row count comes straight from the list given to the constructor, so that list must
		// not be null.
		return m_productList.size();
	}

	@Override
	public Object getItem(int paramInt) {
		// No item object is exposed; getView reads m_productList by position instead.
		return null;
	}

	@Override
	public long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ProductItemView itemView = null;
		if (view == null) {
			itemView = new ProductItemView();
			view = LayoutInflater.from(this.context).inflate(R.layout.product_item, null);
			itemView.subject = (TextView) view.findViewById(R.id.subject);
			itemView.body = (TextView) view.findViewById(R.id.body);
			itemView.price = (TextView) view.findViewById(R.id.price);
			view.setTag(itemView);
		} else {
			itemView = (ProductItemView) view.getTag();
		}

		itemView.subject.setText(m_productList.get(position).subject);
		itemView.body.setText(m_productList.get(position).body);
		itemView.price.setText(m_productList.get(position).price);
		return view;

	}

}
