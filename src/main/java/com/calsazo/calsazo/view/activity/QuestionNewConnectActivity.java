/*
 * Acts as the view side of a connect-the-lines question page. QuestionNewConnectPresenter holds
 * the quiz logic and calls back through the TimedAnimView methods to set the question text, the
 * page counter and progress, and the play animation state. onInitData creates the presenter, calls
 * init, then hands it lineView. Clicks and the back key forward to the presenter, so it must exist
 * before they arrive.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.questions.QuestionNewConnectPresenter;
import com.calsazo.calsazo.util.HorizontalLinkLineView;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.view.TimedAnimView;

public class QuestionNewConnectActivity extends BaseActivity implements TimedAnimView {
    @Override
    public int getLayoutId() {
        return R.layout.activity_question_connect_new;
    }

    private QuestionNewConnectPresenter presenter;

    @Bind(R.id.tv_page_num)
    TextView tvPageNum;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.rl_progress)
    RLinearLayout rlProgress;
    @Bind(R.id.iv_play_sound)
    LottieAnimationView ivPlaySound;
    @Bind(R.id.iv_sound_fake)
    RImageView ivSoundFake;
    @Bind(R.id.tv_question_content)
    TextView tvQuestionContent;
    @Bind(R.id.lineView)
    HorizontalLinkLineView lineView;
    @Bind(R.id.iv_back)
    ImageView ivBack;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        ScreenUtils.setupWindow(this);
        // The presenter receives both the display presenter and this view, so it can drive
        // app-level navigation and also update this page.
        presenter = new QuestionNewConnectPresenter(getDisplayPresenter(), this);
        presenter.init();
        presenter.setLineData(lineView);
    }


    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
        onSuspendChanged(false);
    }

    @Override
    public void setQuestionText(String content) {
        tvQuestionContent.setText(content);
    }

    @Override
    public void setProgressInfo(int currentIndex, int totalIndex, int progress) {
        // For example, question 2 of 5 gives "2/5". progress is passed to the bar as it is, so it
        // must fit the bar's range.
        String pageNum = currentIndex + "/" + totalIndex;
        tvPageNum.setText(pageNum);
        progressBar.setProgress(progress);
    }

    @OnClick({R.id.iv_play_sound, R.id.iv_sound_fake, R.id.iv_back})
    public void onViewClicked(View view) {
        // iv_sound_fake has no case of its own, so its clicks fall into default and are ignored.
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_play_sound: {
                presenter.playOrPauseSound();
                break;
            }
            case R.id.iv_back: {
                presenter.finish();
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The presenter's holder is released before the activity closes. The iv_back click takes a
        // different path through presenter.finish().
        presenter.releaseHolder();
        super.onBackPressed();
    }

    @Override
    public void showAudioPaused() {
        // The change is posted so that it runs on the view's thread even when the caller is on
        // another thread.
        ivPlaySound.post(new Runnable() {
            @Override
            public void run() {
                // Sets the animation to 80% of its length and then stops it there.
                ivPlaySound.setProgress(0.80f);
                ivPlaySound.pauseAnimation();
            }
        });
    }

    @Override
    public void showAudioPlaying() {
        // If the animation is already running, no new resume is posted, so repeated calls while it
        // plays change nothing.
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
    public void hideAudioButton() {
        // Each call leaves the play view gone, so repeated calls keep it hidden.
        if (ivPlaySound.getVisibility() == View.VISIBLE) {
            ivPlaySound.setVisibility(View.GONE);
        } else {
            ivPlaySound.setVisibility(View.GONE);
        }
    }
}
