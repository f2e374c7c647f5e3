package me.jessyan.autosize;

import android.app.Activity;

/**
 * Stand-in for AndroidAutoSize's me.jessyan.autosize.onAdaptListener (me.jessyan:autosize 1.2.x,
 * not served by the registry): the two callbacks that utils/MyApplication overrides.
 */
public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
