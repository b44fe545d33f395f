package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * A sort question.
 */
public class QSequenceQuestionInfo extends BaseBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * An item of a sort question.
     */
    public static class ItemsBean extends BaseBean {
    }
}
