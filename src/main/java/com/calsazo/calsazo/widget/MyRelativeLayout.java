/*
 * A LinearLayout that turns touches around an attached ViewPager into page changes, stepping back
 * for a touch starting at or left of the pager's left edge and forward for one starting right of
 * it. Touch-down records the side and the pager's position and width, and touch-up picks the
 * target page, with shortcuts that jump between pages 0 and 2. Every event is then forwarded to
 * the pager so drags begun outside it still move it. Child clipping is turned off, letting the
 * pager draw outside its own bounds within this layout.
 */
package com.calsazo.calsazo.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MyRelativeLayout extends LinearLayout {

    /**
     * When false, touches are still forwarded to the pager but no longer change the page on
     * release.
     */
    private boolean clickSwitchable = true;
    private boolean touchActive = false;
    /**
     * -1 until the first touch-down, then 1 for a touch right of the pager's left edge and 0
     * otherwise.
     */
    private int touchSide = -1;
    private ViewPager viewPager;
    private float touchDownX = 0, viewPagerX = 0;
    private int viewPagerWidth = 0;

    public MyRelativeLayout(Context context) {
        this(context, null);
    }

    public MyRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
    }

    public void setClickSwitchable(boolean enable) {
        clickSwitchable = enable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewPager == null) {
            // Without a pager this layout ignores touches by returning false.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchActive = true;
                if (event.getX() > viewPager.getX()) {
                    touchSide = 1;
                } else {
                    touchSide = 0;
                }
                touchDownX = event.getX();
                viewPagerX = viewPager.getX();
                viewPagerWidth = viewPager.getWidth();
                break;
            case MotionEvent.ACTION_UP:
                if (clickSwitchable && touchActive && touchSide != -1) {
                    int currentItem = viewPager.getCurrentItem();
                    int pageCount = viewPager.getAdapter().getCount();
                    if (touchSide == 0) {   // means left
                        // From page 2, a left touch whose x is below the pager's width jumps
                        // straight to page 0; otherwise the pager steps back one page, e.g.
                        // current 2, down at x 50 with width 600 goes to 0.
                        if (currentItem == 2 && touchDownX < viewPagerWidth) {
                            viewPager.setCurrentItem(0);
                        } else {
                            viewPager.setCurrentItem(currentItem - 1);
                        }
                    } else {  // means right
                        // From page 0 with more than two pages, a right touch beyond twice the
                        // pager's x jumps to page 2; e.g. with the pager at x 100, a touch at 250
                        // gives page 2 and one at 150 gives page 1.
                        if (pageCount > 2 && currentItem == 0 && touchDownX > viewPagerX * 2) {
                            viewPager.setCurrentItem(2);
                        } else {
                            viewPager.setCurrentItem(currentItem + 1);
                        }
                    }
                }
                touchActive = false;
                break;
        }
        // The pager's result for the forwarded event becomes this layout's result, which decides
        // whether the rest of the gesture keeps arriving here.
        return viewPager.onTouchEvent(event);
    }


}
