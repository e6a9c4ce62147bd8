// Stand-in for Baidu map SDK's Overlay: a layer held in MapView.getOverlays().
package com.baidu.mapapi.map;

public abstract class Overlay {
}
