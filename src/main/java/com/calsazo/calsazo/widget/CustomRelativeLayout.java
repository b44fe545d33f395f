package com.calsazo.calsazo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The guide overlay: it dims everything it covers except one rounded hole, the area the guide
 * points at; its children (arrows, tips, buttons) are drawn on top.
 */
public class CustomRelativeLayout extends RelativeLayout {

    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path dimPath = new Path();
    private final RectF hole = new RectF();
    private float radius;

    public CustomRelativeLayout(Context context) {
        this(context, null);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Black at alpha 0x99 (153 of 255, about 60%), so the screen beneath still shows through
        // the dim.
        dimPaint.setColor(Color.parseColor("#99000000"));
        setWillNotDraw(false);
    }

    /** The hole: left, top, width and height in pixels, with corners of radius. */
    public void setGuideArea(int left, int top, int width, int height, int radius) {
        // The hole is in this layout's own coordinates. A zero width or height leaves no hole, and
        // the whole layout is dimmed.
        hole.set(left, top, left + width, top + height);
        this.radius = radius;
        invalidate();
    }

    /** The hole around a view at startMargin/topMargin, grown by verticalOffset above and below. */
    public void setFrameParams(int startMargin, int topMargin, int width, int height, int verticalOffset) {
        hole.set(startMargin, topMargin - verticalOffset, startMargin + width, topMargin + height + verticalOffset);
        // Half the grown height, so the short ends are full semicircles: height 40 and
        // verticalOffset 10 give a hole 60 tall with radius 30.
        radius = (height + 2f * verticalOffset) / 2;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        dimPath.reset();
        // Even-odd fill leaves the hole unpainted, because both shapes cover it.
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (!hole.isEmpty()) {
            dimPath.addRoundRect(hole, radius, radius, Path.Direction.CW);
        }
        canvas.drawPath(dimPath, dimPaint);
        // Drawn after the dim, so the children sit over it rather than under it.
        super.dispatchDraw(canvas);
    }
}
