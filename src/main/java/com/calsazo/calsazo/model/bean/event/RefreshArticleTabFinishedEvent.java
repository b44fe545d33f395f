package com.calsazo.calsazo.model.bean.event;

/**
 * Description:刷新学习首页文章列表数据完成
 */

public class RefreshArticleTabFinishedEvent extends BaseEvent {
}
