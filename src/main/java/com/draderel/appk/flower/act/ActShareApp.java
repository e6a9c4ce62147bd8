/*
 * Shows the app's QR code and shares the app through the Frontia social share panel, then reports
 * a successful share to the server. create sets StrictMode policies that only log, and prepares
 * the share object before initView loads the QR image. Tapping share sends a user who is not
 * logged in to ActLogin. Otherwise setShareText fills in the title, text and link, downloads the
 * QR bitmap on a background thread, and opens the share panel on the UI thread.
 * ShareListener.onSuccess calls dataLoad, which posts "MEUserRatingAdd". Each QR download uses
 * F.QRCode as-is when it contains "http:" or "https:", and otherwise prefixes it with
 * Frame.INITCONFIG.getUri().
 */
package com.draderel.appk.flower.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.api.FrontiaSocialShare;
import com.baidu.frontia.api.FrontiaSocialShareContent;
import com.baidu.frontia.api.FrontiaSocialShareListener;
import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.widget.MImageView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;

public class ActShareApp extends MActivity implements View.OnClickListener {
    private HeaderCommonLayout mhead;

    private Button share_btn;

    private MImageView qrCodeImageView;

    private FrontiaSocialShare mSocialShare;

    /**
     * One content object is reused for every share, and each tap overwrites its title, text, link
     * and image.
     */
    private FrontiaSocialShareContent mImageContent = new FrontiaSocialShareContent();

    /**
     * Written on the AsyncTask's background thread and read in onPostExecute, which sets it back
     * to true after every run.
     */
    private boolean loadSuccess = true;

    @SuppressLint("NewApi")
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_shareapp);

        // 在 UI 线程中合理配置磁盘读写与网络访问
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog()
                .build());
        // 为了排除内存泄露对strictMode进行检测
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .penaltyLog()
                .build());

        // The share object must be bound to this activity and configured here because setShareText
        // later calls show on it.
        mSocialShare = Frontia.getSocialShare();
        mSocialShare.setContext(ActShareApp.this);
        F.BundleShareKey(mSocialShare);

        initView();
    }

    public void initView() {
        mhead = (HeaderCommonLayout) findViewById(R.act_shareapp.head);
        mhead.setBackAndTitle(getResources().getString(R.string.share), this);

        qrCodeImageView = (MImageView) findViewById(R.act_shareapp.app_qr);

        share_btn = (Button) findViewById(R.act_shareapp.share_btn);
        share_btn.setOnClickListener(this);

        qrCodeImageView.setUseCDN(false);
        qrCodeImageView.setObjWidthNoCache(F.QRCode);
    }

    /**
     * 异步线程加载二维码图片
     */
    public void loadQRCodeBitmap() {
        // A relative value such as "/qr.png" is appended to the configured base URI, while a value
        // containing "http:" or "https:" is used unchanged.
        new LoadQRCodeAsyncTak().execute(F.QRCode.contains("http:") || F.QRCode.contains("https:") ? F.QRCode : Frame.INITCONFIG.getUri() + F.QRCode);
    }

    /**
     * 异步线程加载二维码图片
     * 
     */
    private class LoadQRCodeAsyncTak extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            try {
                // BitmapFactory.decodeStream returns null rather than throwing on undecodable
                // data, so that case leaves loadSuccess true and stores null.
                F.qRCodeBitmap = getImageBitmap(params[0]);
            } catch (Exception e) {
                loadSuccess = false;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // After a failed download, this clicks the share button in code, which runs the login
            // check and setShareText. The flag is then reset so the next run starts from true.
            if (!loadSuccess) {
                share_btn.performClick();
            }
            loadSuccess = true;
        }
    }

    @Override
    public void dataLoad() {
        // 分享App
        loadData(
            new Updateone("MEUserRatingAdd", new String[][] {
                new String[] {
                        "ratingType",
                        "0"
                },
                new String[] {
                    "actionType",
                    "4"
                }
            })
        );
    }

    @Override
    public void disposeMessage(Son mag) throws Exception {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.act_shareapp.share_btn:
                // 检查是否登录
                if (TextUtils.isEmpty(F.USER_ID)) {
                    Intent intent = new Intent(this, ActLogin.class);
                    intent.putExtra("jumptype", "ActDetailInfo");
                    startActivity(intent);
                    return;
                }

                setShareText();
                break;
        }
    }

    /** 分享文字 */
    private void setShareText() {
        String appName = "";
        try {
            // Uses the installed app's label as the share title and in the text. "电商模板" is the
            // fallback if the package lookup fails.
            appName = getPackageManager().getPackageInfo(getApplication().getPackageName(), 0).applicationInfo
                    .loadLabel(getPackageManager()).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appName = "电商模板";
        }

        // 分享标题
        mImageContent.setTitle(appName);
        // 分享内容
        String content = "我正在使用" + appName + "应用大家也来试试吧。";
        mImageContent.setContent(content);
        // 分享链接
        mImageContent.setLinkUrl(F.downLoadurl);

        // Applies the same full-URL rule as loadQRCodeBitmap.
        final String qrCodeURL = F.QRCode.contains("http:") || F.QRCode.contains("https:") ? F.QRCode : Frame.INITCONFIG.getUri() + F.QRCode;
        // 在后台线程下载二维码图片，完成后在 UI 线程显示分享面板
        new Thread() {
            @Override
            public void run() {
                // The download runs off the UI thread. If it throws, the exception is printed and
                // the panel still opens, with whatever image data mImageContent already held.
                try {
                    mImageContent.setImageData(getImageBitmap(qrCodeURL));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The panel touches views, so it is shown on the UI thread after the download
                // attempt finishes.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 分享面板内容填充
                        mSocialShare.show(getWindow().getDecorView(), mImageContent, FrontiaSocialShare.FrontiaTheme.LIGHT,
                                new ShareListener());
                    }
                });
            }
        }.start();
    }

    /**
     * 根据图片URL获取图片bitmap对象
     * */
    private Bitmap getImageBitmap(String imgUrl) throws Exception {
        // Opens a new connection on each call, with no caching, and decodes straight from a
        // buffered stream.
        URL aURL = new URL(imgUrl);
        InputStream inputStream = aURL.openConnection().getInputStream();
        BufferedInputStream bufferedinputStream = new BufferedInputStream(inputStream);
        Bitmap bitmap = BitmapFactory.decodeStream(bufferedinputStream);
        bufferedinputStream.close();
        return bitmap;
    }

    /**
     * 分享回调
     * 
     */
    private class ShareListener implements FrontiaSocialShareListener {
        @Override
        public void onSuccess() {
            // Confirms the share with a toast and then reports it through dataLoad.
            Toast.makeText(ActShareApp.this, "分享成功", Toast.LENGTH_SHORT).show();

            dataLoad();
        }

        @Override
        public void onFailure(int errCode, String errMsg) {
            // Shows only the error code; errMsg is not displayed.
            Toast.makeText(ActShareApp.this, "错误码 " + errCode, Toast.LENGTH_SHORT).show();
        }

        /**
         * A cancelled share does nothing and sends no report.
         */
        @Override
        public void onCancel() {
        }
    }
}
