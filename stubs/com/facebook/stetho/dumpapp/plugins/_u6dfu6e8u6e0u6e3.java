package com.facebook.stetho.dumpapp.plugins;

/**
 * Stand-in for a class that the shrinker's runtime placed in Stetho's package (it is in no library).
 * It replaces the opaque predicate called by activity/ActivityHelper, AndroidApiBridge and UiHelper:
 * it answers 0, so that every guarded call takes its real path.
 */
public final class _u6dfu6e8u6e0u6e3 {
    private _u6dfu6e8u6e0u6e3() {
    }

    public static int _ۣ۠۟ۨ() {
        return 0;
    }
}
