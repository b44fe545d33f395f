// Stand-in for the woblog Android downloader (cn.woblog.android.downloader.config.Config), which no registry serves.
package cn.woblog.android.downloader.config;

import cn.woblog.android.downloader.db.b;

/**
 * Settings of the download manager: where it keeps its records.
 */
public class Config {

    private b downloadDBController;

    public b getDownloadDBController() {
        return downloadDBController;
    }

    public void setDownloadDBController(b downloadDBController) {
        this.downloadDBController = downloadDBController;
    }
}
