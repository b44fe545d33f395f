/*
 * Maps one row of the ORMLite table "MyBusinessInfLocal", holding a downloaded item's ids, display
 * data, source URL and local file path. ORMLite reads and writes the annotated fields directly,
 * and the accessors are plain getters and setters.
 */
package com.calsazo.calsazo.model.bean.download;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.calsazo.calsazo.model.bean.BaseBean;

@DatabaseTable(tableName = "MyBusinessInfLocal")
public class MyBusinessInfLocal extends BaseBean {

    /**
     * `id = true` makes this the primary key without generation, so the caller must supply a
     * unique value; an unset id is 0.
     */
    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private String bookId;
    @DatabaseField
    private String audioId;
    @DatabaseField
    private String name;
    @DatabaseField
    private String type;
    @DatabaseField
    private String icon;
    @DatabaseField
    private String bookInfo;
    @DatabaseField
    private String downLoadUrl;
    @DatabaseField
    private String localPath;
    /**
     * Declares "1" as the column default. `playStatus` is a String, so statuses are stored as text
     * codes.
     */
    @DatabaseField(defaultValue = "1")
    private String playStatus;

    /**
     * The empty constructor lets ORMLite build an instance before filling fields from a query
     * result.
     */
    public MyBusinessInfLocal() {

    }

    /**
     * Nine of the ten parameters are Strings in field order. Swapping two arguments still compiles
     * and silently stores values in the wrong columns.
     */
    public MyBusinessInfLocal(int id, String bookId, String audioId, String name, String type, String icon, String bookInfo, String downLoadUrl, String localPath, String playStatus) {
        this.id = id;
        this.bookId = bookId;
        this.audioId = audioId;
        this.name = name;
        this.type = type;
        this.icon = icon;
        this.bookInfo = bookInfo;
        this.downLoadUrl = downLoadUrl;
        this.localPath = localPath;
        this.playStatus = playStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookInfo() {
        return bookInfo;
    }

    public void setBookInfo(String bookInfo) {
        this.bookInfo = bookInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(String playStatus) {
        this.playStatus = playStatus;
    }

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }
}
