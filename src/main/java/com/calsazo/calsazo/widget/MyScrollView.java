/*
 * Gives a ScrollView a pull-to-zoom header: dragging down while scrolled to the top enlarges the
 * first view inside the single child container in proportion to the drag. On release the view
 * shrinks back with an animation. initContentView finds that view after inflation and installs the
 * scroll view itself as its own touch listener. onTouch measures the drag, setZoom rewrites the
 * view's layout width and height, and resetZoom animates the extra width back to zero. The natural
 * size is captured lazily on the first touch and serves as the baseline for every zoom.
 */
package com.calsazo.calsazo.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView implements View.OnTouchListener {

    private float downY = 0;
    private View contentView;
    private int contentWidth, contentHeight;
    /**
     * True from the first downward move at the top until release; while true the start point is
     * kept and moves are consumed.
     */
    private Boolean zooming = false;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initContentView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initContentView() {
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Expects ScrollView, then a container, then the header view; if either level is empty, no
        // listener is set and the view scrolls normally.
        if(getChildAt(0) == null){
            return;
        }
        ViewGroup container = (ViewGroup) getChildAt(0);
        if(container.getChildAt(0) == null){
            return;
        }
        contentView = container.getChildAt(0);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The natural size is read once measurement has produced it and then kept, so later
        // touches do not pick up an already enlarged size.
        if (contentWidth <= 0 || contentHeight <= 0) {
            contentWidth = contentView.getMeasuredWidth();
            contentHeight = contentView.getMeasuredHeight();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                zooming = false;
                // Every release runs resetZoom; with no zoom the width difference is 0, so the
                // animation has zero length and setZoom(0) restores the natural size.
                resetZoom();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!zooming) {
                    // A zoom can only begin while scrolled fully to the top; until then the start
                    // point is reset on each move, so the drag is measured from where zooming
                    // became possible.
                    if (getScrollY() != 0) {
                        break;
                    }
                    downY = event.getY();
                }
                // The drag is damped to 60%: a 100 px pull gives dy 60 and setZoom(61); upward
                // drags give a negative dy and leave the view alone.
                int dy = (int) ((event.getY() - downY) * 0.6);
                if (dy < 0) {
                    break;
                }
                zooming = true;
                setZoom(dy + 1);
                // Consuming the move keeps the ScrollView from scrolling while the header grows.
                return true;
        }

        return false;
    }

    public void resetZoom() {
        final float widthDiff = contentView.getMeasuredWidth() - contentWidth;
        // Shrink time scales with how far the header grew, 0.7 ms per extra pixel, so 200 px takes
        // 140 ms.
        ValueAnimator va = ObjectAnimator.ofFloat(0,1).setDuration((long) (0.7*widthDiff));
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value= (float) animation.getAnimatedValue();
                // Maps the animated value 0..1 to an extra width falling from widthDiff to 0.
                setZoom(widthDiff - widthDiff*value);
            }
        });
        va.start();
    }

    public void setZoom(float downDistance) {
        // Does nothing until the natural size is known, which also keeps the ratio below from
        // dividing by zero.
        if (contentHeight <= 0 || contentWidth <= 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = (int) (contentWidth + downDistance);
        // Height grows by the same ratio as width to keep proportions: 400x200 with 100 extra
        // becomes 500x250.
        layoutParams.height = (int) (contentHeight*((contentWidth + downDistance)/contentWidth));
        contentView.setLayoutParams(layoutParams);
    }
}
