/*
 * Wraps a list of headline items that starts as an empty ArrayList, so getHeadlines is non-null
 * until setHeadlines replaces it.
 */
package com.calsazo.calsazo.model.bean;

import java.util.ArrayList;
import java.util.List;

public class HeadLine extends BaseBean {
    private List<HeadLineItem> headlines = new ArrayList<>();

    public List<HeadLineItem> getHeadlines() {
        return headlines;
    }

    public void setHeadlines(List<HeadLineItem> headlines) {
        this.headlines = headlines;
    }
}
