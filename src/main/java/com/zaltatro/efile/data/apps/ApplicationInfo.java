package com.zaltatro.efile.data.apps;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.util.Objects;

/**
 * An installed app as the apps grid shows it: its label, icon, and the intent that launches its
 * main activity.
 */
public class ApplicationInfo {
    public CharSequence title;
    public Drawable icon;
    public Intent intent;
    public ComponentName componentName;

    public ApplicationInfo() {
    }

    /**
     * Builds the launch intent for className with the given Intent flags.
     */
    public final void setActivity(ComponentName className, int launchFlags) {
        intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(className);
        intent.setFlags(launchFlags);
        componentName = className;
    }

    /**
     * Two entries are the same app when they launch the same component.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ApplicationInfo that = (ApplicationInfo) o;
        return Objects.equals(componentName, that.componentName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(componentName);
    }
}
