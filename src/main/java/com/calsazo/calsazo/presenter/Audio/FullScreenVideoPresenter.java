/*
 * Sets up and starts full-screen playback for a FullScreenView. init pauses app audio, takes the
 * player from the view, chooses the URL and then calls initPlayer. initPlayer loads a drawable
 * into a thumbnail view and attaches the back and small-start listeners. It then applies options
 * through GSYVideoOptionBuilder and starts playback. The two listeners reach mView and videoPlayer
 * through package-private fields, so init must run before either button is clicked.
 */
package com.calsazo.calsazo.presenter.Audio;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.audio.FullScreenVideoPlayer;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.FullScreenView;

public class FullScreenVideoPresenter extends BasePresenter {

    /**
     * Package-private so FullScreenVideoPresenter$1 can call onBackClick on it.
     */
    FullScreenView mView;

    /**
     * Null until init; FullScreenVideoPresenter$2 calls triggerPlayClick on it.
     */
    FullScreenVideoPlayer videoPlayer;
    private OrientationUtils orientationUtils;//重力旋转帮助类
    private GSYVideoOptionBuilder gsyVideoOption;

    /**
     * Source used when init receives an empty url.
     */
    private String videoUrl = "http://media.example/123_2_vip.mp4?sign=SIGN_PLACEHOLDER&t=5f91132d";


    public FullScreenVideoPresenter(DisplayController controller, FullScreenView view) {
        super(controller);
        this.mView = view;
    }

    public void init(String url) {
        // Pauses app audio first so the audio manager and the video do not play at the same time.
        AudioPlayManager.pauseAudio(false);
        videoPlayer = mView.getVideoPlayer();
        // An empty url keeps the current value, the default on the first call; a non-empty url
        // replaces it for this and later calls.
        videoUrl=StringUtils.isEmpty(url)?videoUrl:url;
        // Must come after the two assignments above, since initPlayer reads both videoPlayer and
        // videoUrl.
        initPlayer();
    }

    private void initPlayer() {
        ImageView imageView = new ImageView(displayController.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // With DiskCacheStrategy.NONE, Glide writes nothing of this drawable to its disk cache.
        Glide.with(displayController.getContext()).load(R.drawable.background_video).apply(options).into(imageView);

        // Each init call attaches fresh listener instances, replacing any earlier ones on these
        // buttons.
        videoPlayer.getBackButton().setOnClickListener(new FullScreenVideoPresenter$1(this));

        videoPlayer.getMinStartSmallButton().setOnClickListener(new FullScreenVideoPresenter$2(this));
        //是否横屏
        videoPlayer.setIfCurrentIsFullscreen(true);

        gsyVideoOption = new GSYVideoOptionBuilder();
        // Touch gestures and auto-rotation are off and landscape is locked.
        // setCacheWithPlay(false) plays without caching the stream, and playback starts at
        // position 0 with no looping.
        gsyVideoOption.setThumbImageView(imageView)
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
                .setUrl(videoUrl)
                .setSeekOnStart(0)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    // Each callback override only calls super, so the library's default handling
                    // applies.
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
        // Called after build so the player already carries every option above when playback
        // begins.
        videoPlayer.startPlayLogic();
    }


}
