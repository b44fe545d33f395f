/*
 * Draws a white, round-capped arc whose sweep follows the progress percent. While loading, it
 * spins the whole view with an endless rotation animation. setProgress clamps the value and
 * redraws. startLoading builds the animator once and reuses it, and stopLoading cancels it and
 * puts the view back upright.
 */
package com.calsazo.calsazo.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The play bar's loading ring: an arc covering progress percent of the circle, spun while loading.
 */
public class RingPlay extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private long progress;
    /**
     * Built on the first startLoading call and kept for later calls; it is null until then.
     */
    private ObjectAnimator spinner;

    public RingPlay(Context context) {
        this(context, null);
    }

    public RingPlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 2dp converted to pixels, e.g. 6px at density 3.
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    /** Percent of the circle the arc covers, 0 to 100. */
    public void setProgress(long progress) {
        // Values outside 0..100 are clamped, so -5 draws nothing and 150 draws a full circle.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void startLoading() {
        if (spinner == null) {
            spinner = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            spinner.setDuration(1000);
            spinner.setRepeatCount(ValueAnimator.INFINITE);
            spinner.setInterpolator(new LinearInterpolator());
        }
        // Starting only when not already started keeps repeated calls from restarting the spin at
        // 0°.
        if (!spinner.isStarted()) {
            spinner.start();
        }
    }

    public void stopLoading() {
        if (spinner != null) {
            spinner.cancel();
        }
        // Rotation is reset even when no spinner exists, because cancel leaves the view at
        // whatever angle it had reached.
        setRotation(0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke width keeps the stroke inside the view; without it, the
        // outer half would be cut off at the edges.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The arc starts at -90°, the top, and sweeps clockwise; progress 25 gives 360*25/100 =
        // 90°, a quarter circle.
        canvas.drawArc(bounds, -90f, 360f * progress / 100f, false, paint);
    }
}
