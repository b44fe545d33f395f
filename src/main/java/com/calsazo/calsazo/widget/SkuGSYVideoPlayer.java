package com.calsazo.calsazo.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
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
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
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

/**
 * Every child view that init registers with setOnClickListener(this) delivers its taps to this
 * class's onClick, so adding an overlay button means registering it in init and adding its id to
 * handleClick.
 */
public class SkuGSYVideoPlayer extends StandardGSYVideoPlayer {

    protected ConstraintLayout videoReplayContainer;
    protected TextView replayDescriptionView;
    protected ConstraintLayout errorContainer;

    /**
     * Set by the host. While true, the next playing state with the bottom bar visible shows
     * historyContainer for five seconds. hideHistory sets it back to false, so the prompt appears
     * at most once per setHasHistory(true).
     */
    protected boolean hasHistory = false;
    protected ConstraintLayout historyContainer;
    protected CompleteCallback historyGoListener;
    protected CompleteCallback replayListener;
    /**
     * Index 0 runs for the first option and index 1 for the second. handleClick checks the array
     * length first, so a null or one-element array just skips the missing callback.
     */
    protected CompleteCallback[] optionListeners;

    protected View.OnClickListener shareListener;
    protected View.OnClickListener collectListener;


    protected ImageView shareImage;
    protected ImageView collectImage;

    protected RTextView netResumeButton;

    protected ConstraintLayout interactContainer;
    protected TextView interactTitleView;
    protected RTextView option1View;
    protected RTextView option2View;
    protected View questionTouchBound;
    protected Group interactQAGroup;
    protected ImageView questionTouchImage;

    protected RelativeLayout topVideoMoreLayout;
    protected View rightEdgeView;



    protected RelativeLayout    flTvLeboLayout; // 投屏乐播悬浮框
    protected RelativeLayout    audioButtonLayout; // 转语音按钮
    protected RelativeLayout    downloadLayout; // 下载按钮


    protected boolean           interactVideo = false; // 是否播放互动视频
    /**
     * When true, setStateAndUi, onAutoCompletion and changeUiToCompleteClear take their own paths
     * instead of delegating to the base class.
     */
    protected boolean           notReleaseWhenComplete = true; // 播报完成后是否显示控制面板


    /**
     * Read only by seekToHistory; it stays 0 until setHistoryPosition is called, so seeking before
     * that goes to the start.
     */
    protected long historyPosition = 0;


    private boolean             collected;

    protected RelativeLayout    leBoButtonLayout;   // 投屏乐播按钮
    protected CompleteCallback  leBoButtonListener;

    protected ImageView         perviewImage;       // 视频封面
    protected RelativeLayout    perviewLayout;      // 视频封面

    protected ImageView         leBoBackImage;      // 乐播期间，视频底控上的返回键
    protected RelativeLayout    leBoRelativeLayout; // 投屏乐播
    protected TextView          leBoDeviceNameView;     // 乐播设备名
    protected TextView          leBoConnectStateView; // 乐播连接结果
    protected TextView          leBoDisconnectView; // 乐播断开连接
    protected RelativeLayout    leBoTextLayout; // 播放设备

    protected ImageView         startSmallButton; // 开始播放按钮
    protected LinearLayout      startButtonAndTimeLayout; //开始播放按钮和时间



    protected ConstraintLayout leBoDialogContainer;
    protected CompleteCallback continueLeBoListener;

    protected View.OnClickListener backListener;

    protected View.OnClickListener audioListener;
    protected View.OnClickListener fullScreenListener;


    protected TextView currentSpeedView;
    /**
     * Filled in init in the order 2x, 1.5x, 1.25x, 1x; updateSpeedUi picks an entry by index 0 to
     * 3, so this order and that mapping must change together.
     */
    protected List<TextView> speedViews;
    protected ConstraintLayout playSpeedContainer;
    protected ConstraintLayout speedContainer;

    protected View netBackTouchBound;//断网穿越手势控制区域
    protected ConstraintLayout netChangeContainer;
    /**
     * Stored in init and used by isPortrait, the orientation checks in the UI state methods and
     * backFromWindowFull; it is null until init has run.
     */
    Context context;

    protected CompleteCallback reloadListener; // 重新加载视频
    protected CompleteCallback downloadListener; // 下载
    protected View.OnClickListener leBoBackListener; //投屏乐播返回键
    protected View.OnClickListener leBoTextClickListener;
    protected View.OnClickListener leBoDisconnectClickListener;
    protected View.OnClickListener startButtonAndTimeClickListener; // 开始播放键和时间
    protected View.OnClickListener startButtonClickListener; // 开始播放键
    protected View.OnClickListener perviewClickListener; // 视频封面



    public SkuGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SkuGSYVideoPlayer(Context context) {
        super(context);
    }

    public SkuGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs the base init first so the base views exist before the lookups below. Each lookup
     * expects its id to be in sku_video_layout; a missing one leaves the field null and the
     * setOnClickListener call right after it throws NullPointerException.
     */
    @Override
    protected void init(Context context) {
        super.init(context);

        this.context = context;

        // Must be created before the four adds below.
        this.speedViews = new ArrayList<>();

        errorContainer = findViewById(R.id.errorContainer);

        View errorBackView = findViewById(R.id.vErrorBack);
        View errorReloadView = findViewById(R.id.tvErrorReload);

        // errorContainer's own id has no case in handleClick, so a tap on the panel background
        // falls through to the base onClick; the back and reload views have their own cases.
        errorContainer.setOnClickListener(this);
        errorBackView.setOnClickListener(this);
        errorReloadView.setOnClickListener(this);

        perviewLayout = findViewById(R.id.rl_perview);
        perviewImage = findViewById(R.id.iv_perview);
        leBoBackImage = findViewById(R.id.iv_lebo_back);
        flTvLeboLayout = findViewById(R.id.rl_tv_lebo_button);
        leBoButtonLayout = findViewById(R.id.rl_search); // 乐播按钮
        leBoTextLayout = findViewById(R.id.rl_changeDevice);
        audioButtonLayout = findViewById(R.id.rl_to_audio);
        shareImage = findViewById(R.id.ivShare);
        collectImage = findViewById(R.id.ivCollect);
        netChangeContainer = findViewById(R.id.clNetChange);
        netBackTouchBound = findViewById(R.id.vNetBackTouchBound);
        netResumeButton = findViewById(R.id.rtvNetResume);
        netBackTouchBound.setOnClickListener(this);
        netResumeButton.setOnClickListener(this);

        downloadLayout = findViewById(R.id.rl_download_layout);
        topVideoMoreLayout = findViewById(R.id.rlTopVideoMore);
        rightEdgeView = findViewById(R.id.vRightEdg);

        leBoRelativeLayout = findViewById(R.id.rl_tv_lebo);
        leBoDeviceNameView = findViewById(R.id.tv_device_name);
        leBoConnectStateView = findViewById(R.id.tv_connect_state);
        leBoDisconnectView = findViewById(R.id.tv_unonline);

        startSmallButton = findViewById(R.id.iv_play_button);
        startButtonAndTimeLayout =findViewById(R.id.ll_play_button);

        // Its id rl_search is handled in handleClick by calling leBoButtonListener.
        leBoButtonLayout.setOnClickListener(this); // 投屏乐播按钮

        leBoRelativeLayout.setOnClickListener(null); // 投屏乐播期间，播放界面拦截点击事件

        downloadLayout.setOnClickListener(this);

        currentSpeedView = findViewById(R.id.tvCurrentSpeed);

        // Variable names and ids do not match by number: tvSpeed1 is the 2x choice and tvSpeed4 is
        // the 1x choice, matching the speeds passed to selectSpeed in handleClick.
        TextView speed2View = findViewById(R.id.tvSpeed1);
        TextView speed15View = findViewById(R.id.tvSpeed2);
        TextView speed125View = findViewById(R.id.tvSpeed3);
        TextView speed1View = findViewById(R.id.tvSpeed4);

        this.speedViews.add(speed2View);
        this.speedViews.add(speed15View);
        this.speedViews.add(speed125View);
        this.speedViews.add(speed1View);

        playSpeedContainer = findViewById(R.id.cPlaySpeed);
        speedContainer = findViewById(R.id.speedContainer);

        currentSpeedView.setOnClickListener(this);
        playSpeedContainer.setOnClickListener(this);

        // All four speed views route to handleClick, where each id maps to a fixed speed.
        for (TextView t: this.speedViews) {
            t.setOnClickListener(this);
        }

        //历史播放提示
        historyContainer = findViewById(R.id.historyContainer);
        View historyCloseView = findViewById(R.id.vHistoryClose);
        historyCloseView.setOnClickListener(this);
        TextView historyGoView = findViewById(R.id.tvHistoryGo);
        historyGoView.setOnClickListener(this);


        interactContainer = findViewById(R.id.interactContainer);
        View interactBackView = findViewById(R.id.vInteractBack);

        View videoReplayView = findViewById(R.id.vVideoReplay);
        interactTitleView = findViewById(R.id.tvInteractTitle);
        option1View = findViewById(R.id.tvOption1);
        option2View = findViewById(R.id.tvOption2);
        interactQAGroup = findViewById(R.id.interactQAGroup);
        // interactContainer has a handleClick case that does nothing; registering it makes the
        // panel consume taps, so they do not reach the controls beneath while the question is
        // shown.
        interactContainer.setOnClickListener(this);
        interactBackView.setOnClickListener(this);
        videoReplayView.setOnClickListener(this);
        option1View.setOnClickListener(this);
        option2View.setOnClickListener(this);



        // Tapping this area toggles the question-and-answer group and swaps its arrow icon in
        // handleClick.
        questionTouchBound = findViewById(R.id.vQuestionTouchBound);
        questionTouchImage = findViewById(R.id.ivQuestionTB);
        questionTouchBound.setOnClickListener(this);

        leBoDialogContainer = findViewById(R.id.leboDialogContainer);
        TextView leBoBackView = findViewById(R.id.tvLeboBack);
        TextView continueLeboView = findViewById(R.id.tvContinueLebo);

        // As with interactContainer, the dialog background's empty case in handleClick swallows
        // taps behind the cast dialog.
        leBoDialogContainer.setOnClickListener(this);
        leBoBackView.setOnClickListener(this);
        continueLeboView.setOnClickListener(this);

        videoReplayContainer = findViewById(R.id.videoReplayContainer);
        TextView replayView = findViewById(R.id.tvCenterVideoReplay);
        replayDescriptionView = findViewById(R.id.tvCenterVideoReplayDes);

        // Handled by the tvCenterVideoReplay case, which first runs replayListener and then checks
        // the play-time limit.
        replayView.setOnClickListener(this);
    }

    public void setNotReleaseWhenComplete(boolean notReleaseWhenComplete) {
        this.notReleaseWhenComplete = notReleaseWhenComplete;
    }

    /**
     * The download button is hidden for interactive videos. The null check lets the flag be stored
     * before downloadLayout is looked up; the same rule is applied again in onConfigurationChanged
     * and changeUiToNormal.
     */
    public void setInteractVideo(boolean interactVideo) {
        this.interactVideo = interactVideo;
        if(this.downloadLayout != null) {
            setViewShowState(this.downloadLayout, interactVideo ? View.GONE:View.VISIBLE);
        }
    }

    public void setHasHistory(boolean hasHistory) {
        this.hasHistory = hasHistory;
    }

    public void setHistoryPosition(long position) {
        this.historyPosition = position;
    }

    /**
     * Reads the device orientation from the stored context's resources, not this view's
     * full-screen flag, so a full-screen player in portrait still counts as portrait.
     */
    public boolean isPortrait() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public ConstraintLayout getNetChangeContainer() {
        return netChangeContainer;
    }

    /**
     * These underscore- and m-prefixed getters are what cloneParams uses to copy state between the
     * inline and full-screen players.
     */
    public ImageView getIv_perview() {
        return perviewImage;
    }

    public RelativeLayout getRl_perview() {
        return perviewLayout;
    }

    public RelativeLayout getmLeBoButton() {
        return leBoButtonLayout;
    }

    public RelativeLayout getmLeBoText(){
        return leBoTextLayout;
    }

    public RelativeLayout getmLeBoRelativeLayout() {
        return leBoRelativeLayout;
    }

    public TextView getmLeBoDeviceName() {
        return leBoDeviceNameView;
    }

    public TextView getmLeBoDeviceConnectState() {
        return leBoConnectStateView;
    }

    public TextView getmLeBoDisconnect() {
        return leBoDisconnectView;
    }

    public ImageView getmStartSmallButton() {
        return startSmallButton;
    }

    public LinearLayout getmStartButtonAndTime() {
        return startButtonAndTimeLayout;
    }

    /**
     * historyGoListener, replayListener and the option, download, cast and continue-cast callbacks
     * are invoked only from handleClick, each behind a null check, so leaving one unset makes its
     * tap do nothing.
     */
    public void setHistoryGoListener(CompleteCallback historyGoListener) {
        this.historyGoListener = historyGoListener;
    }
    public void setReplayListener(CompleteCallback replayListener) {
        this.replayListener = replayListener;
    }
    public void setOptionListener(CompleteCallback[] optionListeners) {
        this.optionListeners = optionListeners;
    }

    public void setDowmLoadButtonListener(CompleteCallback downloadListener){
        this.downloadListener = downloadListener;
    }
    public void setLeBoButtonListener(CompleteCallback leBoButtonListener){
        this.leBoButtonListener = leBoButtonListener;
    }

    public void setShareListener(View.OnClickListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setCollectListener(View.OnClickListener collectListener) {
        this.collectListener = collectListener;
    }

    public void setContinueLeLeBoButtonListener(CompleteCallback continueLeboListener) {
        this.continueLeBoListener = continueLeboListener;
    }

    /**
     * From here through setmFullScreenButtonListener the setters only store a listener;
     * startWindowFullscreen attaches it to the full-screen player's views, while this inline
     * player's views keep the listeners they already have.
     */
    public void setmLeBoTextListener(View.OnClickListener perviewImage) {
        this.leBoTextClickListener = perviewImage;
    }

    public void setmLeBoDisconnectListener(View.OnClickListener disConnectListener) {
        this.leBoDisconnectClickListener = disConnectListener;
    }

    public void setmStartButtonAndTimeListener(View.OnClickListener disConnectListener) {
        this.startButtonAndTimeClickListener = disConnectListener;
    }

    public void setmStartButtonListener(View.OnClickListener disConnectListener) {
        this.startButtonClickListener = disConnectListener;
    }

    public void setmRlPerviewListener(View.OnClickListener disConnectListener) {
        this.perviewClickListener = disConnectListener;
    }

    public void setReloadListener(CompleteCallback reloadListener) {
        this.reloadListener = reloadListener;
    }

    public void setmAudioListener(View.OnClickListener audioListener) {
        this.audioListener = audioListener;
    }

    public void setmFullScreenButtonListener(View.OnClickListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }

    /**
     * Unlike the setters above, backListener is also invoked by handleClick for the back id and is
     * set directly on the full-screen player's back button.
     */
    public void setBackButtonListener(View.OnClickListener listener) {
        this.backListener = listener;
    }

    public RelativeLayout getFl_tv_lebo() {
        return flTvLeboLayout;
    }
    public void setmLeboBackListener(View.OnClickListener listener) { this.leBoBackListener = listener; }
    public RelativeLayout getmAudioButton() {
        return audioButtonLayout;
    }


    public ImageView getIv_lebo_back() { return leBoBackImage; }
    public ImageView getIvShare() {
        return shareImage;
    }

    public ImageView getIvCollect() {
        return collectImage;
    }

    public void setIsCollect(boolean collected) {
        this.collected = collected;
    }

    /**
     * True only for a remote URL (not starting with file or android.resource) when Wi-Fi is not
     * connected and cachePreview returns false for mOriginUrl and mCachePath. For example, an http
     * URL on mobile data with no cached preview gives true, and the same URL on Wi-Fi gives false.
     * mOriginUrl must be non-null, because startsWith is called on it directly.
     */
    public boolean shouldUseCache() {
        return !mOriginUrl.startsWith("file") && !mOriginUrl.startsWith("android.resource")
                && !CommonUtil.isWifiConnected(getContext())
                && !getGSYVideoManager().cachePreview(context.getApplicationContext(), mCachePath, mOriginUrl);
    }


    //播放类型改变后的全屏也要回调设置一些参数
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base class builds the full-screen player, and the cast assumes it is a
        // SkuGSYVideoPlayer; any other type would throw ClassCastException. Callback fields are
        // copied so taps act the same in full screen, and the stored view listeners replace
        // whatever listeners those views already had, including the start, back and full-screen
        // buttons.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (gsyBaseVideoPlayer != null) {
            SkuGSYVideoPlayer skuPlayer = (SkuGSYVideoPlayer) gsyBaseVideoPlayer;
            skuPlayer.downloadListener = this.downloadListener;
            skuPlayer.leBoButtonListener = this.leBoButtonListener;
            skuPlayer.shareListener = shareListener;
            skuPlayer.collectListener = collectListener;
            skuPlayer.continueLeBoListener = continueLeBoListener;
            skuPlayer.leBoTextLayout.setOnClickListener(this.leBoTextClickListener);
            skuPlayer.leBoDisconnectView.setOnClickListener(this.leBoDisconnectClickListener);
            skuPlayer.startButtonAndTimeLayout.setOnClickListener(this.startButtonAndTimeClickListener);
            skuPlayer.getStartButton().setOnClickListener(this.startButtonClickListener);
            skuPlayer.perviewLayout.setOnClickListener(this.perviewClickListener);
            skuPlayer.reloadListener = this.reloadListener;
            skuPlayer.audioButtonLayout.setOnClickListener(audioListener);
            skuPlayer.leBoBackImage.setOnClickListener(this.leBoBackListener);
            skuPlayer.audioButtonLayout.setVisibility(GONE); // 全屏操作下，隐藏转语音按钮
            skuPlayer.downloadLayout.setVisibility(GONE); // 全屏操作下，隐藏下载按钮
            // Shows the cast back arrow in full screen; onConfigurationChanged later ties it to
            // the cast overlay's visibility.
            skuPlayer.leBoBackImage.setVisibility(VISIBLE);
            skuPlayer.getBackButton().setOnClickListener(backListener);
            skuPlayer.backListener = backListener;
            skuPlayer.optionListeners = optionListeners;
            skuPlayer.replayListener = replayListener;
            skuPlayer.historyGoListener = historyGoListener;

            // The host's listener replaces the base handling of the full-screen button on the
            // full-screen player only.
            skuPlayer.getFullscreenButton().setOnClickListener(fullScreenListener);

        }
        return gsyBaseVideoPlayer;
    }

    //退出全屏
    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // After the base class restores the inline view, callback fields are read back from the
        // full-screen player, so any the host replaced while in full screen stay in effect.
        // Listeners that were attached only to views, such as the audio and cast-text ones, are
        // not carried back because only fields are assigned here.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            SkuGSYVideoPlayer player = (SkuGSYVideoPlayer) gsyVideoPlayer;
            this.reloadListener = player.reloadListener;
            this.downloadListener = player.downloadListener;
            this.backListener = player.backListener;
            this.leBoButtonListener = player.leBoButtonListener;
            this.continueLeBoListener = player.continueLeBoListener;
            this.optionListeners = player.optionListeners;
            this.replayListener = player.replayListener;
            this.historyGoListener = player.historyGoListener;
            this.shareListener = player.shareListener;
            this.collectListener = player.collectListener;
        }
    }

    /**
     * 复制投屏、封面、转语音、分享等控件的状态
     */
    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        // Each pair is copied only when both players have the view. Visibility, text and enabled
        // state are mirrored, and the cover image receives the same Drawable instance as the
        // source rather than a new one.
        super.cloneParams(from, to);
        SkuGSYVideoPlayer sf = (SkuGSYVideoPlayer) from;
        SkuGSYVideoPlayer sd = (SkuGSYVideoPlayer) to;
        if (sf.getFl_tv_lebo() != null && sd.getFl_tv_lebo() != null){
            sd.getFl_tv_lebo().setVisibility(sf.getFl_tv_lebo().getVisibility());
        }
        if (sf.getmLeBoButton() != null && sd.getmLeBoButton() != null){
            sd.getmLeBoButton().setVisibility(sf.getmLeBoButton().getVisibility());
        }
        if (sf.getmLeBoText() != null && sd.getmLeBoText() != null){
            sd.getmLeBoText().setVisibility(sf.getmLeBoText().getVisibility());
        }
        if (sf.getmLeBoRelativeLayout() != null && sd.getmLeBoRelativeLayout() != null){
            sd.getmLeBoRelativeLayout().setVisibility(sf.getmLeBoRelativeLayout().getVisibility());
        }
        if (sf.getmLeBoDeviceName() != null && sd.getmLeBoDeviceName() != null){
            sd.getmLeBoDeviceName().setVisibility(sf.getmLeBoDeviceName().getVisibility());
            sd.getmLeBoDeviceName().setText(sf.getmLeBoDeviceName().getText());
        }
        if (sf.getmLeBoDeviceConnectState() != null && sd.getmLeBoDeviceConnectState() != null){
            sd.getmLeBoDeviceConnectState().setVisibility(sf.getmLeBoDeviceConnectState().getVisibility());
            sd.getmLeBoDeviceConnectState().setText(sf.getmLeBoDeviceConnectState().getText());
        }
        if (sf.getmLeBoDisconnect() != null && sd.getmLeBoDisconnect() != null){
            sd.getmLeBoDisconnect().setVisibility(sf.getmLeBoDisconnect().getVisibility());
            sd.getmLeBoDisconnect().setText(sf.getmLeBoDisconnect().getText());
        }
        if (sf.getmStartButtonAndTime() != null && sd.getmStartButtonAndTime() != null){
            sd.getmStartButtonAndTime().setEnabled(sf.getmStartButtonAndTime().isEnabled());
        }
        if (sf.getRl_perview() != null && sd.getRl_perview() != null){
            sd.getRl_perview().setVisibility(sf.getRl_perview().getVisibility());
        }
        if (sf.getIv_perview() != null && sd.getIv_perview() != null){
            sd.getIv_perview().setBackground(sf.getIv_perview().getBackground());
        }
        if (sf.getmAudioButton() != null && sd.getmAudioButton() != null){
            sd.getmAudioButton().setVisibility(sf.getmAudioButton().getVisibility());
        }
        if (sf.getIvShare() != null && sd.getIvShare() != null){
            sd.getIvShare().setVisibility(sf.getIvShare().getVisibility());
        }
        if (sf.getmAudioButton() != null && sd.getmAudioButton() != null){
            sd.getmAudioButton().setVisibility(sf.getmAudioButton().getVisibility());
        }
    }

    /**
     * 横竖屏切换逻辑处理
     *
     * @param activity       当前页面activity
     * @param newConfig      newConfig
     * @param orientationUtils 横竖屏切换辅助类
     */
    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils, boolean hideActionBar, boolean hideStatusBar) {
        // Portrait hides the landscape-only overlays (speed label, speed panel, interaction,
        // replay, error, history prompt, back button), restores the audio and download buttons and
        // the cast button, and pauses playback. Landscape hides audio, download, share and collect
        // and shows the back button. updateTopMore then hides the top menu if the bottom bar is
        // not visible.
        super.onConfigurationChanged(activity, newConfig, orientationUtils, hideActionBar, hideStatusBar);
        if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            setViewShowState(mBottomContainer,VISIBLE);
            setViewShowState(audioButtonLayout,VISIBLE);
            setViewShowState(downloadLayout, this.interactVideo ? GONE:VISIBLE);
            setViewShowState(leBoBackImage, View.INVISIBLE);
            showLeboControls();
            setViewShowState(this.currentSpeedView, View.INVISIBLE);
            hideHistory();
            setViewShowState(this.playSpeedContainer, GONE);
            setViewShowState(this.interactContainer, GONE);
            setViewShowState(this.videoReplayContainer, GONE);
            setViewShowState(this.errorContainer, GONE);
            setViewShowState(mBackButton, GONE);
            // Every return to portrait leaves the video paused, so the user must press play again.
            pauseVideo();
        } else {
            setViewShowState(mBottomContainer, VISIBLE);
            setViewShowState(audioButtonLayout, GONE);
            setViewShowState(downloadLayout, GONE);
            // The cast back arrow becomes visible exactly when the cast overlay is, and takes
            // INVISIBLE or GONE from it otherwise.
            setViewShowState(leBoBackImage, leBoRelativeLayout.getVisibility() );
            setViewShowState(mBackButton, VISIBLE);
             setViewShowState(shareImage, View.GONE);
            setViewShowState(collectImage, View.GONE);
        }
        updateTopMore();
    }

    @Override
    protected void updateStartImage() {
        // Picks the start button's look from mCurrentState. For ENPlayView the 500 ms duration is
        // set on every call, and the error and default branches make the same call, so only the
        // playing state differs. For a plain ImageView, playing shows the pause selector, error
        // the error selector and any other state detail_play.
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                enPlayView.a();
            } else if (mCurrentState == GSYVideoView.CURRENT_STATE_ERROR) {
                enPlayView.b();
            } else {
                enPlayView.b();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.video_click_pause_selector);
            } else if (mCurrentState == GSYVideoView.CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(R.drawable.detail_play);
            }
        }
    }

    /**
     * Seeks to whatever historyPosition holds at call time; with no earlier setHistoryPosition
     * call that is 0.
     */
    public void seekToHistory() {
        seekTo(this.historyPosition);
    }

    /**
     * The order matters: the mobile-network confirmation comes first, then a null or empty mUrl
     * switches to the error UI instead of starting, and only then does clickStartIcon run.
     */
    public void handlePlayClick() {
        if (isShowNetConfirm()) {
            showWifiDialog();
            return;
        }
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfError("********" + getResources().getString(R.string.no_url));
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

    @Override
    protected void releaseVideos() {
        // Also releases the players held by GSYVideoADManager, not only the main manager's.
        super.releaseVideos();
        GSYVideoADManager.releaseAllVideos();
    }

    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        // After the base dialog, the bottom bar is forced visible and its progress follows the
        // drag as a percentage: a seek of 30000 in a 120000 duration gives 30000*100/120000 = 25.
        // A zero duration is replaced by 1 to avoid dividing by zero. The time label uses the
        // seekTimePosition parameter and changes only when it is positive.
        super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime, totalTimeDuration);

        setViewShowState(this.mBottomContainer, VISIBLE);

        int duration = getDuration();
        int progress = mSeekTimePosition * 100 / (duration == 0 ? 1 : duration);
        if (null != mProgressBar) {
            mProgressBar.setProgress(progress);
        }
        if (seekTimePosition > 0) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(seekTimePosition));
        }
    }

    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
        // Sets the dialog's bar straight to volumePercent (0 to 100); the null check skips it when
        // the dialog layout has no such bar.
        super.showVolumeDialog(deltaY, volumePercent);
        if (null != mDialogVolumeProgressBar) {
            mDialogVolumeProgressBar.setProgress(volumePercent);
        }
    }

    @Override
    protected void showBrightnessDialog(float percent) {
        // Makes sure the brightness bar is shown each time the base dialog is updated.
        super.showBrightnessDialog(percent);
        if (null != brightness_progressbar) {

            setViewShowState(brightness_progressbar, VISIBLE);
        }
    }

    //屏蔽双击暂停/启动
    @Override
    protected void touchDoubleUp() {
    }


    @Override
    public int getLayoutId() {
        // Must contain every id looked up in init, because those lookups are not null-checked.
        return R.layout.sku_video_layout;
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
     * Static join point describing onClick, built once when the class loads; onClick pairs it with
     * each call's player and view.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    static {
        initJoinPoint();
    }
    private static void initJoinPoint() {
        Factory factory = new Factory("SkuGSYVideoPlayer.java", SkuGSYVideoPlayer.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.widget.SkuGSYVideoPlayer", "android.view.View", "v", "", "void"), 813);
    }
    /**
     * Dispatcher for every click registered in init, keyed on view id; player is the instance that
     * received the click. Ids not listed fall to the default case, which calls the base class
     * onClick through superOnClick so the base player's own buttons keep working.
     */
    static final void handleClick(SkuGSYVideoPlayer player, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.tvErrorReload:
                if(player.reloadListener != null) {
                    player.reloadListener.onComplete();
                }
                break;
            case R.id.vErrorBack:
                // Hides the error panel, then leaves full screen using the context stored in init.
                player.setViewShowState(player.errorContainer, GONE);
                GSYVideoManager.backFromWindowFull(player.context);
                break;
            case R.id.tvLeboBack: // 紧接投屏乐播返回键
                player.hideLeboDialog();
                // In landscape the video resumes after the dialog closes; in portrait it stays
                // paused, as onConfigurationChanged left it.
                if(!player.isPortrait()) {
                    player.resumeVideo();
                }
                break;
            case R.id.rl_search: // 紧接投屏的图片按钮事件
                if(player.leBoButtonListener != null) {
                    player.leBoButtonListener.onComplete();
                }
                break;
            case R.id.ivShare:
                if(player.shareListener != null) {
                    player.shareListener.onClick(view);
                }
                break;
            case R.id.ivCollect:
                if(player.collectListener != null) {
                    player.collectListener.onClick(view);
                }
                break;
            case R.id.vHistoryClose:
                player.hideHistory();
                break;
            case R.id.tvHistoryGo:
                player.hideHistory();
                if(player.historyGoListener != null) {
                    player.historyGoListener.onComplete();
                }
                break;
            case R.id.leboDialogContainer:
                break;
            // Hides the network prompt, records the choice with setMobileNetVideo(true), then
            // resumes playback.
            case R.id.rtvNetResume:
                player.netChangeContainer.setVisibility(View.GONE);
                AppPreferences.setMobileNetVideo(true);
                player.resumeVideo();
                break;
            // Pauses before leaving full screen so playback does not continue behind the inline
            // view.
            case R.id.vNetBackTouchBound:
                player.pauseVideo();
                GSYVideoManager.backFromWindowFull(player.context);
                break;
            case R.id.interactContainer:

                break;
            case R.id.vInteractBack:

                // Closes the question, pauses and leaves full screen, in the same order as the
                // network back case.
                player.hideInteract();
                player.pauseVideo();
                GSYVideoManager.backFromWindowFull(player.context);

                break;
            case R.id.vVideoReplay:

                // Hiding the question first keeps it off screen while startButtonLogic restarts
                // playback.
                player.hideInteract();

                player.startButtonLogic();

                break;
            case R.id.tvCenterVideoReplay:

                // replayListener runs before the limit check, so it fires even when the check
                // below returns early; once the played time has reached the limit, the replay
                // panel stays on screen.
                if(player.replayListener != null) {
                    player.replayListener.onComplete();
                }
                if (AppPreferences.getTimeControlPlayedTime() >= AppPreferences.getTimeControlLimitTime()) {
                    // 已达播放时长限制
                    return;
                }

                player.setViewShowState(player.videoReplayContainer, GONE);

                break;
            case R.id.tvOption1:
                // selectOption hides the question 200 ms later, while the callback runs at once,
                // before that hide.
                player.selectOption(true);
                if(player.optionListeners != null && player.optionListeners.length > 0) {
                    player.optionListeners[0].onComplete();
                }
                break;
            case R.id.tvOption2:
                player.selectOption(false);
                if(player.optionListeners != null && player.optionListeners.length > 1) {
                    player.optionListeners[1].onComplete();
                }
                break;
            case R.id.vQuestionTouchBound:
                // The icon is chosen after the toggle, so the right arrow shows when the group is
                // now visible and the round left arrow when it is now gone.
                player.interactQAGroup.setVisibility(player.interactQAGroup.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

                player.questionTouchImage.setImageResource(player.interactQAGroup.getVisibility() == View.VISIBLE ?
                        R.mipmap.icon_right_arrow : R.mipmap.icon_left_arrow_round_bg);

                break;
            case R.id.tvContinueLebo:
                // The dialog is hidden before the callback so the callback may show it again.
                player.hideLeboDialog();
                if(player.continueLeBoListener != null) {
                    player.continueLeBoListener.onComplete();
                }
                break;
            case R.id.back:
                LogUtil.log("============backButtonListener  1");
                if(player.backListener != null) {
                    player.backListener.onClick(view);
                }
                break;
            case R.id.rl_download_layout:
                if(player.downloadListener != null) {
                    player.downloadListener.onComplete();
                }
                break;
            case R.id.tvCurrentSpeed:
                player.showSpeedPanel();
                break;
            case R.id.cPlaySpeed:
                // Tapping the dimmed mask closes the panel at once without changing the speed;
                // choosing a speed closes it after a 300 ms delay instead.
                player.hideSpeedPanel(false);
                break;
            case R.id.tvSpeed1:
                // The four cases map tvSpeed1..tvSpeed4 to 2.0, 1.5, 1.25 and 1.0, the same order
                // updateSpeedUi uses for indexes 0 to 3.
                player.selectSpeed(2.0f);
                break;
            case R.id.tvSpeed2:
                player.selectSpeed(1.5f);
                break;
            case R.id.tvSpeed3:
                player.selectSpeed(1.25f);
                break;
            case R.id.tvSpeed4:
                player.selectSpeed(1.0f);
                break;
            default:
                // Covers every id without its own case, including errorContainer and the base
                // player's controls.
                player.superOnClick(view);
                break;
        }
    }
    /**
     * Each click is wrapped in a join point built from onClickJoinPoint, with this player as both
     * this and target and v as the argument, and the array {this, v, joinPoint} follows
     * handleClick's parameter order. trackViewOnClick runs only after dispatch returns, so it is
     * skipped if dispatch throws. Any Throwable, checked or not, is rethrown unchanged through
     * rethrowUnchecked.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {

        try{
            // 点击经切面处理后再由 handleClick 分发
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            cn.leo.click.d aspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            aspect.a(new ClickTracker(args)
                    .linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }


    @Override
    protected void showWifiDialog() {
        super.showWifiDialog();
    }

    /**
     * Shows the question with its two option texts and hides the loading spinner. When the
     * full-screen lock is on, lockTouchLogic runs first, and onClickUiToggle then only shows the
     * lock icon and returns; otherwise it toggles the control bars.
     */
    public void showInteract(String interactTitle, String interactOption1, String interactOption2) {
        setViewShowState(this.interactContainer, VISIBLE);
        interactTitleView.setText(interactTitle);
        option1View.setText(interactOption1);
        option2View.setText(interactOption2);

        setViewShowState(mLoadingProgressBar, GONE);

        if(mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            lockTouchLogic();
        }
        onClickUiToggle();
    }

    /**
     * Passes #ffffff to the same helper call that selectOption makes with #FFD400, so both options
     * start from that value at the next showInteract.
     */
    public void hideInteract() {
        setViewShowState(this.interactContainer, GONE);
        option1View.getHelper().m(Color.parseColor("#ffffff"));
        option2View.getHelper().m(Color.parseColor("#ffffff"));
    }

    /**
     * true selects the first option and false the second. The chosen view gets #FFD400 through its
     * helper, plays the press animation, and hideInteract is posted 200 ms later, matching the
     * animation's length.
     */
    public void selectOption(boolean isOn) {
        if(isOn) {
            option1View.getHelper().m(Color.parseColor("#FFD400"));
            animateClick(option1View);
            option1View.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideInteract();
                }
            }, 200);
        } else {
            option2View.getHelper().m(Color.parseColor("#FFD400"));
            animateClick(option2View);
            option2View.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideInteract();
                }
            }, 200);
        }
    }

    /**
     * 选项按钮单击操作的动画效果
     * @param view
     */
    public void animateClick(View view) {
        // Runs for 200 ms with a linear interpolator, the same length as selectOption's delay
        // before it hides the question.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.95f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.95f);
        PropertyValuesHolder scaleXReverse = PropertyValuesHolder.ofFloat("scaleX", 0.95f, 1.0f);
        PropertyValuesHolder scaleYReverse = PropertyValuesHolder.ofFloat("scaleY", 0.95f, 1.0f);

        ObjectAnimator scaleDown = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, scaleXReverse, scaleYReverse);
        scaleDown.setDuration(200);
        scaleDown.setInterpolator(new LinearInterpolator());

        scaleDown.start();
    }

    /**
     * The dialog counts as showing only when VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    public boolean isLeboDialogShowing() {
        return leBoDialogContainer.getVisibility() == View.VISIBLE;
    }

    public void showLeboDialog() {
        setViewShowState(leBoDialogContainer, VISIBLE);
    }

    public void hideLeboDialog() {
        setViewShowState(leBoDialogContainer, GONE);
    }

    /**
     * Does nothing unless hasHistory is set. Otherwise it shows the prompt and posts hideHistory
     * after 5000 ms; that call clears hasHistory, so later playing states do not show the prompt
     * again.
     */
    private void scheduleHideHistory() {
        if(hasHistory) {
            setViewShowState(historyContainer, VISIBLE);
            historyContainer.postDelayed(new Runnable() {
                public void run() {
                    hideHistory();
                }
            }, 5000);
        }
    }
    /**
     * Clears hasHistory even when historyContainer is null, so a prompt hidden before its timer
     * fires does not come back.
     */
    private void hideHistory() {
        if(historyContainer != null) {
            setViewShowState(historyContainer, GONE);
        }
        setHasHistory(false);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches on the progress bar are handled here; every other view goes to the base handler.
        int id = v.getId();
        float x = event.getX();
        float y = event.getY();
        if (id == R.id.progress) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchSurfaceDown(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float deltaX = x - mDownX;
                    float deltaY = y - mDownY;
                    float absDeltaX = Math.abs(deltaX);
                    float absDeltaY = Math.abs(deltaY);

                    // Direction detection runs only while gestures are enabled for the current
                    // mode (full screen or inline) and no position, volume or brightness gesture
                    // has started yet.
                    if ((mIfCurrentIsFullscreen && mIsTouchWigetFull)
                            || (mIsTouchWiget && !mIfCurrentIsFullscreen)) {
                        if (!mChangePosition && !mChangeVolume && !mBrightness) {
                            touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
                        }
                    }

                    // Unlike the base surface handling, only the seek gesture is applied on the
                    // progress bar.
                    onSeekGesture(deltaX, deltaY, y);
                    break;
                case MotionEvent.ACTION_UP:
                    startDismissControlViewTimer();
                    touchSurfaceUp();
                    startProgressTimer();
                    // With both mHideKey and mShowVKey set, ACTION_UP returns true and the gesture
                    // detector below does not see the event.
                    if (mHideKey && mShowVKey) {
                        return true;
                    }
                    break;
            }

            gestureDetector.onTouchEvent(event);

            // Returns false so the seek bar still receives the event itself.
            return false;
        }

        return super.onTouch(v, event);
    }

    protected void onSeekGesture(float deltaX, float deltaY, float y) {

        // Maps horizontal drag distance on the progress bar to playback time: from a down position
        // of 10000 in a 100000 duration on a 500-pixel-wide bar, a 50-pixel drag gives 10000 +
        // 100000*50/500 = 20000. The result is capped at the duration. deltaX is a float, so the
        // product is computed as a float and does not overflow int.
        int width = mProgressBar.getWidth();
        int barHeight = 0;

        if (CommonUtil.getCurrentScreenLand((Activity) getActivityContext())) {
            barHeight = mScreenHeight;
        } else {
            barHeight = mScreenWidth;
        }

        if (mChangePosition) {
            int totalTimeDuration = getDuration();
            mSeekTimePosition = (int) (mDownPosition + ((totalTimeDuration * deltaX) / width) / 1f);
            if (mSeekTimePosition > totalTimeDuration)
                mSeekTimePosition = totalTimeDuration;

            String seekTime = CommonUtil.stringForTime(mSeekTimePosition);
            String totalTime = CommonUtil.stringForTime(totalTimeDuration);

            showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalTime, totalTimeDuration);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if ((getCurrentState() == CURRENT_STATE_AUTO_COMPLETE) && mHadPlay && getGSYVideoManager() != null) {
            try {
                int time = seekBar.getProgress() * getDuration() / 100;
                setSeekOnStart(time); // 重新播放时从拖动位置开始
                startPlayLogic();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            super.onStopTrackingTouch(seekBar);
        }
    }

    /**
     * 修改&添加更新控制板显示与隐藏
     */
    public void updateControlsVisibility() {
        // The cast button is VISIBLE only in portrait while the device-name layout is not visible;
        // otherwise INVISIBLE, which keeps its layout space. Share and collect are always made
        // INVISIBLE here.
        boolean flag =  isPortrait() && this.leBoTextLayout.getVisibility() != VISIBLE;

        setViewShowState(this.leBoButtonLayout, flag ? VISIBLE:INVISIBLE);

        setViewShowState(this.shareImage, View.INVISIBLE);
        setViewShowState(this.collectImage, View.INVISIBLE);
    }

    /**
     * Changes nothing while a cast device name is showing; otherwise it shows the cast button,
     * leaves share INVISIBLE and removes collect from the layout.
     */
    public void showLeboControls() {
        if(this.leBoTextLayout.getVisibility() != VISIBLE) {
            setViewShowState(this.leBoButtonLayout, VISIBLE);
            setViewShowState(this.shareImage, View.INVISIBLE);
            setViewShowState(this.collectImage, View.GONE);
        }
    }


    @Override
    protected void changeUiToError() {
        // The error panel appears only in landscape. The speed label and cast controls then follow
        // the bottom bar's visibility, and any history prompt is dismissed.
        super.changeUiToError();
        setViewShowState(this.mStartButton, INVISIBLE);
        setViewShowState(this.errorContainer, isPortrait() ? GONE:VISIBLE);
        hideHistory();
        if(this.mBottomContainer != null) {
            if(this.mBottomContainer.getVisibility() == View.VISIBLE) {
                setViewShowState(this.currentSpeedView, View.VISIBLE);
                showLeboControls();
            } else {
                setViewShowState(this.currentSpeedView, View.GONE);
                updateControlsVisibility();
            }
        }
        LogUtil.log("========>changeUiToError");
    }

    /**
     * Only ever hides the top menu, when the bottom bar is not visible; it never makes it visible.
     */
    public void updateTopMore() {
        if(this.mBottomContainer != null) {
            if(this.mBottomContainer.getVisibility() != VISIBLE) {
                setViewShowState(this.topVideoMoreLayout, View.GONE);
            }

        }

        LogUtil.log("========>changeTopUIMore=" + topVideoMoreLayout.getVisibility());
    }

    @Override
    protected void changeUiToNormal() {
        // The download button comes back only in portrait while the audio button is visible, and
        // stays hidden for interactive videos.
        super.changeUiToNormal();

        setViewShowState(this.mStartButton, INVISIBLE);

        setViewShowState(this.errorContainer, View.GONE);

        if(isPortrait() && this.audioButtonLayout.getVisibility() == VISIBLE) {
            setViewShowState(this.downloadLayout, this.interactVideo ? GONE:VISIBLE);
        }
        LogUtil.log("========>changeUiToNormal" + this.interactVideo);
    }

    @Override
    protected void hideAllWidget() {
        // Extends the base hiding to this class's overlays; the top menu is GONE, the others
        // INVISIBLE, keeping their space.
        super.hideAllWidget();

        setViewShowState(this.currentSpeedView, View.INVISIBLE);
        setViewShowState(this.leBoButtonLayout, View.INVISIBLE);
        setViewShowState(this.topVideoMoreLayout, View.GONE);
        setViewShowState(this.shareImage, View.INVISIBLE);
        setViewShowState(this.collectImage, View.INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        // In portrait the bottom bar is forced visible, so the branch below shows the speed label
        // and cast controls and schedules the history prompt; in landscape the replay panel is
        // removed and the bar keeps whatever the base class set.
        super.changeUiToPlayingShow();

        setViewShowState(this.mStartButton, INVISIBLE);
        startSmallButton.setImageResource(R.drawable.pause_video);
        // With the screen locked, every widget is hidden again right after the base class showed
        // them.
        if (getLockCurScreenState()) {
            hideAllWidget();
        }
        LogUtil.log("========>changeUiToPlayingShow");
        if(this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setViewShowState(this.mBottomContainer, VISIBLE);
        } else {
            setViewShowState(this.videoReplayContainer, GONE);
        }

        if(this.mBottomContainer != null) {
            if(this.mBottomContainer.getVisibility() == View.VISIBLE) {
                setViewShowState(this.currentSpeedView, View.VISIBLE);
                showLeboControls();
                scheduleHideHistory();
            } else {
                setViewShowState(this.currentSpeedView, View.GONE);
                updateControlsVisibility();
                hideHistory();
            }
        }

        updateTopMore();
    }

    @Override
    protected void changeUiToPauseShow() {
        // Shows the large start button and the small play icon; in portrait the bottom bar becomes
        // INVISIBLE, so updateTopMore then hides the top menu.
        super.changeUiToPauseShow();
        setViewShowState(mStartButton, VISIBLE);
        startSmallButton.setImageResource(R.drawable.play_video);

        if(this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setViewShowState(this.mBottomContainer, INVISIBLE);
        }

        updateTopMore();

        LogUtil.log("========>changeUiToPauseShow");
    }


    @Override
    protected void changeUiToPreparingShow() {
        // The bottom bar is forced visible first, so when it exists the visible branch shows the
        // speed label and cast controls.
        super.changeUiToPreparingShow();
        setViewShowState(this.mBottomContainer, VISIBLE);

        if(this.mBottomContainer != null) {
            if (this.mBottomContainer.getVisibility() == View.VISIBLE) {
                setViewShowState(this.currentSpeedView, View.VISIBLE);
                showLeboControls();
            } else {
                updateControlsVisibility();
                setViewShowState(this.currentSpeedView, View.GONE);
            }

        }

        updateTopMore();

        LogUtil.log("========>changeUiToPauseShow");
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        // Same visibility rules as the playing state, without the history prompt or the landscape
        // replay handling.
        super.changeUiToPlayingBufferingShow();
        if (getLockCurScreenState()) {
            hideAllWidget();
        }

        if(this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setViewShowState(this.mBottomContainer, VISIBLE);
        }

        if(this.mBottomContainer != null) {
            if(this.mBottomContainer.getVisibility() == View.VISIBLE) {
                setViewShowState(this.currentSpeedView, View.VISIBLE);
                showLeboControls();
            } else {
                setViewShowState(this.currentSpeedView, View.GONE);
                updateControlsVisibility();
            }
        }

        updateTopMore();

        LogUtil.log("========>changeUiToPlayingBufferingShow");
    }

    @Override
    protected void setStateAndUi(int state) {
        // With notReleaseWhenComplete, completion is handled here instead of in the base class:
        // prepared is cleared, the progress timer stops, both progress bars go to 100, the current
        // time label copies the total time, and the complete UI is shown with no auto-hide timer.
        // Every other state, or completion with the flag off, goes to the base class.
        if(state == CURRENT_STATE_AUTO_COMPLETE && this.notReleaseWhenComplete) {
            mCurrentState = state;

            if ((mCurrentState == CURRENT_STATE_NORMAL && isCurrentMediaListener()) ||
                    mCurrentState == CURRENT_STATE_AUTO_COMPLETE ||
                    mCurrentState == CURRENT_STATE_ERROR) {
                mHadPrepared = false;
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

    @Override
    protected void onClickUiToggle() {
        // With the full-screen lock on, a tap only shows the lock icon. After completion the tap
        // toggles between the complete show and clear layouts instead of the base toggle. The
        // steps after that read mBottomContainer with no null check, so it must exist.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }

        if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == View.VISIBLE) {
                    changeUiToCompleteClear();
                } else {
                    changeUiToCompleteShow();
                }
            }
        } else {
            super.onClickUiToggle();
        }

        if(this.mBottomContainer.getVisibility() == View.VISIBLE) {
            showLeboControls();
            setViewShowState(currentSpeedView, View.VISIBLE);
        } else {
            updateControlsVisibility();
            setViewShowState(currentSpeedView, View.INVISIBLE);

        }

        updateTopMore();
    }

    @Override
    protected void changeUiToCompleteClear() {
        // With the flag set, only the top bar, bottom bar and speed label are hidden.
        if(this.notReleaseWhenComplete) {
            setViewShowState(mTopContainer, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(currentSpeedView, GONE);
        } else {
            super.changeUiToCompleteClear();
        }
    }

    @Override
    protected void changeUiToCompleteShow() {
        // Does not call the base method. The top and bottom bars are shown, the small button shows
        // the play icon, and the speed label is removed in both branches; in portrait the replay
        // panel is also removed, and the large start button is hidden.
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        startSmallButton.setImageResource(R.drawable.play_video);

        if(this.mBottomContainer != null) {
            if(this.mBottomContainer.getVisibility() == View.VISIBLE) {
                setViewShowState(this.currentSpeedView, View.GONE);
                if(isPortrait()) {
                    setViewShowState(this.videoReplayContainer, GONE);
                }
                showLeboControls();
                setViewShowState(this.mStartButton, View.GONE);
            } else {
                setViewShowState(this.currentSpeedView, View.GONE);
            }
        }
    }

    /**
     * The replay panel is shown only in landscape; in portrait it is removed.
     */
    public void toggleReplayContainer() {
        if(isPortrait()) {
            setViewShowState(this.videoReplayContainer, GONE);
        } else {
            setViewShowState(this.videoReplayContainer, VISIBLE);
        }
    }

    @Override
    public void onAutoCompletion() {
        // With the flag set, the complete state is entered through setStateAndUi, the saved
        // positions reset to 0, and the keep-screen-on flag is cleared when the context is an
        // Activity, with any failure printed. The host's onAutoComplete runs only when this player
        // is the current media listener.
        if(this.notReleaseWhenComplete) {
            setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
            mSaveChangeViewTIme = 0;
            mCurrentPosition = 0;
            if (context instanceof Activity) {
            try {
                ((Activity) context).getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } catch (Exception e) {
                   e.printStackTrace();
                }
            }
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                Debuger.printfLog("onAutoComplete");
                mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
            }
            // Keeping this flag set lets the seek-after-complete path in onStopTrackingTouch
            // restart playback from the dragged position.
            mHadPlay = true;
        } else {
            super.onAutoCompletion();
        }
    }

    /**
     * replayDescriptionView is looked up in init, so this must not be called before it.
     */
    public void setReplayDescription(String replayDescription) {
        replayDescriptionView.setText(replayDescription);
    }

    /**
     * Every speed view is reset to white, normal weight and no background, then the chosen one is
     * highlighted and the label and toast updated. The player's speed changes only when the value
     * differs, and the panel closes after 300 ms.
     */
    public void selectSpeed(float speed) {
        float originalSpeed = getSpeed();
        for (TextView t: this.speedViews) {
            t.setTextColor(Color.parseColor("#ffffff"));
            t.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            t.setBackground(null);
        }

        updateSpeedUi(speed, true);

        if(originalSpeed != speed) {
            setSpeedPlaying(speed, true);
        }

        hideSpeedPanel(true);
    }

    /**
     * Maps 2.0 to index 0, 1.5 to 1 and 1.25 to 2; any other value, such as 0.75, falls to index 3
     * and shows as 1.0X. The exact float comparisons work because 1.5 and 1.25 are exactly
     * representable. isView false only highlights the entry, leaving the label and toast alone.
     */
    private void updateSpeedUi(float speed, boolean isView) {
        String speedValue;
        int index;

        if(speed == 2.0f) {
            speedValue = "2X";
            index = 0;
        } else if (speed == 1.5) {
            speedValue = "1.5X";
            index = 1;
        } else if (speed == 1.25) {
            speedValue = "1.25X";
            index = 2;
        } else {
            speedValue = "1.0X";
            index = 3;
        }

        this.speedViews.get(index).setTextColor(Color.parseColor("#FFD400"));
        this.speedViews.get(index).setBackgroundResource(R.drawable.bg_speed_selected);
        this.speedViews.get(index).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        if(isView) {
            currentSpeedView.setText(speedValue);
            showSpeedToast("当前倍速为 " + speedValue);
        }
    }

    /**
     * Both the panel and its mask slide in with their own animations; the current speed is
     * highlighted without a toast, and the label is hidden while the panel is open.
     */
    public void showSpeedPanel() {
        speedContainer.setVisibility(View.VISIBLE);
        speedContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.speed_right_left_in));
        playSpeedContainer.setVisibility(View.VISIBLE);
        playSpeedContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.speed_right_left_mask_in));
        updateSpeedUi(getSpeed(), false);
        currentSpeedView.setVisibility(INVISIBLE);
    }

    /**
     * Either path hides the panel and mask, then shows the speed label only while the bottom bar
     * is visible; true delays this by 300 ms so the choice stays on screen briefly.
     */
    public void hideSpeedPanel(boolean isAnimation) {
        if(isAnimation) {
            playSpeedContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    speedContainer.setVisibility(View.GONE);
                    playSpeedContainer.setVisibility(View.GONE);

                    if(mBottomContainer != null) {
                        if(mBottomContainer.getVisibility() == View.VISIBLE) {
                            setViewShowState(currentSpeedView, View.VISIBLE);
                        } else {
                            setViewShowState(currentSpeedView, View.GONE);
                        }
                    }
                }
            }, 300);
        } else {

            speedContainer.setVisibility(View.GONE);
            playSpeedContainer.setVisibility(View.GONE);

            if(mBottomContainer != null) {
                if(mBottomContainer.getVisibility() == View.VISIBLE) {
                    setViewShowState(currentSpeedView, View.VISIBLE);
                } else {
                    setViewShowState(currentSpeedView, View.GONE);
                }
            }
        }
    }

    /**
     * Created on first use by showSpeedToast and reused, so a later call changes the text of the
     * same toast.
     */
    private Toast speedToast;

    private RTextView speedToastText;

    /**
     * The toast and its view are inflated with the application instance rather than this view's
     * context and built only once; later calls just set new text and show again.
     */
    public void showSpeedToast(String text) {
        if(speedToast == null) {
            @SuppressLint("ResourceType") View toastRoot = LayoutInflater.from(XApplication.getInstance()).inflate(R.layout.custom_speed_toast_view, null);
            speedToastText = toastRoot.findViewById(R.id.tvToast);
            speedToast = new Toast(XApplication.getInstance());
            speedToast.setGravity(Gravity.CENTER, 0, 20);
            speedToast.setDuration(Toast.LENGTH_SHORT);
            speedToast.setView(toastRoot);
        }

        speedToastText.setText(text);
        speedToast.show();
    }

    // 不声明即抛出受检异常
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // 供静态点击处理方法调用父类的 onClick
    private void superOnClick(View view) {
        super.onClick(view);
    }
}
