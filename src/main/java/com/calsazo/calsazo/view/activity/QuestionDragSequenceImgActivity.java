/*
 * Runs one question screen where pictures are dragged into an order, with its logic in a
 * QuestionDragSequenceImgPresenter. onInitData creates and starts the presenter, then gives it the
 * four choice images and the four answer slots so it can attach drag listeners to them. The
 * presenter drives the screen back through the AnimatedPromptView methods, setting the question
 * text, the page counter and the sound icon's animation and visibility. Clicks and the system back
 * key are forwarded to the presenter.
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
import com.calsazo.calsazo.presenter.questions.QuestionDragSequenceImgPresenter;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.view.AnimatedPromptView;

import java.util.List;

public class QuestionDragSequenceImgActivity extends BaseActivity implements AnimatedPromptView {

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
    @Bind({R.id.iv_answer1, R.id.iv_answer2, R.id.iv_answer3, R.id.iv_answer4})
    List<RImageView> rivAnswerList;
    @Bind({R.id.iv_choice1, R.id.iv_choice2, R.id.iv_choice3, R.id.iv_choice4})
    List<RImageView> rivChoiceList;
    @Bind(R.id.iv_back)
    ImageView ivBack;

    /**
     * Set only in onInitData. The click and back handlers use it unchecked, so they assume
     * onInitData has already run.
     */
    private QuestionDragSequenceImgPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_drag;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        presenter = new QuestionDragSequenceImgPresenter(getDisplayPresenter(), this);
        // init() is called before either drag setup, and both lists must already be bound because
        // they are passed on directly.
        presenter.init();
        //为拖拽区设置拖拽事件
        presenter.setChoiceDragListener(rivChoiceList);
        //为所有的答案区设置拖拽事件
        presenter.setDragListeners(rivAnswerList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, so these base-class states are reset each time the screen
        // returns to the foreground.
        updateBottomBar(false);
        onSuspendChanged(false);
    }

    @Override
    public void setQuestionContent(String content) {
        tvQuestionContent.setText(content);
    }

    @Override
    public void showPage(int currentPage, int pageCount, int progress) {
        // For example, currentPage 2 and pageCount 5 show "2/5". progress goes to the bar as is,
        // and the bar's maximum defines its scale.
        tvPageNum.setText(currentPage + "/" + pageCount);
        progressBar.setProgress(progress);
    }

    @Override
    public void pauseSoundAnimation() {
        // Posted so it runs on the UI thread. The animation progress is set to 0.8 before pauseAnimation() is
        // called.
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
        // resumeAnimation() is posted only when isAnimating() returns false.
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
    public void toggleSoundButtonVisibility() {
        // A visible icon becomes GONE and frees its layout space. Any other state becomes VISIBLE.
        if(ivPlaySound.getVisibility() == View.VISIBLE){
            ivPlaySound.setVisibility(View.GONE);
        }else{
            ivPlaySound.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_play_sound, R.id.iv_back, R.id.iv_sound_fake})
    public void onViewClicked(View view) {
        // A click on iv_sound_fake reaches this switch but matches no case, so it has no effect.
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
    public void onBackPressed() {
        // Releases the presenter's holder before the base class handles back. The on-screen back
        // icon does not come here; it calls presenter.finish().
        presenter.releaseHolder();
        super.onBackPressed();
    }


}
