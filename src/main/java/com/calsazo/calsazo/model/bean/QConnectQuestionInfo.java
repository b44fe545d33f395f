/*
 * Connect-the-lines question held as a list of pairs. Each ItemsBean holds the left and right
 * texts of one pair, and QuestionsListBean reuses ItemsBean for its connect items.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * A connect-the-lines question.
 */
public class QConnectQuestionInfo extends BaseBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * A pair of a connect-the-lines question.
     */
    public static class ItemsBean extends BaseBean {
        private String itemLeft;
        private String itemRight;

        public String getItemLeft() {
            return itemLeft;
        }

        public String getItemRight() {
            return itemRight;
        }
    }
}
