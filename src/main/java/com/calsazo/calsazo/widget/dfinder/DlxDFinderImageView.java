/*
 * Image view for a spot-the-difference game. The caller supplies difference points in view pixels;
 * taps are matched against them, and found points and the last wrong tap are drawn over the image.
 * A tap is recorded on ACTION_DOWN and judged on ACTION_UP by checkHit. checkHit marks at most one
 * point found and fires the find or wrong-point listener. checkComplete then fires the completion
 * listener and locks out touches. onLayout sets the scale that resizes the hit box. markFound and
 * showWrongPoint change the same state without a touch.
 */
package com.calsazo.calsazo.widget.dfinder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.util.ViewBlurUtil;

import java.util.List;

public class DlxDFinderImageView extends AppCompatImageView {

    /**
     * Width the point layout was designed for. The scale is the measured width divided by this
     * value.
     */
    private float designWidth = 750;

    private float strokeWidth;
    private int strokeColor;
    /**
     * Half the side of the square hit box before scaling. It also sizes the fallback cross drawn
     * for a wrong tap.
     */
    private float hitRadius;
    private float circleRadius;
    private float markWidth;
    private float markHeight;
    private float wrongWidth;
    private float wrongHeight;

    private Bitmap markBitmap;
    private Bitmap wrongBitmap;

    private FindDifferentListener findDifferentListener;
    private CompleteListener completeListener;
    private FindWrongPointListener wrongPointListener;

    private DiffPoint touchDownPoint;
    private DiffPoint wrongPoint;
    private List<DiffPoint> differentPoints;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Used only inside checkHit and reset to false at its end.
     */
    private boolean hitFlag = false;
    /**
     * Once true, onTouchEvent declines every touch until reset.
     */
    private boolean completed = false;
    /**
     * Stays zero until the first layout; isNear treats zero as 1.
     */
    private float scale;


    private void initPaint() {
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    /**
     * Reads no attributes and skips initPaint, so sizes stay zero, both bitmaps stay null and the
     * paint keeps its defaults.
     */
    public DlxDFinderImageView(Context context) {
        super(context);
    }

    public DlxDFinderImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DlxDFinderImageView);

        // These defaults are used as raw pixel values.
        strokeWidth = typedArray.getDimension(R.styleable.DlxDFinderImageView_strokeWidth, 20);
        strokeColor = typedArray.getColor(R.styleable.DlxDFinderImageView_strokeColor, 0xffff0000);

        hitRadius = typedArray.getDimension(R.styleable.DlxDFinderImageView_hitRadius, 50);

        circleRadius = typedArray.getDimension(R.styleable.DlxDFinderImageView_sucCircleRadius, 50);
        markWidth = typedArray.getDimension(R.styleable.DlxDFinderImageView_sucMarkWidth, 50);
        markHeight = typedArray.getDimension(R.styleable.DlxDFinderImageView_sucMarkHeight, 50);

        wrongWidth = typedArray.getDimension(R.styleable.DlxDFinderImageView_wrongMarkWidth, 30);
        wrongHeight = typedArray.getDimension(R.styleable.DlxDFinderImageView_wrongMarkHeight, 30);

        int resourceId = typedArray.getResourceId(R.styleable.DlxDFinderImageView_successMark, 0);
        int wrongResourceId = typedArray.getResourceId(R.styleable.DlxDFinderImageView_wrongMark, 0);
        // Bitmaps load only when the attribute names a resource. Without one, onDraw falls back to
        // a circle or a cross.
        if (resourceId != 0) {
            markBitmap = ViewBlurUtil.decodeScaledBitmap(getResources(), resourceId, markWidth, markHeight);
        }
        if (wrongResourceId != 0) {
            wrongBitmap = ViewBlurUtil.decodeScaledBitmap(getResources(), wrongResourceId, wrongWidth, wrongHeight);
        }
        // The TypedArray must be recycled after use; every value has already been copied into
        // fields.
        typedArray.recycle();
        initPaint();
    }

    /**
     * Reads the same attributes as the two-argument constructor.
     */
    public DlxDFinderImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DlxDFinderImageView);

        strokeWidth = typedArray.getDimension(R.styleable.DlxDFinderImageView_strokeWidth, 20);
        strokeColor = typedArray.getColor(R.styleable.DlxDFinderImageView_strokeColor, 0xffff0000);

        hitRadius = typedArray.getDimension(R.styleable.DlxDFinderImageView_hitRadius, 50);

        circleRadius = typedArray.getDimension(R.styleable.DlxDFinderImageView_sucCircleRadius, 50);

        markWidth = typedArray.getDimension(R.styleable.DlxDFinderImageView_sucMarkWidth, 50);
        markHeight = typedArray.getDimension(R.styleable.DlxDFinderImageView_sucMarkHeight, 50);

        wrongWidth = typedArray.getDimension(R.styleable.DlxDFinderImageView_wrongMarkWidth, 30);
        wrongHeight = typedArray.getDimension(R.styleable.DlxDFinderImageView_wrongMarkHeight, 30);

        int resourceId = typedArray.getResourceId(R.styleable.DlxDFinderImageView_successMark, 0);
        int wrongResourceId = typedArray.getResourceId(R.styleable.DlxDFinderImageView_wrongMark, 0);
        if (resourceId != 0) {
            markBitmap = ViewBlurUtil.decodeScaledBitmap(getResources(), resourceId, markWidth, markHeight);
        }
        if (wrongResourceId != 0) {
            wrongBitmap = ViewBlurUtil.decodeScaledBitmap(getResources(), wrongResourceId, wrongWidth, wrongHeight);
        }
        typedArray.recycle();
        initPaint();
    }

    /**
     * 设置设计图宽度，用于换算命中范围
     *
     * @param designWidth 设计图宽
     */
    public void setImgSize(float designWidth) {
        // The scale is recomputed only in onLayout, so the new width affects hit testing after the
        // next layout pass, not after this invalidate.
        this.designWidth = designWidth;
        invalidate();
    }

    /**
     * 设置不同点的坐标值列表
     *
     * @param differentPoints
     */
    public void setDifferentPoints(List<DiffPoint> differentPoints) {
        // The list is kept by reference, and checkHit and markFound set found flags on its items.
        this.differentPoints = differentPoints;
    }

    /**
     * 检测是否命中不同点
     *
     * @param downPoint
     */
    private void checkHit(DiffPoint downPoint) {
        // Throws when no points are set, which includes a tap after reset.
        if (differentPoints == null || differentPoints.size() == 0) {
            throw new RuntimeException("Have you forget to set Different Point List?");
        }
        int itemPos = 0;
        // itemPos counts every entry, found or not, so the listener receives the entry's index in
        // the list.
        for (DiffPoint diffPoint : differentPoints) {
            if (diffPoint.isFound()) {
                itemPos++;
                continue;
            }
            // The first unfound point whose box contains the tap wins; an overlapping point later
            // in the list stays unfound for this tap.
            if (diffPoint.isNear(downPoint, scale, hitRadius)) {
                diffPoint.setFound(true);
                if (findDifferentListener != null) {
                    findDifferentListener.onFindDifferent(itemPos);
                }
                hitFlag = true;
                break;
            }
            itemPos++;
        }
        // Cleared on every tap, so a hit also removes the previous wrong mark.
        wrongPoint = null;
        if (!hitFlag) {
            wrongPoint = downPoint;
            if (wrongPointListener != null) {
                wrongPointListener.onWrongPoint(wrongPoint);
            }
        }
        // Must be cleared here, or the next miss would be taken for a hit.
        hitFlag = false;
        checkComplete();
        invalidate();
    }

    /**
     * Fires onComplete once, when the last point is marked found, whether or not this view is
     * drawn; with no listener set, completed stays false and taps keep working.
     */
    private void checkComplete() {
        for (DiffPoint diffPoint : differentPoints) {
            if (!diffPoint.isFound()) return;
        }
        if (completed || completeListener == null) return;
        completeListener.onComplete(differentPoints.size());
        completed = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (differentPoints != null)
        for (DiffPoint diffPoint : differentPoints) {
            if (diffPoint.isFound()) {
                if (markBitmap != null) {
                    drawMark(canvas, diffPoint);
                } else {
                    // Without a mark bitmap, a found point is outlined as a circle of circleRadius
                    // with the stroke paint.
                    canvas.drawCircle(diffPoint.pointX, diffPoint.pointY, circleRadius, paint);
                }
            }
        }
        if (wrongPoint != null) {
            if (wrongBitmap != null) {
                drawWrongMark(canvas);
            } else {
                // The fallback cross is two diagonals spanning the unscaled hitRadius. For
                // example, 50 gives a line from (x-25, y-25) to (x+25, y+25).
                canvas.drawLine(wrongPoint.pointX - hitRadius / 2, wrongPoint.pointY - hitRadius / 2, wrongPoint.pointX + hitRadius / 2, wrongPoint.pointY + hitRadius / 2, paint);
                canvas.drawLine(wrongPoint.pointX - hitRadius / 2, wrongPoint.pointY + hitRadius / 2, wrongPoint.pointX + hitRadius / 2, wrongPoint.pointY - hitRadius / 2, paint);
            }
        }
    }

    private void drawWrongMark(Canvas canvas) {
        // Centres the bitmap on the tap using the configured size, not the bitmap's own size.
        canvas.drawBitmap(wrongBitmap, wrongPoint.pointX - wrongWidth / 2, wrongPoint.pointY - wrongHeight / 2, paint);
    }

    private void drawMark(Canvas canvas, DiffPoint diffPoint) {
        canvas.drawBitmap(markBitmap, diffPoint.pointX - markWidth / 2, diffPoint.pointY - markHeight / 2, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Example: a measured width of 375 with designWidth 750 gives scale 0.5, halving the hit
        // box.
        scale = getMeasuredWidth() / designWidth;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (completed)
            return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moves are declined, so a drag does not replace the recorded down point.
                return false;
            case MotionEvent.ACTION_DOWN:
                touchDownPoint = new DiffPoint(event.getX(), event.getY());
                // Returning true on down is what keeps the up event coming to this view.
                return true;
            case MotionEvent.ACTION_UP: {
                // The tap is judged at the down position, not the up position, and then control
                // falls through to super.
                checkHit(touchDownPoint);
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 按正常答案处理该点
     *
     * @param index
     */
    public void markFound(int index) {
        // Does not fire findDifferentListener. The index must be within the point list.
        differentPoints.get(index).setFound(true);
        // Clears the wrong mark, just as a real hit does.
        wrongPoint = null;
        checkComplete();
        invalidate();
    }

    /**
     * 展示错误的点
     *
     * @param point
     */
    public void showWrongPoint(DiffPoint point) {
        // Sets the mark without firing wrongPointListener; passing null clears it at the next
        // draw.
        wrongPoint = point;
        invalidate();
    }

    /**
     * 设置不同点被点击时的回调
     *
     * @param listener
     */
    public void setOnFindDifferentListener(FindDifferentListener listener) {
        findDifferentListener = listener;
    }

    /**
     * 设置找到所有不同点后的回调
     *
     * @param listener
     */
    public void setCompleteListener(CompleteListener listener) {
        completeListener = listener;
    }

    /**
     * 设置点击错误的不同点后的回调
     *
     * @param listener
     */
    public void setFindWrongPointListener(FindWrongPointListener listener) {
        wrongPointListener = listener;
    }

    /**
     * 重置域
     */
    public void reset() {
        // Leaves the found state and the wrong mark untouched, and a new point list
        // must be set before the next tap.
        completed = false;
        findDifferentListener = null;
        touchDownPoint = null;
        differentPoints = null;
        completeListener = null;
        wrongPointListener = null;
    }


    /**
     * pos is the index of the found point in the point list.
     */
    public interface FindDifferentListener {
        void onFindDifferent(int pos);
    }

    public interface FindWrongPointListener {
        void onWrongPoint(DiffPoint wrongPoint);
    }

    /**
     * foundCt is the size of the point list.
     */
    public interface CompleteListener {
        void onComplete(int foundCt);
    }

    /**
     * A point in view pixels plus a mutable found flag, shared by hit testing and drawing.
     */
    public static class DiffPoint {
        public float pointX;
        public float pointY;
        private boolean found = false;

        public DiffPoint(float x, float y) {
            pointX = x;
            pointY = y;
        }

        public void setFound(boolean found) {
            this.found = found;
        }

        public boolean isFound() {
            return found;
        }

        public boolean isNear(DiffPoint point, float scale, float hitRadius) {
            // Example: hitRadius 50 at scale 0.5 gives 25, so a point at (100, 100) matches taps
            // strictly between 75 and 125 on both axes. The box is square, not round.
            float realRadius = hitRadius * (scale <= 0 ? 1 : scale);
            return point.pointX < pointX + realRadius && point.pointX > pointX - realRadius && point.pointY < pointY + realRadius && point.pointY > pointY - realRadius;
        }
    }
}
