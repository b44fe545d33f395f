package com.calsazo.calsazo.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.calsazo.calsazo.R;

/**
 * Fades the view R.id.bannerBg out as nested vertical scrolling moves content up. Both R.id.llTop
 * and R.id.bannerBg must exist in the root view, or this throws NullPointerException.
 */
public class Behavior extends CoordinatorLayout.Behavior<View> {

    private int scrolledY;

    public Behavior() {

    }

    public Behavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        //支持竖直滚动
        return axes == View.SCROLL_AXIS_VERTICAL;
    }


    /**
     * Called when the nested scrolling child has just consumed some of the scroll
     * and new values for the child's unused scroll amounts are produced. This allows
     * a nested parent to further consume scroll distance of the nested child view
     *
     * @param coordinatorLayout the CoordinatorLayout parent of the view this Behavior is
     *                          associated with
     * @param child             the child view of the CoordinatorLayout this Behavior is associated with
     * @param target            the descendant view of the CoordinatorLayout performing the nested scroll
     * @param dxConsumed        horizontal pixels consumed by the target's own scrolling operation
     * @param dyConsumed        vertical pixels consumed by the target's own scrolling operation
     * @param dxUnconsumed      horizontal pixels not consumed by the target's own scrolling
     *                          operation, but requested by the user
     * @param dyUnconsumed      vertical pixels not consumed by the target's own scrolling operation,
     *                          but requested by the user
     */

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Accumulates consumed scroll over this Behavior's lifetime; it is never reset.
        scrolledY += dyConsumed;
        //scrolledY 大于零表示向上滚动
        View llTop = coordinatorLayout.getRootView().findViewById(R.id.llTop);
        View bannerBg = coordinatorLayout.getRootView().findViewById(R.id.bannerBg);
        float llTopHeight = llTop.getHeight() ;
        // Clamps the scroll to 0..llTop height, then doubles it, so the view is fully hidden after
        // half of llTop's height. E.g. height 200 and scrolledY 50 give 0.5, so alpha is 0.5. If
        // llTop has height 0 the division yields NaN.
        float alpha = Math.min(llTopHeight,Math.max(scrolledY,0)) / llTopHeight * 2.0f;
        alpha = 1.0f - Math.min(1.0f, alpha);
        bannerBg.setAlpha(alpha);
    }
}
