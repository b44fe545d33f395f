/*
 * Wraps one page of articles as a list that is returned as held, not copied.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * One page of articles.
 */
public class ArticleInfoList extends BaseBean {
    private List<ArticleInfo> articles;

    public List<ArticleInfo> getArticles() {
        return articles;
    }
}
