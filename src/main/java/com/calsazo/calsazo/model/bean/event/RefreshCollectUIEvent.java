package com.calsazo.calsazo.model.bean.event;

/**
 * Description: Refresh collect custom UI event
 */

public class RefreshCollectUIEvent extends BaseEvent {
    public boolean flag = false;
    /**
     * -1 marks an unset book id; flag defaults to false.
     */
    public int bookid = -1;
}
