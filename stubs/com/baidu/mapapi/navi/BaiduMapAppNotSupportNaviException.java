// Stand-in for Baidu map SDK's BaiduMapAppNotSupportNaviException: no Baidu map app able to navigate.
package com.baidu.mapapi.navi;

public class BaiduMapAppNotSupportNaviException extends Exception {
	public BaiduMapAppNotSupportNaviException(String message) {
		super(message);
	}
}
