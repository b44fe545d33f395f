package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * The questions of a course unit.
 */
public class QuestionListBean extends BaseBean {
    /**
     * Its entries are the subclass below, which adds nothing to QuestionsListBean.QuestionsBean,
     * so both carry the same fields.
     */
    private List<QuestionsBean> questions;

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    /**
     * A question of a course unit.
     */
    public static class QuestionsBean extends QuestionsListBean.QuestionsBean {
    }
}
