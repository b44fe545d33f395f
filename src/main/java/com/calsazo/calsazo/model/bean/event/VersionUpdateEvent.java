/*
 * Carries one boolean, isFlag, false unless set.
 */
package com.calsazo.calsazo.model.bean.event;

public class VersionUpdateEvent extends BaseEvent {
    public boolean isFlag = false;
}
