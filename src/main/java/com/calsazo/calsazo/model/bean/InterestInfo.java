package com.calsazo.calsazo.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Interest tags; the list starts empty.
 */
public class InterestInfo extends BaseBean {
    private List<InterestItem> tags = new ArrayList<>();

    public List<InterestItem> getTags() {
        return tags;
    }

    public void setTags(List<InterestItem> tags) {
        this.tags = tags;
    }
}
