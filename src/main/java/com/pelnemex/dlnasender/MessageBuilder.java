/*
 * Wraps a message in a new StringBuilder so callers can append more.
 */
package com.pelnemex.dlnasender;

public final class MessageBuilder {
    public static StringBuilder create(String message) {
        StringBuilder builder = new StringBuilder();
        builder.append(message);
        return builder;
    }
}
