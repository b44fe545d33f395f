/*
 * Read-only named group holding a list of PhotoItem templates; getTemplates returns the held list
 * itself.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * A group of photo templates.
 */
public class PhotoTemplate extends BaseBean {
    private String name;
    private List<PhotoItem> templates;

    public String getName() {
        return name;
    }

    public List<PhotoItem> getTemplates() {
        return templates;
    }
}
