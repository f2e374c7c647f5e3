package com.zaltatro.efile.utils.security;

import java.math.BigInteger;

/**
 * Base58 (Bitcoin alphabet: no 0, O, I or l). Each leading '1' stands for one leading zero byte.
 */
public class Base58 {
    static final String ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    private static final BigInteger BASE = BigInteger.valueOf(58);

    /**
     * Base58 文本 -> 字节；含非 Base58 字符时抛 IllegalArgumentException
     */
    public static byte[] decode(String input) {
        BigInteger value = BigInteger.ZERO;
        for (int i = 0; i < input.length(); i++) {
            int digit = ALPHABET.indexOf(input.charAt(i));
            if (digit < 0) {
                throw new IllegalArgumentException("Illegal character " + input.charAt(i) + " at position " + i);
            }
            value = value.multiply(BASE).add(BigInteger.valueOf(digit));
        }
        int zeros = 0;
        while (zeros < input.length() && input.charAt(zeros) == ALPHABET.charAt(0)) {
            zeros++;
        }
        byte[] bytes = value.toByteArray();
        // toByteArray may add a 0 sign byte in front; it is not part of the data.
        int start = (bytes.length > 1 && bytes[0] == 0) ? 1 : 0;
        if (value.signum() == 0) {
            start = bytes.length;
        }
        byte[] result = new byte[zeros + bytes.length - start];
        System.arraycopy(bytes, start, result, zeros, bytes.length - start);
        return result;
    }
}
