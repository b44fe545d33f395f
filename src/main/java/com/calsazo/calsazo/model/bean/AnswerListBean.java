/*
 * Wraps a userAnswers list of AnswerInfoBean items behind a getter and setter.
 */
package com.calsazo.calsazo.model.bean;

import java.util.ArrayList;
import java.util.List;

public class AnswerListBean extends BaseBean {
    /**
     * Starts empty, not null; setUserAnswers can still store null.
     */
    private List<AnswerInfoBean> userAnswers = new ArrayList<>();

    public List<AnswerInfoBean> getUserAnswers() {
        return userAnswers;
    }

    public void setUserAnswers(List<AnswerInfoBean> userAnswers) {
        this.userAnswers = userAnswers;
    }
}
