/*
 * Wraps one private SharedPreferences file named by SP_NAME and defines the key names the app
 * stores in it. Each helper opens that file from the given Context and reads or writes a single
 * typed value. Int, long and string writes use commit, which writes synchronously, while boolean
 * writes use apply. saveStringSec and getStringSec store strings encoded with Base58Util1 and
 * decode them on read, while getStringSecOld decodes with Base58 instead. clearAllDate removes a
 * fixed set of login and account keys in one edit.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.utils.security.Base58;
import com.zaltatro.efile.utils.security.Base58Util1;

public class MySharedPreferences {
    /**
     * Every helper opens the file by this name, so changing it would leave values stored under the
     * old name unread.
     */
    public static final String SP_NAME = "elinksmart_preferences";

    /**
     * 高清标清 bool
     * */
    public static final String KEY_HDSD= "hdsd";

    /**
     * 唯一id
     * */

    public static final String KEY_HID= "hid";

    public static final String KEY_MEDIACODEC= "mediacodec";

    public static final String KEY_AUTOPLAY= "autoplay";
    public static final String KEY_AUTOSTART= "autostart";
    public static final String KEY_DOWNLOADPLAY= "downloadplay";
    /**
     * 是否显示账号协议 单次登陆模式
     * */
    public static final String KEY_NOTICE= "isShowNotice";

    public static final String KEY_SESSIONID= "session_id";

    public static final String KEY_QR_TOKEN= "qr_token";

    public static final String KEY_SUBID= "subscriberId";

    public static final String KEY_SIGNIN= "signIn";

    /****
     * 设置开关按钮状态
     * */
    public static final String KEY_TOGGLE= "ToggleButtonChecked";
    public static final String KEY_NAME_PIP= "pip_name";

    public static final String KEY_KEY1= "key1";

    public static final String KEY_KEY2= "key2";

    public static final String KEY_KEY3= "key3";

    public static final String KEY_KEYLOGIN= "keyLogin";

    public static final String KEY_SIDLOGIN= "SidLogin";

    public static final String KEY_USERID= "UserID";

    /**
     * 自主login账号
     */
    public static final String KEY_EMAIL_NAME_OLD= "email_name";
    /**
     * The _OLD constants and these newer keys name separate entries, so a value saved under one is
     * not visible under the other.
     */
    public static final String KEY_EMAIL_NAME= "email_name1";

    /**
     * 自主login 密码
     */
    public static final String KEY_EMAIL_PWD_OLD= "email_pwd";
    public static final String KEY_EMAIL_PWD= "email_pwd1";

    /**
     * 自主注册 激活码
     */
    public static final String KEY_ACTIVE_JOTV= "register_eidt_jotv";

    /**
     * 自主注册 激活码
     */
    public static final String KEY_ACTIVE_OLD= "register_eidt";
    public static final String KEY_ACTIVE= "register_eidt1";

    /**
     *激活码
     */
    public static final String KEY_ACTIVECODE_EDIT= "activeCode_eidt";

    /**
     * 授权过期 是否是万能账号
     */
    public static final String KEY_AUT= "aut";

    /**
     * 授权过期时间
     */
    public static final String KEY_EXPTIME= "expTime";

    public static final String KEY_EXPTIME_LONG= "expTimeLong";

    /**
     * 授权注册时间
     */
    public static final String KEY_REGTIME= "regTime";

    public static final String KEY_REGTIME_LONG= "regTimeLong";
    /**
     * 产品ID
     */
    public static final String KEY_PRODUCTID= "productId";
    public static final String KEY_ENDTIME= "endTime";

    public static final String KEY_EMSINFO= "emsInfo";

    /**
     * 当前EPG 版本
     */

    public static final String KEY_CURREPGVERSION= "version_currepg";
    public static final String KEY_CURREPGVERSION_DATE= "currEpgVersionDate";
    public static final String KEY_CURREPGVERSION_VOD= "currEpgVersionVod";
    public static final String KEY_CURREPGVERSION_LIVE= "currEpgVersionLiv";
    public static final String KEY_CURREPGVERSION_SERIES= "currEpgVersionSeries";

    public static final String KEY_HIDEADULT= "hideadult";
    /**
     * A default to pass with KEY_HIDEADULT to getBooleanValue; any stored value overrides it.
     */
    public static final boolean KEY_HIDEADULT_DEF= true;

    public static final String KEY_USERCODE= "user_code";

    /**
     * 3个AAA接口地址 逗号隔开放在一个字符中按顺序依次请求，有点均衡负责 的意思
     */
    public static final String KEY_AAA_URLS= "aaa_url";

    /**
     * AAA 账号登陆  和 AAA4.0获取激活码接口地址  单独存储  逗号隔开放在一个字符中按顺序依次请求，有点均衡负责 的意思
     */
    public static final String KEY_AAA_ACCOUNT_URLS= "aaa_account_url";

    /**
     * AAA 4.0 直播 和地址  单独存储  逗号隔开放在一个字符中按顺序依次请求，有点均衡负责 的意思
     */
    public static final String KEY_AAA_LIVE_URLS= "aaa_live_url";
    /**
     * AAA 4.0 点播 和地址  单独存储  逗号隔开放在一个字符中按顺序依次请求，有点均衡负责 的意思
     */
    public static final String KEY_AAA_VOD_URLS= "aaa_vod_url";
    /**
     * AAA 4.0 图片 和地址  单独存储  逗号隔开放在一个字符中按顺序依次请求，有点均衡负责 的意思
     */
    public static final String KEY_AAA_PICTURE_URLS= "aaa_picture_url";

    /**
     * 当前EPG 时区
     */
    public static final String KEY_EPG_TIMEZONE= "currEpgTimeZone";

    /**
     * 授权失效时间 相减
     * */
    public static final String KEY_EXPIREDAY= "expireDay";
    public static final String KEY_EXPDAY= "expDay";
    public static final String KEY_ACTIVETIME= "activeTime";
    /**
     * 找不到节目是 是否即时播放的状态保存
     * */
    public static final String KEY_OKLIST_CHANNEL= "okListChannel";
    public static final String KEY_OKLIST_CATEGORY= "okListCategory";
    public static final String KEY_OKLIST_AUTOHIDE= "okListAutoHide";
    public static final String KEY_OKLIST_OMD= "okListOnlineMediacode";
    /**
     * 升级弹出密钥 移除
     * */
    public static final String KEY_RUNUPDATE= "runUpdateVersion";
    /**
     * 锁住频道 和密码保存
     * */
    public static final String KEY_LIVE_PARENT_LOCK_PWD= "LIVE_PARENT_LOCK_PWD";
    public static final String KEY_LIVE_PARENT_LOCK_LOCKED_ONCE= "LIVE_PARENT_LOCK_LOCKED_ONCE";
    public static final String KEY_LOCK_PROGRAM= "program_lock";
    public static final String KEY_POWER_BOOT= "power_boot";
    public static final String KEY_MOVIE_TIPS= "MOVIE_TIPS";
    public static final String KEY_SERIES_TIPS= "SERIES_TIPS";
    public static final String FIRST_OPEN= "first_open";
    /*****记录登陆使用 当前Activecode有效时间**/
    public static final String KEY_LOGINDURATION_AUT_AAA= "duration_aut";
    /****是否开启P2P点播和直播功能**/
    public static final String KEY_OPEN_P2P_LIVE= "open_live_p2p";
    /**
     * Defaults for the P2P keys: with nothing stored, passing these to getBooleanValue yields
     * true.
     */
    public static final boolean KEY_OPEN_P2P_LIVE_DEF= true;
    public static final String KEY_OPEN_P2P_VOD= "open_vod_p2p";
    public static final boolean KEY_OPEN_P2P_VOD_DEF= true;
    /****修改sql的数据库版本**/
    public static final String KEY_MODIFYSQL= "modifySQL";
    public static void saveIntValue(Context context, String key, int value) {
        // commit finishes writing to disk before returning, and its boolean success result is
        // ignored here.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public static int getIntValue(Context context, String key, int defValue) {
        // Returns defValue when the key is absent. A key stored with another type makes getInt
        // throw ClassCastException.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void saveLongValue(Context context, String key, long value) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putLong(key, value).commit();
    }

    public static long getLongValue(Context context, String key, long defValue) {
        // A missing key gives defValue, e.g. getLongValue(ctx, KEY_EXPTIME_LONG, 0) returns 0
        // before anything is saved.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getLong(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        // Saving null through putString removes the key, so a later getString returns its
        // defValue.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static void saveBooleanValue(Context context, String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, unlike
        // the commit calls in the other savers.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanValue(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        // Returns the raw stored text, so values written by saveStringSec come back still encoded
        // and need getStringSec instead.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void saveStringSec(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // A value is written only when StringUtils.isTrimEmpty is false for both key and value. Otherwise the
        // previously stored value stays.
        if (!StringUtils.isTrimEmpty(key) && !StringUtils.isTrimEmpty(value)) {
            // The value's bytes are taken with the platform default charset and encoded with
            // Base58Util1; getStringSec reverses this with Base58Util1.decode.
            sp.edit().putString(key, Base58Util1.encode(value.getBytes())).commit();
        }
    }

    public static String getStringSec(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Reading with an empty default lets one isTrimEmpty check cover both a missing key and a
        // blank stored value, and either case gives defValue.
        String value = sp.getString(key, "");
        if (!StringUtils.isTrimEmpty(value)) {
                try {
                    // If decoding throws, the error is printed and the still-encoded stored text
                    // is returned rather than defValue.
                    value = new String(Base58Util1.decode(value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            return value;
        } else {
            return defValue;
        }
    }

    public static String getStringSecOld(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String value = sp.getString(key, "");
        if (!StringUtils.isTrimEmpty(value)) {
            try {
                // Same flow as getStringSec, but it decodes with Base58 instead of Base58Util1. A
                // decode failure again returns the stored text unchanged.
                value = new String(Base58.decode(value));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return value;
        } else {
            return defValue;
        }
    }

    /****
     * 清楚所有的数据用于创建第一个页面使用
     * */
    public static void clearAllDate(Context context) {
        SharedPreferences perferences = context.getSharedPreferences(MySharedPreferences.SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = perferences.edit();
        // putString with null removes the key, so after the commit each listed key reads back as
        // the caller's default. Keys not listed here, including the _OLD ones and the EPG and
        // setting keys, keep their values.
        edit.putString(MySharedPreferences.KEY_QR_TOKEN, null);
        edit.putString(MySharedPreferences.KEY_SUBID, null);
        edit.putString(MySharedPreferences.KEY_ACTIVE_JOTV, null);
        edit.putString(MySharedPreferences.KEY_AUT, null);
        edit.putString(MySharedPreferences.KEY_SESSIONID, null);
        edit.putString(MySharedPreferences.KEY_KEYLOGIN, null);

        edit.putString(MySharedPreferences.KEY_USERCODE, null);

        edit.putString(MySharedPreferences.KEY_EMSINFO, null);
        edit.putString(MySharedPreferences.KEY_ACTIVECODE_EDIT, null);
        edit.putString(MySharedPreferences.KEY_USERID, null);
        edit.putString(MySharedPreferences.KEY_HID, null);
        edit.putString(MySharedPreferences.KEY_SIDLOGIN, null);
        edit.putString(MySharedPreferences.KEY_SIGNIN, null);

        edit.putString(MySharedPreferences.KEY_AAA_URLS, null);
        edit.putString(MySharedPreferences.KEY_AAA_ACCOUNT_URLS, null);

        edit.putString(MySharedPreferences.KEY_EMAIL_NAME, null);
        edit.putString(MySharedPreferences.KEY_EMAIL_PWD, null);
        edit.putString(MySharedPreferences.KEY_ACTIVE, null);
        // All removals are batched in one editor and written together by this single commit.
        edit.commit();
    }
}
