/*
 * Wraps the list of ReadCourseUnitRecordHistoryItem records; the list starts empty, and getRecords
 * returns the same instance, so edits through it change the bean.
 */
package com.calsazo.calsazo.model.bean;

import java.util.ArrayList;
import java.util.List;

public class ReadCourseUnitRecordHistory extends BaseBean {
    private List<ReadCourseUnitRecordHistoryItem> records = new ArrayList<>();

    public List<ReadCourseUnitRecordHistoryItem> getRecords() {
        return records;
    }

    public void setRecords(List<ReadCourseUnitRecordHistoryItem> records) {
        this.records = records;
    }
}
