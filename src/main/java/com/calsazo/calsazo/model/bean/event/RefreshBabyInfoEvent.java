package com.calsazo.calsazo.model.bean.event;

/**
 * Description: 刷新孩子资料信息
 */

public class RefreshBabyInfoEvent extends BaseEvent {
}
