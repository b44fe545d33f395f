// Stand-in for the Aria downloader (com.arialyy.aria.core.download.target.GroupBuilderTarget), which no
// registry serves.
package com.arialyy.aria.core.download.target;

import com.arialyy.aria.core.Aria;

import java.util.List;

/**
 * Builds one download group: its URLs, the folder and the file names they are saved under; create starts it.
 */
public class GroupBuilderTarget {

    private final Aria.DownloadReceiver receiver;
    private final List<String> urls;
    private String dirPath;
    private List<String> subFileNames;

    public GroupBuilderTarget(Aria.DownloadReceiver receiver, List<String> urls) {
        this.receiver = receiver;
        this.urls = urls;
    }

    /** The folder the group's files are saved in. */
    public GroupBuilderTarget setDirPath(String dirPath) {
        this.dirPath = dirPath;
        return this;
    }

    /** Lets the group write over files already at its paths; here every download overwrites its file. */
    public GroupBuilderTarget ignoreFilePathOccupy() {
        return this;
    }

    /** The names of the files, in the order of the URLs. */
    public GroupBuilderTarget setSubFileName(List<String> subFileNames) {
        this.subFileNames = subFileNames;
        return this;
    }

    /** Lets the group start without knowing its total size; here sizes are never needed in advance. */
    public GroupBuilderTarget unknownSize() {
        return this;
    }

    /** Starts fetching the group. */
    public void create() {
        receiver.start(urls, dirPath, subFileNames);
    }
}
