/*
 * Drives poem-audio playback for one screen. It parses a Poem from the launching intent, fetches
 * that poem's audio URL, and hands Song objects to a PlayControl taken from the service connection
 * that SubjectPresenter holds. Playback callbacks from the service start or stop a periodic
 * ProgressTimer, which refreshes the seek bar and time labels, and a looping rotation animator on
 * the album view. A fetched poem list fills poemListMap and two mirrored id/index maps, which
 * next(), pre() and auto-advance use to find neighbouring poems. Sharing fetches share data, shows
 * a PublishShareDialog, and loads images through Glide for saving or for the QQ and Weibo SDKs.
 * init() must run first, because it creates task and rotateAnim and sets control.
 */
package com.calsazo.calsazo.presenter;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.util.Util;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.squareup.picasso.Picasso;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.calsazo.calsazo.adapter.PlayListPoemAdapter;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.aidl.Song;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.lib.db.DBController;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.Poem;
import com.calsazo.calsazo.model.bean.PrePoemBean;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.AppPreference;
import com.calsazo.calsazo.service.NotificationController;
import com.calsazo.calsazo.service.PlayServiceConnection;
import com.calsazo.calsazo.service.PlayStatusCallback;
import com.calsazo.calsazo.service.ProgressTimer;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.VideoControlView;
import com.calsazo.calsazo.widget.PublishShareDialog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 诗词音频的播放控制类
 */
public class AudioPoemPresenter extends BasePresenter implements PlayStatusCallback {
    public static final int DEFAULT_MS_LATELY = 15 * 1000;
    /**
     * Step in milliseconds for rewind() and forward(). checkStatus() also uses it as the minimum
     * buffered lead needed to resume while offline.
     */
    public static final int DEFAULT_MS = 15 * 1000;

    private VideoControlView mView;
    /**
     * Static, so it is shared by every instance. init() copies it from SubjectPresenter, and
     * isConnected() checks both that it exists and that its connected flag is set.
     */
    private static PlayServiceConnection sServiceConnection;
    /**
     * Set only in init() and only when a service connection exists. handler() and handlerList()
     * test it for null, while the other playback methods rely on the isConnected() guard instead.
     */
    protected PlayControl control;

    private PlayListPoemAdapter adapter;
    /**
     * Poems shown in the play list. refreshData() replaces its contents, and getItemUrlData()
     * rebuilds the index maps from its order.
     */
    private List<Poem> mData = null;

    private NotificationController playNotifyManager;
    /**
     * Page size for both poem-list requests, which always ask from offset 0, so at most the first
     * 100 poems are listed.
     */
    private int limit = 100;
    /**
     * Set by startSpin() and cleared by stopSpin(), but only when the animator was actually
     * running at that moment.
     */
    private boolean isSpin = false;

    /**
     * Stays -1 when the intent carried no parsable poem, and in that case init() makes no
     * audio-URL request.
     */
    private int audioId = -1;
    private Poem poemfo;
    /**
     * Maps a poem id (as a string) to its list position (as a string). For a list [poem 7, poem
     * 12], this map holds "7"->"0" and "12"->"1", and playListMapIndex holds the reverse, "0"->"7"
     * and "1"->"12". Stepping through the list reads one map and then the other.
     */
    private Map<String, String> playListMapBookId;
    private Map<String, String> playListMapIndex;
    /**
     * Keyed by poem id string. Both URL-fetch methods look their argument up here.
     */
    private Map<String, Poem> poemListMap;

    private RequestApi model;

    /**
     * Util.getStringForTime writes its result into this builder through formatter, so a single
     * pair serves every progress tick.
     */
    private StringBuilder formatBuilder;
    private Formatter formatter;

    /**
     * Audio URL from the most recent successful URL request. handler() and handlerList() pair it
     * with poemfo when they build the Song to play.
     */
    private String playUrl;

    private ValueAnimator rotateAnim;

    /**
     * Built in init() and started or stopped around playback. Calling startProgressUpdateTask()
     * before init() would hit a null task.
     */
    private ProgressTimer task;
    private DBController dbController;
    private AppPreference appPreference;
    private ScrubListener componentListener;
    /**
     * Read from the intent with a default of true. When true and a service connection exists,
     * init() preloads the service playlist.
     */
    private boolean isListPlay;

    /**
     * Only allocates empty collections and helpers. If the database controller throws
     * SQLException, the trace is printed and dbController stays null.
     */
    public AudioPoemPresenter(DisplayController displayController, VideoControlView mView) {
        super(displayController);
        this.mView = mView;
        mData = new ArrayList<>();
        playListMapBookId = new HashMap<>();
        playListMapIndex = new HashMap<>();
        poemListMap = new HashMap<>();
        model = new RequestApi();

        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        componentListener = new ScrubListener();

        try {
            dbController = DBController.getInstance(displayController.getBaseActivity().getApplicationContext());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        appPreference = new AppPreference(displayController.getContext());
    }

    @Override
    public void init(Intent intent) {
        // Glide options that bypass both the disk cache and the memory cache. Every Glide load in
        // this class applies them, so each save or share fetches the image anew.
        options = new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true);

        final String poemContent = intent.getStringExtra("data");
        isListPlay = intent.getBooleanExtra("isListPlay", true);

        // Animates a value from 0 to 360 over 25 s, restarting endlessly with a linear
        // interpolator, which gives one steady turn every 25 seconds.
        rotateAnim = ObjectAnimator.ofFloat(0, 360f);
        rotateAnim.setDuration(25 * 1000);
        rotateAnim.setRepeatMode(ObjectAnimator.RESTART);
        rotateAnim.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnim.setInterpolator(new LinearInterpolator());
        rotateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // The animator keeps running even when the dialog is hidden. Its value is applied
                // to the album view only while the dialog is showing.
                if (displayController.isDialogShowing()) {
                    mView.getAlbumLayout().setRotation(value);
                }
            }
        });


        // Parsed from the "data" extra. If it comes back null, initUI() changes nothing and
        // audioId stays -1.
        poemfo = JsonUtil.fromJson(poemContent, Poem.class);
        mView.showCover();

        initUI();
        // Reuses the connection owned by SubjectPresenter. Registering this presenter as its
        // callback routes startPlay, stopPlay and songCompleted here.
        sServiceConnection = SubjectPresenter.getServiceConnection();

        if (sServiceConnection != null) {
            sServiceConnection.setCallback(this);
            control = SubjectPresenter.getControl();
            playNotifyManager = SubjectPresenter.getNotifyManager();

            if (isListPlay) {
                getPoemListData();
            }
        }

        // Each tick is posted to the UI thread because updateProgress() sets text and seek-bar
        // values on views. The second argument, 250, is the tick period given to ProgressTimer.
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

        mView.getSeekBar().setListener(componentListener);
        // The loading dialog is dismissed later by startPlay(), by the already-playing branch of
        // handler(), or by the failure paths of the request below.
        displayController.getBaseActivity().showLoading("数据加载中...");
        if (audioId != -1) {
            if (poemfo != null) {
                // The response is a map whose numeric "code" arrives as a Double. A code of 0
                // stores data.audioUrl in playUrl and calls handler(). Any other code dismisses
                // the loading dialog and toasts msg.
                model.getPoemAudioUrl(audioId, new BaseModel.ResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        Map<String, Object> data = (Map<String, Object>) result;
                        Double code = (Double) data.get("code");
                        String msg = (String) data.get("msg");
                        if (code == 0) {
                            Map<String, Object> dataMap = (Map<String, Object>) data.get("data");
                            playUrl = (String) dataMap.get("audioUrl");
                            handler();
                        } else {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            ToastUtil.show(msg);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String result) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo info) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show(info.message);
                    }
                });
            } else {
                ToastUtil.show("数据异常，请稍后再试！");
            }
        }
    }

    /**
     * Copies title, cover URL (passed to setTime) and poem id into the view and fields, saves the
     * poem to AppPreferences and sets the current type to 0. initListUI() does the same except for
     * the type.
     */
    private void initUI() {
        if (poemfo != null) {
            mView.setTitle(poemfo.getName());
            mView.setTime(poemfo.getFaceThumbUrl());
            audioId = poemfo.getPoemId();
            AppPreferences.setPoem(poemfo);
            AppPreferences.setCurrentType(0);
        }
    }

    private void initListUI() {
        if (poemfo != null) {
            mView.setTitle(poemfo.getName());
            mView.setTime(poemfo.getFaceThumbUrl());
            audioId = poemfo.getPoemId();
            AppPreferences.setPoem(poemfo);
        }
    }

    /**
     * Branches on the value returned by getPlaylistSize(), treating 10, 13 and 11 as separate
     * cases and toasting an error for any other value. The service is queried again for each
     * comparison.
     */
    public void checkStatus() {
        if (!isConnected()) {
            return;
        }
        try {
            if (control.getPlaylistSize() == 10) {
                control.onDataReady();
            } else if (control.getPlaylistSize() == 13) {
                if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext())) {
                    //如果当前缓存的时长比当前播放时长大15秒，即可以播放15秒
                    if ((control.getBufferPosition() - control.getCurrentPosition()) < DEFAULT_MS) {
                        ToastUtil.showNetworkError();
                        return;
                    }
                }
                control.getRepeatMode();
            } else if (control.getPlaylistSize() == 11) {
                // Stops here when checkAndNotifyDisconnected reports no network. Otherwise
                // playback seeks back to 0.
                if (NetworkAndTextUtils.checkAndNotifyDisconnected(displayController.getContext())) {
                    return;
                }
                control.seekTo(0);
            } else {
                ToastUtil.show("数据异常，请切换书籍试试！");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * 更新进度条
     */
    private void updateProgress() {
        try {
            long position = control.getCurrentPosition();
            long duration = control.getDuration();

            mView.getProgressView().setText(Util.getStringForTime(formatBuilder, formatter, Math.min(position, duration)));
            mView.getDurationView().setText(Util.getStringForTime(formatBuilder, formatter, duration));

            mView.getSeekBar().setPosition(position);
            mView.getSeekBar().setBufferedPosition(control.getBufferPosition());
            mView.getSeekBar().setDuration(duration);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Auto-advance after a track ends. It runs only when a poem is current and playlist mode is
     * on. It finds the current poem's index, adds one and maps the result back to a poem id.
     * Example: poem 12 at index "1" gives "2"; if "2" is absent (poem 12 was last), nothing
     * happens. The next URL is fetched only when a network is available.
     */
    public void songCompleted() {
        if (poemfo == null || !AppPreferences.isPlaylist()) {
            return;
        }
        if (playListMapBookId.containsKey(String.valueOf(poemfo.getPoemId()))) {
            String index = String.valueOf(Integer.valueOf(playListMapBookId.get(String.valueOf(poemfo.getPoemId()))) + 1);
            if (playListMapIndex.containsKey(index)) {
                String poemId = playListMapIndex.get(index);
                if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
                    getUrlData(poemId);
                }
            }
        }
    }

    /**
     * 点击列表条目回调监听（条目点击列表）
     */
    private void getItemUrlData(String index) {
        if (StringUtils.isEmpty(index)) {
            return;
        }
        if (poemListMap.containsKey(index)) {
            final Poem a = poemListMap.get(index);
            if (a != null) {
                model.getPoemAudioUrl(a.getPoemId(), new BaseModel.ResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        // The loading dialog is dismissed before the code check, so a non-zero
                        // code only adds a toast.
                        displayController.getBaseActivity().dismissLoadingDialog();
                        Map<String, Object> data = (Map<String, Object>) result;
                        Double code = (Double) data.get("code");
                        String msg = (String) data.get("msg");
                        if (code == 0) {
                            Map<String, Object> dataMap = (Map<String, Object>) data.get("data");
                            playUrl = (String) dataMap.get("audioUrl");
                            poemfo = a;

                            if (displayController.isDialogShowing()) {
                                initListUI();
                            }

                            AppPreferences.setPlaylist(true);
                            if (mData != null && !mData.isEmpty()) {
                                List<Song> songs = new ArrayList<>();
                                int size = mData.size();
                                // Both index maps are cleared and refilled from mData in list
                                // order, so next() and pre() follow the list the user just picked
                                // from.
                                playListMapBookId.clear();
                                playListMapIndex.clear();
                                for (int i = 0; i < size; i++) {
                                    Poem poem = mData.get(i);
                                    // Playlist entries carry an empty URL. A real URL is attached
                                    // only when a poem is about to play, through handler() or
                                    // handlerList() using playUrl.
                                    songs.add(new Song(String.valueOf(poem.getPoemId()), String.valueOf(0), "", poem.getName(), poem.getFaceThumbUrl()));
                                    playListMapBookId.put(String.valueOf(poem.getPoemId()), String.valueOf(i));
                                    playListMapIndex.put(String.valueOf(i), String.valueOf(poem.getPoemId()));
                                }
                                try {
                                    control.setPlaylist(songs, -20);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (displayController.isDialogShowing()) {
                                mView.hidePlayList();
                            }
                            // Called after the playlist has been replaced, so the service receives
                            // the new list before the chosen song.
                            handlerList();
                        } else {
                            ToastUtil.show(msg);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String result) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo info) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show(info.message);
                    }
                });
            }
        }
    }

    /**
     * 点击列表条目回调监听（上下首切换）
     */
    private void getUrlData(String index) {
        if (StringUtils.isEmpty(index)) {
            return;
        }
        if (poemListMap.containsKey(index)) {
            final Poem a = poemListMap.get(index);
            if (a != null) {
                model.getPoemAudioUrl(a.getPoemId(), new BaseModel.ResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        Map<String, Object> data = (Map<String, Object>) result;
                        Double code = (Double) data.get("code");
                        String msg = (String) data.get("msg");
                        if (code == 0) {
                            Map<String, Object> dataMap = (Map<String, Object>) data.get("data");
                            playUrl = (String) dataMap.get("audioUrl");
                            poemfo = a;

                            if (displayController.isDialogShowing()) {
                                initListUI();
                            }
                            handlerList();
                        } else {
                            ToastUtil.show(msg);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String result) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo info) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show(info.message);
                    }
                });
            }
        }
    }

    /**
     * Service callback when a song starts. It updates the notification, starts progress polling,
     * records the play suffix and the last cover URL, dismisses loading, marks the view as playing
     * and starts the spin.
     */
    @Override
    public void startPlay(Song song, int duration) {
        if (!isConnected()) {
            return;
        }

        if (null != song) {
            // playNotifyManager was taken from SubjectPresenter in init(). Passing isConnected()
            // implies init() found a connection and so assigned it.
            playNotifyManager.updateSong(song);
        }
        XApplication.setEnabled(true);
        startProgressUpdateTask();
        appPreference.setPlaySuffix(1);
        displayController.getBaseActivity().dismissLoadingDialog();

        if (poemfo != null) {
            appPreference.setLastBookFaceThumbUrl(poemfo.getFaceThumbUrl());
        }

        if (displayController.isDialogShowing()) {
            mView.setPlaying(true);
        }

        startSpin();
    }

    /**
     * Stops progress updates and the spin first, then delegates to the no-argument overload, which
     * may fetch and play the next poem.
     */
    @Override
    public void songCompleted(Song song, int index) {
        stopProgressUpdateTask();
        if (displayController.isDialogShowing()) {
            mView.setPlaying(false);
        }
        stopSpin();

        songCompleted();
    }

    /**
     * Same UI shutdown as a completed song, without advancing.
     */
    @Override
    public void stopPlay(Song song, int index) {
        stopProgressUpdateTask();
        if (displayController.isDialogShowing()) {
            mView.setPlaying(false);
        }
        stopSpin();
    }

    @Override
    public void error(String result, int id) {

    }

    /**
     * 列表播放入口方法
     */
    public void handlerList() {
        if (control != null) {
            try {
                Song song = new Song(String.valueOf(poemfo.getPoemId()), String.valueOf(0), playUrl, poemfo.getName(), poemfo.getFaceThumbUrl());
                if (control.getPlaylistSize() == 10) {
                    if (control.getCurrentSong() != null && control.getCurrentSong().equals(song)) {
                        startSpin();
                        startProgressUpdateTask();
                        displayController.getBaseActivity().dismissLoadingDialog();
                        if (displayController.isDialogShowing()) {
                            // This sits inside the value-10 branch, so the flag is true unless the
                            // service's value changed between the two calls.
                            mView.setPlaying(control.getPlaylistSize() == 10);
                        }
                    } else {
                        control.onDataReady();
                        control.play(song);
                    }
                } else if (control.getCurrentSong() != null && control.getCurrentSong().equals(song)) {
                    control.getRepeatMode();
                } else {
                    control.play(song);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            displayController.hideDialogs();
        }
    }

    /**
     * 播放入口方法
     */
    public void handler() {
        if (control != null) {
            try {
                Song song = new Song(String.valueOf(poemfo.getPoemId()), String.valueOf(0), playUrl, poemfo.getName(), poemfo.getFaceThumbUrl());
                if (control.getPlaylistSize() == 10) {
                    if (control.getCurrentSong() != null && control.getCurrentSong().equals(song)) {
                        startSpin();
                        startProgressUpdateTask();
                        displayController.getBaseActivity().dismissLoadingDialog();
                        if (displayController.isDialogShowing()) {
                            mView.setPlaying(control.getPlaylistSize() == 10);
                        }
                    } else {
                        control.onDataReady();
                        control.play(song);
                    }
                } else if (control.getCurrentSong() != null && control.getCurrentSong().equals(song)) {
                    if (control.getPlaylistSize() == 11) {
                        control.seekTo(0);
                    } else {
                        control.getRepeatMode();
                    }
                } else {
                    control.play(song);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            displayController.hideDialogs();
        }
    }

    /**
     * 开启定时器，更新进度
     */
    public void startProgressUpdateTask() {
        task.start();
    }

    /**
     * 关闭定时器
     */
    public void stopProgressUpdateTask() {
        task.stop();
    }

    /**
     * Requires poemfo to be non-null. It moves forward one list index: a current poem at "3"
     * yields "4", whose poem id is fetched through getUrlData(). A missing "4" toasts the
     * last-item message. If the current poem is not in the map, nothing happens and no message is
     * shown.
     */
    public void next() {
        if (!isConnected()) {
            return;
        }
        if (AppPreferences.isPlaylist()) {
            if (playListMapBookId.containsKey(String.valueOf(poemfo.getPoemId()))) {
                String index = String.valueOf(Integer.valueOf(playListMapBookId.get(String.valueOf(poemfo.getPoemId()))) + 1);
                if (playListMapIndex.containsKey(index)) {
                    String poemId = playListMapIndex.get(index);
                    getUrlData(poemId);
                } else {
                    ToastUtil.show("当前播放的已经是最后一首");
                }
            }
        } else {
            ToastUtil.show("您暂时不是列表播放，请点击列表进行播放");
        }
    }

    /**
     * Mirror of next(). From index "0" it computes "-1", which is never a key, so the first-item
     * message is toasted.
     */
    public void pre() {
        if (!isConnected()) {
            return;
        }
        if (AppPreferences.isPlaylist()) {
            if (playListMapBookId.containsKey(String.valueOf(poemfo.getPoemId()))) {
                String index = String.valueOf(Integer.valueOf(playListMapBookId.get(String.valueOf(poemfo.getPoemId()))) - 1);
                if (playListMapIndex.containsKey(index)) {
                    String poemId = playListMapIndex.get(index);
                    getUrlData(poemId);
                } else {
                    ToastUtil.show("当前播放的已经是第一首");
                }
            }
        } else {
            ToastUtil.show("您暂时不是列表播放，请点击列表进行播放");
        }
    }

    /**
     * 往前跳转进度条
     */
    public void rewind() {
        if (!isConnected()) {
            return;
        }
        try {
            control.seekTo(Math.max(control.getCurrentPosition() - DEFAULT_MS, 0));
            updateProgress();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 往后跳转进度条
     */
    public void forward() {
        if (!isConnected()) {
            return;
        }
        try {
            control.seekTo(Math.min(control.getCurrentPosition() + DEFAULT_MS, control.getDuration()));
            updateProgress();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * From KitKat (API 19) on, ValueAnimator supports pause and resume, so a paused spin continues
     * from its current angle. Below that, start() restarts the rotation from 0.
     */
    public void startSpin() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (rotateAnim.isPaused()) {
                rotateAnim.resume();
            } else {
                rotateAnim.start();
            }
        } else {
            rotateAnim.start();
        }
        isSpin = true;
    }

    /**
     * Does nothing unless the animator is running. On KitKat and later, pause() keeps the angle
     * for a later resume. On older versions, cancel() stops it.
     */
    public void stopSpin() {
        if (rotateAnim.isRunning()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                rotateAnim.pause();
            } else {
                rotateAnim.cancel();
            }
            isSpin = false;
        }
    }

    /**
     * The adapter is created and wired to playItemClick only once. Every call then reloads the
     * list through refreshData().
     */
    public void showPlayList() {
        if (adapter == null) {
            adapter = new PlayListPoemAdapter(displayController);
            mView.setAdapter(adapter);
            adapter.setItemClickListener(new PlayListPoemAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    playItemClick(index);
                }
            });
        }
        refreshData();
    }

    /**
     * 点击列表的条目之后的动作
     */
    private void playItemClick(int index) {
        getItemUrlData(String.valueOf(index));
    }

    /**
     * Gates every user-driven playback action. When there is no connection, or it is not yet
     * connected, a "please wait" toast is shown and false is returned.
     */
    private boolean isConnected() {
        if (sServiceConnection != null && sServiceConnection.connected) {
            return true;
        }

        ToastUtil.show("初始化中，请稍后再试！");
        return false;
    }

    /**
     * Fetches the first limit poems, replaces mData and adds every poem to poemListMap. That map
     * is not cleared here, so entries from earlier loads remain. The list is shown with its size
     * only while the dialog is showing. An empty or null result toasts an error, a 401 sends the
     * user to login, and a status-code failure is ignored.
     */
    public void refreshData() {
        model.getPoems(0, limit, new BaseModel.ResultCallback<PrePoemBean>() {
            @Override
            public void onSuccess(PrePoemBean result) {
                if (result != null) {
                    List<Poem> a = result.getPoems();
                    if (a != null && !a.isEmpty()) {
                        mData.clear();
                        mData.addAll(a);

                        for (Poem poem : a) {
                            poemListMap.put(String.valueOf(poem.getPoemId()), poem);
                        }

                        // adapter is created in showPlayList() before this request starts, so it
                        // is non-null by the time the callback arrives.
                        adapter.setPoems(mData);
                        if (displayController.isDialogShowing()) {
                            mView.setPosition(mData.size());
                            mView.showPlayList();
                        }
                    } else {
                        ToastUtil.show("数据获取异常，请稍后再试！");
                    }
                } else {
                    ToastUtil.show("数据获取异常，请稍后再试！");
                }
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                if (info.code == 401) {
                    displayController.toLogin(true);
                }
            }

            @Override
            public void onFailure(int statusCode, String result) {

            }
        });
    }

    /**
     * 列表播放
     */
    private void getPoemListData() {
        model.getPoems(0, limit, new BaseModel.ResultCallback<PrePoemBean>() {
            @Override
            public void onSuccess(PrePoemBean result) {
                if (result != null) {
                    List<Poem> a = result.getPoems();
                    if (a != null && !a.isEmpty()) {
                        poemListMap.clear();
                        List<Song> songs = new ArrayList<>();
                        int size = a.size();
                        for (int index = 0; index < size; index ++) {
                            Poem poem = a.get(index);
                            poemListMap.put(String.valueOf(poem.getPoemId()), poem);
                            songs.add(new Song(String.valueOf(poem.getPoemId()), String.valueOf(0), "", poem.getName(), poem.getFaceThumbUrl()));
                            playListMapBookId.put(String.valueOf(poem.getPoemId()), String.valueOf(index));
                            playListMapIndex.put(String.valueOf(index), String.valueOf(poem.getPoemId()));
                        }

                        try {
                            control.setPlaylist(songs, -20);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {

            }

            @Override
            public void onFailure(int statusCode, String result) {

            }
        });
    }

    PublishShareDialog pDialog = null;
    /**
     * imageUrl is also the target of saveImage() after permission request 103 is granted.
     */
    String imageUrl, thumbUrl;
    /**
     * Holds the cover URL so saveCoverToLocal() can still reach it after permission request 104 is
     * granted in onRequestPermissionsResult().
     */
    private String m_coverImag;
    com.bumptech.glide.request.RequestOptions options = null;

    /**
     * Runs only with a network available and not on a rapid repeat click. It requests share data
     * for the current poem. A code of 0 wraps the data map in a JSONObject and opens the share
     * dialog, and any other code just closes the loading dialog. A 401 resets user settings and
     * opens login.
     */
    public void showShareWindow() {
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            if (!NetworkAndTextUtils.isFastRepeatClick()) {
                displayController.getBaseActivity().showLoading("正在加载中...");
                model.sharePoemInfo(poemfo.getPoemId(), new BaseModel.ResultCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        Map<String, Object> data = (Map<String, Object>) object;
                        Double code = (Double) data.get("code");
                        displayController.getBaseActivity().dismissLoadingDialog();
                        if (code == 0) {
                            Map<String, Object> map = (Map<String, Object>) data.get("data");
                            shareSomething(new JSONObject(map));
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String errorResponse) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show(errorResponse);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo info) {
                        if (info != null && info.code == 401) {
                            XApplication.initUserSettings(false);
                            displayController.toLogin(true);
                        } else {
                            ToastUtil.show(info.message);
                        }
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                });
            }
        } else {
            ToastUtil.showNetworkError();
        }
    }

    /**
     * A new dialog is built on every call. The cover image and its caption are shown only when the
     * share data has a non-empty imageUrl, which is checked both by the raw-text match and by
     * optString.
     */
    private void shareSomething(final JSONObject shareData) {
        pDialog = new PublishShareDialog(getDisplayController().getBaseActivity());
        if (shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(shareData.optString("imageUrl", ""))) {
            try {
                pDialog.getCoverImage().setVisibility(View.VISIBLE);
                pDialog.getCoverDesText().setVisibility(View.VISIBLE);
                final String coverUrl = shareData.getString("imageUrl");
                m_coverImag = coverUrl;
                Picasso.with(getDisplayController().getBaseActivity()).load(coverUrl).into(pDialog.getCoverImage());
                pDialog.getCoverImage().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The storage permission is requested at runtime from API 23 on. Request
                        // code 104 leads back to saveCoverToLocal in onRequestPermissionsResult.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ContextCompat.checkSelfPermission(displayController.getBaseActivity(),
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(displayController.getBaseActivity(),
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
                            } else {
                                saveCoverToLocal(coverUrl);
                            }
                        } else {
                            saveCoverToLocal(coverUrl);
                        }
                        // Returning false leaves the long click unconsumed, so other handlers on
                        // the view still receive it.
                        return false;
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Each of the four dialog buttons gets a listener holding this presenter and the same
        // share data.
        pDialog.setFirstClickListener(new AudioPoemPresenterClosure3(this, shareData));
        pDialog.setSecondClickListener(new AudioPoemPresenterClosure4(this, shareData));
        pDialog.setThirdClickListener(new AudioPoemPresenterClosure5(this, shareData));
        pDialog.setFourthClickListener(new AudioPoemPresenterClosure6(this, shareData));

        pDialog.show();
    }

    /**
     * Passed to shareToQQ in saveImage(). It turns completion, error and cancel into toasts and
     * ignores warnings.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            ToastUtil.show("分享成功!");
        }

        @Override
        public void onError(UiError e) {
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
     * Loads the cover as a bitmap and saves it through saveBitmapWithIndex under a fixed name plus
     * the current poem id. The loading dialog is dismissed whether the load succeeds or fails.
     */
    private void saveCoverToLocal(String coverUrl) {
        displayController.getBaseActivity().showLoading("处理中...");
        Glide.with(displayController.getContext()).asBitmap().load(coverUrl).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                if (BitmapUtils.saveBitmapWithIndex(displayController.getContext(), bitmap, "img_tmp_share_book", poemfo.getPoemId())) {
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

    /**
     * Saves the image under the fixed name "img_tmp_h5page_book", then shares the cached file at
     * that same name to QQ as an image. The two names must match for the shared file to be the one
     * just saved. A failed load has no handler here.
     */
    public void saveImage(String imageUrl) {
        Glide.with(getDisplayController().getContext()).asBitmap().load(imageUrl).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                if (BitmapUtils.saveBitmap(getDisplayController().getContext(), bitmap, "img_tmp_h5page_book", false)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                    bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, BitmapUtils.getCachedImagePath(XApplication.getInstance(), "img_tmp_h5page_book"));
                    XApplication.getTencentApi().shareToQQ(getDisplayController().getBaseActivity(), bundle, qqShareListener);
                } else {
                    ToastUtil.show("分享失败,请重试!");
                }
            }
        });
    }

    /**
     * Connects the seek bar to the service. Scrub start is ignored, each move seeks live, and the
     * stop gesture applies offline limits.
     */
    private final class ScrubListener implements TimeBar.OnScrubListener {


        @Override
        public void onScrubStart(TimeBar timeBar, long position) {

        }

        @Override
        public void onScrubMove(TimeBar timeBar, long position) {
            if (!isConnected()) {
                return;
            }

            try {
                // While offline, dragging does not seek and the timer is not restarted. The final
                // position is handled in onScrubStop.
                if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext())) {
                    return;
                }
                control.seekTo(position);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            startProgressUpdateTask();
        }

        @Override
        public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
            if (!canceled) {
                if (!isConnected()) {
                    return;
                }
                try {
                    if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext())) {
                        // Offline, a target past the buffered position is dropped silently, and a
                        // target behind the current position shows a network error. With buffer 40
                        // 000 and position 20 000: 45 000 is ignored, 10 000 shows the toast, and
                        // 30 000 seeks. Online, every target seeks.
                        if (position > control.getBufferPosition()) {
                            return;
                        }
                    }

                    if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext())) {
                        if (position < control.getCurrentPosition()) {
                            ToastUtil.showNetworkError();
                            return;
                        }
                    }
                    control.seekTo(position);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

                startProgressUpdateTask();
            }
        }
    }

    /**
     * Acts only when the saved Weibo token is still valid. With a non-empty imageUrl it loads that
     * image into an ImageObject and adds a text naming the user when one is stored. Otherwise it
     * loads thumbUrl and fills a WebpageObject from the title, pageUrl and desc fields. The
     * message is assembled inside the Glide callback once the bitmap arrives.
     */
    final void wbShare(final JSONObject shareData) {
        Oauth2AccessToken mAccessToken = AccessTokenKeeper.readAccessToken(getDisplayController().getBaseActivity());
        if (mAccessToken.isSessionValid()) {
            if (shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(shareData.optString("imageUrl", ""))) {
                try {
                    imageUrl = shareData.getString("imageUrl");
                    Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(imageUrl).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                            ImageObject imageObject = new ImageObject();
                            imageObject.setImageObject(bitmap);
                            weiboMessage.imageObject = imageObject;

                            TextObject textObject = new TextObject();
                            UserInfo userInfo = AppPreferences.getUserInfo();
                            if (userInfo != null) {
                                textObject.text = "我是#" + userInfo.getName() + "# 我为小读者代言";
                            } else {
                                textObject.text = "我为小读者代言";
                            }
                            weiboMessage.textObject = textObject;
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    thumbUrl = shareData.getString("thumbUrl");
                    Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(thumbUrl).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            try {
                                WebpageObject mediaObject = new WebpageObject();
                                mediaObject.setThumbImage(bitmap);
                                mediaObject.title = shareData.getString("title");
                                mediaObject.actionUrl = shareData.getString("pageUrl");
                                mediaObject.description = shareData.getString("desc");
                                // A fresh random UUID identifies each webpage object.
                                mediaObject.identify = UUID.randomUUID().toString();
                                mediaObject.defaultText = "小读者学堂";
                                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                weiboMessage.mediaObject = mediaObject;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Keeps the share data for use after authorization. On success it stores the token on the UI
     * thread and builds the same message as wbShare(). Cancel and failure only toast.
     */
    private class WeiboAuthListener implements WbAuthListener {

        JSONObject shareData = null;

        public WeiboAuthListener(JSONObject object) {
            shareData = object;
        }

        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AccessTokenKeeper.writeAccessToken(getDisplayController().getBaseActivity(), token);
                    ToastUtil.show("授权成功");
                    if (shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(shareData.optString("imageUrl", ""))) {
                        try {
                            imageUrl = shareData.getString("imageUrl");
                            Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(imageUrl).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                    ImageObject imageObject = new ImageObject();
                                    imageObject.setImageObject(bitmap);
                                    weiboMessage.imageObject = imageObject;

                                    TextObject textObject = new TextObject();
                                    UserInfo userInfo = AppPreferences.getUserInfo();
                                    if (userInfo != null) {
                                        textObject.text = "我是#" + userInfo.getName() + "# 我为小读者代言";
                                    } else {
                                        textObject.text = "我为小读者代言";
                                    }
                                    weiboMessage.textObject = textObject;
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            thumbUrl = shareData.getString("thumbUrl");
                            Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(thumbUrl).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    try {
                                        WebpageObject mediaObject = new WebpageObject();
                                        mediaObject.setThumbImage(bitmap);
                                        mediaObject.title = shareData.getString("title");
                                        mediaObject.actionUrl = shareData.getString("pageUrl");
                                        mediaObject.description = shareData.getString("desc");
                                        mediaObject.identify = UUID.randomUUID().toString();
                                        mediaObject.defaultText = "小读者学堂";
                                        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                        weiboMessage.mediaObject = mediaObject;
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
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
        public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
            ToastUtil.show(wbConnectErrorMessage.getErrorMessage());
        }
    }

    /**
     * Opens the poem's detail page in a web view, only when a poem is loaded and the network check
     * passes.
     */
    public void doc() {
        if (poemfo != null && NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.openWebView(poemfo.getName(), poemfo.getDetailUrl(), poemfo.getName());
        }
    }

    /**
     * Takes effect only when the host passes its permission results here. Code 104 comes from the
     * cover long-press and saves m_coverImag. Code 103 saves and shares imageUrl. Denials toast an
     * explanation.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 104) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveCoverToLocal(m_coverImag);
            } else {
                ToastUtil.show("请允许小读者学堂读取分享的图片，否则无法分享！");
            }
        } else if (requestCode == 103) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage(imageUrl);
            } else {
                ToastUtil.show("请允许小读者学堂读取文件，否则无法保存图片！");
            }
        }
    }

    /**
     * The callback is detached first, so the service stops calling into a destroyed presenter. The
     * null checks allow destroy() to run even if init() never created the animator or timer.
     */
    @Override
    public void destroy() {
        if (sServiceConnection != null) {
            sServiceConnection.setCallback(null);
        }
        if (rotateAnim != null) {
            rotateAnim.cancel();
        }
        if (task != null) {
            task.stop();
        }
        super.destroy();
    }
}
