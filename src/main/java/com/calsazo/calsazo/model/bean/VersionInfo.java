/*
 * Carries a version check's result: version name, upgrade code, content, package URL, MD5, and
 * patch and update flags; only the content and the update flag can be changed after filling.
 */
package com.calsazo.calsazo.model.bean;

/**
 * The version check answer.
 */
public class VersionInfo extends BaseBean {
    private String version;
    /**
     * An int whose values this class does not interpret.
     */
    private int upgrade;
    private String content;
    private String packUrl;
    private String md5;
    private boolean patchUpdate;
    private boolean updateFlag;

    public String getVersion() {
        return version;
    }

    public int getUpgrade() {
        return upgrade;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPackUrl() {
        return packUrl;
    }

    public String getMd5() {
        return md5;
    }

    public boolean isPatchUpdate() {
        return patchUpdate;
    }

    public boolean isUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(boolean updateFlag) {
        this.updateFlag = updateFlag;
    }
}
