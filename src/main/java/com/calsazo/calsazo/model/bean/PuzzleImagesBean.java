/*
 * Mutable puzzle piece: an image link and an int position, both with plain setters and no check on
 * the position's range.
 */
package com.calsazo.calsazo.model.bean;

/**
 * A piece of a puzzle question.
 */
public class PuzzleImagesBean extends BaseBean {
    private String imageUrl;
    private int position;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
