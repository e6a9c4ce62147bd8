/*
 * Displays a list or array of strings as choose_item rows and tracks one selected position. Each
 * constructor sets only one of mListData or mArrayData, so every lookup checks both. Each row's
 * TextView carries its position as a tag. The shared click listener reads that tag back, records
 * the selection, refreshes the list and then tells any OnItemClickListener.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

import java.util.List;

public class TextAdapter extends ArrayAdapter<String> {
	private String[] mArrayData;
	private List<String> mListData;
	private Context mContext;
	/**
	 * -1 means nothing is selected; selectedText holds the string at selectedPos.
	 */
	private int selectedPos = -1;
	private String selectedText = "";
	private float textSize;
	private OnItemClickListener mOnItemClickListener;

	public TextAdapter(Context context, List<String> objects) {
		super(context, R.string.no_data, objects);
		this.mContext = context;
		this.mListData = objects;
		init();
	}

	public TextAdapter(Context context, String[] objects) {
		super(context, R.string.no_data, objects);
		this.mContext = context;
		this.mArrayData = objects;
		init();
	}

	private View.OnClickListener onClickListener;

	private void init() {

		onClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				// The tag set in getView is the row position, so a click maps straight back to the
				// data index.
				selectedPos = (Integer) v.getTag();
				setSelectedPosition(selectedPos);
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(v, selectedPos);
				}
			}
		};
	}

	public void setSelectedPosition(int pos) {
		// Positions at or past the end are ignored, which keeps the old selection and skips the
		// refresh.
		if (mListData != null && pos < mListData.size()) {
			selectedPos = pos;
			selectedText = mListData.get(pos);
			notifyDataSetChanged();
		} else if (mArrayData != null && pos < mArrayData.length) {
			selectedPos = pos;
			selectedText = mArrayData[pos];
			notifyDataSetChanged();
		}
	}

	/**
	 * Unlike setSelectedPosition, this stores any pos and does not refresh the list, so
	 * getSelectedPosition can later report -1 for it; pos 10 on 5 items is one such case.
	 */
	public void setSelectedPositionNoNotify(int pos) {
		selectedPos = pos;
		if (mListData != null && pos < mListData.size()) {
			selectedText = mListData.get(pos);
		} else if (mArrayData != null && pos < mArrayData.length) {
			selectedText = mArrayData[pos];
		}
	}

	public int getSelectedPosition() {
		if (mArrayData != null && selectedPos < mArrayData.length) {
			return selectedPos;
		} else if (mListData != null && selectedPos < mListData.size()) {
			return selectedPos;
		} else {
			return -1;
		}
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	public View getView(int position, View convertView, ViewGroup parent){
		LayoutInflater layoutInflater = LayoutInflater.from(mContext);
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.choose_item, parent, false);
		}
		TextView textView = (TextView) convertView.findViewById(R.id.tv);
		textView.setTag(position);
		String text = "";
		if (mListData != null) {
			if (position < mListData.size()) {
				text = mListData.get(position);
			}
		} else if (mArrayData != null) {
			if (position < mArrayData.length) {
				text = mArrayData[position];
			}
		}
		// Any entry that contains "不限" is shown as just that word.
		if (text.contains("不限")) {
			textView.setText("不限");
		} else {
			textView.setText(text);
		}
		// textSize stays 0 until setTextSize is called, and it is applied as sp on every bind.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		textView.setOnClickListener(onClickListener);
		return convertView;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.mOnItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

}
