/*
 * Runs a drag-text question screen: it supplies the layout, binds views by annotation, and creates
 * a QuestionDragTextPresenter with itself as the QuestionDragTextView. onInitData initialises the
 * presenter and then passes the select list to setChoiceDragListener and the answer list to
 * setDragListeners, so both lists must be bound before that. The presenter calls back into
 * setQuestionText, showProgress and the sound methods, and clicks and the back key are forwarded
 * to it.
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
import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.questions.QuestionDragTextPresenter;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.view.QuestionDragTextView;

import java.util.List;

public class QuestionDragTextActivity extends BaseActivity implements QuestionDragTextView {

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
    @Bind(R.id.iv_back)
    ImageView ivBack;

    /**
     * Four answer views in id order, passed to setDragListeners.
     */
    @Bind({R.id.rtv_answer1,
            R.id.rtv_answer2,
            R.id.rtv_answer3,
            R.id.rtv_answer4})
    List<RTextView> answerRtvList;

    /**
     * Four select views in id order, passed to setChoiceDragListener.
     */
    @Bind({R.id.rtv_select1,
            R.id.rtv_select2,
            R.id.rtv_select3,
            R.id.rtv_select4})
    List<RTextView> selectRtvList;

    /**
     * Assigned in onInitData and used by the click and back handlers, which assume it is already
     * set.
     */
    private QuestionDragTextPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_drag_text;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        StatusBarUtil.initStatusBar(this);
        presenter = new QuestionDragTextPresenter(getDisplayPresenter(), this);
        // init runs before both listener setters are called on the same presenter.
        presenter.init();
        presenter.setChoiceDragListener(selectRtvList);
        presenter.setDragListeners(answerRtvList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume with false for both calls, not only when the activity is first
        // created.
        updateBottomBar(false);
        onSuspendChanged(false);
    }

    @Override
    public void setQuestionText(String content) {
        tvQuestionContent.setText(content);
    }

    @Override
    public void showProgress(int pagePosition, int pageCount, int progress) {
        // Fraction text, so page 2 of 5 shows "2/5". progress goes to the bar as is.
        tvPageNum.setText(pagePosition + "/" + pageCount);
        progressBar.setProgress(progress);
    }

    @OnClick({R.id.iv_back, R.id.iv_play_sound, R.id.iv_sound_fake})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                presenter.finish();
                break;
            case R.id.iv_play_sound:
                presenter.playOrPauseSound();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Releases the presenter's holder before the default back handling runs.
        presenter.releaseHolder();
        super.onBackPressed();
    }

    @Override
    public void showSoundPlaying() {
        // Posted so the Lottie calls run on the UI thread. It moves to the frame at 80 percent and
        // pauses there.
        ivPlaySound.post(new Runnable() {
            @Override
            public void run() {
                ivPlaySound.setProgress(0.8f);
                ivPlaySound.pauseAnimation();
            }
        });
    }

    @Override
    public void showSoundStopped() {
        // Posts a resume only when the animation is not already running, so repeated calls while
        // it plays add nothing to the queue.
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
    public void hideSoundButton() {
        // Each call leaves the button gone, so repeated calls keep it hidden.
        if (ivPlaySound.getVisibility() == View.VISIBLE) {
            ivPlaySound.setVisibility(View.GONE);
        } else {
            ivPlaySound.setVisibility(View.GONE);
        }
    }
}
