/*
 * Stateless static helpers for array lookup, reading the eth0 hardware address, locale language,
 * local date and time zone strings, date arithmetic, and sorting matches by kickoff. getMac tries
 * the sysfs file first, then the NetworkInterface API, then a fixed fallback, and returns the
 * result without colons in upper case.
 */
package com.zaltatro.efile.match.utils;

import com.zaltatro.efile.match.bean.Matches;

import java.io.File;
import java.io.FileInputStream;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyUtils {

    /**
     * Returns 0 both when name is at index 0 and when it is absent, so callers cannot tell the two
     * apart. A null element throws.
     */
    public static int getIndexArray(String[] arr, String name) {
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].equals(name)) {
                return i;
            }
        }
        return 0;
    }

    public static String getMac() {
        String macAddress = null;

        File file = new File("/sys/class/net/eth0/address");

        if (file.exists()) {
            try {
                FileInputStream in = new FileInputStream(file);
                // Seventeen bytes hold a colon-separated six-byte address in text form.
                byte[] mac = new byte[17];
                // A single read may fill fewer bytes. Unfilled zero bytes and a trailing newline
                // are removed by trim, since both are at or below a space.
                in.read(mac);
                in.close();
                macAddress = new String(mac).trim();
            } catch (Exception ioe) {
                ioe.printStackTrace();
            }
        }

        if (macAddress == null || "".equals(macAddress)) {
            // Falls back only when the file gave nothing. If getEthnetMac returns an empty string,
            // that empty string is what getMac returns.
            macAddress = getEthnetMac();
        }

        if (macAddress == null)
            macAddress = "00:00:00:00:00:00";
        // For example, "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF".
        return macAddress.replaceAll(":", "").trim().toUpperCase();
    }

    /**
     * Returns an empty string when eth0 has no hardware address, and a fixed constant when there
     * is no eth0 or the lookup throws.
     */
    private static String getEthnetMac() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface
                    .getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (nif.getName().equalsIgnoreCase("eth0")) {

                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }

                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte becomes two upper-case hex digits plus a colon. The trailing
                        // colon is removed just below.
                        res1.append(String.format("%02X:", b));
                    }

                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "02:00:00:00:00:00";
    }
    public static String getLanguage() {
        String lang = Locale.getDefault().getLanguage();
        return lang;
    }
    /**
     * A true flag gives the dashed yyyy-MM-dd form, and false gives the compact yyyyMMdd form. The
     * English locale keeps the digits Western.
     */
    public static String getLocalDate(boolean isSpace) {
        SimpleDateFormat df = null;
        if (isSpace) {
            df = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
        } else {
            df = new SimpleDateFormat("yyyyMMdd", new Locale("en"));
        }
        Calendar calendar = Calendar.getInstance();
        return df.format(calendar.getTime());
    }

    public static String getLocalTimeZone() {
        // "ZZ" yields an offset such as "+0800", and the first three characters keep the sign and
        // hours. Minutes are dropped, so "+0530" becomes "+05".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ZZ");
        Date date = new Date();
        String str = simpleDateFormat.format(date);
        return str.substring(0, 3);
    }

    public static Date datePlus(Date date, int plus) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // A negative plus moves the date back.
        c.add(Calendar.DATE, plus);//加上 plus 天
        date = c.getTime();
        return date;
    }
    public static void sortKickoff(List<Matches> list) {
        // Sorts the list in place by plain string comparison, which matches time order only when
        // all kickoffs share one fixed format. A null kickoff throws.
        Collections.sort(list, (next1, next2) -> {
            String o1 = next1.getKickoff();
            String o2 = next2.getKickoff();
            return o1.compareTo(o2);
        });
    }
}
