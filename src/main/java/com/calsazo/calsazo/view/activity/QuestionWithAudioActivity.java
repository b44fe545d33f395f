/*
 * Screen for a question answered by voice recording. onInitData builds a
 * QuestionWithAudioPresenter with this activity as its StatusIconsView and the launch intent. The
 * presenter then pulls the title, question text, timer, play/stop and line image views through the
 * getters, and it switches the screen between recording stages through showStatus. Every tap goes
 * to onClick and the back key goes to onKeyDown; both only call the matching presenter method.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.QuestionWithAudioPresenter;
import com.calsazo.calsazo.view.StatusIconsView;

public class QuestionWithAudioActivity extends BaseActivity
        implements StatusIconsView {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.iv_sound)
    ImageView iv_sound;
    @Bind(R.id.rl_mic1)
    RelativeLayout rl_mic1;
    @Bind(R.id.rl_mic2)
    RelativeLayout rl_mic2;
    @Bind(R.id.rl_mic3)
    RelativeLayout rl_mic3;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.iv_line1)
    ImageView iv_line1;
    @Bind(R.id.iv_line2)
    ImageView iv_line2;
    @Bind(R.id.iv_line3)
    ImageView iv_line3;
    @Bind(R.id.iv_line4)
    ImageView iv_line4;
    @Bind(R.id.iv_line5)
    ImageView iv_line5;
    @Bind(R.id.iv_line6)
    ImageView iv_line6;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.iv_play)
    ImageView iv_play;
    @Bind(R.id.iv_stop)
    ImageView iv_stop;
    @Bind(R.id.tv_popup)
    TextView tv_popup;
    private QuestionWithAudioPresenter presenter;

    @Override
    protected void onResume() {
        super.onResume();
        // Unlike QuestionSortActivity, onResume here only updates the bottom bar.
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        // The presenter is created only here, so until onInitData runs the presenter field is null
        // and onClick skips every action.
        presenter = new QuestionWithAudioPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
        // Html.fromHtml turns the u tag into an underline span, so the popup label is shown
        // underlined.
        tv_popup.setText(Html.fromHtml("<u>录音功能说明</u>"));
    }

    @Override
    public void setBookName(String title) {
        tvTitle.setText(title);
    }

    @Override
    public TextView getQuestionTextView() {
        return tv_content;
    }

    /**
     * The getters map the numbered line fields onto roles: iv_line1 is the top bar, iv_line2 the
     * bottom bar, iv_line3 and iv_line4 the left and right waves, and iv_line5 and iv_line6 the
     * left and right dots.
     */
    @Override
    public ImageView getTopBarView() {
        return iv_line1;
    }

    @Override
    public ImageView getBottomBarView() { return iv_line2; }

    @Override
    public ImageView getLeftWaveView() { return iv_line3; }

    @Override
    public ImageView getRightWaveView() {
        return iv_line4;
    }

    @Override
    public ImageView getLeftDotView() { return iv_line5; }

    @Override
    public ImageView getRightDotView() { return iv_line6; }

    @Override
    public TextView getTimerTextView() {
        return tv_time;
    }

    @Override
    public ImageView getIvPlay() { return iv_play; }

    @Override
    public ImageView getIvStop() { return iv_stop; }

    @Override
    public ImageView getQuestionAudioView() {
        return iv_sound;
    }

    /**
     * Steps 1 and 2 show only rl_mic1 or rl_mic2 respectively and leave iv_play and iv_stop as
     * they are. Steps 3 and 4 both show rl_mic3 and differ only in which of iv_play and iv_stop is
     * visible. Any other step value changes nothing.
     */
    @Override
    public void showStatus(int step) {
        if(step == 1) {
            rl_mic1.setVisibility(View.VISIBLE);
            rl_mic2.setVisibility(View.GONE);
            rl_mic3.setVisibility(View.GONE);
        } else if(step == 2) {
            rl_mic1.setVisibility(View.GONE);
            rl_mic2.setVisibility(View.VISIBLE);
            rl_mic3.setVisibility(View.GONE);
        } else if(step == 3) {
            rl_mic1.setVisibility(View.GONE);
            rl_mic2.setVisibility(View.GONE);
            rl_mic3.setVisibility(View.VISIBLE);
            iv_play.setVisibility(View.VISIBLE);
            iv_stop.setVisibility(View.GONE);
        } else if(step == 4) {
            rl_mic1.setVisibility(View.GONE);
            rl_mic2.setVisibility(View.GONE);
            rl_mic3.setVisibility(View.VISIBLE);
            iv_play.setVisibility(View.GONE);
            iv_stop.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.rlBack, R.id.rl_playsound, R.id.rl_mic1, R.id.rl_mic2, R.id.iv_submit, R.id.iv_play, R.id.iv_stop, R.id.tv_popup, R.id.iv_mic3})
    public void onClick(View view) {
        // One handler serves all nine ids listed in @OnClick. Each case only forwards to the
        // presenter, so the recording, playback and submission behaviour lives there.
        switch (view.getId()) {
            case R.id.rlBack:
                if(presenter != null) {
                    presenter.goback();
                }
                break;
            case R.id.rl_playsound:
                if(presenter != null) {
                    presenter.playBookSound();
                }
                break;
            case R.id.rl_mic1:
                if(presenter != null) {
                    presenter.startRecordSound();
                }
                break;
            case R.id.rl_mic2:
                if(presenter != null) {
                    presenter.stopRecordSound();
                }
                break;
            case R.id.iv_submit:
                if(presenter != null) {
                    presenter.submitMyAnswer();
                }
                break;

            case R.id.iv_play:
                if(presenter != null) {
                    presenter.playMySound();
                }
                break;

            case R.id.iv_stop:
                if(presenter != null) {
                    presenter.stopMySound();
                }
                break;

            case R.id.tv_popup:
                if(presenter != null) {
                    presenter.popup();
                }
                break;

            case R.id.iv_mic3:
                if(presenter != null) {
                    presenter.showRecordingDialog();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the back key as handled, so the default back action does not run.
        // Leaving the screen is up to goback, the same call the rlBack tap makes.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.goback();
            return true;
        }
        // Every other key returns false, reporting it as not handled by this method.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_with_audio;
    }
}
