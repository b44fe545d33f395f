/*
 * Pairs a total count with a list of record items; the count is stored apart and is not derived
 * from the list's size.
 */
package com.calsazo.calsazo.model.bean.dub;

import com.calsazo.calsazo.model.bean.BaseBean;
import java.util.List;

/**
 * The member's dubbing records of one dubbing.
 */
public class MyDubRecordListBean extends BaseBean {
    private int count;
    private List<MyDubRecordListItem> myDubList;

    public int getCount() {
        return count;
    }

    public List<MyDubRecordListItem> getMyDubList() {
        return myDubList;
    }
}
