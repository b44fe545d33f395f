package com.calsazo.calsazo.application;

import com.calsazo.calsazo.model.bean.event.BaseEvent;

/**
 * Event naming a page code that a screen asks another screen to act on.
 */
public class PageCodes extends BaseEvent {

    public String pageCode = "";
}
