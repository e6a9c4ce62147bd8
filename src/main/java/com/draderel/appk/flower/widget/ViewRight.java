/*
 * A RelativeLayout that inflates a list layout and shows goods type names through TextAdapter.
 * setListData fills two parallel lists, names for display and ids as values, puts a fixed first
 * entry in front and preselects it. A row click stores that row's name as showText and passes the
 * matching id and name to the OnSelectListener. show and hide do nothing here.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.draderel.appk.flower.adapter.TextAdapter;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsType;

import java.util.ArrayList;
import java.util.List;

public class ViewRight extends RelativeLayout implements ViewBaseAction
{
	private Context mContext;
	private String mDistance;
	private ListView mListView;
	private TextAdapter adapter;
	private OnSelectListener mOnSelectListener;
	/**
	 * Kept as passed in; the view reads its names and ids only inside setListData.
	 */
	private List<MEGoodsType.MsgGoodsTypeInfo> sortlist;

	private String showText = "item1";

	/**
	 * The same list object is handed to TextAdapter in init, so setListData refills it in place
	 * rather than replacing it.
	 */
	List<String> listStrs = new ArrayList<String>();

	/**
	 * Parallel to listStrs: index i holds the id for the name at index i, including the leading
	 * "00" entry.
	 */
	List<String> listValues = new ArrayList<String>();

	public ViewRight(Context context)
	{
		super(context);
		init(context);
	}

	public ViewRight(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	public ViewRight(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public String getShowText()
	{
		return showText;
	}

	/**
	 * sortlist must be non-null, since its size is read with no check; an empty list still leaves
	 * the single "全部"/"00" entry.
	 */
	public void setListData(List<MEGoodsType.MsgGoodsTypeInfo> sortlist)
	{

		this.sortlist = sortlist;
		listStrs.clear();
		listValues.clear();
		for (int i = 0; i < sortlist.size(); i++)
		{
			listStrs.add(sortlist.get(i).getName());
			listValues.add(sortlist.get(i).getId());
		}
		// Inserted after the loop so that both lists shift together and stay aligned.
		listStrs.add(0, "全部");
		listValues.add(0, "00");
		// mDistance is always "00" here. The loop matches it at index 0, selects that row without
		// a redraw and sets showText to "全部".
		mDistance = listValues.get(0);
		if (mDistance == null)
			return;
		for (int i = 0; i < listValues.size(); i++)
		{
			if (listValues.get(i).equals(mDistance))
			{
				adapter.setSelectedPositionNoNotify(i);
				showText = listStrs.get(i);
				break;
			}
		}
	}

	private void init(Context context)
	{
		this.mContext = context;
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.view_distance, this, true);
		mListView = (ListView) findViewById(R.id.listView);
		adapter = new TextAdapter(context, listStrs);
		adapter.setTextSize(17);
		mListView.setAdapter(adapter);
		adapter.setOnItemClickListener(new TextAdapter.OnItemClickListener()
		{

			@Override
			public void onItemClick(View v, int position)
			{

				// showText changes only when a listener is set, so clicks made before
				// setOnSelectListener leave it unchanged.
				if (mOnSelectListener != null)
				{
					showText = listStrs.get(position);
					mOnSelectListener.getValue(listValues.get(position), listStrs.get(position));
				}
			}
		});
	}

	@Override
	public void show()
	{

	}

	@Override
	public void hide()
	{

	}

	public void setOnSelectListener(OnSelectListener onSelectListener)
	{
		mOnSelectListener = onSelectListener;
	}

	public interface OnSelectListener
	{
		public void getValue(String distance, String showText);
	}

}
