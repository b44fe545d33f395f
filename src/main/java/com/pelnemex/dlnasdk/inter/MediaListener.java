/*
 * Declares the callbacks for playback events: pause, start, stop, end of media, and position and
 * duration changes.
 */
package com.pelnemex.dlnasdk.inter;

public interface MediaListener {
    void pause();

    void endOfMedia();

    void start();

    void stop();

    void positionChanged(long mediaTime);

    void durationChanged(long mediaDuration);
}
