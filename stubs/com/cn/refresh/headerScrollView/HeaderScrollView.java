// Stands in for the com.cn.refresh library's header scroll view (not served by any registry).
package com.cn.refresh.headerScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical layout whose first child is a header that scrolls away before the content below it
 * (the current scrollable container) scrolls; the header comes back once the content is at its
 * top. The scroll listener hears each scroll with the header's height as the most.
 */
public class HeaderScrollView extends LinearLayout {
    /** Hears the scroll position and the most it can be. */
    public interface OnScrollListener {
        void onScroll(int y, int maxY);
    }

    /** Hears the scroll position and the most it can be (obfuscated name). */
    public interface a {
        void a(int scrollY, int maxY);
    }

    private final com.cn.refresh.headerScrollView.a helper = new com.cn.refresh.headerScrollView.a();
    private OnScrollListener onScrollListener;
    private HeaderScrollView.a scrollListener;
    private float lastY;
    private boolean pullingDown;

    public HeaderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setCurrentScrollableContainer(com.cn.refresh.headerScrollView.a.a_2 container) {
        helper.setCurrentScrollableContainer(container);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    public void setOnScrollListener(HeaderScrollView.a listener) {
        scrollListener = listener;
    }

    /** True when the header has scrolled fully away. */
    public boolean a() {
        return getScrollY() >= getMaxY();
    }

    private int getMaxY() {
        return getChildCount() > 1 ? getChildAt(0).getHeight() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 1) {
            // The content fills the whole view once the header has scrolled away.
            measureChild(getChildAt(getChildCount() - 1), widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (lastY - event.getY());
                lastY = event.getY();
                if ((dy > 0 && !a()) || (dy < 0 && getScrollY() > 0 && helper.isTop())) {
                    scrollBy(0, dy);
                    return true;
                }
                if (dy < 0 && getScrollY() == 0 && helper.isTop() && !pullingDown) {
                    pullingDown = true;
                    helper.setPullDown(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pullingDown) {
                    pullingDown = false;
                    helper.setPullDown(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void scrollTo(int x, int y) {
        int maxY = getMaxY();
        int scrollY = Math.max(0, Math.min(y, maxY));
        super.scrollTo(x, scrollY);
        if (onScrollListener != null) {
            onScrollListener.onScroll(scrollY, maxY);
        }
        if (scrollListener != null) {
            scrollListener.a(scrollY, maxY);
        }
    }
}
