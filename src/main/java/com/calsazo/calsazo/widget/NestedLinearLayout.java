/*
 * A LinearLayout that joins the type-aware nested scrolling contract only by refusing it: it never
 * starts a nested scroll, reports no nested parent and dispatches no scroll or pre-scroll, so a
 * parent relying on these calls gets nothing from it.
 */
package com.calsazo.calsazo.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.NestedScrollingChild2;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NestedLinearLayout extends LinearLayout implements NestedScrollingChild2 {

    public NestedLinearLayout(Context context) {
        this(context, null);
    }

    public NestedLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        // False means no parent accepted the scroll, for every axis and input type.
        return false;
    }

    @Override
    public void stopNestedScroll(int type) {
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return false;
    }

    /**
     * Nothing is consumed or offset; the arrays are left exactly as the caller passed them.
     */
    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type) {
        return false;
    }

    /**
     * Same for pre-scroll: no distance is handed to a parent before this view would scroll.
     */
    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type) {
        return false;
    }
}
