package com.calsazo.calsazo.model.bean.event;

/**
 * Description: 配音作品预览视频保存成功
 */

public class DubPreVideoSavedEvent extends BaseEvent {
}
