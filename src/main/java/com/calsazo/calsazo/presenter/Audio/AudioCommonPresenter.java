/*
 * Drives an audio player screen. It parses a CommonAudioBean from the launching Intent, fills
 * AudioPlayerView, and starts or resumes playback through the AIDL PlayControl interface taken
 * from SubjectPresenter. Playback events come back through the PlayUICallback methods, and a 250
 * ms ProgressTimer reads position, duration and buffer from the control to refresh the seek bar.
 * initUI builds the CommonPlayInfo and playUrl that handler, collect, doc and gotoVideoPage read,
 * so on every track change (init, onNewIntent, pre, next, playlist clicks, refresh events) initUI
 * runs before handler. The class also hosts the playlist bottom dialog and the share flows: saving
 * a cover image after a storage-permission round trip, sharing an image to QQ and building Weibo
 * messages.
 */
package com.calsazo.calsazo.presenter.Audio;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.util.Util;
import com.ruffian.library.widget.RConstraintLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.squareup.picasso.Picasso;
import com.tencent.stat.StatService;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.calsazo.calsazo.adapter.AudioPlayListAdapter;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.aidl.Song;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.audio.AudioPlayerManager;
import com.calsazo.calsazo.audio.AudioStatistics;
import com.calsazo.calsazo.audio.CommonAudioBean;
import com.calsazo.calsazo.audio.callback.AudioLoadCallback;
import com.calsazo.calsazo.audio.callback.CollectCallback;
import com.calsazo.calsazo.audio.callback.PlayInfoCallback;
import com.calsazo.calsazo.audio.callback.PlayUICallback;
import com.calsazo.calsazo.audio.callback.PlaybackCallback;
import com.calsazo.calsazo.audio.type.AudioTypeEnum;
import com.calsazo.calsazo.audio.type.PlayMode;
import com.calsazo.calsazo.model.bean.CommonPlayInfo;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.event.RefreshStandardPageEvent;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.SubjectPresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.AppPreference;
import com.calsazo.calsazo.service.NotificationController;
import com.calsazo.calsazo.service.ProgressTimer;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.BitmapBlurUtil;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.CryptoUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.ViewBlurUtil;
import com.calsazo.calsazo.view.view.Audio.AudioPlayerView;
import com.calsazo.calsazo.widget.BottomDialog3;
import com.calsazo.calsazo.widget.PublishShareDialog;

import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter registered as the single PlayUICallback with SubjectPresenter from init until destroy,
 * so startPlay, stopPlay, songCompleted and error run when the playback side reports a change.
 * Every view access is guarded by displayController.isDialogShowing(), so callbacks that arrive
 * after the screen is gone leave the view alone.
 */
public class AudioCommonPresenter extends BasePresenter implements PlayUICallback {

    public static final int DEFAULT_MS = 15000;
    public static final int DEFAULT_MS_LATELY = 15000;

    /**
     * Set from the Intent's isNotification extra. When true, initUI takes the collected flag from
     * the CommonPlayInfo stored in AppPreferences instead of from the incoming bean.
     */
    private boolean isNotification;
    /**
     * Remote playback control. Every call on it can throw RemoteException, so each caller catches
     * it, prints it and carries on.
     */
    protected PlayControl control;
    private NotificationController playNotifyManager;

    /**
     * Created lazily by showPlayList. It stays null until the playlist is first opened, which is
     * why songCompleted and onEventMainThread check it before refreshing.
     */
    private AudioPlayListAdapter playListAdapter;
    String thumbUrl;
    String imageUrl;

    /**
     * Glide options set in init that skip both the disk cache and the memory cache. Every Glide
     * load in this class applies them, so cover, share and save images are always fetched again.
     */
    RequestOptions options = null;

    private AudioPlayerView mView;

    /**
     * Lets resume skip its first call, because initUI has already reported the page browse during
     * init.
     */
    private boolean isFirstSensor = true;
    /**
     * True when the audio type value is 3, 5 or 6. It gates the page-browse reports in initUI and
     * resume.
     */
    private boolean isSku = false;
    private String title;
    String courseId;

    private Dialog mDialog;
    private RecyclerView mRecyclerView;
    private TextView tvEdit;
    private TextView tvCount;
    private ImageView ivPlayMode;

    /**
     * The formatter writes into formatBuilder, and the pair is reused by every updateProgress tick
     * to format times without allocating a new builder each time. Both fields are declared below
     * the constructor but assigned here.
     */
    public AudioCommonPresenter(DisplayController displayController, AudioPlayerView view) {
        super(displayController);
        this.mView = view;
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        appPreference = new AppPreference(displayController.getContext());
    }

    private StringBuilder formatBuilder;
    private Formatter formatter;
    /**
     * Ticks every 250 ms once started. start and stop are driven by startPlay, stopPlay,
     * songCompleted, handler, the seek listener and destroy.
     */
    private ProgressTimer task;
    /**
     * URL of the current audio, copied from playInfo at the end of initUI and used by handler to
     * build the Song.
     */
    private String playUrl;
    private AppPreference appPreference;
    /**
     * Bean parsed in init. onNewIntent parses into a local variable instead, so this field keeps
     * the first bean, and doc reads its audio name from here.
     */
    private CommonAudioBean paramData;
    /**
     * Rebuilt by each initUI call. It is null until the first successful initUI, and handler, doc
     * and gotoVideoPage check for that.
     */
    private CommonPlayInfo playInfo;


    @Override
    public void init(Intent i) {
        // Registered first so refresh events posted during setup are received. destroy unregisters
        // it.
        registerEventBus();
        // Assigned before initUI, whose cover load applies these options.
        options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        String data = i.getStringExtra("data");
        isNotification = i.getBooleanExtra("isNotification", false);
        paramData = JsonUtil.fromJson(data, CommonAudioBean.class);

        // Loading dialog stays up until updateProgress, startPlay or error dismisses it, so the
        // first progress tick or playback start hides it.
        displayController.getBaseActivity().showLoadingDialog("数据加载中...", false);
        // From here on, playback events for the shared player are sent to this presenter,
        // replacing any earlier callback.
        SubjectPresenter.setPlayUICallBack(this);
        // The control must be fetched before handler runs, because handler returns early and hides
        // the loading view when control is null.
        control = SubjectPresenter.getControl();
        playNotifyManager = SubjectPresenter.getNotifyManager();

        // The timer's tick may not run on the main thread, so each tick posts updateProgress to
        // the UI thread before it touches views.
        task = new ProgressTimer(new ProgressTimer.TickListener() {
            @Override
            public void onTick() {
                displayController.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateProgress();
                    }
                });
            }
        }, 250);

        // A bean that fails to parse, or an Intent with no data extra, skips all playback setup.
        // The screen then shows an error toast and hides its dialogs.
        if (paramData != null) {
            // initUI must run before handler because it fills playInfo and playUrl, which handler
            // turns into the Song to play.
            initUI(paramData);
            handler();
            mView.getSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                @SensorsDataInstrumented
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Seek bar units are milliseconds, because updateProgress sets its max to the
                    // track duration.
                    int progress = seekBar.getProgress();
                    try {
                        // When offline, a drag past the buffered point is dropped without a
                        // message. For example, with 40000 ms buffered, dropping the thumb at
                        // 50000 ms returns here and the bar snaps back on the next tick.
                        if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext()) && progress > control.getBufferPosition()) {
                            // The analytics click report is sent on every exit path, including the
                            // early returns.
                            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                            return;
                        }

                        // When offline, a drag back before the current position is refused with a
                        // network error toast, even though those positions were already played.
                        if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext()) && progress < control.getCurrentPosition()) {
                            ToastUtil.showNetworkError();
                            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                            return;
                        }

                        control.getRepeatMode();
                        // Only reached when online, or when offline and moving forward within the
                        // buffered range.
                        control.seekTo((long) progress);
                        // Refreshes the labels at once instead of waiting up to 250 ms for the
                        // next tick.
                        updateProgress();
                    } catch (RemoteException e1) {
                        e1.printStackTrace();
                    }
                    // Runs after the try block, so the timer restarts even if the remote seek
                    // threw.
                    startProgressUpdateTask();
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                }
            });
        } else {
            // Only init shows this toast. onNewIntent ignores a bean that fails to parse.
            ToastUtil.show("数据异常！");
            displayController.hideDialogs();
        }

    }

    /**
     * Re-entry with a new Intent updates the notification flag, then rebuilds the UI and playback
     * for the new bean. A bean that fails to parse is silently ignored.
     */
    public void onNewIntent(Intent i) {
        String data = i.getStringExtra("data");
        isNotification = i.getBooleanExtra("isNotification", false);
        CommonAudioBean paramData = JsonUtil.fromJson(data, CommonAudioBean.class);
        if (paramData != null) {
            initUI(paramData);
            handler();
        }
    }

    @Override
    public void resume() {
        super.resume();
        // The first resume follows init, which already reported the page browse through initUI, so
        // only later returns to the screen are reported again.
        if (isFirstSensor) {
            isFirstSensor = false;
            return;
        }
        if (isSku) {
            SensorsTracker.getInstance().trackPageBrowse("sku_音频播放页", title);
        }
    }

    /**
     * Copies the bean into the view and into a fresh CommonPlayInfo, then saves that info to
     * AppPreferences and sets playUrl. It returns at once unless
     * displayController.isDialogShowing() is true, and in that case playInfo and playUrl keep
     * their previous values.
     */
    private void initUI(CommonAudioBean paramData) {
        if (!displayController.isDialogShowing()) {
            return;
        }
        AudioTypeEnum audioTypeEnum = AudioPlayerManager.getInstance().getAudioType();
        // The sku decision uses the manager's current audio type. The video and doc buttons below
        // instead check the bean's own audio type against the same three values.
        isSku = audioTypeEnum.getValue() == 3 || audioTypeEnum.getValue() == 5 || audioTypeEnum.getValue() == 6;
        mView.setButtonsVisible(audioTypeEnum.isShowShare(), audioTypeEnum.isShowVideo(), audioTypeEnum.isShowCollect(), audioTypeEnum.isShowTextWeb());
        LogUtil.debug(" share:" + audioTypeEnum.isShowShare() + "  video:" + audioTypeEnum.isShowVideo() + "  text:" + audioTypeEnum.isShowTextWeb());

        String audioUrl = paramData.getAudioUrl();
        String docUrl = paramData.getDetailImageUrl();
        title = paramData.getAudioName();
        String coverImage = paramData.getCoverImage();
        String id = paramData.getMediaId();
        String mainId = paramData.getMainId();
        boolean hasOwnVideo = paramData.isHasVideo();
        boolean hasNum = paramData.isHasNum();

        if (isSku) {
            SensorsTracker.getInstance().trackPageBrowse("sku_音频播放页", title);
        }

        courseId = mainId;
        boolean isCollect = false;
        // From a notification the collected flag is read from the last stored CommonPlayInfo, and
        // it stays false if nothing is stored. Otherwise the flag comes from the bean.
        if (isNotification) {
            CommonPlayInfo info = AppPreferences.getCommonPlayInfo();
            if (info != null) {
                isCollect = info.isCollected();
            }
        } else {
            isCollect = paramData.isCollected();
        }

        mView.setCollected(isCollect);
        mView.setTitle(title);

        playInfo = new CommonPlayInfo();
        playInfo.setAudioUrl(audioUrl);
        playInfo.setDetailImageUrl(docUrl);
        playInfo.setTitle(title);
        playInfo.setCoverImage(coverImage);
        playInfo.setMainId(mainId);
        playInfo.setMediaId(id);
        playInfo.setCollected(isCollect);
        playInfo.setAudioType(AudioPlayerManager.getInstance().getAudioType());

        // Video and doc buttons are shown only for these bean types. The doc button appears only
        // when a detail image URL exists. For other types hasNum and hasVideo stay at their
        // CommonPlayInfo defaults.
        if (paramData.getAudioType() == 3 || paramData.getAudioType() == 5 || paramData.getAudioType() == 6) {
            mView.setVideoAndDocVisible(hasOwnVideo, !StringUtils.isEmpty(docUrl));
            playInfo.setHasNum(hasNum);
            playInfo.setHasVideo(hasOwnVideo);
        }

        if (!StringUtils.isEmpty(coverImage)) {
            if (displayController.isDialogShowing()) {
                mView.setCover(coverImage);
            }
            // The background blur is loaded only when a cover URL exists. With an empty cover, the
            // previous background stays in place.
            Glide.with(displayController.getContext())
                    .asBitmap()
                    .load(coverImage)
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The cover is shrunk by integer division to one twelfth of each side
                            // before blurring, which cuts the blur work. A 1200x900 cover becomes
                            // 100x75, and that is blurred with radius 8.
                            Bitmap map = Bitmap.createScaledBitmap(resource, resource.getWidth() / 12, resource.getHeight() / 12, false);
                            Bitmap blurMap = BitmapBlurUtil.blur(map, 8, true);
                            // The image arrives asynchronously, so the screen check is repeated
                            // before the view is touched.
                            if (displayController.isDialogShowing()) {
                                mView.setBlurBackground(blurMap);
                            }
                        }

                    });
        }
        mView.setTitle(title);
        // Persisted so that collect and a later notification launch can read the same info back.
        AppPreferences.setCommonPlayInfo(playInfo);
        playUrl = playInfo.getAudioUrl();
    }

    /**
     * Acts on the current playback state as reported by getPlaylistSize, branching only on the
     * values 10, 13 and 11. Any other value does nothing.
     */
    public void checkStatus() {
        try {
            if (control.getPlaylistSize() == 10) {
                control.onDataReady();
            } else if (control.getPlaylistSize() == 13) {
                // For value 13 while offline, fewer than 15000 ms of buffer ahead of the playhead
                // stops the action with a toast. With a buffer of 20000 and a position of 10000,
                // the gap is 10000, so it stops here.
                if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext()) && control.getBufferPosition() - control.getCurrentPosition() < 15000L) {
                    ToastUtil.showNetworkError();
                    return;
                }
                control.getRepeatMode();
            } else if (control.getPlaylistSize() == 11) {
                // checkAndNotifyDisconnected returns true when offline, and in that case the seek
                // to 0 is skipped.
                if (NetworkAndTextUtils.checkAndNotifyDisconnected(displayController.getContext())) {
                    return;
                }
                control.seekTo(0);
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Called on every timer tick and after seeks. It reads position, duration and buffer from the
     * control, then writes both time labels and the seek bar. It returns immediately unless the
     * screen check passes.
     */
    private void updateProgress() {
        if (!displayController.isDialogShowing()) {
            return;
        }
        try {
            // Offline with under 15 s buffered ahead, a buffer that has not reached the end, and
            // state value 10: onDataReady is called on the control. With a buffer equal to the
            // duration the whole track is loaded, so nothing is done.
            if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext())
                    && control != null
                    && control.getBufferPosition() - control.getCurrentPosition() < 15000L
                    && control.getBufferPosition() != control.getDuration()
                    && control.getPlaylistSize() == 10) {
                control.onDataReady();
            }

            long position = control.getCurrentPosition();
            long duration = control.getDuration();
            // The position label is clamped to the duration, so a position reported past the end
            // shows the end time.
            mView.getPositionView().setText(Util.getStringForTime(formatBuilder, formatter, Math.min(position, duration)));
            mView.getDurationView().setText(Util.getStringForTime(formatBuilder, formatter, duration));
            // The long is converted through its decimal text, so the position must fit in an int
            // (at most about 24.8 days in milliseconds).
            mView.getSeekBar().setProgress(Integer.parseInt(String.valueOf(position)));
            // A negative duration sets the max to 0 instead of a negative range.
            mView.getSeekBar().setMax(Integer.parseInt(String.valueOf(Math.max(duration, 0))));

            // The first successful tick also closes the loading dialog shown by init.
            displayController.getBaseActivity().dismissLoadingDialog();
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void startPlay() {
        startProgressUpdateTask();
        if (displayController.isDialogShowing()) {
            displayController.getBaseActivity().dismissLoadingDialog();
            mView.setPlaying(true);
        }
    }

    @Override
    public void songCompleted() {
        // The timer stops before the final refresh, and the single updateProgress call leaves the
        // bar at its end position.
        stopProgressUpdateTask();
        if (displayController.isDialogShowing()) {
            mView.setPlaying(false);
        }
        updateProgress();
        // Asks the manager to continue playback with the false flag. The loaded bean refreshes the
        // UI and the playlist highlight, but unlike pre and next, handler is not called here.
        AudioPlayerManager.getInstance().play(displayController.getBaseActivity(), false, new AudioLoadCallback() {
            @Override
            public void onLoaded(CommonAudioBean data) {
                if (data != null) {
                    initUI(data);
                }
                if (playListAdapter != null) {
                    playListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void stopPlay() {
        stopProgressUpdateTask();
        if (displayController.isDialogShowing()) {
            mView.setPlaying(false);
        }

    }

    @Override
    public void error(String error, int num) {
        displayController.getBaseActivity().dismissLoadingDialog();
    }

    /**
     * Turns playInfo and playUrl into a Song and decides, from the current state value and whether
     * the control's current Song equals it, whether to play, seek or only restart the UI timer. It
     * needs initUI to have run first, otherwise playInfo is null and only the loading view is
     * hidden.
     */
    public void handler() {
        if (control == null || playInfo == null) {
            displayController.hideLoading();
            return;
        }

        try {

            int type = AudioPlayerManager.getInstance().getAudioType().getValue();
            // The Song is identified by the media id, the numeric audio type as text, the URL, the
            // title and the cover, and Song.equals on these decides whether it is the track
            // already loaded.
            Song song = new Song(String.valueOf(playInfo.getMediaId()), String.valueOf(type), this.playUrl, playInfo.getTitle(), playInfo.getCoverImage());
            if (control.getPlaylistSize() == 10) {
                // For state value 10 with the same song, only the timer and play button are
                // restored. A different song gets onDataReady and then play.
                if (control.getCurrentSong() != null && control.getCurrentSong().equals(song)) {
                    startProgressUpdateTask();
                    if (displayController.isDialogShowing()) {
                        mView.setPlaying(true);
                    }
                } else {
                    control.onDataReady();
                    control.play(song);
                }
            } else {
                if (control.getCurrentSong() != null && control.getCurrentSong().equals(song)) {
                    // For the same song in state value 11, playback goes back to 0. A different
                    // song in any state other than 10 is played directly.
                    if (control.getPlaylistSize() == 11) {
                        control.seekTo((long) 0);
                    } else {
                        control.getRepeatMode();
                    }
                } else {
                    control.play(song);
                }
            }

        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Safe to call repeatedly because every state change and seek calls it; how a double start
     * behaves depends on ProgressTimer.
     */
    public void startProgressUpdateTask() {
        task.start();
    }

    public void stopProgressUpdateTask() {
        task.stop();
    }


    /**
     * The manager flips the collected state and reports the new value. The callback reads the
     * CommonPlayInfo that initUI stored, so it relies on initUI having run, and it writes the flag
     * back so a later notification launch shows the same state.
     */
    public void collect() {
        AudioPlayerManager.getInstance().toggleCollect(displayController.getBaseActivity(), new CollectCallback() {
            @Override
            public void onCollectChanged(boolean collected) {
                if (displayController.isDialogShowing()) {
                    CommonPlayInfo info = AppPreferences.getCommonPlayInfo();
                    info.setCollected(collected);
                    AppPreferences.setCommonPlayInfo(info);
                    mView.setCollected(collected);
                    // Collect and uncollect send the same name and type properties and differ only
                    // in the event key.
                    if (collected) {
                        Properties properties = new Properties();
                        properties.setProperty("audio_name", info.getTitle());
                        properties.setProperty("audio_type", AudioPlayerManager.getInstance().getAudioType().getName());
                        StatService.trackCustomKVEvent(getDisplayController().getContext(), "unify_audio_collect", properties);
                    } else {
                        Properties properties = new Properties();
                        properties.setProperty("audio_name", info.getTitle());
                        properties.setProperty("audio_type", AudioPlayerManager.getInstance().getAudioType().getName());
                        StatService.trackCustomKVEvent(getDisplayController().getContext(), "unify_audio_uncollect", properties);
                    }
                }
            }
        });
    }

    /**
     * The click is reported only when playInfo exists, but the video navigation below runs either
     * way.
     */
    public void gotoVideoPage() {
        if (playInfo != null) {
            Properties properties = new Properties();
            properties.put("audio_name", playInfo.getTitle());
            properties.put("audio_type", playInfo.getAudioType().getName());
            StatService.trackCustomKVEvent(displayController.getContext(), "unify_audio_video_play_click", properties);
        }

        AudioPlayerManager.getInstance().playVideo(displayController.getBaseActivity(), new PlaybackCallback() {
            @Override
            public void onNavigate() {
                try {
                    if (control.getPlaylistSize() == 10) {
                        control.onDataReady();
                    }
                } catch (RemoteException e1) {
                    e1.printStackTrace();
                }
            }
        });

    }

    /**
     * Opens the detail page only when playInfo exists, the network check passes and a detail image
     * URL is set. The third argument comes from the bean parsed in init, not from playInfo.
     */
    public void doc() {
        if (playInfo != null && NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext()) && !StringUtils.isEmpty(playInfo.getDetailImageUrl())) {
            displayController.openWebView(playInfo.getTitle(), playInfo.getDetailImageUrl(), paramData.getAudioName());
        }
    }

    public void showPlayList() {
        // One adapter is kept for the screen's lifetime. The item listener is reassigned on each
        // call, which replaces the previous one.
        if (playListAdapter == null) {
            playListAdapter = new AudioPlayListAdapter(displayController);
        }

        playListAdapter.setOnItemClickListener(new AudioPlayListAdapter.OnPlayItemClickListener() {
            @Override
            public void onItemClick(String playUrl, String title, int tag) {
                // The sheet closes before the selected track loads. A null bean from the manager
                // leaves the UI and playback untouched.
                dismissDialog();
                AudioPlayerManager.getInstance().playAt(playUrl, title, tag, displayController.getBaseActivity(), new AudioLoadCallback() {
                    @Override
                    public void onLoaded(CommonAudioBean data) {
                        if (data != null) {
                            initUI(data);
                            handler();
                        }
                    }
                });
            }
        });

        // showDialog attaches the adapter to the RecyclerView when it first builds the sheet, so
        // the list set just below appears in it.
        showDialog();
        List<CommonAudioBean> audioList = AudioPlayerManager.getInstance().getAudioList(displayController.getBaseActivity());
        playListAdapter.setAudioList(audioList);
    }

    /**
     * Same flow as next: the manager picks the previous bean, then initUI and handler switch the
     * UI and playback. A null bean means no change.
     */
    public void pre() {

        AudioPlayerManager.getInstance().playPrevious(displayController.getBaseActivity(), new AudioLoadCallback() {
            @Override
            public void onLoaded(CommonAudioBean data) {
                if (data != null) {
                    initUI(data);
                    handler();
                }

            }
        });

    }

    public void next() {
        AudioPlayerManager.getInstance().playNext(displayController.getBaseActivity(), new AudioLoadCallback() {
            @Override
            public void onLoaded(CommonAudioBean data) {
                if (data != null) {
                    initUI(data);
                    handler();
                }
            }
        });

    }

    /**
     * Reports a share of the sku audio page with the given channel label. Nothing is sent while
     * title is empty, that is, before any initUI.
     */
    final void shareSensor(String method) {
        if (!StringUtils.isEmpty(title)) {
            AudioStatistics.reportAudioEvent("sku课程", "sku_音频播放页", title, "链接分享", method);
        }
    }

    public void share() {
        // The share payload is fetched asynchronously, and shareSomething opens the share sheet
        // with it.
        AudioPlayerManager.getInstance().loadShareInfo(displayController.getBaseActivity(), new PlayInfoCallback() {
            @Override
            public void onResult(JSONObject object) {
                shareSomething(object);
            }
        });

    }

    /**
     * Builds the playlist sheet on first use and reuses it afterwards, refreshes the mode icon and
     * count on each call, then shows it if hidden. It does nothing unless the screen check passes.
     */
    public void showDialog() {
        if (!displayController.isDialogShowing()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new BottomDialog3(displayController.getContext(), com.calsazo.calsazo.R.style.BottomDialogNoDim);
            View contentView = displayController.getBaseActivity().getLayoutInflater().
                    inflate(com.calsazo.calsazo.R.layout.dialog_play_list_constraint, null);
            RConstraintLayout rConstraintLayout = (RConstraintLayout) contentView.findViewById(com.calsazo.calsazo.R.id.cl_background);

            tvEdit = (TextView) contentView.findViewById(com.calsazo.calsazo.R.id.tvEdit);
            // The listener returns true, so drawing goes ahead, and the page behind is blurred
            // again on each pre-draw pass of the sheet's content.
            contentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    ViewBlurUtil.blur(mView.getRootLayout().getRootView(), mView.getRootLayout(), 4f, 8f);
                    return true;
                }
            });
            // Dismissing removes the blur by clearing the root background and clears the view's
            // dialog flag that show sets.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mView.getRootLayout().setBackground(null);
                    mView.setDialogShowing(false);
                }
            });
            tvEdit.setOnClickListener(new AudioCommonPresenterClosure5(this));

            mRecyclerView = (RecyclerView) contentView.findViewById(com.calsazo.calsazo.R.id.playList);
            // Item animations are turned off, so list refreshes from notifyDataSetChanged do not
            // animate.
            mRecyclerView.setItemAnimator(null);
            tvCount = (TextView) contentView.findViewById(com.calsazo.calsazo.R.id.tvCount);
            ivPlayMode = (ImageView) contentView.findViewById(com.calsazo.calsazo.R.id.ivPlayMode);

            mDialog.setContentView(contentView);
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            // The sheet is as tall as the player's root layout, measured when the sheet is first
            // built.
            layoutParams.height = mView.getRootLayout().getHeight();
            contentView.setLayoutParams(layoutParams);
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            mDialog.setCanceledOnTouchOutside(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(displayController.getContext()));
            mRecyclerView.setAdapter(playListAdapter);
            ivPlayMode.setOnClickListener(new AudioCommonPresenterClosure6(this));
        }
        setModeImgAndCount(AudioPlayerManager.getInstance().getPlayMode(),
                AudioPlayerManager.getInstance().getAudioCount());
        // 国学耳朵显示编辑
        AudioTypeEnum type = AudioPlayerManager.getInstance().getAudioType();
        tvEdit.setVisibility(type == AudioTypeEnum.GUOXUE_EAR_LIST ? View.VISIBLE : View.INVISIBLE);
        // mDialog is never null at this point because it was built above. The show and blur run
        // only when the sheet is hidden, so repeated calls do not stack blurs.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
            mView.setDialogShowing(true);
            ViewBlurUtil.blur(mView.getRootLayout().getRootView(), mView.getRootLayout(), 4f, 8f);
        }
    }

    public void dismissDialog() {
        // Does nothing when the sheet was never built or is already hidden.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Writes to ivPlayMode and tvCount, which only showDialog assigns, so the sheet must have been
     * built first. Modes other than the two loops keep the icon they had.
     */
    public void setModeImgAndCount(PlayMode mode, int count) {

        if (mode == PlayMode.LIST_LOOP) {
            ivPlayMode.setImageResource(com.calsazo.calsazo.R.drawable.icon_mode_list);
        } else if (mode == PlayMode.SINGLE_LOOP) {
            ivPlayMode.setImageResource(com.calsazo.calsazo.R.drawable.icon_mode_repeat);
        }
        tvCount.setText(String.format(displayController.getBaseActivity().getResources().
                getString(com.calsazo.calsazo.R.string.play_list_count_common), mode.getModeName(), count));

    }


    public void togglePlayMode() {
        // The manager owns the mode. It returns the new mode, and the sheet is redrawn with it and
        // the current count.
        PlayMode mode = AudioPlayerManager.getInstance().togglePlayMode();
        setModeImgAndCount(mode, AudioPlayerManager.getInstance().getAudioCount());
    }


    /**
     * A new share sheet is created on every share call and replaces this reference.
     */
    PublishShareDialog pDialog = null;

    /**
     * Builds the share sheet from the fetched JSON. A non-empty imageUrl adds a cover preview that
     * can be saved by long press. The four share buttons each get the same JSON through their
     * click handlers.
     */
    private void shareSomething(JSONObject object) {
        pDialog = new PublishShareDialog(getDisplayController().getBaseActivity());
        // The text check only finds the key's name somewhere in the JSON, while optString confirms
        // a non-empty value under that key. Both must pass for the cover to show.
        if (object.toString().contains("imageUrl") && !StringUtils.isEmpty(object.optString("imageUrl", ""))) {
            try {
                pDialog.getCoverImage().setVisibility(View.VISIBLE);
                pDialog.getCoverTip().setVisibility(View.VISIBLE);
                final String coverUrl = object.getString("imageUrl");
                // The URL and its MD5 hex are kept in fields so that saving can resume from
                // onRequestPermissionsResult after the user answers the permission prompt.
                m_coverImag = coverUrl;
                md5ImgUrl = CryptoUtil.md5Hex(coverUrl);
                if (!StringUtils.isEmpty(coverUrl)) {
                    Picasso.with(getDisplayController().getBaseActivity())
                            .load(coverUrl)
                            .into(pDialog.getCoverImage());
                }

                pDialog.getCoverImage().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Versions 23 and above ask at runtime for storage permission. Request
                        // code 104 sends the result back to onRequestPermissionsResult, which then
                        // saves m_coverImag.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ContextCompat.checkSelfPermission(displayController.getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(displayController.getBaseActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        104);
                            } else {
                                saveCoverToLocal(coverUrl);
                            }
                        } else {
                            saveCoverToLocal(coverUrl);
                        }

                        // Returning false leaves the long press unconsumed, so the view can still
                        // handle it in other ways.
                        return false;
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The third and fourth listeners are wired in swapped order, but each button still gets
        // its own handler.
        pDialog.setFirstClickListener(new AudioCommonPresenterClosure8(this, object));
        pDialog.setSecondClickListener(new AudioCommonPresenterClosure9(this, object));
        pDialog.setFourthClickListener(new AudioCommonPresenterClosure10(this, object));
        pDialog.setThirdClickListener(new AudioCommonPresenterClosure11(this, object));

        pDialog.show();
    }

    /**
     * Last cover URL shown in a share sheet, read by the permission result for code 104.
     */
    private String m_coverImag;
    /**
     * MD5 hex of that cover URL, passed to saveBitmapWithIndex so each cover is saved under its
     * own index.
     */
    private String md5ImgUrl;

    /**
     * Downloads the cover and saves it with md5ImgUrl as its index. The loading dialog is closed
     * on both success and load failure, each with a toast.
     */
    private void saveCoverToLocal(String coverUrl) {
        displayController.getBaseActivity().showLoading("处理中...");
        Glide.with(displayController.getContext())
                .asBitmap()
                .load(coverUrl)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        boolean isSuccess = BitmapUtils.saveBitmapWithIndex(displayController.getContext(), resource, "img_tmp_share_book", md5ImgUrl);
                        if (isSuccess) {
                            ToastUtil.show("保存图片成功");
                        } else {
                            ToastUtil.show("保存图片失败，请稍后重试");
                        }
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show("保存图片失败，请稍后重试");
                    }

                });
    }


    public void finish() {
        // Closes the screen with no enter animation and a slide-out exit animation.
        displayController.finishWithTransition(0, com.calsazo.calsazo.R.anim.activity_out_from_to_bottom);
    }


    /**
     * Shared listener for QQ shares. Complete, error and cancel each show a toast, and warnings
     * are ignored.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            ToastUtil.show("分享成功!");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.show("分享失败,请重试!");
        }

        @Override
        public void onCancel() {
            ToastUtil.show("分享取消!");
        }

        @Override
        public void onWarning(int code) {
        }
    };


    /**
     * Saves the image under a fixed cache name, then shares that cached file to QQ by its local
     * path. A failed save shows a toast instead.
     */
    public void saveImage(String imageUrl) {

        Glide.with(getDisplayController().getContext())
                .asBitmap()
                .load(imageUrl)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        boolean isSuccess = BitmapUtils.saveBitmap(getDisplayController().getContext(), resource, "img_tmp_h5page_book", false);
                        if (isSuccess) {
                            Bundle params = new Bundle();
                            params.putInt("req_type", 5);
                            // The path is read back from the same cache name it was just saved
                            // under.
                            final String imagePath = BitmapUtils.getCachedImagePath(XApplication.getInstance(), "img_tmp_h5page_book");
                            params.putString("imageLocalUrl", imagePath);

                            XApplication.getTencentApi().shareToQQ(getDisplayController().getBaseActivity(), params, qqShareListener);

                        } else {
                            ToastUtil.show("分享失败,请重试!");
                        }
                    }
                });
    }

    /**
     * 分享到微博
     *
     */
    final void wbShare(final JSONObject data) {

        // 授权有效时才分享
        Oauth2AccessToken oauth2AccessToken = AccessTokenKeeper.readAccessToken(getDisplayController().getBaseActivity());
        // With no valid stored token nothing happens at all, with no message and no authorization
        // prompt.
        if (oauth2AccessToken.isSessionValid()) {
            // The same imageUrl test as shareSomething picks the branch: without an image, a
            // webpage card from thumbUrl, title, pageUrl and desc; with one, an image plus a text
            // line.
            if (!data.toString().contains("imageUrl") || StringUtils.isEmpty(data.optString("imageUrl", ""))) {
                try {
                    // getString throws JSONException when the key is missing. It is caught below,
                    // so no thumbnail load starts.
                    thumbUrl = data.getString("thumbUrl");
                    Glide.with(getDisplayController().getBaseActivity())
                            .asBitmap()
                            .load(thumbUrl)
                            .apply(options)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    try {

                                        // The share is reported only once the thumbnail has
                                        // loaded.
                                        shareSensor("微博");
                                        WebpageObject mediaObject = new WebpageObject();
                                        mediaObject.setThumbImage(resource);
                                        mediaObject.title = data.getString("title");
                                        mediaObject.actionUrl = data.getString("pageUrl");
                                        mediaObject.description = data.getString("desc");
                                        // Each webpage object gets a random UUID as its
                                        // identifier.
                                        mediaObject.identify = UUID.randomUUID().toString();
                                        mediaObject.defaultText = "书香乐园";
                                        new WeiboMultiMessage().mediaObject = mediaObject;

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    imageUrl = data.getString("imageUrl");
                    Glide.with(getDisplayController().getBaseActivity())
                            .asBitmap()
                            .load(imageUrl)
                            .apply(options)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
                                    ImageObject imageObject = new ImageObject();
                                    imageObject.setImageObject(resource);
                                    weiboMultiMessage.imageObject = imageObject;

                                    TextObject textObject = new TextObject();
                                    UserInfo userInfo = AppPreferences.getUserInfo();
                                    // The text mentions the user's name only when user info is
                                    // stored.
                                    if (userInfo != null) {
                                        textObject.text = "我是#" + userInfo.getName() + "# 我为书香乐园代言";
                                    } else {
                                        textObject.text = "我为书香乐园代言";
                                    }
                                    weiboMultiMessage.textObject = textObject;

                                }
                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Weibo authorization callback holding the share payload it was created with. On success it
     * stores the token and then builds the same two kinds of message as wbShare, but without
     * sending the shareSensor report.
     */
    private class WeiboAuthListener implements WbAuthListener {
        JSONObject shareData = null;

        public WeiboAuthListener(JSONObject data) {
            shareData = data;
        }

        @Override
        public void onSuccess(final Oauth2AccessToken token) {

            // The token write, toast and Glide loads are posted to the UI thread.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Stores the token, so the next wbShare call finds a valid session.
                    AccessTokenKeeper.writeAccessToken(getDisplayController().getBaseActivity(), token);
                    ToastUtil.show("授权成功");
                    if (!shareData.toString().contains("imageUrl") || StringUtils.isEmpty(shareData.optString("imageUrl", ""))) {
                        try {
                            thumbUrl = shareData.getString("thumbUrl");
                            Glide.with(getDisplayController().getBaseActivity())
                                    .asBitmap()
                                    .load(thumbUrl)
                                    .apply(options)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            try {

                                                WebpageObject mediaObject = new WebpageObject();
                                                mediaObject.setThumbImage(resource);
                                                mediaObject.title = shareData.getString("title");
                                                mediaObject.actionUrl = shareData.getString("pageUrl");
                                                mediaObject.description = shareData.getString("desc");
                                                mediaObject.identify = UUID.randomUUID().toString();
                                                mediaObject.defaultText = "书香乐园";

                                                WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
                                                weiboMultiMessage.mediaObject = mediaObject;

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            imageUrl = shareData.getString("imageUrl");
                            Glide.with(getDisplayController().getBaseActivity())
                                    .asBitmap()
                                    .load(imageUrl)
                                    .apply(options)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
                                            ImageObject imageObject = new ImageObject();
                                            imageObject.setImageObject(resource);
                                            weiboMultiMessage.imageObject = imageObject;

                                            TextObject textObject = new TextObject();
                                            UserInfo userInfo = AppPreferences.getUserInfo();
                                            if (userInfo != null) {
                                                textObject.text = "我是#" + userInfo.getName() + "# 我为书香乐园代言";
                                            } else {
                                                textObject.text = "我为书香乐园代言";
                                            }
                                            weiboMultiMessage.textObject = textObject;

                                        }
                                    });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            });


        }

        @Override
        public void cancel() {
            ToastUtil.show("取消授权");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            // Shows the SDK's error text directly.
            ToastUtil.show(errorMessage.getErrorMessage());

        }
    }


    /**
     * Continues actions that waited on a permission prompt. Code 104 saves the cover kept in
     * m_coverImag. Code 103 runs saveImage with the imageUrl field last set in a Weibo image
     * share. A denial, or an empty result array, shows a toast instead.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 104) {//保存图片
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveCoverToLocal(m_coverImag);
            } else {
                ToastUtil.show("请允许书香乐园读取分享的图片，否则无法分享！");
            }
        } else if (requestCode == 103) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage(this.imageUrl);
            } else {
                ToastUtil.show("请允许书香乐园读取文件，否则无法保存图片！");
            }
        }

    }

    /**
     * Refreshes the whole page from the manager's playing audio. The update runs on the main
     * thread because of the event method's name, and the event is handled only for the
     * refresh-play-page flag.
     */
    public void onEventMainThread(RefreshStandardPageEvent event) {
        if (event.pageFlag.equals("pageCode_refresh_play_page")) {
            // 刷新标准页
            CommonAudioBean audioBean = AudioPlayerManager.getInstance().getPlayingAudio();
            if (audioBean != null) {
                initUI(audioBean);
                handler();
                // The list and sheet are refreshed only if the playlist was opened before, and the
                // mode and count only when the screen check passes.
                if (playListAdapter != null) {
                    List<CommonAudioBean> list = AudioPlayerManager.getInstance().getAudioList(displayController.getBaseActivity());
                    playListAdapter.setAudioList(list);
                    PlayMode mode = AudioPlayerManager.getInstance().getPlayMode();
                    int count = AudioPlayerManager.getInstance().getAudioCount();
                    if (displayController.isDialogShowing()) {
                        setModeImgAndCount(mode, count);
                    }
                }
            }
        }
    }


    @Override
    public void destroy() {
        // The callback is cleared first so playback events stop reaching this presenter. Then the
        // timer stops and the event bus is unregistered before the base teardown.
        SubjectPresenter.setPlayUICallBack(null);
        stopProgressUpdateTask();
        unregisterEventBus();
        super.destroy();
    }
}
