/*
 * Wraps a list of LessonInfoBean entries that starts as an empty ArrayList, so getLessons is
 * non-null until setLessons replaces it.
 */
package com.calsazo.calsazo.model.bean;

import java.util.ArrayList;
import java.util.List;

public class LessonListBean extends BaseBean {
    private List<LessonInfoBean> lessons = new ArrayList<>();

    public List<LessonInfoBean> getLessons() {
        return lessons;
    }

    public void setLessons(List<LessonInfoBean> lessons) {
        this.lessons = lessons;
    }
}
