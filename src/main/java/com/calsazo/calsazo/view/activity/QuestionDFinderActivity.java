/*
 * Runs one spot-the-difference question screen and leaves its logic to a QuestionDFinderPresenter.
 * onInitData builds the presenter, starts it with init() and hands it the two DlxDFinderImageView
 * panels, so the bound fields must already be set at that point. The presenter then calls back
 * through the LottieProgressView methods to set the question text, the page counter and the sound
 * icon's animation and visibility. Button clicks and the system back key are forwarded to the
 * presenter.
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
import com.calsazo.calsazo.presenter.questions.QuestionDFinderPresenter;
import com.calsazo.calsazo.view.LottieProgressView;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.widget.dfinder.DlxDFinderImageView;

/**
 * 找不同 Activity
 */
public class QuestionDFinderActivity extends BaseActivity implements LottieProgressView {

    @Bind(R.id.iv_play_sound)
    LottieAnimationView ivPlaySound;
    @Bind(R.id.iv_sound_fake)
    RImageView ivSoundFake;
    @Bind(R.id.tv_question_content)
    TextView tvQuestionContent;
    @Bind(R.id.tv_page_num)
    TextView tvPageNum;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.rl_progress)
    RLinearLayout rlProgress;
    @Bind(R.id.df_left)
    DlxDFinderImageView dfLeft;
    @Bind(R.id.df_right)
    DlxDFinderImageView dfRight;
    @Bind(R.id.iv_back)
    ImageView ivBack;

    /**
     * Assigned only in onInitData. onViewClicked and onBackPressed dereference it without a check,
     * so they rely on onInitData having run first.
     */
    private QuestionDFinderPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_different_finder;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        presenter = new QuestionDFinderPresenter(getDisplayPresenter(), this);
        presenter.init();
        presenter.initDFinder(dfLeft,dfRight);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only at creation, so these two base-class
        // states are reset each time the screen resumes.
        updateBottomBar(false);
        onSuspendChanged(false);
    }

    @Override
    public void setQuestionContent(String content) {
        tvQuestionContent.setText(content);
    }

    @Override
    public void showPage(int currentPage, int pageCount, int progress) {
        // For example, currentPage 3 and pageCount 10 show "3/10". progress is passed to the bar
        // unchanged, so its meaning depends on the bar's maximum.
        tvPageNum.setText(currentPage + "/" + pageCount);
        progressBar.setProgress(progress);
    }

    @OnClick({R.id.iv_play_sound,R.id.iv_back,R.id.iv_sound_fake})
    public void onViewClicked(View view) {
        // iv_sound_fake is also routed here but falls to default, so a click on it does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                presenter.finish();
                break;
            case R.id.iv_play_sound:
                presenter.playOrPauseSound();
                break;
            default:
                break;
        }
    }

    @Override
    public LottieAnimationView getSoundView() {
        return ivPlaySound;
    }

    @Override
    public void pauseSoundAnimation() {
        // Posted to the view so the frame change and the pause run on the UI thread. Setting
        // progress 0.8 before pausing makes the paused icon always rest on that frame, wherever
        // the animation happened to be.
        ivPlaySound.post(new Runnable() {
            @Override
            public void run() {
                ivPlaySound.setProgress(0.8f);
                ivPlaySound.pauseAnimation();
            }
        });
    }

    @Override
    public void resumeSoundAnimation() {
        // The posted call is made only when isAnimating() returns false.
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
    public void toggleSoundVisibility() {
        // VISIBLE becomes GONE, so the icon also gives up its layout space. Any other state,
        // including INVISIBLE, becomes VISIBLE.
        if(ivPlaySound.getVisibility() == View.VISIBLE){
            ivPlaySound.setVisibility(View.GONE);
        }else{
            ivPlaySound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // The holder is released before the base class finishes the activity. Only the system back
        // key takes this path. The on-screen back icon calls presenter.finish() instead.
        presenter.releaseHolder();
        super.onBackPressed();
    }
}
