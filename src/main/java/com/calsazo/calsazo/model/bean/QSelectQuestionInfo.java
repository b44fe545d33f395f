/*
 * Select question held as a list of options, each with text, an image link and a right flag.
 * Nothing here limits how many options are marked right.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * A select question.
 */
public class QSelectQuestionInfo extends BaseBean {
    private List<OptionsBean> options;

    public List<OptionsBean> getOptions() {
        return options;
    }

    /**
     * An option of a select question.
     */
    public static class OptionsBean extends BaseBean {
        private String text;
        private String imageUrl;
        private boolean right;

        public String getText() {
            return text;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public boolean isRight() {
            return right;
        }
    }
}
