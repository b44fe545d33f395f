/*
 * Holds one training item of a course unit: its category, name and icon, an explain audio, and
 * lists of member recordings, questions and word cards. Each nested bean keeps a single read-only
 * field: learned, score, right or learned. Every field has only a getter.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * A training item of a course unit.
 */
public class GXCourseTrainingItem extends BaseBean {
    /**
     * An int code that the shown code does not interpret.
     */
    private int category;
    private String name;
    private String iconImageUrl;
    private ExplainAudioBean explainAudio;
    /**
     * The three lists are returned as held, not copied, and may be null when absent.
     */
    private List<MemberAudioListBean> memberAudioList;
    private List<QuestionListBean> questionList;
    private List<WordCardListBean> wordCardList;

    public int getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public ExplainAudioBean getExplainAudio() {
        return explainAudio;
    }

    public List<MemberAudioListBean> getMemberAudioList() {
        return memberAudioList;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public List<WordCardListBean> getWordCardList() {
        return wordCardList;
    }

    /**
     * The explaining audio of a training item.
     */
    public static class ExplainAudioBean extends BaseBean {
        /**
         * The only field of the explain audio.
         */
        private boolean explainAudioLearned;

        public boolean isExplainAudioLearned() {
            return explainAudioLearned;
        }
    }

    /**
     * A member's recording of a training item.
     */
    public static class MemberAudioListBean extends BaseBean {
        /**
         * An int here, while a read-aloud recording holds totalScore as a String.
         */
        private int totalScore;

        public int getTotalScore() {
            return totalScore;
        }
    }

    /**
     * A question of a training item.
     */
    public static class QuestionListBean extends BaseBean {
        /**
         * Read through isRight.
         */
        private boolean right;

        public boolean isRight() {
            return right;
        }
    }

    /**
     * A word card of a training item.
     */
    public static class WordCardListBean extends BaseBean {
        /**
         * Read through isLearned, and separate from the explain audio's flag.
         */
        private boolean learned;

        public boolean isLearned() {
            return learned;
        }
    }
}
