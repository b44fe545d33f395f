/*
 * Holds nine string fields for one update entry: title, main and secondary content, button text, a
 * download link, a wap link, a status, an md5 string and a version code. Each field has a plain
 * setter and getter.
 */
package com.calsazo.calsazo.model.bean;

public class UpdateForceEntity extends BaseBean {

    private String title;
    private String content;
    private String subContent;
    private String buttonText;
    private String download;
    private String wap;
    private String status;
    /**
     * The md5 value is stored exactly as given, and nothing in this class computes it or compares
     * it with anything.
     */
    private String md5;
    /**
     * Status and version code are both strings, so any numeric comparison needs the caller to
     * parse them and to handle null or non-numeric text.
     */
    private String versioncode;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSubContent(String subContent) {
        this.subContent = subContent;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setWap(String wap) {
        this.wap = wap;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSubContent() {
        return subContent;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getDownload() {
        return download;
    }

    public String getWap() {
        return wap;
    }

    public String getStatus() {
        return status;
    }

    public String getMd5() {
        return md5;
    }

    /**
     * The field is spelled versioncode while its accessors use VersionCode. getVersionCode and
     * setVersionCode still read and write that same field.
     */
    public String getVersionCode() {
        return versioncode;
    }

    public void setVersionCode(String versionCode) {
        this.versioncode = versionCode;
    }
}
