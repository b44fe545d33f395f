/*
 * Drawable that paints a rounded rectangle or a circle with a drop shadow, inset from its bounds
 * so the blur fits inside the view. Builder collects the shape, fill colors, corner radius and
 * shadow settings, then builds the drawable. The static apply helpers build one and install it as
 * a view background after switching the view to a software layer. setBounds derives the inset
 * rectangle. draw then paints it twice: once with the shadow paint and once with a solid or
 * horizontal gradient fill.
 */
package com.calsazo.calsazo.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * 阴影，背景图
 */

public class ShadowDrawable extends Drawable {

    /**
     * Any shape value other than SHAPE_ROUND_RECT is drawn as a circle.
     */
    public static final int SHAPE_ROUND_RECT = 1;
    public static final int SHAPE_CIRCLE = 2;

    private int shape;
    private int[] colors;
    private int cornerRadius;
    private int shadowRadius;
    private int shadowDx;
    private int shadowDy;

    /**
     * Null until setBounds runs. draw relies on it, so the drawable must be given bounds before it
     * is drawn.
     */
    private RectF bounds;
    private Paint paint;

    private ShadowDrawable(int shape, int[] colors, int cornerRadius, int shadowColor, int shadowRadius, int shadowDx, int shadowDy) {
        this.shape = shape;
        this.colors = colors;
        this.cornerRadius = cornerRadius;
        this.shadowRadius = shadowRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;

        // The shadow paint itself is transparent, so only the shadow layer it casts shows beneath
        // the fill.
        this.paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        paint.setAntiAlias(true);
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Shrinks each side by shadowRadius and shifts the rectangle against the offset, so the
        // shadow cast dx and dy away still lands inside the bounds. Example: bounds 0,0,200,100
        // with radius 18, dx 0 and dy 4 give 18,14,182,78.
        bounds = new RectF(left + shadowRadius - shadowDx, top + shadowRadius - shadowDy,
                right - shadowRadius - shadowDx, bottom - shadowRadius - shadowDy);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The fill paint is rebuilt on each draw from colors. One color paints a solid fill, more
        // than one makes a gradient, and null leaves the paint at its defaults.
        Paint fillPaint = new Paint();
        if (colors != null) {
            if (colors.length == 1) {
                fillPaint.setColor(colors[0]);
            } else {
                // Both endpoints share the same y, so the gradient runs left to right across the
                // shape. It is clamped to the end colors beyond the edges.
                fillPaint.setShader(new LinearGradient(bounds.left, bounds.height() / 2,
                        bounds.right, bounds.height() / 2, colors,
                        null, Shader.TileMode.CLAMP));
            }
        }
        fillPaint.setAntiAlias(true);
        if (shape == SHAPE_ROUND_RECT) {
            // The shadow is drawn first and the fill second, so the fill covers the shape and only
            // the blur around it stays visible.
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
        } else {
            // The circle's diameter is the shorter side. For example, a 164 by 64 rectangle gives
            // radius 32 around its center.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(),
                    Math.min(bounds.width(), bounds.height()) / 2, paint);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(),
                    Math.min(bounds.width(), bounds.height()) / 2, fillPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the shadow and any transparent fill let the content
        // behind show through.
        return PixelFormat.TRANSLUCENT;
    }

    public static void applyBackground(View view, Drawable drawable) {
        // Shadow layers on shapes are not drawn under hardware acceleration on older Android
        // versions. For that reason every helper switches the view to a software layer before
        // setting the background.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    /**
     * Keeps the builder's transparent fill, so only the shadow around the rounded shape is
     * visible.
     */
    public static void applyRoundRectBackground(View view, int cornerRadius, int shadowColor, int shadowRadius, int shadowDx, int shadowDy) {
        ShadowDrawable drawable = new Builder()
                .setCornerRadius(cornerRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setShadowDx(shadowDx)
                .setShadowDy(shadowDy)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    public static void applySolidBackground(View view, int solidColor, int cornerRadius, int shadowColor, int shadowRadius, int shadowDx, int shadowDy) {
        ShadowDrawable drawable = new Builder()
                .setSolidColor(solidColor)
                .setCornerRadius(cornerRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setShadowDx(shadowDx)
                .setShadowDy(shadowDy)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    /**
     * The shape argument takes SHAPE_ROUND_RECT or SHAPE_CIRCLE; any other value falls through to
     * the circle branch in draw.
     */
    public static void applyShapeBackground(View view, int shape, int solidColor, int cornerRadius, int shadowColor, int shadowRadius, int shadowDx, int shadowDy) {
        ShadowDrawable drawable = new Builder()
                .setShape(shape)
                .setSolidColor(solidColor)
                .setCornerRadius(cornerRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setShadowDx(shadowDx)
                .setShadowDy(shadowDy)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    /**
     * One color gives a solid fill and two or more give a horizontal gradient. The array is stored
     * by reference, not copied.
     */
    public static void applyGradientBackground(View view, int[] colors, int cornerRadius, int shadowColor, int shadowRadius, int shadowDx, int shadowDy) {
        ShadowDrawable drawable = new Builder()
                .setColors(colors)
                .setCornerRadius(cornerRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setShadowDx(shadowDx)
                .setShadowDy(shadowDy)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    public static class Builder {

        private int shape;
        private int[] colors;
        private int cornerRadius;
        private int shadowColor;
        private int shadowRadius;
        private int shadowDx;
        private int shadowDy;

        /**
         * Defaults: round rectangle, corner radius 12, shadow radius 18, no offset, and a single
         * transparent fill color.
         */
        public Builder() {
            shape = SHAPE_ROUND_RECT;
            cornerRadius = 12;
            shadowColor = Color.parseColor("#4d000000");
            shadowRadius = 18;
            shadowDx = 0;
            shadowDy = 0;
            colors = new int[]{Color.TRANSPARENT};
        }

        public Builder setShape(int shape) {
            this.shape = shape;
            return this;
        }

        public Builder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Builder setShadowDx(int shadowDx) {
            this.shadowDx = shadowDx;
            return this;
        }

        public Builder setShadowDy(int shadowDy) {
            this.shadowDy = shadowDy;
            return this;
        }

        /**
         * Writes only the first entry of the current colors array. Called after setColors, it
         * edits that supplied array, so call order matters.
         */
        public Builder setSolidColor(int solidColor) {
            this.colors[0] = solidColor;
            return this;
        }

        public Builder setColors(int[] colors) {
            this.colors = colors;
            return this;
        }

        /**
         * Each build creates a new drawable. The colors array is passed along as is and can be
         * shared with the builder.
         */
        public ShadowDrawable build() {
            return new ShadowDrawable(shape, colors, cornerRadius, shadowColor, shadowRadius, shadowDx, shadowDy);
        }
    }

}
