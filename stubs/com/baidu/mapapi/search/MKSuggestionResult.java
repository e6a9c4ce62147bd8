// Stand-in for Baidu map SDK's MKSuggestionResult: the result of a suggestion search (never made here).
package com.baidu.mapapi.search;

public class MKSuggestionResult {
}
