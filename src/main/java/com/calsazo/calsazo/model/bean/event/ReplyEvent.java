package com.calsazo.calsazo.model.bean.event;

/**
 * Description: 刷新配音回复
 */

public class ReplyEvent extends BaseEvent {
}
