// Stand-in for Baidu map SDK's NaviPara: start and end of a navigation handed to the Baidu map app.
package com.baidu.mapapi.navi;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class NaviPara {
	public GeoPoint startPoint;
	public GeoPoint endPoint;
	public String startName;
	public String endName;
}
