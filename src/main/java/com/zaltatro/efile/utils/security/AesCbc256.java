package com.zaltatro.efile.utils.security;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in CBC mode with PKCS#7 padding (Java calls it PKCS5Padding). A 32-byte key gives AES-256;
 * the IV is 16 bytes. This is the cipher of the app's server requests and replies.
 */
public class AesCbc256 {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * 加密；失败（如密钥或 IV 长度不对）返回 null
     */
    public static byte[] encrypt(byte[] data, byte[] key, byte[] iv) {
        return doFinal(Cipher.ENCRYPT_MODE, data, key, iv);
    }

    /**
     * 解密；失败（如密钥不对、填充错误）返回 null
     */
    public static byte[] decrypt(byte[] data, byte[] key, byte[] iv) {
        return doFinal(Cipher.DECRYPT_MODE, data, key, iv);
    }

    private static byte[] doFinal(int mode, byte[] data, byte[] key, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
