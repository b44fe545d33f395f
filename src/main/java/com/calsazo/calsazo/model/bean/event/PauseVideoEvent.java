package com.calsazo.calsazo.model.bean.event;

/**
 * Description: 暂停视频播放
 */

public class PauseVideoEvent extends BaseEvent {
}
