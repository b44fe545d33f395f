/*
 * Standard GSY player using a layout with its own progress bar. Touches on the seek bar are
 * swallowed, so the video cannot be dragged to another position and simply plays through. Each
 * surface update is also passed on to an optional listener after the base player has handled it.
 */
package com.calsazo.calsazo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.SeekBar;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.calsazo.calsazo.R;

/**
 * 跟进度条联动的视频播放器。本质上为普通视频播放器的实现
 */
public class DubSimpleVideoPlayer extends StandardGSYVideoPlayer  {
    public DubSimpleVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public DubSimpleVideoPlayer(Context context) {
        super(context);
    }

    public DubSimpleVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 布局文件中，布局引用同新添加的控制条
     * @return 布局文件
     */
    @Override
    public int getLayoutId() {
        return R.layout.video_layout_progress;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        SeekBar seekBar = findViewById(R.id.progress);
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;// 消费进度条拖动事件，禁止拖动，自然播放视频
            }
        });
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // The listener runs after the base class, so the surface has already been updated when it
        // is called; with no listener set, nothing extra happens.
        if (null != surfaceUpdateListener) {
            surfaceUpdateListener.onSurfaceUpdated2();
        }
    }

    public interface SurfaceUpdateListener {
        void onSurfaceUpdated2();
    }

    /**
     * Holds a single listener: each setter call replaces the previous one, and null removes it.
     */
    private SurfaceUpdateListener surfaceUpdateListener;

    public void setOnSurfaceUpdated(SurfaceUpdateListener listener) {
        this.surfaceUpdateListener = listener;
    }
}
