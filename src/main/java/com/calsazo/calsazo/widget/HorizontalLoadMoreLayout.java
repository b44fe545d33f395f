package com.calsazo.calsazo.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.ToastUtil;

/**
 * Describe:横向拖动加载更多效果
 */

public class HorizontalLoadMoreLayout extends FrameLayout {

    /**
     * Content moves by half the finger distance.
     */
    private final static float DRAG_FACTOR = 0.5f;//拖动距离的缩放比例
    private final static int ANIMATION_DURATION_MS = 100;
    private final int maxLoadCount = 10;//一页最多的加载数量
    private View contentView;
    private float triggerDistance; // 触发加载更多的拖动距离
    private float iconOffset; // 图片的偏移量
    private int lineColor;
    private String hintText;
    private float textSize;
    private int textColor;
    private Rect contentBounds = new Rect();
    private Paint linePaint;
    private Paint textPaint;
    private Path linePath;
    private Point startPoint, endPoint, controlPoint;
    private int iconLeft;
    private boolean released = false;
    private boolean canPullToLoadMore;
    private Bitmap arrowBitmap;
    private boolean loadMoreTriggered = false;
    private LoadMoreListener loadMoreListener;
    private boolean interceptTouch = false;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private float downX;
    private float downY;
    private boolean lastItemVisible;
    private int loadMoreCountLimit = 10;
    char[] textChars;

    public HorizontalLoadMoreLayout(Context context) {
        super(context);
    }

    public HorizontalLoadMoreLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 属性按 R.styleable.HorizontalLoadMoreLayout 中的下标读取
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalLoadMoreLayout);
        // Attributes are read by fixed index from R.styleable.HorizontalLoadMoreLayout.
        triggerDistance = typedArray.getDimension(R.styleable.HorizontalLoadMoreLayout_load_triggerDistance, getResources().getDimension(R.dimen.dp_85));
        iconOffset = typedArray.getDimension(R.styleable.HorizontalLoadMoreLayout_load_triggerDistance, getResources().getDimension(R.dimen.dp_40));
        lineColor = typedArray.getColor(R.styleable.HorizontalLoadMoreLayout_load_lineColor, 0xffffff00);
        hintText = typedArray.getString(R.styleable.HorizontalLoadMoreLayout_load_hintText);
        if (hintText == null)
            hintText = "";
        textSize = typedArray.getDimension(R.styleable.HorizontalLoadMoreLayout_load_textSize, getResources().getDimension(R.dimen.sp_12));
        textColor = typedArray.getColor(R.styleable.HorizontalLoadMoreLayout_load_textColor, 0xff000000);
        canPullToLoadMore = typedArray.getBoolean(R.styleable.HorizontalLoadMoreLayout_load_canLoadMore, true);
        loadMoreCountLimit = typedArray.getInteger(R.styleable.HorizontalLoadMoreLayout_load_maxCount,maxLoadCount);
        arrowBitmap = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(R.styleable.HorizontalLoadMoreLayout_load_arrowIcon, R.mipmap.icon_loadmore_arrow));
        typedArray.recycle();
    }

    public HorizontalLoadMoreLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onFinishInflate() {
        // Only the first child is used as the pulled content.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        if (getChildCount() > 1) {
            ToastUtil.show("only one child could be put in");
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (contentView == null)
            return;
        contentBounds.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
        // Runs on every layout. It recreates the points, resets the curve to the right edge and
        // binds the list listeners on the first pass, so it must follow the bounds capture above.
        initPaints(getContext());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptTouch)
            return true;
        else
            return super.onInterceptTouchEvent(ev);
    }

    /**
     * 绑定事件
     */
    private void bindRecyclerView() {
        if (contentView instanceof RecyclerView && contentView != this.recyclerView) {
            RecyclerView recyclerView = (RecyclerView) contentView;
            setRecyclerView(recyclerView);
            this.recyclerView = recyclerView;
        }
    }

    private void setRecyclerView(RecyclerView recyclerView) {
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                LogUtil.log("fling !");
                return false;
            }
        });
        recyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_DOWN:
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Intercepting starts only when moving left while the last item is fully
                        // visible, so the pull begins at the list end.
                        if (ev.getX() - downX < 0 && lastItemVisible) {
                            LogUtil.log("end left");
                            interceptTouch = true;
                        } else {
                            LogUtil.log("end right");
                            interceptTouch = false;
                        }
                        break;
                }
                return false;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    HorizontalLoadMoreLayout.this.layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    View childAt = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                    int right = recyclerView.getRight();
                    int paddingRight = recyclerView.getPaddingRight();
                    //获取最后一条完整条目
                    int lastVisibleItemPosition = HorizontalLoadMoreLayout.this.layoutManager.findLastCompletelyVisibleItemPosition();
                    //判断是否滑动到底部
                    lastItemVisible = lastVisibleItemPosition == HorizontalLoadMoreLayout.this.layoutManager.getItemCount() - 1;
                    interceptTouch = lastItemVisible;
                    RecyclerView.LayoutParams layoutParams = childAt == null ? null : (RecyclerView.LayoutParams) childAt.getLayoutParams();
                    int right1 = childAt == null ? 0 : childAt.getRight();
                    int left = layoutParams == null ? 0 : layoutParams.topMargin;
                    if (recyclerView.getPaddingTop() < left) {

                    }
                    if (lastItemVisible) {
                        recyclerView.requestDisallowInterceptTouchEvent(false);
                    }

                } else {
                    LogUtil.log("OnLoadMoreListener The OnLoadMoreListener only support LinearLayoutManager");
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                LogUtil.log("dispatchTouch");
                if (lastItemVisible) {
                    // Keeps parents from taking the gesture when it starts while the list is
                    // already at its end.
                    requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flag = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int xDiff = (int) (event.getX() - downX);
                int yDiff = (int) (event.getY() - downY);
                if (Math.abs(yDiff) > Math.abs(xDiff)) {
                    if (event.getY() > getHeight() || event.getY() < 0) {
                        requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    requestDisallowInterceptTouchEvent(true);
                }
                // A rightward drag is handed back to the content view, so the list scrolls
                // normally instead of being pulled.
                if (xDiff > 0) {
                    interceptTouch = false;
                    contentView.onTouchEvent(event);
                    if (contentView instanceof RecyclerView) {
                        ((RecyclerView) contentView).requestDisallowInterceptTouchEvent(true);
                    }

                    return false;
                }
                // Evaluates to true only when pulling is enabled and the drag goes left (xDiff <
                // 0).
                flag = !(!canPullToLoad() || !(xDiff < 0));
                if (flag) {
                    // For example, a drag of xDiff = -200 gives offset -100, so the content is
                    // laid out 100px left of its resting bounds.
                    int offset = (int) (xDiff * DRAG_FACTOR);
                    contentView.layout(contentBounds.left + offset, contentBounds.top,
                            contentBounds.right + offset, contentBounds.bottom);

                    released = true;
                    // loadMoreTriggered limits onLoadMore to once per gesture. It is cleared only
                    // on up or cancel.
                    if (canPullToLoadMore && Math.abs(offset) >= triggerDistance && loadMoreListener != null && !loadMoreTriggered) {
                        loadMoreTriggered = true;
                        loadMoreListener.onLoadMore();
                    }
                    // Past iconOffset, the icon and the curve stop following the finger. The
                    // control x is fixed at width - iconOffset / 0.5, that is width minus twice
                    // iconOffset, which matches where the drag stops tracking.
                    if (Math.abs(offset) >= iconOffset) {
                        iconLeft = (int) (contentBounds.right - iconOffset + 10);
                        controlPoint.x = (int) (getWidth() - iconOffset / DRAG_FACTOR);
                    } else {
                        iconLeft = contentBounds.right + offset + 10;
                        controlPoint.x = getWidth() + xDiff;
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_DOWN:
                contentView.dispatchTouchEvent(event);
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A movement within 5px counts as a tap and is forwarded to the content so it can
                // handle the click.
                if (Math.abs(event.getX() - downX) <= 5) {
                    contentView.dispatchTouchEvent(event);
                }
                if (released) {
                    animateBack();
                    // The view is relaid out at its resting bounds right away. The animation only
                    // shows it sliding back from its dragged left.
                    TranslateAnimation translateAnimation = new TranslateAnimation(contentView.getLeft(),
                            contentBounds.left, 0, 0);
                    translateAnimation.setDuration(ANIMATION_DURATION_MS);
                    contentView.startAnimation(translateAnimation);
                    contentView.layout(contentBounds.left, contentBounds.top, contentBounds.right, contentBounds.bottom);
                    released = false;
                    loadMoreTriggered = false;
                    interceptTouch = false;
                }
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * 根据每页获取可上拉的参数来设置，默认值为10
     */
    public void setLoadMoreCountLimit(int maxLoadCount){
        this.loadMoreCountLimit = maxLoadCount;
    }

    /**
     * 初始化控件
     */
    private void initPaints(Context context) {
        linePaint = new Paint();
        linePath = new Path();

        startPoint = new Point(getWidth(), 0);
        endPoint = new Point(getWidth(), getHeight());
        controlPoint = new Point(getWidth(), getHeight() / 2);
        iconLeft = getWidth() + 10;
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(1.0f);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setDither(true);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setDither(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textChars = hintText.toCharArray();
        bindRecyclerView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private boolean canPullToLoad() {
        return canPullToLoadMore;
    }

    private void animateBack() {
        if (!canPullToLoadMore) {
            return;
        }
        // The property names are resolved by reflection to setAssistPointX and setIconLeft.
        // Renaming those setters breaks the pull-back animation.
        ObjectAnimator pullBackAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofInt("assistPointX", controlPoint.x, endPoint.x),
                PropertyValuesHolder.ofInt("iconLeft", iconLeft, endPoint.x + 10));
        pullBackAnimator.setDuration(ANIMATION_DURATION_MS);
        pullBackAnimator.start();
    }

    @SuppressWarnings("unused")
    private void setAssistPointX(int assistPointX) {
        controlPoint.x = assistPointX;
        invalidate();
    }

    @SuppressWarnings("unused")
    private void setIconLeft(int iconLeft) {
        this.iconLeft = iconLeft;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (canPullToLoadMore) {
            linePath.reset();
            linePath.moveTo(startPoint.x, startPoint.y);
            // The curve runs from the top-right corner to the bottom-right corner and bulges left
            // toward the control x at half the height.
            linePath.quadTo(controlPoint.x, endPoint.y / 2f, endPoint.x, endPoint.y);
            canvas.drawPath(linePath, linePaint);
            canvas.drawPoint(controlPoint.x, controlPoint.y, linePaint);
            // The arrow is centred vertically on the control point.
            canvas.drawBitmap(arrowBitmap, iconLeft, controlPoint.y - arrowBitmap.getHeight() / 2f, linePaint);
            drawText(canvas);
        }
    }

    private void drawText(Canvas canvas) {
        float textHeight = textPaint.descent() - textPaint.ascent();
        // Characters are stacked one per line and centred vertically, so the height needed is the
        // text length times the line height.
        float textOffsetY =  (getHeight() - hintText.length() * textHeight)/2;
        float textOffsetX;
        // The text stays at least 18dp from the right edge, and moves further left only when the
        // icon pushes it.
        if(iconLeft + arrowBitmap.getWidth() <= getWidth()-getResources().getDimension(R.dimen.dp_18)){
            textOffsetX = getWidth()-getResources().getDimension(R.dimen.dp_18);
        }else{
            textOffsetX = iconLeft + arrowBitmap.getWidth();
        }
        for (int i = 0; i < textChars.length; i++) {
            canvas.drawText(textChars[i]+"", textOffsetX,textOffsetY + textHeight * i - textPaint.ascent(), textPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setCanPullToLoadMore(boolean canPullToLoadMore) {
        this.canPullToLoadMore = canPullToLoadMore;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void removeLoadMoreListener() {
        this.loadMoreListener = null;
    }

    /**
     * 回调监听
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }

}
