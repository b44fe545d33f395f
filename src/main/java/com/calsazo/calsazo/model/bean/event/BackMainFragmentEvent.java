/*
 * Holds an int position, 0 unless set, and nothing else.
 */
package com.calsazo.calsazo.model.bean.event;

public class BackMainFragmentEvent extends BaseEvent {
    public int position=0;
}
