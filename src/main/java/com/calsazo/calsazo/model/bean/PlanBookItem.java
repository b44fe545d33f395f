/*
 * Read-only reading-plan book: an int book id, a name, brief text, a column label and a cover
 * thumbnail link. The id reads 0 and the strings null when unset.
 */
package com.calsazo.calsazo.model.bean;

/**
 * A book of the reading plan.
 */
public class PlanBookItem extends BaseBean {
    private int bookId;
    private String name;
    private String brief;
    private String column;
    private String faceThumbUrl;

    public int getBookId() {
        return bookId;
    }

    public String getName() {
        return name;
    }

    public String getBrief() {
        return brief;
    }

    public String getColumn() {
        return column;
    }

    public String getFaceThumbUrl() {
        return faceThumbUrl;
    }
}
