package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * One page of an article's comments.
 */
public class ArticleCommentListBean extends BaseBean {
    private List<CommentsBean> comments;

    public List<CommentsBean> getComments() {
        return comments;
    }

    /**
     * One comment on an article.
     */
    public static class CommentsBean extends com.calsazo.calsazo.model.bean.CommentsBean {
    }
}
