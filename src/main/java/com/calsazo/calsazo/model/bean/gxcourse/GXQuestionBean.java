/*
 * Carries a course unit's questions as data: each question has an id, a category number, prompt
 * text, an analysis, an audio tip URL, a rhyme image with a row count, and child lists of fill
 * blanks, rhyme cells and select options. Questions are read through getters only. The blank and
 * option classes also have setters, so those parts can be changed after the bean is built.
 */
package com.calsazo.calsazo.model.bean.gxcourse;

import com.calsazo.calsazo.model.bean.BaseBean;
import com.calsazo.calsazo.model.bean.QuestionListBean;
import com.calsazo.calsazo.model.bean.SelectListBean;
import java.util.List;

/**
 * The questions of a course unit.
 */
public class GXQuestionBean extends BaseBean {
    /**
     * Inside this class the nested QuestionListBean shadows the imported class of the same name,
     * so this list holds the nested type.
     */
    private List<QuestionListBean> questionList;

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    /**
     * A question of a course unit.
     */
    public static class QuestionListBean extends BaseBean {
        private String questionId;
        private int category;
        private String text;
        private String analysis;
        private String audioTipUrl;
        private String rhymeImageUrl;
        /**
         * This is a row count stored beside the rhyme image. Each rhyme cell carries its own row
         * and column, and nothing here checks them against this count.
         */
        private int rhymeRows;
        private List<FillListBean> fillList;
        private List<RhymeListBean> rhymeList;
        /**
         * Inside QuestionListBean the nested SelectListBean shadows the imported one, so these
         * options are the nested type, whose right field is an int.
         */
        private List<SelectListBean> selectList;
        /**
         * This flag is a boolean, unlike the int right field on each option, and nothing in this
         * class sets it.
         */
        private boolean right;

        public String getQuestionId() {
            return questionId;
        }

        public int getCategory() {
            return category;
        }

        public String getText() {
            return text;
        }

        public String getAnalysis() {
            return analysis;
        }

        public String getAudioTipUrl() {
            return audioTipUrl;
        }

        public String getRhymeImageUrl() {
            return rhymeImageUrl;
        }

        public int getRhymeRows() {
            return rhymeRows;
        }

        public List<FillListBean> getFillList() {
            return fillList;
        }

        public List<RhymeListBean> getRhymeList() {
            return rhymeList;
        }

        public List<SelectListBean> getSelectList() {
            return selectList;
        }

        public boolean isRight() {
            return right;
        }

        /**
         * A blank of a fill question.
         */
        public static class FillListBean extends BaseBean {
            /**
             * The number, sentence and blank flag each have a setter, so a fill entry can be built
             * or edited in place.
             */
            private int number;
            private String sentence;
            private boolean blank;

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public String getSentence() {
                return sentence;
            }

            public void setSentence(String sentence) {
                this.sentence = sentence;
            }

            public boolean isBlank() {
                return blank;
            }

            public void setBlank(boolean blank) {
                this.blank = blank;
            }
        }

        /**
         * A cell of a rhyme question.
         */
        public static class RhymeListBean extends BaseBean {
            private int cellRow;
            private int cellColumn;

            public int getCellRow() {
                return cellRow;
            }

            public int getCellColumn() {
                return cellColumn;
            }
        }

        /**
         * An option of a select question.
         */
        public static class SelectListBean extends BaseBean {
            private int optionNo;
            /**
             * This is an int, not a boolean, and this class puts no limit on its values, so
             * callers compare the number as given.
             */
            private int right;
            private String text;

            public int getOptionNo() {
                return optionNo;
            }

            public void setOptionNo(int optionNo) {
                this.optionNo = optionNo;
            }

            public int getRight() {
                return right;
            }

            public void setRight(int right) {
                this.right = right;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
