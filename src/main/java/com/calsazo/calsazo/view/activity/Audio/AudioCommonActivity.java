/*
 * Shows the audio player screen and acts as the passive view for AudioCommonPresenter. onInitData
 * creates the presenter with this activity and hands it the launching intent. From then on the
 * presenter reads the seek bar, time labels, share icon and root layout through the getters, and
 * pushes title, cover, background, play, collect and button state back through the setters. Each
 * bound click reaches onClick, and handleClick maps the view id to one presenter action. Back
 * presses, new intents and permission results are forwarded to the presenter as well.
 */
package com.calsazo.calsazo.view.activity.Audio;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.d;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.Audio.AudioCommonPresenter;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.view.Audio.AudioPlayerView;
import com.calsazo.calsazo.widget.MarqueeTextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AudioCommonActivity extends BaseActivity implements AudioPlayerView {
    /**
     * Set once by the static initializer before any instance exists, and shared by the join points
     * built on every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    @Bind(R.id.vBottom)
    View clBg;
    @Bind(R.id.ivAudioBackground)
    ImageView ivAudioBackground;
    @Bind(R.id.ivCollect)
    ImageView ivCollect;
    @Bind(R.id.ivCover)
    ImageView ivCover;
    @Bind(R.id.ivDoc)
    ImageView ivDoc;
    @Bind(R.id.ivPlay)
    ImageView ivPlay;
    @Bind(R.id.ivShare)
    ImageView ivShare;
    @Bind(R.id.ivVideo)
    ImageView ivVideo;
    private AudioCommonPresenter presenter;
    @Bind(R.id.playSeekBar)
    SeekBar playSeekBar;
    @Bind(R.id.rlShare)
    RelativeLayout rlShare;
    @Bind(R.id.tvBookNameTxt)
    TextView tvBookNameTxt;
    @Bind(R.id.tvDuration)
    TextView tvDuration;
    @Bind(R.id.tvProgress)
    TextView tvProgress;
    @Bind(R.id.tvTitle)
    MarqueeTextView tvTitle;
    @Bind(R.id.vCollect)
    View vCollect;
    @Bind(R.id.vDoc)
    View vDoc;
    @Bind(R.id.vVideo)
    View vVideo;

    static {
        initJoinPoints();
    }

    /**
     * Static and given the activity explicitly, in the same order as the args array onClick
     * builds. Each known id triggers one presenter call; for example, vPlay calls checkStatus, and
     * any other id does nothing. It dereferences audio.presenter, so it relies on onInitData
     * having run.
     */
    static final void handleClick(AudioCommonActivity audio, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.ivCollect:
                audio.presenter.collect();
                return;
            case R.id.ivDoc:
                audio.presenter.doc();
                return;
            case R.id.rlBack:
                audio.presenter.finish();
                return;
            case R.id.rlShare:
                audio.presenter.share();
                return;
            case R.id.vNext:
                audio.presenter.next();
                return;
            case R.id.vPlay:
                audio.presenter.checkStatus();
                return;
            case R.id.vPlayList:
                audio.presenter.showPlayList();
                return;
            case R.id.vPre:
                audio.presenter.pre();
                return;
            case R.id.vVideo:
                audio.presenter.gotoVideoPage();
                return;
            default:
                return;
        }
    }

    /**
     * Describes the execution of the public void onClick(View view) of this class. The signature
     * strings must keep matching that method for the join point data to be accurate.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("AudioCommonActivity.java", AudioCommonActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.Audio.AudioCommonActivity", "android.view.View", "view", "", "void"), 147);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_common;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        StatusBarUtil.setTransparent(this);
        // The presenter is built before init is called on it and stays null until this runs, which
        // is why onNewIntent and onRequestPermissionsResult check for null.
        this.presenter = new AudioCommonPresenter(getDisplayPresenter(), this);
        this.presenter.init(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public SeekBar getSeekBar() {
        // The getters hand the presenter the live widgets, so it can update progress and time text
        // itself; they return null once unbind has cleared the fields.
        return this.playSeekBar;
    }

    @Override
    public TextView getPositionView() {
        return this.tvProgress;
    }

    @Override
    public TextView getDurationView() {
        return this.tvDuration;
    }

    @Override
    public ImageView getShareView() {
        return this.ivShare;
    }

    @Override
    public View getRootLayout() {
        return this.clBg;
    }

    @Override
    public void setBlurBackground(Bitmap bitmap) {
        this.ivAudioBackground.setImageBitmap(bitmap);
    }

    @Override
    public void setCover(String imgurl) {
        // Picasso shows bookplaceholder in ivCover until the image at imgurl has loaded.
        Picasso.with(this).load(imgurl).placeholder(R.drawable.bookplaceholder).into(this.ivCover);
    }

    @Override
    public void setTitle(String title) {
        this.tvTitle.setText(title);
    }

    @Override
    public void setPlaying(boolean fullScreen) {
        // A true argument shows the pause icon, and false shows the play icon.
        this.ivPlay.setImageResource(fullScreen ? R.drawable.icon_pause_white_audio : R.drawable.icon_play_white_audio);
    }

    @Override
    public void setCollected(boolean playing) {
        this.ivCollect.setImageResource(playing ? R.drawable.icon_collected_white_audio : R.drawable.icon_collect_white_audio);
    }

    @Override
    public void setButtonsVisible(boolean share, boolean video, boolean collect, boolean doc) {
        // 0 is View.VISIBLE and 8 is View.GONE, so hidden buttons take no space. Each feature
        // toggles its icon and its v-prefixed view together; for example, video=false hides both
        // ivVideo and vVideo.
        this.rlShare.setVisibility(share ? 0 : 8);
        this.ivVideo.setVisibility(video ? 0 : 8);
        this.ivCollect.setVisibility(collect ? 0 : 8);
        this.ivDoc.setVisibility(doc ? 0 : 8);
        this.vVideo.setVisibility(video ? 0 : 8);
        this.vCollect.setVisibility(collect ? 0 : 8);
        this.vDoc.setVisibility(doc ? 0 : 8);
    }

    @Override
    public void setVideoAndDocVisible(boolean videoEnable, boolean docEnable) {
        // Icons also switch between white and gray variants. For doc, only vDoc follows docEnable,
        // while ivDoc keeps its visibility. For example, (true, false) shows the white video icon
        // and vVideo, plus a gray doc icon with vDoc gone.
        this.ivVideo.setImageResource(videoEnable ? R.drawable.icon_common_video_white : R.drawable.icon_video_gray_audio);
        this.ivVideo.setVisibility(videoEnable ? 0 : 8);
        this.vVideo.setVisibility(videoEnable ? 0 : 8);
        this.ivDoc.setImageResource(docEnable ? R.drawable.icon_doc_white_audio : R.drawable.icon_doc_gray_audio);
        this.vDoc.setVisibility(docEnable ? 0 : 8);
    }

    @Override
    public void setDialogShowing(boolean loading) {
        // 4 is View.INVISIBLE, so with loading false the bottom layout is hidden but keeps its
        // space.
        this.clBg.setVisibility(loading ? 0 : 4);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (this.presenter != null) {
            this.presenter.onNewIntent(intent);
        }
    }

    @OnClick({2131297368, 2131296713, 2131298542, 2131296723, 2131298514, 2131298519, 2131298513, 2131298509,
            2131297470})
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // The click aspect receives the join point and may proceed to handleClick.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            d clickAspect = d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new AudioCommonClickInvoker(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (this.presenter != null) {
            this.presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // The default Activity back behaviour is replaced; the presenter's finish decides how the
        // screen closes, the same action as the rlBack button.
        this.presenter.finish();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions escape onClick
        // without a throws clause. The return type only lets the caller write throw rethrow(...).
        throw (T) thrown;
    }
}
