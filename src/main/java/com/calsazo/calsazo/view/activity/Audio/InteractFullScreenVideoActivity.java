/*
 * Plays a video full screen for InteractFullScreenVideoPresenter. The presenter is created in
 * onInitData after full-screen mode is set, receives the intent's "videoUrl" extra (null when
 * absent), and reaches the bound player through getVideoPlayer. The player is paused on onPause,
 * and finish pauses and releases it before closing.
 */
package com.calsazo.calsazo.view.activity.Audio;

import android.os.Bundle;

import butterknife.Bind;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.audio.FullScreenVideoPlayer;
import com.calsazo.calsazo.presenter.Audio.InteractFullScreenVideoPresenter;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.view.Audio.FullScreenVideoView;

public class InteractFullScreenVideoActivity extends BaseActivity implements FullScreenVideoView {
    private InteractFullScreenVideoPresenter presenter;
    @Bind(R.id.videoPlayer)
    FullScreenVideoPlayer videoPlayer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fullscreen_video;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        StatusBarUtil.setFullScreen(this);
        this.presenter = new InteractFullScreenVideoPresenter(getDisplayPresenter(), this);
        this.presenter.init(getIntent().getStringExtra("videoUrl"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.videoPlayer != null) {
            this.videoPlayer.onVideoPause();
        }
    }

    @Override
    public FullScreenVideoPlayer getVideoPlayer() {
        return this.videoPlayer;
    }

    @Override
    public void onBackPressed() {
        // Back presses do nothing while the player reports its screen as locked.
        if (this.videoPlayer.getLockCurScreenState()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // Guards against the field having been nulled by unbind.
        if (this.videoPlayer != null) {
            this.videoPlayer.onVideoPause();
            this.videoPlayer.release();
        }
        super.finish();
    }

    @Override
    public void releaseAndFinish() {
        // release runs here and again inside finish, because finish also pauses and releases the
        // still-bound player.
        this.videoPlayer.release();
        finish();
    }
}
