/*
 * Runs a drag-to-sort question screen: the activity supplies the layout, binds its views by
 * annotation, and hands the view groups to a QuestionDragSortPresenter. In onInitData the
 * presenter is created with this activity as its PromptAnimView and initialised. It is then given
 * the left and right target areas, and the sortable items with their shadow views, through its
 * drag-listener setters. The presenter later calls back into setQuestionText, showProgress and the
 * sound methods to update the screen, while clicks and the back key are forwarded to it.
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
import com.calsazo.calsazo.presenter.questions.QuestionDragSortPresenter;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.view.PromptAnimView;

import java.util.List;

public class QuestionDragSortActivity extends BaseActivity implements PromptAnimView {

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
    @Bind(R.id.iv_sort_area1)
    ImageView ivSortArea1;
    @Bind(R.id.riv_sort_header1)
    RImageView rivSortHeader1;
    @Bind(R.id.iv_sort_area2)
    ImageView ivSortArea2;
    @Bind(R.id.riv_sort_header2)
    RImageView rivSortHeader2;
    @Bind(R.id.iv_back)
    ImageView ivBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_drag_sort;
    }

    /**
     * Filled in id order, so element 0 is riv_sort_content_left1. The list goes to the presenter
     * together with ivSortArea1 and rivSortHeader1 as one group.
     */
    @Bind({R.id.riv_sort_content_left1,
            R.id.riv_sort_content_left2,
            R.id.riv_sort_content_left3})
    List<RImageView> sortLeftList;

    @Bind({R.id.riv_sort_content_right1,
            R.id.riv_sort_content_right2,
            R.id.riv_sort_content_right3})
    List<RImageView> sortRightList;

    @Bind({R.id.riv_sortable1,
            R.id.riv_sortable2,
            R.id.riv_sortable3,
            R.id.riv_sortable4,
            R.id.riv_sortable5})
    List<RImageView> sortAbleList;

    /**
     * Its five entries pair by index with sortAbleList, and both lists are passed together to
     * setSortAbleDragListener.
     */
    @Bind({R.id.riv_shadow1,
            R.id.riv_shadow2,
            R.id.riv_shadow3,
            R.id.riv_shadow4,
            R.id.riv_shadow5})
    List<RImageView> shadwoList;

    /**
     * Created in onInitData. The click and back handlers dereference it, so they assume onInitData
     * has already run.
     */
    private QuestionDragSortPresenter presenter;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        StatusBarUtil.initStatusBar(this);
        // The presenter must exist and be initialised before the listener setters below are called
        // on it. The bound lists must already be filled at this point.
        presenter = new QuestionDragSortPresenter(getDisplayPresenter(), this);
        presenter.init();
        presenter.setLeftBoundDragListener(sortLeftList, ivSortArea1, rivSortHeader1);
        presenter.setRightBoundDragListener(sortRightList, ivSortArea2, rivSortHeader2);
        presenter.setSortAbleDragListener(sortAbleList, shadwoList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so both values are applied again each time
        // the activity comes back to the foreground.
        updateBottomBar(false);
        onSuspendChanged(false);
    }

    @Override
    public void setQuestionText(String content) {
        tvQuestionContent.setText(content);
    }

    @Override
    public void showProgress(int pagePosition, int pageCount, int progress) {
        // Shows the position as a fraction, so pagePosition 3 and pageCount 10 display as "3/10".
        // progress is passed to the bar unchanged, so it must fit the bar's range.
        tvPageNum.setText(pagePosition + "/" + pageCount);
        progressBar.setProgress(progress);
    }

    @Override
    public void showSoundStopped() {
        // Posted to the view's message queue so the animation calls run on the UI thread,
        // whichever thread the presenter calls from.
        ivPlaySound.post(new Runnable() {
            @Override
            public void run() {
                // Jumps to the frame at 80 percent of the animation and holds it there as the
                // stopped look.
                ivPlaySound.setProgress(0.8f);
                ivPlaySound.pauseAnimation();
            }
        });
    }

    @Override
    public void showSoundPlaying() {
        // Checks isAnimating before posting, so a call made while the animation runs posts
        // nothing.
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
        // The holder is released before the default back handling runs.
        presenter.releaseHolder();
        super.onBackPressed();
    }
}
