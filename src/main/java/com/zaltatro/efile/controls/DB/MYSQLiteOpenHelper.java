/*
 * Defines the app's SQLite database file and schema, and hands out one shared helper. The Android
 * framework calls onCreate when the file does not yet exist, and it creates four tables: live_sub,
 * live_fav, live_lock and live_his. DB_DAO opens the database through getInstance and builds its
 * SQL from the public table-name constants.
 */
package com.zaltatro.efile.controls.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaltatro.efile.utils.LogsOut;

public class MYSQLiteOpenHelper extends SQLiteOpenHelper {

    private final static String TAG = "MYSQLiteOpenHelper";
    private static final String DBNAME = "live2.db";
    /**
     * Raising this number makes the framework call onUpgrade on existing installs.
     */
    private static final int VERSION = 2;//版本号
    private static MYSQLiteOpenHelper helper = null;

    public static final String TAGBLE_NAME_LIVESUB = "live_sub";//预约
    public static final String TAGBLE_NAME_LIVEFAV = "live_fav";//喜好表
    public static final String TAGBLE_NAME_LIVELOCK = "live_lock";//直播锁定表
    public static final String TAGBLE_NAME_LIVEHIS = "live_his";//直播历史表

    public static final String TAGBLE_NAME_MOVIELOCK = "movie_lock2";
    public static final String TAGBLE_NAME_LIVEHIDD = "live_hidd";

    public static final String TAGBLE_NAME_VODFAV = "vod_fav2";
    public static final String TAGBLE_NAME_VODHIS = "vod_his2";

    public MYSQLiteOpenHelper(Context context) {
        super(context, DBNAME, null, VERSION);
    }

    public MYSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Lazily creates the single helper under the class lock. The context passed on the first call
     * is kept, and contexts passed on later calls are ignored.
     */
    public static synchronized MYSQLiteOpenHelper getInstance(Context context) {
        if (helper == null) {
            helper = new MYSQLiteOpenHelper(context);
        }
        return helper;
    }

    /**
     * live_sub is keyed on liveid plus subtime_start, so one channel can hold several reservations
     * at different start times. The other three tables make liveid unique, which allows one row
     * per channel; the DAO's insert OR REPLACE relies on this.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        LogsOut.v(TAG, "onCreate,VERSION=" + VERSION);
        //直播预约表
        db.execSQL("create table " + TAGBLE_NAME_LIVESUB + "(cateid INTEGER,liveid VARCHAR,title VARCHAR,icon VARCHAR,subtime_start INTEGER,subtime_stop INTEGER,sub_title VARCHAR,sub_des VARCHAR,primary key(liveid,subtime_start))");
        //直播喜好表
        db.execSQL("create table " + TAGBLE_NAME_LIVEFAV + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,cateid INTEGER,liveid VARCHAR not null unique,title VARCHAR,icon VARCHAR,type VARCHAR,recordtime INTEGER)");
        //直播锁定表
        db.execSQL("create table " + TAGBLE_NAME_LIVELOCK + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,cateid INTEGER,liveid VARCHAR not null unique,title VARCHAR,icon VARCHAR,type VARCHAR,recordtime INTEGER)");

        //直播历史表
        db.execSQL("create table " + TAGBLE_NAME_LIVEHIS + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,cateid INTEGER,liveid VARCHAR not null unique,title VARCHAR,icon VARCHAR,type VARCHAR,recordtime INTEGER,epid VARCHAR,recordplay INTEGER)");
    }

    /**
     * Only logs the version change. Tables created under an earlier version keep their old
     * columns, because nothing here alters or recreates them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogsOut.v(TAG, "onUpgrade,oldVersion=" + oldVersion + ";newVersion=" + newVersion);
    }
}
