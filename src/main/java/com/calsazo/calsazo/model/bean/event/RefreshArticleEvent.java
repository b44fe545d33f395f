package com.calsazo.calsazo.model.bean.event;

/**
 * Description:刷新学习首页文章列表数据
 */

public class RefreshArticleEvent extends BaseEvent {
}
