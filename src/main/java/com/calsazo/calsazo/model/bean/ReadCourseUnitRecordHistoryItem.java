/*
 * Pairs a recording's id with its audio reference; both are read-only through this class.
 */
package com.calsazo.calsazo.model.bean;

/**
 * A recording of a reading-course unit.
 */
public class ReadCourseUnitRecordHistoryItem extends BaseBean {
    private String recordId;
    private String audio;

    public String getRecordId() {
        return recordId;
    }

    public String getAudio() {
        return audio;
    }
}
