/*
 * A custom video player widget built on the base standard player, with extra overlays: an error
 * panel, a mobile-network prompt, a resume-from-history prompt, an interactive two-option
 * question, a replay popup, a "lebo" dialog and a playback-speed panel. Most overlay views are
 * found in init and route their clicks to this object's onClick. onClick builds an AspectJ join
 * point and passes it on, and the work happens in the static handleClick. That method runs the
 * host's callbacks or changes the overlays itself. The changeUiTo* overrides and
 * onConfigurationChanged keep the right-side and top controls in step with portrait or landscape
 * and with the bottom bar's visibility. Entering or leaving full screen copies the callbacks and
 * some view state between the inline player and the full-screen copy.
 */
package com.calsazo.calsazo.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ruffian.library.widget.RTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.shuyu.gsyvideoplayer.GSYVideoADManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.listener.CompleteCallback;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import moe.codeest.enviews.ENPlayView;

public class MyGSYVideoPlayer extends StandardGSYVideoPlayer {
    /**
     * Set in init and later read for orientation checks, for backFromWindowFull and for the
     * keep-screen-on window, so it must be set before any of those run.
     */
    Context context;

    protected RelativeLayout previewContainer;
    protected ConstraintLayout errorContainer;
    protected ImageView previewImage;
    protected ImageView leboBackImage;
    protected RelativeLayout leboButtonLayout;
    protected RelativeLayout searchLayout;
    protected RelativeLayout changeDeviceLayout;
    protected RelativeLayout audioLayout;
    protected RelativeLayout downloadLayout;
    protected RelativeLayout leboLayout;
    protected TextView leboDeviceNameText;
    protected TextView leboConnectStateText;
    protected TextView leboDisconnectText;
    protected ImageView playButtonImage;
    protected LinearLayout startButtonAndTimeLayout;
    protected RelativeLayout topVideoMoreLayout;
    /**
     * Static join point describing execution of onClick(View); it is built once in the static
     * initializer and reused for every click.
     */
    private static JoinPoint.StaticPart onClickPointcut;

    protected ImageView shareImage;
    protected ImageView collectImage;

    protected CompleteCallback reloadListener;
    protected CompleteCallback downloadButtonListener;
    protected CompleteCallback leboButtonListener;
    protected CompleteCallback continueLeboListener;
    protected View.OnClickListener shareListener;
    protected View.OnClickListener collectListener;

    protected View.OnClickListener leboTextClickListener;
    protected View.OnClickListener leboDisconnectClickListener;
    protected View.OnClickListener startButtonAndTimeClickListener;
    protected View.OnClickListener startButtonClickListener;
    protected View.OnClickListener previewClickListener;
    protected View.OnClickListener audioListener;
    protected View.OnClickListener fullScreenListener;
    protected View.OnClickListener leboBackListener;
    // 底部播放速度UI
    protected TextView speedCurrentText;

    /**
     * Holds the four speed options in the order 2.0, 1.5, 1.25 and 1.0; updateSpeedSelection
     * indexes this list 0 to 3, so the order must match.
     */
    protected List<TextView> speedTexts;
    protected ConstraintLayout speedMaskLayout;
    protected ConstraintLayout speedPanelLayout;

    /**
     * Created lazily by showSpeedToast and then reused, so a later speed change updates the same
     * toast rather than stacking new ones.
     */
    private Toast speedToast;
    /**
     * Text view inside the cached speed toast; it is only non-null once speedToast has been
     * created.
     */
    private RTextView speedToastText;
    // 播放结束之后是否需要释放
    protected boolean notReleaseWhenComplete = true;
    // 互动类视频，隐藏下载按钮
    protected boolean interactVideo = false;

    /**
     * Chooses the collect icon that startWindowFullscreen puts on the full-screen copy; the host
     * sets it through setIsCollect.
     */
    private boolean collected; // 是否已收藏
    // 网络切换提示
    protected ConstraintLayout netChangeContainer;
    /**
     * Clicking this area in the network prompt pauses and leaves full screen; netResumeButton
     * instead allows mobile playback and resumes.
     */
    protected View netBackTouchBound;
    protected RTextView netResumeButton;
    // 历史记录提示
    protected ConstraintLayout historyContainer;
    /**
     * When true, the history prompt is shown once as playback starts with the bottom bar visible;
     * hideHistory clears it, so each setHasHistory(true) gives at most one showing.
     */
    protected boolean hasHistory = false;
    /**
     * Position passed to seekTo by seekToHistoryPosition; it is in the same unit that seekTo
     * takes.
     */
    protected long historyPosition = 0;

    protected ConstraintLayout interactContainer;
    protected TextView interactTitleText;
    protected RTextView option1Button;
    protected RTextView option2Button;
    protected View questionTouchBound;
    protected ImageView questionTouchImage;
    // 右侧选项是否收起
    protected Group interactQaGroup;
    /**
     * Index 0 runs for the first option and index 1 for the second; handleClick checks the length
     * first, so a null or short array just skips that callback.
     */
    protected CompleteCallback[] optionListeners;
    protected CompleteCallback replayListener;
    protected CompleteCallback historyGoListener;

    /**
     * Visible state of this container is what isLeboDialogShowing reports; the dialog is shown and
     * hidden only through showLeboDialog and hideLeboDialog.
     */
    protected  ConstraintLayout leboDialogContainer;
    protected View rightEdgeView;

    protected ConstraintLayout videoReplayContainer;
    protected TextView replayDescriptionText;  // 重播弹窗描述

    static {
        // Builds the static join point before any instance can receive a click.
        initStaticParts();
    }

    /**
     * Uses the AspectJ runtime Factory to describe onClick as a public method of this class taking
     * one View parameter named v and returning void; the result is stored in onClickPointcut.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("MyGSYVideoPlayer.java", MyGSYVideoPlayer.class);
        onClickPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.widget.MyGSYVideoPlayer", "android.view.View", "v", "",
                        "void"), 809);
    }

    /**
     * Each constructor passes straight to the base player and adds no setup of its own; view
     * lookup is done in the init override.
     */
    public MyGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyGSYVideoPlayer(Context context) {
        super(context);
    }

    public MyGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Looks up every custom overlay view in the inflated layout and points most of their click
     * listeners at this object, so all of them reach handleClick through onClick. It calls
     * super.init first because findViewById only works once the base has inflated getLayoutId's
     * layout. The views are cast with no null check, so the layout must contain each of these ids.
     */
    @Override
    protected void init(Context context) {
        super.init(context);

        this.context = context;
        speedTexts = new ArrayList<>();
        // 错误显示容器
        errorContainer = (ConstraintLayout) findViewById(R.id.errorContainer);
        View errorBackView = findViewById(R.id.vErrorBack);
        View errorReloadView = findViewById(R.id.tvErrorReload);
        errorContainer.setOnClickListener(this);
        errorBackView.setOnClickListener(this);
        errorReloadView.setOnClickListener(this);
        previewContainer = (RelativeLayout) findViewById(R.id.rl_perview);
        previewImage = (ImageView) findViewById(R.id.iv_perview);
        leboBackImage = (ImageView) findViewById(R.id.iv_lebo_back);
        leboButtonLayout = (RelativeLayout) findViewById(R.id.rl_tv_lebo_button);
        searchLayout = (RelativeLayout) findViewById(R.id.rl_search);
        changeDeviceLayout = (RelativeLayout)findViewById(R.id.rl_changeDevice);
        audioLayout = (RelativeLayout)findViewById(R.id.rl_to_audio);
        shareImage = (ImageView) findViewById(R.id.ivShare);
        collectImage = (ImageView) findViewById(R.id.ivCollect);
        // 中间网络提示框容器
        netChangeContainer = (ConstraintLayout) findViewById(R.id.clNetChange);
        netBackTouchBound = findViewById(R.id.vNetBackTouchBound);
        netResumeButton = (RTextView) findViewById(R.id.rtvNetResume);

        netBackTouchBound.setOnClickListener(this);
        netResumeButton.setOnClickListener(this);
        downloadLayout = (RelativeLayout) findViewById(R.id.rl_download_layout);
        topVideoMoreLayout = (RelativeLayout) findViewById(R.id.rlTopVideoMore);
        rightEdgeView = findViewById(R.id.vRightEdg);
        leboLayout = (RelativeLayout) findViewById(R.id.rl_tv_lebo);
        leboDeviceNameText = (TextView) findViewById(R.id.tv_device_name);
        leboConnectStateText = (TextView) findViewById(R.id.tv_connect_state);
        leboDisconnectText = (TextView) findViewById(R.id.tv_unonline);
        playButtonImage = (ImageView) findViewById(R.id.iv_play_button);
        startButtonAndTimeLayout = (LinearLayout) findViewById(R.id.ll_play_button);
        searchLayout.setOnClickListener(this);
        // Clears the listener on the lebo layout, so taps on that area do not reach handleClick.
        leboLayout.setOnClickListener(null);
        downloadLayout.setOnClickListener(this);
        // 播放器底部多功能控件
        speedCurrentText = findViewById(R.id.tvCurrentSpeed);
        TextView speed1View = findViewById(R.id.tvSpeed1);
        TextView speed2View = findViewById(R.id.tvSpeed2);
        TextView speed3View = findViewById(R.id.tvSpeed3);
        TextView speed4View = findViewById(R.id.tvSpeed4);
        speedTexts.add(speed1View);
        speedTexts.add(speed2View);
        speedTexts.add(speed3View);
        speedTexts.add(speed4View);
        speedMaskLayout = findViewById(R.id.cPlaySpeed);
        speedPanelLayout = findViewById(R.id.speedContainer);

        speedCurrentText.setOnClickListener(this);
        speedMaskLayout.setOnClickListener(this);
        // Each speed option shares this object as listener; handleClick tells them apart by view
        // id.
        for (TextView speedView : speedTexts) {
            speedView.setOnClickListener(this);
        }
        // 播放历史
        historyContainer = findViewById(R.id.historyContainer);
        View historyCloseView = findViewById(R.id.vHistoryClose);
        TextView historyGoView = findViewById(R.id.tvHistoryGo);
        historyCloseView.setOnClickListener(this);
        historyGoView.setOnClickListener(this);
        //  互动问答UI
        interactContainer = findViewById(R.id.interactContainer);
        View interactBackView = findViewById(R.id.vInteractBack);
        View videoReplayView = findViewById(R.id.vVideoReplay);
        interactTitleText = findViewById(R.id.tvInteractTitle);
        option1Button = findViewById(R.id.tvOption1);
        option2Button = findViewById(R.id.tvOption2);
        questionTouchBound = findViewById(R.id.vQuestionTouchBound);
        questionTouchImage = findViewById(R.id.ivQuestionTB);
        interactQaGroup = findViewById(R.id.interactQAGroup);

        // The interact and lebo dialog containers get a listener whose case in handleClick does
        // nothing. That consumes taps on the overlay, so they do not reach the views underneath.
        interactContainer.setOnClickListener(this);
        interactBackView.setOnClickListener(this);
        videoReplayView.setOnClickListener(this);
        option1Button.setOnClickListener(this);
        option2Button.setOnClickListener(this);
        questionTouchBound.setOnClickListener(this);

        leboDialogContainer = findViewById(R.id.leboDialogContainer);
        TextView leboBackView = findViewById(R.id.tvLeboBack);
        TextView continueLeboView = findViewById(R.id.tvContinueLebo);
        leboDialogContainer.setOnClickListener(this);
        leboBackView.setOnClickListener(this);
        continueLeboView.setOnClickListener(this);

        videoReplayContainer = findViewById(R.id.videoReplayContainer);
        TextView centerVideoReplayView = findViewById(R.id.tvCenterVideoReplay);
        replayDescriptionText = findViewById(R.id.tvCenterVideoReplayDes);
        centerVideoReplayView.setOnClickListener(this);
    }

    /**
     * Stores the value as given: true keeps the player in its completed state instead of using the
     * base release path, as setStateAndUi and onAutoCompletion show.
     */
    public void setNotReleaseWhenComplete(boolean release) {
        this.notReleaseWhenComplete = release;
    }

    /**
     * Besides storing the flag, hides the download button at once for interactive videos; the null
     * check allows calling this before the views exist.
     */
    public void setInteractVideo(boolean interactVideo) {
        this.interactVideo = interactVideo;
        if (this.downloadLayout != null) {
            setViewShowState(this.downloadLayout, this.interactVideo? GONE: VISIBLE);
        }
    }
    /**
     * Clears the prompt only in the sense that hideHistory calls this with false; the host sets
     * true to get one history prompt.
     */
    public void setHasHistory(boolean hasHistory) {
        this.hasHistory = hasHistory;
    }
    public void setHistoryPosition(long historyPosition) {
        this.historyPosition = historyPosition;
    }

    /**
     * Reads orientation from the stored context's current configuration at each call rather than
     * caching it, so it follows rotation.
     */
    public boolean isPortrait() {
        Configuration mConfiguration = context.getResources().getConfiguration(); //获取设置的配置信息
        return mConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Layout inflated by the base player; it has to contain every id looked up in init.
     */
    @Override
    public int getLayoutId() {
        return R.layout.lib_video_layout;
    }

    @Override
    protected int getProgressDialogLayoutId() {
        return R.layout.my_video_progress_dialog;
    }

    @Override
    protected int getVolumeLayoutId() {
        return R.layout.my_video_volume_dialog;
    }

    @Override
    protected int getBrightnessLayoutId() {
        return R.layout.my_video_brightness_dialog;
    }

    /**
     * The getters below expose the internal views so the host and cloneParams can read or change
     * them; several keep their odd names, for example getmLeBoButton returns searchLayout and
     * getmLeBoText returns changeDeviceLayout.
     */
    public ConstraintLayout getNetChangeContainer(){
        return netChangeContainer;
    }

    public ImageView getIv_perview() {
        return previewImage;
    }

    public RelativeLayout getRl_perview() {
        return previewContainer;
    }

    public RelativeLayout getmLeBoButton() {
        return searchLayout;
    }

    public RelativeLayout getmLeBoText() {
        return changeDeviceLayout;
    }

    public RelativeLayout getmLeBoRelativeLayout() {
        return leboLayout;
    }

    public TextView getmLeBoDeviceName() {
        return leboDeviceNameText;
    }

    public TextView getmLeBoDeviceConnectState() {
        return leboConnectStateText;
    }

    public TextView getmLeBoDisconnect() {
        return leboDisconnectText;
    }

    public ImageView getmStartSmallButton() {
        return playButtonImage;
    }

    public LinearLayout getmStartButtonAndTime() {
        return startButtonAndTimeLayout;
    }

    /**
     * The setters below only store the callbacks; they take effect when handleClick reads them.
     * startWindowFullscreen copies them to the full-screen player, and resolveNormalVideoShow
     * copies them back.
     */
    public void setHistoryGoListener(CompleteCallback complete) {
        this.historyGoListener = complete;
    }

    public void setReplayListener(CompleteCallback complete) {
        this.replayListener = complete;
    }

    public void setOptionListener(CompleteCallback[] complete) {
        this.optionListeners = complete;
    }

    public void setDowmLoadButtonListener(CompleteCallback complete) {
        this.downloadButtonListener = complete;
    }

    public void setLeBoButtonListener(CompleteCallback complete) {
        this.leboButtonListener = complete;
    }

    public void setShareListener(View.OnClickListener listener) {
        this.shareListener = listener;
    }

    public void setCollectListener(View.OnClickListener listener) {
        this.collectListener = listener;
    }

    public void setContinueLeLeBoButtonListener(CompleteCallback complete) {
        continueLeboListener = complete;
    }

    /**
     * The View.OnClickListener setters from here on are not used on this player's own views.
     * startWindowFullscreen attaches them directly to the full-screen copy's views, replacing the
     * handleClick routing there.
     */
    public void setmLeBoTextListener(View.OnClickListener complete) {
        leboTextClickListener = complete;
    }

    public void setmLeBoDisconnectListener(View.OnClickListener complete) {
        leboDisconnectClickListener = complete;
    }

    public void setmStartButtonAndTimeListener(View.OnClickListener complete) {
        startButtonAndTimeClickListener = complete;
    }

    public void setmStartButtonListener(View.OnClickListener complete) {
        startButtonClickListener = complete;
    }

    public void setmRlPerviewListener(View.OnClickListener complete) {
        previewClickListener = complete;
    }

    public void setReloadListener(CompleteCallback complete) {
        reloadListener = complete;
    }

    public void setmAudioListener(View.OnClickListener complete) {
        audioListener = complete;
    }

    public void setmFullScreenButtonListener(View.OnClickListener complete) {
        fullScreenListener = complete;
    }

    public RelativeLayout getFl_tv_lebo() {
        return leboButtonLayout;
    }

    public void setmLeboBackListener(View.OnClickListener complete) {
        this.leboBackListener = complete;
    }

    public RelativeLayout getmAudioButton(){
        return audioLayout;
    }

    public ImageView getIv_lebo_back() {
        return leboBackImage;
    }

    public ImageView getIvShare() {
        return shareImage;
    }

    public ImageView getIvCollect() {
        return collectImage;
    }

    /**
     * Only stored; it takes effect the next time startWindowFullscreen picks the collect icon for
     * the full-screen copy.
     */
    public void setIsCollect(boolean collect) {
        this.collected = collect;
    }


    /**
     * 非本地资源、非WiFi且未缓存时返回true
     */
    public boolean shouldPreCache() {
        // Needs mOriginUrl to be non-null, since startsWith is called on it directly;
        // isNetPromptSkipped checks for empty first. The checks run in order, so cachePreview is
        // only called for remote URLs on a non-WiFi connection.
        return !mOriginUrl.startsWith("file") &&
                !mOriginUrl.startsWith("android.resource") &&
                !CommonUtil.isWifiConnected(getContext()) &&
                !getGSYVideoManager().cachePreview(context.getApplicationContext(), mCachePath, mOriginUrl);
    }

    /**
     * True when the playing video (the full-screen copy's while it shows) needs no mobile-network
     * prompt: none is set up yet, or it is local, on WiFi or already cached.
     */
    public boolean isNetPromptSkipped() {
        // The cast assumes the current player is always this class, which holds as long as the
        // full-screen copy is made from this class too.
        MyGSYVideoPlayer player = (MyGSYVideoPlayer) getCurrentPlayer();
        return TextUtils.isEmpty(player.mOriginUrl) || !player.shouldPreCache();
    }

    /**
     * 全屏时将对应控件状态同步给全屏播放器
     */
    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        // Runs the base copy first and then mirrors the lebo views' visibility, the device name,
        // state and disconnect texts, the enabled state of the play-and-time row, the preview
        // container's visibility, the preview image's background, and the audio and share button
        // visibility from the source to the target. Each pair is null-checked on both sides, so a
        // player without one of these views just skips it.
        super.cloneParams(from, to);
        MyGSYVideoPlayer sf = (MyGSYVideoPlayer) from;
        MyGSYVideoPlayer st = (MyGSYVideoPlayer) to;
        if (sf.getFl_tv_lebo() != null && st.getFl_tv_lebo() != null) {
            st.getFl_tv_lebo().setVisibility(sf.getFl_tv_lebo().getVisibility());
        }

        if (sf.getmLeBoButton() != null && st.getmLeBoButton() != null) {
            st.getmLeBoButton().setVisibility(sf.getmLeBoButton().getVisibility());
        }

        if (sf.getmLeBoText() != null && st.getmLeBoText() != null) {
            st.getmLeBoText().setVisibility(sf.getmLeBoText().getVisibility());
        }

        if (sf.getmLeBoRelativeLayout() != null && st.getmLeBoRelativeLayout() != null) {
            st.getmLeBoRelativeLayout().setVisibility(sf.getmLeBoRelativeLayout().getVisibility());
        }

        if (sf.getmLeBoDeviceName() != null && st.getmLeBoDeviceName() != null) {
            st.getmLeBoDeviceName().setVisibility(sf.getmLeBoDeviceName().getVisibility());
            st.getmLeBoDeviceName().setText(sf.getmLeBoDeviceName().getText());
        }
        if (sf.getmLeBoDeviceConnectState() != null && st.getmLeBoDeviceConnectState() != null) {
            st.getmLeBoDeviceConnectState().setVisibility(sf.getmLeBoDeviceConnectState().getVisibility());
            st.getmLeBoDeviceConnectState().setText(sf.getmLeBoDeviceConnectState().getText());
        }
        if (sf.getmLeBoDisconnect() != null && st.getmLeBoDisconnect() != null) {
            st.getmLeBoDisconnect().setVisibility(sf.getmLeBoDisconnect().getVisibility());
            st.getmLeBoDisconnect().setText(sf.getmLeBoDisconnect().getText());
        }

        if (sf.getmStartButtonAndTime() != null && st.getmStartButtonAndTime() != null) {
            st.getmStartButtonAndTime().setEnabled(sf.getmStartButtonAndTime().isEnabled());
        }

        if (sf.getRl_perview() != null && st.getRl_perview() != null) {
            st.getRl_perview().setVisibility(sf.getRl_perview().getVisibility());
        }

        if (sf.getIv_perview() != null && st.getIv_perview() != null) {

            st.getIv_perview().setBackground(sf.getIv_perview().getBackground());
        }

        if (sf.getmAudioButton() != null && st.getmAudioButton() != null) {
            st.getmAudioButton().setVisibility(sf.getmAudioButton().getVisibility());
        }

        if (sf.getIvShare() != null && st.getIvShare() != null) {
            st.getIvShare().setVisibility(sf.getIvShare().getVisibility());
        }

        if (sf.getmAudioButton() != null && st.getmAudioButton() != null) {
            st.getmAudioButton().setVisibility(sf.getmAudioButton().getVisibility());
        }
    }

    /**
     * 全屏
     *
     * @param context
     * @param actionBar      是否有actionBar，有的话需要隐藏
     * @param statusBar      是否有状态栏，有的话需要隐藏
     * @return
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base creates the full-screen copy; it may return null, and then nothing more is
        // done. The callback fields are copied so handleClick on the copy finds the same
        // listeners. The View listeners are set straight on the copy's views, so those taps no
        // longer pass through handleClick there. On the copy, audio and download are hidden and
        // the lebo back arrow is shown.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (gsyBaseVideoPlayer != null) {
            MyGSYVideoPlayer videoPlayer = (MyGSYVideoPlayer) gsyBaseVideoPlayer;
            videoPlayer.downloadButtonListener = this.downloadButtonListener;
            videoPlayer.leboButtonListener = this.leboButtonListener;
            videoPlayer.shareListener = this.shareListener;
            videoPlayer.collectListener = this.collectListener;
            videoPlayer.continueLeboListener = this.continueLeboListener;
            videoPlayer.changeDeviceLayout.setOnClickListener(leboTextClickListener);
            videoPlayer.leboDisconnectText.setOnClickListener(leboDisconnectClickListener);
            videoPlayer.startButtonAndTimeLayout.setOnClickListener(startButtonAndTimeClickListener);
            videoPlayer.getStartButton().setOnClickListener(startButtonClickListener);
            videoPlayer.previewContainer.setOnClickListener(previewClickListener);
            videoPlayer.reloadListener = reloadListener;
            videoPlayer.audioLayout.setOnClickListener(audioListener);
            videoPlayer.leboBackImage.setOnClickListener(leboBackListener);
            videoPlayer.audioLayout.setVisibility(View.GONE);
            videoPlayer.downloadLayout.setVisibility(View.GONE);
            videoPlayer.leboBackImage.setVisibility(View.VISIBLE);

            if (videoPlayer.shareImage != null) {
                videoPlayer.shareImage.setOnClickListener(shareListener);
                videoPlayer.shareImage.setVisibility(View.VISIBLE);
            } else {
                LogUtil.info("share 为空");
            }
            if (videoPlayer.collectImage != null) {
                videoPlayer.collectImage.setOnClickListener(collectListener);
                videoPlayer.collectImage.setVisibility(View.VISIBLE);
                // The icon comes from this inline player's collected flag, not from the copy's, so
                // setIsCollect must be called on the inline player before going full screen.
                videoPlayer.collectImage.setImageResource(collected ? R.mipmap.icon_video_collected: R.mipmap.icon_video_uncollect);
            } else {
                LogUtil.info("collect 为空");
            }
            videoPlayer.optionListeners = this.optionListeners;
            videoPlayer.replayListener = this.replayListener;
            videoPlayer.historyGoListener = this.historyGoListener;

            // Replaces the full-screen button's listener on the copy with the host's listener.
            videoPlayer.getFullscreenButton().setOnClickListener(fullScreenListener);
        }
        return gsyBaseVideoPlayer;
    }

    /**
     * 退出全屏，取回全屏播放器上的监听
     *
     * @param gsyVideoPlayer 全屏视频播放器
     */
    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // After the base restores the inline view, the callbacks are read back from the
        // full-screen player, so any replaced while in full screen carry over. Only
        // CompleteCallback fields and the share and collect listeners come back; the other View
        // listeners were only put on the copy's views.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            MyGSYVideoPlayer videoPlayer = (MyGSYVideoPlayer) gsyVideoPlayer;
            this.reloadListener = videoPlayer.reloadListener;
            this.downloadButtonListener = videoPlayer.downloadButtonListener;
            this.leboButtonListener = videoPlayer.leboButtonListener;
            this.continueLeboListener = videoPlayer.continueLeboListener;
            this.optionListeners = videoPlayer.optionListeners;
            this.replayListener = videoPlayer.replayListener;
            this.historyGoListener = videoPlayer.historyGoListener;
            this.shareListener = videoPlayer.shareListener;
            this.collectListener = videoPlayer.collectListener;
        }
    }

    /**
     * Portrait hides the bottom bar, speed text, history, speed panel, interact, replay and error
     * overlays and the back button, and it pauses playback. Landscape shows the bottom bar, back
     * button, share and collect, and hides audio and download. In landscape the lebo back arrow
     * copies the lebo layout's visibility, so the two appear together. The top "more" row is
     * rechecked at the end either way.
     */
    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils, boolean hideActionBarAll, boolean onlyLandscape) {
        super.onConfigurationChanged(activity, newConfig, orientationUtils, hideActionBarAll, onlyLandscape);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(this.audioLayout, VISIBLE);
            // Interactive videos keep the download button hidden even in portrait.
            setViewShowState(this.downloadLayout, this.interactVideo? GONE: VISIBLE);
            setViewShowState(leboBackImage, INVISIBLE);
            updateLeboControls();
            setViewShowState(speedCurrentText, INVISIBLE);
            hideHistory();
            setViewShowState(speedMaskLayout, GONE);
            setViewShowState(interactContainer, GONE);
            setViewShowState(videoReplayContainer, GONE);
            setViewShowState(errorContainer, GONE);
            setViewShowState(mBackButton, GONE);
            pauseVideo();
        } else {
            // 横屏
            setViewShowState(mBottomContainer, VISIBLE);
            setViewShowState(this.audioLayout, GONE);
            setViewShowState(this.downloadLayout, GONE);
            setViewShowState(leboBackImage, leboLayout.getVisibility());
            setViewShowState(mBackButton, VISIBLE);
            setViewShowState(shareImage, VISIBLE);
            setViewShowState(collectImage, VISIBLE);
        }
        updateTopMoreVisibility();
    }


    /**
     * 根据播放状态更新中间播放按钮的样式
     */
    @Override
    protected void updateStartImage() {
        //播放器内部中间的view
        if (mStartButton instanceof ENPlayView) {
            // Sets the animation duration before play or pause so each switch uses the same
            // timing; error and other states both show the paused icon on this view type.
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.video_click_pause_selector);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(R.drawable.detail_play);
            }
        }
    }

    /**
     * Pairs with setHistoryPosition; if that was never called, historyPosition stays 0 and this
     * seeks to the start.
     */
    public void seekToHistoryPosition() {
        seekTo(historyPosition);
    }

    /**
     * The network check runs before the URL check, so on mobile data the confirm dialog appears
     * even if the URL is empty. Only with a non-empty mUrl does it reach clickStartIcon; an empty
     * URL logs the error and switches to the error UI instead.
     */
    public void startPlayWithChecks() {
        if (isShowNetConfirm()) {
            showWifiDialog();
            return;
        }
        if (TextUtils.isEmpty(mUrl)) {
            com.shuyu.gsyvideoplayer.utils.Debuger.printfError("********" + getResources().getString(R.string.no_url));
            changeUiToError();
            return;
        }
        clickStartIcon();
    }

    public void pauseVideo() {
        onVideoPause();
    }

    public void resumeVideo() {
        onVideoResume();
    }

    @Override
    protected void showPauseCover() {
        super.showPauseCover();
    }

    /**
     * Releases the ad manager's players as well as the base ones, so a later start does not find
     * them still running.
     */
    @Override
    protected void releaseVideos() {
        super.releaseVideos();
        GSYVideoADManager.releaseAllVideos();
    }

    /**
     * 隐藏UI
     */
    @Override
    protected void hideAllWidget() {
        // On top of the base hiding, clears the speed text, search button, top "more" row, share
        // and collect. The base player also calls this in locked full screen, as
        // changeUiToPlayingShow does.
        super.hideAllWidget();
        setViewShowState(speedCurrentText, INVISIBLE);
        setViewShowState(searchLayout, INVISIBLE);
        setViewShowState(topVideoMoreLayout, GONE);
        setViewShowState(shareImage, INVISIBLE);
        setViewShowState(collectImage, INVISIBLE);
    }

    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        // Forces the bottom bar visible while dragging so the progress bar and time show the seek
        // target. The ratio uses the mSeekTimePosition field, not the seekTimePosition parameter;
        // a zero duration is replaced by 1 to avoid dividing by zero. Example: a target of 30000
        // with a duration of 120000 gives 30000 * 100 / 120000 = 25.
        super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration);
        setViewShowState(mBottomContainer, VISIBLE);
        int totalTimeR = getDuration();
        if (totalTimeR == 0) {
            totalTimeR = 1;
        }
        //seek比例
        int seekProgress = (mSeekTimePosition * 100 / totalTimeR);
        if (mProgressBar != null) {
            mProgressBar.setProgress(seekProgress);
        }
        // A target of 0 leaves the current time label unchanged.
        if (seekTimePosition > 0) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(seekTimePosition));
        }
    }

    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
        // Mirrors the volume percentage onto the custom dialog's progress bar, which is only
        // present if the volume layout has it.
        super.showVolumeDialog(deltaY, volumePercent);
        if (mDialogVolumeProgressBar != null) {
            mDialogVolumeProgressBar.setProgress(volumePercent);
        }
    }

    @Override
    protected void showBrightnessDialog(float percent) {
        // Makes sure the brightness progress bar in the custom dialog is shown whenever the dialog
        // is.
        super.showBrightnessDialog(percent);
        if (brightness_progressbar != null) {
            setViewShowState(brightness_progressbar, VISIBLE);
        }
    }

    /**
     * Overridden with an empty body, so a double tap starts no action in this player.
     */
    @Override
    protected void touchDoubleUp() {

    }

    /**
     * 点击事件的实际处理，由织入的切面回调
     */
    static final void handleClick(MyGSYVideoPlayer player, View view, JoinPoint joinPoint) {
        // Cases are matched by view id, so one id must belong to a single view in the layout. Any
        // id not listed, such as the base player's own controls, falls through to superOnClick.
        // That call is needed because a static method cannot call super.onClick itself.
        int id = view.getId();
        switch (id) {
            case R.id.cPlaySpeed:
                player.hideSpeedPanel(false);
                break;
            case R.id.interactContainer:
            case R.id.leboDialogContainer:
                break;
            case R.id.ivCollect:
                if (player.collectListener != null) {
                    player.collectListener.onClick(view);
                }
                break;
            case R.id.ivShare:
                if (player.shareListener != null) {
                    player.shareListener.onClick(view);
                }
                break;
            case R.id.rl_download_layout:
                if (player.downloadButtonListener != null) {
                    player.downloadButtonListener.onComplete();
                }
                break;
            case R.id.rl_search:
                if (player.leboButtonListener != null) {
                    player.leboButtonListener.onComplete();
                }
                break;
            case R.id.rtvNetResume:
                // Hides the prompt and saves the mobile-network choice before resuming, so the
                // resume that follows is not blocked by the same prompt again.
                player.netChangeContainer.setVisibility(GONE);
                AppPreferences.setMobileNetVideo(true);
                player.resumeVideo();
                break;
            case R.id.tvCenterVideoReplay:
                if (player.replayListener != null) {
                    player.replayListener.onComplete();
                }
                // The replay listener runs first. Once the played time has reached the limit, the
                // replay popup is left on screen.
                if (AppPreferences.getTimeControlPlayedTime() >= AppPreferences.getTimeControlLimitTime()) {
                    return;
                }
                player.setViewShowState(player.videoReplayContainer, GONE);
                break;
            case R.id.tvContinueLebo:
                // The dialog is hidden before the host callback runs, so the callback may show it
                // again if needed.
                player.hideLeboDialog();
                if (player.continueLeboListener != null) {
                    player.continueLeboListener.onComplete();
                }
                break;
            case R.id.tvCurrentSpeed:
                player.showSpeedPanel();
                break;
            case R.id.tvErrorReload:
                if (player.reloadListener != null) {
                    player.reloadListener.onComplete();
                }
                break;
            case R.id.tvHistoryGo:
                player.hideHistory();
                if (player.historyGoListener != null) {
                    player.historyGoListener.onComplete();
                }
                break;
            case R.id.tvLeboBack:
                player.hideLeboDialog();
                // In portrait the video stays paused after the dialog closes; only landscape
                // resumes playback.
                if (player.isPortrait()) {
                    break;
                }
                player.resumeVideo();
                break;
            case R.id.tvOption1:
                player.onOptionSelected(true);
                // The option is highlighted and its hide is scheduled before the host callback,
                // whether or not a callback exists at this index.
                if (player.optionListeners != null && player.optionListeners.length > 0) {
                    player.optionListeners[0].onComplete();
                }
                break;
            case R.id.tvOption2:
                player.onOptionSelected(false);
                if (player.optionListeners != null && player.optionListeners.length > 1) {
                    player.optionListeners[1].onComplete();
                }
                break;
            // Each id maps to the value that updateSpeedSelection turns back into the same list
            // index: tvSpeed1 to 2.0 and index 0, through tvSpeed4 to 1.0 and index 3.
            case R.id.tvSpeed1:
                player.setPlaybackSpeed(2.0F);
                break;
            case R.id.tvSpeed2:
                player.setPlaybackSpeed(1.5F);
                break;
            case R.id.tvSpeed3:
                player.setPlaybackSpeed(1.25F);
                break;
            case R.id.tvSpeed4:
                player.setPlaybackSpeed(1.0F);
                break;
            case R.id.vErrorBack:
                // Hides the error panel and then leaves full screen through the static manager,
                // using the stored context.
                player.setViewShowState(player.errorContainer, GONE);
                GSYVideoManager.backFromWindowFull(player.context);
                break;
            case R.id.vHistoryClose:
                player.hideHistory();
                break;
            case R.id.vInteractBack:
                player.hideInteractQuestion();
                player.pauseVideo();
                GSYVideoManager.backFromWindowFull(player.context);
                break;
            case R.id.vNetBackTouchBound:
                player.pauseVideo();
                GSYVideoManager.backFromWindowFull(player.context);
                break;
            case R.id.vQuestionTouchBound:
                // Toggles the question group and then picks the arrow image from the new
                // visibility, so this order of the two lines is required.
                player.interactQaGroup.setVisibility(player.interactQaGroup.getVisibility() != VISIBLE ? VISIBLE : GONE);
                player.questionTouchImage.setImageResource(player.interactQaGroup.getVisibility() == VISIBLE
                        ? R.mipmap.icon_right_arrow
                        : R.mipmap.icon_left_arrow_round_bg);
                break;
            case R.id.vVideoReplay:
                player.hideInteractQuestion();
                // Clears the question overlay before calling the base start logic, so the replayed
                // video is not covered by it.
                player.startButtonLogic();
                break;
            default:
                player.superOnClick(view);
                break;
        }
    }

    /**
     * Builds a join point for this call and packs this player, the view and the join point into a
     * MyGSYVideoPlayerClickAction. It then hands the result of linkClosureAndJoinPoint to the
     * object returned by cn.leo.click.d.d() through its method a. The array order matches
     * handleClick's three parameters. After that, the view click is tracked through the analytics
     * helper. Any Throwable is rethrown unchanged through sneakyThrow, since onClick cannot
     * declare checked exceptions.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPointcut, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] arrobject = new Object[3];
            arrobject[0] = this;
            arrobject[1] = view;
            arrobject[2] = joinPoint;
            MyGSYVideoPlayerClickAction clickAction = new MyGSYVideoPlayerClickAction(arrobject);
            clickAspect.a(clickAction.linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    /**
     * 弹出wifi提醒框
     */
    @Override
    protected void showWifiDialog() {
        super.showWifiDialog();
    }

    /**
     * 视频状态变化
     */
    @Override
    protected void changeUiToError() {
        // Hides the center start button. The error panel appears only in landscape, and any
        // history prompt is dropped. The speed text and the right-side controls then follow the
        // bottom bar's visibility.
        super.changeUiToError();
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(errorContainer, isPortrait() ? GONE : VISIBLE);
        hideHistory();
        if (mBottomContainer != null) {
            if (mBottomContainer.getVisibility() == VISIBLE) {
                setViewShowState(speedCurrentText, VISIBLE);
                updateLeboControls();
            } else {
                setViewShowState(speedCurrentText, GONE);
                updateRightControls();
            }
        }
        LogUtil.debug("========>changeUiToError");
    }

    /**
     * 准备中
     */
    @Override
    protected void changeUiToPreparingShow() {
        // Keeps the bottom bar hidden while preparing, then sets the speed text and right controls
        // from its visibility, and rechecks the top "more" row.
        super.changeUiToPreparingShow();
        setViewShowState(mBottomContainer, INVISIBLE);
        if (mBottomContainer != null) {
            if (mBottomContainer.getVisibility() == VISIBLE) {
                setViewShowState(speedCurrentText, VISIBLE);
                updateLeboControls();
            } else {
                updateRightControls();

                setViewShowState(speedCurrentText, GONE);
            }
        }
        updateTopMoreVisibility();

        LogUtil.debug("========>changeUiToPauseShow");
    }

    /**
     * Hides the start button and error panel. The download button is restored only in portrait
     * while the audio button shows, and again stays hidden for interactive videos.
     */
    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(errorContainer, GONE);
        if (isPortrait() && audioLayout.getVisibility() == View.VISIBLE) {
            setViewShowState(this.downloadLayout, this.interactVideo? GONE: VISIBLE);
        }
        LogUtil.debug("========>changeUiToNormal" + this.interactVideo);
    }


    /**
     * 播放中
     */
    @Override
    protected void changeUiToPlayingShow() {
        // Swaps the small button to the pause image and hides the center start button. Locked full
        // screen hides every widget. Portrait keeps the bottom bar hidden, and landscape clears
        // the replay popup. When the bottom bar shows, the history prompt is offered; otherwise
        // any pending prompt is dropped.
        super.changeUiToPlayingShow();
        setViewShowState(mStartButton, INVISIBLE);
        playButtonImage.setImageResource(R.drawable.pause_video);
        if (getLockCurScreenState() == true) {
            hideAllWidget();
        }
        LogUtil.debug("========>changeUiToPlayingShow");
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setViewShowState(mBottomContainer, INVISIBLE);
        } else {
            setViewShowState(videoReplayContainer, GONE);
        }

        if (mBottomContainer != null) {
            if (mBottomContainer.getVisibility() == VISIBLE) {
                setViewShowState(speedCurrentText, VISIBLE);

                updateLeboControls();
                scheduleHistoryHide();
            } else {
                setViewShowState(speedCurrentText, GONE);
                updateRightControls();
                hideHistory();
            }
        }
        updateTopMoreVisibility();
    }


    /**
     * 暂停播放
     */
    @Override
    protected void changeUiToPauseShow() {
        // Shows the center start button and the small play image; in portrait the bottom bar stays
        // hidden even while paused.
        super.changeUiToPauseShow();
        setViewShowState(mStartButton, VISIBLE);
        playButtonImage.setImageResource(R.drawable.play_video);

        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setViewShowState(mBottomContainer, INVISIBLE);
        }
        updateTopMoreVisibility();
        LogUtil.debug("========>changeUiToPauseShow");
   }



    /**
     * 缓冲中
     */
    @Override
    protected void changeUiToPlayingBufferingShow() {
        // Follows the same order as the playing state: lock check, portrait bottom bar, then speed
        // text and right controls by bottom bar visibility, and finally the top "more" row.
        super.changeUiToPlayingBufferingShow();
        if (getLockCurScreenState() == true) {
            hideAllWidget();
        }
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setViewShowState(mBottomContainer, INVISIBLE);
        }

        if (mBottomContainer != null) {
            if (mBottomContainer.getVisibility() == VISIBLE) {
                setViewShowState(speedCurrentText, VISIBLE);

                updateLeboControls();
            } else{
                setViewShowState(speedCurrentText, GONE);

                updateRightControls();
            }
        }
        updateTopMoreVisibility();

        LogUtil.debug("========>changeUiToPlayingBufferingShow");
    }

    /**
     * 播放完成且不释放时，自行更新完成状态
     */
    @Override
    protected void setStateAndUi(int state) {

        // When the player is kept after completion, the completed state is applied here instead of
        // in the base. The progress timer stops, both bars go to 100 and the current time copies
        // the total time text. The complete UI is shown and the auto-hide timer is cancelled.
        // Since the state was just set to auto-complete, mHadPrepared is reset. Every other state,
        // and completion when release is wanted, goes to the base.
        if (state == CURRENT_STATE_AUTO_COMPLETE && notReleaseWhenComplete) {
            this.mCurrentState = state;
            if (this.mCurrentState == CURRENT_STATE_NORMAL && isCurrentMediaListener()
                    || this.mCurrentState == CURRENT_STATE_AUTO_COMPLETE
                    || this.mCurrentState == CURRENT_STATE_ERROR) {
                this.mHadPrepared = false;
            }
            cancelProgressTimer();
            if (mProgressBar != null) {
                mProgressBar.setProgress(100);
            }
            if (mCurrentTimeTextView != null && mTotalTimeTextView != null) {
                mCurrentTimeTextView.setText(mTotalTimeTextView.getText());
            }
            if (mBottomProgressBar != null) {
                mBottomProgressBar.setProgress(100);
            }
            changeUiToCompleteShow();
            cancelDismissControlViewTimer();
        } else {
            super.setStateAndUi(state);
        }
    }

    /**
     * 点击切换UI
     */
    @Override
    protected void onClickUiToggle() {
        // In locked full screen only the lock icon is shown, and the method returns before the
        // control updates below. After completion, taps switch between the clear and shown
        // complete UI using the bottom bar's current visibility. The speed text and right-side
        // controls are then set from the bottom bar's new visibility.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == VISIBLE) {
                    changeUiToCompleteClear();
                } else {
                    changeUiToCompleteShow();
                }
            }
        } else {
            super.onClickUiToggle();
        }

        if (mBottomContainer.getVisibility() == VISIBLE) {
            updateLeboControls();

            setViewShowState(speedCurrentText, VISIBLE);
        } else {
            updateRightControls();

            setViewShowState(speedCurrentText, INVISIBLE);
        }
        updateTopMoreVisibility();
    }


    /**
     * In kept mode a tap after completion hides the top and bottom bars and the speed text;
     * otherwise the base handles it.
     */
    @Override
    protected void changeUiToCompleteClear() {
        if (notReleaseWhenComplete) {
            setViewShowState(mTopContainer, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);

            setViewShowState(speedCurrentText, GONE);
        } else {
            super.changeUiToCompleteClear();
        }
    }

    /**
     * Does not call the base: it shows both bars and the small play image. The speed text stays
     * hidden after completion either way. In portrait the replay popup is hidden, and the center
     * start button is removed while the bar is visible.
     */
    @Override
    protected void changeUiToCompleteShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);

        playButtonImage.setImageResource(R.drawable.play_video);

        if (mBottomContainer != null) {
            if (mBottomContainer.getVisibility() == VISIBLE) {
                setViewShowState(speedCurrentText, GONE);
                if (isPortrait()) {
                    setViewShowState(videoReplayContainer, GONE);
                }

                updateLeboControls();
                setViewShowState(mStartButton, GONE);
            } else {
                setViewShowState(speedCurrentText, GONE);
            }
        }
    }

    /**
     * The replay popup is only allowed in landscape; in portrait this always hides it.
     */
    public void toggleReplayContainer() {
        if (this.isPortrait()) {
            setViewShowState(videoReplayContainer, GONE);
        } else {
            setViewShowState(videoReplayContainer, VISIBLE);
        }
    }

    /**
     * Used instead of the base when the player is kept after completion.
     */
    @Override
    public void onAutoCompletion() {
        // 不释放时自行处理播放完成，不调用父类
        if (notReleaseWhenComplete) {
            // The completed UI is set first. The saved and current positions are then reset to 0
            // and the keep-screen-on flag is cleared when the context is an Activity; a failure
            // there is only logged.
            setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
            mSaveChangeViewTIme = 0;
            mCurrentPosition = 0;
            if (context instanceof Activity) {
                try {
                    ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The all-callback gets onAutoComplete only while this player is the current media
            // listener. mHadPlay is then set, which onStopTrackingTouch needs in order to restart
            // from a dragged position.
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                Debuger.printfLog("onAutoComplete");
                mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
            }
            mHadPlay = true;
        } else {
            super.onAutoCompletion();
        }
    }

    /**
     * replayDescriptionText is found in init, so this must not be called before init.
     */
    public void setReplayDescription(String replayDescription) {
        replayDescriptionText.setText(replayDescription);
    }

    /**
     * The current speed is read before the UI changes, so setSpeedPlaying runs only on a real
     * change. The highlight and toast still appear when the same speed is picked again. All four
     * options are reset before one is highlighted, so exactly one looks selected, and the panel
     * closes 300 ms later.
     */
    public void setPlaybackSpeed(float speed) {
        float currentSpeed = getSpeed();
        // 更新UI
        for (TextView speedView : speedTexts) {
            speedView.setTextColor(Color.parseColor("#ffffff"));
            speedView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            speedView.setBackground(null);
        }
        updateSpeedSelection(speed, true);
        // 设置播放速度
        if (currentSpeed != speed) {
            setSpeedPlaying(speed, true);
        }
        hideSpeedPanel(true);
    }

    /**
     * Exact float comparisons select the option; any value other than 2.0, 1.5 or 1.25 falls to
     * index 3 and the label "1.0X". Example: 1.5 gives index 1 and "1.5X". With showToast false
     * only the highlight is applied, leaving the label and the other options as they were.
     */
    private void updateSpeedSelection(float speed, boolean showToast) {
        int selectedIndex;
        String speedText;

        if (speed == 2.0f) {
            selectedIndex = 0;
            speedText = "2X";
        } else if (speed == 1.5f) {
            selectedIndex = 1;
            speedText = "1.5X";
        } else if (speed == 1.25f) {
            selectedIndex = 2;
            speedText = "1.25X";
        } else {
            selectedIndex = 3;
            speedText = "1.0X";
        }

        speedTexts.get(selectedIndex).setTextColor(Color.parseColor("#FFD400"));
        speedTexts.get(selectedIndex).setBackgroundResource(R.drawable.bg_speed_selected);
        speedTexts.get(selectedIndex).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        if (showToast) {
            speedCurrentText.setText(speedText);
            showSpeedToast("当前倍速为 " + speedText);
        }
    }

    /**
     * Plays the slide-in animations on the panel and mask. It then highlights the speed in use
     * without a toast, and hides the current-speed label while the panel is open.
     */
    public void showSpeedPanel() {
        speedPanelLayout.setVisibility(View.VISIBLE);
        speedPanelLayout.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.speed_right_left_in));
        speedMaskLayout.setVisibility(View.VISIBLE);
        speedMaskLayout.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.speed_right_left_mask_in));

        updateSpeedSelection(getSpeed(), false);
        speedCurrentText.setVisibility(INVISIBLE);
    }

    /**
     * The delayed path posts the same work on speedMaskLayout after 300 ms, so a selection's
     * highlight and toast are seen before the panel disappears. Either path puts the speed label
     * back only if the bottom bar is visible.
     */
    public void hideSpeedPanel(boolean delayed) {
        if (delayed) {
            speedMaskLayout.postDelayed(() -> {
                speedPanelLayout.setVisibility(View.GONE);
                speedMaskLayout.setVisibility(View.GONE);
                if (mBottomContainer != null) {
                    if (mBottomContainer.getVisibility() == VISIBLE) {
                        setViewShowState(speedCurrentText, VISIBLE);
                    } else {
                        setViewShowState(speedCurrentText, GONE);
                    }
                }
            }, 300);
        } else {
            speedPanelLayout.setVisibility(View.GONE);
            speedMaskLayout.setVisibility(View.GONE);
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == VISIBLE) {
                    setViewShowState(speedCurrentText, VISIBLE);
                } else {
                    setViewShowState(speedCurrentText, GONE);
                }
            }
        }
    }

    /**
     * The view and toast use the application instance rather than the player's context, and the
     * toast is built once. Its gravity, offset and short duration are set at creation; later calls
     * only change the text and show it again.
     */
    public void showSpeedToast(String toastText) {
        if (speedToast == null) {
            View inflate = LayoutInflater.from(XApplication.getInstance()).inflate(R.layout.custom_speed_toast_view, null);
            speedToastText = inflate.findViewById(R.id.tvToast);
            speedToast = new Toast(XApplication.getInstance());
            speedToast.setGravity(Gravity.CENTER, 0, 20);
            speedToast.setDuration(Toast.LENGTH_SHORT);
            speedToast.setView(inflate);
        }
        speedToastText.setText(toastText);
        speedToast.show();
    }

    /**
     * Fills in the question and both options and hides the loading spinner. In locked full screen
     * the lock is toggled through lockTouchLogic first. onClickUiToggle then refreshes the
     * controls around the overlay.
     */
    public void showInteractQuestion(String question, String option1, String option2) {
        setViewShowState(interactContainer, VISIBLE);
        interactTitleText.setText(question);
        option1Button.setText(option1);
        option2Button.setText(option2);
        setViewShowState(mLoadingProgressBar, GONE);

        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            lockTouchLogic();
        }
        onClickUiToggle();
    }

    /**
     * Besides hiding the overlay, passes white to both option buttons' helpers, the same colour
     * string that setPlaybackSpeed uses for unselected speeds.
     */
    public void hideInteractQuestion() {
        setViewShowState(interactContainer, GONE);

        option1Button.getHelper().m(Color.parseColor("#ffffff"));
        option2Button.getHelper().m(Color.parseColor("#ffffff"));
    }

    /**
     * The chosen button gets the value used for the selected speed and the scale animation. The
     * overlay is hidden after 200 ms, the animation's length, so the tap feedback is seen before
     * it closes.
     */
    public void onOptionSelected(boolean option1) {
        if (option1) {
            option1Button.getHelper().m(Color.parseColor("#FFD400"));
            playScaleAnimation(option1Button);
            option1Button.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideInteractQuestion();
                }
            }, 200);
        } else {
            option2Button.getHelper().m(Color.parseColor("#FFD400"));
            playScaleAnimation(option2Button);
            option2Button.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideInteractQuestion();
                }
            }, 200);
        }
    }

    /**
     * Builds one 200 ms linear animator on the view's scaleX and scaleY from the four holders, and
     * starts it at once.
     */
    public void playScaleAnimation(View view) {
        // 创建ObjectAnimator
        Animator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 1F, 0.95F),
                PropertyValuesHolder.ofFloat("scaleY", 1F, 0.95F),
                PropertyValuesHolder.ofFloat("scaleX", 0.95F, 1F),
                PropertyValuesHolder.ofFloat("scaleY", 0.95F, 1F));

        // 设置动画时长
        scaleAnimator.setDuration(200);
        scaleAnimator.setInterpolator(new LinearInterpolator());
        // 启动动画
        scaleAnimator.start();
    }

    /**
     * Reads only the container's own visibility, so a dialog shown while its parent is hidden
     * still counts as showing.
     */
    public boolean isLeboDialogShowing() {
        return leboDialogContainer.getVisibility() == VISIBLE;
    }

    public void showLeboDialog() {
        setViewShowState(leboDialogContainer, VISIBLE);
    }

    public void hideLeboDialog() {
        setViewShowState(leboDialogContainer, GONE);
    }


    /**
     * Does nothing unless hasHistory is set. The prompt hides itself after 5000 ms through
     * hideHistory, which also clears hasHistory, so it is not offered again on the next playing
     * state.
     */
    private void scheduleHistoryHide() {
        if (hasHistory) {
            setViewShowState(historyContainer, VISIBLE);
            historyContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideHistory();
                }
            }, 5000);
        }
    }

    /**
     * Safe to call before the history view exists since it is null-checked. The flag is cleared
     * either way, so a hidden prompt never comes back by itself.
     */
    private void hideHistory() {
        if (historyContainer != null) {
            setViewShowState(historyContainer, GONE);
        }
        setHasHistory(false);
    }

    /**
     * 拖动进度条显示对应的播放位置
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only touches on the progress view are handled here; all others go to the base. On up,
        // the control-hide and progress timers restart, and true is returned only when mHideKey
        // and mShowVKey are both set. Otherwise the event goes to the gesture detector and false
        // is returned, so the seek bar still receives the touch.
        int id = v.getId();
        float x = event.getX();
        float y = event.getY();
        if (id == R.id.progress) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchSurfaceDown(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Deltas are measured from the down point saved by touchSurfaceDown, so a move
                    // without a preceding down uses stale coordinates.
                    float deltaX = x - mDownX;
                    float deltaY = y - mDownY;
                    float absDeltaX = Math.abs(deltaX);
                    float absDeltaY = Math.abs(deltaY);
                    if ((mIfCurrentIsFullscreen && mIsTouchWigetFull)
                            || (mIsTouchWiget && !mIfCurrentIsFullscreen)) {
                        // The full touch logic runs only while no position, volume or brightness
                        // change is active, so one drag picks a single mode.
                        if (!mChangePosition && !mChangeVolume && !mBrightness) {
                            touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
                        }
                    }
                    // The preview is updated on every move, but updateSeekPreview acts only once
                    // mChangePosition is set.
                    updateSeekPreview(deltaX, deltaY, y);
                    break;
                case MotionEvent.ACTION_UP:
                    startDismissControlViewTimer();
                    touchSurfaceUp();
                    startProgressTimer();
                    if (mHideKey && mShowVKey) {
                        return true;
                    }
                    break;
            }
            gestureDetector.onTouchEvent(event);
            return false;
        }
        return super.onTouch(v, event);
    }

    /**
     * 拖动播放进度时更新预览的时间位置
     * @param deltaX 横向滑动距离
     * @param deltaY 纵向滑动距离
     * @param yDown 当前手指纵坐标
     */
    protected void updateSeekPreview(float deltaX, float deltaY, float yDown) {
        // 进度条的宽度
        int barWidth = mProgressBar.getWidth();
        // 屏幕尺寸
        int mYScreen = CommonUtil.getCurrentScreenLand((Activity) getActivityContext()) ? mScreenHeight : mScreenWidth;
        // The drag is scaled by duration over the bar's width in pixels and added to the position
        // at touch down, with the result capped at the duration. Example: duration 100000, bar
        // width 1000, drag of 200 and a down position of 10000 give 10000 + 100000 * 200 / 1000 =
        // 30000.
        if (mChangePosition) {
            int totalTimeDuration = getDuration();
            //移动的比例
            mSeekTimePosition = (int) (mDownPosition + (totalTimeDuration * deltaX) / (barWidth / 1f));
            if (mSeekTimePosition > totalTimeDuration) {
                mSeekTimePosition = totalTimeDuration;
            }
            //当前移动时间
            String seekTime = CommonUtil.stringForTime(mSeekTimePosition);
            //总时间
            String totalTime = CommonUtil.stringForTime(totalTimeDuration);
            showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalTime, totalTimeDuration);
        }
    }

    /**
     * 进度条拖动结束
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // After completion in kept mode the seek bar's percentage is turned into a start position
        // and playback restarts from there. Example: progress 40 of a 200000 duration gives 40 *
        // 200000 / 100 = 80000. Other states go to the base handler.
        if (getCurrentState() == CURRENT_STATE_AUTO_COMPLETE && mHadPlay && getGSYVideoManager() != null) {
            try {
                setSeekOnStart(seekBar.getProgress() * getDuration() / 100);
                startPlayLogic();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            super.onStopTrackingTouch(seekBar);
        }
    }

    /**
     * The search button shows only in portrait while the change-device layout is hidden; in
     * landscape it becomes invisible.
     */
    public void updateRightControls() {
        setViewShowState(searchLayout, (isPortrait() && changeDeviceLayout.getVisibility() != VISIBLE) ? VISIBLE : INVISIBLE);

        setViewShowState(shareImage, (!isPortrait() && shareImage.getVisibility() != VISIBLE) ? VISIBLE : INVISIBLE);
        setViewShowState(collectImage, (isPortrait() || collectImage.getVisibility() == VISIBLE) ? INVISIBLE : VISIBLE);
    }
    /**
     * Acts only while the change-device layout is hidden: search is shown, and share and collect
     * appear only in landscape. Otherwise these views keep their current state.
     */
    public void updateLeboControls() {
        if (changeDeviceLayout.getVisibility() != VISIBLE) {
            setViewShowState(searchLayout, VISIBLE);
            setViewShowState(shareImage, isPortrait()? INVISIBLE: VISIBLE);
            setViewShowState(collectImage, isPortrait()? INVISIBLE: VISIBLE);
        }
    }
    /**
     * Only ever hides the top "more" row, when the bottom bar is hidden; showing it is left to
     * other code.
     */
    public void updateTopMoreVisibility() {
        if (mBottomContainer != null && mBottomContainer.getVisibility() != VISIBLE) {
            setViewShowState(topVideoMoreLayout, GONE);
        }
        LogUtil.debug("========>changeTopUIMore=" + topVideoMoreLayout.getVisibility());
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable, checked or not, is thrown
     * without being wrapped or declared. The RuntimeException return type just lets callers write
     * throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static handleClick a way to reach the base onClick for ids it does not handle
     * itself.
     */
    private void superOnClick(View view) {
        super.onClick(view);
    }
}
