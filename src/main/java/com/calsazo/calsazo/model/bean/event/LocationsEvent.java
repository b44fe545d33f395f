/*
 * Holds a rectangle as int x, y, w and h plus a type flag.
 */
package com.calsazo.calsazo.model.bean.event;

/**
 * Description:由service向fragment发送动画创建的控件位置和大小
 */
public class LocationsEvent extends BaseEvent {
    public int x, y, w, h;
    public int type ;//初始点 0表示最初位置 1表示最后位置

}
