/*
 * Holds one shown cell: its image, whether it is the right answer and whether it is selected; all
 * three can be set.
 */
package com.calsazo.calsazo.model.bean;

import android.graphics.drawable.BitmapDrawable;

/**
 * A cell of a rhyme question as shown.
 */
public class RhymeItemBean extends BaseBean {
    /**
     * A live drawable, not a URL, so the bean holds the bitmap itself in memory.
     */
    private BitmapDrawable img;
    private boolean right;
    private boolean selected;

    public BitmapDrawable getImg() {
        return img;
    }

    public void setImg(BitmapDrawable img) {
        this.img = img;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
