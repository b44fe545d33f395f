/*
 * Turns AppBarLayout offset callbacks into expanded, collapsed and in-between states. Every raw
 * offset goes to onOffset first, and onStateChanged fires only when the computed state differs
 * from the previous one.
 */
package com.calsazo.calsazo.listener;

import android.support.design.widget.AppBarLayout;

/**
 * 自定义app_bar_layout状态变化Listener
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    /** 三种状态 展开　,收缩, 半缩　 */
    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * Starts as IDLE, so a first callback partway through a scroll reports no state change.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        onOffset(appBarLayout, verticalOffset);
        if (verticalOffset == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            currentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            currentState = State.COLLAPSED;
        } else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            currentState = State.IDLE;
        }
        appBarLayout.addOnOffsetChangedListener(this);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State currentState);

    public abstract void onOffset(AppBarLayout appBarLayout, int verticalOffset);
}
