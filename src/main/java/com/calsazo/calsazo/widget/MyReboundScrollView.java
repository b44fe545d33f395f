/*
 * Adds an elastic over-drag to a ScrollView, so a drag that reaches the top or bottom edge shifts
 * the single child by half the finger distance. On release the child springs back with a short
 * animation. onLayout records the child's resting bounds, and dispatchTouchEvent tracks the edge
 * flags, the start point and whether a shift happened. Every touch still reaches the normal
 * ScrollView handling afterwards. A PullListener receives each shift with its direction, while
 * scroll changes are debounced through a Handler and their direction is reported to a
 * ReboundEdgeListener.
 */
package com.calsazo.calsazo.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class MyReboundScrollView extends ScrollView {
    private static final String TAG = "ElasticScrollView";

    /**
     * Fraction of the finger travel applied to the child: a 40 px drag moves it 20 px.
     */
    private static final float DRAG_FACTOR = 0.5f;
    /**
     * Spring-back animation length in milliseconds.
     */
    private static final int REBOUND_DURATION = 100;

    /**
     * First child, taken once in onFinishInflate; while it is null, all elastic behaviour is
     * skipped and touches go straight to the ScrollView.
     */
    private View contentView;

    private float touchDownY;

    /**
     * Resting bounds of the child, refreshed on every layout and used both as the base for each
     * shift and as the position to restore.
     */
    private Rect contentRect = new Rect();

    private boolean atTop = false;
    private boolean atBottom = false;
    private boolean moved = false;

    /**
     * Minimum scroll change in pixels before the edge listener is told about a direction.
     */
    private final int threshold = 5;
    public ReboundEdgeListener edgeListener;
    private int scrollTop = 0, previousScrollTop = 0;
    /**
     * Runs 10 ms after the last scroll change and compares only that change's old and new offset;
     * e.g. 120 to 100 is a drop of 20, above the threshold, so false is reported, while many steps
     * of 5 px or less never report anything.
     */
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (edgeListener != null) {
                if (previousScrollTop > scrollTop && Math.abs(previousScrollTop - scrollTop) > threshold) {
                    edgeListener.onEdgeReached(false);
                } else if (previousScrollTop < scrollTop && Math.abs(previousScrollTop - scrollTop) > threshold) {
                    edgeListener.onEdgeReached(true);
                }
            }
        }
    };

    private PullListener pullListener;

    public MyReboundScrollView(Context context) {
        super(context);
    }

    public MyReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onFinishInflate() {
        // Only the first child is tracked; with no child, contentView stays null and the view
        // behaves as a plain ScrollView.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Do nothing if has no content view
        if (contentView == null) {
            return;
        }

        // Record initial coordinates of content view
        contentRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(),
                contentView.getBottom());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Do nothing if has no content view
        if (contentView == null) {
            return super.dispatchTouchEvent(ev);
        }

        // React to different touch event
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Edge flags are taken at touch-down, so a drag that starts at an edge can pull
                // the child immediately.
                atTop = isAtTop();
                atBottom = isAtBottom();

                // Record the Y coordinate of finger when touch down for dragging origination
                touchDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Only a drag that actually shifted the child needs restoring; ordinary taps and
                // scrolls pass through untouched.
                if (moved) {
                    // Rebound (restore) critical Y coordinate value
                    int criticalY = contentRect.top;

                    // Recovery animation
                    TranslateAnimation reboundAnimation =
                            new TranslateAnimation(0, 0, contentView.getTop(), criticalY);
                    reboundAnimation.setDuration(REBOUND_DURATION);
                    // The animation only draws the movement back; the layout call below is what
                    // really returns the child to its resting bounds.
                    contentView.startAnimation(reboundAnimation);

                    // Put contentView back to its original position
                    contentView.layout(contentRect.left, contentRect.top, contentRect.right,
                            contentRect.bottom);

                    // Set the recording coordinates to default
                    atTop = false;
                    atBottom = false;

                    // Touch up, means moved has ended
                    moved = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Not at an edge yet: re-record the start point and the edge flags
                if (!atTop && !atBottom) {
                    // Re-basing the start point on every move until an edge is reached means the
                    // pull is measured from where the finger was when the edge was first hit, not
                    // from the original touch-down.
                    touchDownY = ev.getY();
                    atTop = isAtTop();
                    atBottom = isAtBottom();
                    break;
                }

                // Calculate the distance to move
                float touchMoveY = ev.getY();
                // Positive dy means the finger moved down since the start point.
                int dy = (int) (touchMoveY - touchDownY);

                // Condition to scroll
                boolean scroll = atTop && dy > 0 || atBottom && dy < 0 || atBottom && atTop;

                // Pulling is allowed downward at the top, upward at the bottom, and either way
                // when both flags hold; inside, dy is halved with truncation toward zero, so a 15
                // px drag moves the child 7 px and -15 moves it -7.
                if (scroll) {
                    // Update the scroll distance as relative coordinates
                    dy *= DRAG_FACTOR;

                    // Move contentView
                    contentView.layout(contentRect.left, contentRect.top + dy, contentRect.right,
                            contentRect.bottom + dy);

                    // Tells ACTION_UP that the child must be animated back.
                    moved = true;

                    // When both flags hold, only the top case is reported, so onPull then receives
                    // isBottom false.
                    if (atTop) {
                        if(pullListener != null){
                            pullListener.onPull(false, dy);
                        }
                    }else if(atBottom){
                        if(pullListener != null){
                            pullListener.onPull(true, dy);
                        }
                    }
                }
        }
        // The event is always passed on, so ScrollView scrolling and child touch handling still
        // run during an elastic pull.
        return super.dispatchTouchEvent(ev);
    }


    private boolean isAtTop() {
        // True at scroll offset 0, or whenever the visible bottom edge lies past the child's
        // height.
        return getScrollY() == 0 || contentView.getHeight() < getHeight() + getScrollY();
    }

    private boolean isAtBottom() {
        // True once view height plus scroll offset reaches the child's height, e.g. child 1500,
        // view 1000, scrollY 500.
        return contentView.getHeight() <= getHeight() + getScrollY();
    }

    public void setOnScrolledListener(ReboundEdgeListener listener) {
        edgeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (edgeListener != null) {
            // Only the latest step is kept; the pending report is replaced, so the handler fires
            // 10 ms after scrolling pauses.
            scrollTop = t;
            previousScrollTop = oldt;
            scrollHandler.removeCallbacksAndMessages(null);
            scrollHandler.sendEmptyMessageDelayed(0, 10);
        }
    }

    /**
     * Called with the direction of the last scroll step larger than the threshold, true when the
     * offset grew; it fires anywhere in the content, not only at an edge.
     */
    public interface ReboundEdgeListener {
        public void onEdgeReached(boolean bottom);
    }

    @Override
    public void onStopNestedScroll(View target) {
        super.onStopNestedScroll(target);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending report so the listener is not called after the view leaves the window.
        scrollHandler.removeCallbacksAndMessages(null);
    }


    /**
     * 该接口提供用户下拉回弹时的长度，用户通过该长度自行实现各种效果
     */
    public interface PullListener{
        /**
         *
         * @param isBottom  是否是到底部回弹
         */
        void onPull(boolean isBottom, int dy);
    }

    /**
     * 设置用户下拉的监听接口
     */
    public void setScrollingListener(PullListener listener) {
        pullListener = listener;
    }
}
