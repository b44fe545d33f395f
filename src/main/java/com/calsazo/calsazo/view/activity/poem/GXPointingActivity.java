/*
 * Screen that shows a scored recording: the user's avatar and name, the day's unit, a total score
 * and three sub-scores, plus buttons to record, upload, share and replay. GXPointingPresenter is
 * created in onInitData with the launch intent and holds the screen's logic. Every click, back
 * press, activity result and new intent is forwarded to it. The PoemAnnotationView methods
 * implemented here only update the bound views.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.poem.GXPointingPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.util.PriceFormatter;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.view.poem.PoemAnnotationView;

public class GXPointingActivity extends BaseActivity implements PoemAnnotationView {

    @Bind(R.id.rlBack)
    RelativeLayout rlBack;      // 返回图标

    @Bind(R.id.tvTitle)
    TextView tvTitle;           // 标题

    @Bind(R.id.riv_user_header)
    RImageView rivUserHeader;   // 头像

    @Bind(R.id.tv_user_name)
    TextView tvUserName;        // 用户名字

    @Bind(R.id.tv_describe)
    TextView tvDescribe;

    @Bind(R.id.tv_study_today)
    TextView tvStudyToday;      // 今日学习

    @Bind(R.id.tv_point)
    TextView tvPoint;           // 积分

    @Bind(R.id.pb_standard)
    ProgressBar pbStandard;     // 标准

    @Bind(R.id.pb_smooth)
    ProgressBar pbSmooth;       // 流畅

    @Bind(R.id.pb_complete)
    ProgressBar pbComplete;     // 完整

    @Bind(R.id.rtv_play)
    RTextView rtvPlay;          // 播放

    @Bind(R.id.rtv_record)
    RTextView rtvRecord;        // 开始录音

    @Bind(R.id.rtv_upload)
    RTextView rtvUpload;        // 上传评测

    @Bind(R.id.rtv_share)
    RTextView rtvShare;         // 分享

    @Bind(R.id.lottieView)
    LottieAnimationView lottieAnimationView;    //播放图标

    @Bind(R.id.tv_my_voice)
    TextView tvMyVoice;         // 我的朗读 / 我的背诵

    @Bind(R.id.rlRecordPlay)
    RLinearLayout rlRecordPlay; // 播放视图

    /**
     * Null until onInitData runs; onNewIntent checks for that, and the other handlers assume it is
     * set.
     */
    private GXPointingPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gx_pointing;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        StatusBarUtil.initStatusBar(this);
        // The presenter is handed the launch intent once here; intents that arrive later come
        // through onNewIntent instead.
        presenter = new GXPointingPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both base-class hooks are called with false on every resume, not only the first, so
        // returning from another screen applies them again.
        updateBottomBar(false);
        onSuspendChanged(false);
    }

    @Override
    public void showPageTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Each value goes straight to setProgress, which clamps it to the bar's range. For example,
     * 120 on a bar with max 100 shows full.
     */
    @Override
    public void showSubScores(int standard, int smooth, int complete) {
        pbStandard.setProgress(standard);
        pbSmooth.setProgress(smooth);
        pbComplete.setProgress(complete);
    }

    /**
     * After an upload the record and upload buttons are removed from the layout (GONE), leaving
     * share as the next step. Nothing in this class makes them visible again.
     */
    @Override
    public void showUploadSuccess() {
        rtvRecord.setVisibility(View.GONE);
        rtvUpload.setVisibility(View.GONE);
        rtvShare.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTotalScore(String title, String author) {
        // The first argument is the highlighted part. For example, author "Score " and title "95"
        // give "Score 95分!", with "95" drawn in the color parsed from #FF5D5D and passed to
        // scaleText with 1 and 2f.
        tvPoint.setText(PriceFormatter.create().append(author).appendColored(Color.parseColor("#FF5D5D"), title).append("分!").scaleText(title, 1, 2f).build());
    }

    @Override
    public void showUnitName(String message) {
        // The unit name is wrapped in Chinese book-title marks after a fixed prefix.
        tvStudyToday.setText("今日学习:《" + message + "》");
    }

    @Override
    public void showBabyInfo(String icon, String author) {
        ImageLoader.load2(this, icon, rivUserHeader);
        tvUserName.setText(author);
    }

    @Override
    public void showRecordTime(String dynasty) {
        // Replaces the play label with whatever string is passed; showIdleState uses this to reset
        // the label.
        rtvPlay.setText(dynasty);
    }

    @Override
    public void showIdleState(boolean isPlay) {
        // One flag picks the text color, background color, icon and label together, so they always
        // match. The helper calls y and b receive resolved color ints, not resource ids.
        rtvPlay.getHelper().y(getResources().getColor(isPlay ? R.color.color_333333 : R.color.white));
        rlRecordPlay.getHelper().b(getResources().getColor(isPlay ? R.color.color_400 : R.color.color_6400));
        lottieAnimationView.setImageResource(isPlay ? R.drawable.gx_icon_play_black : R.drawable.gx_icon_play_white);
        tvMyVoice.setText(isPlay ? "我的朗读" : "我的背诵");
        showRecordTime("点击播放");
    }

    @Override
    public void showRecordTypeDesc(String message) {
        tvMyVoice.setText(message);
    }

    @Override
    public void showCountingState(boolean isPlay) {
        // setAnimation loads the named Lottie JSON from the app's assets, and playAnimation then
        // starts it. The flag picks which of the two files is played.
        lottieAnimationView.setAnimation(isPlay ? "recording_gif.json" : "record_playing_white.json");
        lottieAnimationView.playAnimation();
    }

    @OnClick({R.id.rlBack, R.id.rlRecordPlay, R.id.rtv_record, R.id.rtv_upload, R.id.rtv_share})
    public void onViewClicked(View view) {
        // Ids not listed fall through with no action. The display-only views have no listener, so
        // they never reach this switch.
        switch (view.getId()) {
            case R.id.rlBack:
                presenter.finish();
                break;
            case R.id.rtv_record:
                presenter.recordClick();
                break;
            case R.id.rtv_upload:
                presenter.uploadClick();
                break;
            case R.id.rtv_share:
                presenter.shareClick();
                break;
            case R.id.rlRecordPlay:
                presenter.playClick();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The presenter sees the result before the base class does.
        presenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the system back press follows the same path as the back icon.
        // Whether the screen closes is left to presenter.finish.
        presenter.finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Guarded because presenter is only assigned in onInitData; an intent that arrives while
        // it is null is ignored. setIntent is not called, so getIntent still returns the launch
        // intent.
        if (presenter != null) {
            presenter.handleWeiboResponse(intent);
        }
    }

}
