// Stand-in for the Aria downloader (com.arialyy.aria.core.download.DownloadGroupEntity), which no registry serves.
package com.arialyy.aria.core.download;

import java.util.List;

/**
 * A download group: its files, in the order they were given.
 */
public class DownloadGroupEntity {

    private final List<DownloadEntity> subEntities;

    public DownloadGroupEntity(List<DownloadEntity> subEntities) {
        this.subEntities = subEntities;
    }

    public List<DownloadEntity> getSubEntities() {
        return subEntities;
    }
}
