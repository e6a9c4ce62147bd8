/*
 * Loads the page at F.prologueQQurl in a JavaScript-enabled WebView, under a header whose title
 * and back button depend on F.getmodelid("M080") and the optional "jumptype" extra. create reads
 * that extra before initView, because initView uses it to choose the header style. The
 * WebViewClient controls link clicks and hands "mqqwpa" requests to an outside app, and the button
 * opens OnLineCustomer.
 */
package com.draderel.appk.flower.act;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import com.mdx.mobile.activity.MActivity;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

public class OnLineCustomerInfo extends MActivity implements OnClickListener{
	private HeaderCommonLayout head;
	private WebView webview;
	private WebSettings mWebSettings;
	private Button btn_start;
	/**
	 * Stays null unless the launching intent carries a "jumptype" string; only "detailinfo"
	 * changes behavior.
	 */
	private String jumptype;
	@Override
	protected void create(Bundle savedInstanceState) {
		if(this.getIntent().getStringExtra("jumptype")!=null){
			jumptype = this.getIntent().getStringExtra("jumptype");
		}
		setContentView(R.layout.online_customer_info);
		initView();
	}
	public void initView() {
		head = (HeaderCommonLayout) findViewById(R.online_customer_info.head);
		webview = (WebView) findViewById(R.online_customer_info.webView);
		btn_start = (Button) findViewById(R.online_customer_info.btn_start);
		// Clients are attached before the first loadUrl so the initial load already passes through
		// them.
		initWebViewConfig();
		mWebSettings = webview.getSettings();
		mWebSettings.setJavaScriptEnabled(true);

		webview.setHorizontalScrollBarEnabled(false);
		webview.setVerticalScrollBarEnabled(false);	
		
		webview.loadUrl(F.prologueQQurl); 
		// A negative id gives a fixed title with no back button, above 2 gives back plus the
		// modelnames entry, and 0 to 2 gives back only when jumptype is "detailinfo", so id 1 with
		// no extra shows just a centred title.
		if(F.getmodelid("M080")<0){
			head.setCenterTitle("在线客服");
		}else{
			if(F.getmodelid("M080")>2){
				head.setBackAndTitle(F.modelnames[F.getmodelid(
						"M080")],this);
			}else{
				if(jumptype!=null && jumptype.equals("detailinfo")){
					head.setBackAndTitle(F.modelnames[F.getmodelid("M080")],this);
				}else{
					head.setCenterTitle(F.modelnames[F.getmodelid("M080")]);
				}
			}
		}
		
		btn_start.setOnClickListener(this);
	}
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void pause() {
			webview.onPause();
			// Reloading the start URL on pause means returning to the screen shows the first page
			// again.
			webview.loadUrl(F.prologueQQurl); 
	}       
		
		@Override
		public void resume() {
			webview.onResume();
		}
		@SuppressLint("SetJavaScriptEnabled")
		@SuppressWarnings("deprecation")
		private void initWebViewConfig() {
			webview.setWebViewClient(new WebViewClient() {
				// 开始加载页面的操作
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					super.onPageStarted(view, url, favicon);
					LoadShow = true;
					showload();
				}

				public void onReceivedError(WebView view, int errorCode,
						String description, String failingUrl) {
					super.onReceivedError(view, errorCode, description, failingUrl);
				}

				// Returning true stops the WebView navigating on its own; the URL loads in this
				// view only when F.checkAPP finds the package installed, otherwise a toast appears
				// and the page stays.
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					if (F.checkAPP(OnLineCustomerInfo.this, "com.tencent.mobileqq")) {
						view.loadUrl(url);
					} else {
						Toast.makeText(OnLineCustomerInfo.this, "该设备未安装QQ客户端",
								Toast.LENGTH_SHORT).show();
					}
					return true;

				};

				public WebResourceResponse shouldInterceptRequest(WebView view,
						String url) {
					// A null response lets the WebView fetch the URL itself; a URL starting with
					// "mqqwpa" is instead opened through an ACTION_VIEW intent.
					WebResourceResponse response = null;
					if (url.startsWith("http") || url.startsWith("https")) {
						response = super.shouldInterceptRequest(view, url);
					} else if (url.startsWith("mqqwpa")) {
						// 在此url开始,调起外部程序，此处为qq
						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(i);
						return response;
					}
					return response;
				}

				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					LoadShow = true;
					closeload();
				}
			});
			webview.setWebChromeClient(new WebChromeClient() {
				@Override
				public void onShowCustomView(View view, CustomViewCallback callback) {
					super.onShowCustomView(view, callback);
				}
			});
		}
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// Opens the OnLineCustomer activity; other view ids do nothing.
			case R.online_customer_info.btn_start:
				startActivity(new Intent(OnLineCustomerInfo.this, OnLineCustomer.class));
				break;

			default:
				break;
			}
		}
		
	}
