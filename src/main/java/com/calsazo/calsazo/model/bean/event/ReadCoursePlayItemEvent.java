/*
 * Carries a String type code, "0" unless set, with no other state.
 */
package com.calsazo.calsazo.model.bean.event;

public class ReadCoursePlayItemEvent extends BaseEvent {

    public String type = "0";//"1":第一句,"2":整句,"3":全文
}
