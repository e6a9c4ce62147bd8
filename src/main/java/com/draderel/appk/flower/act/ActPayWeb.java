/*
 * Shows a payment page in a WebView and reports its result to the server. After each page load it
 * injects a script that hooks the page's "ok" button to the "imagelistner" JavaScript bridge. The
 * bridge copies the form's code, buyAccount, uptranseq and trandate values into the activity's
 * fields. On a "0000" code those values and the order id are sent as an MEBestPayOrderUpdate
 * request, and a reply with error 0 refreshes the order screens and closes the activity; any other
 * code just closes it.
 */
package com.draderel.appk.flower.act;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

public class ActPayWeb extends MActivity {

	private String payurl = "";
	private HeaderCommonLayout head;
	private WebView webv;
	private String orderId;
	/**
	 * These are set together by the bridge's close method and read afterwards by dataLoad to build
	 * the update request.
	 */
	private String buyAccount;
	private String uptranseq;
	private String trandate;
	private String code;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_payweb);
		payurl = getIntent().getStringExtra("payurl");
		orderId = getIntent().getStringExtra("orderid");
		head = (HeaderCommonLayout) findViewById(R.act_payweb.header);
		webv = (WebView) findViewById(R.act_payweb.webview);

		head.setBackAndTitle("付款", this);

		webv.getSettings().setJavaScriptEnabled(true);
		if (!payurl.equals(""))
			webv.loadUrl(payurl);

		// The name "imagelistner" must match the object the injected script calls as
		// window.imagelistner.
		webv.addJavascriptInterface(new JavascriptInterface(this),
				"imagelistner");
		webv.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 只在本视图中打开商城的网页，其他网址交给浏览器
				if (url.startsWith(Frame.INITCONFIG.getUri() + "/"))
					view.loadUrl(url);
				else
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				// Returning true tells the WebView the navigation was handled here, either by
				// loading it in this view or by handing it to another app.
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// 页面加载完后给确认按钮挂上点击回调
				addJSClickListner();
				super.onPageFinished(view, url);

			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
			}

		});
	}

	private void addJSClickListner() {
		// Runs on every finished page, so the handler is attached again after each navigation; it
		// reads the four input elements' values at click time, not at injection time.
		webv.loadUrl("javascript:(function(){"
				+ "var objs = document.getElementById(\"ok\"); "
				+ "objs.onclick="
				+ "function()     "
				+ " {  window.imagelistner.close(document.getElementById(\"code\").value,document.getElementById(\"buyAccount\").value,document.getElementById(\"uptranseq\").value,document.getElementById(\"trandate\").value);"
				+ "}" + "})()");
	}

	public class JavascriptInterface {

		public JavascriptInterface(Context context) {

		}

		@android.webkit.JavascriptInterface
		public void close(String code, String buyAccount, String uptranseq,
				String trandate) {
			ActPayWeb.this.code = code;
			ActPayWeb.this.buyAccount = buyAccount;
			ActPayWeb.this.uptranseq = uptranseq;
			ActPayWeb.this.trandate = trandate;
			// Only "0000" triggers the server update; for example "0001" stores the values but
			// closes the page without sending anything.
			if (code.equals("0000")) {
				dataLoad();
			} else {
				finish();
			}
		}
	}

	@Override
	public void dataLoad(int[] id) {
		loadData(new Updateone("MEBestPayOrderUpdate", new String[][] {
				{ "orderId", orderId }, { "buyAccount", buyAccount },
				{ "uptranseq", uptranseq }, { "trandate", trandate },
				{ "code", code } }));
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// A non-zero error leaves the page open.
		if (son.getError() == 0) {
			Frame.HANDLES.reloadOne("ActMyOrderDetail", new int[] { 1 });
			Frame.HANDLES.reloadOne("ActMyOrder", new int[] { 0 });
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Steps back through history only while the current URL differs from the starting
			// payment URL, so pressing back on the first page closes the activity instead of
			// reloading it.
			if (webv.canGoBack() && !payurl.equals(webv.getUrl()))
				webv.goBack();
			else
				finish();
		} else if (keyCode == KeyEvent.KEYCODE_BACK && !webv.canGoBack()) {
			finish();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
