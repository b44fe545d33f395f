/*
 * Holds the recording baby's name, age text and avatar, all read-only.
 */
package com.calsazo.calsazo.model.bean;

/**
 * The baby who made a read-aloud recording.
 */
public class GXCourseReadAudioListItemBaby extends BaseBean {
    private String name;
    private String age;
    private String avatar;

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }
}
