/*
 * Wraps every subclass layout in a shared frame that holds an error layout, loading views and a
 * floating bottom play bar, and keeps that bar in step with the shared PlayControl. onCreate
 * inflates the base layout around getLayoutId(), binds views, registers the activity with
 * ActivityManagerEnum and restores last-played info from preferences. It then starts a
 * ProgressTimer whose ticks post updateProgress to the UI thread. updateProgress reads position
 * and duration, formats the time text, refreshes the bar and may submit a learning record once
 * more than half of certain audio types has played. Lifecycle callbacks forward to BasePresenter
 * and start or stop the timer, while XApplication.isEnabled() and the stored thumb URL decide
 * whether the bar may show.
 */
package com.calsazo.calsazo.view.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.util.Util;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.UrlConstants;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.audio.AudioPlayerManager;
import com.calsazo.calsazo.audio.type.AudioTypeEnum;
import com.calsazo.calsazo.lib.ActivityManagerEnum;
import com.calsazo.calsazo.lib.AudioPlayManager;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.CommonPlayInfo;
import com.calsazo.calsazo.model.bean.HistoryInfo;
import com.calsazo.calsazo.model.bean.LeBoLinkHistoryInfo;
import com.calsazo.calsazo.model.bean.VideoHistoryInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.SubjectPresenter;
import com.calsazo.calsazo.presenter.display.ActivityNavigator;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.AppPreference;
import com.calsazo.calsazo.service.PlaybackController;
import com.calsazo.calsazo.service.ProgressTimer;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.permission.PermissionUtil;
import com.calsazo.calsazo.view.BaseView;
import com.calsazo.calsazo.view.activity.Audio.AudioCommonActivity;
import com.calsazo.calsazo.widget.BlurBgImageView;
import com.calsazo.calsazo.widget.LoadingDialog;
import com.calsazo.calsazo.widget.MarqueeTextView;
import com.calsazo.calsazo.widget.RingPlay;
import com.calsazo.calsazo.widget.SimpleAroundCircleView;

import java.util.Formatter;
import java.util.Locale;
import java.util.Map;

/**
 * activity基类，使用baseView中的方法
 *
 */

public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    /**
     * Buffered-ahead margin in milliseconds used by updateProgress. Example: buffer 40000, current
     * 30000 gives 10000 < 15000, so when offline while playing online (and the buffer is not at
     * the duration) it calls onDataReady and stops the timer.
     */
    public static final int REMAINING_THRESHOLD_MS = 15000;
    /**
     * Created by showLoadingDialog and set back to null by dismissLoadingDialog; while it is
     * non-null and showing, showLoadingDialog returns without creating another.
     */
    private LoadingDialog loadingDialog;
    /**
     * Refreshed from SubjectPresenter.getControl() on each tick when that is non-null, so it keeps
     * the previous control if the presenter briefly returns null; it can still be null.
     */
    protected PlayControl playControl;
    /**
     * ActivityNavigator created in onCreate; supplies the context, UI-thread posting and the
     * isDialogShowing check that gates every bar update in updateProgress.
     */
    DisplayController displayPresenter;
    /**
     * getPlaySuffix() picks the history source: 0 reads video history, 1 reads CommonPlayInfo and
     * HistoryInfo, and any other value hides the bar.
     */
    AppPreference playModeService;

    private AnimationDrawable loadingAnimation;
    /**
     * Container R.id.content inside activity_base that receives the subclass layout; set only when
     * getLayoutId() is not -1, otherwise looked up lazily by setLayoutBackground.
     */
    public ViewGroup contentLayout;

    /**
     * Root frame of activity_base; it is also the view blurred behind the bar by
     * applyBlurBackground.
     */
    @Bind(R.id.layout_base)
    FrameLayout layout;
    @Bind(R.id.error_layout)
    LinearLayout errorLayout;
    /**
     * Floating play bar whose visibility is decided only by updateBottomBar, layoutBottomBar,
     * refreshBottomBar and stopPlaybackAndHideBar.
     */
    @Bind(R.id.bottomBar)
    View bottomBar;
    @Bind(R.id.ivCloseBar)
    ImageView ivCloseBar;
    @Bind(R.id.vBarBg)
    BlurBgImageView vBarBg;
    @Bind(R.id.vBarBgMask)
    View vBarBgMask;
    /**
     * setPlayButtonState changes the play icon only when this view is bound as well as playBtn.
     */
    @Bind(R.id.vCloseBar)
    View vCloseBar;
    @Bind(R.id.tvBookName)
    MarqueeTextView tvBookName;
    @Bind(R.id.tvPlayTime)
    TextView tvPlayTime;
    @Bind(R.id.ivBookCover)
    ImageView ivBookCover;
    @Bind(R.id.vPlay)
    View vPlay;
    /**
     * Ring whose progress is a 0–100 percentage from updatePlayInfo or updatePlayProgress, and
     * whose icon reflects the play state.
     */
    @Bind(R.id.playBtn)
    SimpleAroundCircleView playBtn;

    /**
     * Spinner driven by setLoadingState; it is started or stopped together with the visibility of
     * groupLoading.
     */
    @Bind(R.id.ivLoading)
    RingPlay ivLoading;

    /**
     * groupLoading and groupPlay are toggled in opposite directions by setLoadingState, so either
     * the spinner or the play controls are visible.
     */
    @Bind(R.id.groupLoading)
    Group groupLoading;
    @Bind(R.id.groupPlay)
    Group groupPlay;

    @Bind(R.id.vPlayLoading)
    View vPlayLoading;
    @Bind(R.id.suspendRL)
    RelativeLayout suspendRL;
    @Bind(R.id.loadingBase)
    ViewGroup vLoading;
    /**
     * Created in initPlayControl during onCreate, so startProgressTimer and stopProgressTimer may
     * only run after that point.
     */
    private ProgressTimer progressTimer;

    // Accessors used by the click listener classes
    static void openBookDetail(BaseActivity activity) {
        activity.openBookDetail();
    }

    static void togglePlayback(BaseActivity activity) {
        activity.togglePlayback();
    }

    /**
     * Precondition: progressTimer must already exist, which holds from the initPlayControl step of
     * onCreate onward; onResume and onCreate call this for non-audio activities.
     */
    public void startProgressTimer() {
        progressTimer.start();
    }

    /**
     * Called from onStop and onDestroy, and from updateProgress whenever the control is missing or
     * not in STATE_PLAYING.
     */
    public void stopProgressTimer() {
        progressTimer.stop();
    }

    /**
     * Shared buffer for Util.getStringForTime; both time strings in updateProgress are built
     * through it one after the other, each returned as its own String.
     */
    private StringBuilder timeBuilder = new StringBuilder();
    /**
     * Formatter that writes into timeBuilder with the default locale.
     */
    Formatter timeFormatter = new Formatter(timeBuilder, Locale.getDefault());
    /**
     * Request client used only by uploadTrainingInfo to submit a learned unit.
     */
    private RequestApi uploadModel;
    /**
     * Last vertical delta from onScrolled; a negative value at scroll-idle makes the scroll
     * listener show the bar again.
     */
    private int scrollOffset = 0;
    /**
     * Subclass layout inflated into R.id.content by setContentView; returning -1 keeps only the
     * base layout.
     */
    public abstract @LayoutRes
    int getLayoutId();
    /**
     * Hook called after views are bound and the presenter exists but before initPlayControl, so
     * playControl and progressTimer are not yet set inside it.
     */
    public void onInitData(Bundle savedInstanceState){}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through the overridden setContentView below, which wraps the layout and binds
        // views; every bound field used later depends on this running first.
        setContentView(getLayoutId());
        // Must precede restoreHistoryProgress, which reads getPlaySuffix from this object.
        playModeService = new AppPreference(this);
        uploadModel = new RequestApi();
        displayPresenter = new ActivityNavigator(this);
        // 将每个activity交给管理类管理
        ActivityManagerEnum.INSTANCE.push(this);
        // Sets fromInAppLink from the launch intent before any back press can read it.
        checkInAppIntent();
        // White status bar with light-mode icons as the default for every activity.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        onInitData(savedInstanceState);
        // Creates the timer; it must run before startProgressTimer at the end of onCreate.
        initPlayControl();
        if (suspendRL != null){
            // Listeners are attached only for views present in the bound layout.
            suspendRL.setOnClickListener(new ViewClickListener1(this));
        }
        if (vCloseBar != null) {
            vCloseBar.setOnClickListener(new ViewClickListener2(this));
        }
        if (bottomBar != null) {
            bottomBar.setOnClickListener(new ViewClickListener3(this));
        }
        if (vPlay != null) {
            vPlay.setOnClickListener(new ViewClickListener4(this));
        }
        // Fills the bar's name, time and progress ring from stored history before the timer takes
        // over.
        restoreHistoryProgress();
        // AudioCommonActivity subclasses do not start the timer here, matching the same early
        // return in onResume.
        if (this instanceof AudioCommonActivity){
            return;
        }
        startProgressTimer();
    }
    /**
     * Takes the current control and builds the timer with a period argument of 250; each tick is
     * posted through displayPresenter.runOnUiThread so that updateProgress touches views on the UI
     * thread.
     */
    private void initPlayControl(){
        playControl = SubjectPresenter.getControl();
        progressTimer = new ProgressTimer(new ProgressTimer.TickListener() {
            @Override
            public void onTick() {
                displayPresenter.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateProgress();
                    }
                });
            }
        },250);
    }
    /**
     * Runs on every tick: refreshes the control, may call onDataReady when offline with little
     * buffered audio, formats "elapsed/duration", and when the presenter reports a dialog showing
     * updates the bar and the icon. A null control stops the timer and shows the paused icon.
     */
    private void updateProgress() {
        if (SubjectPresenter.getControl() != null) {
            playControl = SubjectPresenter.getControl();
        }
        try {
            if (playControl != null){
                // All four must hold: network down, playing online, less than
                // REMAINING_THRESHOLD_MS buffered past the current position, and the buffer not
                // yet at the duration.
                boolean ifPlayLocal = NetworkAndTextUtils.isNetworkDisconnected(displayPresenter.getContext()) && AppPreferences.isPlayingOnline() &&
                        playControl.getBufferPosition() - playControl.getCurrentPosition() < REMAINING_THRESHOLD_MS && playControl.getBufferPosition() != playControl.getDuration();
                if (ifPlayLocal){
                    try {
                        // Only in STATE_PLAYING does it call onDataReady and stop the timer; the
                        // remote exception is logged and the tick continues.
                        if (playControl != null && (playControl.getPlaylistSize() == PlaybackController.STATE_PLAYING)) {
                            playControl.onDataReady();
                            stopProgressTimer();
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                long progress = playControl.getCurrentPosition();
                long duration = playControl.getDuration();
                // Math.min keeps elapsed from exceeding duration. Example: progress 61000,
                // duration 60000 gives the text "1:00/1:00".
                String timerText = Util.getStringForTime(timeBuilder, timeFormatter, Math.min(progress, duration));
                String durationText = Util.getStringForTime(timeBuilder, timeFormatter, duration);
                timerText = timerText + "/" + durationText;
                // When this is false nothing on the bar changes and the timer keeps ticking.
                if (displayPresenter.isDialogShowing()) {
                    int modelType = playModeService.getPlaySuffix();
                    // Mode 1 is audio; the bar shows the current song's name, cover and time.
                    if (modelType == 1 && playControl.getCurrentSong() != null) {
                        updatePlayInfo(playControl.getCurrentSong().name, playControl.getCurrentSong().coverUrl, timerText, progress, duration);
                        String audioChildType = playControl.getCurrentSong().type;
                        // 上传国学、新哈里波特的播放进度
                        if(String.valueOf(AudioTypeEnum.GUOXUE_DEFAULT.getValue()).equals(audioChildType) || String.valueOf(AudioTypeEnum.HARRYPOTTERLIST.getValue()).equals(audioChildType)){
                            String id = playControl.getCurrentSong().id;
                            if(!StringUtils.isEmpty(id)) {
                                reportTraining(id,audioChildType,progress,duration);
                            }
                        }
                    }
                    // A state other than STATE_PLAYING stops the timer, so ticking resumes only
                    // through a later startProgressTimer call.
                    if (playControl.getPlaylistSize() == PlaybackController.STATE_PLAYING) {
                        setPlayButtonState(true);
                    } else {
                        stopProgressTimer();
                        setPlayButtonState(false);
                    }
                }
            }else {
                // With no control the timer stops and the icon shows paused.
                stopProgressTimer();
                setPlayButtonState(false);
            }

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * Skips the upload while XApplication.courseUploadStatus.isUploaded is true; a successful
     * response sets that flag.
     */
    private void reportTraining(String id,final String audioChildType,long progress,long duration){
        if(!XApplication.courseUploadStatus.isUploaded) {
            uploadTrainingInfo(id,audioChildType,progress,duration);
        }
    }
    /**
     * Submits a learned unit only when online, both values are positive, progress is strictly more
     * than half the duration, and the control is in STATE_PLAYING. Example: duration 600000 with
     * progress 300001 submits, while 300000 does not.
     */
    private void uploadTrainingInfo(String id,final String audioChildType,final long progress, final long duration){
        final boolean isNoConnection = NetworkAndTextUtils.isNetworkDisconnected(displayPresenter.getContext());
        if (isNoConnection)
            return;
        if (progress > 0 && duration > 0 && progress > duration * 0.5 && playControl != null) {
            try {
                if (playControl.getPlaylistSize() == PlaybackController.STATE_PLAYING){
                    // Both failure callbacks are empty, so a failed request leaves the flag false
                    // and a later tick can try again.
                    BaseModel.ResultCallback callBack = new BaseModel.ResultCallback<Map>() {
                        @Override
                        public void onFailure(NetworkMgr.ErrorInfo error) {
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                        }

                        @Override
                        public void onSuccess(Map trainingObj) {
                            if(null != trainingObj) {
                                // The cast expects "code" as a Double and "msg" as a String; a
                                // code of 0.0 counts as success.
                                double errorCode = (Double) trainingObj.get("code");
                                String errorMsg = (String) trainingObj.get("msg");
                                if(0.0 == errorCode) {
                                    // Records success and the audio type globally, then posts the
                                    // refresh event for listening pages.
                                    XApplication.courseUploadStatus.isUploaded = true;
                                    XApplication.courseUploadStatus.type = audioChildType;
                                    // 通知训练营界面刷新数据
                                    EventUtil.post("pageCode_refresh_trainning_info");
                                }
                            }
                        }
                    };
                    uploadModel.submitUnitLearned(id,callBack);
                }
            } catch (RemoteException e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Blurs the given view into the bar background.
     */
    public void setBlurBg(View blurExcludeView) {
        vBarBg.blurView(blurExcludeView);
    }

    /**
     * Uses the root frame as the blur source when it is bound.
     */
    public void applyBlurBackground() {
        if (layout != null) {
            setBlurBg(layout);
        }
    }

    /**
     * Adjusts the bar once, after the list's first global layout, and then removes the listener.
     * beginScrollDown true uses showBottomBar (65dp bottom margin); false uses layoutBottomBar
     * with a 16dp margin.
     */
    public void bindListLayout(final RecyclerView listView, final boolean beginScrollDown) {
        if (listView == null) {
            return;
        }
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (beginScrollDown) {
                    showBottomBar(true);
                } else {
                    layoutBottomBar(true, false);
                }
                listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * One-shot layout listener that shows the bar through updateBottomBar(true) without changing
     * its margin.
     */
    public void showBottomBarOnLayout(final RecyclerView listView) {
        if (listView == null) {
            return;
        }
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                updateBottomBar(true);
                listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Hides the bar as soon as scrolling starts and shows it again at idle only if the last delta
     * was negative; image loads for the tag are paused on every state change and resumed at idle.
     */
    public void addBottomBarScrollListener(RecyclerView listView) {
        if (listView == null) {
            return;
        }
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrollOffset = dy;
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 屏幕滚动时，停止加载bitmap，提高滚动效率
                ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (scrollOffset < 0) {
                        updateBottomBar(true);
                    }
                    ImageLoader.resumeTag2(XApplication.getInstance(), UrlConstants.lock);
                } else {
                    updateBottomBar(false);
                    ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                }
            }
        });
    }

    /**
     * Sets the ring to 50 and starts or stops the spinner. Play controls become INVISIBLE rather
     * than GONE while loading, so they keep their space.
     */
    public void setLoadingState(boolean show) {
        if (vPlayLoading != null && ivLoading != null) {
            ivLoading.setProgress(50L);
            if (show) {
                ivLoading.startLoading();
            } else {
                ivLoading.stopLoading();
            }
            groupLoading.setVisibility(show?View.VISIBLE:View.GONE);
        }
        if (vPlay != null) {
            groupPlay.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Acts only when both CommonPlayInfo and the control exist, and always stops AudioPlayManager
     * first. It branches on the control's state: playing calls onDataReady and shows the paused
     * icon, user-paused calls getRepeatMode, ended seeks to 0 first, and any other state starts
     * the stored item again through AudioPlayerManager.
     */
    private void togglePlayback() {
        try {
            PlayControl playControl = SubjectPresenter.getControl();
            CommonPlayInfo commonPlayInfo = AppPreferences.getCommonPlayInfo();
            if (commonPlayInfo != null && playControl != null) {
                AudioPlayManager.INSTANCE.stop();
                if (playControl.getPlaylistSize() == PlaybackController.STATE_PLAYING) {
                    playControl.onDataReady();
                    setPlayButtonState(false);
                } else if (playControl.getPlaylistSize() == PlaybackController.STATE_USER_PAUSED) {
                    playControl.getRepeatMode();
                    // 按钮显示播放图标
                    setPlayButtonState(true);
                }else if(playControl.getPlaylistSize() == PlaybackController.STATE_ENDED){
                    // seek to the start at first
                    playControl.seekTo(0L);
                    playControl.getRepeatMode();
                    setPlayButtonState(true);
                } else {
                    // Restarts from the stored audio type, main id and media id, passing false as
                    // the final argument.
                    AudioPlayerManager.getInstance().play(commonPlayInfo.getAudioType(), commonPlayInfo.getMainId(), commonPlayInfo.getMediaId(), BaseActivity.this, false);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the name only when it differs and loads the cover only when it is non-empty. The
     * ring percent is integer math: 30000 of 120000 gives 25, and a total of 0 gives 0.
     */
    public void updatePlayInfo(String bookName, String bookCover, String timer, long progress, long total) {
        if (tvBookName != null && !tvBookName.getText().toString().equals(bookName)) {
            tvBookName.setText(bookName);
        }
        if (ivBookCover != null && !StringUtils.isEmpty(bookCover)) {
            Picasso.with(BaseActivity.this).load(bookCover).placeholder(R.drawable.bookplaceholder).into(ivBookCover);
        }
        if (tvPlayTime != null) {
            tvPlayTime.setText(timer);
        }
        long per = total == 0 ? 0 : progress * 100 / total;
        if (playBtn != null) {
            playBtn.setProgress(per);
        }
    }
    /**
     * true sets the play icon and false sets the pause icon; nothing changes unless both playBtn
     * and vCloseBar are bound.
     */
    public void setPlayButtonState(boolean isPlay) {
        if (playBtn != null) {
            if (vCloseBar != null) {
                playBtn.setImageResource(isPlay ? R.drawable.icon_rl_play_bar_play : R.drawable.icon_rl_play_bar_puse);
            }
        }
    }

    /**
     * Mode 0 shows the saved video name and time and picks a position/duration pair: videoType 1
     * uses the _2 pair; otherwise lastViewType 1 uses _1 and 2 uses _2. A -1 marks a missing
     * value. Example: position_1 45000 with duration_1 90000 gives 50.
     */
    public void restoreHistoryProgress() {
        if (playModeService.getPlaySuffix() == 0) {
            VideoHistoryInfo videoHistoryInfo = AppPreferences.getVideoHistory();
            if (videoHistoryInfo != null) {
                if (videoHistoryInfo.getSaveTime() > 0) {
                    String bookName = videoHistoryInfo.getBookName();
                    String timer = videoHistoryInfo.getBookProgressAndDuration();
                    if (!StringUtils.isEmpty(bookName)
                            && !StringUtils.isEmpty(timer)) {
                        tvBookName.setText(bookName);
                        tvPlayTime.setText(timer);
                        int newViewType = videoHistoryInfo.getLastViewType();
                        long currentProgress = 0;
                        // These defaults give 0% when no usable pair is found, since 0 * 100 / 1
                        // is 0.
                        long totalDuration = 1;
                        if (videoHistoryInfo.getVideoType() == 1) {
                            if (videoHistoryInfo.getHistoryPosition_2() != -1 && videoHistoryInfo.getDuration_2() != -1) {
                                currentProgress = videoHistoryInfo.getHistoryPosition_2();
                                totalDuration = videoHistoryInfo.getDuration_2();
                            }
                        } else {
                            if (newViewType == 1) {
                                if (videoHistoryInfo.getHistoryPosition_1() != -1 && videoHistoryInfo.getDuration_1() != -1) {
                                    currentProgress = videoHistoryInfo.getHistoryPosition_1();
                                    totalDuration = videoHistoryInfo.getDuration_1();
                                }
                            } else if (newViewType == 2) {
                                if (videoHistoryInfo.getHistoryPosition_2() != -1 && videoHistoryInfo.getDuration_2() != -1) {
                                    currentProgress = videoHistoryInfo.getHistoryPosition_2();
                                    totalDuration = videoHistoryInfo.getDuration_2();

                                }
                            }
                        }
                        updatePlayProgress(currentProgress, totalDuration);
                    }
                }
            }
        } else if (playModeService.getPlaySuffix() == 1) {
            CommonPlayInfo commonPlayInfo = AppPreferences.getCommonPlayInfo();
            if (commonPlayInfo != null && !StringUtils.isEmpty(commonPlayInfo.getTitle())) {
                tvBookName.setText(commonPlayInfo.getTitle());
                HistoryInfo historyInfo = AppPreferences.getHistoryInfo();
                if (historyInfo != null) {
                    tvPlayTime.setText(historyInfo.getProgressAndDuraiton());
                    updatePlayProgress(historyInfo.getProgress(), historyInfo.getDuration());
                }
            } else {
                updateBottomBar(false);
            }
        } else {
            updateBottomBar(false);
        }
    }

    /**
     * Integer percentage with a zero total mapped to 0; for example 1 of 3 gives 33.
     */
    private void updatePlayProgress(long current, long total) {
        long per = total == 0 ? 0 : current * 100 / total;
        if (playBtn != null) {
            playBtn.setProgress(per);
        }
    }

    /**
     * Returns early when checkNetworkAndNotify reports no network. Mode 0 opens the saved book
     * page and mode 1 replays the stored audio, both after posting the publish-UI refresh event;
     * with nothing stored, the bar is hidden.
     */
    public void resumeLastPlay() {
        if (!NetworkAndTextUtils.checkNetworkAndNotify(this)) {
            return;
        }
        if (playModeService.getPlaySuffix() == 0) {
            EventUtil.post("pageCode_refresh_publish_ui");
            VideoHistoryInfo videoHistoryInfo = AppPreferences.getVideoHistory();
            if (videoHistoryInfo != null && videoHistoryInfo.getSaveTime() > 0) {
                getDisplayPresenter().showPage(videoHistoryInfo.getBookId());
            } else {
                updateBottomBar(false);
            }
        } else if (playModeService.getPlaySuffix() == 1) {
            CommonPlayInfo commonPlayInfo = AppPreferences.getCommonPlayInfo();
            EventUtil.post("pageCode_refresh_publish_ui");
            if (commonPlayInfo != null) {
                AudioTypeEnum audioType = commonPlayInfo.getAudioType();
                AudioPlayerManager.getInstance().play(audioType, commonPlayInfo.getMainId(), commonPlayInfo.getMediaId(), this);
            } else {
                updateBottomBar(false);
            }
        } else {
            updateBottomBar(false);
        }
    }
    /**
     * Reads the book id from the link history whatever the play mode; getLeboLinkHistory must
     * return a non-null object here.
     */
    private void openBookDetail() {
        LeBoLinkHistoryInfo linkInfo = AppPreferences.getLeboLinkHistory();
        Intent intent = new Intent(displayPresenter.getContext(), BookDetailActivity.class);
        intent.putExtra("bookId", linkInfo.getBookId());
        displayPresenter.getContext().startActivity(intent);
    }
    /**
     * An empty cover URL hides the bar instead of loading a placeholder.
     */
    public void loadCover(String cover) {
        if (StringUtils.isEmpty(cover)) {
            updateBottomBar(false);
        } else {
            Picasso.with(BaseActivity.this).load(cover).placeholder(R.drawable.bookplaceholder).into(ivBookCover);
        }
    }

    /**
     * Clears the app-wide enabled flag first, so later updateBottomBar(true) and onResume calls
     * keep the bar hidden until it is set again. It calls onDataReady only while playing, and
     * always hides the bar.
     */
    public void stopPlaybackAndHideBar() {
        XApplication.setEnabled(false);
        try {
            PlayControl playControl = SubjectPresenter.getControl();
            CommonPlayInfo commonPlayInfo = AppPreferences.getCommonPlayInfo();
            if (commonPlayInfo != null && playControl != null) {
                AudioPlayManager.INSTANCE.stop();
                if (playControl.getPlaylistSize() == PlaybackController.STATE_PLAYING) {
                    playControl.onDataReady();
                    setPlayButtonState(false);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        bottomBar.setVisibility(View.GONE);
    }

    /**
     * Hides the view below API 23 and shows it from API 23 on.
     */
    public void setStatusBarVisibility(View view) {
        if (view != null) {
            view.setVisibility(Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? View.GONE : View.VISIBLE);
        }
    }

    public void onSuspendChanged(boolean isSuspend){
    }
    /**
     * When enabled, shows the bar, restores progress and loads the last cover; otherwise hides it.
     * The activity manager and presenters are notified, and then non-audio activities restart the
     * timer and refresh the mode 0 video text and ring.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (XApplication.isEnabled()) {
            if (bottomBar != null) {
                updateBottomBar(true);
                restoreHistoryProgress();
                loadCover(playModeService.getLastBookFaceThumbUrl());
            }
        } else {
            updateBottomBar(false);
        }
        ActivityManagerEnum.INSTANCE.resumed();
        BasePresenter.invokeResume(this);

        if (this instanceof AudioCommonActivity){
            return;
        }
        startProgressTimer();
        // Uses the same pair selection as restoreHistoryProgress: videoType 1 takes _2, otherwise
        // lastViewType 1 takes _1 and 2 takes _2.
        if (playModeService.getPlaySuffix() == 0) {
            VideoHistoryInfo videoHistoryInfo = AppPreferences.getVideoHistory();
            if (videoHistoryInfo != null) {
                if (videoHistoryInfo.getSaveTime() > 0) {
                    String bookName = videoHistoryInfo.getBookName();
                    String timer = videoHistoryInfo.getBookProgressAndDuration();
                    if (!StringUtils.isEmpty(bookName)
                            && !StringUtils.isEmpty(timer)) {
                        tvBookName.setText(bookName);
                        tvPlayTime.setText(timer);
                        int newViewType = videoHistoryInfo.getLastViewType();
                        long currentProgress = 0;
                        long totalDuration = 1;
                        if (videoHistoryInfo.getVideoType() == 1) {
                            if (videoHistoryInfo.getHistoryPosition_2() != -1 && videoHistoryInfo.getDuration_2() != -1) {
                                currentProgress = videoHistoryInfo.getHistoryPosition_2();
                                totalDuration = videoHistoryInfo.getDuration_2();
                            }
                        } else {
                            if (newViewType == 1) {
                                if (videoHistoryInfo.getHistoryPosition_1() != -1 && videoHistoryInfo.getDuration_1() != -1) {
                                    currentProgress = videoHistoryInfo.getHistoryPosition_1();
                                    totalDuration = videoHistoryInfo.getDuration_1();
                                }
                            } else if (newViewType == 2) {
                                if (videoHistoryInfo.getHistoryPosition_2() != -1 && videoHistoryInfo.getDuration_2() != -1) {
                                    currentProgress = videoHistoryInfo.getHistoryPosition_2();
                                    totalDuration = videoHistoryInfo.getDuration_2();

                                }
                            }
                        }
                        updatePlayProgress(currentProgress, totalDuration);
                    }
                }
            }
        }
    }

    @Override
    protected void onStart() {
        // Presenters get onStart before the framework's onStart runs.
        BasePresenter.invokeStart(this);
        super.onStart();
    }

    @Override
    protected void onPause() {
        // Manager and presenters are told of the pause before super.onPause.
        ActivityManagerEnum.INSTANCE.paused();
        BasePresenter.invokePause(this);
        super.onPause();
    }

    @Override
    public void onStop() {
        // The timer stops first so no tick posts UI updates after the activity stops.
        stopProgressTimer();
        BasePresenter.invokeStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed and the timer stopped before teardown; views are unbound and the
        // activity is removed from the manager only after presenters get onDestroy.
        dismissLoadingDialog();
        stopProgressTimer();
        super.onDestroy();
        BasePresenter.invokeDestroy(this);
        ButterKnife.unbind(this);
        // 移除管理的activity
        ActivityManagerEnum.INSTANCE.pop(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every result to PermissionUtil after the framework handles it.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void setContentView(int resId) {
        // Always installs activity_base, inflates the subclass layout into R.id.content
        // (attached), then binds, so both base and subclass views are bound. A resId of -1 binds
        // the base layout only.
        super.setContentView(R.layout.activity_base);
        if (resId != -1) {
            contentLayout = (ViewGroup) findViewById(R.id.content);
            LayoutInflater.from(this).inflate(resId, contentLayout, true);
        }
        ButterKnife.bind(this);
    }

    private void checkInAppIntent() {
        Intent intent = getIntent();
        // fromInAppLink becomes true only when the intent's data string starts with the in-app
        // scheme prefix.
        if (intent != null && intent.getData() != null) {
            fromInAppLink = intent.getData().toString().startsWith("fdxdz://inapp");
        }
    }

    boolean enabled = true;
    /**
     * dispatchTouchEvent clears this on any touch, so it only affects a back press made before the
     * user touches the screen.
     */
    protected boolean fromInAppLink = false;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        fromInAppLink = false;
        return super.dispatchTouchEvent(ev);
    }

    private long lastBackPressTime;
    /**
     * An in-app link calls hideProgress at once. Otherwise the first press shows the exit prompt
     * with the app name and stores the time, and a press within 2000 ms calls hideProgress.
     * Example: presses at 10000 and 11500 differ by 1500, so the second hides.
     */
    public void handleBackPressed() {
        if (fromInAppLink) {
            displayPresenter.hideProgress();
        } else {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                displayPresenter.showNetworkErrorMessage(String.format("再按一次退出%s", getString(R.string.app_name)));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                displayPresenter.hideProgress();
            }
        }
    }

    /**
     * Looks up the root and content views if they are still null, then paints both with the same
     * color.
     */
    public void setLayoutBackground(int color) {
        if (layout == null) {
            layout = (FrameLayout) findViewById(R.id.layout_base);
        }
        layout.setBackgroundColor(color);
        if (contentLayout == null) {
            contentLayout = (ViewGroup) findViewById(R.id.content);
        }
        contentLayout.setBackgroundColor(color);
    }

    /**
     * Presenter created in onCreate; null before that.
     */
    public final DisplayController getDisplayPresenter() {
        return displayPresenter;
    }

    private long lastClickTime;

    /**
     * Returns true for a click within 300 ms of the last accepted one and leaves the baseline
     * unchanged. Example: accepted at 1000, 1200 is true, and 1350 is false and becomes the new
     * baseline. A negative gap also counts as a new click.
     */
    protected boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        if (timeD >= 0 && timeD <= 300) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    @Override
    public void showErrorLayoutBelowTitle() {
        // Shows the error layout with all margins reset to zero.
        errorLayout.setVisibility(View.VISIBLE);
        ((LinearLayout.LayoutParams) errorLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
    }

    @Override
    public void showErrorLayout() {
        showErrorLayoutBelowTitle();
    }

    @Override
    public void hideErrorLayout() {
        errorLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.layoutReload)
    protected void reload() {
        BasePresenter.invokeReload(this);
    }


    @Override
    public Resources getResources() {
        // Resets the configuration to defaults on every call, replacing values such as the user's
        // font scale before the resources are returned.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    public void showLoading(String message) {
        // Loading dialogs shown through this path are cancelable.
        showLoadingDialog(message, true);
    }

    /**
     * Shows nothing unless the presenter exists, reports a dialog showing, and no loading dialog
     * is already visible. Touches outside never cancel it, and exceptions are only logged.
     */
    public void showLoadingDialog(String message, boolean cancelable) {
        try {
            if (displayPresenter == null || !displayPresenter.isDialogShowing()
                    || (loadingDialog != null && loadingDialog.isShowing())) {
                return;
            }
            loadingDialog = LoadingDialog.create(this);
            loadingDialog.setMessage(message);
            loadingDialog.setCancelable(cancelable);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissLoadingDialog() {
        try {
            // The reference is cleared only after a showing dialog is dismissed.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimension by name; the result stays 0 when it is not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void setStatusBarColor(@ColorInt int color) {
        // From API 23 the given color is used; older versions fall back to colorPrimary. Light
        // mode is applied in both cases.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setColor(this, color, 0);
        } else {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);
        }
        StatusBarUtil.setLightMode(this);
    }
    public boolean isBottomBarShown() {
        // True only when the bar is bound and VISIBLE.
        return bottomBar != null && bottomBar.getVisibility() == View.VISIBLE;
    }

    /**
     * Does nothing while the activity is finishing or destroyed, or when showing is requested
     * while the app-wide flag is off. The bar is hidden first and becomes visible only when show
     * is true and a thumb URL is stored; the loading state is reset on every path past the checks.
     */
    public void updateBottomBar(boolean show) {
        if (!canUpdateUi()) {
            return;
        }
        if (show && !XApplication.isEnabled()) {
            return;
        }
        if (bottomBar != null) {
            if (bottomBar.getVisibility() == View.VISIBLE) {
                bottomBar.setVisibility(View.GONE);
            }
            if (show && !StringUtils.isEmpty(playModeService.getLastBookFaceThumbUrl())) {
                applyBlurBackground();
            }
            bottomBar.setVisibility(show && !StringUtils.isEmpty(playModeService.getLastBookFaceThumbUrl()) ? View.VISIBLE : View.GONE);
        }
        setLoadingState(false);
    }
    public void showBottomBar(boolean clear) {
        // The 65dp margin variant of layoutBottomBar.
        layoutBottomBar(clear, true);
    }

    /**
     * Same rules as updateBottomBar, but it first sets the bottom margin to 65dp when
     * hadErrorLayout is true and 16dp otherwise. Here the loading reset happens only when the bar
     * exists and the checks pass.
     */
    public void layoutBottomBar(boolean clear, boolean hadErrorLayout) {
        if (bottomBar != null) {
            if (!canUpdateUi()) {
                return;
            }
            if (clear && !XApplication.isEnabled()) {
                return;
            }
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) bottomBar.getLayoutParams();
            lp.bottomMargin = ScreenUtils.dp2px(this, hadErrorLayout ? 65f : 16f);
            bottomBar.setLayoutParams(lp);

            if (bottomBar.getVisibility() == View.VISIBLE) {
                bottomBar.setVisibility(View.GONE);
            }
            if (clear && !StringUtils.isEmpty(playModeService.getLastBookFaceThumbUrl())) {
                applyBlurBackground();
            }
            bottomBar.setVisibility(clear && !StringUtils.isEmpty(playModeService.getLastBookFaceThumbUrl()) ? View.VISIBLE : View.GONE);
            setLoadingState(false);
        }
    }
    public boolean canUpdateUi() {
        // isDestroyed exists only from API 17, so older versions check isFinishing alone.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? !(isFinishing() || isDestroyed()) : !isFinishing();
    }
    /**
     * Resets loading, shows or hides the bar through the chosen layout path using the enabled
     * flag, and then rewrites the bar text from history. Missing history clears the app-wide flag
     * and hides the bar, so later show requests return early until the flag is set again.
     */
    public void refreshBottomBar(boolean isFromResources) {
        setLoadingState(false);
        if(isFromResources){
            showBottomBar(XApplication.isEnabled());
        }else{
            updateBottomBar(XApplication.isEnabled());
        }

        if (playModeService.getPlaySuffix() == 0) {
            VideoHistoryInfo videoHistoryInfo = AppPreferences.getVideoHistory();
            if (videoHistoryInfo != null && videoHistoryInfo.getSaveTime() > 0) {
                String bookName = videoHistoryInfo.getBookName();
                String timer = videoHistoryInfo.getBookProgressAndDuration();
                if (!StringUtils.isEmpty(bookName)
                        && !StringUtils.isEmpty(timer)) {
                    tvBookName.setText(bookName);
                    tvPlayTime.setText(timer);

                } else {
                    // A mode 0 history without a name or time disables the bar as well.
                    XApplication.setEnabled(false);
                    bottomBar.setVisibility(View.GONE);
                }
                long saveTime = videoHistoryInfo.getSaveTime();
                long currentTime = System.currentTimeMillis();
            } else {
                XApplication.setEnabled(false);
                bottomBar.setVisibility(View.GONE);
            }
        } else if (playModeService.getPlaySuffix() == 1) {
            CommonPlayInfo commonPlayInfo = AppPreferences.getCommonPlayInfo();
            if (commonPlayInfo != null && !StringUtils.isEmpty(commonPlayInfo.getTitle())) {
                tvBookName.setText(commonPlayInfo.getTitle());
                HistoryInfo historyInfo = AppPreferences.getHistoryInfo();
                if (historyInfo != null) {
                    tvPlayTime.setText(historyInfo.getProgressAndDuraiton());
                }
            } else {
                // Mode 1 without a titled CommonPlayInfo disables and hides the bar.
                XApplication.setEnabled(false);
                bottomBar.setVisibility(View.GONE);
            }
        } else {
            XApplication.setEnabled(false);
            bottomBar.setVisibility(View.GONE);
        }

    }
}
