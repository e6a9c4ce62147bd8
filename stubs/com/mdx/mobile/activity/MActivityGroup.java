// Stand-in for the MDX app framework (com.mdx.mobile, not served anywhere): the tab host screen.
// Each child added with addChild is an activity of its own, made and run here through the public
// Instrumentation calls (the platform's LocalActivityManager can't start activities under
// Robolectric on API 35); setCurrent shows the chosen child's window in the AMLayout.
package com.mdx.mobile.activity;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.mobile.Frame;
import com.mdx.mobile.widget.AMLayout;

import java.util.HashMap;
import java.util.Map;

public class MActivityGroup extends Activity implements Frame.Handles.Handle {
	public boolean LoadShow = true;
	private AMLayout content;
	private final Map<Integer, String> names = new HashMap<Integer, String>();
	private final Map<Integer, Intent> intents = new HashMap<Integer, Intent>();
	private final Map<Integer, Activity> children = new HashMap<Integer, Activity>();
	private final Instrumentation instrumentation = new Instrumentation();
	private Activity current;
	private boolean resumed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Frame.CONTEXT = getApplicationContext();
		Frame.HANDLES.add(getClass().getSimpleName(), this);
		create(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		if (current != null) {
			instrumentation.callActivityOnResume(current);
		}
		resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
		if (current != null) {
			instrumentation.callActivityOnPause(current);
		}
		pause();
	}

	@Override
	protected void onDestroy() {
		Frame.HANDLES.remove(this);
		for (Activity child : children.values()) {
			if (child == current) {
				instrumentation.callActivityOnStop(child);
			}
			instrumentation.callActivityOnDestroy(child);
		}
		destroy();
		super.onDestroy();
	}

	protected void create(Bundle savedInstanceState) {
	}

	protected void resume() {
	}

	protected void pause() {
	}

	public void destroy() {
	}

	public void setId(String id) {
		Frame.HANDLES.add(id, this);
	}

	public void dataLoad(int[] types) {
	}

	public void disposeMsg(int type, Object obj) {
	}

	/** the back key, also when a child screen has the focus; true when handled */
	public boolean onkeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	/** as the back key */
	public void back() {
		if (!onkeyDown(KeyEvent.KEYCODE_BACK, null)) {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return onkeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	/** the layout that shows the current child */
	public void setContentLayout(AMLayout layout) {
		content = layout;
	}

	public void addChild(int id, String name, Intent intent) {
		names.put(id, name);
		intents.put(id, intent);
	}

	/** starts (the first time) the child added under that id, and shows its window */
	public void setCurrent(int id) {
		if (content == null || !names.containsKey(id)) {
			return;
		}
		Activity next = children.get(id);
		if (next == null) {
			next = launch(names.get(id), intents.get(id));
			children.put(id, next);
		} else if (next != current) {
			instrumentation.callActivityOnStart(next);
		}
		if (next != current) {
			if (current != null) {
				if (resumed) {
					instrumentation.callActivityOnPause(current);
				}
				instrumentation.callActivityOnStop(current);
			}
			current = next;
			if (resumed) {
				instrumentation.callActivityOnResume(current);
			}
		}
		View view = current.getWindow().getDecorView();
		if (view.getParent() != content) {
			content.removeAllViews();
			if (view.getParent() != null) {
				((ViewGroup) view.getParent()).removeView(view);
			}
			content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	private Activity launch(String name, Intent intent) {
		try {
			ActivityInfo info = getPackageManager().getActivityInfo(intent.getComponent(), 0);
			Class<?> type = Class.forName(intent.getComponent().getClassName(), true, getClassLoader());
			Activity child = instrumentation.newActivity(type, getBaseContext(), null, getApplication(), intent, info, info.loadLabel(getPackageManager()), this, name, null);
			if (child instanceof MActivity) {
				((MActivity) child).host = this;
			}
			if (info.getThemeResource() != 0) {
				child.setTheme(info.getThemeResource());
			}
			instrumentation.callActivityOnCreate(child, null);
			instrumentation.callActivityOnStart(child);
			return child;
		} catch (Exception e) {
			throw new RuntimeException("can't start " + intent.getComponent(), e);
		}
	}
}
