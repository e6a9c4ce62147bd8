/*
 * Opens a local SQLite database under the given name. The user table is created the first time the
 * database is created, with both columns stored as text.
 */
package com.draderel.appk.flower.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地签到记录：表 user(user_id, time)
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(Context context, String name) {
		// Uses schema version 1 when the caller gives none.
		this(context, name, 1);
	}

	public DatabaseHelper(Context context, String name, int version) {
		super(context, name, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table user(user_id varchar(20), time varchar(20))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
