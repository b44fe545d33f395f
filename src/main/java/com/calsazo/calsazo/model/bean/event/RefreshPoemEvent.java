package com.calsazo.calsazo.model.bean.event;

/**
 * Description:刷新点读电影课View
 */

public class RefreshPoemEvent extends BaseEvent {
}
