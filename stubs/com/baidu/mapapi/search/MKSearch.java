// Stand-in for Baidu map SDK's MKSearch: no search service here. A driving search answers the
// straight route between its two points; a reverse geocode answers a plain address text for the
// region this stand-in is set in, with the point's coordinates. Answers arrive on the main thread.
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.Collections;
import java.util.Locale;

public class MKSearch {
	/** The region named by every reverse geocode answer (a test may name another). */
	public static String REGION = "江苏省无锡市江阴市";
	/** Error code of a search lacking its points. */
	public static final int ERROR_NO_POINT = 100;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private MKSearchListener listener;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		// Always true here; the real init can return false.
		return true;
	}

	public int reverseGeocode(final GeoPoint point) {
		final MKAddrInfo info = new MKAddrInfo();
		info.type = MKAddrInfo.MK_REVERSEGEOCODE;
		info.geoPt = point;
		if (point != null) {
			info.strAddr = String.format(Locale.US, "%s(%.6f,%.6f)", REGION,
					point.getLatitudeE6() / 1e6, point.getLongitudeE6() / 1e6);
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) listener.onGetAddrResult(point == null ? null : info, point == null ? ERROR_NO_POINT : 0);
			}
		});
		return 0;
	}

	public int drivingSearch(String startCity, final MKPlanNode start, String endCity, MKPlanNode end) {
		final MKDrivingRouteResult result = start == null || end == null || start.pt == null || end.pt == null ? null
				: new MKDrivingRouteResult(start, Collections.singletonList(
						new MKRoutePlan(Collections.singletonList(new MKRoute(start.pt, end.pt)))));
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) listener.onGetDrivingRouteResult(result, result == null ? ERROR_NO_POINT : 0);
			}
		});
		return 0;
	}
}
