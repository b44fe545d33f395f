/*
 * Runs the read-with-text question screen as a passive ReadSessionView. onInitData builds a
 * QuestionReadWithTxtPresenter from the launching intent, and the presenter calls back here to set
 * the question text, page progress and recording countdown. It also drives the original-audio,
 * record, playback and submit controls. Clicks are forwarded to the presenter and then reported to
 * the Sensors Data auto-track helper. Permission results go to the presenter, onStop halts record
 * playback and audio, and the back key goes through presenter.finishPage instead of the default
 * handling.
 */
package com.calsazo.calsazo.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RLinearLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.questions.QuestionReadWithTxtPresenter;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.view.ReadSessionView;
import com.calsazo.calsazo.widget.CirclePlayRecordView;
import com.calsazo.calsazo.widget.WaveSingleCircleView;

public class QuestionReadWithTxtActivity extends BaseActivity implements ReadSessionView {


    @Bind(R.id.tv_page_num)
    TextView tvPageNum;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.rl_progress)
    RLinearLayout rlProgress;
    @Bind(R.id.iv_play_sound)
    LottieAnimationView ivPlaySound;
    @Bind(R.id.tv_question_content)
    TextView tvQuestionContent;
    @Bind(R.id.rlStatus)
    RelativeLayout rlStatus;
    @Bind(R.id.ivRecordStatus)
    ImageView ivRecordStatus;
    @Bind(R.id.rlRecordPlay)
    RelativeLayout rlRecordPlay;
    @Bind(R.id.playBtn)
    CirclePlayRecordView playBtn;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.wave)
    WaveSingleCircleView wave;
    @Bind(R.id.rlRecordSubmit)
    RelativeLayout rlRecordSubmit;

    /**
     * Created in onInitData. onRequestPermissionsResult checks it for null; onClick, onStop and
     * onBackPressed assume onInitData has already run.
     */
    private QuestionReadWithTxtPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_readwithtxt;
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
        onSuspendChanged(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        StatusBarUtil.initStatusBar(this);
        presenter = new QuestionReadWithTxtPresenter(getDisplayPresenter(), this);
        // The presenter reads its setup from the launching intent, so the screen depends on
        // whatever extras the caller put there.
        presenter.init(getIntent());
    }


    @OnClick({R.id.iv_back, R.id.rlStatus, R.id.rlRecordPlay, R.id.rlRecordSubmit, R.id.iv_play_sound})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // All five bound ids have a branch; any other id skips the switch but is still tracked
        // below.
        switch (view.getId()) {
            case R.id.iv_back:
                presenter.finishPage();
                break;
            case R.id.rlStatus:
                presenter.record();
                break;
            case R.id.rlRecordPlay:
                presenter.recordPlay();
                break;
            case R.id.rlRecordSubmit://录制提交
                presenter.recordSubmit();
                break;
            case R.id.iv_play_sound://播放原音
                presenter.playOrPauseSound();
                break;
        }
        // Runs after the presenter call, once per click whichever branch was taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void setCountdownText(String timeText) {
        tvTime.setText(timeText);
    }


    @Override
    public void showRecordingStarted() {
        // setupWave only posts its sizing, so wave.start below runs before the radius, centre and
        // colour are applied.
        setupWave();
        // INVISIBLE keeps the icon's layout space, so the wave over rlStatus does not shift the
        // surrounding views.
        ivRecordStatus.setVisibility(View.INVISIBLE);
        wave.setVisibility(View.VISIBLE);
        tvTime.setVisibility(View.VISIBLE);
        wave.start();

    }

    @Override
    public void resetRecordState() {
        ivRecordStatus.setVisibility(View.VISIBLE);
        rlRecordPlay.setVisibility(View.INVISIBLE);
        rlRecordSubmit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showRecordingStopped() {
        ivRecordStatus.setVisibility(View.VISIBLE);
        // GONE, unlike INVISIBLE, frees the countdown's space once recording stops.
        tvTime.setVisibility(View.GONE);
        wave.stop();
        rlRecordPlay.setVisibility(View.VISIBLE);
        rlRecordSubmit.setVisibility(View.VISIBLE);
    }

    /**
     * The work is posted so that it runs after rlStatus has been laid out and has real size and
     * position. For example, a 200x200 rlStatus whose top is at y=900 in the window gives a
     * minimum radius of 100 and a wave y of 900+100=1000. The width is halved with integer
     * division, so a width of 201 also gives 100.
     */
    public void setupWave() {
        rlStatus.post(new Runnable() {
            @Override
            public void run() {
                int[] localtion = new int[2];
                // getLocationInWindow fills [x, y] in window coordinates, so the wave centre y is
                // window-relative rather than relative to the parent.
                rlStatus.getLocationInWindow(localtion);
                wave.setWaveRadiusMin(rlStatus.getWidth() / 2);
                wave.setmWaveY(localtion[1] + rlStatus.getHeight() / 2);
                // parseColor throws IllegalArgumentException on a malformed string, and this would
                // happen inside the posted runnable.
                wave.setColor(Color.parseColor("#FAE163"));
            }
        });
    }


    @Override
    public void setPlaying(boolean playing) {
        // Only the drawable changes; playback itself is controlled by the presenter.
        playBtn.setBg(playing ? R.drawable.icon_readcourse_record_pause : R.drawable.icon_readcourse_record_play);
    }


    @Override
    public void setPlayProgress(long currentPos) {
        playBtn.setProgress(currentPos);
    }

    @Override
    public void setRecordControlsVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps both buttons' space reserved, so showing them again
        // does not reflow the layout.
        rlRecordPlay.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        rlRecordSubmit.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Skips forwarding if the result arrives before onInitData has created the presenter.
        if (presenter != null) {
            presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void setQuestionText(String testContent) {
        tvQuestionContent.setText(testContent);
    }

    @Override
    public void setProgressInfo(int currentPage, int totalPage, int progress) {
        String pageNum = currentPage + "/" + totalPage;
        tvPageNum.setText(pageNum);
        progressBar.setProgress(progress);
    }

    @Override
    public void showStopState() {
        // The null check is inside the runnable because the runnable runs later, and unbind may
        // have nulled ivPlaySound by then.
        ivPlaySound.post(new Runnable() {
            @Override
            public void run() {
                if (ivPlaySound != null) {
                    // Uses the same 0.8 resting frame as the puzzle screen before pausing.
                    ivPlaySound.setProgress(0.8f);
                    ivPlaySound.pauseAnimation();
                }
            }
        });
    }

    @Override
    public void showPlayState() {
        // Same as in the puzzle screen: only posts resumeAnimation() while isAnimating() is false.
        if (!ivPlaySound.isAnimating()) {
            ivPlaySound.post(new Runnable() {
                @Override
                public void run() {
                    ivPlaySound.resumeAnimation();
                }
            });
        }
    }

    @Override
    public void showIdleState() {
        // Toggles instead of forcing a state: a visible button becomes GONE and any other state
        // becomes VISIBLE, so two calls restore the original visibility.
        if (ivPlaySound.getVisibility() == View.VISIBLE) {
            ivPlaySound.setVisibility(View.GONE);
        } else {
            ivPlaySound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        LogUtil.log("onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        LogUtil.log("onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        LogUtil.log("onStop");
        // Runs on every stop, including backgrounding, so record playback and the audio are halted
        // whenever the screen leaves view.
        presenter.stopRecordPlay();
        presenter.abandAudio();
        super.onStop();
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key does not finish the activity itself;
        // finishPage decides what happens.
        presenter.finishPage();
    }
}
