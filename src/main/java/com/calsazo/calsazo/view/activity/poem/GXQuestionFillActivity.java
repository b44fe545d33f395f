/*
 * Fill-in question screen with a title, a question text, seven question slots, three selection
 * choices and a sound icon. GXQuestionFillPresenter receives the activity both as ActionCallback2
 * and as PoemTitleView. Through these it sets the texts and drives the sound icon with
 * showPlaying, showStopped and setVoiceEnabled. The presenter is also handed the two bound view
 * lists, and the activity itself only forwards the back and sound taps.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.poem.GXQuestionFillPresenter;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.view.ActionCallback2;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.view.poem.PoemTitleView;

import java.util.List;

public class GXQuestionFillActivity extends BaseActivity implements ActionCallback2, PoemTitleView {

    @Bind(R.id.rlBack)
    RelativeLayout rlBack;      // 返回图标

    @Bind(R.id.tvTitle)
    TextView tvTitle;           // 标题

    @Bind(R.id.rlTop)
    RelativeLayout rlTop;       // 头栏

    @Bind(R.id.iv_question_area)
    ImageView ivQuestionArea;   // 题目区域

    @Bind(R.id.tv_question)
    TextView tvQuestion;

    @Bind({R.id.rtv_question1, R.id.rtv_question2, R.id.rtv_question3,
            R.id.rtv_question4, R.id.rtv_question5, R.id.rtv_question6, R.id.rtv_question7})
    List<RTextView> rtvQuestionList;

    @Bind(R.id.iv_play_sound)
    LottieAnimationView ivPlaySound;

    @Bind({R.id.rtv_selection1, R.id.rtv_selection2, R.id.rtv_selection3})
    List<RTextView> rtvSelectionList;   // 选择项

    private GXQuestionFillPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gxquestion_fill;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        StatusBarUtil.initStatusBar(this);
        // The activity is passed twice, once for each interface it implements.
        presenter = new GXQuestionFillPresenter(getDisplayPresenter(), this, this);
        // Order here is init first, then the seven question slots, then the three selections.
        presenter.init();
        presenter.initQuestionArea(rtvQuestionList);
        presenter.initSelection(rtvSelectionList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
        onSuspendChanged(false);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setAuthor(String author) {
        // The value passed as author is shown in the question text view.
        tvQuestion.setText(author);
    }

    @OnClick({R.id.rlBack, R.id.iv_play_sound})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                presenter.finish();
                break;
            case R.id.iv_play_sound:
                presenter.playQuestionVoice();
                break;
        }
    }

    /**
     * super is not called, so the system back press follows the same path as the back icon,
     * presenter.finish.
     */
    @Override
    public void onBackPressed() {
        presenter.finish();
    }

    @Override
    public void showStopped() {
        // post queues the work on the view's UI thread, so the presenter may call this from a
        // playback callback. Setting progress to 0 before pausing leaves the icon on its first
        // frame.
        ivPlaySound.post(new Runnable() {
            @Override
            public void run() {
                ivPlaySound.setProgress(0f);
                ivPlaySound.pauseAnimation();
            }
        });
    }

    @Override
    public void showPlaying() {
        // The check runs on the calling thread before posting, so repeated calls while the
        // animation runs post nothing. resumeAnimation then continues from where showStopped
        // paused it, which is frame 0.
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
    public void setVoiceEnabled(boolean isVisible) {
        // GONE rather than INVISIBLE, so the icon gives up its space in the layout and cannot be
        // tapped.
        ivPlaySound.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
