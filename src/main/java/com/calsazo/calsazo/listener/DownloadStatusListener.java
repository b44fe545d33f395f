/*
 * Four no-argument callbacks for start, pause, resume and stop states.
 */
package com.calsazo.calsazo.listener;

public interface DownloadStatusListener {
    void onStart();

    void onPause();

    void onResume();

    void onStop();
}
