// Stand-in for Baidu map SDK's MKWalkingRouteResult: the result of a walking route search (never made here).
package com.baidu.mapapi.search;

public class MKWalkingRouteResult {
}
