/*
 * Shows the goods categories in one unpaged list and opens the product list for a tapped category.
 * It builds on ActListView for header, list and prv. mcreate sets the title and wires the list.
 * dataLoad requests every category with no parameters. disposeMessage adds the reply and ends
 * paging at once.
 */
package com.draderel.appk.flower.act;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.mdx.mobile.adapter.MAdapter;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.widget.PageListView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.widget.ItemCategory;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsType;

import java.util.List;

/**
 * 商品分类
 */
public class ActCategory extends ActListView {

	@Override
	public void mcreate() {
		// A negative index from F.getmodelid means the module is not configured, so the title
		// falls back to "分类". An index above 2 also shows a back button, and 0 to 2 show only a
		// centred title.
		int i = F.getmodelid("M020");
		if (i < 0) header.setCenterTitle("分类");
		else if (i > 2) header.setBackAndTitle(F.modelnames[i], this);
		else header.setCenterTitle(F.modelnames[i]);
		list.setLoadData(new PageListView.PageRun() {
			@Override
			public void run(int page) {
				dataLoad();
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The category is read from the tag that getView set. A null tag opens the product
				// list with an empty dataid and the title "全部".
				MEGoodsType.MsgGoodsTypeInfo info = (MEGoodsType.MsgGoodsTypeInfo) view.getTag();
				Intent intent = new Intent(ActCategory.this, ActProductList.class);
				intent.putExtra("dataid", info == null ? "" : info.getId());
				intent.putExtra("title", info == null ? "全部" : info.getName());
				startActivity(intent);
			}
		});
		list.start(1);
	}

	@Override
	public void dataLoad(int[] ids) {
		loadData(new Updateone("MEGoodsType", new String[][] {}));
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.getBuild() != null && son.getMetod().equals("MEGoodsType")) {
			list.addData(new TypeAdapter(this, ((MEGoodsType.MsgGoodsTypeList.Builder) son.getBuild()).getListList()));
		}
		// endPage and refreshComplete run for every reply, even an empty one, so the footer and
		// the pull refresh always stop.
		list.endPage();
		prv.refreshComplete();
	}

	private class TypeAdapter extends MAdapter<MEGoodsType.MsgGoodsTypeInfo> {
		public TypeAdapter(Context context, List<MEGoodsType.MsgGoodsTypeInfo> list) {
			super(context, list);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemCategory item = convertView == null ? new ItemCategory(getContext()) : (ItemCategory) convertView;
			item.setTextInfo(getItem(position).getName());
			// The item click listener reads this tag back.
			item.setTag(getItem(position));
			return item;
		}
	}
}
