package com.calsazo.calsazo.model.bean.event;

/**
 * Description:刷新Dialog
 */

public class RefreshQuestionItemEvent extends BaseEvent {
}
