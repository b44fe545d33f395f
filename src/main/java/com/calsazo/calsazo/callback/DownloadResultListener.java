/*
 * Adds an onResult callback, carrying an error string and the DownloadInfo, to
 * DownloadFileCallback.
 */
package com.calsazo.calsazo.callback;

import cn.woblog.android.downloader.domain.DownloadInfo;

/**
* 类描述: 下载结果回调<br>
*/
public interface DownloadResultListener extends DownloadFileCallback {
    public void onResult(String err, DownloadInfo downloadInfo);
}
