/*
 * Carries a boolean result and an int stars, false and 0 by default.
 */
package com.calsazo.calsazo.model.bean.event;

public class RefreshChallengeResultH5Event extends BaseEvent {
    public boolean result = false;
    public int stars = 0;
}
