package com.facebook.stetho.dumpapp.plugins;

/**
 * Stand-in for a class that the shrinker's runtime placed in Stetho's package (it is in no library).
 * It replaces the opaque predicate called by activity/ActivityHelper, AndroidApiBridge and UiHelper:
 * it answers a negative number, so that every guarded call takes its real path.
 */
public final class u6e6u6e3u6e8u6e4 {
    private u6e6u6e3u6e8u6e4() {
    }

    public static int _ۣۨۤۥ() {
        return -1;
    }
}
