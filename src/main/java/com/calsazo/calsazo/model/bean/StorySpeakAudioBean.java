/*
 * Holds a list of story-telling answers, each with its baby's name, age and avatar, an audio link
 * and length, a date and a praise count. Each answer also keeps view state: a play ratio, a
 * playing flag and a praised flag. These have setters, as does the praise count, so they can
 * change after filling, while the other fields are read-only.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * The story-telling answers.
 */
public class StorySpeakAudioBean extends BaseBean {
    /**
     * Null until filled.
     */
    private List<AnswerListBean> answerList;

    public List<AnswerListBean> getAnswerList() {
        return answerList;
    }

    /**
     * A story-telling answer.
     */
    public static class AnswerListBean extends BaseBean {
        private int bookStorytellAnswerId;
        private String babyName;
        private String babyAge;
        private String babyAvatar;
        private String audioUrl;
        /**
         * An int here, whereas StorySpeakUploadParams carries the audio length as a String.
         */
        private int audioLength;
        private String updateDate;
        private int praiseNum;
        /**
         * A float with no range check; the setter stores whatever value it is given.
         */
        private float ratio;
        /**
         * Read-only, unlike the playing and praised flags.
         */
        private boolean oneself;
        /**
         * False by default until setPlaying changes it.
         */
        private boolean playing;
        private boolean praised;

        public int getBookStorytellAnswerId() {
            return bookStorytellAnswerId;
        }

        public String getBabyName() {
            return babyName;
        }

        public String getBabyAge() {
            return babyAge;
        }

        public String getBabyAvatar() {
            return babyAvatar;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public int getAudioLength() {
            return audioLength;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public float getRatio() {
            return ratio;
        }

        public void setRatio(float ratio) {
            this.ratio = ratio;
        }

        public boolean isOneself() {
            return oneself;
        }

        public boolean isPlaying() {
            return playing;
        }

        public void setPlaying(boolean playing) {
            this.playing = playing;
        }

        public boolean isPraised() {
            return praised;
        }

        public void setPraised(boolean praised) {
            this.praised = praised;
        }
    }
}
