/*
 * Carries an int currentViewType, -1 until a sender sets it.
 */
package com.calsazo.calsazo.model.bean.event;

/**
 * Description: 刷新视图种类
 */

public class RefreshViewTypeEvent extends BaseEvent {
    public int currentViewType = -1;
}
