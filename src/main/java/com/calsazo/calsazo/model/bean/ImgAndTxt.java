/*
 * Mutable pair of an image link and its name, each with a plain getter and setter and no checks;
 * both start null.
 */
package com.calsazo.calsazo.model.bean;

/**
 * An image with its name.
 */
public class ImgAndTxt extends BaseBean {
    private String imgUrl;
    private String name;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
