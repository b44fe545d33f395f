package com.calsazo.calsazo.model.bean;

/**
 * An article column (tab) of the parent-class page.
 */
public class ArticleColumnInfo extends BaseBean {
    private String columnId;
    private int itemStyle;
    private String name;

    public String getColumnId() {
        return columnId;
    }

    public int getItemStyle() {
        return itemStyle;
    }

    public String getName() {
        return name;
    }
}
