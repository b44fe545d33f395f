/*
 * Shows a question page with a book cover, name, authors and a list, and below them either a text
 * answer button or an audio panel to record, play back and submit. The activity is a passive view.
 * onInitData builds QuestionWithImgAndAudioPresenter from the intent, the presenter drives the
 * screen through the CourseFormView callbacks, and every click goes to a presenter method. The
 * presenter field is set only in onInitData, and of the methods that use it, only
 * onRequestPermissionsResult checks for null. onStop stops playback and calls abandAudio before
 * the base onStop runs.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.QuestionWithImgAndAudioPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.view.CourseFormView;

public class QuestionWithImgAndAudioActivity extends BaseActivity implements CourseFormView {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;

    @Bind(R.id.tvBookAuthor)
    TextView tvBookAuthor;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.ivImg)
    ImageView ivImg;

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.tvGotoPage)
    TextView tvGotoPage;//gotoPage
    @Bind(R.id.rlGotoPage)
    RelativeLayout rlGotoPage;//gotoPageParent
    /**
     * This view is shown in place of rlGotoPage when showAudioAnswerLayout is passed true.
     */
    @Bind(R.id.rlGotoPageAudioHold)
    RelativeLayout rlGotoPageAudioHold;//initImgAuAHoldStatus
    /**
     * rlGotoPageAudio and rlGotoPageAudioOperate are never visible together, because
     * setRecordActionsEnabled always shows one and hides the other.
     */
    @Bind(R.id.rlGotoPageAudio)
    RelativeLayout rlGotoPageAudio;//gotoPageAudioParent
    @Bind(R.id.rlGotoPageAudioOperate)
    RelativeLayout rlGotoPageAudioOperate;//gotoPageAudioRecordParent

    @Bind(R.id.tvReCord)
    TextView tvReCord;
    /**
     * This view shows either a static record icon or the looping recording animation, depending on
     * the status passed to setRecordState.
     */
    @Bind(R.id.lavRecordStatus)
    LottieAnimationView lavRecordStatus;//recordStatusImage

    @Bind(R.id.tvReCordPlay)
    TextView tvReCordPlay;//rlRecordPlay
    @Bind(R.id.ivRecordPlayStatus)
    LottieAnimationView ivRecordPlayStatus;//recordPlayStatusImage

    /**
     * This field is null until onInitData runs.
     */
    private QuestionWithImgAndAudioPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_with_img_recycleview_common;
    }

    /**
     * On resume the bottom bar is updated with false, where the list screen passes true.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //update bottom bar
        updateBottomBar(false);
        onSuspendChanged(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        StatusBarUtil.initStatusBar(this);
        // The presenter receives the display presenter and this view, and init then reads its
        // starting data from the launching intent.
        presenter = new QuestionWithImgAndAudioPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void showBookInfo(String bookCover, String name, String authors) {
        ImageLoader.load2(this, bookCover, ivImg);
        tvName.setText(name);
        tvBookAuthor.setText(authors);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        // With the item animator set to null, item updates redraw in place without change
        // animations.
        mRecyclerView.setItemAnimator(null);
    }

    /**
     * Each bound id maps to exactly one presenter call, and any other id falls through and does
     * nothing.
     */
    @OnClick({R.id.rlBack, R.id.rlGotoPage, R.id.rlGotoPageAudio, R.id.rlRecordAgin, R.id.rlRecordPlay, R.id.rlRecordSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                presenter.finishPage();
                break;
            case R.id.rlGotoPage:
                presenter.gotoPage();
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
        }
    }

    @Override
    public void setImgTxtUnanswered(boolean canSubmit) {
        // When canSubmit is true the submit icon and its label are used, and otherwise the share
        // icon and the share label.
        tvGotoPage.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(canSubmit ? R.drawable.icon_question_submit : R.drawable.icon_question_share_btn),
                null, null, null);
        tvGotoPage.setText(canSubmit ? "发表观点" : "分享");
    }

    @Override
    public void setRecordActionsEnabled(boolean isOperate) {
        // Passing true hides the audio entry button, shows the record panel and resets the play
        // icon to its static image. Passing false does the reverse.
        rlGotoPageAudio.setVisibility(isOperate ? View.GONE : View.VISIBLE);
        rlGotoPageAudioOperate.setVisibility(isOperate ? View.VISIBLE : View.GONE);
        LogUtil.log("setAudioOperateUI flag=" + isOperate);
        if (isOperate)
            showIdleState(false);
    }

    @Override
    public void setRecordState(int status) {
        LogUtil.log("setRecordTxt status=" + status);
        // Status 0 shows the idle prompt with a static icon, and status 1 shows the default count
        // text while the recording animation plays. Status 2 shows share and calls
        // setRecordActionsEnabled(false), which closes the record panel. Any other value leaves
        // the screen unchanged.
        if (status == 0) {
            tvReCord.setText("点击录制");
            lavRecordStatus.setImageResource(R.drawable.icon_question_record);
        } else if (status == 1) {
            tvReCord.setText(getResources().getString(R.string.txt_count_time_default_2));
            // The animation is loaded by asset name, and showIdleState uses the same asset for the
            // playback indicator.
            lavRecordStatus.setAnimation("recording_gif.json");
            lavRecordStatus.playAnimation();
        } else if (status == 2) {
            tvReCord.setText("分享");
            lavRecordStatus.setImageResource(R.drawable.icon_question_share_btn);
            setRecordActionsEnabled(false);
        }
    }

    @Override
    public void showIdleState(boolean isPlay) {
        // Passing true starts the animation on the playback indicator, and passing false puts back
        // the static play icon.
        if (isPlay) {
            ivRecordPlayStatus.setAnimation("recording_gif.json");
            ivRecordPlayStatus.playAnimation();
        } else {
            ivRecordPlayStatus.setImageResource(R.drawable.icon_question_record_play);
        }
    }

    @Override
    public void showPlayingState(boolean isStop) {
        // Passing true shows the play label, and passing false shows the now-playing label.
        tvReCordPlay.setText(isStop ? "播放" : "正在播放");
    }

    @Override
    public void setRecordTimeText(String timeText) {
        // This overwrites whatever label setRecordState last put on tvReCord, such as the default
        // count text during recording.
        tvReCord.setText(timeText);
    }

    @Override
    public void showAudioAnswerLayout(boolean isHold) {
        // The audio answer area and rlGotoPage are mutually exclusive, so passing true shows the
        // audio area and hides the text button.
        rlGotoPageAudioHold.setVisibility(isHold ? View.VISIBLE : View.GONE);
        rlGotoPage.setVisibility(isHold ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onStop() {
        // Both presenter calls run before the base onStop, so playback and the pending recording
        // are handled while the activity is still in its pre-stop state.
        presenter.stopPlayAudio();
        presenter.abandAudio();
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The guard covers a permission result that arrives before onInitData has created the
        // presenter.
        if (presenter != null) {
            presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        // The base onBackPressed is not called, so Back behaves exactly like the rlBack button,
        // and the screen closes only if finishPage closes it.
        presenter.finishPage();
    }
}
