/*
 * A bridge WebView that can pin itself to the top and, after every scroll change, tells a callback
 * whether the page is at its bottom, at its top or in between. Bottom is judged by comparing the
 * scaled content height with the visible bottom edge, and it is checked before top.
 */
package com.calsazo.calsazo.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class MyWebViewWithScrollChangedListener extends BridgeWebView {

    private ScrollChangeCallback scrollChangeCallback;
    private boolean forbidScroll = false;

    public MyWebViewWithScrollChangedListener(Context context) {
        super(context);
    }

    public MyWebViewWithScrollChangedListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebViewWithScrollChangedListener(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        if (forbidScroll) {
            // While forbidden, each scroll is undone by jumping back to 0,0 and the base handling
            // is skipped; the callback below still runs with the offsets it was given.
            scrollTo(0, 0);
        } else {
            super.onScrollChanged(l, t, oldl, oldt);
        }

        // Content height is scaled to view pixels before comparing with the visible bottom; e.g.
        // 2000 at scale 1.5 is 3000, matched at view height 1000 and scrollY 2000, and a gap under
        // one pixel counts as the bottom.
        float contentPositionY = getContentHeight()*getScale();
        float visiblePositionY = getHeight() + getScrollY();
        if (scrollChangeCallback != null) {
            if (Math.abs(contentPositionY-visiblePositionY) < 1) {
                scrollChangeCallback.onBottomReached(l, t, oldl, oldt);
            } else if (getScrollY() == 0) {
                scrollChangeCallback.onTopReached(l, t, oldl, oldt);
            }else{
                scrollChangeCallback.onMiddleScrolled(l, t, oldl, oldt);
            }
        }
    }

    public void setForbiddenScroll(boolean enable) {
        forbidScroll = enable;
    }

    public void setOnScrollChangeListener(ScrollChangeCallback callback) {
        scrollChangeCallback = callback;
    }

    public interface ScrollChangeCallback {
        public void onTopReached(int l, int t, int oldl, int oldt);

        public void onBottomReached(int l, int t, int oldl, int oldt);

        public void onMiddleScrolled(int l, int t, int oldl, int oldt);
    }
}
