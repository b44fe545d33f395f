/*
 * Registers, deregisters and shuts down a group of channel tasks.
 */
package com.hpplay.sdk.source.protocol.channel;

public interface TaskManager {
    void remove(ChannelTask task);

    void add(ChannelTask task);

    void closeAll();
}
