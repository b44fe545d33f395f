package com.calsazo.calsazo.callback;

import cn.woblog.android.downloader.domain.DownloadInfo;

/**
 * Hears a video download: first the path it is saved to and its record, then its progress and outcome.
 */
public interface DownloadVideoCallback extends cn.woblog.android.downloader.callback.b {

    void onResult(String path, DownloadInfo downloadInfo);
}
