package com.calsazo.calsazo.model.bean;

/**
 * An article column (tab) of the parent-class page.
 */
public class ArticleColumnInfo extends BaseBean {
    private String columnId;
    /**
     * The style is held as text; nothing here limits its values.
     */
    private String itemStyle;
    private String name;

    public String getColumnId() {
        return columnId;
    }

    public String getItemStyle() {
        return itemStyle;
    }

    public String getName() {
        return name;
    }
}
