/*
 * Holds a baby's name, avatar and star total for display; each field is exposed through a getter
 * only.
 */
package com.calsazo.calsazo.model.bean;

/**
 * The baby shown on a reading course.
 */
public class ReadBabyInfoBean extends BaseBean {
    private String name;
    private String avatar;
    private int stars;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getStars() {
        return stars;
    }
}
