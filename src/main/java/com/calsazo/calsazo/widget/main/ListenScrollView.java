/*
 * Forwards each scroll position change of a vertical ScrollView to one optional listener, passing
 * only the new top offset.
 */
package com.calsazo.calsazo.widget.main;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ListenScrollView extends ScrollView {

    private OnScrollListener scrollListener;

    public ListenScrollView(Context context) {
        super(context);
    }

    public ListenScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces any previous listener; passing null stops notifications.
     */
    public void setOnScrollListener(OnScrollListener scrollListener){
        this.scrollListener = scrollListener;
    }

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null){
            scrollListener.onScrolled(t);
        }
    }

    public interface OnScrollListener{
        /**
         * Receives the scroll offset in pixels from the top.
         */
        public void onScrolled(int top);
    }
}
