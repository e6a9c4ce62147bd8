// Stand-in for Baidu map SDK's MapPoi: a point of interest clicked on the map (never reported here).
package com.baidu.mapapi.map;

public class MapPoi {
}
