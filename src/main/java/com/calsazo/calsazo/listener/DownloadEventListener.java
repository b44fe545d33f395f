/*
 * Four no-argument callbacks for start, pause, resume and stop events.
 */
package com.calsazo.calsazo.listener;

public interface DownloadEventListener {
    void onStart();

    void onPause();

    void onResume();

    void onStop();
}
