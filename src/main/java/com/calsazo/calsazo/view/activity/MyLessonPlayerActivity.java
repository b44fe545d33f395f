/*
 * Plays one lesson video from the url extra and reports how far the learner got when the screen
 * closes. onInitData reads the intent extras, then initPlayControl configures the player, attaches
 * the back, complete and reload listeners, and starts playback. The player callbacks update shared
 * fields: onPrepared records the duration and seeks to the saved start fraction, and the progress
 * listener tracks the furthest position and sets finished once the threshold is passed. The back
 * key, the back button, the complete view and playback completion all go through finishWithResult,
 * which returns quitPercent and isFinished to the caller.
 */
package com.calsazo.calsazo.view.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.widget.MyLessonVideoPlayer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.math.BigDecimal;

/**
 * 正在进行中课程视频播放界面
 */
public class MyLessonPlayerActivity extends BaseActivity {

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    @Bind(R.id.lesson_video_player)
    MyLessonVideoPlayer player;

    private OrientationUtils orientationUtils;
    private GSYVideoOptionBuilder optionBuilder;
    private String url;

    /**
     * Saved resume point as a fraction of the video's duration. onPrepared seeks only when the
     * value lies strictly between 0 and 1, so 0, or a value of 1 or more, starts from the
     * beginning.
     */
    private double startPosition;

    /**
     * Fraction of the duration that the playback position must pass before the lesson counts as
     * finished; it defaults to 0.80 when the extra is absent.
     */
    private double finishPercent;

    private boolean finished;

    /**
     * True when the lesson arrived already finished; it keeps the complete view hidden when the
     * threshold is crossed again.
     */
    private boolean wasFinished;

    private boolean dragForbidden;

    /**
     * Duration reported by the player in onPrepared. It stays 0 until then, which finishWithResult
     * treats as no known duration.
     */
    private int videoDuration = 0;

    /**
     * Furthest playback position reported by the progress listener; seeking backwards never lowers
     * it.
     */
    private int maxProgress = 0;

    private static void initJoinPoints() {
        Factory factory = new Factory("MyLessonPlayerActivity.java", MyLessonPlayerActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.MyLessonPlayerActivity", "android.view.View", "view", "", "void"), 73);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        startPosition = getIntent().getDoubleExtra("startPosition", 0);
        finishPercent = getIntent().getDoubleExtra("finishPercent", 0.80);
        finished = getIntent().getBooleanExtra("isFinished", false);
        dragForbidden = getIntent().getBooleanExtra("forbidDrag", false);
        if (finished) {
            wasFinished = true;
        }

        // The extras must be read before this call, because the player's url and the callbacks
        // built here read url, startPosition, finishPercent and dragForbidden.
        initPlayControl();

        CommonUtil.hideNavKey(this);
    }

    static final void adviseOnClick(MyLessonPlayerActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @SensorsDataInstrumented
    @OnClick({})
    public void onClick(View view) throws Throwable {
        // The click aspect decides whether adviseOnClick runs
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        cn.leo.click.d.d().a(new MyLessonPlayerClickAdapter(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    final void finishWithResult() {

        Intent intent = new Intent();

        double percent;
        // The ratio is rounded half up to two places; for example, a maxProgress of 45000 over a
        // videoDuration of 60000 gives 0.75. Without a duration, a finished lesson reports 1.0 and
        // an unfinished one reports 0.01.
        if (videoDuration > 0) {
            percent = new BigDecimal(maxProgress * 1.0 / videoDuration).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } else if (finished) {
            percent = 1.0;
        } else {
            percent = 0.01;
        }
        intent.putExtra("quitPercent", percent > 1.0 ? 1.0 : percent);
        intent.putExtra("isFinished", finished);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 设置播放器
     */
    private void initPlayControl() {

        // The OrientationUtils instance is created only once per activity and then disabled;
        // onConfigurationChanged and onDestroy use this same instance.
        if (orientationUtils == null) {
            orientationUtils = new OrientationUtils(this, player);
        }
        orientationUtils.setEnable(false);
        ImageView thumbImageView = new ImageView(this);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this).load(R.drawable.background_video).apply(requestOptions).into(thumbImageView);


        optionBuilder = new GSYVideoOptionBuilder();
        // Touch gestures, automatic rotation and caching are off, and playback starts at 0. Any
        // resume offset is applied later in onPrepared, once the duration is known.
        optionBuilder.setThumbImageView(thumbImageView)
                .setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setLockLand(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setCacheWithPlay(false)
                .setVideoTitle("")
                .setLooping(false)
                .setReleaseWhenLossAudio(false)
                .setUrl(url)
                .setSeekOnStart(0)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        videoDuration = player.getCurrentPlayer().getDuration();
                        if (startPosition > 0 && startPosition < 1.0) {
                            // The seek target is the duration times the fraction, truncated to an
                            // int: a fraction of 0.5 of 60000 gives 30000.
                            player.seekTo(new Double(player.getCurrentPlayer().getDuration() * startPosition).intValue());

                            // Clearing the fraction stops a later onPrepared in the same activity
                            // from seeking back again.
                            startPosition = 0;
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);

                        // Reaching the end of the video closes the activity and returns its
                        // result, just as the back key does.
                        finishWithResult();
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        super.onStartPrepared(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);

                    }
                }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {

                if(maxProgress<currentPosition){
                    maxProgress = currentPosition;
                }

                // With a duration of 60000 and the default 0.80, finished becomes true once
                // currentPosition passes 48000. After that the block is skipped, because finished
                // stays true.
                if (!finished && currentPosition > duration * finishPercent) {
                    finished = true;

                    // The complete view is shown only for a lesson that was not already finished
                    // when the screen opened.
                    if (!wasFinished) {
                        player.getTv_complete().setVisibility(View.VISIBLE);
                    } else {
                        player.getTv_complete().setVisibility(View.GONE);
                    }
                }
            }
        }).build(player);

        // Each listener is attached only when the player provides that view.
        if (player.getBackButton() != null) {
            player.getBackButton().setOnClickListener(new MyLessonPlayerActivity$3(this));
        }

        if (player.getTv_complete() != null) {
            player.getTv_complete().setOnClickListener(new MyLessonPlayerActivity$4(this));
        }

        if (player.getTv_reload() != null) {

            player.getTv_reload().setOnClickListener(new MyLessonPlayerActivity$5(this));
        }

        player.setProgressBarEnabled(!dragForbidden);
        player.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (player != null) {
            player.pauseVideo();
        }

    }

    @Override
    protected void onDestroy() {
        // The cache is cleared and the player released before the field is nulled, so an
        // onConfigurationChanged or a reload click arriving later sees null and skips the player.
        if (player != null) {
            player.clearCurrentCache();
            player.release();
            player = null;
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (player != null && orientationUtils != null) {
            player.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mylessonplayer;
    }

}
