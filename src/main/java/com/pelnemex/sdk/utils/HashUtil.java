package com.pelnemex.sdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes strings, for ids that must not reveal what they are built from.
 */
public final class HashUtil {

    private HashUtil() {
    }

    /** The MD5 of text's UTF-8 bytes, as 32 lower-case hex digits. */
    public static String hash(String text) {
        try {
            // UTF-8 is fixed so the same text hashes alike on every device, e.g. "abc" gives
            // "900150983cd24fb0d6963f7d28e17f72".
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Padding to two digits keeps the result at 32 characters: 0x0a gives "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
