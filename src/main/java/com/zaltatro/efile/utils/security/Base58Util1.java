package com.zaltatro.efile.utils.security;

import java.math.BigInteger;

/**
 * Base58 codec used for the values MySharedPreferences stores with saveStringSec. Same alphabet
 * and rules as Base58, so decode is Base58.decode.
 */
public class Base58Util1 {
    private static final BigInteger BASE = BigInteger.valueOf(58);

    /**
     * 字节 -> Base58 文本；每个前导 0 字节写成一个 '1'
     */
    public static String encode(byte[] input) {
        StringBuilder sb = new StringBuilder();
        BigInteger value = new BigInteger(1, input);
        while (value.signum() > 0) {
            BigInteger[] divmod = value.divideAndRemainder(BASE);
            sb.append(Base58.ALPHABET.charAt(divmod[1].intValue()));
            value = divmod[0];
        }
        for (int i = 0; i < input.length && input[i] == 0; i++) {
            sb.append(Base58.ALPHABET.charAt(0));
        }
        return sb.reverse().toString();
    }

    /**
     * Base58 文本 -> 字节
     */
    public static byte[] decode(String input) {
        return Base58.decode(input);
    }
}
