/*
 * Pairs a count with a list of DubRecordListItem entries.
 */
package com.calsazo.calsazo.model.bean.dub;

import com.calsazo.calsazo.model.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class DubRecordListBean extends BaseBean {
    /**
     * Set on its own rather than taken from recordList.size(), so it can differ from the number of
     * entries held.
     */
    private int dubCount;
    /**
     * Starts as an empty ArrayList, so a list that was never set still iterates without error.
     */
    private List<DubRecordListItem> recordList = new ArrayList<>();

    public List<DubRecordListItem> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<DubRecordListItem> recordList) {
        this.recordList = recordList;
    }

    public int getDubCount() {
        return dubCount;
    }

    public void setDubCount(int dubCount) {
        this.dubCount = dubCount;
    }
}
