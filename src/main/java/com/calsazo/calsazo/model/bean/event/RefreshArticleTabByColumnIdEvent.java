/*
 * Carries a String columnId, which is "0" unless a sender sets it.
 */
package com.calsazo.calsazo.model.bean.event;

/**
 * Description:刷新当前子页面index
 */

public class RefreshArticleTabByColumnIdEvent extends BaseEvent {
    public String columnId = "0";//1.点读列表；2.阅读列表；3.英文绘本；4.中文绘本
}
