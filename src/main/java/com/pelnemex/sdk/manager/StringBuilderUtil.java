package com.pelnemex.sdk.manager;

/**
 * Starts string builders for log lines and paths.
 */
public final class StringBuilderUtil {

    private StringBuilderUtil() {
    }

    /** A new builder that starts with text. */
    public static StringBuilder newBuilder(String text) {
        // text must not be null; the StringBuilder constructor throws on null.
        return new StringBuilder(text);
    }
}
