/*
 * A WebView that reports scroll direction to a listener, debounced: each scroll change stores the
 * new and old offsets and reschedules a message 10 ms out, and the handler compares the two once
 * scrolling pauses. A step larger than five pixels reports true when the offset grew and false
 * when it shrank.
 */
package com.calsazo.calsazo.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MyScrollWebView extends WebView {

    public ScrollEdgeListener scrollListener;
    private final int threshold = 5;
    /**
     * Hold only the latest step; earlier events are overwritten, so small steps in a fast scroll
     * never add up to a report.
     */
    private int scrollY = 0, previousScrollY = 0;
    private Handler scrollHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(scrollListener  == null){
                return;
            }
            // E.g. previous 300, current 290: the offset fell by 10, above the threshold, so false
            // is reported; a change of exactly 5 reports nothing.
            if(previousScrollY > scrollY && Math.abs(previousScrollY - scrollY) > threshold){
                scrollListener.onEdgeReached(false);
            }else if(previousScrollY < scrollY && Math.abs(previousScrollY - scrollY) > threshold){
                scrollListener.onEdgeReached(true);
            }
        }
    };

    public MyScrollWebView(Context context) {
        super(context);
    }

    public MyScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrolledListener(ScrollEdgeListener listener){
        scrollListener  = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(scrollListener != null){
            scrollY = t;
            previousScrollY = oldt;
            // Clearing first keeps at most one report pending, so the handler runs only after 10
            // ms without a new scroll.
            scrollHandler.removeCallbacksAndMessages(null);
            scrollHandler.sendEmptyMessageDelayed(0,10);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending reports are dropped so the listener is not called once the view is detached.
        scrollHandler.removeCallbacksAndMessages(null);
    }

    public interface ScrollEdgeListener{
        public void onEdgeReached(boolean bottom);
    }
}
