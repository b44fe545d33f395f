/*
 * Carries a String pageFlag that starts empty, not null.
 */
package com.calsazo.calsazo.model.bean.event;

/**
 * Description:刷新已读列表
 */

public class RefreshStandardPageEvent extends BaseEvent {
    public String pageFlag = "";
}
