/*
 * Wraps a list of PoemReadBean entries; it starts empty, so getReads is non-null unless setReads
 * receives null.
 */
package com.calsazo.calsazo.model.bean;

import java.util.ArrayList;
import java.util.List;

public class PoemReadListBean extends BaseBean {
    private List<PoemReadBean> reads = new ArrayList<>();

    public List<PoemReadBean> getReads() {
        return reads;
    }

    public void setReads(List<PoemReadBean> reads) {
        this.reads = reads;
    }
}
