// Stand-in for the MDX app framework (com.mdx.mobile, not served anywhere): an ImageView shown from a url.
// setObj keeps the url and loads the picture in the background through Frame.IconCache; a url
// that can't be had leaves the view as it is.
package com.mdx.mobile.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mdx.mobile.Frame;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class MImageView extends ImageView {
	private static final ExecutorService LOADER = Executors.newFixedThreadPool(2, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "MImageView");
			t.setDaemon(true);
			return t;
		}
	});
	private Object obj;
	private boolean loaded = false;

	public MImageView(Context context) {
		super(context);
	}

	public MImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** no CDN here: pictures always come from their url */
	public void setUseCDN(boolean useCDN) {
	}

	/** the framework's display style: pictures show as they are */
	public void setType(int type) {
	}

	/** shows the picture at that url (relative urls are on the server), cached */
	public void setObj(Object obj) {
		load(obj, true);
	}

	/** shows the picture at that url, fetched again */
	public void setObjWidthNoCache(String url) {
		load(url, false);
	}

	/** drops the old picture while the new one is still loading */
	public void clearMDrawable() {
		if (!loaded) {
			setImageDrawable(null);
		}
	}

	private void load(final Object obj, boolean cached) {
		this.obj = obj;
		loaded = false;
		if (!(obj instanceof String) || ((String) obj).length() == 0) {
			return;
		}
		final String key = (String) obj;
		Bitmap bitmap = cached ? Frame.IconCache.get(key) : null;
		if (bitmap != null) {
			loaded = true;
			setImageBitmap(bitmap);
			return;
		}
		LOADER.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = fetch(key);
				if (bitmap == null) {
					return;
				}
				Frame.IconCache.put(key, bitmap);
				post(new Runnable() {
					@Override
					public void run() {
						if (obj == MImageView.this.obj) {
							loaded = true;
							setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	private static Bitmap fetch(String url) {
		try {
			if (!url.startsWith("http://") && !url.startsWith("https://")) {
				url = Frame.INITCONFIG.getUri() + (url.startsWith("/") ? "" : "/") + url;
			}
			HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
			con.setConnectTimeout(5000);
			con.setReadTimeout(10000);
			if (con.getResponseCode() != 200) {
				return null;
			}
			InputStream in = con.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}
}
