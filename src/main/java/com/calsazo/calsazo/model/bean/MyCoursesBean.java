/*
 * Wraps the member's course list. Each nested CoursesBean carries an id, a title and subtitle, a
 * cover image, an expiry time as text and an expired flag, all read-only.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * The member's courses.
 */
public class MyCoursesBean extends BaseBean {
    private List<CoursesBean> courses;

    public List<CoursesBean> getCourses() {
        return courses;
    }

    /**
     * A course of the member.
     */
    public static class CoursesBean extends BaseBean {
        private String courseId;
        private String title;
        private String subtitle;
        private String coverSubImage;
        /**
         * expireTime and expired are separate fields, and the flag is not computed from the time
         * here. The two can disagree, so a caller wanting the state reads the flag rather than
         * parsing the text.
         */
        private String expireTime;
        private boolean expired;

        public String getCourseId() {
            return courseId;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getCoverSubImage() {
            return coverSubImage;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public boolean isExpired() {
            return expired;
        }
    }
}
