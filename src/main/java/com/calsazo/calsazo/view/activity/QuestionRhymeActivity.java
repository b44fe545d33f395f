/*
 * Runs a rhyme question screen made of a title, the question text, a sound icon and a grid of
 * items, with QuestionRhymePresenter holding the logic. onInitData builds the presenter from the
 * display presenter and this view, then lets it read the launching intent. The presenter drives
 * the screen back through the QuestionAnswerView methods: it hands in the grid's adapter and
 * layout manager, sets the title and question, and reads the sound and tip views. Back presses,
 * the back area and the sound icon all go to the presenter.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.QuestionListBean;
import com.calsazo.calsazo.presenter.QuestionRhymePresenter;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.QuestionAnswerView;

public class QuestionRhymeActivity extends BaseActivity implements QuestionAnswerView {
    /**
     * Created in onInitData and null before that, so every call on it here is guarded by a null
     * check.
     */
    private QuestionRhymePresenter presenter;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.rv_grids)
    RecyclerView rv_grids;
    @Bind(R.id.iv_sound)
    LottieAnimationView iv_sound;//音频图标
    @Bind(R.id.iv_sound_fake)
    ImageView iv_sound_fake;
    @Bind(R.id.tv_question)
    TextView tv_question;//问题显示
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Override
    public void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager) {
        // Both the adapter and the layout manager come from the presenter, so this screen does not
        // choose how the grid is laid out.
        rv_grids.setAdapter(adapter);
        rv_grids.setLayoutManager(manager);
    }

    @Override
    public LottieAnimationView getSoundView() {
        return iv_sound;
    }

    @Override
    public ImageView getTipView() {
        return iv_sound_fake;
    }

    @Override
    public void showQuestion(QuestionListBean.QuestionsBean question) {
        // A null question, or one whose text is empty, leaves tv_question unchanged, so the
        // earlier text stays on screen.
        if (question != null) {
            if (!StringUtils.isEmpty(question.getText())) {
                tv_question.setText(question.getText());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
        onSuspendChanged(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        StatusBarUtil.initStatusBar(this);
        presenter = new QuestionRhymePresenter(getDisplayPresenter(), this);
        // The presenter reads what it needs from the intent that started this activity.
        presenter.init(getIntent());
    }

    @Override
    public void showProgress(String title) {
        // Only the given string is written into the title bar; no progress widget is involved.
        tvTitle.setText(title);
    }

    @Override
    public void onBackPressed() {
        if (presenter != null) {
            presenter.finishMe();
        }
    }

    @OnClick({R.id.rlBack, R.id.iv_sound})
    public void onClick(View view) {
        // The ids handled here match the ones in @OnClick and in the binder's listeners; any other
        // id falls through and does nothing.
        switch (view.getId()) {
            case R.id.rlBack:
                if (presenter != null) {
                    presenter.finishMe();
                }
                break;
            case R.id.iv_sound:
                if (presenter != null) {
                    presenter.playSound();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_rhyme;
    }
}
