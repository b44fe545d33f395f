/*
 * Carries an int position, which is 0 unless a sender sets it.
 */
package com.calsazo.calsazo.model.bean.event;

/**
 * Description:热榜年龄头不会滑动事件
 */

public class HotListTimeEvent extends BaseEvent {
    public int position=0;
}
