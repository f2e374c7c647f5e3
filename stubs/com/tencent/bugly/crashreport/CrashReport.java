package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for Bugly's crash reporting (com.tencent.bugly:crashreport, CrashReport), whose reports
 * go to a remote service that needs the maker's app id and can't be had. It keeps the two calls
 * BuglyUtil makes: initCrashReport catches uncaught exceptions and, instead of uploading them,
 * writes each report to files/crash/crash-<time>.txt of the app, then lets the previous handler
 * end the process as before; setIsDevelopmentDevice marks the reports of a development device
 * and also logs them.
 */
public class CrashReport {
    private static final String TAG = "CrashReport";
    private static boolean sInstalled;
    private static volatile boolean sDevelopmentDevice;

    public static synchronized void initCrashReport(Context context) {
        if (sInstalled) return;
        sInstalled = true;
        final File dir = new File(context.getFilesDir(), "crash");
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                writeReport(dir, thread, throwable);
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
        sDevelopmentDevice = isDevelopmentDevice;
    }

    private static void writeReport(File dir, Thread thread, Throwable throwable) {
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(new Date());
        if (sDevelopmentDevice) {
            Log.e(TAG, "crash in thread " + thread.getName(), throwable);
        }
        try {
            dir.mkdirs();
            PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".txt")));
            out.println("time: " + time);
            out.println("thread: " + thread.getName());
            out.println("development device: " + sDevelopmentDevice);
            throwable.printStackTrace(out);
            out.close();
        } catch (Exception e) {
            Log.e(TAG, "writeReport failed", e);
        }
    }
}
