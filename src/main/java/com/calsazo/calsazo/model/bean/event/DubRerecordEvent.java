package com.calsazo.calsazo.model.bean.event;

/**
 * Description: 配音重新录制
 */

public class DubRerecordEvent extends BaseEvent {
}
