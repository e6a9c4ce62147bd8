/*
 * Shows the intent's title extra in a header and loads its url extra into a WebView, with a close
 * button that finishes the activity.
 */
package com.draderel.appk.flower.act;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.mdx.mobile.activity.MActivity;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

/**
 * 说明对话框：标题和说明页
 */
public class ActExplainDialog extends MActivity {

	@Override
	protected void create(Bundle savedInstanceState) {
		// The no-title feature must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dg_kill_explain);
		((TextView) findViewById(R.explain.tvTitle)).setText(getIntent().getStringExtra("title"));
		((WebView) findViewById(R.explain.wvContent)).loadUrl(getIntent().getStringExtra("url"));
		findViewById(R.explain.btnClose).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
