package com.draderel.appk.flower;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.draderel.appk.flower.act.ActActivityInfo;
import com.draderel.appk.flower.act.ActPreferential;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.StartApp.*;

@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {

	@Before
	public void start() {
		follow(launch(), com.draderel.appk.flower.act.AgFrame.class);
		F.setLogin("u1", "v1");
	}

	static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The row of the list that shows the text. */
	static View row(ListView list, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View v = list.getAdapter().getView(i, null, list);
			if (texts(v).contains(text)) {
				return v;
			}
		}
		throw new AssertionError(text + " not in the list");
	}

	@Test
	public void promotions() {
		ActPreferential act = open(ActPreferential.class, null);
		ListView list = (ListView) act.findViewById(R.listActview.list);
		View rose = row(list, "玫瑰节满减");
		rose.findViewById(R.preferential.all_lay).performClick();
		Intent intent = next();
		assertEquals("a3", intent.getStringExtra("activityId"));
		ActActivityInfo info = open(ActActivityInfo.class, intent);
		List<String> shown = texts(info.getWindow().getDecorView());
		System.out.println(shown);
		assertTrue(shown.toString(), shown.toString().contains("香槟玫瑰19枝"));
	}
}
