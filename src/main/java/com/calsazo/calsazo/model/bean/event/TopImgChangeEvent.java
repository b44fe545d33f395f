/*
 * Carries a String pageFlag, which stays null unless set.
 */
package com.calsazo.calsazo.model.bean.event;

/**
 * Description:Tab切换时更新旗下View图片
 */

public class TopImgChangeEvent extends BaseEvent {
    public String pageFlag;

}
