/*
 * Carries one flag, isShow, which stays false unless set.
 */
package com.calsazo.calsazo.model.bean.event;

/**
 * Description:刷新连读统计数据
 */

public class EndStatDataEvent extends BaseEvent {
    public boolean isShow=false;

}
