package com.zaltatro.efile.utils;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Crash reporting. install runs from attachBaseContext, so crashes from the rest of the start-up
 * (Application.onCreate included) are already caught; initBugly then tells the reporter whether
 * this is a debuggable (development) build.
 */
public class BuglyUtil {
    private static final String TAG = "BuglyUtil";

    public static void install(Context context) {
        CrashReport.initCrashReport(context);
    }

    public static void initBugly(MyApplication application) {
        boolean isDebug = application.isDebug(application);
        LogsOut.v(TAG, "initBugly isDebug=" + isDebug);
        CrashReport.setIsDevelopmentDevice(application, isDebug);
    }
}
