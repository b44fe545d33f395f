package com.calsazo.calsazo.model.bean.interactvideo;

import com.calsazo.calsazo.model.bean.BaseBean;

/**
 * Where the member left an interactive video.
 */
public class LastInteractVideo extends BaseBean {
    private int nodeId;
    /**
     * Both fields are ints, so an unset position reads as 0.
     */
    private int position;

    public int getNodeId() {
        return nodeId;
    }

    public int getPosition() {
        return position;
    }
}
