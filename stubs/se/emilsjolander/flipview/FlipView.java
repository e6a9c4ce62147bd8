// Stand-in for the FlipView library's FlipView: no flip animation; a FrameLayout that shows its
// adapter's current page. flipTo and the smooth flips change the page at once.
package se.emilsjolander.flipview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

public class FlipView extends FrameLayout {
	public enum OverFlipMode {
		GLOW, RUBBER_BAND
	}

	private ListAdapter adapter;
	private int currentPage = -1;
	private OverFlipMode overFlipMode = OverFlipMode.GLOW;
	private boolean flippingEnabled = true;

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			showPage(currentPage);
		}

		@Override
		public void onInvalidated() {
			showPage(currentPage);
		}
	};

	public FlipView(Context context) {
		super(context);
	}

	public FlipView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		removeAllViews();
		showPage(0);
	}

	public ListAdapter getAdapter() {
		return adapter;
	}

	public void setOverFlipMode(OverFlipMode overFlipMode) {
		this.overFlipMode = overFlipMode;
	}

	/** Flipping by touch; the stand-in has no touch flipping, so this is only kept. */
	public void setFlippingEnabled(boolean flippingEnabled) {
		this.flippingEnabled = flippingEnabled;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void flipTo(int page) {
		showPage(page);
	}

	public void smoothFlipTo(int page) {
		showPage(page);
	}

	public void dSmoolthFlipTo(int page) {
		smoothFlipTo(page);
	}

	/** Shows the page (kept within the adapter's pages), reusing the shown view when the adapter does. */
	private void showPage(int page) {
		int count = adapter == null ? 0 : adapter.getCount();
		if (count == 0) {
			removeAllViews();
			currentPage = -1;
			return;
		}
		page = Math.max(0, Math.min(page, count - 1));
		View shown = getChildCount() > 0 ? getChildAt(0) : null;
		View view = adapter.getView(page, shown, this);
		if (view != shown) {
			removeAllViews();
			addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		currentPage = page;
	}
}
