// Stand-in for Baidu map SDK's MKTransitRouteResult: the result of a transit route search (never made here).
package com.baidu.mapapi.search;

public class MKTransitRouteResult {
}
