/*
 * Smooth-scrolls to a target item and stops with it centered, as ItemSnapHelper does.
 */
package com.calsazo.calsazo.util;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

/**
 * 说明：平滑滚动到目标行，并让它停在列表中央（与 ItemSnapHelper 的吸附位置一致）.
 */
public class SmoothScroller extends LinearSmoothScroller {

    public SmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Box center minus view center, ignoring snapPreference: a box 0–1000 and a view 100–300
        // give 500 − 200 = 300.
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }
}
