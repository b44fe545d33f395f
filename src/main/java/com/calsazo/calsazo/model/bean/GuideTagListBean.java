/*
 * Models a questionnaire as a line of words plus a list of questions, each pointing to one
 * recommended book. Only a question's selected flag has a setter, so answers can be toggled on the
 * objects in the list while every other field stays read-only. Selection is stored on each
 * question object, so any list that holds the same instance sees the same state.
 */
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
        private BookBean book;
        private boolean selected;

        public String getQuestion() {
            return question;
        }

        public BookBean getBook() {
            return book;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Changes this instance in place, and callers holding the list see the change at once;
         * nothing here limits how many questions are selected.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * The book recommended for an answer.
         */
        public static class BookBean extends BaseBean {
            private String bookId;
            private String name;
            private String faceThumbUrl;

            public String getBookId() {
                return bookId;
            }

            public String getName() {
                return name;
            }

            public String getFaceThumbUrl() {
                return faceThumbUrl;
            }
        }
    }
}
