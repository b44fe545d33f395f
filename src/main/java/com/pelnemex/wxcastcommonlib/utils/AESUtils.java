/*
 * Converts text to and from Base64-encoded AES ciphertext using one fixed key string, which
 * getSecretKey pads to 32 characters with "0" before building the key spec. encrypt and decrypt
 * form a round trip: encrypt encodes the text as UTF-8, encrypts it and Base64-encodes the result,
 * and decrypt undoes those steps in reverse order. Any failure in either direction is printed
 * through handleException and reported to the caller as a null result.
 */
package com.pelnemex.wxcastcommonlib.utils;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES算法的工具类
 */
public class AESUtils {

    //编码方式
    private static final String CHARSET_UTF8 = "UTF-8";

    //算法
    private static final String KEY_ALGORITHM = "AES";

    //加密方式
    private static final String CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";

    /**
     * Target key length in characters; toMakeKey pads shorter keys up to it, so an all-ASCII key
     * becomes 32 bytes, which AES takes as a 256-bit key.
     */
    public static final int SECRET_KEY_LENGTH = 32;

    private static final String AES_KEY = "YOUR_AES_KEY";

    private static final String DEFAULT_VALUE = "0";

    /**
     * Base64解密
     *
     * @param content 解密内容
     * @return 解密后的值
     */
    private static byte[] base64Decode(String content) {
        // NO_WRAP matches base64Encode, which writes the text on one line with no line breaks, so
        // output from encrypt decodes here unchanged.
        return android.util.Base64.decode(content, android.util.Base64.NO_WRAP);
    }

    /**
     * Base64加密
     *
     * @param content 加密内容
     * @return 加密后的值
     */
    private static String base64Encode(byte[] content) {
        return android.util.Base64.encodeToString(content, android.util.Base64.NO_WRAP);
    }

    /**
     * 解密
     *
     * @param content 需要解密的内容
     * @return 解密后的字符串
     */
    public static String decrypt(String content) {
        try {
            // Malformed Base64, a wrong key or bad padding all throw inside this try, so the
            // caller sees a null return instead of an exception.
            byte[] encodeContent = base64Decode(content);

            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey(AES_KEY));
            byte[] bytes = cipher.doFinal(encodeContent);

            // UTF-8 here and in encrypt makes the round trip return the original text, including
            // non-ASCII characters.
            return new String(bytes, CHARSET_UTF8);
        } catch (Exception e) {
            handleException(e);
        }

        return null;
    }

    /**
     * 加密
     *
     * @param content 需要加密的内容
     * @return 加密后的字符串
     */
    public static String encrypt(String content) {
        try {

            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(AES_KEY));
            byte[] bytes = cipher.doFinal(content.getBytes(CHARSET_UTF8));

            return base64Encode(bytes);

        } catch (Exception e) {
            handleException(e);
        }

        return null;
    }

    /**
     * 获取密钥
     *
     * @param key 签名 AES密钥
     * @return 密钥信息
     * @throws UnsupportedEncodingException 异常
     */
    public static SecretKeySpec getSecretKey(final String key) throws UnsupportedEncodingException {

        // Padding counts characters while the key bytes are UTF-8, so a non-ASCII character adds
        // more than one byte. A key longer than 32 characters is not cut down. If the byte length
        // is not one AES accepts, cipher.init throws, and encrypt and decrypt turn that into null.
        String toMakeKey = toMakeKey(key, SECRET_KEY_LENGTH, DEFAULT_VALUE);
        byte[] data = toMakeKey.getBytes(CHARSET_UTF8);
        return new SecretKeySpec(data, KEY_ALGORITHM);
    }

    /**
     * 异常处理，直接打印
     *
     * @param e 针对所有的异常
     */
    private static void handleException(Exception e) {

        e.printStackTrace();
    }

    /**
     * 获取指定的AES签名字符串
     *
     * @param password  密码
     * @param strLen    长度
     * @param strSymbol 增长字符
     * @return 真实的密钥
     */
    private static String toMakeKey(String password, int strLen, String strSymbol) {
        // 密钥长度不足strLen时，用补位字符补足
        int initLen = password.length();
        // Keys of 32 or more characters are returned as given; for example, a 10-character key
        // gets 22 copies of strSymbol appended.
        if (initLen < strLen) {
            StringBuilder strBuild = new StringBuilder();
            int addCount = strLen - initLen;
            strBuild.append(password);
            for (int i = 0; i < addCount; i++) {
                strBuild.append(strSymbol);
            }
            password = strBuild.toString();
        }
        return password;
    }
}
