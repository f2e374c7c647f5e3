/*
 * Static helpers for an Android app: encoded endpoint constants and storage key names, device
 * identity, AES request encoding, version strings, date formatting and custom toasts. Device
 * identity flows from getXHid through isLoginByQR and getUniqueDeviceId, which calls
 * checkIfOurCompanyBox and then either getMacAddressSn or a DeviceUtils fallback, before encrypt
 * or encryptQR encodes it. The cipher wrappers all read their key from a string resource through
 * MyApplication.context(), so the application context must exist before they are called. The toast
 * helpers share two static Toast instances, and the httpPost fields left non-final are plain
 * shared state that callers set and read.
 */
package com.zaltatro.efile.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.security.AesCbc256;
import com.zaltatro.efile.utils.security.EncryptUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Contant {
    /**
     * Shared by makeText, makeRedTextString and makeTextString: it is created with the first
     * caller's context and then reused, so each later call swaps in a freshly inflated view
     * instead of building a new toast.
     */
    static Toast toast;
    /**
     * Used only by makeTextString2, so that helper's view never replaces the one held by toast.
     */
    static Toast toast2;
    private static final String TAG = "Contant";
    public static final String EPG_ZONE_DEF = "GMT-3";
    /**
     * Public mutable fields with no assignment in this class; their values come from whatever code
     * sets them.
     */
    public static String[] httpPostAAAUrl;
    public static String httpPostEpgUrl;
    public static String httpPostEpgToken;
    public static String httpPostEpgScr;

    /**
     * Encoded string constants; no method in this class reads them.
     */
    public static final String httpPostActive = "NWQ3MjI4NkI0RjEw";
    public static final String httpPostRenewal = "ODRBQkYzQjJBOUJBQTZFQkZCRTdBMkVGRkFFNA==";
    public static final String httpPostPlayAuth = "NjE0RTE0NTc0QTU3NDkxNw==";
    public static final String httpPostLogin = "ZGZGMDk2RDVDQ0QxQ0I5MThFOTU4RDhD";
    /**
     * Unlike the encoded constants around them, these two are plain relative request paths.
     */
    public static final String httpPostEMAIL = "/v1/email/verificationCode";//注册邮箱
    public static final String httpPostEMAILRETRIEVE = "/v1/email/modifyPassword";//找回密码
    public static final String MYKEY = "YmVEQkQzQTlBRkE5QTZCMkFDQjVBRUE3QTdGMkYzRjRGNQ==";

    public static final String httpPostEpgUrlDef = "6kAdCqLKju/Sa0aYd+4AoKJP5aPUMBbrH2mQqdVO89DE+bHX0F52EbMc9PuXZSwl";
    public static final String httpPostEpgScrDef = "NmUwNDAwMTkxRjI2MjU0MzBG";
    public static final String httpPostEpgIdUrl = "xu/fMvgHSs4nSAlcNNrvefPy0RN28LU32TEJGupBZhs=";
    public static final String httpPostEpgLoginJ = "ZjRCMUI0OUNCNUIwQThBOTgzOTFEMkNFOTk3QTRFNzE0NjRDNTc2QzZBNDEzOTY1NTk1RTNEN0Y2RTVGNDA3OTM4NjY2MDU5NTYyRTUzNTY3ODdEN0U0RDY3NjI3ODRCNDY3NzcwNEM3NzVFMUY1MDZDMUM3RjQwNTc2OTcwNjc0Mg==";
    public static final String httpPostEpgLoginS = "Nzg0QjFFMDAxQTJDMjkwNjA5RURCMkIxQ0FDMkQwQ0JFM0JBRkVDQ0I5RkZFOEM4RjdEQ0QwRDhEQUYxRTZFRUE2QzFGNkVERjlDOEFERUZEQ0MzOTQ5MkNBOTNEQzg5QzBERTg2QzdEMTg3RjVFMDk2QzVGN0U3OTg4NzlFRDQ4MQ==";
    public static final String httpPostEpgLoginT = "NmUxNjFBMTEzRjMzMjYxNjM5NDY0MDEyM0QxMzMxM0QyQjM0MTBEOUMyRTNGNkQ3RTZCNEI3RjFFQUU1RTJFRkU4RTRBMEYzQTJERUQ1RENDRkZEQTNGNEZGRUREOEY3QzhDOEVGQzREN0UwRjFGNERGOUZEMEY4RkZGOUMxQzZFNQ==";
    public static final String httpPostEpgPlaybackJ = "YTBDOEQ1RDZEM0Q3OUY4OTg4Q0NDOENFRERERTgzREREQkQyREREM0M2REFENkRFRDJDQTk3RDlENEQxOTJEQUM5QjJFRUU3QjBFQkFDQThBM0FEQjFFN0VFQkZFMEVCQkNGRUJDRTFBNkVDRUFBMkI4QjNCQ0I0RTZGOUFF";
    public static final String httpPostEpgPlaybackS = "MTk3MTZFNkY2QzZFMjQzMDBGNDU0MzQ3NTI1NzQ0NEEwNjVBNUU0OTQwNEM1QjQxNTM1OTU3NDExQTU2NTk1QTE3NUQ0QzQ5MTMxODREMTAyOTJGMjYyNjNDNjg2MzM0NjU3QTdBN0I3QzYzMjM3QzI1Njk2RDI3M0IzRTMzMzk2NTdDMjk=";
    /**
     * Not final, unlike the neighbouring encoded values, so it can be reassigned at runtime.
     */
    public static String updateUrl = "ZjI5QTg3ODA4NUNDRDhENzhDOEE5RjlEODk5QkQxNzU2NzZENzE2QjZCNjMyOTY2NkM3RTI0Nzk3RDZBNkU2NDc0M0M2MzdDNjUyOTdFN0MyNDNGNjg=";

    public static String nativeEpgID = "epgIdFile";
    public static String nativeSeriesPL = "seriesPL";
    /**
     * Several of these names share a value: the Rec and non-Rec variants for series, program and
     * living each hold the same string, so both names address the same stored entry.
     */
    public static String nativeSeriesRecPL = "seriesPL";
    public static String nativeProgramRecPL = "programPL";
    public static String nativeProgramPL = "programPL";
    public static String nativeLivingRecPL = "livingPL";
    public static String nativeLivingPL = "livingPL";
    public static String nativeplEpgTemp = "plEpgTemp";
    public static String nativeplEpg = "plEpg";//节目单数据

    private static String[] httpPostUrlTrue;

    public static final String[] httpPostUrl0 = {"N2IyMTNFMEQwRjI5RUJCN0I3QzdCMEMxRjdCN0UyRUVGMkQ5QzVDOUVERDdDM0MzREFFM0RDRjdFNkYzRUNEMURDRjZFOEYyQjFBN0Q0RjhEMzk1RENDRTlC",
            "N2IyMTNFMEQwRjI5RUJCN0I3QzdCMEMxRjdCN0UyRUVGMkQ5QzVDOUVERDdDM0MzREFFM0RDRjdFNkYzRUNEMURDRjZFOEYyQjFBN0Q0RjhEMzk1RENDRTlC",
            "N2IyMTNFMEQwRjI5RUJCN0I3QzdCMEMxRjdCN0UyRUVGMkQ5QzVDOUVERDdDM0MzREFFM0RDRjdFNkYzRUNEMURDRjZFOEYyQjFBN0Q0RjhEMzk1RENDRTlC"};

    public static final String[] httpPostUrl1 = {"OThENEU4QUJFMkNFQ0VEMkRFOTFFNEQ3RUJGNUVCRTJFRkQyOUVDREVDQ0VGNUU0RjdEOEYwRDQ5OEUxRTNENDhGRjNERkZFQzFGN0QzQ0M5NEY5QTU4M0ZF",
            "MWM0RDc4MkY1QzU5NkE1QTY1NEQxMTY1NkYxODVGNjQxMjQ5NDI2ODE2MUY3NjVBNjQ1RDc3NTk1QTZDMDA0QjQxNzYwRDU0NjcyNjA2NzczNTBCMjIxRjdB",
            "NWUzODJBMjU1NTVBMEMwQzM3M0UwRTU5MDUxRTFCMTQ0MjNGMzUzODQ3MDYyMjJEMDYwNjAzMkEyQzQ4MTEyRTEyMzQzMEM1RkJDNUIzRTNEM0Y0QzZEREI0",
            "MGQ1ODQ2MjA0ODI3N0E2NDJENzI0RTc2NTM1QjVENjM3MzdGN0E2OTcyMTIxMTcyMTM0NzYwNzU0NzUzNDY2MTRGNUI3RDQ0Nzk3RjQwNjQ1QTYyNTI3NjA1"};
    public static final String[] httpPostUrl2 = {"dAAJ4eaHTR1DaWTID7sN7U/Bs/DGa2UY4zwCqyXNx2fZurf1YGIJ09KuoljtglHlYLa4dOHOQrpmBzXwKQNl7JP+7LKXSmpWVy/jXOnSsoM=",
            "AuBoajsEfk4a8OVe21STd9UVyILcYK4Zz5igDnOBtlDcZWKX8X8OI37UQWlN87UyR2cCI7un8ipmG0qRitatwjcHuS2IkbWZHqWBlaTsuQ0=",
            "EweJI13QbaZ6W5vA1y3tMPz59WUPVe7zYWqSN5Z0yG55MsUGZNSrYk0f7pmE6hwbBwX9dgUOoX3bZG4El/qdQh83I0BGtGIOyFSWOKfGCsk="};
    public static final String[] httpPostUrl3 = {"iIlWWNLzS4Jk3EeHNW/Tq1kDKc/uulymzH/eccp34m4Yn0LrSFv/dtfDOQ9HMlYgVR18qIvU9zL4NyvXHoO+1rG3DvlelwlxDmhRhokC9eMlbIlU6aMt4GJZ0Q1EOIE3",
            "zZMHo0AXB/pVc8hC4ecBFNQkwydiELtnb1Rsp7Q+VS2i1xNR7EJuAkY/rmAdp5kB0IEufuwJNUpL86nT+cVzo4c5Fn+mHDVlre8zHS6e+fMp7q6XHlqhy8LmEln1J5WY"};

    /** 查看 key 存不存在
     * @param activity
     * @param key
     * @return
     */
    public static boolean checkApkExist(Context activity, String key) {
        // Null or empty package names return false without reaching the PackageManager, so
        // activity may be null only in that case.
        if (null == key || "".equals(key)) {
            return false;
        } else {
            try {
                // getApplicationInfo throws NameNotFoundException when the package is unknown; the
                // GET_UNINSTALLED_PACKAGES flag also matches packages removed while their data was
                // kept.
                activity.getPackageManager().getApplicationInfo(key, PackageManager.GET_UNINSTALLED_PACKAGES);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }

    /** 直接是否是自己公司的盒子
     * @return
     */
    public static boolean checkIfOurCompanyBox() {
        boolean flag = false;
        try {
            LogsOut.v(TAG,"检查是否是公司盒子");
            // The defaults "0" and "false" make a missing property count as not matching, so
            // devices without these properties return false.
            String productControlFlag = SystemPropertiesUtil.get("ro.product.control", "0");
            String mapJointMenuFlag = SystemPropertiesUtil.get("ro.app.market", "false");
            // Both properties must match, case-insensitively: control "1" and market "true". Any
            // exception while reading them leaves flag false.
            if ("1".equalsIgnoreCase(productControlFlag) && "true".equalsIgnoreCase(mapJointMenuFlag)) {
                LogsOut.v(TAG,"是公司盒子");
                flag = true;
            }
        } catch (Exception e) {

        }
        return flag;
    }

    public static String loadFileAsString(String filePath) throws java.io.IOException {
        // Reads the whole file in 1024-character chunks. An unopenable path throws IOException
        // from the FileReader constructor, which getMacAddress and getMacAddressSn use to switch
        // to the WiFi source.
        StringBuffer fileData = new StringBuffer(1000);
        BufferedReader reader = new BufferedReader(new FileReader(filePath));
        char[] buf = new char[1024];
        int numRead = 0;
        while ((numRead = reader.read(buf)) != -1) {
            String readData = String.valueOf(buf, 0, numRead);
            fileData.append(readData);
        }
        reader.close();
        return fileData.toString();
    }

    /**
     * 优先读取有线网卡 MAC（保留冒号），失败时取 WiFi 的 MAC（去掉冒号）。
     *
     * @param context
     * @return
     */
    public static String getMacAddress(Context context) {
        // 获取mac地址：
        String macAddress = "00:00:00:00:00:00";
        try {
            // A MAC written as six colon-separated pairs is exactly 17 characters, so substring(0,
            // 17) drops the trailing newline of the sysfs file. A file shorter than 17 characters
            // throws StringIndexOutOfBoundsException, which this catch does not handle.
            macAddress = loadFileAsString("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
            LogsOut.v(TAG,"网线Mac" + macAddress);
            // The wired result keeps its colons, e.g. "AA:BB:CC:DD:EE:FF", while the WiFi branch
            // below strips them.
            return macAddress;
        } catch (IOException e) {
            e.printStackTrace();
            LogsOut.v(TAG,"取wifiMac" + macAddress);
            // Reached only when the eth0 file cannot be read; context must be non-null here.
            WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            LogsOut.v(TAG,"取wifiMac2" + macAddress);
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            if (wifiInfo != null) {
                // On recent Android versions this call reports 02:00:00:00:00:00 instead of the
                // hardware address.
                macAddress = wifiInfo.getMacAddress();
                LogsOut.v(TAG,"wifiMac" + macAddress);
            }
            // The guard lets a null address pass through unchanged; otherwise "02:00:00:00:00:00"
            // becomes "020000000000".
            if (macAddress != null && macAddress.length() > 0) {
                macAddress = macAddress.replace(":", "");
            }
            return macAddress;
        }
    }

    /** 获取MAC，及SN
     * @return
     */
    public static String getMacAddressSn(Context context) {
        // 获取mac地址：
        String macAddress = "00:00:00:00:00:00";
        try {
            // Same wired read as getMacAddress, but the result falls through so the colon
            // stripping below applies to both sources.
            macAddress = loadFileAsString("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
            LogsOut.v(TAG,"网线Mac" + macAddress);
        } catch (IOException e) {
            e.printStackTrace();
            LogsOut.v(TAG,"取wifiMac" + macAddress);
            WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            LogsOut.v(TAG,"取wifiMac2" + macAddress);
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            if (wifiInfo != null) {
                macAddress = wifiInfo.getMacAddress();
                LogsOut.v(TAG,"wifiMac" + macAddress);
            }
        }
        // Strips colons from either source, e.g. "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF" before
        // the app_sn suffix is appended.
        if (macAddress != null && macAddress.length() > 0) {
            macAddress = macAddress.replace(":", "");
        }
        // A null context yields "" only when the wired read succeeded, since the WiFi branch above
        // already calls context.getSystemService.
        if (context != null) {
            macAddress = macAddress + context.getText(R.string.app_sn);
        } else {
            macAddress = "";
        }
        return macAddress;
    }

    /**
     * 设备唯一标识，去掉 "-"
     *
     * @return SN
     */
    public static String getUniqueDeviceId(Context context) {
        // Starts with the DeviceUtils MAC; company boxes replace it with the MAC plus app_sn
        // whatever it was.
        String deviceId = DeviceUtils.getMacAddress();
        if (checkIfOurCompanyBox()) {
            deviceId = getMacAddressSn(context);
        }else if (StringUtils.isTrimEmpty(deviceId) || StringUtils.equalsIgnoreCase(deviceId, "02:00:00:00:00:00")) {
            deviceId = DeviceUtils.getAndroidID();
        }
        if (!StringUtils.isTrimEmpty(deviceId)) {
            // Removes hyphens only; colons in a DeviceUtils MAC stay in the identifier.
            deviceId = deviceId.replace("-", "");
        }
        return deviceId;
    }

    /**
     * 通过AES算法加密字符串
     *
     * @param jsonString
     * @return
     */
    public static String encrypt(String jsonString) {
        // The resource holds an encoded key that EncryptUtil.decryptStr turns into the AES key
        // string; encrypt, decrypt, encryptQR and decryptQR all use app_key1.
        String key = EncryptUtil.decryptStr(MyApplication.context().getResources().getString(R.string.app_key1));
        // The IV is the first 16 characters of the key, so the decoded key must be at least 16
        // characters or substring throws. Key and IV bytes come from the platform default charset.
        String iv = key.substring(0, 16);//初始向量
        // AES加密
        byte[] jiami = AesCbc256.encrypt(jsonString.getBytes(), key.getBytes(), iv.getBytes());
        // 使用BASE64对加密后的字符串进行编码
        LogsOut.v(TAG, "AES加密： " + new String(jiami));
        // URL_SAFE writes '-' and '_' instead of '+' and '/', and NO_WRAP keeps the output on one
        // line for use in a request.
        String base64Str = Base64.encodeToString(jiami, Base64.URL_SAFE | Base64.NO_WRAP);
        // Padding is dropped: a 16-byte ciphertext encodes to 24 characters ending in "==", and 22
        // are returned.
        return base64Str.replace("=", "");
    }

    public static String encryptQ(String jsonString) {
        // Same steps as encrypt but with app_key2; decryptQ is the matching inverse.
        String key = EncryptUtil.decryptStr(MyApplication.context().getResources().getString(R.string.app_key2));
        String iv = key.substring(0, 16);//初始向量
        // AES加密
        byte[] jiami = AesCbc256.encrypt(jsonString.getBytes(), key.getBytes(), iv.getBytes());
        // 使用BASE64对加密后的字符串进行编码
        LogsOut.v(TAG, "AES加密： " + new String(jiami));
        String base64Str = Base64.encodeToString(jiami, Base64.URL_SAFE | Base64.NO_WRAP);
        return base64Str.replace("=", "");
    }

    /**
     * 通过AES算法解密密文
     *
     * @param secretStr
     * @return
     */
    public static String decrypt(String secretStr) {
        // 使用BASE64对密文进行解码
        String key = EncryptUtil.decryptStr(MyApplication.context().getResources().getString(R.string.app_key1));
        String iv = key.substring(0, 16);//初始向量
        // The Android decoder accepts the unpadded URL-safe text that encrypt produces, so the two
        // round-trip with the same key.
        byte[] miwen = Base64.decode(secretStr, Base64.URL_SAFE);
        //aeskey是加密方和解密方约定好的密钥
        // 解密
        byte[] jiemi = AesCbc256.decrypt(miwen, key.getBytes(), iv.getBytes());
        // Decoded with the platform default charset, matching the getBytes call in the encrypt
        // methods.
        return new String(jiemi);
    }

    public static String decryptQ(String secretStr) {
        // 使用BASE64对密文进行解码
        String key = EncryptUtil.decryptStr(MyApplication.context().getResources().getString(R.string.app_key2));
        String iv = key.substring(0, 16);//初始向量
        byte[] miwen = Base64.decode(secretStr, Base64.URL_SAFE);
        //aeskey是加密方和解密方约定好的密钥
        // 解密
        byte[] jiemi = AesCbc256.decrypt(miwen, key.getBytes(), iv.getBytes());
        return new String(jiemi);
    }

    public static String encryptQR(String jsonString) {
        // Uses app_key1 like encrypt, so for the same input encryptQR and encrypt return the same
        // text.
        String key = EncryptUtil.decryptStr(MyApplication.context().getResources().getString(R.string.app_key1));
        String iv = key.substring(0, 16);//初始向量
        // AES加密
        byte[] jiami = AesCbc256.encrypt(jsonString.getBytes(), key.getBytes(), iv.getBytes());
        // 使用BASE64对加密后的字符串进行编码
        LogsOut.v(TAG, "AES加密： " + new String(jiami));
        String base64Str = Base64.encodeToString(jiami, Base64.URL_SAFE | Base64.NO_WRAP);
        return base64Str.replace("=", "");
    }

    public static String decryptQR(String secretStr) {
        // 使用BASE64对密文进行解码
        String key = EncryptUtil.decryptStr(MyApplication.context().getResources().getString(R.string.app_key1));
        String iv = key.substring(0, 16);//初始向量
        byte[] miwen = Base64.decode(secretStr, Base64.URL_SAFE);
        //aeskey是加密方和解密方约定好的密钥
        // 解密
        byte[] jiemi = AesCbc256.decrypt(miwen, key.getBytes(), iv.getBytes());
        return new String(jiemi);
    }

    /** 是否需要加版本号
     * @return
     */
    public static boolean isShowVersionYear() {
        // Returns false, so getAPKVersion chooses its branch from isShowYear alone.
        return false;
    }

    /**
     * @param context
     * @param isShowYear 是否显示 年-版本号
     * @return
     */
    public static String getAPKVersion(Context context,boolean isShowYear) {
        try {
            // True returns the full versionName; false goes through getAPKVersionShow, which may
            // shorten it.
            if (isShowYear || isShowVersionYear()) {

                PackageManager manager = context.getApplicationContext().getPackageManager();
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                String version = info.versionName;
                LogsOut.v(TAG, "显示版本号2：" + isShowYear);
                return version;
            } else {
                return getAPKVersionShow(context);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A missing package yields the update_no_version resource text instead of a version.
            return context.getResources().getString(R.string.update_no_version);
        }
    }
    /**
     * 获取版本号
     *
     * @param context
     * @return
     */
    public static String getAPKVersionShow(Context context) {
        try {

            PackageManager manager = context.getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            String version = info.versionName;
            if (!StringUtils.isTrimEmpty(version)) {
                //兼容升级版本号
                String[] versions = version.split("-");
                if (versions != null && versions.length == 2) {
                    version = versions[0];
                }
            }
            LogsOut.v(TAG, "获得版本号：" + version);
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return context.getResources().getString(R.string.update_no_version);
        }
    }

    /**
     * 获取应用程序apk的版本号
     *
     * @param context
     * @return
     */
    public static int getAPKVersionCode(Context context) {
        try {
            PackageManager manager = context.getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // Returns the int versionCode; 0 means the package lookup failed.
            int code = info.versionCode;
            return code;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /** 客户端标识：app_api + 版本号
     * @param context
     * @return
     */
    public static String getClientInfo(Context context) {
        StringBuffer sb = new StringBuffer();
        // A null context yields an empty string; otherwise app_api followed by the full
        // versionName, since passing true skips the hyphen split.
        if (null != context) {
            sb.append(context.getString(R.string.app_api));
            sb.append(Contant.getAPKVersion(context, true));
        }
        LogsOut.v(TAG, "客户标识api=" + sb.toString());
        return sb.toString();
    }

    /** 桌面版本时返回 true
     * @return
     */
    public static boolean isGetNative(Context mContext) {
        // The context is not used; the result comes from isHome alone.
        if (isHome()) {
            LogsOut.v(TAG, "桌面版本");
            return true;
        } else {
            return false;
        }
    }

    public static boolean isHome() {
        // Compares two different fixed literals, so this returns false on every call.
        if (StringUtils.equals("etvlauncher", "etvplus")) {
            return true;
        }
        return false;
    }

    public static boolean isEtvPlus() {
        // Compares a literal with itself, so this returns true on every call.
        if (StringUtils.equals("etvplus", "etvplus")) {
            return true;
        }
        return false;
    }
    public static boolean isJointv(String clientInfo) {
        boolean flag = false;
        // Case-insensitive match on "alphaplay"; a null clientInfo gives false.
        if("alphaplay".equalsIgnoreCase(clientInfo))
            flag = true;
        return flag;
    }

    /**
     * 每个字符与滚动的密钥异或后按十六进制输出，末尾追加 "b8"，结果同时写入 out[0]
     *
     * @param str
     * @param out
     * @return
     */
    public static String encryption_func(String str, String[] out)
    {
        // A null string, a null array or an empty array returns null without writing to out.
        if (str == null)
        {
            return null;
        }
        if (out == null)
        {
            return null;
        }
        if (out.length == 0)
        {
            return null;
        }
        byte[] buf = new byte[1];
        final int pasLen = 512;
        String[] retPas = new String[pasLen];
        // The XOR key starts at 0xB8 and rises by one for each character.
        int key = 0xB8;
        int count_num = str.length();
        // Inputs of length 0 or longer than 512 characters return null.
        if (!(count_num <= pasLen && count_num > 0))
        {
            return null;
        }
        int i;
        for (i = 0; i < count_num; i++)
        {
            // The cast keeps only the low 8 bits of each char.
            buf[0] = (byte) str.charAt(i);
            // Each byte becomes two lowercase hex digits, high nibble first: 'A' (0x41) XOR 0xB8
            // gives 0xF9, stored as "f" and "9"; the next character uses key 0xB9.
            byte tmp = (byte) (key ^ ((buf[0]) & 0xff));
            retPas[i * 2] = Integer.toHexString((tmp & 0xff) >> 4);
            retPas[i * 2 + 1] = Integer.toHexString((tmp & 0xff) & 0x0f);
            // After 255 the key restarts at 0, so it always stays within one byte.
            if (key == 255)
            {
                key = 0;
            }
            else
            {
                key += 1;
                key &= 0xFF;
            }
        }
        // A fixed trailer of "b" and "8" follows the data, so input "A" yields "f9b8".
        retPas[i * 2] = Integer.toHexString(0x0B);
        retPas[i * 2 + 1] = Integer.toHexString(0x08);

        StringBuffer sb = new StringBuffer();
        // Joining stops at the first empty slot, which comes right after the trailer.
        for (int m = 0; (m < pasLen) && (retPas[m] != null); m++)
        {
            sb.append(retPas[m]);
        }
        // The result is also written to out[0] for callers that read it from the array.
        out[0] = sb.toString();
        return out[0];
    }

    public static String getReleaseSN(Context context) {
        // Returns the full versionName, not the hyphen-trimmed form.
        return getAPKVersion(context, true);
    }

    public static boolean isHisi() {
        boolean flag = false;
        // Exact case-insensitive match on the device property; the default "unknow" makes a
        // missing property return false.
        if (StringUtils.equalsIgnoreCase(SystemPropertiesUtil.get("ro.product.device", "unknow"), "Hi3798MV200")) {
            flag = true;
        }
        return flag;
    }

    /**
     * 设备型号、内存、存储、硬件等信息
     *
     * @return
     */
    public static String getDeviceInfo(Context activity) {
        // Joins seven fields with "_": model, DeviceUtils MAC, SDK version name, total memory,
        // total SD card size, hardware name and incremental build.
        StringBuilder sb = new StringBuilder();
        sb.append(SystemPropertiesUtil.get("ro.product.model", "unknow"));
        sb.append("_");
        sb.append(DeviceUtils.getMacAddress());
        sb.append("_");
        sb.append(DeviceUtils.getSDKVersionName());
        sb.append("_");
        sb.append(MemoryUtil.getTotalMemory(activity));
        sb.append("_");
        sb.append(MemoryUtil.getTotalSdcard(activity));
        sb.append("_");
        sb.append(android.os.Build.HARDWARE);
        sb.append("_");
        sb.append(SystemPropertiesUtil.get("ro.build.version.incremental", "unknow"));
        String _return = sb.toString();
        // The six separators mean the string is never blank, so the cleanup always runs: spaces,
        // hyphens and colons are removed, leaving the MAC without colons and "_" as the only
        // separator.
        if (!StringUtils.isTrimEmpty(_return)) {
            _return = _return.replace(" ", "").replace("-", "").replace(":", "");
        }
        LogsOut.v(TAG, "获得设备信息：" + _return);
        return _return;
    }

    /**
     * 设备类型，型号，版本
     *
     * @return
     */
    public static String getDeviceDes() {
        StringBuilder sb = new StringBuilder();
        sb.append(SystemPropertiesUtil.get("ro.product.model", "unknow"));
        sb.append("_");
        sb.append(DeviceUtils.getSDKVersionName());
        String _return = sb.toString();
        // Only spaces and hyphens are removed here, unlike getDeviceInfo, which also strips
        // colons.
        if (!StringUtils.isTrimEmpty(_return)) {
            _return = _return.replace(" ", "").replace("-", "");
        }
        LogsOut.v(TAG, "获得设备描述：" + _return);
        return _return;
    }

    /**
     * 获取SN，及keystore 或者其他SN
     * 全部 MAC地址+sn_title
     *
     * @return uCode
     */
    public static String getSnId(Context context, String idForCompany) {
        // Begins with the value saved under "register_eidt1" in the secure preferences.
        String regSnId = MySharedPreferences.getStringSec(context, "register_eidt1", "");
        // On company boxes the saved value is ignored: the result is the colon-free MAC plus
        // app_sn, replaced by the serial plus app_sn when ro.serialno is non-blank and starts with
        // "1416".
        if (checkIfOurCompanyBox()) {
            regSnId = getMacAddressSn(context);
            String sn = SystemPropertiesUtil.get("ro.serialno", "");
            LogsOut.v(TAG, "SN获取的值：" + sn);
            if (!StringUtils.isTrimEmpty(sn)) {
                if (sn.startsWith("1416")) {
                    regSnId = sn + context.getText(R.string.app_sn);
                }
            }
        } else {
            // Elsewhere a blank saved value falls back to idForCompany plus app_sn; a non-blank
            // one is returned as saved.
            if (StringUtils.isTrimEmpty(regSnId)) {
                regSnId = idForCompany + context.getText(R.string.app_sn);
            }
        }

        LogsOut.v(TAG, "SN获取：" + regSnId);
        return regSnId;
    }

    /**
     * MAC地址
     *
     * @return
     */
    public static String getEthernetAddress() {
        FileInputStream f = null;
        String address = null;
        File d = new File("/sys/class/net/eth0/address");
        if (d.exists()) {
            try {
                f = new FileInputStream(d);
                // Reads at most 17 bytes, the length of a colon-separated MAC, so a trailing
                // newline is not included.
                byte[] buffer = new byte[17];
                f.read(buffer);
                address = new String(buffer);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (f != null) {
                    try {
                        f.close();
                    } catch (Exception e2) {
                    }
                }
            }
        }
        // An unreadable file falls back to the eth0 interface lookup; a null result from either
        // source becomes the zero address.
        if (address == null || "".equals(address)) {
            address = getEthnetMac();
        }
        if (address == null) {
            address = "00:00:00:00:00:00";
        }
        // Normalises to colon-free upper case, e.g. "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF";
        // the 02:00:00:00:00:00 fallback becomes "020000000000".
        return address.replace(":", "").trim().toUpperCase();
    }

    /**
     * mac地址
     *
     * @return
     */
    private static String getEthnetMac() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named eth0 is used; any other interface is skipped.
                if(nif.getName().equalsIgnoreCase("eth0")){
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        // An eth0 without a hardware address returns "", which getEthernetAddress
                        // passes on as an empty result.
                        return "";
                    }
                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte becomes two upper-case hex digits and a colon, e.g. 0x0a gives
                        // "0A:"; the trailing colon is removed below.
                        res1.append(String.format("%02X:",b));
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
        // Reached when no eth0 interface exists or enumeration throws.
        return "02:00:00:00:00:00";
    }
    /**
     * 从 /proc/cpuinfo 读取 Serial
     *
     * @return
     */
    public static String getCpuId() {
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        String str = null;
        try{
            fis  = new FileInputStream ("/proc/cpuinfo");
            isr = new InputStreamReader(fis);
           br = new BufferedReader(isr, 1000);

            // Without a Serial line the loop ends with str null, so null is returned.
            while ((str = br.readLine()) != null){
                if (str != null){
                    // The first line starting with "Serial" wins; the text after its first colon
                    // is trimmed and returned.
                    if(str.startsWith("Serial")){
                        String[] str1 = str.split(":");
                        str = str1[1].trim();
                        break;
                    }
                }
            }
        } catch (Exception ex){
            // Any exception, including a Serial line with no colon, returns null.
            str = null;
            ex.printStackTrace();
        } finally {
            if(fis  != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if(isr  != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if(br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return str;
    }

    /**
     * 通用
     *
     * @return
     */
    public static String getXHid(Context mContext) {
        String info = null;
        // A stored QR token switches to the QR identifier; otherwise app_hid plus the unique
        // device ID is encrypted with app_key1.
        if (isLoginByQR(mContext)) {
            info = getXHidQR(mContext);
        } else {
            info = mContext.getResources().getString(R.string.app_hid) + getUniqueDeviceId(mContext);
            LogsOut.v(TAG, "hid加密前：" + info);
            info = encrypt(info);
        }
        return info;
    }
    public static String getXHidQR(Context mContext) {
        // Differs from the non-QR path only in its app_hid_qr prefix, since encryptQR uses the
        // same key as encrypt.
        String info = mContext.getResources().getString(R.string.app_hid_qr) + getUniqueDeviceId(mContext);
        LogsOut.v(TAG, "hid加密前：" + info);
        info = encryptQR(info);
        return info;
    }

    /**
     * 通用
     *
     * @return
     */
    public static String getXVserion(Context mContext) {
        String verson = null;
        if (isLoginByQR(mContext)) {
            verson = getXVserionQR(mContext);
        } else {
            // Unlike getXHid, this value is returned unencrypted: the app_hid prefix followed by
            // the full versionName.
            verson = mContext.getResources().getString(R.string.app_hid) + getAPKVersion(mContext,true);
        }
        return verson;
    }
    public static String getXVserionQR(Context mContext) {
        String verson = mContext.getResources().getString(R.string.app_hid_qr) + getAPKVersion(mContext,true);
        return verson;
    }

    public static boolean isLoginByQR(Context mContext) {
        // Any non-blank value saved under "qr_token" counts as a QR login.
        String qr_token = MySharedPreferences.getStringSec(mContext, "qr_token", "");
        if (!StringUtils.isTrimEmpty(qr_token)) {
            //存在扫码
            return true;
        }
        return false;
    }

    @SuppressLint("SimpleDateFormat")
    public static String transferLongToDate(String param) {
        // A null parameter returns a single space, not a date.
        if (param == null) {
            return " ";
        }
        Date date = new Date();
        try {
            //需要将传入的时间*1000 再转为Long类型
            long Times = Long.parseLong(param) * 1000;
            date.setTime(Times);
        } catch (NumberFormatException e) {

        }
        // The pattern is formatted in the device's default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    @SuppressLint("SimpleDateFormat")
    public static String transferLongToDate2(String param) {
        if (param == null) {
            return " ";
        }
        Date date = new Date();
        try {
            //需要将传入的时间*1000 再转为Long类型
            long Times = Long.parseLong(param) * 1000;
            date.setTime(Times);
        } catch (NumberFormatException e) {

        }
        // Same conversion as transferLongToDate, shown as month/day and 24-hour time: "0" gives
        // "01/01 00:00" in UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
        return sdf.format(date);
    }

    public static void makeText(Context context, int resId, int time) {
        // A new view is inflated on every call, and setView below puts it on the shared toast.
        View v = View.inflate(context, R.layout.toast_main, null);
        TextView txt = (TextView) v.findViewById(R.id.toast_text);
        txt.setText(resId);
        if (Contant.toast != null) {
            txt.setText(resId);
        } else {
            // The toast is created only once, with the first caller's context; later calls reuse
            // it.
            Contant.toast = new Toast(context);
        }
        Contant.toast.setView(v);//加载自定义文件
        Contant.toast.setDuration(time);
        // Spans the screen width at the bottom, raised 20 pixels.
        Contant.toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 20);
        Contant.toast.show();
    }

    public static void makeRedTextString(Context context, String text, int time) {

        View v = View.inflate(context, R.layout.toast_main, null);

        TextView txt = (TextView) v.findViewById(R.id.toast_text);

        txt.setText(text);

        // Text is red, with its size read from the x20 dimension and applied as raw pixels.
        txt.setTextColor(context.getResources().getColor(R.color.red));
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.x20));

        if (Contant.toast != null) {
            txt.setText(text);

        } else {
            Contant.toast = new Toast(context);

        }
        Contant.toast.setView(v);//加载自定义文件
        Contant.toast.setDuration(time);
        Contant.toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 20);
    }

    public static void makeTextString(Context context, String text, int time) {
        View v = View.inflate(context, R.layout.toast_main, null);
        TextView txt = (TextView) v.findViewById(R.id.toast_text);
        txt.setText(text);
        if (Contant.toast != null) {
            txt.setText(text);

        } else {
            Contant.toast = new Toast(context);

        }
        Contant.toast.setView(v);//加载自定义文件
        Contant.toast.setDuration(time);
        Contant.toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 20);
        Contant.toast.show();
    }

    public static void makeTextString2(Context context, String text, int time) {
        View v = View.inflate(context, R.layout.toast_main, null);
        TextView txt = (TextView) v.findViewById(R.id.toast_text);
        txt.setText(text);
        // Uses toast2, so this leaves the view and settings of the shared toast unchanged.
        if (Contant.toast2 != null) {
            txt.setText(text);

        } else {
            Contant.toast2 = new Toast(context);

        }
        Contant.toast2.setView(v);//加载自定义文件
        Contant.toast2.setDuration(time);
        Contant.toast2.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 20);
    }

}
