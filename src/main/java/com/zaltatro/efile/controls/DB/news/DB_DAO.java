/*
 * Reads and writes the reservation, favourite, lock and history tables, mapping rows to and from
 * Live and EpgData objects. Callers reach the one DB_DAO through getInstance, which also stores
 * the shared helper in a static field used by every other method, so getInstance must run first.
 * The write methods and the two reservation readers open the database, run one statement and close
 * it. The history, favourite and lock readers leave their database in the db field until closeDB.
 * Every method catches and prints its exceptions, so a failure shows up as no change or a shorter
 * list.
 */
package com.zaltatro.efile.controls.DB.news;

import static com.zaltatro.efile.controls.DB.MYSQLiteOpenHelper.TAGBLE_NAME_LIVEFAV;
import static com.zaltatro.efile.controls.DB.MYSQLiteOpenHelper.TAGBLE_NAME_LIVEHIS;
import static com.zaltatro.efile.controls.DB.MYSQLiteOpenHelper.TAGBLE_NAME_LIVELOCK;
import static com.zaltatro.efile.controls.DB.MYSQLiteOpenHelper.TAGBLE_NAME_LIVESUB;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.controls.DB.MYSQLiteOpenHelper;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.MovieDetailEp;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class DB_DAO {

    private final static String TAG = "DB_DAO:wqm";
    /**
     * Set only by getHisList, getFavList and getLockList, and left open for closeDB to close.
     */
    private SQLiteDatabase db;
    private static MYSQLiteOpenHelper helper;
    private static DB_DAO mdata_db_DAO;

    /**
     * Assigns helper again on every call, though MYSQLiteOpenHelper.getInstance returns the same
     * helper after its first call. The DAO object itself is created only once.
     */
    public static synchronized DB_DAO getInstance(Context context) {
        helper = MYSQLiteOpenHelper.getInstance(context);
        if (mdata_db_DAO == null) {
            mdata_db_DAO = new DB_DAO();
        }
        return mdata_db_DAO;
    }

    /**
     * 添加预约
     *
     * @param epgData
     */
    public void addSub(EpgData epgData) {
        if (epgData != null && epgData.getLiveId() != null) {
            LogsOut.v(TAG, "新增预约记录add：" + epgData.toString());
        }
        // Writes cateid, title and icon as empty strings and puts the program's title and
        // description into sub_title and sub_des. Because liveid and subtime_start form the
        // primary key, saving the same program twice replaces the first row instead of adding a
        // second. With a null epgData, building the arguments throws inside the try and nothing is
        // written.
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("insert OR REPLACE into live_sub(cateid,liveid,title,icon,subtime_start,subtime_stop,sub_title,sub_des)" +
                            "values(?,?,?,?,?,?,?,?)",
                    new Object[]{"", epgData.getLiveId(), "", "", epgData.getStart(), epgData.getStop(), epgData.getTitle(), epgData.getDesc()});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 历史操作
     *
     * @param live
     */
    public void addHis(Live live) {
        if (live != null) {
            LogsOut.v(TAG, "新增历史add：" + live.toString());
            // Adult programs and those of type premiumSport return before any write, so they never
            // reach the history table.
            if (live.getIsAdult() || StringUtils.equals("premiumSport", live.getType())) {
                LogsOut.v(TAG, "成人节目或者球赛不允许添加到历史表");
                return;
            }
        }
        // Since liveid is unique, REPLACE keeps one row per channel and refreshes its recordtime,
        // stored in seconds since the epoch. epid and recordplay come from the playing episode
        // when one is set. Otherwise epid is the channel id and recordplay is 0, so live "L1" with
        // no episode is stored as epid "L1", recordplay 0.
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("insert OR REPLACE into live_his(cateid,liveid,title,icon,type,recordtime,epid,recordplay)" +
                            "values(?,?,?,?,?,?,?,?)",
                    new Object[]{live.getCateid(), live.getId(), live.getTitle(), live.getIcon(), live.getType(), (int) (System.currentTimeMillis() / 1000),
                            live.getPlayingMovieDetailEp()==null?live.getId():live.getPlayingMovieDetailEp().getId(), Long.valueOf(live.getPlayingMovieDetailEp()==null?0L:live.getPlayingMovieDetailEp().getCurrPlaybackProgress())});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 喜好操作
     *
     * @param live
     */
    public void addFav(Live live) {
        if (live != null) {
            LogsOut.v(TAG, "新增喜好add：" + live.toString());
        }
        // Replaces any favourite row with the same liveid, so adding a channel again only updates
        // its fields and recordtime.
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("insert OR REPLACE into live_fav(cateid,liveid,title,icon,type,recordtime)" +
                            "values(?,?,?,?,?,?)",
                    new Object[]{live.getCateid(), live.getId(), live.getTitle(), live.getIcon(), live.getType(), (int) (System.currentTimeMillis() / 1000)});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 锁定操作
     *
     * @param live
     */
    public void addLock(Live live) {
        if (live != null) {
            LogsOut.v(TAG, "新增锁定add：" + live.toString());
        }
        // Uses the same replace-by-liveid write as addFav, into live_lock.
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("insert OR REPLACE into live_lock(cateid,liveid,title,icon,type,recordtime)" +
                            "values(?,?,?,?,?,?)",
                    new Object[]{live.getCateid(), live.getId(), live.getTitle(), live.getIcon(), live.getType(), (int) (System.currentTimeMillis() / 1000)});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 删除指定预约
     *
     * @param epgData
     */
    public void deleteSubtime(EpgData epgData) {
        LogsOut.v(TAG, "删除epg预约节目：");
        if (epgData == null || epgData.getLiveId() == null) {
            return;
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Matches both primary-key columns, so only the reservation with this channel and this
            // start time is removed.
            db.execSQL("delete from " + TAGBLE_NAME_LIVESUB + " where  liveid=? and subtime_start=?", new Object[]{epgData.getLiveId(), epgData.getStart()});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除所有历史数据
     */
    public void deleteAllHis() {
        LogsOut.v(TAG, "删除所有历史节目：");
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Empties the whole table, whatever each row's type.
            db.execSQL("delete from " + TAGBLE_NAME_LIVEHIS, new Object[]{});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除
     * 历史数据
     *
     * @param live
     */
    public void deleteHis(Live live) {
        if (live != null) {
            LogsOut.v(TAG, "删除历史节目：" + live.toString());
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Removes the single row for this liveid, the table's unique column. A null live
            // throws inside the try, and nothing is deleted.
            db.execSQL("delete from " + TAGBLE_NAME_LIVEHIS + " where  liveid =?", new Object[]{live.getId()});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除喜好数据
     *
     * @param live
     */
    public void deleteFav(Live live) {
        if (live != null) {
            LogsOut.v(TAG, "删除喜好节目：" + live.toString());
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("delete from " + TAGBLE_NAME_LIVEFAV + " where  liveid =?", new Object[]{live.getId()});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除所有喜好数据
     */
    public void deleteAllFav() {
        LogsOut.v(TAG, "删除所有喜好节目：");
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Removes favourites of every type, so getFavList returns an empty list until
            // something is added.
            db.execSQL("delete from " + TAGBLE_NAME_LIVEFAV, new Object[]{});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除锁定数据
     *
     * @param live
     */
    public void deleteLock(Live live) {
        if (live != null) {
            LogsOut.v(TAG, "删除锁定节目：" + live.toString());
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Uses the same unique-liveid delete as deleteHis, on live_lock.
            db.execSQL("delete from " + TAGBLE_NAME_LIVELOCK + " where  liveid =?", new Object[]{live.getId()});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除所有锁定数据
     */
    public void deleteAllLock() {
        LogsOut.v(TAG, "删除所有锁定节目：");
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("delete from " + TAGBLE_NAME_LIVELOCK, new Object[]{});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 历史数据，按记录时间倒序
     */
    public List<Live> getHisList(String type) {
        LogsOut.v(TAG, "查询历史节目列表：" + type);
        List<Live> list = new ArrayList<>();
        try {
            // Kept in the field instead of closed here; closeDB is what closes it.
            db = helper.getReadableDatabase();
            String sql = "select * from " + TAGBLE_NAME_LIVEHIS + " order by recordtime desc";
            String[] selectionArgs = null;
            // A null, empty or whitespace-only type lists every row; any other value keeps only
            // rows whose type matches it exactly.
            if (!StringUtils.isTrimEmpty(type)) {
                sql = "select * from " + TAGBLE_NAME_LIVEHIS + " where type = ? order by recordtime desc";
                selectionArgs = new String[]{type};
            }
            Cursor cursor = db.rawQuery(sql, selectionArgs);
            list.clear();
            int index = 0;
            while (cursor.moveToNext()) {
                Live live1 = cursorToLive(cursor, TAGBLE_NAME_LIVEHIS);
                // indexNative holds the row's position in this newest-first order, starting at 0.
                live1.setIndexNative(index++);
                list.add(live1);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG, "查询历史节目列表个数：" + list.size());
        return list;
    }

    /**
     * @Description: 将查询结果转成Live
     */
    private Live cursorToLive(Cursor cursor, String tableName) {
        // Fills the columns that all channel tables share, then reads the extra columns that
        // tableName selects. Those extra reads use getColumnIndexOrThrow, so a missing column
        // raises an error instead of giving index -1.
        Live live = new Live();
        int cateid = cursor.getInt(cursor.getColumnIndex("cateid"));
        String liveId = cursor.getString(cursor.getColumnIndex("liveid"));
        String title = cursor.getString(cursor.getColumnIndex("title"));
        String icon = cursor.getString(cursor.getColumnIndex("icon"));
        String type = cursor.getString(cursor.getColumnIndex("type"));
        int recordtime = cursor.getInt(cursor.getColumnIndex("recordtime"));
        live.setCateid(cateid);
        live.setId(liveId);
        live.setTitle(title);
        live.setIcon(icon);
        live.setType(type);
        live.setRecordtime(recordtime);
        if (StringUtils.equals(tableName, TAGBLE_NAME_LIVESUB)) {
            live.setSubtime(cursor.getInt(cursor.getColumnIndexOrThrow("subtime_start")));
        }
        if (StringUtils.equals(tableName, TAGBLE_NAME_LIVEHIS)) {
            // Rebuilds the playing episode from the stored epid and recordplay. A blank epid falls
            // back to the channel id, mirroring addHis, which stores the channel id when no
            // episode was playing.
            MovieDetailEp movieDetailEp = new MovieDetailEp();
            String epid=cursor.getString(cursor.getColumnIndex("epid"));
            if (StringUtils.isTrimEmpty(epid)) {//没有epid时用节目id
                movieDetailEp.setId(liveId);
            } else {
                movieDetailEp.setId(epid);
            }
            movieDetailEp.setCurrPlaybackProgress(cursor.getInt(cursor.getColumnIndexOrThrow("recordplay")));
            movieDetailEp.setVodId(liveId);
            // Marks the rebuilt episode as playing and links it to its channel through vodId.
            movieDetailEp.setIsPlaying(true);
            live.setPlayingMovieDetailEp(movieDetailEp);
        }
        return live;
    }

    /**
     * 喜好数据
     * 按标题排序
     *
     * @return
     */
    public List<Live> getFavList(String type) {
        List<Live> list = new ArrayList<>();
        LogsOut.v(TAG, "查询喜好节目列表：");
        try {
            db = helper.getReadableDatabase();
            // Sorts ascending by title, and the type filter uses the same blank-means-all rule as
            // getHisList.
            String sql = "select * from " + TAGBLE_NAME_LIVEFAV + " order by title";
            String[] selectionArgs = null;
            if (!StringUtils.isTrimEmpty(type)) {
                sql = "select * from " + TAGBLE_NAME_LIVEFAV + " where type = ? order by title";
                selectionArgs = new String[]{type};
            }
            Cursor cursor = db.rawQuery(sql, selectionArgs);
            list.clear();
            int index = 0;
            while (cursor.moveToNext()) {
                Live live = cursorToLive(cursor, TAGBLE_NAME_LIVEFAV);
                live.setIndexNative(index++);
                // Every row from live_fav is flagged as a favourite, so callers need no separate
                // lookup.
                live.setIsFav(true);
                list.add(live);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG, "查询喜好节目列表个数：" + list.size());
        return list;
    }

    /**
     * 锁定列表
     * 按标题倒序
     *
     * @return
     */
    public List<Live> getLockList(String type) {
        List<Live> list = new ArrayList<>();
        LogsOut.v(TAG, "查询锁定节目列表：" + type);
        try {
            db = helper.getReadableDatabase();
            // Sorts descending by title. Unlike the history and favourite readers, this one does
            // not set indexNative.
            String sql = "select * from " + TAGBLE_NAME_LIVELOCK + " order by title desc";
            String[] selectionArgs = null;
            if (!StringUtils.isTrimEmpty(type)) {
                sql = "select * from " + TAGBLE_NAME_LIVELOCK + " where type = ? order by title desc";
                selectionArgs = new String[]{type};
            }
            Cursor cursor = db.rawQuery(sql, selectionArgs);
            list.clear();
            while (cursor.moveToNext()) {
                Live live = null;
                live = cursorToLive(cursor, TAGBLE_NAME_LIVELOCK);
                if (live != null) {
                    live.setIsLocked(true);
                }
                list.add(live);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG, "查询锁定节目列表个数：" + list.size());
        return list;
    }

    /**
     * 预约epg数据
     * 按开始时间升序
     *
     * @return
     */
    public List<EpgData> getAllSubList() {
        List<EpgData> list = new ArrayList<>();
        LogsOut.v(TAG, "查询所有预约节目列表：");
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            // Sorts by ascending start time, so the earliest reservation comes first. Unlike the
            // other list readers, this one closes its database after reading.
            Cursor cursor = db.rawQuery("select * from " + TAGBLE_NAME_LIVESUB + " order by subtime_start", null);
            list.clear();
            while (cursor.moveToNext()) {
                list.add(cursorToEpgData(cursor));
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG, "查询预约节目列表个数：" + list.size());
        return list;
    }

    /**
     * 预约epg数据
     * 按照同一个liveid来筛选
     * 按开始时间倒序
     *
     * @return
     */
    public List<EpgData> getSubList(String liveId) {
        List<EpgData> list = new ArrayList<>();
        LogsOut.v(TAG, "根据节目Id查询该节目的预约列表：" + liveId);
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            // Returns only this channel's reservations, latest start first.
            Cursor cursor = db.rawQuery("select * from " + TAGBLE_NAME_LIVESUB + " where  liveid=? order by subtime_start desc", new String[]{liveId});
            list.clear();
            while (cursor.moveToNext()) {
                list.add(cursorToEpgData(cursor));
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG, "查询预约节目列表个数：" + list.size());
        return list;
    }

    /**
     * @Description: 将查询结果转成EpgData
     */
    private EpgData cursorToEpgData(Cursor cursor) {
        EpgData epgData = new EpgData();
        Live live = new Live();
        int cateid = cursor.getInt(cursor.getColumnIndex("cateid"));
        String liveId = cursor.getString(cursor.getColumnIndex("liveid"));
        String title = cursor.getString(cursor.getColumnIndex("title"));
        String icon = cursor.getString(cursor.getColumnIndex("icon"));
        // Start and stop are read with getColumnIndexOrThrow because the display fields below are
        // derived from them.
        int subtime_start = cursor.getInt(cursor.getColumnIndexOrThrow("subtime_start"));
        int subtime_stop = cursor.getInt(cursor.getColumnIndexOrThrow("subtime_stop"));
        String sub_title = cursor.getString(cursor.getColumnIndex("sub_title"));
        String sub_des = cursor.getString(cursor.getColumnIndex("sub_des"));
        //封装
        live.setCateid(cateid);
        live.setId(liveId);
        live.setTitle(title);
        live.setIcon(icon);
        epgData.setLiveId(liveId);
        epgData.setStart(subtime_start);
        epgData.setStop(subtime_stop);
        epgData.setTitle(sub_title);
        epgData.setDesc(sub_des);
        // The date, weekday and start and end strings are computed from the stored times on each
        // read, not kept in the table.
        epgData.setTime_date(TimeUtils.getMDTime(subtime_start));
        epgData.setTime_week(TimeUtils.getWeek(subtime_start));
        epgData.setTime_start(TimeUtils.getHMTime(subtime_start));
        epgData.setTime_end(TimeUtils.getHMTime(subtime_stop));
        // Every row read here is a saved reservation, so isSub is always set.
        epgData.setIsSub(true);
        return epgData;
    }

    /**
     * Closes only the database kept by whichever of getHisList, getFavList or getLockList ran
     * last. Does nothing if none has run or that database is already closed.
     */
    public void closeDB() {
        if (db != null) {
            if (db.isOpen()) {
                db.close();
            }
        }
    }
}
