/*
 * Draws circles centred horizontally at height waveY. Each circle is driven by its own
 * ValueAnimator from waveRadiusMin to waveRadiusMax and fades as it grows. start() launches a
 * java.util.Timer that sends message 99 to a main-looper Handler, and each such message creates a
 * new animator and invalidates the view; stop() cancels the timer. onDraw walks the shared
 * animators list, paints a fill circle and a stroke circle for each live animator, and removes
 * those that reached waveRadiusMax. It keeps redrawing every 10 ms while any animator remains. The
 * maximum radius comes from a positive wave_radiusMax attribute, otherwise from half the view's
 * smaller side.
 */
package com.calsazo.calsazo.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 向外扩散的水波纹圆圈
 */
public class WaveSingleCircleView extends View {

    /**
     * Radii in pixels. alphaForRadius and getCurrentRadius both scale by the difference
     * waveRadiusMax minus waveRadiusMin.
     */
    private float waveRadiusMax, waveRadiusMin = 0;
    /**
     * Vertical centre of every circle, starting at -100 (above the view's top edge) until
     * setmWaveY gives it a position.
     */
    private float waveY = -100.0F;

    private int color = Color.BLUE; //圆圈的颜色
    private long duration = 2000;
    /**
     * Delay in ms between the reposts of refreshRunnable; the Timer path uses its own fixed 1000
     * ms period.
     */
    private long waveCreatedSpeed = 600;
    private boolean isStroke = false;
    private Paint strokePaint, fillPaint; //两个画笔

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Interpolator interpolator = new LinearInterpolator();
    private  Bitmap bitmap;
    /**
     * Animators whose radii are still being drawn: the Handler appends to this list and onDraw
     * prunes it, both on the main thread.
     */
    private List<ValueAnimator> animators = new ArrayList<>();
    private boolean animating = false;
    private boolean paused = false;
    /**
     * Set by start() and read by getCurrentRadius as time zero.
     */
    private long animStartTime;
    /**
     * True only when the layout gave a positive wave_radiusMax, which makes onSizeChanged leave
     * waveRadiusMax alone.
     */
    private boolean radiusFixammStart = false;

    public WaveSingleCircleView(Context context) {
        this(context, null);
    }

    public WaveSingleCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSingleCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WaveCircleView, 0, defStyleAttr);
        // The switch uses attribute indices within R.styleable.WaveCircleView. Index 2
        // (wave_interpolator) is not handled.
        for (int i = 0; i < array.length(); i++) {
            int attr = array.getIndex(i);
            switch (attr) {
                case R.styleable.WaveCircleView_wave_color:
                    color = array.getColor(attr, Color.BLUE);
                    break;
                case R.styleable.WaveCircleView_wave_duration:
                    duration = array.getInteger(attr, 2000);
                    break;
                case R.styleable.WaveCircleView_wave_radiusMax:
                    waveRadiusMax = array.getDimension(attr, ScreenUtils.dp2px(getContext(), 150));
                    if (waveRadiusMax > 0) {
                        radiusFixammStart = true;
                    }
                    break;
                case R.styleable.WaveCircleView_wave_radiusMin:
                    waveRadiusMin = array.getDimension(attr, ScreenUtils.dp2px(getContext(), 20));
                    break;
                case R.styleable.WaveCircleView_wave_stroke:
                    isStroke = array.getBoolean(attr, false);
                    break;
                case R.styleable.WaveCircleView_wave_speed:
                    waveCreatedSpeed = array.getInteger(attr, 600);
                    break;
            }
        }
        LogUtil.log(waveRadiusMax + "  " + waveRadiusMin);
        array.recycle();

        // Both paints share the colour; onDraw sets colour and alpha again before every circle,
        // because alpha depends on each animator's radius.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStrokeWidth(3);
        fillPaint.setColor(color);
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(color);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public void start() {
        // The animating guard stops repeated calls from scheduling a second timer.
        if (!animating){
            animating = true;
            startTimer();
            animStartTime = System.currentTimeMillis();
        }
    }


    public boolean isAnimating(){
        return animating;
    }
    public void stop() {
        // clearAnimation only affects view animations, so animators already in the list keep
        // expanding until onDraw removes them.
        animating = false;
        clearAnimation();
        stopTimer();
    }

    /**
     * 设置圆圈的颜色
     *
     * @param color
     */
    public void setColor(int color) {
        this.color = color;
        postInvalidate();
    }

    /**
     * @param interpolator 设置动画的插值器
     */
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        postInvalidate();
    }

    /**
     * @param duration 设置动画持续时间
     */
    public void setDuration(long duration) {
        // Only animators created after this call use the new duration; running ones keep their
        // own, and the same holds for setInterpolator.
        this.duration = duration;
        postInvalidate();
    }

    public void setWaveCreatedSpeed(long waveCreatedSpeed) {
        this.waveCreatedSpeed = waveCreatedSpeed;
        postInvalidate();
    }

    public void setWaveRadiusMin(float waveRadiusMin) {
        this.waveRadiusMin = waveRadiusMin;
    }

    public float getWaveRadiusMin() {
        return waveRadiusMin;
    }

    public void setmWaveY(float waveY) {
        this.waveY = waveY;
    }

    public float getmWaveY() {
        return waveY;
    }

    /**
     * 设置是否设置为空心圆圈
     *
     * @param stroke
     */
    public void setStroke(boolean stroke) {
        isStroke = stroke;
        postInvalidate();
    }

    public boolean isStroke() {
        return isStroke;
    }

    /**
     * 开始播放动画
     *
     * @return 返回属性动态对象
     */
    private ValueAnimator startWaveAnimator() {
        // Each wave gets a fresh one-shot animator over the current min and max. The update
        // listener is empty because onDraw reads getAnimatedValue itself and schedules its own
        // redraws.
        final ValueAnimator animator = new ValueAnimator();
        animator.setFloatValues(waveRadiusMin, waveRadiusMax);
        animator.setDuration(duration);
        animator.setRepeatCount(0);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });
        animators.add(animator);
        animator.start();
        return animator;
    }

    /**
     * The maximum radius uses integer division before becoming a float, so a 301 by 201 view gives
     * 100, not 100.5.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        //如果waveRadiusMax 被手动固定了，就不需要重新计算
        if (radiusFixammStart) return;
        // 默认的最大半径取view长宽中较小值的一半
        waveRadiusMax = (Math.min(w, h)) / 2;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        Iterator<ValueAnimator> itr = animators.iterator();
        while (itr.hasNext()){
            final ValueAnimator animator = itr.next();
            // An animator leaves the list once its boxed Float value exactly equals the current
            // waveRadiusMax, which is the value it ends on when finished.
            if (!animator.getAnimatedValue().equals(waveRadiusMax)){
                fillPaint.setColor(color);
                strokePaint.setColor(color);
                fillPaint.setAlpha(alphaForRadius((Float) animator.getAnimatedValue()));
                // The stroke gets 32 more alpha than the fill so the ring edge shows. At the
                // minimum radius the fill alpha is 196 and the stroke 228; halfway out they are 98
                // and 130.
                strokePaint.setAlpha(32 + alphaForRadius((Float) animator.getAnimatedValue()));
                // The centre x uses int division of the measured width; fill and stroke share the
                // same centre and radius.
                canvas.drawCircle(getMeasuredWidth() / 2, waveY, (Float) animator.getAnimatedValue(), fillPaint);
                canvas.drawCircle(getMeasuredWidth() / 2, waveY, (Float) animator.getAnimatedValue(), strokePaint);
            }else {
                animator.cancel();
                itr.remove();
            }
        }
        // While any wave remains, the view redraws about every 10 ms; once the list is empty,
        // redrawing waits for the next animator from the Handler.
        if (animators.size() > 0){
            postInvalidateDelayed(10);
        }

    }

    public float getCurrentRadius(){
        long now = System.currentTimeMillis();
        // elapsedFraction is the fraction of duration elapsed since start(). It is not clamped, so after
        // duration has passed it is above 1 and the radius can go past waveRadiusMax. With a
        // duration of 0 the division is by zero.
        float elapsedFraction = (now - animStartTime) * 1.0f / duration;
        // Example: min 20, max 150, linear interpolator, half the duration gone: 20 + 0.5 * 130 =
        // 85.
        return waveRadiusMin + interpolator.getInterpolation(elapsedFraction) * (waveRadiusMax - waveRadiusMin);
    }

    //半径越大越透明
    private int alphaForRadius(float currentRadius) {
        // Maps the minimum radius to 196 and the maximum to 0 linearly, so min 20, max 150 and
        // radius 85 give (1 - 0.5) * 196 = 98. It returns 1 when waveRadiusMax is not positive.
        return waveRadiusMax > 0 ? (int) ((1.0f - (currentRadius - waveRadiusMin)/ (waveRadiusMax - waveRadiusMin)) * 196 ) : 1;
    }
    Timer refreshTimer;
    TimerTask refreshTask;
    /**
     * Bound to the main looper, so messages sent from the Timer thread create animators and
     * invalidate the view on the UI thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 99){
                startWaveAnimator();
                WaveSingleCircleView.this.invalidate();
            }
        }
    };
    /**
     * Each run adds a wave, invalidates and reposts itself after waveCreatedSpeed ms, and it stops
     * once animating is false.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (animating){
                startWaveAnimator();
                WaveSingleCircleView.this.invalidate();
                WaveSingleCircleView.this.postDelayed(refreshRunnable, waveCreatedSpeed);
            }
        }
    };

    private void startTimer(){
        // Non-daemon timer: the first tick comes after 10 ms and then one every 1000 ms, so a wave
        // starts almost at once and another follows each second.
        refreshTimer = new Timer(false);
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                Message message = uiHandler.obtainMessage();
                message.what = 99;
                uiHandler.sendMessage(message);
            }
        };
        refreshTimer.schedule(refreshTask, 10, 1000);
    }
    private void stopTimer(){
        // The null checks cover stop() before any start(). A cancelled Timer cannot be
        // rescheduled, which is why startTimer builds a new one each time.
        if (refreshTask != null){
            refreshTask.cancel();
        }
        if (refreshTimer != null){
            refreshTimer.cancel();
        }

    }


}
