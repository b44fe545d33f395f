/*
 * Clips its children's drawing to a rounded rectangle with an 8dp radius, but only while rounded
 * is set; otherwise it draws as a plain FrameLayout. The path is rebuilt on each draw from the
 * current size, so a size change needs no extra step.
 */
package com.calsazo.calsazo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame whose children are drawn inside rounded corners (8dp) once setRounded(true) is called.
 */
public class RoundCornerLayout extends FrameLayout {

    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private final float radius;
    private boolean rounded;

    public RoundCornerLayout(Context context) {
        this(context, null);
    }

    public RoundCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius in pixels is 8dp times density, e.g. 24px at density 3.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    public void setRounded(boolean rounded) {
        this.rounded = rounded;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!rounded) {
            super.dispatchDraw(canvas);
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Save and restore bracket the clip so it applies only to the children and not to anything
        // drawn after them.
        canvas.save();
        canvas.clipPath(clip);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
