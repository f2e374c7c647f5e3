/*
 * Reports device RAM from ActivityManager and external storage space from StatFs as human-readable
 * size strings built by Formatter.formatFileSize. Both storage methods return an empty string when
 * external storage is not mounted.
 */
package com.zaltatro.efile.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;

public class MemoryUtil {

    // 取得可用内存
    public static String getAvailMemory(Context context) {
        //获得MemoryInfo对象
        ActivityManager.MemoryInfo memoryInfo = getMemoryInfo(context);
        // availMem is a byte count, and formatFileSize picks the unit shown.
        return Formatter.formatFileSize(context, memoryInfo.availMem);
    }

    // 取得可用内存 SD卡
    public static String getAvailSdcard(Context context) {
        //如果存在SD卡
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sdcardInfo = new StatFs(sdcardDir.getPath());
            long bSize = sdcardInfo.getBlockSize();
            long bAvailable = sdcardInfo.getAvailableBlocks();
            // Free space is block size times available blocks. For example, 4096-byte blocks with
            // 1,000,000 available give 4,096,000,000 bytes; both factors are long, so the product
            // does not overflow int.
            return Formatter.formatFileSize(context, bSize * bAvailable);
        } else { return "";}
    }

    // 取得内存 MemoryInfo对象
    private static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo m=new ActivityManager.MemoryInfo();
        ActivityManager am1= (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // getMemoryInfo fills the passed object in place, which is why the fresh MemoryInfo is
        // returned after the call.
        am1.getMemoryInfo(m);
        return m;
    }

    // 取得总内存
    public static String getTotalMemory(Context context) {
        //获得MemroyInfo对象
        ActivityManager.MemoryInfo memoryInfo = getMemoryInfo(context);
        return Formatter.formatFileSize(context, memoryInfo.totalMem);
    }

    // 取得总 SD卡
    public static String getTotalSdcard(Context context) {
        //如果存在SD卡
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sdcardInfo = new StatFs(sdcardDir.getPath());
            long bSize = sdcardInfo.getBlockSize();
            long bCount = sdcardInfo.getBlockCount();
            long bAvailable = sdcardInfo.getAvailableBlocks();
            // Total size multiplies by the full block count, not by the available count read just
            // above.
            return Formatter.formatFileSize(context, bSize * bCount);
        } else { return "";}
    }

}
