/*
 * Runs a question screen showing an optional image, the question text, a sound icon and a list of
 * options, with QuestionSelectImageTextPresenter holding the logic. onInitData creates the
 * presenter and lets it read the launching intent. Through the QuestionDetailView methods, the
 * presenter hands in the option list's adapter and layout manager, sets the title and question,
 * and gets the sound view, its placeholder image and the next button. Back presses and clicks on
 * the back area, sound icon and next button go to the presenter, each behind a null check.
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
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.QuestionListBean;
import com.calsazo.calsazo.presenter.QuestionSelectImageTextPresenter;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.QuestionDetailView;

public class QuestionSelectImageTextActivity extends BaseActivity implements QuestionDetailView {
    /**
     * Null until onInitData runs; every use in this class checks for that first.
     */
    private QuestionSelectImageTextPresenter presenter;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.rv_select_items)
    RecyclerView rv_select_items;
    @Bind(R.id.iv_sound)
    LottieAnimationView iv_sound;//音频图标
    @Bind(R.id.iv_sound_fake)
    ImageView iv_sound_fake;
    @Bind(R.id.tv_next)
    TextView tv_next;
    @Bind(R.id.iv_content)
    ImageView iv_content;//show image for question
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tv_question)
    TextView tv_question;

    @Override
    protected void onResume() {
        super.onResume();
        // Unlike the rhyme and select screens, onResume here calls only updateBottomBar and not
        // onSuspendChanged.
        updateBottomBar(false);
    }

    @Override
    public void setOptionAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager) {
        rv_select_items.setAdapter(adapter);
        rv_select_items.setLayoutManager(manager);
    }

    @Override
    public LottieAnimationView getSoundView() {
        return iv_sound;
    }

    @Override
    public TextView getNextButton() {
        return tv_next;
    }

    /**
     * Gives back the fake sound image, the placeholder that is hidden once the sound is ready to play.
     */
    @Override
    public ImageView getSoundPlaceholderView() {
        return iv_sound_fake;
    }

    @Override
    public void showQuestion(QuestionListBean.QuestionsBean question) {
        if (question != null) {
            // Picasso loads the image asynchronously into iv_content; a null or empty image
            // address skips loading, so any earlier image stays.
            if (!StringUtils.isEmpty(question.getImage())) {
                Picasso.with(this).load(question.getImage()).into(iv_content);
            }
            // Empty text likewise leaves tv_question as it was, so a question may show only its
            // image.
            if (!StringUtils.isEmpty(question.getText())) {
                tv_question.setText(question.getText());
            }
        }
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        StatusBarUtil.initStatusBar(this);
        presenter = new QuestionSelectImageTextPresenter(getDisplayPresenter(), this);
        // The presenter takes its input from the intent that started this activity.
        presenter.init(getIntent());
    }

    @Override
    public void setProgressText(String title) {
        // The progress text is shown in the title bar, replacing whatever title was there.
        tvTitle.setText(title);
    }

    @Override
    public void onBackPressed() {
        if (presenter != null) {
            presenter.finishMe();
        }
    }

    @OnClick({R.id.rlBack, R.id.iv_sound, R.id.tv_next})
    public void onClick(View view) {
        // These ids match the @OnClick list and the binder's three listeners; any other id does
        // nothing.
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
            case R.id.tv_next:
                if (presenter != null) {
                    presenter.toNext();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_select_imagetext;
    }
}
