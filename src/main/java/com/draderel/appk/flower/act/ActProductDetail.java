/*
 * Lists an order's goods, which arrive in the launching intent as a serialized MsgGoodsList, and
 * shows them through ProductDetailAdapter in a ListView under a header titled "商品明细".
 */
package com.draderel.appk.flower.act;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ListView;

import com.mdx.mobile.activity.MActivity;
import com.draderel.appk.flower.adapter.ProductDetailAdapter;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

public class ActProductDetail extends MActivity {

	private HeaderCommonLayout header;
	private ListView lvProducts;
	private MEGoodsList.MsgGoodsList.Builder goodlist;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_product_detail);

		initView();
		setData();
	}

	private void initView() {
		header = (HeaderCommonLayout) this.findViewById(R.id.header);
		lvProducts = (ListView) this.findViewById(R.id.lvProducts);
		// A ColorDrawable with color 0 is fully transparent, so tapped rows show no selection
		// highlight.
		lvProducts.setSelector(new ColorDrawable(0));
		header.setBackAndTitle("商品明细", this);
	}

	private void setData() {
		// 商品在intent中，页面重建后还在
		goodlist = ((MEGoodsList.MsgGoodsList) getIntent().getSerializableExtra("goodlist")).toBuilder();
		// The adapter receives the goods list taken from the builder copy of the intent message.
		ProductDetailAdapter adapter = new ProductDetailAdapter(this,
				goodlist.getListList());
		lvProducts.setAdapter(adapter);

	}
}
