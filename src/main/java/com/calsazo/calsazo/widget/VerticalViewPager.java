/*
 * Pages vertically by swapping each touch event's x and y, scaled to the view's size, before the
 * horizontal ViewPager logic sees it. A page transformer then moves each page so the horizontal
 * slide appears as a vertical one. Overscroll effects are turned off.
 */
package com.calsazo.calsazo.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 将ViewPager的横向拖动改为纵向。
 */

public class VerticalViewPager extends ViewPager {
    public VerticalViewPager(@NonNull Context context) {
        super(context);
        initPager();
    }

    public VerticalViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPager();
    }

    private void initPager() {
        setPageTransformer(true, new AlphaPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();

        // Proportional swap: in a 1080x1920 pager, a touch at (540, 480) becomes (1080 * 480 /
        // 1920, 1920 * 540 / 1080) = (270, 960).
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;

        ev.setLocation(newX, newY);

        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // The same swap undoes itself, so the event gets its real coordinates back before it
        // reaches the child views.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }

    private class AlphaPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            // Pages more than one page away are hidden.
            if (position < -1) {
                view.setAlpha(0);

            } else if (position <= 1) {
                view.setAlpha(1);

                // The X offset cancels the normal sideways slide, and the Y offset moves the page
                // by position heights instead; at position 0.5 the page shifts half a width left
                // and half a height down.
                view.setTranslationX(view.getWidth() * -position);
                view.setTranslationY(view.getHeight() * position);

            } else {
                view.setAlpha(0);
            }
        }
    }
}
