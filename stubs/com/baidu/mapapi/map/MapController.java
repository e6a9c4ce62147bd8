// Stand-in for Baidu map SDK's MapController: keeps the centre and the zoom level of its MapView
// (a change is a move of the map, as a user's drag or zoom is).
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView mapView;
	GeoPoint center;
	float zoom = 12;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setZoom(float zoom) {
		this.zoom = Math.max(3, Math.min(19, zoom));
		mapView.moved();
	}

	public void setCenter(GeoPoint center) {
		this.center = center;
		mapView.moved();
	}

	public void animateTo(GeoPoint center) {
		setCenter(center);
	}

	/** Zooms so that a span of the given micro-degrees fits: level 1 shows the whole 360 degrees, each level halves it. */
	public void zoomToSpan(int latSpanE6, int lonSpanE6) {
		int span = Math.max(1, Math.max(latSpanE6, lonSpanE6));
		setZoom((float) Math.floor(1 + Math.log(360e6 / span) / Math.log(2)));
	}
}
