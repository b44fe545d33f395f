// Stand-in for the Aria downloader (com.arialyy.aria.core.task.DownloadGroupTask), which no registry serves.
package com.arialyy.aria.core.task;

import com.arialyy.aria.core.download.DownloadGroupEntity;

/**
 * A running download group and how far it got, in percent of its files fetched.
 */
public class DownloadGroupTask {

    private final DownloadGroupEntity entity;
    private volatile int percent;

    public DownloadGroupTask(DownloadGroupEntity entity) {
        this.entity = entity;
    }

    public DownloadGroupEntity getEntity() {
        return entity;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
