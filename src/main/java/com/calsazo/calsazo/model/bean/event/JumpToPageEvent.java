/*
 * pageNum defaults to -1 and courseName stays null until set.
 */
package com.calsazo.calsazo.model.bean.event;

/**
 * Description:跳转到指定页码
 */

public class JumpToPageEvent extends BaseEvent {
    public int pageNum=-1;
    public String courseName;
}
