// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.ui.DefaultTimeBar (no registry serves that API).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal progress bar with a buffered part and a scrubber that the user drags to seek.
 */
public class DefaultTimeBar extends View implements TimeBar {
    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bufferedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unplayedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnScrubListener listener;
    private long duration;
    private long position;
    private long bufferedPosition;
    private boolean scrubbing;
    private long scrubPosition;

    public DefaultTimeBar(Context context) {
        this(context, null);
    }

    /**
     * This stub passes attrs only to View and keeps fixed colors, unlike ExoPlayer's
     * DefaultTimeBar, which reads its colors and sizes from the XML attributes.
     */
    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        playedPaint.setColor(0xFFFFFFFF);
        bufferedPaint.setColor(0xCCFFFFFF);
        unplayedPaint.setColor(0x33FFFFFF);
    }

    @Override
    public void setListener(OnScrubListener listener) {
        this.listener = listener;
    }

    @Override
    public void setPosition(long position) {
        this.position = position;
        invalidate();
    }

    @Override
    public void setBufferedPosition(long bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
        invalidate();
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
        if (scrubbing && duration <= 0) {
            stopScrubbing(true);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        int left = getPaddingLeft();
        canvas.drawRect(left, top, left + width, bottom, unplayedPaint);
        if (duration > 0) {
            long shown = scrubbing ? scrubPosition : position;
            canvas.drawRect(left, top, left + width * Math.min(bufferedPosition, duration) / duration, bottom, bufferedPaint);
            canvas.drawRect(left, top, left + width * Math.min(shown, duration) / duration, bottom, playedPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || duration <= 0) {
            return false;
        }
        long touched = positionAt(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scrubbing = true;
                scrubPosition = touched;
                if (listener != null) {
                    listener.onScrubStart(this, scrubPosition);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (scrubbing) {
                    scrubPosition = touched;
                    if (listener != null) {
                        listener.onScrubMove(this, scrubPosition);
                    }
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrubbing) {
                    scrubPosition = touched;
                    stopScrubbing(event.getAction() == MotionEvent.ACTION_CANCEL);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private long positionAt(float x) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return 0;
        }
        float fraction = Math.max(0f, Math.min(1f, (x - getPaddingLeft()) / width));
        return (long) (fraction * duration);
    }

    private void stopScrubbing(boolean canceled) {
        scrubbing = false;
        if (listener != null) {
            listener.onScrubStop(this, scrubPosition, canceled);
        }
        invalidate();
    }
}
