package com.calsazo.calsazo.model.bean.event;

/**
 * Description: 刷新我的照片墙
 */

public class RefreshMyPhotoEvent extends BaseEvent {
}
