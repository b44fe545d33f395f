/*
 * setImageSrc decodes a downsampled bitmap and fits it to the window, and touches drag and pinch
 * it through one shared Matrix. dispatchDraw dims everything outside the window, and clip draws
 * the image view into a bitmap of the window's size. The window is recomputed from the current
 * size each time it is used, so it follows layout changes.
 */
package com.calsazo.calsazo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * The avatar crop: the picture can be dragged and pinched under a centred square window (the view's
 * width less 30dp each side); clip() returns what the window shows.
 */
public class ClipViewLayout extends FrameLayout {

    private final ImageView imageView;
    /**
     * The picture's single transform: the initial fit, each drag and each pinch all post onto it.
     */
    private final Matrix matrix = new Matrix();
    private final RectF window = new RectF();
    private final Path shade = new Path();
    private final Paint shadePaint = new Paint();
    private final ScaleGestureDetector scaleDetector;
    private final float margin;
    private float lastX;
    private float lastY;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 30dp in pixels; at density 3 this is 90.
        margin = 30 * context.getResources().getDisplayMetrics().density;
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shadePaint.setColor(Color.parseColor("#99000000"));
        setWillNotDraw(false);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales by the change since the previous scale event, about the fingers'
                // midpoint, so the point under them stays put and the factors multiply over a
                // pinch.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                imageView.setImageMatrix(matrix);
                return true;
            }
        });
    }

    /** Shows the picture at uri, scaled to cover the window and centred on it. */
    public void setImageSrc(Uri uri) {
        Bitmap bitmap = decode(uri);
        if (bitmap == null) {
            return;
        }
        imageView.setImageBitmap(bitmap);
        // Posted so the fit runs after layout, when getWidth and getHeight are real.
        post(new Runnable() {
            @Override
            public void run() {
                Bitmap shown = bitmap;
                updateWindow();
                // The larger ratio makes the picture cover the whole window: a 2000 by 1000 bitmap
                // and a 900 window give max(0.45, 0.9) = 0.9, so 1800 by 900.
                float scale = Math.max(window.width() / shown.getWidth(), window.height() / shown.getHeight());
                matrix.reset();
                matrix.postScale(scale, scale);
                // Centres the scaled picture on the window: with the window's centre at (540,
                // 960), the 1800 by 900 picture moves to (-360, 510).
                matrix.postTranslate(window.centerX() - shown.getWidth() * scale / 2, window.centerY() - shown.getHeight() * scale / 2);
                imageView.setImageMatrix(matrix);
            }
        });
    }

    private Bitmap decode(Uri uri) {
        try {
            InputStream bounds = getContext().getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size, which uses up the stream, so a second stream is
            // opened for the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(bounds, null, options);
            if (bounds != null) {
                bounds.close();
            }
            int longest = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            // Doubles the sample size until the longest side is at most 2048: a 5000-pixel side
            // tries 1, then 2, then settles on 4 and decodes at 1250.
            while (longest / options.inSampleSize > 2048) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            InputStream in = getContext().getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (in != null) {
                in.close();
            }
            return bitmap;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private void updateWindow() {
        // With a 1080 by 1920 view and a 90-pixel margin, the window is a 900 square from (90,
        // 510) to (990, 1410).
        float side = getWidth() - 2 * margin;
        float top = (getHeight() - side) / 2;
        window.set(margin, top, margin + side, top + side);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags only with one finger and no pinch, so the two gestures don't fight.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    imageView.setImageMatrix(matrix);
                }
                // Updated even when no drag is applied, so the first move after a pinch doesn't
                // jump by the whole distance.
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        updateWindow();
        shade.reset();
        // Even-odd filling leaves the window, which lies inside the full rectangle, as a clear
        // hole.
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        shade.addRect(window, Path.Direction.CW);
        canvas.drawPath(shade, shadePaint);
    }

    /** The part of the picture inside the window; null before the view has a size. */
    public Bitmap clip() {
        updateWindow();
        if (window.width() <= 0 || window.height() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap((int) window.width(), (int) window.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifting by the window's corner maps it onto the bitmap's origin; the image view fills
        // this layout, so its drawing lines up with the window.
        canvas.translate(-window.left, -window.top);
        imageView.draw(canvas);
        return bitmap;
    }
}
