package com.calsazo.calsazo.model.bean;

/**
 * A photo made from a template.
 */
public class PhotoCreate extends BaseBean {
    /**
     * photoId is a String and stays null until the JSON sets it.
     */
    private String photoId;

    public String getPhotoId() {
        return photoId;
    }
}
