package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * The questionnaire tags of the new-user guide.
 */
public class GuideTagListBean extends BaseBean {
    private String words;
    private List<GuidesBean> guides;

    public String getWords() {
        return words;
    }

    public List<GuidesBean> getGuides() {
        return guides;
    }

    /**
     * One question of the questionnaire.
     */
    public static class GuidesBean extends BaseBean {
        private String question;
        private BookListItemInfo book;
        private boolean selected;

        public String getQuestion() {
            return question;
        }

        public BookListItemInfo getBook() {
            return book;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
