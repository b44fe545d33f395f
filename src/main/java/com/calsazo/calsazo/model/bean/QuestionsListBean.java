/*
 * Carries a book's questions and the book's column as an int, with one nested QuestionsBean type
 * for every kind of question. Each question has an id, an int type, text, audio and an image. It
 * also has groups of fields that only some kinds fill: option settings, a cell image and rows,
 * connect pairs, two images with difference points, a puzzle background and pieces, sequence
 * images and texts, two sort images with their items, and select options. Unused fields stay null,
 * 0 or false, and the type int is the only field here that tells the kinds apart.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * The questions of a book.
 */
public class QuestionsListBean extends BaseBean {
    /**
     * bookColumn reads 0 when absent.
     */
    private int bookColumn;
    private List<QuestionsBean> questions;

    public int getBookColumn() {
        return bookColumn;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    /**
     * A question of a book.
     */
    public static class QuestionsBean extends BaseBean {
        /**
         * QuestionListBean's nested QuestionsBean extends this class, so any field added here also
         * appears there.
         */
        private String questionId;
        private int type;
        private String text;
        private String audio;
        private String image;
        private int optionType;
        private boolean optionMulti;
        private String cellImage;
        private int cellRows;
        /**
         * Reuses QConnectQuestionInfo's item type, so connect pairs here carry the same left and
         * right texts.
         */
        private List<QConnectQuestionInfo.ItemsBean> connectItems;
        private String diffImage1;
        private String diffImage2;
        /**
         * The points carry int coordinates only, with no unit or image size, so any scaling is
         * left to whatever draws them.
         */
        private List<DiffPointsBean> diffPoints;
        private String puzzleBackground;
        /**
         * Puzzle pieces are plain links here, while PuzzleImagesBean pairs a link with a position;
         * nothing in this class converts one to the other.
         */
        private List<String> puzzleImages;
        private List<String> sequenceImages;
        private List<String> sequenceTexts;
        private String sortImage1;
        /**
         * Each sort image has its own item list in a separate field rather than a list of pairs:
         * sortImage1 goes with sortImage1Items and sortImage2 with sortImage2Items.
         */
        private List<String> sortImage1Items;
        private String sortImage2;
        private List<String> sortImage2Items;
        /**
         * SelectOptionsBean adds optionNo beside text, image and right, unlike
         * QSelectQuestionInfo.OptionsBean, which has no number.
         */
        private List<SelectOptionsBean> selectOptions;

        public String getQuestionId() {
            return questionId;
        }

        public int getType() {
            return type;
        }

        public String getText() {
            return text;
        }

        public String getAudio() {
            return audio;
        }

        public String getImage() {
            return image;
        }

        public int getOptionType() {
            return optionType;
        }

        public boolean isOptionMulti() {
            return optionMulti;
        }

        public String getCellImage() {
            return cellImage;
        }

        public int getCellRows() {
            return cellRows;
        }

        public List<QConnectQuestionInfo.ItemsBean> getConnectItems() {
            return connectItems;
        }

        public String getDiffImage1() {
            return diffImage1;
        }

        public String getDiffImage2() {
            return diffImage2;
        }

        public List<DiffPointsBean> getDiffPoints() {
            return diffPoints;
        }

        public String getPuzzleBackground() {
            return puzzleBackground;
        }

        public List<String> getPuzzleImages() {
            return puzzleImages;
        }

        public List<String> getSequenceImages() {
            return sequenceImages;
        }

        public List<String> getSequenceTexts() {
            return sequenceTexts;
        }

        public String getSortImage1() {
            return sortImage1;
        }

        public List<String> getSortImage1Items() {
            return sortImage1Items;
        }

        public String getSortImage2() {
            return sortImage2;
        }

        public List<String> getSortImage2Items() {
            return sortImage2Items;
        }

        public List<SelectOptionsBean> getSelectOptions() {
            return selectOptions;
        }

        /**
         * A difference point of a spot-the-difference question.
         */
        public static class DiffPointsBean extends BaseBean {
            private int pointX;
            private int pointY;

            public int getPointX() {
                return pointX;
            }

            public int getPointY() {
                return pointY;
            }
        }

        /**
         * An option of a select question.
         */
        public static class SelectOptionsBean extends BaseBean {
            /**
             * An int that reads 0 when unset, so a missing number cannot be told apart from option
             * 0.
             */
            private int optionNo;
            private String text;
            private String imageUrl;
            private boolean right;

            public int getOptionNo() {
                return optionNo;
            }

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
}
