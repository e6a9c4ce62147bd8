/*
 * Loads one topic named by the noticeid extra, shows its page URL in a WebView, and lets taps on
 * images open a gallery. The MBTopicInfo reply supplies the image URL list and the page URL, whose
 * host is kept in infoHost. updateImageBridge attaches the imagelistner JavaScript object only
 * while the URL being loaded has that host, and after each page finishes, addJSClickListner
 * injects script that sends each image's src to openImage, which picks a start position and
 * launches ActGallery.
 */
package com.draderel.appk.flower.act;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.draderel.appk.flower.widget.MyWebView;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MBTopic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActNoticeDetail extends MActivity {
    private HeaderCommonLayout head;
    private List<String> htmlImgList;
    private MyWebView wv;
    private String noticeid;
    private String infoHost;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void create(Bundle savedInstanceState) {
        // Without the extra, noticeid stays null and no request is sent, so the page stays blank.
        if (getIntent().getStringExtra("noticeid") != null)
            noticeid = getIntent().getStringExtra("noticeid");
        setContentView(R.layout.act_noticedetail);
        head = (HeaderCommonLayout) findViewById(R.noticedetail.head);
        wv = (MyWebView) findViewById(R.noticedetail.webView);
        initWebViewConfig();
        if (null != noticeid)
            this.dataLoad();
        head.setBackAndTitle("详情", this);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDefaultTextEncodingName("utf-8");
        wv.setBackgroundColor(Color.TRANSPARENT); // 设置背景
    }

    @Override
    public void dataLoad(int[] ids) {
        loadData(new Updateone("MBTopicInfo", new String[][] { { "topicId", noticeid } }));
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        MBTopic.MsgTopicInfo.Builder info = null;
        if (son.build != null && son.getMetod().equals("MBTopicInfo")) {
            info = (MBTopic.MsgTopicInfo.Builder) son.build;
            // Copied into an ArrayList so the gallery Intent can carry it as a Serializable.
            htmlImgList = new ArrayList<String>(info.getHtmlEditorImgsList());
            // infoHost must be set before updateImageBridge, which compares each URL's host
            // against it.
            infoHost = Uri.parse(info.getInfoUrl()).getHost();
            updateImageBridge(info.getInfoUrl());
            wv.loadUrl(info.getInfoUrl());
        }
    }

    @SuppressLint("JavascriptInterface")
    private void initWebViewConfig() {
        WebSettings settings = wv.getSettings();
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(true);
        settings.setBlockNetworkImage(false);
        settings.setBlockNetworkLoads(false);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);

        wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Attached here before any host is known; updateImageBridge later keeps or removes it for
        // each URL that is loaded.
        wv.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");

        wv.setWebViewClient(new WebViewClient() { // 覆写shouldOverrideUrlLoading实现内部显示网页
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            // 复写shouldOverrideUrlLoading()方法，使得打开网页时不调用系统浏览器，
            // 而是在本WebView中显示
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every in-page navigation re-checks the host before loading; returning true keeps
                // the page inside this WebView.
                updateImageBridge(url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each finished page gets fresh click handlers, since a new page drops the ones
                // injected into the last.
                addJSClickListner();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

        });
        wv.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
            }

        });
    }

    public class JavascriptInterface {
        public JavascriptInterface(Context context) {
        }

        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            // postion is 1-based: a match at index 2 gives 3, and 0 means no match, in which case
            // the extra is left out.
            int postion = 0;
            // An empty src, or no image list yet, does nothing.
            if ((!img.equals("")) && (htmlImgList != null) && (htmlImgList.size() > 0)) {
                for (int i = 0; i < htmlImgList.size(); i++) {
                    // Matches on the text after "id=" in the src; if "id=" is absent, indexOf
                    // gives -1, so substring starts at -1 + 3 = 2.
                    if (htmlImgList.get(i).contains(img.substring(img.indexOf("id=") + 3))) {
                        postion = i + 1;
                        break;
                    }
                }
                Intent intent = new Intent(ActNoticeDetail.this, ActGallery.class);
                intent.putExtra("imgShow", (Serializable) htmlImgList);
                if (postion != 0)
                    intent.putExtra("postion", postion);
                startActivity(intent);
            }
        }

    }

    @SuppressLint("JavascriptInterface")
    private void updateImageBridge(String url) {
        // A null URL gives a null host, which never equals infoHost, so the bridge is removed.
        String host = url == null ? null : Uri.parse(url).getHost();
        if (infoHost != null && infoHost.equalsIgnoreCase(host)) {
            wv.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");
        } else {
            wv.removeJavascriptInterface("imagelistner");
        }
    }

    // js通信接口
    private void addJSClickListner() {
        // 加载JS函数并调用open函数
        wv.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\"); "
                + "for(var i=0;i<objs.length;i++)  " + "{"
                + "objs[i].onclick=function()  " + "    {  "
                + "window.imagelistner.openImage(this.src);" + "} " +
                "} " + "})()");
    }
}
