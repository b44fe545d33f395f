/*
 * Holds the collect count and collected flag after a collect or uncollect, both read-only.
 */
package com.calsazo.calsazo.model.bean;

/**
 * The result of collecting or un-collecting.
 */
public class CollectResultBean extends BaseBean {
    private int collectNum;
    private boolean collected;

    public int getCollectNum() {
        return collectNum;
    }

    public boolean isCollected() {
        return collected;
    }
}
