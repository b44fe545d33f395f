/*
 * Adds onResult, taking an error string and the task's DownloadInfo, to its parent interface.
 */
package com.calsazo.calsazo.callback;

import cn.woblog.android.downloader.domain.DownloadInfo;

/**
 * 描述: 下载接口
 */

public interface DownloadTaskListener extends cn.woblog.android.downloader.callback.b {
    public void onResult(String err, DownloadInfo taskInfo);
}
