package com.zaltatro.efile.match.utils;

import com.zaltatro.efile.utils.LogsOut;

/**
 * Log of the match part. It writes through LogsOut, so it is on exactly when the app's log is.
 */
public class LogUtils {

    public static void v(String tag, String msg) {
        LogsOut.v(tag, msg);
    }

    public static void i(String tag, String msg) {
        LogsOut.i(tag, msg);
    }
}
