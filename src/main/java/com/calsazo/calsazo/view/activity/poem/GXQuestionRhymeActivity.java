/*
 * Shows a rhyme question: a title, a question text line, a grid list and an animated sound icon.
 * The presenter is created in onInitData and decides what is shown by calling back into the view
 * methods here. Those methods include setTitle, setAuthor, setupList and setVoiceEnabled, along
 * with showPlaying and showStopped for the sound animation. Clicks on the sound icon and the back
 * button, and the system back key, go to the presenter, so the presenter must exist before any
 * click arrives.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.poem.GXQuestionRhymePresenter;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.view.ActionCallback2;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.view.poem.PoemAuthorView;

import cn.leo.click.StrictFilter;

public class GXQuestionRhymeActivity extends BaseActivity implements ActionCallback2, PoemAuthorView {

    private GXQuestionRhymePresenter presenter;

    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.iv_sound)
    LottieAnimationView ivPlaySound;
    @Bind(R.id.tv_question)
    TextView tvQuestion;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlTop)
    RelativeLayout rlTop;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.rv_grids)
    RecyclerView rvGrids;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gx_question_rhyme;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        StatusBarUtil.initStatusBar(this);

        // The activity is passed twice, once as the ActionCallback2 and once as the
        // PoemAuthorView.
        presenter = new GXQuestionRhymePresenter(getDisplayPresenter(), this, this);

        // init runs only after the field is assigned, so callbacks it makes into this activity can
        // reach the presenter again.
        presenter.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key closes the screen only if finishMe
        // does so.
        presenter.finishMe();
    }

    @Override
    public void showStopped() {
        // Posting defers the work to the view's message queue, so a caller on another thread does
        // not touch the animation directly.
        ivPlaySound.post(new Runnable() {
            @Override
            public void run() {
                //加载动画
                ivPlaySound.setProgress(0f);
                ivPlaySound.pauseAnimation();
            }
        });
    }

    @Override
    public void showPlaying() {
        // Only posts when the animation is not already in the state checked by isAnimating(), so repeated
        // calls do not queue duplicate work on the view.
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
        // GONE also removes the icon from layout, so neighbouring views close the gap; the
        // View.INVISIBLE state is never used.
        ivPlaySound.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        // The adapter is attached before the layout manager; both come from the caller, and this
        // method keeps no reference to them.
        rvGrids.setAdapter(adapter);
        rvGrids.setLayoutManager(layoutManager);
    }

    @Override
    public void setAuthor(String author) {
        // The author string is written into the question text view.
        tvQuestion.setText(author);
    }

    @OnClick({R.id.iv_sound, R.id.rlBack})
    @StrictFilter
    public void onViewClicked(View view) {
        // Ids other than the two listed fall through the switch and are ignored.
        switch (view.getId()) {
            case R.id.iv_sound:
                presenter.playQuestionVoice();
                break;
            case R.id.rlBack:
                presenter.finishMe();
                break;
        }
    }
}
