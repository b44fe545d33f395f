// Stand-in for the woblog Android downloader (cn.woblog.android.downloader.db.b, the download records store, under its shrunk name), which no registry
// serves.
package cn.woblog.android.downloader.db;

import cn.woblog.android.downloader.domain.DownloadInfo;
import cn.woblog.android.downloader.domain.DownloadThreadInfo;

import java.util.List;

/**
 * Keeps the download records.
 */
public interface b {

    /** The downloads not yet finished. */
    List<DownloadInfo> a();

    /** The finished downloads. */
    List<DownloadInfo> b();

    /** The download with this id, or null. */
    DownloadInfo a(int id);

    /** Marks every unfinished download paused. */
    void c();

    /** Adds or updates a download. */
    void a(DownloadInfo info);

    /** Adds or updates a thread's range. */
    void a(DownloadThreadInfo info);

    /** Deletes a download. */
    void b(DownloadInfo info);

    /** Deletes a thread's range. */
    void b(DownloadThreadInfo info);
}
