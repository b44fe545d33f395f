/*
 * Empty event class with no fields; its type is its only data.
 */
package com.calsazo.calsazo.model.bean.event;

public class RefreshEsotericItemEvent extends BaseEvent {
}
