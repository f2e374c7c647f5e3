/*
 * Turns a byte count over a time span into a speed text for display, using 1000-based units and US
 * formatting, so the decimal point is always a dot.
 */
package com.zaltatro.efile.controls.ijk;

import java.util.Locale;

/**
 * 播放信息：网速的显示格式
 */
public class InfoHudViewHolder {

    /**
     * bytes 字节在 elapsed_milli 毫秒内的速度，例如 (2048, 1000) 得到 "2.0 KB/s"
     */
    public static String formatedSpeed(long bytes, long elapsed_milli) {
        if (elapsed_milli <= 0) {
            return "0 B/s";
        }
        if (bytes <= 0) {
            return "0 B/s";
        }
        // Example: 5,000,000 bytes in 2000 ms gives 2,500,000 B/s and "2.50 MB/s", and 999 B/s
        // stays "999 B/s".
        float bytes_per_sec = ((float) bytes) * 1000.f / elapsed_milli;
        if (bytes_per_sec >= 1000 * 1000) {
            return String.format(Locale.US, "%.2f MB/s", bytes_per_sec / 1000 / 1000);
        } else if (bytes_per_sec >= 1000) {
            return String.format(Locale.US, "%.1f KB/s", bytes_per_sec / 1000);
        } else {
            return String.format(Locale.US, "%d B/s", (long) bytes_per_sec);
        }
    }
}
