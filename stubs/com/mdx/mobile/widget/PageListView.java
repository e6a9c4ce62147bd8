// Stand-in for the MDX app framework (com.mdx.mobile, not served anywhere): a list that loads by pages.
// start(page) asks its PageRun for that page; when the list's end shows, it asks for the next page;
// addData shows page 1's adapter and appends later pages to it (MAdapters); endPage stops asking; reload starts at page 1.
package com.mdx.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.mdx.mobile.adapter.MAdapter;

public class PageListView extends ListView implements AbsListView.OnScrollListener {
	public interface PageRun {
		void run(int page);
	}

	private PageRun pageRun;
	private View loadView;
	private ListAdapter data;
	private int page = 1;
	private boolean loading = false;
	private boolean end = false;
	private int askedCount;

	public PageListView(Context context) {
		this(context, null);
	}

	public PageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public void setLoadData(PageRun run) {
		pageRun = run;
	}

	/** the footer shown while more pages may come */
	public void setLoadView(View view) {
		if (loadView != null) {
			removeFooterView(loadView);
		}
		loadView = view;
		if (loadView != null && !end) {
			addFooterView(loadView);
		}
	}

	public void start(int page) {
		end = false;
		if (loadView != null) {
			removeFooterView(loadView);
			addFooterView(loadView);
		}
		ask(page);
	}

	public void reload() {
		start(1);
	}

	@SuppressWarnings("unchecked")
	public void addData(ListAdapter adapter) {
		if (page == 1 || !(data instanceof MAdapter) || !(adapter instanceof MAdapter)) {
			data = adapter;
			setAdapter(adapter);
		} else {
			((MAdapter<Object>) data).AddAll(((MAdapter<Object>) adapter).getList());
		}
		loading = false;
	}

	/** no more pages */
	public void endPage() {
		end = true;
		loading = false;
		if (loadView != null) {
			removeFooterView(loadView);
		}
	}

	private void ask(int page) {
		this.page = page;
		loading = true;
		askedCount = getCount();
		if (pageRun != null) {
			pageRun.run(page);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		if (loading && total != askedCount) {
			loading = false;
		}
		if (!loading && !end && data != null && visible > 0 && first + visible >= total) {
			ask(page + 1);
		}
	}
}
