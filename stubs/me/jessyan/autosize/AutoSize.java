package me.jessyan.autosize;

import android.content.Context;

/**
 * Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSize (me.jessyan:autosize 1.2.x, not
 * served by the registry). Only the member that utils/MyApplication calls; this host does no
 * screen scaling, so starting it only makes sure the config exists.
 */
public final class AutoSize {
    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
        AutoSizeConfig.getInstance();
    }
}
