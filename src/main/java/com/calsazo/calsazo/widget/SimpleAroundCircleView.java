/*
 * Draws an image at a fixed small width, centred in a fixed square box, with an optional ring: a
 * full circle in the track colour and a clockwise progress arc from the top in the border colour.
 * setImageBitmap, setImageDrawable and setImageResource each turn their input into a Bitmap and
 * call updateLayout. updateLayout sets up the paints and the ring rectangle from the view's
 * current size and border width, and onSizeChanged and setBorderWidth go through it too.
 * setProgress only changes the sweep angle and redraws. The scale type is pinned to CENTER_CROP.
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
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.calsazo.calsazo.R;

public class SimpleAroundCircleView extends ImageView {

    private static final int VALUE_ZERO = 0;

    private static final int VALUE_ONE = 1;

    private static final int DEFAULT_BORDER_COLOR = Color.GREEN; // 边框颜色默认为绿色

    private static final int DEFAULT_TRACK_COLOR = Color.WHITE; // 默认轨道颜色为白色

    private static final ScaleType SCALE_TYPE = ScaleType.CENTER_CROP; // 固定缩放类型

    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888; // 图片格式 ARGB_8888

    private final RectF innerRect = new RectF(); // 图片的矩形

    private final RectF outerRect = new RectF(); // 图片外的圆对应矩形

    private final Matrix shaderMatrix = new Matrix(); // 变换矩阵

    private final Paint bitmapPaint = new Paint(); // 画图片的画笔

    private final Paint progressPaint = new Paint(); // 画图片外进度效果的笔

    private final Paint trackPaint = new Paint();

    private int borderColor = DEFAULT_BORDER_COLOR; // 边框颜色

    private int trackColor = DEFAULT_TRACK_COLOR; // 轨道颜色

    private int borderWidth = 0; // 边框宽度，当前逻辑是框=进度

    private float scratchValue;

    private int bitmapWidth;

    private int bitmapHeight;

    private float radius;

    private BitmapShader shader;

    /**
     * Side, in pixels, of the square box in which onDraw centres the image; it is read from the
     * dp_35 dimension and does not follow the view's real size.
     */
    int defaultSize = (int) getResources().getDimension(R.dimen.dp_35);

    /**
     * Width in pixels that onDraw scales the image to; the height uses the same factor, so the
     * aspect ratio is kept.
     */
    float defaultBitmapSize = getResources().getDimension(R.dimen.dp_12);

    private Bitmap bitmap;

    private boolean sized; // 是否已初始化完成

    private boolean pendingUpdate; // 等待更新

    /**
     * Set only by setProgress as percent times 3.6, so 100 gives a full 360-degree ring; no
     * clamping is applied.
     */
    private long sweepAngle; // 扫过的角度

    private int inset = 0;

    public SimpleAroundCircleView(Context context) {
        this(context, null);
    }

    public SimpleAroundCircleView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public SimpleAroundCircleView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        super.setScaleType(SCALE_TYPE); // 无论如何都是使用CENTER_CROP类型缩放

        // A border width of 0, the default, makes onDraw skip both the track and the progress arc.
        TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.AroundCircleView, defStyle, VALUE_ZERO);

        borderWidth = typedArray.getDimensionPixelSize(R.styleable.AroundCircleView_border_width, VALUE_ZERO);
        borderColor = typedArray.getColor(R.styleable.AroundCircleView_border_color, DEFAULT_BORDER_COLOR);
        trackColor = typedArray.getColor(R.styleable.AroundCircleView_track_color, DEFAULT_TRACK_COLOR);

        typedArray.recycle();
        // Until this is set, every updateLayout call only stays pending.
        sized = true;
        // The super constructor can call setImageDrawable for an android:src attribute before the
        // paints and rectangles are field-initialised, so that call was deferred. bitmap and
        // pendingUpdate have no initialisers, so values set then survive and the update is
        // replayed here.
        if (pendingUpdate) {
            updateLayout();
            pendingUpdate = false;
        }
    }

    @Override
    public ScaleType getScaleType() {
        return SCALE_TYPE;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // CENTER_CROP itself is accepted and does nothing, because the constructor already set it
        // on super.
        if (scaleType != SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Both are checked, as bitmap may be null when a drawable is set but could not be
        // converted.
        if (getDrawable() == null || bitmap == null) {
            return;
        }
        // save and restore keep the image scale from applying to the arcs drawn afterwards.
        canvas.save();
        canvas.scale(defaultBitmapSize / bitmap.getWidth(), defaultBitmapSize / bitmap.getWidth());
        // x and y centre the scaled image in the defaultSize box and are then divided by the
        // scale, because drawBitmap works in scaled coordinates. Example: defaultSize 105,
        // defaultBitmapSize 36 and a 72x72 bitmap give scale 0.5 and x = (105 - 36) / 2 / 0.5 =
        // 69.
        int x = (int) ((defaultSize - bitmap.getWidth() * (defaultBitmapSize / bitmap.getWidth())) / 2 / (defaultBitmapSize / bitmap.getWidth()));
        int y = (int) ((defaultSize - bitmap.getHeight() * (defaultBitmapSize / bitmap.getWidth())) / 2 / (defaultBitmapSize / bitmap.getWidth()));
        canvas.drawBitmap(bitmap, x, y, bitmapPaint);
        canvas.restore();
        if (borderWidth != VALUE_ZERO) {
            // -90 degrees is the top of the circle; the progress arc is drawn after the full track
            // so it lies on top of it.
            canvas.drawArc(outerRect, -90, 360, false, trackPaint);
            canvas.drawArc(outerRect, -90, sweepAngle, false, progressPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recomputes the ring rectangle for the new width and height.
        updateLayout();
    }

    public void setProgress(long angle) { // 设置进度
        // angle is a percentage: 25 becomes 90 degrees. postInvalidate allows the call from a
        // thread other than the UI thread.
        sweepAngle = (long) (angle * 3.6);
        postInvalidate();
    }

    public int getBorderColor() { // 获取边框颜色
        return borderColor;
    }

    public void setBorderColor(int borderColor) { // 设置边框颜色
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        // Set here directly because updateLayout, which also applies the colour, is not called by
        // this setter.
        progressPaint.setColor(this.borderColor);
        invalidate();
    }


    public int getBorderWidth() { // 获取边框宽度
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) { // 设置边框宽度
        if (borderWidth == this.borderWidth) {
            return;
        }
        this.borderWidth = borderWidth;
        // updateLayout reapplies the stroke width to both paints and rebuilds the ring rectangle
        // for the new width.
        updateLayout();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        updateLayout();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // super stores the drawable so that getDrawable() and onDraw's null check follow it.
        super.setImageDrawable(drawable);
        bitmap = toBitmap(drawable);
        updateLayout();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        bitmap = toBitmap(getDrawable());
        updateLayout();
    }

    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable's bitmap is returned as is, without drawing.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            Bitmap bitmap;
            if (drawable instanceof ColorDrawable) {
                // A one-pixel bitmap is enough for a ColorDrawable, since the whole bitmap takes
                // its single colour.
                bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else if (drawable.getIntrinsicWidth() <= 0) {
                // With no intrinsic width, the view measures itself with UNSPECIFIED specs to get
                // a size for the bitmap.
                int specSize = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                measure(specSize, specSize);
                // Measured with no limit, then shrunk by 20 on each axis, but kept at least 1.
                bitmap = Bitmap.createBitmap(Math.max(1, getMeasuredWidth() - 20), Math.max(1, getMeasuredHeight() - 20), BITMAP_CONFIG);
            } else {
                // The intrinsic size, which the drawable fills, as a BitmapDrawable's bitmap does.
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), Math.max(1, drawable.getIntrinsicHeight()), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            // Bounds cover the whole bitmap so the drawable draws into all of it.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            // On out-of-memory null is returned; updateLayout then returns early and onDraw draws
            // nothing.
            return null;
        }
    }

    /**
     * 执行该方法，图片样式才会被更新
     */
    private void updateLayout() {
        if (!sized) { // 是否已初始化完成
            pendingUpdate = true; // 标记为等待更新
            return;
        }
        if (bitmap == null) { // 图片是否存在
            return;
        }

        // Paint settings are reapplied on every call so changes to the border width or colours
        // reach the paints.
        bitmapPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(borderColor);
        progressPaint.setStrokeWidth(borderWidth);

        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeWidth(borderWidth);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        // Inset by half the stroke because a stroke is centred on its path, so the ring stays
        // inside the view. Example: a 100x100 view with borderWidth 6 gives (3, 3, 97, 97); an odd
        // width such as 5 rounds the half down to 2.
        outerRect.set(borderWidth / 2, borderWidth / 2, getWidth() - borderWidth / 2, getHeight() - borderWidth / 2);
        innerRect.set(borderWidth + inset, borderWidth + inset, getWidth() - borderWidth - inset, getHeight() - borderWidth - inset);

        radius = Math.min(innerRect.height() / 2, innerRect.width() / 2);
        radius -= 10;

        invalidate();
    }

    private void updateShader() { // 更新着色器矩阵
        shaderMatrix.set(null);

        float scale;
        float dx = VALUE_ZERO;
        float dy = VALUE_ZERO;

        if (bitmapWidth * innerRect.height() > innerRect.width() * bitmapHeight) {
            scale = innerRect.height() / bitmapHeight;
            dx = (innerRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = innerRect.width() / bitmapWidth;
            dy = (innerRect.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);
        shader.setLocalMatrix(shaderMatrix);
    }
}
