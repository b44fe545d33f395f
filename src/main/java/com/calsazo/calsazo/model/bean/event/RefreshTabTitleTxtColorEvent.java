/*
 * Carries one boolean, isWhite, which starts as true.
 */
package com.calsazo.calsazo.model.bean.event;

/**
 * Description: 刷新TabLayout字体颜色
 */

public class RefreshTabTitleTxtColorEvent extends BaseEvent {
    public boolean isWhite = true;
}
