/*
 * Holds the texts and data of an update prompt: title, content, button labels, download link, MD5,
 * status, version code and an update flag. Every field except the version code can be set. The
 * status can be set but has no getter in this class.
 */
package com.calsazo.calsazo.model.bean;

/**
 * What the update prompt shows.
 */
public class UpdatePromptEntity extends BaseBean {
    private String title;
    private String content;
    private String ok;
    private String cancel;
    private String download;
    /**
     * An MD5 digest string, stored as given without any check here.
     */
    private String md5;
    private String status;
    /**
     * A String, not a number, so version comparisons must parse it first.
     */
    private String versionCode;
    private boolean updateFlag;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOk() {
        return ok;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public boolean isUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(boolean updateFlag) {
        this.updateFlag = updateFlag;
    }
}
