package com.calsazo.calsazo.model.bean;

/**
 * The collected book lists.
 */
public class CollectBookListBean extends BaseBean {

    /**
     * A collected book list.
     */
    public static class BooksBean extends HistoryBookListBean.BooksBean {
    }
}
