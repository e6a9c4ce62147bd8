// Stand-in for the MDX app framework (com.mdx.mobile, not served anywhere): usage statistics.
// Plain stand-in: it keeps the events it is told of and reports them nowhere.
package com.mdx.mobile.entity.statistic;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class StatisticalService {
	private static StatisticalService instance;
	private final List<String> events = new ArrayList<String>();

	public static synchronized StatisticalService getInstance(Context context) {
		if (instance == null) {
			instance = new StatisticalService();
		}
		return instance;
	}

	public void addAppStartEvent() {
		events.add("start");
	}

	public void addAppStopEvent() {
		events.add("stop");
	}

	/** nothing is sent anywhere */
	public void reportStatistical() {
		events.clear();
	}
}
