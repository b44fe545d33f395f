/*
 * Sort question holding its items as a plain list of strings.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * A sort question.
 */
public class QSequenceQuestionInfo extends BaseBean {
    private List<String> items;

    public List<String> getItems() {
        return items;
    }
}
