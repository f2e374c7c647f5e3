/*
 * Opens or creates the SQLite database weather_record.db at schema version 1; onCreate builds the
 * records table the first time the database is opened.
 */
package com.zaltatro.efile.myyahoo.Data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 城市搜索记录：records(id, name), the newest record has the highest id.
 */
public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "weather_record.db";
	private static final int DB_VERSION = 1;

	public RecordSQLiteOpenHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLite's autoincrement never reuses an id, even after a delete, so a higher id always
		// means a later insert.
		db.execSQL("create table records(id integer primary key autoincrement, name varchar(200))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
