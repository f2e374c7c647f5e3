/*
 * Stores subscribed matches in SQLite through one shared helper. add writes the scalar fields and
 * both team names as one row, and delete removes rows by match_id. getList reads every row back
 * into Matches objects. Leagues and team logos are not stored, so the returned matches have
 * name-only teams and no league.
 */
package com.zaltatro.efile.match.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.bean.Team1;
import com.zaltatro.efile.match.bean.Team2;

import java.util.ArrayList;
import java.util.List;

/**
 * The subscribed matches, one row per match in the submatch table, oldest first.
 */
public class Dao_SubMatch extends SQLiteOpenHelper {
    private static final String DB_NAME = "submatch.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "submatch";
    /**
     * Shared by every caller once getInstance has run; getInstance is synchronized so two threads
     * cannot each build an instance.
     */
    private static Dao_SubMatch instance;

    private Dao_SubMatch(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized Dao_SubMatch getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the helper does not keep the caller's activity
            // alive.
            instance = new Dao_SubMatch(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // match_id is not unique, so each add inserts a new row; id grows with each insert, which
        // gives getList its order.
        db.execSQL("create table " + TABLE + "(id integer primary key autoincrement, match_id text,"
                + " sport_id integer, kickoff text, status integer, current_minute integer,"
                + " score1 integer, score2 integer, team1 text, team2 text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * team1 and team2 must be non-null, since their names are read directly.
     */
    public void add(Matches matches) {
        ContentValues values = new ContentValues();
        values.put("match_id", matches.getMatch_id());
        values.put("sport_id", matches.getSport_id());
        values.put("kickoff", matches.getKickoff());
        values.put("status", matches.getStatus());
        values.put("current_minute", matches.getCurrent_minute());
        values.put("score1", matches.getScore1());
        values.put("score2", matches.getScore2());
        values.put("team1", matches.getTeam1().getName());
        values.put("team2", matches.getTeam2().getName());
        getWritableDatabase().insert(TABLE, null, values);
    }

    public void delete(String match_id) {
        // Removes every row with this match_id, so duplicates left by repeated add calls are
        // removed together.
        getWritableDatabase().delete(TABLE, "match_id=?", new String[]{match_id});
    }

    public List<Matches> getList() {
        List<Matches> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            Matches matches = new Matches();
            matches.setMatch_id(cursor.getString(cursor.getColumnIndex("match_id")));
            matches.setSport_id(cursor.getInt(cursor.getColumnIndex("sport_id")));
            matches.setKickoff(cursor.getString(cursor.getColumnIndex("kickoff")));
            matches.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            matches.setCurrent_minute(cursor.getInt(cursor.getColumnIndex("current_minute")));
            matches.setScore1(cursor.getInt(cursor.getColumnIndex("score1")));
            matches.setScore2(cursor.getInt(cursor.getColumnIndex("score2")));
            // Teams come back with only a name: logo stays null, and league is never set.
            matches.setTeam1(new Team1(cursor.getString(cursor.getColumnIndex("team1"))));
            matches.setTeam2(new Team2(cursor.getString(cursor.getColumnIndex("team2"))));
            list.add(matches);
        }
        cursor.close();
        return list;
    }
}
