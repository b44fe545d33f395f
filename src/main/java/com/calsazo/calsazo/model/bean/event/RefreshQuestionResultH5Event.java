/*
 * Carries one boolean, result, which is false until set.
 */
package com.calsazo.calsazo.model.bean.event;

public class RefreshQuestionResultH5Event extends BaseEvent {
    public boolean result = false;
}
