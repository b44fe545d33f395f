/*
 * Read-only pushed message with a title, body, link and creation time as text; LitePalNewsBean
 * keeps the same four values plus a member id and a read flag.
 */
package com.calsazo.calsazo.model.bean;

/**
 * A pushed message.
 */
public class MsgBean extends BaseBean {
    private String title;
    private String body;
    private String url;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getUrl() {
        return url;
    }

    public String getCreateTime() {
        return createTime;
    }
}
