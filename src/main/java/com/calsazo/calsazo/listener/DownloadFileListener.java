package com.calsazo.calsazo.listener;

import java.io.File;

/**
 * Recording callbacks from AudioRecordManager: start, stop, processing, error and the finished file.
 * The pause and idle states are never reported; screens that list them leave them empty.
 */
public interface DownloadFileListener {

    default void onRecordStart() {
    }

    default void onRecordPause() {
    }

    default void onRecordIdle() {
    }

    default void onRecordStop() {
    }

    default void onProcessing() {
    }

    void onRecordError();

    void onFileReady(File file);
}
