package com.zaltatro.efile.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting. EPG start/stop, account times and record times are Unix seconds; playback
 * positions are milliseconds. Formatting uses the device's time zone.
 */
public class TimeUtils {
    private static final String TAG = "TimeUtils";

    /**
     * 当前日期 "MM-dd"，与 getMDTime 同格式，用来和 epg 的 time_date 比较
     */
    public static String getCurrDate() {
        return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * 秒 -> "MM-dd"
     */
    public static String getMDTime(int seconds) {
        return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    /**
     * 秒 -> "HH:mm"
     */
    public static String getHMTime(int seconds) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    /**
     * 秒 -> "HH:mm:ss"
     */
    public static String getHMSTime(int seconds) {
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    /**
     * 秒 -> 星期几（当前语言的全称）
     */
    public static String getWeek(int seconds) {
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    /**
     * 秒 -> "yyyy-MM-dd"
     */
    public static String getMiaoDateToString(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    /**
     * 秒 -> "yyyy.MM.dd"; the dot keeps "renew-expiry" readable when two dates are joined by "-"
     */
    public static String getYMDTime2(long seconds) {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    /**
     * 毫秒 -> "HH:mm:ss"，播放进度用
     */
    public static String msecToTime(int msec) {
        int totalSeconds = msec / 1000;
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds % 3600 / 60;
        int seconds = totalSeconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * "yyyyMMddHHmmss Z"（如 "20240131203000 +0800"）-> 毫秒时间戳；解析失败返回 0
     */
    public static long getDateTimeStamp(String dateTime) {
        try {
            return new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).parse(dateTime).getTime();
        } catch (ParseException e) {
            LogsOut.e(TAG, "getDateTimeStamp: " + e.getMessage());
            return 0;
        }
    }
}
