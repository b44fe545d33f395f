/*
 * Marker event with no fields of its own; its type alone distinguishes it from other BaseEvent
 * subclasses.
 */
package com.calsazo.calsazo.model.bean.event;

public class RefreshPlayListEvent extends BaseEvent {
}
