package com.zaltatro.efile.utils;

import android.content.Context;

import java.io.File;

/**
 * Deletes the app's cache files: the internal cache, the external cache and any extra folders the
 * caller names. Preferences, databases and files are left alone; callers clear the preferences
 * they want cleared themselves.
 */
public class DataCleanManager {
    private static final String TAG = "DataCleanManager";

    /**
     * 清除本应用缓存，以及 filepath 指定的目录（可为 null）
     */
    public static void cleanApplicationData(Context context, String... filepath) {
        cleanInternalCache(context);
        cleanExternalCache(context);
        if (filepath != null) {
            for (String path : filepath) {
                deleteFilesByDirectory(new File(path));
            }
        }
    }

    /**
     * 清除 /data/data/包名/cache
     */
    private static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    /**
     * 清除外部存储上的 /Android/data/包名/cache
     */
    private static void cleanExternalCache(Context context) {
        deleteFilesByDirectory(context.getExternalCacheDir());
    }

    /**
     * Deletes everything inside directory, sub-folders included; the directory itself stays.
     */
    private static void deleteFilesByDirectory(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files == null) return;
            for (File item : files) {
                if (item.isDirectory()) {
                    deleteFilesByDirectory(item);
                }
                if (!item.delete()) {
                    LogsOut.v(TAG, "删除失败：" + item.getAbsolutePath());
                }
            }
        }
    }
}
