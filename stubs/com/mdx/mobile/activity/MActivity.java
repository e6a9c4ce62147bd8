// Stand-in for the MDX app framework (com.mdx.mobile, not served anywhere): the base of every screen.
// Lifecycle hooks create/resume/pause/destroy, registration with Frame.HANDLES, and loadData, which
// sends calls on a background thread and hands each answer to disposeMessage on the main thread.
package com.mdx.mobile.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import com.mdx.mobile.Frame;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.log.MLog;

public class MActivity extends Activity implements Frame.Handles.Handle {
	/** show a progress dialog while calls run */
	public boolean LoadShow = true;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/** shown while calls run and LoadShow is true */
	protected ProgressDialog loadingDialog;
	private int running = 0;
	/** the tab host when this screen is one of its tabs */
	MActivityGroup host;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Frame.CONTEXT = getApplicationContext();
		Frame.HANDLES.add(getClass().getSimpleName(), this);
		initcreate(savedInstanceState);
		create(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		pause();
	}

	@Override
	protected void onDestroy() {
		Frame.HANDLES.remove(this);
		closeload();
		destroy();
		super.onDestroy();
	}

	/** runs before create */
	protected void initcreate(Bundle savedInstanceState) {
	}

	protected void create(Bundle savedInstanceState) {
	}

	protected void resume() {
	}

	protected void pause() {
	}

	public void destroy() {
	}

	/** registers this screen with Frame.HANDLES under that id */
	public void setId(String id) {
		Frame.HANDLES.add(id, this);
	}

	/** the back key goes to the tab host first when this screen is one of its tabs */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (host != null && host.onkeyDown(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void dataLoad() {
		dataLoad(null);
	}

	/** what Frame.HANDLES.reloadOne calls */
	public void dataLoad(int[] types) {
	}

	/** what Frame.HANDLES.sentAll calls */
	public void disposeMsg(int type, Object obj) {
	}

	/** each call's answer, on the main thread */
	public void disposeMessage(Son son) throws Exception {
	}

	public void loadData(Updateone... calls) {
		for (final Updateone call : calls) {
			showload();
			running++;
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					final Son son = call.send();
					handler.post(new Runnable() {
						@Override
						public void run() {
							answer(son);
						}
					});
				}
			}, "mdx-call");
			thread.setDaemon(true);
			thread.start();
		}
	}

	/** shows the loading dialog while LoadShow is true */
	public void showload() {
		if (LoadShow && !isFinishing()) {
			if (loadingDialog == null) {
				loadingDialog = new ProgressDialog(this);
				loadingDialog.setMessage("加载中...");
			}
			if (!loadingDialog.isShowing()) {
				loadingDialog.show();
			}
		}
	}

	public void closeload() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	private void answer(Son son) {
		if (--running <= 0) {
			closeload();
		}
		if (isDestroyed()) {
			return;
		}
		if (son.getError() != 0 && son.getMessage().length() > 0) {
			Toast.makeText(this, son.getMessage(), Toast.LENGTH_SHORT).show();
		}
		try {
			disposeMessage(son);
		} catch (Exception e) {
			MLog.p(e);
		}
	}
}
