package com.calsazo.calsazo.model.bean.event;

/**
 * Description: 消息列表
 */

public class MsgEvent extends BaseEvent {
}
