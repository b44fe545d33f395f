/*
 * Lets a task manager shut down a running channel connection.
 */
package com.hpplay.sdk.source.protocol.channel;

public interface ChannelTask {
    void close();
}
