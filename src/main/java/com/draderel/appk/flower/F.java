/*
 * Holds app-wide mutable static state, such as login credentials, device and build ids, config
 * strings and module id tables, alongside helpers that read and act on it. init fills APKID, the
 * device id and the notification URL prefix. setLogin, setLoginData and getLoginData change
 * USER_ID and VERIFY and then call setAutoPost, which rebuilds the request parameter map from the
 * current values. So each credential change needs a later setAutoPost call to take effect in
 * requests. Other helpers size nested lists, register share keys, set the push alias, build sized
 * image URLs and open Baidu Map navigation.
 */
package com.draderel.appk.flower;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaSocialShare;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviPara;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.czxc.top.zgjyzs.jsonclass.Address;
import com.mdx.mobile.Frame;
import com.mdx.mobile.utils.AbAppUtil;
import com.mdx.mobile.utils.AbDeviceUtil;
import com.mdx.mobile.widget.MImageView;
import com.alvinor.wifi.probuffer.ebusiness.MBShop;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * 公共参数类
 */
public class F {

	// 系统版本
	public static int version;

	// ID
	public static String APKID = "";
	// 商家电话
	public static String businessmobile = "";
	// business二维码图片
	public static String QRCode = "";

	/*** 公共参数 **********************************************************/
	// user
	public static String USER_ID = "";
	/**
	 * Paired with USER_ID: sent as the "verify" parameter by setAutoPost and saved and restored by
	 * the LoginCookie helpers.
	 */
	public static String VERIFY = "";

	/**
	 * Set by init; setAutoPost sends it prefixed with APKID, not on its own.
	 */
	public static String DEVICEID = "";
	// 当前有效时间
	public static long SERVER_TIME_X = 0;

	// 登录Flag
	public static String loginflag = "";
	public static String registerflag = "";

	public static boolean userData = false;

	public static boolean AutoLogin = false;

	public static int PAGECOUNT = 5;

	// headImg
	public static String headImg = "";

	// 新品上市
	public static String newgood = "";
	// 热销水果
	public static String hotgood = "";
	// 抢购返利
	public static String killmore = "";
	// 团购返利
	public static String buymore = "";
	// 我的积分
	public static String myscore = "";
	// 会员等级
	public static String level = "";
	// 限时抢购规则
	public static String seckill_explain = "";
	// 会员团购规则
	public static String buying_explain = "";
	// 会员等级政策
	public static String lv_explain = "";
	// 下载二维码的地址
	public static String downLoadurl = "";
	//招牌提示语
	public static String logotext = "";
	//招牌图标
	public static String logoimg = "";
	/** 上一次导航地址 **/
	public static String address = "";

	public static Map<String, String> goodCheckMap = new HashMap<String, String>();

	// 轮播图Key值
	public static String carouselkey = "";

	public static String prologueQQurl = "";

	/** 记录商家id **/
	public static String businessaccount = "sampleshop";
	
	/**记录客户端版本**/
	public static String CodeVersionName = "";

	/** 定位结果 **/
	public static BDLocation location;

	/**
	 * startNavi uses this as the route's start name when it is non-empty.
	 */
	public static String location_name = "江阴";

	/**
	 * Used both as the preferences file name and as the boolean key read by setPushSwitch.
	 */
	public static final String SP_PUSH_TAG = "xc_push";

	/** 收货人信息 **/
	public static Address.Msg_AddressList.Builder ADDRESSBUILD;

	/**
	 * Built by init as server URI + "/toTopicContent.do?appid=" + APKID + "&id=", so callers
	 * append a topic id.
	 */
	public static String notificationUriPre;

	public static String notifyUrl;

	public static Bitmap qRCodeBitmap;

	public static int width = 0;

	public static MBShop.MsgShopInfo shopinfo;

	public static String activitylisttype;

	public static String productlisttype;

	public static MEGoodsList.MsgGoodsList.Builder goodlist;
	/**
	 * 初始化
	 */
	public static void init(Context aty) {
		// Any failure here is swallowed, so version and APKID keep their prior values, and the
		// rest of init still runs.
		try {
			// 版本号
			version = AbAppUtil.getApp(aty, aty.getPackageName()).getVersion();
			// 读取打包控制文件，获取APKID
			Properties props = new Properties();
			InputStream in = aty.getAssets().open("bruts.properties");
			props.load(in);
			APKID = (String) props.get("apkId");
			//读取版本号
			CodeVersionName = (String) props.get("CodeVersionName");
			in.close();
		} catch (Exception e) {
		}
		DEVICEID = AbDeviceUtil.getDeviceid(aty);
		// Must come after the properties read, because APKID is baked into the prefix at this
		// moment and not refreshed later.
		notificationUriPre = Frame.INITCONFIG.getUri() + "/toTopicContent.do?appid="
				+ APKID + "&id=";
	}

	/**
	 * 创建search自动添加的参数
	 */
	public static void setAutoPost() {
		// 自动添加登录参数
		Map<String, String> parms = new HashMap<String, String>();
		// The map is rebuilt from the current static values on every call, so later changes to
		// USER_ID or VERIFY reach requests only after another call.
		parms.put("userid", USER_ID);
		parms.put("appid", APKID);
		parms.put("verify", VERIFY);
		// Device id is the two strings joined, e.g. APKID "12" and DEVICEID "abc" give "12abc".
		parms.put("deviceid", APKID + DEVICEID);
		parms.put("api_platform", "1");
		parms.put("api_version",
				Frame.INITCONFIG.thridKey.getAichuan_srccode_android());
		Frame.setAutoAddParms(parms);
	}

	/**
	 * Updates memory and request parameters only; nothing is written to preferences until
	 * setLoginData runs.
	 */
	public static void setLogin(String userId, String userVerify) {
		USER_ID = userId;
		VERIFY = userVerify;
		setAutoPost();
	}

	/**
	 * 嵌套listview时按子项计算高度
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {

		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
			// A null convertView makes the adapter build a fresh view for every row, so the cost
			// grows with item count.
			View listItem = listAdapter.getView(i, null, listView);

			// Measure specs of 0 mean UNSPECIFIED, so each row reports its natural height.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers sit only between rows: 3 rows of 100px with a 2px divider give 300 + 2*2 = 304.
		// For an empty adapter, max keeps the divider term at 0.
		params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));

		listView.setLayoutParams(params);
	}

	/**
	 * 关闭时，做的操作
	 */
	public static void close() {
		Frame.HANDLES.closeAll();
		Frame.IconCache.clean();
	}

	// 模块名字
	public final static String[] modelnames = new String[11];

	// 模块id
	public final static String[] modelids = new String[11];

	// 固定的名字
	public final static String[] fixedmodelnames = new String[2];

	// 更多的名字
	public final static String[] moremodelnames = new String[5];

	// 更多的id
	public final static String[] moremodelids = new String[5];

	// 所有系统模块的名字
	public final static String[] allsystemnames = new String[8];

	// 所有系统模块的id
	public final static String[] allsystemids = new String[8];

	// 获取在下更多的id集合中的id int值 return -1 为不存在
	public static int getmoremodelid(String id) {
		if (moremodelids != null) {
			for (int i = 0, len = moremodelids.length; i < len; i++) {
				// Returns the first matching slot. Unfilled slots are null and simply fail equals,
				// but a null id throws.
				if (id.equals(moremodelids[i])) {
					return i;
				}
			}
		}
		return -1;
	}

	// 获取在id集合中的id int值 return -1 为不存在
	public static int getmodelid(String id) {
		// Same lookup as getmoremodelid over the 11 main module slots; -1 means no match.
		for (int i = 0, len = modelids.length; i < len; i++) {
			if (id.equals(modelids[i])) {
				return i;
			}
		}
		return -1;
	}

	// 获取在allsystemids集合中的id int值 return -1 为不存在
	public static int getallsystemid(String id) {
		// Same lookup over the 8 system module slots.
		for (int i = 0, len = allsystemids.length; i < len; i++) {
			if (id.equals(allsystemids[i])) {
				return i;
			}
		}
		return -1;
	}

	// 保存登录数据
	public static void setLoginData(Context aty) {
		SharedPreferences shared = aty.getSharedPreferences("LoginCookie",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor edit = shared.edit();
		edit.putString("uid", USER_ID);
		edit.putString("verify", VERIFY);
		edit.putString("headImg", headImg);
		// commit writes synchronously, so a following getLoginData sees these values.
		edit.commit();
		setAutoPost();
	}

	// 获取登录数据
	public static void getLoginData(Context aty) {
		SharedPreferences shared = aty.getSharedPreferences("LoginCookie",
				Activity.MODE_PRIVATE);
		// Missing keys fall back to "", so a fresh install restores empty credentials and empty
		// auto-post values.
		USER_ID = shared.getString("uid", "");
		VERIFY = shared.getString("verify", "");
		headImg = shared.getString("headImg", "");
		setAutoPost();
	}

	// 检查应用是否已安装
	public static boolean checkAPP(Context context, String packageName) {
		// Null or empty names return false without asking the package manager.
		if (packageName == null || "".equals(packageName)) {
			return false;
		}

		boolean checkinstall = false;

		try {
			// Throws NameNotFoundException when the package is unknown; the flag also matches apps
			// removed but with their data kept.
			context.getPackageManager().getApplicationInfo(packageName,
					PackageManager.GET_UNINSTALLED_PACKAGES);
			checkinstall = true;
		} catch (PackageManager.NameNotFoundException e) {
		}

		return checkinstall;
	}

	/** 设置推送开关 **/
	public static void setPushSwitch(final Context ctxt) {
		SharedPreferences shared = ctxt.getSharedPreferences(SP_PUSH_TAG,
				Activity.MODE_PRIVATE);
		// A missing preference counts as enabled, so push stays on until something stores false.
		if (shared.getBoolean(SP_PUSH_TAG, true)) {
			JPushInterface.resumePush(ctxt);
		} else {
			JPushInterface.stopPush(ctxt);
		}
		// The alias is the user id with hyphens removed, e.g. "ab-12-c" becomes "ab12c".
		JPushInterface.setAlias(ctxt, USER_ID.replaceAll("-", ""),
				new TagAliasCallback() {

					@Override
					public void gotResult(int responseCode, String alias, Set<String> tags) {
						if (responseCode == 6002) {// 超时:一分钟后再设;别的错误再设也不会成功
							new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
								@Override
								public void run() {
									// The retry re-runs the whole method, so it re-reads the
									// switch and uses USER_ID as it is after the delay.
									setPushSwitch(ctxt);
								}
							}, 60000);
						}
					}
				});
	}

	/** 捆绑分享key **/
	public static void BundleShareKey(FrontiaSocialShare mSocialShare) {

		// An empty key leaves that platform unregistered on the share object.
		if (!Frame.INITCONFIG.thridKey.getWeixin_key().equals(""))
			mSocialShare.setClientId(
					FrontiaAuthorization.MediaType.WEIXIN.toString(),
					Frame.INITCONFIG.thridKey.getWeixin_key());

		if (!Frame.INITCONFIG.thridKey.getSina_blogKey().equals(""))
			mSocialShare.setClientId(
					FrontiaAuthorization.MediaType.SINAWEIBO.toString(),
					Frame.INITCONFIG.thridKey.getSina_blogKey());

		if (!Frame.INITCONFIG.thridKey.getQq_blogKey().equals(""))
			mSocialShare.setClientId(
					FrontiaAuthorization.MediaType.QQWEIBO.toString(),
					Frame.INITCONFIG.thridKey.getQq_blogKey());

		// One QQ key is registered for both QQ friends and QZone.
		if (!Frame.INITCONFIG.thridKey.getQq_HulianKey().equals("")) {
			mSocialShare.setClientId(
					FrontiaAuthorization.MediaType.QQFRIEND.toString(),
					Frame.INITCONFIG.thridKey.getQq_HulianKey());

			mSocialShare.setClientId(
					FrontiaAuthorization.MediaType.QZONE.toString(),
					Frame.INITCONFIG.thridKey.getQq_HulianKey());
		}

	}

	public static String getFullUrl(boolean iscoded, String url, MImageView icon) {
		// Returns null when the url is empty or no image view is given.
		if (!TextUtils.isEmpty(url) && icon != null) {
			StringBuffer build = new StringBuffer();

			// A url containing either scheme anywhere counts as absolute; otherwise it is joined
			// to the server URI with a slash.
			if ((url.indexOf("http://") < 0 && url.indexOf("https://") < 0)) {
				build.append(Frame.INITCONFIG.getUri() + "/" + url);
			} else {
				build.append(url);
			}
			// 未测量出宽度时默认70
			int width = (icon.getWidth() == 0) ? 70 : icon.getWidth();
			if (iscoded) {
				// The query marker is URL-encoded too. With width 120, "img/a.jpg" becomes server
				// URI + "/img/a.jpg%3FfileImgSize=120x0".
				build.append(URLEncoder.encode("?fileImgSize") + "="
						+ URLEncoder.encode(width + "x0"));
			} else {
				// Appends the size as an extra "&" parameter, e.g. "&fileImgSize=120x0".
				build.append("&fileImgSize" + "=" + width + "x0");
			}
			return build.toString();
		} else
			return null;
	}

	public static void startNavi(final Context context, GeoPoint p1,
			GeoPoint p2, String address) {
		NaviPara para = new NaviPara();
		para.startPoint = p1;
		para.endPoint = p2;

		if (!TextUtils.isEmpty(location_name)) {
			para.startName = location_name;
		}
		if (!TextUtils.isEmpty(address)) {
			para.endName = address;
		}

		try {
			// context must be an Activity here and in the install button, since it is cast.
			BaiduMapNavigation.openBaiduMapNavi(para, (Activity) context);
		} catch (BaiduMapAppNotSupportNaviException e) {
			e.printStackTrace();
			// Reached when the Baidu Map app is missing or too old; the dialog offers to fetch the
			// latest app instead.
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");

			builder.setTitle("提示");

			builder.setPositiveButton("确认",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							BaiduMapNavigation
									.GetLatestBaiduMapApp((Activity) context);
						}

					});

			builder.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});

			builder.create().show();

		}

	}
}
