/*
 * Data row for the sectioned grid. It holds display text, a row span, size values and the key that
 * groups rows under a header, and it always reports itself as a section. SectionDecoration reads
 * only isSection, getGroupKey and getHeight.
 */
package com.calsazo.calsazo.widget.grid;

public class GridSectionItem implements GroupItem {

    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;

    private String title;

    private String subtitle;
    private int rowSpan;
    private String groupKey;
    private int width;
    private int height;

    /**
     * Takes height before width, the reverse of the field order.
     */
    public GridSectionItem(String title, String subtitle, int rowSpan, String groupKey, int height, int width) {
        this.title = title;
        this.subtitle = subtitle;
        this.rowSpan = rowSpan;
        this.groupKey = groupKey;
        this.width = width;
        this.height = height;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean isSection() {
        // Every instance answers true, so SectionDecoration considers each one for a header.
        return true;
    }

    @Override
    public String getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    /**
     * SectionDecoration sums this per group and compares the total against its section limit.
     */
    @Override
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getRowSpan() {
        return rowSpan;
    }

    public void setRowSpan(int rowSpan) {
        this.rowSpan = rowSpan;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
