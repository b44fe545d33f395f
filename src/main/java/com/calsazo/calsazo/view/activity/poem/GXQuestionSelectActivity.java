/*
 * Shows a select question with a title, a question line, a content area, a sound icon and detail
 * and next buttons. The presenter is created in onInitData and fills the screen through this
 * view's methods. It can hand over the content LinearLayout, set texts, reveal the two buttons and
 * switch the sound animation between playing and stopped. Clicks on the detail button, the sound
 * icon, back and next, and the system back key, each map to one presenter call. onCreate also
 * binds the views with ButterKnife once the base onCreate has returned.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.poem.GXQuestionSelectPresenter;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.view.ActionCallback2;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.view.poem.PoemLayoutView;

import cn.leo.click.StrictFilter;

public class GXQuestionSelectActivity extends BaseActivity implements ActionCallback2, PoemLayoutView {

    private GXQuestionSelectPresenter presenter;

    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.iv_question_area)
    ImageView ivQuestionArea;
    @Bind(R.id.iv_play_sound)
    LottieAnimationView ivPlaySound;
    @Bind(R.id.tv_question)
    TextView tvQuestion;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlTop)
    RelativeLayout rlTop;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.btn_detail)
    RTextView btnDetail;
    @Bind(R.id.btn_next)
    RTextView btnNext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gxquestion_select;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        StatusBarUtil.initStatusBar(this);

        // The activity is passed twice, once as the ActionCallback2 and once as the
        // PoemLayoutView.
        presenter = new GXQuestionSelectPresenter(getDisplayPresenter(), this, this);

        // init is called only after the presenter field is set, so callbacks it triggers can use
        // the presenter.
        presenter.init();
    }

    @StrictFilter
    @OnClick({R.id.btn_detail, R.id.iv_play_sound, R.id.rlBack, R.id.btn_next})
    public void onViewClicked(View view) {
        // Each of the four ids maps to exactly one presenter call; any other id is ignored.
        switch (view.getId()) {
            case R.id.btn_detail:
                presenter.showAnalysis();
                break;
            case R.id.iv_play_sound:
                presenter.playQuestionVoice();
                break;
            case R.id.rlBack:
                presenter.finish();
                break;
            case R.id.btn_next:
                presenter.nextQuestion();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the screen closes on the back key only if
        // presenter.finish does so.
        presenter.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
        // The suspended flag is reset to false each time the screen comes back to the foreground.
        onSuspendChanged(false);
    }

    @Override
    public void showStopped() {
        // The reset is posted to the view's queue rather than run at once, so it also holds for
        // calls made off the main thread.
        ivPlaySound.post(new Runnable() {
            @Override
            public void run() {
                //加载动画
                ivPlaySound.setProgress(0f);//无论什么时候播放,开始等待或者播放结束时候都显示第一帧
                // The frame is reset to 0 before pauseAnimation() is called, so playback always starts from the
                // first frame.
                ivPlaySound.pauseAnimation();
            }
        });
    }

    @Override
    public void showPlaying() {
        // Guards against posting resumeAnimation() again while the animation is already in the state reported by
        // isAnimating().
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
    public void setVoiceEnabled(boolean visible) {
        // The icon is either VISIBLE or GONE; GONE also drops it from the layout.
        ivPlaySound.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public LinearLayout getContentLayout() {
        // The same LinearLayout instance bound to the content area is returned each time, so
        // children a caller adds appear directly on screen.
        return llContent;
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setAuthor(String author) {
        tvQuestion.setText(author);
    }

    @Override
    public void showDetailButton() {
        // The detail and next buttons are only ever made visible here; nothing in this class hides
        // them again.
        btnDetail.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNextButton() {
        btnNext.setVisibility(View.VISIBLE);
    }

    @Override
    public void setDynasty(String dynasty) {
        // The dynasty string is written as the next button's text.
        btnNext.setText(dynasty);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, so the bound ids must be in the activity's
        // content view by then, or findRequiredView throws.
        ButterKnife.bind(this);
    }
}
