// Stand-in for Baidu map SDK's MKPoiResult: the result of a point-of-interest search (never made here).
package com.baidu.mapapi.search;

public class MKPoiResult {
}
