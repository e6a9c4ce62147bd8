/*
 * Keeps a running count per id in a local SQLite products table, where the id is the primary key.
 */
package com.draderel.appk.flower.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地商品计数：表 products(id, count)
 */
public class ProductsHelper extends SQLiteOpenHelper {

	public ProductsHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table products(id varchar(50) primary key, count integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void addcount(String id, int count) {
		SQLiteDatabase db = getWritableDatabase();
		// Inserts a zero row only when the id is new, so the update below always finds exactly one
		// row. For example, adding 3 and then 2 to a new id leaves 5.
		db.execSQL("insert or ignore into products(id, count) values(?, 0)", new Object[] { id });
		db.execSQL("update products set count = count + ? where id = ?", new Object[] { count, id });
		// Closes the database after each call, so the next call reopens it through
		// getWritableDatabase.
		db.close();
	}
}
