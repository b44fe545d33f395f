/*
 * Carries a String status code, "0" unless set.
 */
package com.calsazo.calsazo.model.bean.event;

public class RefreshStatusEvent extends BaseEvent {

    public String status = "0";
}
