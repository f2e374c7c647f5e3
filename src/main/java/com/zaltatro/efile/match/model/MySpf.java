package com.zaltatro.efile.match.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences of the match part.
 */
public class MySpf {
    private static final String SPF_NAME = "match_spf";
    private static final String KEY_DATE = "date";
    private static final String KEY_SPORT_INDEX = "sport_index";

    private static SharedPreferences getSpf(Context context) {
        return context.getSharedPreferences(SPF_NAME, Context.MODE_PRIVATE);
    }

    public static void setDate(Context context, String date) {
        getSpf(context).edit().putString(KEY_DATE, date).apply();
    }

    /**
     * Index of the selected sport in DataFactory.mSportList, 0 when none was kept.
     */
    public static int getSportIndex(Context context) {
        return getSpf(context).getInt(KEY_SPORT_INDEX, 0);
    }
}
