/*
 * Draws and sizes a footer item for a RecyclerView that grows as the user drags left and springs
 * back on release. While dragging, expand first widens the view up to collapsedWidth, then adds
 * left margin until width plus margin reaches maxWidth; shrink undoes this in reverse order, and
 * setWidth does the same for a property animator. Each layout pass rebuilds the paints and curve
 * points, so dispatchDraw must not run before the first onLayout. dispatchDraw paints a filled
 * curve and the arrow over the children, and adds the vertical hint text only while drawText is
 * set.
 */
package com.calsazo.calsazo.widget.loadmore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.calsazo.calsazo.R;

public class LoadMoreLayout extends LinearLayout {
    /**
     * 路径颜色
     */
    private int pathColor = getResources().getColor(R.color.color_400_30);
    /**
     * 箭头图片
     */
    private Bitmap arrowBitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.icon_loadmore_arrow);
    /**
     * 文字大小
     */
    private float textSize = getResources().getDimension(R.dimen.sp_12);
    /**
     * 文字颜色
     */
    private int textColor = getResources().getColor(R.color.color_400);
    /**
     * 文字
     */
    private String hintText = "左滑更多";
    /**
     * view 正常显示的时候宽度
     */
    private float minWidth = getResources().getDimension(R.dimen.dp_20);
    /**
     * 箭头距离左侧的距离
     */
    private float arrowX = 10;
    /**
     * view展开阶段的宽度，超出部分作为左间距
     */
    private float collapsedWidth = getResources().getDimension(R.dimen.dp_40);
    /**
     * view的最大宽度
     */
    private float maxWidth = getResources().getDimension(R.dimen.dp_85);

    /**
     * Created in initDrawing on every layout; they stay null until the first layout pass.
     */
    private Paint pathPaint,textPaint;
    private Path path;
    /**
     * The curve runs from (current width, 0) to (width, height) and bends toward a control point
     * at minus the current width, so the filled shape bulges out to the left.
     */
    private Point startPoint,endPoint,controlPoint;
    private char[] textChars;
    /**
     * Set only by expand and setNeedDrawText(true); setWidth and shrink clear it, so the text
     * disappears as soon as the view starts collapsing.
     */
    private boolean drawText = false;

    public LoadMoreLayout(Context context) {
        super(context);
    }

    public LoadMoreLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        initDrawing(getContext());
    }

    /**
     * Before the first measure getWidth() is 0, so minWidth stands in and the start and control
     * points are not all at x = 0.
     */
    private int getCurrentWidth(){
        return getWidth() == 0?(int)minWidth:getWidth();
    }

    /**
     * 供属性动画调用的宽度设置，超出展开宽度的部分作为左间距
     * @param widthSize
     */
    public void setWidth(int widthSize){
        drawText = false;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) getLayoutParams();
        // Once any margin exists, or the target exceeds collapsedWidth, only the margin moves. For
        // example, with collapsedWidth 40 px, widthSize 60 gives leftMargin 20 and widthSize 30
        // gives leftMargin 0; on the next frame with margin 0 and widthSize 30, width becomes
        // max(30, minWidth).
        if (params.leftMargin > 0 || widthSize-collapsedWidth > 0){
            params.leftMargin = (int) Math.max(widthSize-collapsedWidth,0);
        } else {
            params.width = (int) Math.max(widthSize,minWidth);
        }
        setLayoutParams(params);
    }

    /**
     * invalidate forces dispatchDraw to run again, so the text shows or hides without a layout
     * pass.
     */
    public void setNeedDrawText(boolean draw){
        drawText = draw;
        invalidate();
    }

    public void expand(float offset){
        drawText = true;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) getLayoutParams();
        // Three phases: stop at maxWidth, grow the margin, or grow the width. The -1 allows for
        // the int truncation of collapsedWidth. For example, with collapsedWidth 40, a width of 30
        // and an offset of 15 give width 40; a further 15 then gives margin min(15, maxWidth -
        // 40).
        if (params.width+params.leftMargin >= maxWidth){
            //到达最大宽度
            return;
        } else if (params.width >= (int)collapsedWidth -1 ){
            //已达到展开宽度，增加左间距
            params.leftMargin = (int) Math.min(params.leftMargin+offset,maxWidth-collapsedWidth);
        } else {
            //增加宽度展开
            params.width = (int) Math.min(params.width+offset,collapsedWidth);
        }
        setLayoutParams(params);
    }

    /**
     * Called with a negative offset, the finger moving right, so adding it reduces the size. For
     * example, margin 10 and offset -15 clamp to margin 0 and leave the width for later calls,
     * which floor it at minWidth.
     */
    public void shrink(float offset){
        drawText = false;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) getLayoutParams();
        if (params.leftMargin > 0){
            //缩短左间距
            params.leftMargin = (int) Math.max((params.leftMargin+offset),0);
        } else {
            //减小宽度
            params.width = (int) Math.max((params.width+offset),minWidth);
        }
        setLayoutParams(params);
    }

    /**
     * Counts as fully expanded when the margin is within 2 px of its limit, maxWidth -
     * collapsedWidth, which absorbs int truncation in expand.
     */
    public boolean isExpanded(){
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) getLayoutParams();
        return params.leftMargin >= (int)(maxWidth-collapsedWidth)-2;
    }

    /**
     * The total horizontal extent that the caller compares with its load threshold and uses as the
     * animation start value.
     */
    public int getWidthWithMargin(){
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) getLayoutParams();
        return params.width+params.leftMargin;
    }

    /**
     * 初始化绘制规则
     * @param context
     */
    private void initDrawing(Context context){
        pathPaint = new Paint();
        path = new Path();
        startPoint = new Point(getCurrentWidth(),0);
        endPoint = new Point(getWidth(),getHeight());
        controlPoint = new Point(0-getCurrentWidth(),getHeight()/2);
        pathPaint.setAntiAlias(true);
        pathPaint.setColor(pathColor);
        pathPaint.setStrokeWidth(1);
        pathPaint.setStyle(Paint.Style.FILL);
        pathPaint.setDither(true);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setDither(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textChars = hintText.toCharArray();
    }

    /**
     * Drawn after super, so the curve, arrow and text paint on top of any child views.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        path.reset();
        path.moveTo(startPoint.x, startPoint.y);
        // The control y is half the height as a float, matching controlPoint.y up to integer
        // rounding. The fill closes the curve back to its start.
        path.quadTo(controlPoint.x,endPoint.y/2.0f,endPoint.x,endPoint.y);
        canvas.drawPath(path, pathPaint);
        canvas.drawPoint(controlPoint.x,controlPoint.y,pathPaint);

        // The arrow is centred vertically on the control point's y, at arrowX pixels from the
        // left.
        canvas.drawBitmap(arrowBitmap,arrowX,controlPoint.y- arrowBitmap.getHeight() /2.0f,pathPaint);

        if (drawText){
            drawHintText(canvas);
        }
    }

    /**
     * Stacks one character per line, centred vertically, to the right of the minimum width. For
     * example, lineHeight 16 and 4 characters give totalHeight 64; in a 100 px tall view the first
     * line's top is at 18, and the baseline of character i is 16i + 18 - ascent.
     */
    private void drawHintText(Canvas canvas){
        float lineHeight = textPaint.descent()-textPaint.ascent();
        float totalHeight = lineHeight*hintText.length();
        float yStartPoint = (getHeight()-totalHeight)/2;
        float xStartPoint = minWidth + arrowX;
        for (int i=0;i<textChars.length;i++){
            canvas.drawText(""+textChars[i], xStartPoint, lineHeight*i+yStartPoint-textPaint.ascent(), textPaint);
        }
    }
}
