/*
 * Holds a course unit's read-aloud text together with a hollow image URL, word counts per row, the
 * unit info and a word duration, all read through getters only.
 */
package com.calsazo.calsazo.model.bean.gxcourse;

import com.calsazo.calsazo.model.bean.BaseBean;
import com.calsazo.calsazo.model.bean.GXCourseUnitInfo;
import java.util.List;

/**
 * The read-aloud text of a course unit.
 */
public class GXReadBean extends BaseBean {
    private String content;
    private String hollowImageUrl;
    /**
     * This holds one Integer per row, and nothing here checks the counts against the content.
     */
    private List<Integer> rowWordsList;
    private GXCourseUnitInfo unit;
    private int wordDuration;

    public String getContent() {
        return content;
    }

    public String getHollowImageUrl() {
        return hollowImageUrl;
    }

    public List<Integer> getRowWordsList() {
        return rowWordsList;
    }

    public GXCourseUnitInfo getUnit() {
        return unit;
    }

    public int getWordDuration() {
        return wordDuration;
    }
}
