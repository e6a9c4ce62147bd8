/*
 * Shows the values of one goods property as a grid of check boxes in an ActDetailInfo screen,
 * where postion is this property's index. attrmap remembers the CheckBox last bound at each
 * position. Once every position is present, getView copies the state from those stored boxes, so a
 * redraw keeps the checked and enabled flags. A click unchecks every other box, reports the check
 * or uncheck to the screen's contentView, and redraws.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.draderel.appk.flower.act.ActDetailInfo;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttrsGridViewAdapter extends BaseAdapter {

	private List<MEGoodsProperty.MsgGoodsPropertyValue> mcontents;
	private Context mcontext;
	private LayoutInflater inflater;
	private int postion;
	/**
	 * Maps a grid position to the CheckBox last bound there; keys run from 0 to count-1 once all
	 * positions are bound.
	 */
	public Map<Integer, CheckBox> attrmap = new HashMap<Integer, CheckBox>();

	public AttrsGridViewAdapter(Context context, List<MEGoodsProperty.MsgGoodsPropertyValue> contents, int postion, int lines) {
		super();
		inflater = LayoutInflater.from(context);
		mcontents = contents;
		mcontext = context;
		this.postion = postion;
		this.lines = lines;
	}

	@Override
	public int getCount() {
		return mcontents == null ? 0 : mcontents.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * The field initializer runs before the constructor body, so the constructor's lines value
	 * replaces this default.
	 */
	private int lines = 1;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Log.e("GridView getView position :", "" + position);
		CheckBox radioButton = null;
		// 另一位置还在用的项不能拿来复用,否则同一个CheckBox会存在多个位置下
		if (convertView == null || (attrmap.containsValue(convertView) && attrmap.get(position) != convertView)) {
			convertView = inflater.inflate(R.layout.attr_item_radiobutton, null);
		}
		radioButton = (CheckBox) convertView;
		// The stored box may be the same object as radioButton, in which case these copies keep
		// its current state.
		if (attrmap.size() == getCount()) {
			radioButton.setId(attrmap.get(position).getId());
			radioButton.setChecked(attrmap.get(position).isChecked());
			radioButton.setEnabled(attrmap.get(position).isEnabled());
			radioButton.setTag(attrmap.get(position).getTag());
			radioButton.setText(attrmap.get(position).getText().toString());
		} else {
			// For example, postion 2 and position 5 give 88660045; IDs stay distinct across grids
			// only while each grid has under 20 values.
			radioButton.setId(88660000 + postion * 20 + position);
			radioButton.setChecked(false);
			radioButton.setEnabled(true);
			radioButton.setTag(mcontents.get(position).getId());
			radioButton.setText(mcontents.get(position).getName());
		}
		// 如果只有一个属性，则根据属性库存进行设置是否可点击
		if (((ActDetailInfo) mcontext).contentView.childsize == 1) {
			if (Integer.parseInt(((ActDetailInfo) mcontext).PropertyList.get(position).getStockCnt()) > 0) {
				radioButton.setEnabled(true);
			} else {
				radioButton.setEnabled(false);
			}
		}

		radioButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This assumes attrmap's keys are exactly 0 to size-1, and it matches the clicked
				// box by ID.
				for (int i = 0; i < attrmap.size(); i++) {
					if (attrmap.get(i).getId() == v.getId()) {
						attrmap.get(i).setChecked(((CheckBox) v).isChecked());
						if (attrmap.get(i).isChecked()) {
							((ActDetailInfo) mcontext).contentView.setcheckedProperty(mcontents.get(i).getParentId(),
									mcontents.get(i).getId(), mcontents.get(i).getName(), postion);

						} else {
							((ActDetailInfo) mcontext).contentView.setuncheckedProperty(mcontents.get(i).getParentId(),
									mcontents.get(i).getId(), mcontents.get(i).getName(), postion);
						}

					} else {
						// Clearing every other box keeps at most one value selected in this grid.
						attrmap.get(i).setChecked(false);
					}
				}
				notifyDataSetChanged();
			}
		});
		radioButton.setHeight(radioButton.getLineHeight() * lines + radioButton.getPaddingTop() + radioButton.getPaddingBottom());
		attrmap.put(position, radioButton);
		return convertView;
	}

}
