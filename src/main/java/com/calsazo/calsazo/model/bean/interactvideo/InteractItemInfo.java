package com.calsazo.calsazo.model.bean.interactvideo;

import com.calsazo.calsazo.model.bean.BaseBean;

/**
 * An interactive video of a book: its title, cover and the URL its entry opens.
 */
public class InteractItemInfo extends BaseBean {

    private String title;

    private String coverUrl;

    /**
     * Held as a plain string; nothing here checks that it is a well-formed URL.
     */
    private String jumpUrl;

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
