/*
 * Looks the getter up by name at run time, so nothing links to that class at compile time; any
 * failure in finding or calling it prints the trace and yields def.
 */
package com.zaltatro.efile.utils;

import java.lang.reflect.Method;

/**
 * Reads Android system properties through the hidden android.os.SystemProperties class.
 */
public class SystemPropertiesUtil {

    /**
     * 读取系统属性，读取失败返回默认值
     */
    public static String get(String key, String def) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            // The getter is static, hence the null receiver; def is passed through, so an unset
            // key also gives def.
            return (String) get.invoke(null, key, def);
        } catch (Exception e) {
            e.printStackTrace();
            return def;
        }
    }
}
