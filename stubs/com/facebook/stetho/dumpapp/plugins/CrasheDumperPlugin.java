package com.facebook.stetho.dumpapp.plugins;

import android.content.Context;

/**
 * Stand-in for the string runtime that the shrinker placed in Stetho's package (it is in no
 * library), called by activity/ActivityHelper. It reveals nothing: decrypt decodes no hidden
 * string and hands back its first argument unchanged; get only returns the one instance.
 */
public final class CrasheDumperPlugin {
    private static final CrasheDumperPlugin INSTANCE = new CrasheDumperPlugin();

    private CrasheDumperPlugin() {
    }

    public static String decrypt(String str, String str2) {
        return str;
    }

    public static CrasheDumperPlugin get(Context context) {
        return INSTANCE;
    }
}
