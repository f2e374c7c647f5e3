package com.zaltatro.efile.utils.security;

/**
 * The place where the app's hidden strings and keys would be revealed. By the project's rule it
 * reveals none: both methods return their argument unchanged, so the resources these are used on
 * hold their values in plain form (e.g. app_key1/app_key2 hold the stand-in server's AES keys).
 * Both are static; HttpPostFreeLogin calls them through an instance, which Java allows.
 */
public class EncryptUtil {

    /**
     * 返回原文，不做解密
     */
    public static String decryptStr(String str) {
        return str;
    }

    /**
     * 返回原文，不做加密（decryptStr 的反向，同样不变）
     */
    public static String encryptStr(String str) {
        return str;
    }
}
