// Stand-in for the woblog Android downloader (cn.woblog.android.downloader.domain.DownloadThreadInfo), which no registry serves.
package cn.woblog.android.downloader.domain;

/**
 * The byte range one thread of a download fetches, and how far it got.
 */
public class DownloadThreadInfo {

    private int id;
    private int threadId;
    private int downloadInfoId;
    private String uri;
    private long start;
    private long end;
    private long progress;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getThreadId() {
        return threadId;
    }

    public void setThreadId(int threadId) {
        this.threadId = threadId;
    }

    public int getDownloadInfoId() {
        return downloadInfoId;
    }

    public void setDownloadInfoId(int downloadInfoId) {
        this.downloadInfoId = downloadInfoId;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }
}
