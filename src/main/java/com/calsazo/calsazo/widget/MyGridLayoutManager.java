package com.calsazo.calsazo.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid inside a scrolling list: it does not scroll itself, so the list around it takes the
 * gestures.
 */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * False makes RecyclerView leave vertical drags to the enclosing scrolling parent. Horizontal
     * scrolling keeps the inherited rule.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
