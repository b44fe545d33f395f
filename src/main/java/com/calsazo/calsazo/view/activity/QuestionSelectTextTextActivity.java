/*
 * Shows a text-only choice question, with an option list and a sound control, and leaves every
 * decision to QuestionSelectTextTextPresenter. onInitData initialises the status bar. It then
 * builds the presenter from the display presenter and this activity, acting as its
 * QuestionSummaryView, and gives it the launching Intent. The remaining overrides install the
 * option adapter, set the progress title and question text, and expose the sound, wrong-tip and
 * sound-loading views. Back, sound and next clicks, and the system back key, go to the presenter
 * and are dropped while it is still null.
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
import com.calsazo.calsazo.presenter.QuestionSelectTextTextPresenter;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.QuestionSummaryView;

/**
 * 纯文本选择题目Activity
 */
public class QuestionSelectTextTextActivity extends BaseActivity implements QuestionSummaryView {

    /**
     * Set only in onInitData; the click handlers and onBackPressed test it for null because they
     * can run before that.
     */
    private QuestionSelectTextTextPresenter presenter;

    // region Views

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.rv_select_items)
    RecyclerView rv_select_items;
    @Bind(R.id.iv_sound)
    LottieAnimationView iv_sound;
    @Bind(R.id.iv_sound_fake)
    ImageView iv_sound_fake;
    @Bind(R.id.tv_next)
    TextView tv_next;
    @Bind(R.id.tv_question)
    TextView tv_question;

    // endregion

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_select_texttext;
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter itemAdapter, RecyclerView.LayoutManager itemLayoutManager) {
        // The caller supplies both the adapter and the layout manager, so the list's contents and
        // arrangement are decided there, not in this activity.
        rv_select_items.setAdapter(itemAdapter);
        rv_select_items.setLayoutManager(itemLayoutManager);
    }

    @Override
    public LottieAnimationView getIvSound() {
        return iv_sound;
    }


    @Override
    public TextView getWrongTipView() {
        // The view handed out as the wrong-tip view is the next button itself, so any text written
        // to it appears on that button.
        return tv_next;
    }

    @Override
    public ImageView getSoundLoadingView() {
        return iv_sound_fake;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        StatusBarUtil.initStatusBar(this);
        presenter = new QuestionSelectTextTextPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    public void setProgressText(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void showQuestion(QuestionListBean.QuestionsBean question) {
        // When the question is null or its text is empty, the previous text stays; it is never
        // cleared here.
        if(question != null && !StringUtils.isEmpty(question.getText())){
            tv_question.setText(question.getText());
        }
    }

    @OnClick({R.id.rlBack, R.id.iv_sound, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack: {
                if(presenter != null){
                    presenter.finishMe();
                }
            }
                break;
            case R.id.iv_sound: {
                if (presenter != null) {
                    presenter.playSound();
                }
            }
                break;
            case R.id.tv_next:
                if (presenter != null) {
                    presenter.toNext();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With no call to super.onBackPressed, the back key does only what finishMe does, and
        // nothing at all before the presenter exists.
        if(presenter != null){
            presenter.finishMe();
        }
    }
}
