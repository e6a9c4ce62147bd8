/*
 * Creates the map engine once at startup and parses assets/address.txt into F.ADDRESSBUILD.
 * Screens then get the engine through getMapManage and one shared window-parameter object through
 * getWindowParams.
 */
package com.draderel.appk.flower;

import android.app.Application;
import android.view.WindowManager;

import com.baidu.mapapi.BMapManager;
import com.czxc.top.zgjyzs.jsonclass.Address;
import com.google.protobuf.TextFormat;

import java.io.InputStreamReader;

public class MyApplication extends Application {

	// 地图引擎，启动时创建一次，交给地图和路线搜索
	public BMapManager mBMapManager = null;

	// 商品详情页悬浮按钮的窗口参数
	private WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();

	@Override
	public void onCreate() {
		super.onCreate();
		mBMapManager = new BMapManager(this);
		loadAddress();
	}

	public BMapManager getMapManage() {
		return mBMapManager;
	}

	public WindowManager.LayoutParams getWindowParams() {
		return wmParams;
	}

	// 省 / 市 / 区县数据
	private void loadAddress() {
		try {
			// address.txt is read as UTF-8 protobuf text format. On any exception the stack trace
			// is printed and F.ADDRESSBUILD keeps its previous value.
			InputStreamReader reader = new InputStreamReader(getAssets().open("address.txt"), "UTF-8");
			Address.Msg_AddressList.Builder builder = Address.Msg_AddressList.newBuilder();
			TextFormat.merge(reader, builder);
			reader.close();
			F.ADDRESSBUILD = builder;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
