// Stand-in for the MDX app framework (com.mdx.mobile, not served anywhere): the framework's
// global state, written from the app's calls: settings, live activities, image cache, auto params.
package com.mdx.mobile;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class Frame {
	/** the application context, set by each activity as it is made */
	public static Context CONTEXT;

	public static final InitConfig INITCONFIG = new InitConfig();

	public static final Handles HANDLES = new Handles();

	public static final ImageCache IconCache = new ImageCache();

	private static Map<String, String> autoParms = new LinkedHashMap<String, String>();

	/** params sent first with every call */
	public static void setAutoAddParms(Map<String, String> parms) {
		autoParms = new LinkedHashMap<String, String>(parms);
	}

	public static Map<String, String> getAutoAddParms() {
		return autoParms;
	}

	/** settings from the app's assets/initconfig.properties, read the first time they are needed */
	public static class InitConfig {
		private Properties props;
		public final ThridKey thridKey = new ThridKey();

		synchronized String get(String key) {
			if (props == null && CONTEXT != null) {
				try {
					InputStream in = CONTEXT.getAssets().open("initconfig.properties");
					Properties p = new Properties();
					p.load(in);
					in.close();
					props = p;
				} catch (Exception e) {
					props = new Properties();
				}
			}
			String v = props == null ? null : props.getProperty(key);
			return v == null ? "" : v.trim();
		}

		public String getUri() {
			return get("uri");
		}

		public class ThridKey {
			public String getAichuan_srccode_android() {
				return get("aichuan_srccode_android");
			}

			public String getWeixin_key() {
				return get("weixin_key");
			}

			public String getSina_blogKey() {
				return get("sina_blogKey");
			}

			public String getQq_blogKey() {
				return get("qq_blogKey");
			}

			public String getQq_HulianKey() {
				return get("qq_HulianKey");
			}
		}
	}

	/** the live activities by their id */
	public static class Handles {
		public interface Handle {
			void disposeMsg(int type, Object obj);

			void dataLoad(int[] types);
		}

		private final Map<Activity, String> live = new LinkedHashMap<Activity, String>();

		public synchronized void add(String id, Activity act) {
			// screens of an application that has gone (an earlier run in the same JVM) are not live
			for (Iterator<Activity> it = live.keySet().iterator(); it.hasNext();) {
				if (it.next().getApplication() != act.getApplication()) {
					it.remove();
				}
			}
			live.put(act, id);
		}

		public synchronized void remove(Activity act) {
			live.remove(act);
		}

		/** the live activities with that id, or all of them when all is true */
		private synchronized ArrayList<Activity> find(String id, boolean all) {
			ArrayList<Activity> list = new ArrayList<Activity>();
			for (Map.Entry<Activity, String> e : live.entrySet()) {
				if (all || e.getValue().equals(id)) {
					list.add(e.getKey());
				}
			}
			return list;
		}

		public void sentAll(String id, int type, Object obj) {
			for (Activity act : find(id, false)) {
				((Handle) act).disposeMsg(type, obj);
			}
		}

		public void reloadOne(String id) {
			reloadOne(id, null);
		}

		public void reloadOne(String id, int[] types) {
			for (Activity act : find(id, false)) {
				((Handle) act).dataLoad(types);
			}
		}

		public void close(String id) {
			for (Activity act : find(id, false)) {
				act.finish();
			}
		}

		public void closeIds(String... ids) {
			for (String id : ids) {
				close(id);
			}
		}

		/** finishes every activity but those named; a tab's screen goes with its host */
		public void closeWidthOut(String... ids) {
			ArrayList<Activity> keep = new ArrayList<Activity>();
			for (String id : ids) {
				keep.addAll(find(id, false));
			}
			for (Activity act : find(null, true)) {
				if (!keep.contains(act) && !act.isChild()) {
					act.finish();
				}
			}
		}

		public void closeAll() {
			for (Activity act : find(null, true)) {
				if (!act.isChild()) {
					act.finish();
				}
			}
		}
	}

	/** bitmaps by url */
	public static class ImageCache {
		private LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return Math.max(1, value.getByteCount());
			}
		};

		public Bitmap get(String url) {
			return url == null ? null : cache.get(url);
		}

		public void put(String url, Bitmap bitmap) {
			if (url != null && bitmap != null) {
				cache.put(url, bitmap);
			}
		}

		public void remove(String url) {
			if (url != null) {
				cache.remove(url);
			}
		}

		public void clean() {
			cache.evictAll();
		}

		public void setMaxCacheSize(int size) {
			cache.resize(size);
		}
	}
}
