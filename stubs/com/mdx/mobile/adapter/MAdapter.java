// Stand-in for the MDX app framework (com.mdx.mobile, not served anywhere): a list adapter over a List.
package com.mdx.mobile.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class MAdapter<T> extends BaseAdapter {
	private Context context;
	private List<T> list;

	public MAdapter(Context context, List<T> list) {
		this.context = context;
		this.list = list == null ? new ArrayList<T>() : list;
	}

	public Context getContext() {
		return context;
	}

	public List<T> getList() {
		return list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public T getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** the list to change; a list that can't change (a message's list) is copied first */
	private List<T> edit() {
		if (!(list instanceof ArrayList)) {
			list = new ArrayList<T>(list);
		}
		return list;
	}

	public void add(T item) {
		edit().add(item);
		notifyDataSetChanged();
	}

	public void AddAll(List<T> items) {
		edit().addAll(items);
		notifyDataSetChanged();
	}

	public void remove(T item) {
		edit().remove(item);
		notifyDataSetChanged();
	}

	public void clear() {
		edit().clear();
		notifyDataSetChanged();
	}
}
