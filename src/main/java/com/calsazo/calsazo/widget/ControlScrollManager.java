package com.calsazo.calsazo.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical list whose scrolling can be switched off, e.g. while a line is being recorded.
 */
public class ControlScrollManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public ControlScrollManager(Context context) {
        super(context);
    }

    /**
     * May be switched at any time; it takes effect on the next scroll attempt.
     */
    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // RecyclerView asks this before vertical drags and flings, so false holds the list where
        // it is.
        return scrollEnabled && super.canScrollVertically();
    }
}
