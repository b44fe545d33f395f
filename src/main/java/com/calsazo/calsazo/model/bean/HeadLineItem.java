/*
 * Read-only headline with a title, subhead, icon link, jump link and tag strings; getTags returns
 * the held list itself, so a caller that edits it changes this object.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * A headline of the home page.
 */
public class HeadLineItem extends BaseBean {
    private String title;
    private String subhead;
    private String iconUrl;
    private String jumpUrl;
    private List<String> tags;

    public String getTitle() {
        return title;
    }

    public String getSubhead() {
        return subhead;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public List<String> getTags() {
        return tags;
    }
}
