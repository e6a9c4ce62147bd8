// Stand-in for the MDX app framework (com.mdx.mobile, not served anywhere): items in columns, paged.
// setAdapter shows an adapter's items; addData adds a page's items at once (the adapter may be cleared
// afterwards); scrolling to the bottom asks the PageRun for the next page, as PageListView does.
package com.mdx.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;

public class WaterFallScrollView extends ScrollView {
	private LinearLayout body;
	private LinearLayout columns;
	private View loadView;
	private PageListView.PageRun pageRun;
	private int page = 1;
	private boolean loading = false;
	private boolean end = false;
	private int items = 0;

	public WaterFallScrollView(Context context) {
		this(context, null);
	}

	public WaterFallScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		body = new LinearLayout(context);
		body.setOrientation(LinearLayout.VERTICAL);
		columns = new LinearLayout(context);
		body.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		addView(body, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setColumn(2);
	}

	public void setColumn(int count) {
		columns.removeAllViews();
		for (int i = 0; i < count; i++) {
			LinearLayout column = new LinearLayout(getContext());
			column.setOrientation(LinearLayout.VERTICAL);
			columns.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		items = 0;
	}

	public void setLoadData(PageListView.PageRun run) {
		pageRun = run;
	}

	public void setLoadView(View view) {
		if (loadView != null) {
			body.removeView(loadView);
		}
		loadView = view;
		if (loadView != null && !end) {
			body.addView(loadView);
		}
	}

	public void start(int page) {
		end = false;
		if (loadView != null && loadView.getParent() == null) {
			body.addView(loadView);
		}
		ask(page);
	}

	public void reload() {
		start(1);
	}

	/** shows just this adapter's items */
	public void setAdapter(ListAdapter adapter) {
		setColumn(columns.getChildCount());
		add(adapter);
	}

	/** page 1 replaces the items, later pages append */
	public void addData(ListAdapter adapter) {
		if (page == 1) {
			setColumn(columns.getChildCount());
		}
		add(adapter);
		loading = false;
	}

	public void endPage() {
		end = true;
		loading = false;
		if (loadView != null) {
			body.removeView(loadView);
		}
	}

	private void add(ListAdapter adapter) {
		for (int i = 0; i < adapter.getCount(); i++, items++) {
			ViewGroup column = (ViewGroup) columns.getChildAt(items % columns.getChildCount());
			column.addView(adapter.getView(i, null, column));
		}
	}

	private void ask(int page) {
		this.page = page;
		loading = true;
		if (pageRun != null) {
			pageRun.run(page);
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (!loading && !end && items > 0 && t + getHeight() >= body.getHeight()) {
			ask(page + 1);
		}
	}
}
