// Stand-in for the woblog Android downloader (cn.woblog.android.downloader.config.Config), which no registry serves.
package cn.woblog.android.downloader.config;

import cn.woblog.android.downloader.db.b;

/**
 * Settings of the download manager: where it keeps its records and its timeouts.
 */
public class Config {

    private b downloadDBController;
    private int connectTimeout = 10000;
    private int readTimeout = 10000;

    public b getDownloadDBController() {
        return downloadDBController;
    }

    public void setDownloadDBController(b downloadDBController) {
        this.downloadDBController = downloadDBController;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }
}
