package com.calsazo.calsazo.model.bean.event;

/**
 * Description: FMBook Details Comment Change event
 */

public class BookDetailsCommentsEvent extends BaseEvent {
}
