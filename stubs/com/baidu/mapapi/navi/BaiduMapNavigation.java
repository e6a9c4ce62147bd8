// Stand-in for Baidu map SDK's BaiduMapNavigation: navigation is done by the Baidu map app, which
// is not installed here, so opening a navigation always throws; fetching the app does nothing.
package com.baidu.mapapi.navi;

import android.app.Activity;

public class BaiduMapNavigation {
	public static void openBaiduMapNavi(NaviPara para, Activity activity) throws BaiduMapAppNotSupportNaviException {
		throw new BaiduMapAppNotSupportNaviException("Baidu map app not installed");
	}

	public static void GetLatestBaiduMapApp(Activity activity) {
	}
}
