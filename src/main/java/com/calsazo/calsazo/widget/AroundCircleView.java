/*
 * Shows its image clipped to a circle by painting with a BitmapShader and, when borderWidth is
 * non-zero, draws a ring around it: a full track circle in the ring color under a progress arc in
 * the border color. Each image setter turns its source into a Bitmap and calls rebuildShader. That
 * method rebuilds the paints, the border and content rectangles and the radius, and last the
 * shader matrix that center-crops the bitmap into the content area. The ready and pendingUpdate
 * flags hold that rebuild back until the constructor has read the border attributes, then replay
 * it once. setProgress only changes the arc's sweep and redraws.
 */
package com.calsazo.calsazo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.calsazo.calsazo.R;

/**
 * 带进度圆环的圆形图片控件
 */

public class AroundCircleView extends ImageView {
    // 图片比例缩放
    private static final ImageView.ScaleType DEFAULT_SCALE_TYPE = ImageView.ScaleType.CENTER_CROP;
    /**
     * Pixel format for the bitmaps that toBitmap draws from non-bitmap drawables.
     */
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    // 图片参数配置
    private static final int ZERO = 0;
    private static final int ONE = 1;
    private static final int DEFAULT_BORDER_COLOR = Color.GREEN;
    private static final int DEFAULT_RING_COLOR = Color.WHITE;
    /**
     * View bounds inset by the full border width; the circle's radius and the shader's scale and
     * offset are computed from it.
     */
    private final RectF contentRect = new RectF();
    /**
     * View bounds inset by half the border width, so a stroke of borderWidth centred on this
     * rectangle's edge ends exactly at the view's edge.
     */
    private final RectF borderRect = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private final Paint imagePaint = new Paint();
    private final Paint progressPaint = new Paint();
    private final Paint trackPaint = new Paint();
    private Bitmap image;
    private BitmapShader shader;
    private int borderColor = DEFAULT_BORDER_COLOR;
    private int ringColor = DEFAULT_RING_COLOR;
    private int borderWidth = ZERO;
    private float radius;
    /**
     * Size of the current bitmap, cached by rebuildShader for updateShaderMatrix.
     */
    private int imageWidth;
    private int imageHeight;
    private float ringScale;
    /**
     * Progress arc sweep in degrees, as computed by setProgress.
     */
    private long sweepAngle;
    /**
     * False until the constructor has read its attributes; before then rebuildShader only records
     * a pending request.
     */
    private boolean ready;
    /**
     * Set when rebuildShader was asked to run before ready, so the constructor runs it once
     * afterwards.
     */
    private boolean pendingUpdate;

    public AroundCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AroundCircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Goes to the superclass directly, because this class's setScaleType override only
        // validates and never passes the type on.
        super.setScaleType(DEFAULT_SCALE_TYPE);
        // defStyle is passed as the default style attribute, so a theme style can also supply the
        // ring attributes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AroundCircleView, defStyle, 0);
        borderWidth = typedArray.getDimensionPixelSize(R.styleable.AroundCircleView_border_width, ZERO);
        borderColor = typedArray.getColor(R.styleable.AroundCircleView_border_color, DEFAULT_BORDER_COLOR);
        ringColor = typedArray.getColor(R.styleable.AroundCircleView_track_color, DEFAULT_RING_COLOR);
        typedArray.recycle();
        // Only now are borderWidth and the colors final; an image set while the superclass
        // constructor ran was recorded in pendingUpdate, and its rebuild happens here.
        ready = true;
        if (pendingUpdate) {
            rebuildShader();
            pendingUpdate = false;
        }
    }

    /**
     * Delegates with no attributes, so the ring settings take their defaults.
     */
    public AroundCircleView(Context context) {
        this(context, null);
    }

    @Override
    public ImageView.ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        // Only CENTER_CROP is accepted, and even that is not forwarded, because the shader matrix
        // already does the center-crop; any other type throws.
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a drawable nothing is painted, the ring included.
        if (getDrawable() == null) {
            return; // couldn't do shader
        }
        // 绘制图片
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, imagePaint);
        // 绘制边框
        if (borderWidth != 0) {
            // Both arcs start at -90 degrees, the top of the circle, and run clockwise; the track
            // is drawn first so the progress arc covers it.
            canvas.drawArc(borderRect, -90, 360, false, trackPaint);
            canvas.drawArc(borderRect, -90, sweepAngle, false, progressPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both rectangles and the radius depend on getWidth and getHeight, so a resize needs a
        // full rebuild.
        rebuildShader();
    }

    public void setProgress(long angle) {
        // Treats the argument as a percentage: 25 gives 90 degrees and 100 a full 360, while 33
        // gives 118.8, truncated to 118. postInvalidate lets this be called from a thread other
        // than the UI thread.
        sweepAngle = (long) (angle * 3.6);
        postInvalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }
        this.borderColor = borderColor;
        // Only the progress paint uses the border color, so a redraw is enough and no rebuild is
        // needed.
        progressPaint.setColor(this.borderColor);
        invalidate();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }
        this.borderWidth = borderWidth;
        // Stroke widths and both rectangles depend on the border width, so the shader is rebuilt.
        rebuildShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        image = bm;
        rebuildShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // toBitmap may return null; rebuildShader then skips its work.
        image = toBitmap(drawable);
        rebuildShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Reads back the drawable that the superclass resolved from the resource id.
        image = toBitmap(getDrawable());
        rebuildShader();
    }

    /**
     * Returns null for a null drawable, when the bitmap allocation runs out of memory, or when the
     * bitmap size is zero; callers then skip the shader.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable already holds a bitmap, so it is used without drawing.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            Bitmap bitmap;
            if (drawable instanceof ColorDrawable) {
                // A single pixel is enough for a solid color, because the CLAMP tile mode
                // stretches it across the whole circle.
                bitmap = Bitmap.createBitmap(ONE, ONE, BITMAP_CONFIG);
            } else {
                int w = drawable.getIntrinsicWidth();
                // Drawables without an intrinsic width take the view's unconstrained measured size
                // instead; if that is zero too, createBitmap throws IllegalArgumentException and
                // the method returns null.
                if (w <= 0) {
                    measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    int h = getMeasuredHeight();
                    w = getMeasuredWidth();
                    System.out.println(h + "---" + w);
                    bitmap = Bitmap.createBitmap(w, h, BITMAP_CONFIG);
                } else {
                    int h = drawable.getIntrinsicHeight();
                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), h, BITMAP_CONFIG);
                }
            }
            Canvas canvas = new Canvas(bitmap);
            // The bounds cover the whole bitmap so the drawable fills it.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private void rebuildShader() {
        if (!ready) {
            pendingUpdate = true;
            return;
        }
        if (image == null) {
            return;
        }
        shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(borderColor);
        progressPaint.setStrokeWidth(borderWidth);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(ringColor);
        trackPaint.setStrokeWidth(borderWidth);
        imageHeight = image.getHeight();
        imageWidth = image.getWidth();
        // Example: a 200x200 view with borderWidth 10 gives borderRect 5..195 and contentRect
        // 10..190, so the radius is 90. The 10-pixel stroke centred on radius 95 then spans
        // 90..100, touching both the image circle and the view edge.
        borderRect.set(ZERO + borderWidth / 2,
                ZERO + borderWidth / 2,
                getWidth() - ZERO - borderWidth / 2,
                getHeight() - ZERO - borderWidth / 2);
        contentRect.set(ZERO + borderWidth,
                ZERO + borderWidth,
                getWidth() - ZERO - borderWidth,
                getHeight() - ZERO - borderWidth);
        // Half the shorter side, so the circle fits inside a non-square view.
        radius = Math.min(contentRect.height() / 2f, contentRect.width() / 2f);
        updateShaderMatrix();
        invalidate();
    }

    /**
     * Sets a center-crop transform: the bitmap is scaled uniformly until it covers contentRect,
     * centred, then shifted to contentRect's corner.
     */
    private void updateShaderMatrix() {
        shaderMatrix.set(null);
        float scale;
        float dx = 0;
        float dy = 0;
        // Compares aspect ratios by cross-multiplying. Example: a 400x200 bitmap in a 180x180 area
        // gives 72000 > 36000, so it scales to the height by 0.9 and becomes 360 wide; dx = -90
        // then crops both sides equally.
        if (imageWidth * contentRect.height() > contentRect.width() * imageHeight) {
            scale = contentRect.height() / imageHeight;
            dx = (contentRect.width() - imageWidth * scale) * 0.5f;
        } else {
            scale = contentRect.width() / imageWidth;
            dy = (contentRect.height() - imageHeight * scale) * 0.5f;
        }
        shaderMatrix.setScale(scale, scale);
        // Offsets are rounded to whole pixels by adding 0.5 and casting, which truncates toward
        // zero, so -90 becomes -89. borderWidth is added because contentRect begins that far from
        // the view's origin.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);
        shader.setLocalMatrix(shaderMatrix);
    }
}
