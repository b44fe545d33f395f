/*
 * Sets up and starts full-screen playback for a FullScreenVideoView, streaming through a caching
 * proxy. init pauses app audio, takes the player from the view and replaces videoUrl with the URL
 * the shared proxy server gives for it. It then calls initPlayer, which loads a drawable into a
 * thumbnail view and attaches the back and small-start listeners. initPlayer applies the builder
 * options with caching enabled and starts playback. The listeners read mView and videoPlayer, so
 * init must run before either button is clicked.
 */
package com.calsazo.calsazo.presenter.Audio;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.danikula.videocache.HttpProxyCacheServer;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.audio.FullScreenVideoPlayer;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.view.view.Audio.FullScreenVideoView;

public class InteractFullScreenVideoPresenter extends BasePresenter {

    /**
     * Package-private so InteractFullScreenVideoPresenter$1 can call releaseAndFinish on it.
     */
    FullScreenVideoView mView;

    /**
     * Null until init; InteractFullScreenVideoPresenter$2 calls triggerPlayClick on it.
     */
    FullScreenVideoPlayer videoPlayer;
    private OrientationUtils orientationUtils;//重力旋转帮助类
    private GSYVideoOptionBuilder gsyVideoOption;
    /**
     * Static, so every instance shares one proxy server, created on the first init.
     */
    private static HttpProxyCacheServer sProxy;

    private String videoUrl = "http://media.example/123_2_vip.mp4?sign=SIGN_PLACEHOLDER&t=5f91132d";


    public InteractFullScreenVideoPresenter(DisplayController displayController, FullScreenVideoView mView) {
        super(displayController);
        this.mView = mView;
    }

    public void init(String url) {
        AudioPlayManager.pauseAudio(false);
        videoPlayer = mView.getVideoPlayer();

        if (sProxy == null) {
            // Built from the application context so the static field does not hold on to an
            // activity.
            sProxy = new HttpProxyCacheServer(displayController.getContext().getApplicationContext());
        }
        HttpProxyCacheServer proxy=sProxy;
        // Each call feeds the current videoUrl to the proxy and stores the result back into the
        // same field.
        videoUrl=proxy.getProxyUrl(videoUrl);
        // Runs after videoPlayer and videoUrl are set, both of which initPlayer reads.
        initPlayer();
    }

    private void initPlayer() {
        ImageView imageView = new ImageView(displayController.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // DiskCacheStrategy.NONE keeps this drawable out of Glide's disk cache.
        Glide.with(displayController.getContext()).load(R.drawable.background_video).apply(options).into(imageView);

        // Back asks the view to release the player and close.
        videoPlayer.getBackButton().setOnClickListener(new InteractFullScreenVideoPresenter$1(this));

        // The small start button toggles playback through InteractFullScreenVideoPresenter$2.
        videoPlayer.getMinStartSmallButton().setOnClickListener(new InteractFullScreenVideoPresenter$2(this));
        //是否横屏
        videoPlayer.setIfCurrentIsFullscreen(true);

        gsyVideoOption = new GSYVideoOptionBuilder();
        // Touch gestures and auto-rotation are off and landscape is locked. setCacheWithPlay(true)
        // caches the stream while it plays, and playback starts at 0 without looping.
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setLockLand(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setCacheWithPlay(true)
                .setVideoTitle("")
                .setLooping(false)
                .setReleaseWhenLossAudio(false)
                .setUrl(videoUrl)
                .setSeekOnStart(0)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    // The overrides only call super, leaving the library's default handling in
                    // place.
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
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
                })
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    // Progress updates are received and ignored.
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                    }
                })
                .build(videoPlayer);
        // After build, so playback starts with every option applied.
        videoPlayer.startPlayLogic();
    }


}
