/*
 * Shows one sorting question. The activity owns the views, and a QuestionSortPresenter created in
 * onInitData receives this activity as its view interface along with the launch intent. The
 * presenter then drives the screen back through setRecyclerAdapter, showQuestion, showProgress and
 * the sound view getters. The back key, the back area and the sound icon are forwarded to the
 * presenter, which decides when the screen closes.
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
import com.calsazo.calsazo.presenter.QuestionSortPresenter;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.QuestionListView;

public class QuestionSortActivity extends BaseActivity implements QuestionListView {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.rv_sort_items)
    RecyclerView rv_sort_items;
    @Bind(R.id.iv_sound)
    LottieAnimationView iv_sound;
    @Bind(R.id.iv_sound_fake)
    ImageView iv_sound_fake;
    @Bind(R.id.tv_question)
    TextView tv_question;
    private QuestionSortPresenter presenter;

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
        onSuspendChanged(false);
    }

    @Override
    public void setRecyclerAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        rv_sort_items.setAdapter(adapter);
        rv_sort_items.setLayoutManager(layoutManager);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return rv_sort_items;
    }

    @Override
    public LottieAnimationView getSoundView() {
        return iv_sound;
    }

    @Override
    public ImageView getSoundTipView() {
        return iv_sound_fake;
    }

    /**
     * 显示问题
     */
    @Override
    public void showQuestion(QuestionListBean.QuestionsBean questionAndItems) {
        // A null bean or empty text leaves the previous question text on screen rather than
        // clearing it.
        if (questionAndItems != null) {
            if (!StringUtils.isEmpty(questionAndItems.getText()) ) {
                tv_question.setText(questionAndItems.getText());
            }
        }
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        StatusBarUtil.initStatusBar(this);

        // The presenter field is null until this line runs, which is why onClick and onBackPressed
        // check it before use.
        presenter = new QuestionSortPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    /**
     * Only writes the given string into the title view tvTitle.
     */
    @Override
    public void showProgress(String title) {
        tvTitle.setText(title);
    }

    @OnClick({R.id.iv_sound, R.id.rlBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                if(presenter != null) {
                    presenter.finishMe();
                }
                break;
            case R.id.iv_sound:
                if(presenter != null) {
                    presenter.playSound();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so pressing back does not close the activity by itself; whether and
        // how it closes is left to finishMe.
        if(presenter != null) {
            presenter.finishMe();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_sort;
    }
}
