// Stand-in for Baidu map SDK's MKBusLineResult: the result of a bus line search (never made here).
package com.baidu.mapapi.search;

public class MKBusLineResult {
}
