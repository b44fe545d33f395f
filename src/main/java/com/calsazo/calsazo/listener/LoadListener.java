/*
 * Callbacks for a load's start, its integer progress with a background flag, and its end.
 */
package com.calsazo.calsazo.listener;

public interface LoadListener {
    void onStart();
    void onProgress(boolean background, int progress);
    void onEnd();
}
