/*
 * The start: stands in for a phone's launcher. It starts the shop server stand-in, launches StartActivity
 * under Robolectric, follows the activities that the app starts until AgFrame shows its home tab, and
 * prints the texts on that screen. Tests use its helpers to run the app the same way.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draderel.appk.flower.act.AgFrame;
import com.draderel.appk.flower.act.StartActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

	public static void main(String[] args) {
		Result result = new JUnitCore().run(StartApp.class);
		for (Failure f : result.getFailures()) {
			System.err.println(f.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() {
		Activity home = follow(launch(), AgFrame.class);
		for (String text : texts(home.getWindow().getDecorView())) {
			System.out.println(text);
		}
	}

	/** Starts the server stand-in and StartActivity, as a launcher does. */
	public static Activity launch() {
		ShopServer.start();
		return open(StartActivity.class, null);
	}

	/** Opens an activity with its intent and lets its calls come back. */
	public static <T extends Activity> T open(Class<T> cls, Intent intent) {
		T activity = Robolectric.buildActivity(cls, intent).setup().get();
		settle();
		return activity;
	}

	/** Follows the activities that the app starts until one of the class wanted shows. */
	public static Activity follow(Activity from, Class<? extends Activity> to) {
		Activity now = from;
		for (int i = 0; i < 10 && !to.isInstance(now); i++) {
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next == null) {
				throw new AssertionError(now.getClass().getSimpleName() + " started nothing");
			}
			now = open(classOf(next), next);
		}
		return now;
	}

	@SuppressWarnings("unchecked")
	public static Class<? extends Activity> classOf(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Runs the main looper until no call to the server is out and nothing is left to run (at most 10 s). */
	public static void settle() {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		for (int i = 0, quiet = 0; i < 400 && quiet < 8; i++) {
			quiet = looper.isIdle() && !calling() ? quiet + 1 : 0;
			looper.idleFor(Duration.ofMillis(20));
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/** Touches the view at its centre through its window, as a finger does (scrolling it into sight first where it can), and lets what the touch starts come back. */
	public static void tap(View view) {
		shadowOf(Looper.getMainLooper()).idle();
		view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
			view.getRootView().dispatchTouchEvent(event);
			event.recycle();
		}
		settle();
	}

	/** Whether a call of the app's (MActivity.loadData's thread) still waits for the server. */
	static boolean calling() {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().equals("mdx-call")) {
				return true;
			}
		}
		return false;
	}

	/** The texts that a view shows, in order. */
	public static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE) {
			return out;
		}
		if (view instanceof TextView) {
			String text = ((TextView) view).getText().toString().trim();
			if (text.length() > 0) {
				out.add(text);
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				out.addAll(texts(group.getChildAt(i)));
			}
		}
		return out;
	}
}
