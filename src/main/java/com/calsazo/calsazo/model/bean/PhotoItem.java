/*
 * Read-only photo template entry: a template id, name and template link, plus a photo id and photo
 * link, each null when unset.
 */
package com.calsazo.calsazo.model.bean;

/**
 * A photo template item.
 */
public class PhotoItem extends BaseBean {
    private String templateId;
    private String name;
    private String photoId;
    private String photoUrl;
    private String templateUrl;

    public String getTemplateId() {
        return templateId;
    }

    public String getName() {
        return name;
    }

    public String getPhotoId() {
        return photoId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }
}
