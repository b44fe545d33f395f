package com.calsazo.calsazo.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * The vertical grid of the photo picker.
 */
public class MyGridLayoutManager2 extends GridLayoutManager {

    /**
     * Vertical and not reversed, the defaults of this GridLayoutManager constructor.
     */
    public MyGridLayoutManager2(Context context, int spanCount) {
        super(context, spanCount);
    }
}
