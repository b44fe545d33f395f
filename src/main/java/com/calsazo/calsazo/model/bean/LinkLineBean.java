/*
 * Describes one drawn line by four end-point coordinates fixed at construction, plus a mutable
 * left and right index, a color string and a right flag. Equality and hashing use only the
 * coordinates. Lines between the same points therefore compare equal whatever their indices, color
 * or flag, so collections can find a line by its points alone.
 */
package com.calsazo.calsazo.model.bean;

import java.util.Arrays;

/**
 * A line drawn between two items of a connect-the-lines question.
 */
public class LinkLineBean extends BaseBean {
    private int leftIndex;
    private int rightIndex;
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    /**
     * Starts as this hex color text until setColorString replaces it; the class never parses it.
     */
    private String colorString = "#ff00deab";
    private boolean right;

    public LinkLineBean(float startX, float startY, float endX, float endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    public int getLeftIndex() {
        return leftIndex;
    }

    public void setLeftIndex(int leftIndex) {
        this.leftIndex = leftIndex;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    public void setRightIndex(int rightIndex) {
        this.rightIndex = rightIndex;
    }

    public float getStartX() {
        return startX;
    }

    public float getStartY() {
        return startY;
    }

    public float getEndX() {
        return endX;
    }

    public float getEndY() {
        return endY;
    }

    public String getColorString() {
        return colorString;
    }

    public void setColorString(String colorString) {
        this.colorString = colorString;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    /**
     * Two lines are the same line when their end points are: the answer lines carry no indices.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LinkLineBean)) {
            return false;
        }
        LinkLineBean line = (LinkLineBean) o;
        // Direction counts: a line from (0,0) to (10,5) does not equal one from (10,5) to (0,0).
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // how Arrays.hashCode handles floats.
        return Float.compare(startX, line.startX) == 0 && Float.compare(startY, line.startY) == 0
                && Float.compare(endX, line.endX) == 0 && Float.compare(endY, line.endY) == 0;
    }

    @Override
    public int hashCode() {
        // Hashes the same four coordinates that equals compares, in the same order, so equal lines
        // always share a hash.
        return Arrays.hashCode(new float[] {startX, startY, endX, endY});
    }
}
