package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * One page of a book's comments.
 */
public class CommentsListBean extends BaseBean {
    /**
     * Returned as held, not copied.
     */
    private List<CommentsBean> comments;

    public List<CommentsBean> getComments() {
        return comments;
    }
}
