// Stand-in for the woblog Android downloader (cn.woblog.android.downloader.callback.DownloadManager), which no registry serves.
package cn.woblog.android.downloader.callback;

import cn.woblog.android.downloader.domain.DownloadInfo;

import java.util.List;

/**
 * Starts downloads and lists them.
 */
public interface DownloadManager {

    /** Starts fetching the download's URL to its path. */
    void download(DownloadInfo info);

    /** The downloads not yet finished. */
    List<DownloadInfo> b();

    /** The finished downloads. */
    List<DownloadInfo> c();

    /** Stops the download and forgets it, leaving its file. */
    void d(DownloadInfo info);
}
