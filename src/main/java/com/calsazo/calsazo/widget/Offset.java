/*
 * Mutable holder for an X and a Y float offset, both 0 until set, with no other logic.
 */
package com.calsazo.calsazo.widget;

public class Offset {
    private float offsetX;
    private float offsetY;

    public float getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }
}
