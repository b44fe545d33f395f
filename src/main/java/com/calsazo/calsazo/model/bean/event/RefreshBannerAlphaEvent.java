/*
 * Carries a float alpha, 1f by default, and nothing more.
 */
package com.calsazo.calsazo.model.bean.event;

/**
 * Description:刷新banner透明度
 */
public class RefreshBannerAlphaEvent extends BaseEvent {
    public float alpha = 1f;
}
