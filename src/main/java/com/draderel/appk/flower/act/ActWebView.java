/*
 * Loads the page named by the intent's link extra, under a header titled with its title extra.
 */
package com.draderel.appk.flower.act;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mdx.mobile.activity.MActivity;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

/**
 * 网页
 */
public class ActWebView extends MActivity {

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_webview);
		HeaderCommonLayout head = (HeaderCommonLayout) findViewById(R.act_webview.head);
		head.setBackAndTitle(getIntent().getStringExtra("title"), this);
		WebView webView = (WebView) findViewById(R.act_webview.webView);
		// A plain WebViewClient keeps followed links inside this WebView instead of handing them
		// to an external browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("link"));
	}
}
