/*
 * Carries stars, 0 by default, and a unitId that starts empty.
 */
package com.calsazo.calsazo.model.bean.event;

/**
 * Description:刷新单元列表
 */

public class RefreshUnitListEvent extends BaseEvent {
    public int stars = 0;
    public String unitId = "";
}
