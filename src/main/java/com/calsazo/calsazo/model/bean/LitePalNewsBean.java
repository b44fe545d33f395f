/*
 * Stores a pushed message as a row through LitePal's DataSupport base, keeping the member id,
 * title, body, link, creation time as text, and a read flag. Every field has a plain getter and
 * setter. Marking a message read is a setRead(true) on the loaded object, and the change reaches
 * storage only when the caller saves it through the DataSupport methods.
 */
package com.calsazo.calsazo.model.bean;

import org.litepal.crud.DataSupport;

/**
 * A pushed message kept on the device (a LitePal table), with whether it has been read.
 */
public class LitePalNewsBean extends DataSupport {
    /**
     * LitePal treats a field named id as the row's id.
     */
    private int id;
    private int memberId;
    private String title;
    private String body;
    private String url;
    private String createTime;
    private boolean read;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
