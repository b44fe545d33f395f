/*
 * Hosts a question screen in which answers are linked by lines, with the logic in a
 * QuestionConnectPresenter. onInitData sets up the status bar, builds the presenter and passes it
 * the launch intent. The presenter then reads the views through the QuestionLinkView getters and
 * pushes text back through showQuestion and showQuestionIndex. The back control and the system
 * back press both go through presenter.finishMe rather than finishing directly.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.QuestionListBean;
import com.calsazo.calsazo.presenter.QuestionConnectPresenter;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.QuestionLinkView;
import com.calsazo.calsazo.widget.LinkLineView;

public class QuestionConnectActivity extends BaseActivity implements QuestionLinkView {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.llv_lines)
    LinkLineView llv_lines;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.iv_sound)
    LottieAnimationView iv_sound;
    @Bind(R.id.iv_sound_fake)
    ImageView iv_sound_fake;
    @Bind(R.id.tv_question)
    TextView tv_question;

    private QuestionConnectPresenter presenter;

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
        // Both calls run on every resume, so returning to this page reapplies the false state.
        onSuspendChanged(false);
    }

    @Override
    public LinkLineView getLinkLineView() {
        return llv_lines;
    }

    /**
     * This replaces the bound view, so later getLinkLineView calls return the new one.
     */
    public void setLinkLineView(LinkLineView linkLineView) {
        llv_lines = linkLineView;
    }

    @Override
    public LottieAnimationView getIvSound() {
        return iv_sound;
    }

    /**
     * Returns the static sound image, the placeholder that is hidden once the sound is ready to play.
     */
    @Override
    public ImageView getSoundPlaceholderView() {
        return iv_sound_fake;
    }

    @Override
    public void showQuestion(QuestionListBean.QuestionsBean questionsBean) {
        // A null bean or empty text leaves whatever text was already shown.
        if (questionsBean != null && !StringUtils.isEmpty(questionsBean.getText())) {
            tv_question.setText(questionsBean.getText());
        }
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        StatusBarUtil.initStatusBar(this);
        presenter = new QuestionConnectPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }


    @OnClick({R.id.rlBack, R.id.iv_sound})
    public void onClick(View view) {
        // The null checks make clicks that arrive before onInitData do nothing.
        switch (view.getId()) {
            case R.id.iv_sound:
                if (presenter != null) {
                    presenter.playSound();
                }
                break;
            case R.id.rlBack:
                if (presenter != null) {
                    presenter.finishMe();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // This layout is shared with QuestionConnect2Activity, so both activities need the same
        // view ids.
        return R.layout.activity_question_connect;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the page by itself; with no presenter it
        // does nothing.
        if (presenter != null) {
            presenter.finishMe();
        }
    }

    @Override
    public void showQuestionIndex(String title) {
        tvTitle.setText(title);
    }

}
