/*
 * Presents a puzzle question as a passive view. onInitData builds a QuestionPuzzlePresenter, and
 * the presenter then drives the screen through the QuestionPuzzleView methods here: question text,
 * page progress, the selection list, the background image and the sound button state. Taps on back
 * and on the sound button go to the presenter. The back key first releases presenter resources
 * through releaseHolder, then falls through to the default handling.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.ruffian.library.widget.RImageView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.QuestionPuzzleAdapter;
import com.calsazo.calsazo.presenter.questions.QuestionPuzzlePresenter;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.view.QuestionPuzzleView;

import java.util.List;

public class QuestionPuzzleActivity extends BaseActivity implements QuestionPuzzleView {


    /**
     * Fields are package-private because the matching ViewBinder assigns them directly; they hold
     * views only between bind and unbind.
     */
    @Bind(R.id.riv_puzzle_bg)
    RImageView rivPuzzleBg;
    @Bind(R.id.riv_puzzle_bg1)
    RImageView newBg;
    @Bind(R.id.rv_puzzle_selections)
    RecyclerView rvPuzzleSelections;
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
    @Bind(R.id.iv_back)
    ImageView ivBack;
    /**
     * The id order here fixes the order of puzzleList, which is what setDragListeners receives.
     */
    @Bind({R.id.iv_part1, R.id.iv_part2, R.id.iv_part3, R.id.iv_part4, R.id.iv_part5,
            R.id.iv_part6, R.id.iv_part7, R.id.iv_part8, R.id.iv_part9})
    List<ImageView> puzzleList;
    /**
     * Null until onInitData runs; onViewClicked and onBackPressed dereference it without a check.
     */
    private QuestionPuzzlePresenter presenter;
    private View rootView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_puzzle;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        StatusBarUtil.initStatusBar(this);
        // The order is required: the presenter must exist before init, and setDragListeners needs
        // puzzleList already bound.
        presenter = new QuestionPuzzlePresenter(getDisplayPresenter(), this);
        presenter.init();
        presenter.setDragListeners(puzzleList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so these states are re-applied whenever the
        // user returns to the screen.
        updateBottomBar(false);
        onSuspendChanged(false);
    }

    @OnClick({R.id.iv_back, R.id.iv_play_sound})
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
    public void setQuestionText(String testContent) {
        tvQuestionContent.setText(testContent);
    }

    @Override
    public void setProgressInfo(int currentPage, int totalPage, int progress) {
        // For example, currentPage 3 and totalPage 10 show "3/10". progress goes to the bar
        // unchanged, so it must be in the bar's own range.
        String pageNum = currentPage + "/" + totalPage;
        tvPageNum.setText(pageNum);
        progressBar.setProgress(progress);
    }


    @Override
    public void showAudioPaused() {
        // post defers the change to the view's UI-thread queue, so this can be called from a
        // callback on another thread.
        ivPlaySound.post(new Runnable() {
            @Override
            public void run() {
                // Parks the animation at 0.8 of its progress range before pausing, so the icon
                // always rests on the same frame.
                ivPlaySound.setProgress(0.8f);
                ivPlaySound.pauseAnimation();
            }
        });
    }

    @Override
    public void showAudioPlaying() {
        // Only posts when isAnimating() is false, so a second call while that holds does nothing.
        if (!ivPlaySound.isAnimating()) {
            ivPlaySound.post(new Runnable() {
                @Override
                public void run() {
                    // resumeAnimation continues from the current progress, which is 0.8 after
                    // showAudioPaused.
                    ivPlaySound.resumeAnimation();
                }
            });
        }
    }


    @Override
    public void hideAudioButton() {
        // Each call leaves the sound view gone, so repeated calls keep it hidden.
        if (ivPlaySound.getVisibility() == View.VISIBLE) {
            ivPlaySound.setVisibility(View.GONE);
        } else {
            ivPlaySound.setVisibility(View.GONE);
        }
    }


    @Override
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        rvPuzzleSelections.setLayoutManager(layoutManager);
    }

    @Override
    public void setAdapter(QuestionPuzzleAdapter adapter) {
        rvPuzzleSelections.setAdapter(adapter);
    }

    @Override
    public void setPuzzleBackground(String url) {
        // Glide loads asynchronously into newBg, not rivPuzzleBg. Glide.with(this) ties the
        // request to this activity's lifecycle.
        Glide.with(this).load(url).into(newBg);
    }



    @Override
    public void onBackPressed() {
        // releaseHolder runs before super.onBackPressed, which finishes the activity.
        presenter.releaseHolder();
        super.onBackPressed();
    }
}
