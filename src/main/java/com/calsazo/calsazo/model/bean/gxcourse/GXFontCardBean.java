/*
 * Holds a course unit's word cards: the course id and name, the unit id and name, and a list of
 * cards. Each card has an id, card, detail and strokes images, and a reading audio URL. The course
 * and unit fields have setters, while the word list and each card are read-only through getters.
 */
package com.calsazo.calsazo.model.bean.gxcourse;

import com.calsazo.calsazo.model.bean.BaseBean;
import java.util.List;

/**
 * The word cards of a course unit.
 */
public class GXFontCardBean extends BaseBean {
    private String courseId;
    private String courseName;
    /**
     * An int here, while courseId is a String.
     */
    private int unitId;
    private String unitName;
    /**
     * Null until filled; no setter replaces the list.
     */
    private List<WordListBean> wordList;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public List<WordListBean> getWordList() {
        return wordList;
    }

    /**
     * A word card.
     */
    public static class WordListBean extends BaseBean {
        private int wordId;
        private String cardImageUrl;
        private String detailImageUrl;
        private String strokesImageUrl;
        /**
         * A URL String; no audio is loaded by this class.
         */
        private String readingAudioUrl;

        public int getWordId() {
            return wordId;
        }

        public String getCardImageUrl() {
            return cardImageUrl;
        }

        public String getDetailImageUrl() {
            return detailImageUrl;
        }

        public String getStrokesImageUrl() {
            return strokesImageUrl;
        }

        public String getReadingAudioUrl() {
            return readingAudioUrl;
        }
    }
}
