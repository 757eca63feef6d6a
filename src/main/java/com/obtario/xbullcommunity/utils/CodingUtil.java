/*
 * Hashes text as UTF-8 with MD5 or SHA-1 and returns the digest as lowercase hex. Also builds
 * random strings from 62 letters and digits using one shared SecureRandom.
 */
package com.obtario.xbullcommunity.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * 编码工具类：小写十六进制的MD5、SHA-1，随机字符串
 */
public class CodingUtil {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String toMD5(String s) {
        return digest("MD5", s);
    }

    public static String toSHA1(String s) {
        return digest("SHA-1", s);
    }

    /**
     * Each character is drawn independently and uniformly from CHARS; length 0 yields an empty
     * string.
     */
    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    private static String digest(String algorithm, String s) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns the signed byte into 0-255, and %02x pads to two digits,
                // so byte -1 becomes 'ff' and byte 10 becomes '0a'.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
