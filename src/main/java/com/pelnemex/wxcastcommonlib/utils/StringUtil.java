package com.pelnemex.wxcastcommonlib.utils;

/**
 * Matches a string against a list of candidates.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** Whether text equals one of the candidates. */
    public static boolean hasEquals(String text, String[] candidates) {
        for (String candidate : candidates) {
            // Calling equals on the candidate means a null text gives false, while a null
            // candidate throws.
            if (candidate.equals(text)) {
                return true;
            }
        }
        return false;
    }

    /** Whether text contains one of the candidates. */
    public static boolean hasContains(String text, String[] candidates) {
        for (String candidate : candidates) {
            // A null text gives false; an empty candidate matches any non-null text.
            if (text != null && text.contains(candidate)) {
                return true;
            }
        }
        return false;
    }

    /** Whether text starts with one of the candidates. */
    public static boolean hasStartWith(String text, String[] candidates) {
        for (String candidate : candidates) {
            // A null text gives false; an empty candidate matches any non-null text.
            if (text != null && text.startsWith(candidate)) {
                return true;
            }
        }
        return false;
    }
}
