/*
 * Has no screen of its own. It starts the camera or the gallery picker, writes the result to a new
 * JPEG file in the cache directory, posts the file path to a caller screen through Frame.HANDLES,
 * and finishes. The type extra picks both the source and the receiver: 2, 4 and 20 use the camera,
 * and any other value, null included, uses the picker. count is passed on to ActRefundInfo and
 * ActStoreAdd.
 */
package com.draderel.appk.flower.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.log.MLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照或选择本地图片，把图片路径发回调用的界面
 * type: 1/2 本地/拍照(ActMyBaseInfo，带count时ActStoreAdd)，5/4 本地/拍照(OnLineCustomer)，10/20 本地/拍照(ActRefundInfo)
 */
public class ActStreamCamera extends MActivity {
	private String type;
	private int count;
	private File file;
	private boolean camera;

	@Override
	protected void create(Bundle savedInstanceState) {
		type = getIntent().getStringExtra("type");
		count = getIntent().getIntExtra("count", 0);
		// The file is named after the current millis, so each launch writes to its own file.
		file = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
		camera = "2".equals(type) || "4".equals(type) || "20".equals(type);
		if (camera) {
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
		} else {
			startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or failed pick sends nothing but still finishes.
		if (resultCode == RESULT_OK) {
			try {
				save(data);
				String path = file.getPath();
				// Routing: types 4 and 5 send message 20 to OnLineCustomer. Types 10 and 20 send
				// count as the message to ActRefundInfo. Otherwise, a count above 0 sends count *
				// 10 to ActStoreAdd (count 3 gives 30), and a count of 0 sends message 10 to
				// ActMyBaseInfo.
				if ("4".equals(type) || "5".equals(type)) {
					Frame.HANDLES.sentAll("OnLineCustomer", 20, path);
				} else if ("10".equals(type) || "20".equals(type)) {
					Frame.HANDLES.sentAll("ActRefundInfo", count, path);
				} else if (count > 0) {
					Frame.HANDLES.sentAll("ActStoreAdd", count * 10, path);
				} else {
					Frame.HANDLES.sentAll("ActMyBaseInfo", 10, path);
				}
			} catch (Exception e) {
				// An exception in save or in sending is logged, nothing is sent, and the activity
				// still finishes.
				MLog.p(e);
			}
		}
		finish();
	}

	/** 拍的照片或选中的图片存到本地文件 */
	private void save(Intent data) throws Exception {
		try (OutputStream out = new FileOutputStream(file)) {
			// The camera intent has no output target, so the picture comes back as a Bitmap in the
			// "data" extra and is compressed to JPEG at quality 90.
			if (camera) {
				((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
			} else {
				try (InputStream in = getContentResolver().openInputStream(data.getData())) {
					byte[] buf = new byte[4096];
					// Copies in 4096-byte chunks until read returns -1, which ends the stream.
					for (int n; (n = in.read(buf)) > 0;) {
						out.write(buf, 0, n);
					}
				}
			}
		}
	}
}
