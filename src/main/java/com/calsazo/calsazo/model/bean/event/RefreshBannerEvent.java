/*
 * Carries a colour string, which defaults to "#ffffff" until set.
 */
package com.calsazo.calsazo.model.bean.event;

/**
 * Description:刷新Banner文字颜色
 */
public class RefreshBannerEvent extends BaseEvent {
    public String color = "#ffffff";
}
