/*
 * Runs a select-answer question screen whose logic lives in QuestionSelectPresenter, with the
 * activity only exposing views and passing on input. onInitData creates the presenter and calls
 * init. The presenter then sets the question text and the page counter with progress bar, and gets
 * the answer-area container and submit button from the activity. Play state is shown on the Lottie
 * sound icon through posted runnables that skip their work once the field has been cleared. Clicks
 * on back, play and submit, and the system back key, all go to the presenter.
 */
package com.calsazo.calsazo.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.questions.QuestionSelectPresenter;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.view.PayDialogView;

public class QuestionSelectActivity extends BaseActivity implements PayDialogView {
    /**
     * Created in onInitData; the click handler and onBackPressed call it without a null check.
     */
    private QuestionSelectPresenter presenter;
    @Bind(R.id.tv_page_num)
    TextView tvPageNum;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.iv_play_sound)
    LottieAnimationView ivPlaySound;
    @Bind(R.id.iv_sound_fake)
    RImageView ivSoundFake;
    @Bind(R.id.tv_question_content)
    TextView tvQuestionContent;
    @Bind(R.id.tv_submit)
    RTextView tvSubmit;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_answer_area)
    LinearLayout llAnswerArea;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        StatusBarUtil.initStatusBar(this);
        presenter = new QuestionSelectPresenter(getDisplayPresenter(), this);
        presenter.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
        onSuspendChanged(false);
    }

    @Override
    public void setQuestionText(String title) {
        tvQuestionContent.setText(title);
    }

    @Override
    public LinearLayout getOptionContainer() {
        return llAnswerArea;
    }

    @Override
    public RTextView getSubmitButton() {
        return tvSubmit;
    }

    @Override
    public void setProgressInfo(int current, int total, int progress) {
        // For example, current 3 and total 10 show "3/10". The progress value goes to the bar
        // unchanged, so the caller must scale it to the bar's range.
        tvPageNum.setText(current + "/" + total);
        progressBar.setProgress(progress);
    }

    @Override
    public void showPlayButton() {
        // post runs the change later on the view's message queue, which may be after the screen
        // has closed; the null check covers that case.
        ivPlaySound.post(new Runnable() {
            @Override
            public void run() {
                if (ivPlaySound == null) { // after exit
                    return;
                }
                // Setting progress to 0.8 and then pausing holds the animation on one fixed frame
                // as the idle play state.
                ivPlaySound.setProgress(0.8f);
                ivPlaySound.pauseAnimation();
            }
        });
    }

    /**
     * Posts only when the animation is not already in the state tested by isAnimating(), so repeated calls
     * do not queue the same work again.
     */
    @Override
    public void showPauseButton() {
        if (!ivPlaySound.isAnimating()) {
            ivPlaySound.post(new Runnable() {
                @Override
                public void run() {
                    if (ivPlaySound == null) { // after exit
                        return;
                    }
                    // resumeAnimation continues from the frame where showPlayButton paused it
                    // instead of starting over.
                    ivPlaySound.resumeAnimation();
                }
            });
        }
    }

    /**
     * Each call leaves the sound icon gone, so repeated calls keep it hidden.
     */
    @Override
    public void hideAudioButton() {
        if (ivPlaySound.getVisibility() == View.VISIBLE) {
            ivPlaySound.setVisibility(View.GONE);
        } else {
            ivPlaySound.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_play_sound, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Leaving through the back icon goes only to presenter.finish; unlike the back key
                // it does not call releaseHolder or super.onBackPressed.
                presenter.finish();
                break;
            case R.id.iv_play_sound:
                presenter.playOrPauseSound();
                break;
            case R.id.tv_submit:
                presenter.onSubmitClick();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The presenter releases its holder before super.onBackPressed finishes the activity,
        // while the views are still bound.
        presenter.releaseHolder();
        super.onBackPressed();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_newselect_textpic;
    }
}
