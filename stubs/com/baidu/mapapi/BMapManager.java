// Stand-in for Baidu map SDK's BMapManager: the engine handle that MapView and MKSearch are given;
// there is no map engine here, so it holds nothing.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	public BMapManager(Context context) {
	}
}
