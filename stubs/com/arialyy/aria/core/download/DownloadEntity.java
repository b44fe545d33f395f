// Stand-in for the Aria downloader (com.arialyy.aria.core.download.DownloadEntity), which no registry serves.
package com.arialyy.aria.core.download;

/**
 * One file of a download group: its URL and where it was saved.
 */
public class DownloadEntity {

    private final String url;
    private final String filePath;

    public DownloadEntity(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }
}
