/*
 * Wraps a list of ArticleColumnInfo columns behind a getter and setter.
 */
package com.calsazo.calsazo.model.bean;

import java.util.ArrayList;
import java.util.List;

public class ArticleColumnList extends BaseBean {
    /**
     * Starts empty, not null; setColumns replaces it outright and may store null.
     */
    private List<ArticleColumnInfo> columns = new ArrayList<>();

    public List<ArticleColumnInfo> getColumns() {
        return columns;
    }

    public void setColumns(List<ArticleColumnInfo> columns) {
        this.columns = columns;
    }
}
