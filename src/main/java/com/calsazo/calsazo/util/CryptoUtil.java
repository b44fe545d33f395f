/*
 * Computes lowercase hexadecimal digests: MD5 of a string's UTF-8 bytes, SHA-1 of a string's
 * bytes, and MD5 of a file's contents read in 1024-byte chunks. signParams builds a signature
 * string from a parameter map and hashes it with md5Hex. It sorts the non-empty entries by key,
 * adds a fixed accessKey entry, joins keys and values, and appends a secretKey suffix. Checked
 * failures are caught and give an empty string.
 */
package com.calsazo.calsazo.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class CryptoUtil {

    /**
     * Returns "" only when the MD5 algorithm or the UTF-8 charset is unavailable; otherwise the
     * result has 32 characters, two per digest byte.
     */
    public static String md5Hex(String str) {
        try {
            // 生成一个MD5加密计算摘要
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 计算md5函数
            md.update(str.getBytes("UTF-8"));
            // 一个byte是八位二进制，也就是2位十六进制字符（2的8次方等于16的2次方）
            byte[] byteArray = md.digest();
            StringBuffer md5StrBuff = new StringBuffer();
            for (byte b : byteArray) {
                // Masking with 0xFF maps the signed byte to 0..255, so -1 becomes "ff" and not
                // "ffffffff"; a byte 0x0A gives "a", which is padded to "0a".
                if (Integer.toHexString(0xFF & b).length() == 1)
                    md5StrBuff.append("0").append(Integer.toHexString(0xFF & b));
                else
                    md5StrBuff.append(Integer.toHexString(0xFF & b));
            }
            return md5StrBuff.toString();
        } catch (NoSuchAlgorithmException e) {
        } catch (UnsupportedEncodingException e) {
        }
        return "";
    }

    public static String sha1Hex(String str){
        MessageDigest messageDigest;
        String encodeStr = "";
        try {
            messageDigest = MessageDigest.getInstance("SHA-1");
            // getBytes() uses the platform default charset, so for non-ASCII text the digest can
            // differ from one taken over UTF-8 bytes.
            messageDigest.update(str.getBytes());
            byte[] array = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : array) {
                String s = Integer.toHexString(b & 0xFF);
                if (s.length() < 2) {
                    sb.append(0);
                }
                sb.append(s);
            }
            encodeStr = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return encodeStr;
    }

    public static String md5File(File file) {
        if(!file.isFile()){
            return "";
        }
        MessageDigest digest = null;
        FileInputStream in=null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
            // Signum 1 reads the digest as a non-negative magnitude, so the formatted value never
            // carries a minus sign.
            BigInteger bigInt = new BigInteger(1, digest.digest());
            // BigInteger drops leading zeros, so the result is padded to 32 characters to match
            // the format of md5Hex.
            return String.format("%032x", bigInt);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 对参数进行签名
     * 
     * @param params
     * @return 返回签名后的摘要
     */
    public static String signParams(Map<String, Object> params) {
        // The TreeMap orders keys by natural String order, so the joined string does not depend on
        // the iteration order of the caller's map.
        TreeMap<String, Object> treeMap = new TreeMap<String, Object>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            // Null values and zero-length strings are skipped; whitespace-only strings and
            // non-String values are kept.
            if (value == null || (value instanceof String && ((String) value).length() == 0)) {
                continue;
            }
            treeMap.put(entry.getKey(), value);
        }
        // This is inserted after filtering, so a caller-supplied accessKey entry is replaced.
        treeMap.put("accessKey", "android");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : treeMap.entrySet()) {
            // Values are appended with String.valueOf, with no separators; for {b=2, a=1} the
            // sorted body is "a1accessKeyandroidb2", followed by the secretKey suffix before
            // hashing and uppercasing.
            sb.append(entry.getKey()).append(entry.getValue());
        }
        sb.append("secretKey").append("YOUR_SECRET_KEY");
        String sign = md5Hex(sb.toString()).toUpperCase();
        return sign;
    }
}
