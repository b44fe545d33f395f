/*
 * Story dubbing screen. A StorySpeakPresenter, built with this activity as its TextFormView, does
 * the recording, playback and submission work. The activity forwards clicks, back presses, stop
 * and permission results to the presenter, and offers setters for the title, question, four
 * illustrations, record label and button states. The presenter is created in onInitData from the
 * launching intent, and it must exist before onStop or a back press runs, because those call it
 * directly.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.StorySpeakPresenter;
import com.calsazo.calsazo.view.TextFormView;
import com.calsazo.calsazo.widget.MarqueeTextView;

/**
 * @see BaseActivity 作品配音
 */

public class StorySpeakActivity extends BaseActivity implements TextFormView {
    /**
     * Null until onInitData runs.
     */
    private StorySpeakPresenter presenter;
    @Bind(R.id.fake_status_bar)
    View fakeStatusBar;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.tvTitle)
    MarqueeTextView tvTitle;
    @Bind(R.id.ivShare)
    ImageView ivShare;
    @Bind(R.id.rlShare)
    RelativeLayout rlShare;
    @Bind(R.id.rlTop)
    RelativeLayout rlTop;
    @Bind(R.id.tvQuestion)
    TextView tvQuestion;
    @Bind(R.id.ivPic1)
    RImageView ivPic1;
    @Bind(R.id.ivPic2)
    RImageView ivPic2;
    @Bind(R.id.ivPic3)
    RImageView ivPic3;
    @Bind(R.id.ivPic4)
    RImageView ivPic4;
    @Bind(R.id.bottom_view)
    View bottomView;
    @Bind(R.id.tv_read_list)
    RTextView tvReadList;
    @Bind(R.id.horizontal_center)
    View horizontalCenter;
    @Bind(R.id.lavRecordStatus)
    LottieAnimationView lavRecordStatus;
    @Bind(R.id.tvReCord)
    TextView tvReCord;
    @Bind(R.id.rlGotoPageAudio)
    RelativeLayout rlGotoPageAudio;
    @Bind(R.id.rlRecordAgin)
    RelativeLayout rlRecordAgin;
    @Bind(R.id.ivRecordPlayStatus)
    LottieAnimationView ivRecordPlayStatus;
    @Bind(R.id.tvReCordPlay)
    TextView tvReCordPlay;
    @Bind(R.id.rlRecordPlay)
    RelativeLayout rlRecordPlay;
    @Bind(R.id.tvReCordSubmit)
    TextView tvReCordSubmit;
    @Bind(R.id.rlRecordSubmit)
    RelativeLayout rlRecordSubmit;
    @Bind(R.id.rlGotoPageAudioOperate)
    RelativeLayout rlGotoPageAudioOperate;

    @Bind(R.id.rlGotoPageAudioHold)
    RelativeLayout rlGotoPageAudioHold;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        presenter = new StorySpeakPresenter(getDisplayPresenter(), this);
        presenter.init(this.getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    /**
     * The id picks the presenter action; an id not listed in the annotation matches no case and
     * does nothing.
     */
    @OnClick({R.id.rlBack, R.id.rlGotoPageAudio, R.id.rlRecordAgin, R.id.rlRecordPlay, R.id.rlRecordSubmit, R.id.tv_read_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                presenter.finishPage();
                break;
            case R.id.rlGotoPageAudio:
                presenter.gotoPageAudio();
                break;
            case R.id.rlRecordAgin:
                presenter.gotoAgainAudio();
                break;
            case R.id.rlRecordPlay:
                presenter.playAudio();
                break;
            case R.id.rlRecordSubmit:
                presenter.submitAudio();
                break;
            case R.id.tv_read_list:
                presenter.jumpWorkSpace();
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void showQuestion(String question) {
        tvQuestion.setText(question);
    }

    /**
     * true shows the operate row, hides the go-to-record button and resets the play icon to its
     * static image. false does the reverse and leaves the play icon untouched.
     */
    @Override
    public void setRecordVisible(boolean isGoto) {
        rlGotoPageAudio.setVisibility(isGoto ? View.GONE : View.VISIBLE);
        rlGotoPageAudioOperate.setVisibility(isGoto ? View.VISIBLE : View.GONE);
        if (isGoto) {
            setPauseVisible(false);
        }
    }

    /**
     * 0 shows the record prompt with a static icon. 1 starts the recording animation with the
     * label at 5'00", which showTime can later overwrite. 2 shows the share label and icon and
     * switches back to the go-to-record layout. Any other status changes nothing.
     */
    @Override
    public void setRecordState(int status) {
        if (status == 0) {
            tvReCord.setText("点击录制");
            lavRecordStatus.setImageResource(R.drawable.icon_question_record);
        } else if (status == 1) {
            tvReCord.setText("5'00\"");
            lavRecordStatus.setAnimation("recording_gif.json");
            lavRecordStatus.playAnimation();
        } else if (status == 2) {
            tvReCord.setText("分享");
            lavRecordStatus.setImageResource(R.drawable.icon_question_share_btn);
            setRecordVisible(false);
        }
    }

    /**
     * Playing reuses the recording_gif.json animation on the play icon. Not playing sets the
     * static play drawable.
     */
    @Override
    public void setPauseVisible(boolean isPlaying) {
        if (isPlaying) {
            ivRecordPlayStatus.setAnimation("recording_gif.json");
            ivRecordPlayStatus.playAnimation();
        } else {
            ivRecordPlayStatus.setImageResource(R.drawable.icon_question_record_play);
        }
    }

    /**
     * true labels the button 播放 (play) and false 正在播放 (playing).
     */
    @Override
    public void setPlayVisible(boolean isPlay) {
        tvReCordPlay.setText(isPlay ? "播放" : "正在播放");
    }

    /**
     * Always returns to the go-to-record layout first. isShow then shows or hides the record icon
     * and picks the record prompt or the share label.
     */
    @Override
    public void setDefaultAudio(boolean isShow) {
        setRecordVisible(false);
        lavRecordStatus.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvReCord.setText(isShow ? "点击录制" : "分享");
    }

    /**
     * Each URL is loaded by Glide, scoped to this activity's lifecycle, into its own image slot in
     * argument order.
     */
    @Override
    public void showIllustrations(String pic1, String pic2, String pic3, String pic4) {
        Glide.with(this).load(pic1).into(ivPic1);
        Glide.with(this).load(pic2).into(ivPic2);
        Glide.with(this).load(pic3).into(ivPic3);
        Glide.with(this).load(pic4).into(ivPic4);
    }

    /**
     * Shares tvReCord with setRecordState, so whichever runs last sets the label.
     */
    @Override
    public void showTime(String text) {
        tvReCord.setText(text);
    }

    @Override
    public void showAudioHold(boolean isShow) {
        rlGotoPageAudioHold.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Stops playback and calls abandAudio before the base onStop, so leaving the screen ends any
     * audio.
     */
    @Override
    public void onStop() {
        presenter.stopPlayAudio();
        presenter.abandAudio();
        super.onStop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_story_speak;
    }

    /**
     * The base handling runs first; results reach the presenter only once it exists.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (presenter != null) {
            presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * super is not called, so the system does not close the activity here. Closing is left to
     * presenter.finishPage, the same path as the back button.
     */
    @Override
    public void onBackPressed() {
        presenter.finishPage();
    }
}
