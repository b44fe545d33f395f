// Stand-in for the woblog Android downloader (cn.woblog.android.downloader.callback.b, the download listener, under its shrunk name), which no registry
// serves.
package cn.woblog.android.downloader.callback;

import cn.woblog.android.downloader.exception.DownloadException;

/**
 * Hears how a download goes; a listener takes the events it needs. A finished download is told through both
 * onComplete and onSuccess.
 */
public interface b {

    default void onStart() {
    }

    default void onProgress(long progress, long size) {
    }

    default void onPause() {
    }

    default void onResume() {
    }

    default void onStop() {
    }

    default void onCancel() {
    }

    default void onComplete() {
    }

    default void onSuccess() {
    }

    default void onError(DownloadException e) {
    }
}
