package com.calsazo.calsazo.model.bean.download;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.calsazo.calsazo.model.bean.BaseBean;

import java.util.List;

/**
 * ORMLite table of the downloader's downloads (status 5 is completed). A download is keyed, as the
 * downloader keys it, by the hash of its URL, so saving it again updates its row. The thread infos
 * are kept in their own table, not in this one.
 */
@DatabaseTable(tableName = "MyDownloadInfLocal")
public class MyDownloadInfLocal extends BaseBean {
    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private long createAt;
    @DatabaseField
    private String uri;
    @DatabaseField
    private String path;
    @DatabaseField
    private long size;
    @DatabaseField
    private long progress;
    @DatabaseField
    private int status;
    @DatabaseField
    private int supportRanges;
    private List<MyDownloadThreadInfoLocal> downloadThreadInfos;

    public int getId() {
        return id;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
        this.id = uri.hashCode();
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

    public int getSupportRanges() {
        return supportRanges;
    }

    public void setSupportRanges(int supportRanges) {
        this.supportRanges = supportRanges;
    }

    public List<MyDownloadThreadInfoLocal> getDownloadThreadInfos() {
        return downloadThreadInfos;
    }

    public void setDownloadThreadInfos(List<MyDownloadThreadInfoLocal> downloadThreadInfos) {
        this.downloadThreadInfos = downloadThreadInfos;
    }
}
