/*
 * Stores one thread's slice of a download as an ORMLite row: the byte range from start to end, the
 * progress made in it, and the thread number and URI it belongs to. The row's own id is separate
 * from threadId and downloadInfoId, which are plain int columns with no foreign-key annotation, so
 * tying rows to a download rests on the values the caller sets.
 */
package com.calsazo.calsazo.model.bean.download;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.calsazo.calsazo.model.bean.BaseBean;

/**
 * ORMLite table of the downloader's per-thread ranges of a download.
 */
@DatabaseTable(tableName = "MyDownloadThreadInfoLocal")
public class MyDownloadThreadInfoLocal extends BaseBean {
    /**
     * ORMLite generates this id on insert, while allowGeneratedIdInsert lets a caller-set id be
     * inserted as given.
     */
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    private int id;
    @DatabaseField
    private int threadId;
    @DatabaseField
    private int downloadInfoId;
    @DatabaseField
    private String uri;
    @DatabaseField
    private long start;
    @DatabaseField
    private long end;
    @DatabaseField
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
