/*
 * Wraps a list of photo templates, templateSets, which starts as an empty ArrayList, so
 * getTemplateSets is non-null until it is replaced.
 */
package com.calsazo.calsazo.model.bean;

import java.util.ArrayList;
import java.util.List;

public class PhotoesInfo extends BaseBean {
    private List<PhotoTemplate> templateSets = new ArrayList<>();

    public List<PhotoTemplate> getTemplateSets() {
        return templateSets;
    }

    public void setTemplateSets(List<PhotoTemplate> templateSets) {
        this.templateSets = templateSets;
    }
}
