// Stand-in for the woblog Android downloader (cn.woblog.android.downloader.domain.DownloadInfo), which no registry serves.
package cn.woblog.android.downloader.domain;

import cn.woblog.android.downloader.callback.b;

import java.util.List;

/**
 * One download: its URL, the file it goes to, its size, progress and status. Its id is the URL's hash.
 */
public class DownloadInfo {

    public static final int STATUS_PREPARE_DOWNLOAD = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_PAUSED = 4;
    public static final int STATUS_COMPLETED = 5;
    public static final int STATUS_ERROR = 6;
    public static final int STATUS_REMOVED = 7;

    private int id;
    private String uri;
    private String path;
    private long size;
    private long progress;
    private int status;
    private long createAt;
    private int supportRanges;
    private List<DownloadThreadInfo> downloadThreadInfos;
    private transient b downloadListener;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public int getSupportRanges() {
        return supportRanges;
    }

    public void setSupportRanges(int supportRanges) {
        this.supportRanges = supportRanges;
    }

    public List<DownloadThreadInfo> getDownloadThreadInfos() {
        return downloadThreadInfos;
    }

    public void setDownloadThreadInfos(List<DownloadThreadInfo> downloadThreadInfos) {
        this.downloadThreadInfos = downloadThreadInfos;
    }

    public b getDownloadListener() {
        return downloadListener;
    }

    public void setDownloadListener(b downloadListener) {
        this.downloadListener = downloadListener;
    }

    /**
     * Makes a download from its URL and the path of its file.
     */
    public static class Builder {

        private String url;
        private String path;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public DownloadInfo build() {
            DownloadInfo info = new DownloadInfo();
            info.setUri(url);
            info.setPath(path);
            info.setId(url.hashCode());
            info.setCreateAt(System.currentTimeMillis());
            return info;
        }
    }
}
