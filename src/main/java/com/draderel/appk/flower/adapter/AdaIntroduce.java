/*
 * Binds MEAppAliance.MsgAppAliance records to item_introduce_list rows, showing each record's
 * icon, name, file size and download count. getView recycles rows through a ViewHolder whose views
 * xUtils injects. Each row gets a click listener that opens ActWebView with the record's download
 * URL as "link" and its name as "title". MOnClickListener only carries the ViewHolder, and the
 * anonymous subclass in getView supplies the click behaviour.
 */
package com.draderel.appk.flower.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.adapter.MAdapter;
import com.mdx.mobile.widget.MImageView;
import com.draderel.appk.flower.act.ActWebView;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEAppAliance;

import java.util.List;

public class AdaIntroduce extends MAdapter<MEAppAliance.MsgAppAliance> {
	private List<MEAppAliance.MsgAppAliance> list;

	public AdaIntroduce(Context context, List<MEAppAliance.MsgAppAliance> list) {
		super(context, list);
		this.list = list;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A row is inflated and its holder stored as the tag only once; recycled rows read that
		// tag back, so the tag must always be a ViewHolder.
		if (convertView == null) {
			convertView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_introduce_list, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		MEAppAliance.MsgAppAliance msgAppAliance = getItem(position);
		// Each field is set only when non-empty, so an empty value leaves whatever text or image
		// the recycled row already shows.
		if (!TextUtils.isEmpty(msgAppAliance.getIconPath())) {
			viewHolder.img_app.setObj(msgAppAliance.getIconPath());
		}
		if (!TextUtils.isEmpty(msgAppAliance.getAppName())) {
			viewHolder.tv_name.setText(msgAppAliance.getAppName());
		}
		if (!TextUtils.isEmpty(msgAppAliance.getFileSize())) {
			// The size gets an "M" suffix, so "12.5" is shown as "12.5M"; the count below gets a
			// downloads suffix the same way.
			viewHolder.tv_fileSize.setText(msgAppAliance.getFileSize() + "M");
		}
		if (!TextUtils.isEmpty(msgAppAliance.getDownloadCnt())) {
			viewHolder.tv_downloadCnt.setText(msgAppAliance.getDownloadCnt() + "次下载");
		}
		// A new listener is set on every bind and replaces the one from the row's previous
		// position; it looks the item up again when clicked.
		convertView.setOnClickListener(new MOnClickListener(viewHolder) {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), ActWebView.class);
				intent.putExtra("link", getItem(position).getDownloadUrl());
				intent.putExtra("title", getItem(position).getAppName());
				getContext().startActivity(intent);
			}
		});
		return convertView;
	}

	private class ViewHolder {
		@ViewInject(R.id.img_app)
		private MImageView img_app;

		@ViewInject(R.id.tv_name)
		private TextView tv_name;

		@ViewInject(R.id.tv_fileSize)
		private TextView tv_fileSize;

		@ViewInject(R.id.tv_downloadCnt)
		private TextView tv_downloadCnt;

		public ViewHolder(View v) {
			ViewUtils.inject(this, v);
		}
	}

	private class MOnClickListener implements View.OnClickListener {
		private ViewHolder viewHolder;

		public ViewHolder getViewHolder() {
			return viewHolder;
		}

		public void setViewHolder(ViewHolder viewHolder) {
			this.viewHolder = viewHolder;
		}

		public MOnClickListener(ViewHolder viewHolder) {
			this.viewHolder = viewHolder;
		}

		@Override
		public void onClick(View v) {
		}
	}
}
