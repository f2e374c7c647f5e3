package com.zaltatro.efile.utils;

import android.util.Log;

/**
 * The app's switchable log. Nothing is written until setmEnableLogging(true), which MyApplication
 * does only for a debuggable build; then each call goes to android.util.Log at its level.
 */
public class LogsOut {
    private static boolean mEnableLogging = false;

    public static void setmEnableLogging(boolean enableLogging) {
        mEnableLogging = enableLogging;
    }

    public static void v(String tag, String msg) {
        if (mEnableLogging) {
            Log.v(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (mEnableLogging) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (mEnableLogging) {
            Log.e(tag, msg);
        }
    }
}
