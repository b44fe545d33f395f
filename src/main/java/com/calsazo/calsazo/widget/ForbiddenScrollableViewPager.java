/*
 * ViewPager whose swiping can be turned off and whose height wraps to its tallest child page. The
 * scrollable flag is read on every touch event, so a call to setScrollable takes effect from the
 * next event.
 */
package com.calsazo.calsazo.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 可禁止滚动的 ViewPage
 */
public class ForbiddenScrollableViewPager extends ViewPager {

    private boolean scrollable = true;

    public ForbiddenScrollableViewPager(Context context) {
        super(context);
    }

    public ForbiddenScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //重写onMeasure方法，放开高度，使用child实际高度
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base pass runs first; the children are then measured again with unlimited height to
        // find their natural size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int maxHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {

            View child = getChildAt(i);

            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            int h = child.getMeasuredHeight();

            if (h > maxHeight) {
                maxHeight = h;
            }
        }

        // The height is fixed to the tallest child. Example: pages 200 and 350 tall give 350; with
        // no children it is 0.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When scrolling is disabled, touch events are consumed here, so a drag never becomes a
        // page swipe.
        if (!scrollable) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!scrollable) {
            // Returning false when disabled means the pager never takes events away from its
            // children, so views inside the pages still receive taps.
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    public boolean isScrollable() {
        return scrollable;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
