/*
 * Drives an audio player screen for one book. It reads the book from the intent's JSON, picks
 * which audio variant (viewer type 1 or 2) to play, asks the server for a play URL and sends a
 * Song to the remote PlayControl. The play service connection, the control and the notification
 * manager are taken from SubjectPresenter, so playback state is shared with that presenter. The
 * service reports back through the PlayStatusCallback methods, which start and stop a 250 ms
 * progress timer and the spinning album art. Two maps from book id to position in the list, and
 * back, drive next, previous and auto-advance through the favourites playlist. Sharing,
 * downloading, favouriting and saving cover images are also handled here. init must run before any
 * other method, because it creates the animator, the timer and the image options, and it binds the
 * control.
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

import cn.woblog.android.downloader.domain.DownloadInfo;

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
import com.calsazo.calsazo.adapter.PlayListAdapter;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.aidl.Song;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.lib.db.DBController;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.AudioVideosBean;
import com.calsazo.calsazo.model.bean.BookInfo;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.model.bean.CollectResultBean;
import com.calsazo.calsazo.model.bean.Poem;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.download.MyBusinessInfLocal;
import com.calsazo.calsazo.network.DownLoadMgr;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.AppPreference;
import com.calsazo.calsazo.service.NotificationController;
import com.calsazo.calsazo.service.PlayServiceConnection;
import com.calsazo.calsazo.service.PlayStatusCallback;
import com.calsazo.calsazo.service.ProgressTimer;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.FullVideoControlView;
import com.calsazo.calsazo.widget.PublishShareDialog;
import com.calsazo.calsazo.widget.SharePopWindow;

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
 * Registered with the shared service connection in init, so the playback service calls startPlay,
 * songCompleted, stopPlay and error on this instance. A later AudioPresenter that calls
 * setCallback takes over those callbacks.
 */
public class AudioPresenter extends BasePresenter implements PlayStatusCallback {
    /**
     * 15000 ms, the value compared against ExoPlayer-style millisecond positions. It is both the
     * step for rewind and forward and the minimum buffered-ahead margin that online playback needs
     * while the network is down.
     */
    public static final int DEFAULT_MS = 15000;
    public static final int DEFAULT_MS_LATELY = 15000;

    private FullVideoControlView mView;
    private ValueAnimator rotateAnim;

    private PlayListAdapter adapter;
    private List<BookListItemInfo> mData = null;
    /**
     * Page size passed to getFavorList, so the play list holds at most the first 100 favourites,
     * requested from offset 0.
     */
    private int limit = 100;
    /**
     * Static, so every instance shares the connection last read from SubjectPresenter in init.
     * isConnected checks its connected flag before playback commands.
     */
    private static PlayServiceConnection sServiceConnection;
    /**
     * Remote interface to the player service. Every call can throw RemoteException, which is
     * caught and printed at each call site.
     */
    protected PlayControl control;
    /**
     * Created in init and started or stopped by the playback callbacks. Methods that call start or
     * stop need init to have run first.
     */
    private ProgressTimer task;
    BookInfo bookInfo;

    private boolean isSpin = false;

    /**
     * Viewer type of the active variant, 1 or 2, together with its audio id. An audioId of -1
     * means no variant was chosen, and initData and downloadFile then do nothing beyond a toast.
     */
    private int type = 2;
    private int audioId = -1;

    /**
     * Pending type and id during a tab switch. They are copied into type and audioId only after
     * refreshCheckedTabData gets a play URL, so a failed request leaves the active variant
     * unchanged.
     */
    private int mTypeTmp = 2;
    private int mAudioIdTmp = -1;

    String imageUrl;
    String thumbUrl;
    private String m_coverImag;

    private ScrubListener componentListener;

    /**
     * Reused buffer and formatter for Util.getStringForTime, so updating the time labels every
     * tick does not allocate a new formatter.
     */
    private Formatter formatter;
    private StringBuilder formatBuilder;

    /**
     * Book id string to list position string. Next and previous look up the current book here, add
     * or subtract one, and resolve the new position through playListMapIndex.
     */
    private Map<String,String> playListMapBookId;
    /**
     * Position string to book id string, the inverse of playListMapBookId. Both maps are filled
     * together in init and in initPlayLIst, so they stay in step.
     */
    private Map<String,String> playListMapIndex;
    private Map<String,Poem> poemListMap;

    private RequestApi model;

    private NotificationController playNotifyManager;

    private String playUrl;
    private boolean isOnLine;
    private String localPath;
    /**
     * Last non-zero server message from initData. checkStatus shows it instead of the generic
     * loading toast when the player has nothing to play.
     */
    private String msgCodeDes;

    private DBController dbController;

    /**
     * From the intent. When true, init copies the service's current playlist into the two position
     * maps, so next and previous work right after the screen opens.
     */
    private boolean isListPlay;

    /**
     * Local copy of the favourite flag. collect flips it only after a successful server reply and
     * writes it back into bookInfo.
     */
    private boolean isCollected = false;

    private AppPreference appPreference;

    PublishShareDialog pDialog = null;

    /**
     * Glide options with no disk cache and no memory cache, so each cover or share image is
     * fetched again rather than served from a stale cache.
     */
    com.bumptech.glide.request.RequestOptions options = null;

    /**
     * Only builds collections, the request model and helpers. The view, animator, timer and
     * service binding are set up later in init.
     */
    public AudioPresenter(DisplayController displayController, FullVideoControlView mView) {
        super(displayController);
        this.mView = mView;
        this.mData = new ArrayList<>();
        this.playListMapBookId = new HashMap<>();
        this.playListMapIndex = new HashMap<>();
        this.poemListMap = new HashMap<>();
        model = new RequestApi();
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        componentListener = new ScrubListener();

        // If the database cannot be opened, the exception is printed and dbController stays null.
        try {
            dbController = DBController.getInstance(displayController.getContext());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        appPreference = new AppPreference(displayController.getContext());
    }

    @Override
    public void init(Intent intent) {

        // Built here, not in the constructor, so every Glide call below depends on init having
        // run.
        options = new com.bumptech.glide.request.RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        // Defaults: online playback unless isOnLine is false, and single-book mode unless
        // isListPlay is true. localPath is only used when isOnLine is false.
        String data = intent.getStringExtra("data");
        isOnLine = intent.getBooleanExtra("isOnLine", true);
        localPath = intent.getStringExtra("localPath");
        isListPlay = intent.getBooleanExtra("isListPlay", false);
        AppPreferences.setPlayingOnline(isOnLine);

        // One full turn every 25 s at constant speed, restarting forever. startSpin and stopSpin
        // only pause, resume or start this animator.
        rotateAnim = ObjectAnimator.ofFloat(0, 360f);
        rotateAnim.setDuration(25000);
        rotateAnim.setRepeatMode(ValueAnimator.RESTART);
        rotateAnim.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnim.setInterpolator(new LinearInterpolator());
        rotateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Rotation is applied only while the player dialog is showing, so ticks arriving
                // while it is hidden do not touch the view.
                if (displayController.isDialogShowing()) {
                    mView.getAlbumLayout().setRotation(value);
                }
            }
        });

        // initUI reads bookInfo to choose type and audioId, so it must run after parsing and
        // before initData, which uses audioId.
        bookInfo = JsonUtil.fromJson(data, BookInfo.class);

        initUI();

        // When SubjectPresenter has no connection, control and playNotifyManager stay null.
        // Commands guarded by isConnected then only show a toast.
        sServiceConnection = SubjectPresenter.getServiceConnection();

        if (sServiceConnection != null) {
            sServiceConnection.setCallback(this);
            control = SubjectPresenter.getControl();
            playNotifyManager = SubjectPresenter.getNotifyManager();
            // Seeds the maps from the service's playlist. For songs with ids 42, 57 and 63,
            // playListMapBookId becomes {42→0, 57→1, 63→2} and playListMapIndex the reverse. Null
            // songs are skipped, which leaves gaps in the positions.
            if (isListPlay) {
                try {
                    List<Song> list = control.getPlaylist();
                    if (list != null && !list.isEmpty()) {
                        int mSize = list.size();
                        Song song;
                        for (int index = 0; index < mSize; index++) {
                            song = list.get(index);
                            if (song != null) {
                                playListMapBookId.put(String.valueOf(song.id),String.valueOf(index));
                                playListMapIndex.put(String.valueOf(index),String.valueOf(song.id));
                            }

                        }
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        // The timer fires off the UI thread every 250 ms. Each tick is posted to the UI thread
        // because updateProgress writes to views.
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

        // The scrub listener is attached before initData starts loading, so user drags are handled
        // as soon as playback begins.
        mView.getSeekBar().setListener(componentListener);
        initData();
    }

    /**
     * Resolves playUrl for the chosen variant and starts playback. With a network, online books
     * fetch the URL and call handler. Offline books use localPath, fall back to fetching the URL
     * when localPath is empty, and otherwise call handlerLocal. Without a network, online books
     * can only continue the service's current song, and offline books need localPath.
     */
    private void initData() {
        if (audioId != -1) {
            if (bookInfo != null) {
                if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
                    if (isOnLine) {
                        displayController.getBaseActivity().showLoading("数据加载中...");
                        model.getVideoUrl(audioId, false, new BaseModel.ResultCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                Map<String, Object> map = (Map) result;
                                // The result map holds the code as a boxed Double, so the cast
                                // unboxes it. A non-Double value would throw ClassCastException
                                // inside the callback.
                                double code = (double) map.get("code");
                                String msg = (String) map.get("msg");
                                if (code == 0) {
                                    Map<String, Object> params = (Map<String, Object>) map.get("data");
                                    playUrl = (String) params.get("playUrl");
                                    handler();
                                } else {
                                    msgCodeDes = msg;
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    ToastUtil.show(msg);
                                }
                            }

                            @Override
                            public void onFailure(int status, String rawData) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                            }

                            @Override
                            public void onFailure(NetworkMgr.ErrorInfo info) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                ToastUtil.show(info.message);
                            }

                        });
                    } else {
                        // A downloaded book is played from its file path. An empty path means the
                        // file is not known, so the stream URL is requested instead.
                        playUrl = localPath;
                        if (StringUtils.isEmpty(playUrl)) {
                            displayController.getBaseActivity().showLoading("数据加载中...");
                            model.getVideoUrl(audioId, false, new BaseModel.ResultCallback() {
                                @Override
                                public void onSuccess(Object result) {
                                    Map<String, Object> map = (Map) result;
                                    double code = (double) map.get("code");
                                    String msg = (String) map.get("msg");
                                    if (code == 0) {
                                        Map<String, Object> params = (Map<String, Object>) map.get("data");
                                        playUrl = (String) params.get("playUrl");
                                        handler();
                                    } else {
                                        msgCodeDes = msg;
                                        displayController.getBaseActivity().dismissLoadingDialog();
                                        ToastUtil.show(msg);
                                    }
                                }

                                @Override
                                public void onFailure(int status, String rawData) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                }

                                @Override
                                public void onFailure(NetworkMgr.ErrorInfo info) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    ToastUtil.show(info.message);
                                }
                            });
                        } else {
                            handlerLocal();
                        }
                    }
                } else {
                    try {
                        PlayControl control = SubjectPresenter.getControl();
                        if (control != null) {
                            if (isOnLine) {
                                // Without a network, online playback resumes only when the service
                                // reports 11 or 13 and still has a current song. Its cached URL is
                                // reused, and any other value shows a network error.
                                if (control.getPlaylistSize() == 13 || control.getPlaylistSize() == 11) {
                                    if (control.getCurrentSong() != null) {
                                        playUrl = control.getCurrentSong().url;
                                        handler();
                                    } else {
                                        ToastUtil.showNetworkError();
                                    }
                                } else {
                                    ToastUtil.showNetworkError();
                                }
                            } else {
                                playUrl = localPath;
                                if (StringUtils.isEmpty(playUrl)) {
                                    ToastUtil.show("数据异常，请稍后再试！");
                                } else {
                                    handlerLocal();
                                }
                            }
                        }


                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }

                }
            } else {
                ToastUtil.show("数据异常，请稍后再试！");
            }
        }
    }

    /**
     * Sets title, cover and favourite state, then chooses type and audioId. Column 5 takes the
     * first variant. Two variants take the one matching the saved current type, and if none
     * matches audioId stays -1. A single variant is selected and the other tab is locked.
     */
    private void initUI() {

        if (bookInfo != null) {
            mView.setTitle(bookInfo.getName());
            mView.setAlbumImageUrl(bookInfo.getFaceThumbUrl());
            // 是否收藏
            isCollected = bookInfo.isCollected();
            mView.setCollected(bookInfo.isCollected());

            AppPreferences.setBookDetails(bookInfo);

            // Column 5 books read index 0 without the empty check used in the other branch, so
            // they rely on at least one variant being present.
            if (bookInfo.getColumn() == 5) {
                AudioVideosBean bean = bookInfo.getAudioVideos().get(0);
                type = bean.getViewerType();
                audioId = bean.getAudioVideoId();
                AppPreferences.setCurrentType(type);
                AppPreferences.setCurrentAudioVideoId(audioId);
                mView.setPlaying(false);
            } else {
                if (bookInfo.getAudioVideos() == null || bookInfo.getAudioVideos().isEmpty()) {
                    return;
                }
                // The saved type from AppPreferences decides which of the two variants plays, so
                // the last tab the user chose is kept across books.
                if (bookInfo.getAudioVideos().size() == 2) {
                    for (AudioVideosBean bean : bookInfo.getAudioVideos()) {
                        if (bean.getViewerType() == AppPreferences.getCurrentType()) {
                            type = bean.getViewerType();
                            audioId = bean.getAudioVideoId();
                            AppPreferences.setCurrentType(type);
                            AppPreferences.setCurrentAudioVideoId(audioId);
                            mView.selectTab(bean.getViewerType() == 2);
                            break;
                        }
                    }
                } else if (bookInfo.getAudioVideos().size() == 1) {
                    // With one variant the other tab is locked, because checkedTab returns early
                    // for single-variant books anyway.
                    AudioVideosBean bean = bookInfo.getAudioVideos().get(0);
                    mView.selectTab(bean.getViewerType() == 2);
                    mView.lockOtherTab(bean.getViewerType() == 2);

                    type = bean.getViewerType();
                    audioId = bean.getAudioVideoId();
                    AppPreferences.setCurrentType(type);
                    AppPreferences.setCurrentAudioVideoId(audioId);

                } else {
                    ToastUtil.show("数据异常，请重试！");
                }
            }
        }
    }

    /**
     * Used after a play-list item loads. In play mode two-variant books start on type 2, and
     * otherwise on the saved type. A single variant is adopted only when it matches the saved
     * type; if not, type and audioId keep the previous book's values.
     */
    private void initListplayOnItemClickUI() {

        if (bookInfo != null) {
            mView.setTitle(bookInfo.getName());
            mView.setAlbumImageUrl(bookInfo.getFaceThumbUrl());
            // 是否收藏
            isCollected = bookInfo.isCollected();
            mView.setCollected(bookInfo.isCollected());

            AppPreferences.setBookDetails(bookInfo);

            if (bookInfo.getColumn() == 5) {
                AudioVideosBean bean = bookInfo.getAudioVideos().get(0);
                type = bean.getViewerType();
                audioId = bean.getAudioVideoId();
                AppPreferences.setCurrentType(type);
                AppPreferences.setCurrentAudioVideoId(audioId);
                mView.setPlaying(false);
            } else {
                if (bookInfo.getAudioVideos() == null || bookInfo.getAudioVideos().isEmpty()) {
                    return;
                }
                if (bookInfo.getAudioVideos().size() == 2) {
                    for (AudioVideosBean bean : bookInfo.getAudioVideos()) {
                        // Example: play mode on forces type 2 even if the saved type is 1, so
                        // auto-play through the list always starts each book on the type 2
                        // variant.
                        if (bean.getViewerType() == (appPreference.isPlayMode() ? 2 : AppPreferences.getCurrentType())) {
                            type = bean.getViewerType();
                            audioId = bean.getAudioVideoId();
                            AppPreferences.setCurrentType(type);
                            AppPreferences.setCurrentAudioVideoId(audioId);
                            mView.selectTab(bean.getViewerType() == 2);
                            break;
                        }
                    }
                } else if (bookInfo.getAudioVideos().size() == 1) {
                    AudioVideosBean bean = bookInfo.getAudioVideos().get(0);
                    // Unlike initUI, a lone variant of the other type is ignored here and the tabs
                    // are not locked.
                    if (bean.getViewerType() == AppPreferences.getCurrentType()) {
                        mView.selectTab(bean.getViewerType() == 2);
                        mView.lockOtherTab(bean.getViewerType() == 2);

                        type = bean.getViewerType();
                        audioId = bean.getAudioVideoId();
                        AppPreferences.setCurrentType(type);
                        AppPreferences.setCurrentAudioVideoId(audioId);
                    }
                } else {
                    ToastUtil.show("数据异常，请重试！");
                }
            }
        }
    }

    /**
     * Like initListplayOnItemClickUI, but two-variant books always take type 2 whatever the play
     * mode or saved type. Called from playListNextUrlData.
     */
    private void initListUI() {

        if (bookInfo != null) {
            mView.setTitle(bookInfo.getName());
            mView.setAlbumImageUrl(bookInfo.getFaceThumbUrl());
            // 是否收藏
            isCollected = bookInfo.isCollected();
            mView.setCollected(bookInfo.isCollected());

            AppPreferences.setBookDetails(bookInfo);

            if (bookInfo.getColumn() == 5) {
                AudioVideosBean bean = bookInfo.getAudioVideos().get(0);
                type = bean.getViewerType();
                audioId = bean.getAudioVideoId();
                AppPreferences.setCurrentType(type);
                AppPreferences.setCurrentAudioVideoId(audioId);
                mView.setPlaying(false);
            } else {
                if (bookInfo.getAudioVideos() == null || bookInfo.getAudioVideos().isEmpty()) {
                    return;
                }
                if (bookInfo.getAudioVideos().size() == 2) {
                    for (AudioVideosBean bean : bookInfo.getAudioVideos()) {
                        if (bean.getViewerType() == 2) {
                            type = bean.getViewerType();
                            audioId = bean.getAudioVideoId();
                            AppPreferences.setCurrentType(type);
                            AppPreferences.setCurrentAudioVideoId(audioId);
                            mView.selectTab(bean.getViewerType() == 2);
                            break;
                        }
                    }
                } else if (bookInfo.getAudioVideos().size() == 1) {
                    AudioVideosBean bean = bookInfo.getAudioVideos().get(0);
                    if (bean.getViewerType() == AppPreferences.getCurrentType()) {
                        mView.selectTab(bean.getViewerType() == 2);
                        mView.lockOtherTab(bean.getViewerType() == 2);

                        type = bean.getViewerType();
                        audioId = bean.getAudioVideoId();
                        AppPreferences.setCurrentType(type);
                        AppPreferences.setCurrentAudioVideoId(audioId);
                    }
                } else {
                    ToastUtil.show("数据异常，请重试！");
                }
            }
        }
    }

    /**
     * isChecked true asks for type 2 and false for type 1. Only books with two variants can
     * switch. The player is handed to pauseAudio first, and the matching variant's id is staged in
     * mTypeTmp and mAudioIdTmp before refreshCheckedTabData requests its URL.
     */
    public void checkedTab(boolean isChecked) {

        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            return;
        }

        if (bookInfo != null) {
            if (bookInfo.getAudioVideos() != null && !bookInfo.getAudioVideos().isEmpty()) {
                if (bookInfo.getAudioVideos().size() == 2) {
                    if (isChecked) {
                        // Selecting the tab that is already active does nothing, which avoids
                        // reloading the same stream.
                        if (type == 2) {
                            return;
                        }

                        pauseAudio();

                        mTypeTmp = 2;

                        for (AudioVideosBean bean : bookInfo.getAudioVideos()) {
                            if (bean.getViewerType() == mTypeTmp) {
                                mAudioIdTmp = bean.getAudioVideoId();
                                refreshCheckedTabData(isChecked);
                                break;
                            }

                        }
                    } else {
                        if (type == 1) {
                            return;
                        }

                        pauseAudio();

                        mTypeTmp = 1;

                        for (AudioVideosBean bean : bookInfo.getAudioVideos()) {
                            if (bean.getViewerType() == mTypeTmp) {
                                mAudioIdTmp = bean.getAudioVideoId();
                                refreshCheckedTabData(isChecked);
                                break;
                            }

                        }
                    }
                } else if (bookInfo.getAudioVideos().size() == 1) {
                    // Single-variant books return before the selection update below, so the locked
                    // tab state is not changed.
                    return;
                } else {
                    ToastUtil.show("数据异常,请稍后再试！");
                    return;
                }
            }
        }

        // This is also reached after the asynchronous request has been sent. The tab selection flips
        // right away and is reverted in the failure callbacks of refreshCheckedTabData.
        if (displayController.isDialogShowing()) {
            mView.selectTab(isChecked);
        }
    }

    /**
     * Shows the loading dialog and fetches the URL for mAudioIdTmp. Only on code 0 are the staged
     * type and id committed to the fields and preferences before handler starts playback. On any
     * failure the tab is put back.
     */
    public void refreshCheckedTabData(final boolean isChecked) {
        displayController.getBaseActivity().showLoading("数据加载中...");
        if (mAudioIdTmp != -1) {
            model.getVideoUrl(mAudioIdTmp, false, new BaseModel.ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    Map<String, Object> map = (Map) result;
                    double code = (double) map.get("code");
                    String msg = (String) map.get("msg");
                    if (code == 0) {
                        Map<String, Object> params = (Map<String, Object>) map.get("data");
                        playUrl = (String) params.get("playUrl");

                        // Commit happens only after the URL arrives, so handler builds the Song
                        // with the new type and the new URL together.
                        type = mTypeTmp;
                        audioId = mAudioIdTmp;

                        AppPreferences.setCurrentType(type);
                        AppPreferences.setCurrentAudioVideoId(audioId);

                        handler();
                    } else {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        if (displayController.isDialogShowing()) {
                            // On failure the tab selection is restored to match the tab that
                            // stays active.
                            mView.selectTab(!isChecked);
                        }
                        ToastUtil.show(msg);
                    }
                }

                @Override
                public void onFailure(int status, String rawData) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (displayController.isDialogShowing()) {
                        mView.selectTab(!isChecked);
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo info) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (displayController.isDialogShowing()) {
                        mView.selectTab(!isChecked);
                    }
                    ToastUtil.show(info.message);
                }
            });
        }
    }


    /**
     * Calls onDataReady only when getPlaylistSize reports 10, the same value the handler methods
     * treat as the state in which to call onDataReady before playing a different song.
     */
    public void pauseAudio() {
        try {
            if (control != null && control.getPlaylistSize() == 10) {
                control.onDataReady();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts on the service state value. 10 calls onDataReady. 13 calls getRepeatMode. 11 seeks to
     * the start. Any other value shows the last server message or a loading hint. Online checks
     * stop the command when the network is gone.
     */
    public void checkStatus() {
        if (!isConnected()) {
            return;
        }

        try {
            if (control.getPlaylistSize() == 10) {
                control.onDataReady();
            } else if (control.getPlaylistSize() == 13) {
                // Example: buffer 100000 ms and current 90000 ms leave 10000 ms ahead, which is
                // under 15000, so a network error is shown instead of continuing.
                if (isOnLine && NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext()) && (control.getBufferPosition() - control.getCurrentPosition()) < DEFAULT_MS) {
                    ToastUtil.showNetworkError();
                    return;
                }
                control.getRepeatMode();
            } else if (control.getPlaylistSize() == 11) {
                // checkAndNotifyDisconnected both tests and shows the notice, so the early return
                // needs no toast of its own.
                if (isOnLine && NetworkAndTextUtils.checkAndNotifyDisconnected(displayController.getContext())) {
                    return;
                }
                control.seekTo(0);
            } else {
                ToastUtil.show(StringUtils.isEmpty(msgCodeDes) ? "正在加载中.请稍后进行操作！" : msgCodeDes);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on each timer tick. It pushes position, buffered position and duration to the seek bar
     * and the time labels, and first calls pauseAudio when online playback without a network is
     * about to run out of buffer.
     */
    private void updateProgress() {
        try {

            if (isOnLine && NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext()) && control != null && (control.getBufferPosition() - control.getCurrentPosition()) < DEFAULT_MS) {
                // Example: duration 60000, buffer 60000, current 50000. The buffer already reaches
                // the end, so playback is left to finish instead of calling pauseAudio.
                if (control.getBufferPosition() != control.getDuration()) {
                    pauseAudio();
                }
            }

            long position = control.getCurrentPosition();
            long duration = control.getDuration();

            mView.getSeekBar().setPosition(position);

            mView.getSeekBar().setBufferedPosition(control.getBufferPosition());
            mView.getSeekBar().setDuration(control.getDuration());

            // Clamping with duration keeps the elapsed label from showing more than the total, for
            // example 61000 against 60000 shows 60000.
            mView.getProgressView().setText(Util.getStringForTime(formatBuilder, formatter, Math.min(position, duration)));
            mView.getDurationView().setText(Util.getStringForTime(formatBuilder, formatter, duration));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Auto-advance after a song ends, run only when the service reports 11. For two-variant books
     * in play mode, finishing the type 2 variant switches to type 1 of the same book, and
     * finishing type 1 moves to the next book. Otherwise, or for single-variant books, it moves to
     * the next book when playlist mode is on.
     */
    public void songCompleted() {
        try {
            if (control != null && bookInfo != null && control.getPlaylistSize() == 11) {
                if (bookInfo.getAudioVideos() != null && !bookInfo.getAudioVideos().isEmpty()) {
                    if (bookInfo.getAudioVideos().size() == 2) {
                        if (control.getCurrentSong() != null) {
                            // This local shadows the type field and holds the finished song's type
                            // as a string, so it is compared with "1" and "2" rather than with
                            // ints.
                            String type = control.getCurrentSong().type;
                            if (!StringUtils.isEmpty(type)) {
                                if (appPreference.isPlayMode()) {
                                    if (String.valueOf(2).equals(type)) {
                                        checkedTab(false);
                                    } else {
                                        if (String.valueOf(1).equals(type)) {
                                            if (AppPreferences.isPlaylist()) {
                                                if (playListMapBookId.containsKey(String.valueOf(bookInfo.getBookId()))) {
                                                    // Example: the current book 42 maps to "3", so next
                                                    // is "4". If playListMapIndex has "4", say book 57,
                                                    // playListNext(57) loads it. At the last position
                                                    // nothing happens.
                                                    String next = String.valueOf(Integer.valueOf(playListMapBookId.get(String.valueOf(bookInfo.getBookId()))) + 1);
                                                    if (playListMapIndex.containsKey(next)) {
                                                        playListNext(Integer.valueOf(playListMapIndex.get(next)));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (AppPreferences.isPlaylist()) {
                                        if (playListMapBookId.containsKey(String.valueOf(bookInfo.getBookId()))) {
                                            String next = String.valueOf(Integer.valueOf(playListMapBookId.get(String.valueOf(bookInfo.getBookId()))) + 1);
                                            if (playListMapIndex.containsKey(next)) {
                                                playListNext(Integer.valueOf(playListMapIndex.get(next)));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (bookInfo.getAudioVideos().size() == 1) {
                        // Repeats the outer check on getPlaylistSize, which was already 11 to
                        // reach this branch.
                        if (control.getPlaylistSize() == 11) {
                            if (AppPreferences.isPlaylist()) {
                                if (playListMapBookId.containsKey(String.valueOf(bookInfo.getBookId()))) {
                                    String next = String.valueOf(Integer.valueOf(playListMapBookId.get(String.valueOf(bookInfo.getBookId()))) + 1);
                                    if (playListMapIndex.containsKey(next)) {
                                        playListNext(Integer.valueOf(playListMapIndex.get(next)));
                                    }
                                }
                            }
                        }
                    } else {
                        ToastUtil.show("数据异常，请重试！");
                    }
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The service reports that playback started. Returns early if the connection is gone.
     * Otherwise it updates the notification, starts the timer and spin, and clears the loading
     * dialog that each URL request opened.
     */
    @Override
    public void startPlay(Song song, int position) {
        if (!isConnected()) {
            return;
        }
        if (song != null) {
            playNotifyManager.updateSong(song);
        }
        startProgressUpdateTask();
        XApplication.setEnabled(true);
        displayController.getBaseActivity().dismissLoadingDialog();
        // The view is updated only while the dialog is showing, but the timer and spin start in
        // all cases, so they keep their state for when the dialog reappears.
        appPreference.setPlaySuffix(1);

        if (bookInfo != null) {
            appPreference.setLastBookFaceThumbUrl(bookInfo.getFaceThumbUrl());
        }

        if (displayController.isDialogShowing()) {
            mView.setPlaying(true);
        }

        startSpin();
    }

    /**
     * The timer and spin stop before auto-advance, so a new song's startPlay callback starts them
     * fresh.
     */
    @Override
    public void songCompleted(Song song, int position) {
        stopProgressUpdateTask();
        if (displayController.isDialogShowing()) {
            mView.setPlaying(false);
        }
        stopSpin();

        songCompleted();
    }

    /**
     * Same UI stop as a completed song, without moving on to another book.
     */
    @Override
    public void stopPlay(Song song, int position) {
        stopProgressUpdateTask();
        if (displayController.isDialogShowing()) {
            mView.setPlaying(false);
        }
        stopSpin();
    }

    /**
     * Errors reported by the service are ignored here. Failures are reported to the user through
     * the request callbacks instead.
     */
    @Override
    public void error(String msg, int code) {

    }

    /**
     * Plays a book picked from the play list. It builds the Song from the current bookInfo, type
     * and playUrl, and compares it with the service's current song using Song.equals. Unlike
     * handler, a matching song not in state 10 always gets getRepeatMode and never seekTo(0).
     */
    public void handlerList() {
        if (control != null) {
            try {
                Song song = new Song(String.valueOf(bookInfo.getBookId()), String.valueOf(type), playUrl, bookInfo.getName(), bookInfo.getFaceThumbUrl());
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
                    control.getRepeatMode();
                } else {
                    control.play(song);
                }

            } catch (RemoteException e) {
                e.printStackTrace();
            }

        } else {
            displayController.hideLoading();
        }
    }

    /**
     * Starts the resolved stream. In state 10 with the same song, it only restores UI, timer and
     * spin. In state 10 with another song, it calls onDataReady and then play. With the same song
     * in state 11 it seeks to 0, in any other state it calls getRepeatMode, and a different song
     * is played.
     */
    public void handler() {
        if (control != null) {
            try {
                Song song = new Song(String.valueOf(bookInfo.getBookId()), String.valueOf(type), playUrl, bookInfo.getName(), bookInfo.getFaceThumbUrl());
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
                    // Example: the same song reported as 11 restarts from position 0 instead of
                    // rebuilding the stream.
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
            displayController.hideLoading();
        }
    }

    /**
     * Local-file variant of handler. The current song counts as the same when its url equals
     * localPath, rather than by Song.equals, so a downloaded file is matched by path.
     */
    public void handlerLocal() {
        if (control != null) {
            try {
                Song song = new Song(String.valueOf(bookInfo.getBookId()), String.valueOf(type), playUrl, bookInfo.getName(), bookInfo.getFaceThumbUrl());
                // An empty localPath never matches, so play(song) is called.
                if (control.getCurrentSong() != null && !StringUtils.isEmpty(localPath) && localPath.equals(control.getCurrentSong().url)) {
                    if (control.getPlaylistSize() == 10) {
                        startSpin();
                        startProgressUpdateTask();
                        displayController.getBaseActivity().dismissLoadingDialog();

                        if (displayController.isDialogShowing()) {
                            mView.setPlaying(control.getPlaylistSize() == 10);
                        }

                    } else if (control.getPlaylistSize() == 11) {
                        control.seekTo(0);
                    } else if (control.getPlaylistSize() == 13) {
                        control.getRepeatMode();
                    } else {
                        control.play(song);
                    }
                } else {
                    control.play(song);
                }

            } catch (RemoteException e) {
                e.printStackTrace();
            }

        } else {
            displayController.hideLoading();
        }
    }

    /**
     * Both methods need init to have created the timer, or they throw NullPointerException.
     */
    public void startProgressUpdateTask() {
        task.start();
    }

    public void stopProgressUpdateTask() {
        task.stop();
    }

    /**
     * Moves to the next book only in playlist mode. A current book missing from the maps does
     * nothing and shows no message.
     */
    public void next() {
        if (!isConnected()) {
            return;
        }
        if (AppPreferences.isPlaylist()) {
            if (playListMapBookId.containsKey(String.valueOf(bookInfo.getBookId()))) {
                // Example: the current book maps to "5", so the lookup uses "6". When "6" is
                // missing, the toast says this is already the last item.
                String next = String.valueOf(Integer.valueOf(playListMapBookId.get(String.valueOf(bookInfo.getBookId()))) + 1);
                if (playListMapIndex.containsKey(next)) {
                    playListNext(Integer.valueOf(playListMapIndex.get(next)));
                } else {
                    ToastUtil.show("当前播放的已经是最后一首");
                }
            }
        } else {
            ToastUtil.show("您暂时不是列表播放，请点击列表进行播放");
        }
    }

    /**
     * Mirror of next. The position is decremented, and a missing "-1" at the start shows the
     * first-item toast.
     */
    public void pre() {
        if (!isConnected()) {
            return;
        }
        if (AppPreferences.isPlaylist()) {
            if (playListMapBookId.containsKey(String.valueOf(bookInfo.getBookId()))) {
                String next = String.valueOf(Integer.valueOf(playListMapBookId.get(String.valueOf(bookInfo.getBookId()))) - 1);
                if (playListMapIndex.containsKey(next)) {
                    playListPre(Integer.valueOf(playListMapIndex.get(next)));
                } else {
                    ToastUtil.show("当前播放的已经是第一首");
                }
            }
        } else {
            ToastUtil.show("您暂时不是列表播放，请点击列表进行播放");
        }
    }

    /**
     * Jumps back 15 s and never below 0. Example: at 10000 ms the seek goes to max(-5000, 0) = 0.
     * Online playback without a network stops with a notice.
     */
    public void rewind() {
        if (!isConnected()) {
            return;
        }
        try {

            if (isOnLine && NetworkAndTextUtils.checkAndNotifyDisconnected(displayController.getContext())) {
                return;
            }

            if (control != null) {
                control.seekTo(Math.max(control.getCurrentPosition() - DEFAULT_MS, 0));
                mView.getProgressView().setText(Util.getStringForTime(formatBuilder, formatter, Math.min(control.getCurrentPosition(), control.getDuration())));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Jumps ahead 15 s, capped at the duration. Online playback refuses the jump unless at least
     * 15 s stay buffered past the new position.
     */
    public void forward() {
        if (!isConnected()) {
            return;
        }
        try {
            if (control != null) {
                long position = Math.min(control.getCurrentPosition() + DEFAULT_MS, control.getDuration());
                // Example: current 30000 and buffer 50000 give position 45000. 50000 − 45000 =
                // 5000 is under 15000, so nothing happens. With buffer 70000 the seek goes
                // through.
                if ((isOnLine) && (control.getBufferPosition() - position) < DEFAULT_MS) {
                    return;
                }
                control.seekTo(position);
                mView.getProgressView().setText(Util.getStringForTime(formatBuilder, formatter, Math.min(control.getCurrentPosition(), control.getDuration())));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * From API 19, a paused animator is resumed so the album keeps its angle. Older versions have
     * no pause, so start always restarts from 0.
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
     * Acts only while the animator is running. On older versions cancel is used, so the next
     * startSpin begins again from 0 degrees.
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
     * The adapter and its click listener are created once and reused. Each call reloads the
     * favourites, which also shows the list.
     */
    public void showPlayList() {
        if (adapter == null) {
            adapter = new PlayListAdapter(displayController);
            mView.setAdapter(adapter);
            adapter.setOnItemClickListener(new PlayListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(final int position) {
                    // The service playlist and the position maps are rebuilt from the current
                    // favourites before loading the clicked item. playOnItemClick receives the
                    // value the adapter reports and uses it as a book id.
                    initPlayLIst();
                    playOnItemClick(position);
                }
            });

        }
        refreshData();
    }

    /**
     * 系统指定播放列表
     */
    private void initPlayLIst() {
        if (mData == null || mData.isEmpty()) {
            return;
        }

        // Every song starts with type "2" and an empty url. Real URLs are fetched per book when it
        // is played.
        List<Song> list = new ArrayList<>();
        int mSize = mData.size();
        // Cleared first, so positions match mData order exactly. Position i becomes the string of
        // i.
        playListMapBookId.clear();
        playListMapIndex.clear();
        for (int i = 0; i < mSize; i++) {
            BookListItemInfo info = mData.get(i);
            list.add(new Song(String.valueOf(info.getBookId()), String.valueOf(2), "", info.getName(), info.getFaceThumbUrl()));
            playListMapBookId.put(String.valueOf(info.getBookId()), String.valueOf(i));
            playListMapIndex.put(String.valueOf(i), String.valueOf(info.getBookId()));
        }
        try {
            // The service replaces its playlist with these placeholder songs.
            control.setPlaylist(list, -20);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads book details, then picks a variant. Column 5 and single-variant books take the first
     * entry, in play mode always and otherwise only when its type equals the current type. Books
     * with two or more variants take type 2 in play mode, or else the saved type. The URL is then
     * fetched and playback started.
     */
    private void playOnItemClick(final int bookId) {
        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            return;
        }
        displayController.getBaseActivity().showLoading("数据获取中...");
        model.getBookInfo(bookId, new BaseModel.ResultCallback<BookInfo>() {
            @Override
            public void onSuccess(final BookInfo info) {
                if (info != null) {
                    int newAudioId = -1;
                    if (info.getAudioVideos() == null || info.getAudioVideos().isEmpty()) {
                    } else {
                        // Outside play mode a column 5 book is used only if its only variant has
                        // the currently active type.
                        if (info.getColumn() == 5) {
                            AudioVideosBean bean = info.getAudioVideos().get(0);
                            if (appPreference.isPlayMode()) {
                                newAudioId = bean.getAudioVideoId();
                            } else {
                                if (type == bean.getViewerType()) {
                                    newAudioId = bean.getAudioVideoId();
                                }
                            }
                        } else if (info.getAudioVideos().size() >= 2) {
                            for (AudioVideosBean bean : info.getAudioVideos()) {
                                if (appPreference.isPlayMode()) {
                                    if (bean.getViewerType() == 2) {
                                        newAudioId = bean.getAudioVideoId();
                                        break;
                                    }
                                } else {
                                    if (bean.getViewerType() == AppPreferences.getCurrentType()) {
                                        newAudioId = bean.getAudioVideoId();
                                        break;
                                    }
                                }

                            }
                        } else if (info.getAudioVideos().size() >= 1) {
                            AudioVideosBean bean = info.getAudioVideos().get(0);
                            if (appPreference.isPlayMode()) {
                                newAudioId = bean.getAudioVideoId();
                            } else {
                                if (type == bean.getViewerType()) {
                                    newAudioId = bean.getAudioVideoId();
                                }
                            }
                        } else {
                            ToastUtil.show("数据异常，请重试！");
                        }
                    }

                    // newAudioId stays -1 when no variant fits the mode. The else branch below
                    // then skips to the next book in list order.
                    if (newAudioId != -1) {
                        model.getVideoUrl(newAudioId, false, new BaseModel.ResultCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                Map<String, Object> map = (Map) result;
                                double code = (double) map.get("code");
                                String msg = (String) map.get("msg");
                                if (code == 0) {
                                    Map<String, Object> params = (Map<String, Object>) map.get("data");
                                    playUrl = (String) params.get("playUrl");
                                    bookInfo = info;

                                    // The new book, list mode and online flag are applied, and
                                    // handlerList called, only while the dialog is showing. If it
                                    // was closed during the request, playUrl and bookInfo change
                                    // but nothing plays.
                                    if (displayController.isDialogShowing()) {
                                        initListplayOnItemClickUI();
                                        AppPreferences.setPlaylist(true);
                                        AppPreferences.setPlayingOnline(true);
                                        handlerList();
                                        mView.hideList();
                                    }
                                } else {
                                    ToastUtil.show(msg);
                                }
                            }

                            @Override
                            public void onFailure(int status, String rawData) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                            }

                            @Override
                            public void onFailure(NetworkMgr.ErrorInfo info) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                ToastUtil.show(info.message);
                            }
                        });
                    } else {
                        // Example: the book at position 2 lacks the needed variant, so the toast
                        // names it and playOnItemClick runs for the book at position 3. This
                        // repeats through the list until a book fits or the positions run out.
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show("当前书没有" + (type == 2 ? "故事版的音频" : "讲读版的音频"));
                        if (playListMapBookId.containsKey(String.valueOf(bookId))) {
                            String next = String.valueOf(Integer.valueOf(playListMapBookId.get(String.valueOf(bookId))) + 1);
                            if (playListMapIndex.containsKey(next)) {
                                String nextId = playListMapIndex.get(next);
                                playOnItemClick(Integer.valueOf(nextId));
                            }
                        }
                    }
                } else {
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            }

            @Override
            public void onFailure(int status, String rawData) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(rawData);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(info.message);
            }
        });
    }

    /**
     * Same variant selection as playOnItemClick for the previous book. On code 0 it plays the book
     * even when the dialog is hidden. Code 1 steps back once more via playOnItemClick. Code 2
     * opens login.
     */
    private void playListPre(int bookId) {
        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            return;
        }
        displayController.getBaseActivity().showLoading("数据获取中...");
        model.getBookInfo(bookId, new BaseModel.ResultCallback<BookInfo>() {
            @Override
            public void onSuccess(final BookInfo info) {
                if (info != null) {
                    int newAudioId = -1;
                    if (info.getAudioVideos() == null || info.getAudioVideos().isEmpty()) {
                    } else {
                        if (info.getColumn() == 5) {
                            AudioVideosBean bean = info.getAudioVideos().get(0);
                            if (appPreference.isPlayMode()) {
                                newAudioId = bean.getAudioVideoId();
                            } else {
                                if (type == bean.getViewerType()) {
                                    newAudioId = bean.getAudioVideoId();
                                }
                            }
                        } else if (info.getAudioVideos().size() >= 2) {
                            for (AudioVideosBean bean : info.getAudioVideos()) {
                                if (appPreference.isPlayMode()) {
                                    if (bean.getViewerType() == 2) {
                                        newAudioId = bean.getAudioVideoId();
                                        break;
                                    }
                                } else {
                                    if (bean.getViewerType() == AppPreferences.getCurrentType()) {
                                        newAudioId = bean.getAudioVideoId();
                                        break;
                                    }
                                }

                            }
                        } else if (info.getAudioVideos().size() >= 1) {
                            AudioVideosBean bean = info.getAudioVideos().get(0);
                            if (appPreference.isPlayMode()) {
                                newAudioId = bean.getAudioVideoId();
                            } else {
                                if (type == bean.getViewerType()) {
                                    newAudioId = bean.getAudioVideoId();
                                }
                            }
                        } else {
                            ToastUtil.show("数据异常，请重试！");
                        }
                    }

                    if (newAudioId != -1) {
                        model.getVideoUrl(newAudioId, false, new BaseModel.ResultCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                Map<String, Object> map = (Map) result;
                                double code = (double) map.get("code");
                                String msg = (String) map.get("msg");
                                if (code == 0) {
                                    Map<String, Object> params = (Map<String, Object>) map.get("data");
                                    playUrl = (String) params.get("playUrl");
                                    bookInfo = info;

                                    if (displayController.isDialogShowing()) {
                                        initListplayOnItemClickUI();
                                    }
                                    AppPreferences.setPlayingOnline(true);
                                    handlerList();
                                } else if (code == 1) {
                                    ToastUtil.show(msg);
                                    if (playListMapBookId.containsKey(String.valueOf(bookId))) {
                                        String pre = String.valueOf(Integer.valueOf(playListMapBookId.get(String.valueOf(bookId))) - 1);
                                        if (playListMapIndex.containsKey(pre)) {
                                            String preId = playListMapIndex.get(pre);
                                            playOnItemClick(Integer.valueOf(preId));
                                        } else {
                                            ToastUtil.show("没有上一首啦！");
                                        }
                                    }
                                } else if (code == 2) {
                                    // Code 2 sends the user to login instead of trying another
                                    // book.
                                    displayController.toLogin(true);
                                } else {
                                    ToastUtil.show(msg);
                                }
                            }

                            @Override
                            public void onFailure(int status, String rawData) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                            }

                            @Override
                            public void onFailure(NetworkMgr.ErrorInfo info) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                ToastUtil.show(info.message);
                            }
                        });
                    } else {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show("当前书没有" + (type == 2 ? "故事版的音频" : "讲读版的音频"));
                        if (playListMapBookId.containsKey(String.valueOf(bookId))) {
                            String pre = String.valueOf(Integer.valueOf(playListMapBookId.get(String.valueOf(bookId))) - 1);
                            if (playListMapIndex.containsKey(pre)) {
                                String preId = playListMapIndex.get(pre);
                                playOnItemClick(Integer.valueOf(preId));
                            } else {
                                ToastUtil.show("没有上一首啦！");
                            }
                        }
                    }
                } else {
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            }

            @Override
            public void onFailure(int status, String rawData) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(rawData);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(info.message);
            }
        });
    }

    /**
     * Next-book counterpart of playListPre. It is called by next and by auto-advance. The
     * two-variant and one-variant checks use exact sizes 2 and 1, so books with more variants fall
     * through to the data error toast.
     */
    private void playListNext(int bookId) {
        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            return;
        }
        displayController.getBaseActivity().showLoading("数据获取中...");
        model.getBookInfo(bookId, new BaseModel.ResultCallback<BookInfo>() {
            @Override
            public void onSuccess(final BookInfo info) {
                if (info != null) {
                    int newAudioId = -1;
                    if (info.getAudioVideos() == null || info.getAudioVideos().isEmpty()) {
                    } else {
                        if (info.getColumn() == 5) {
                            AudioVideosBean bean = info.getAudioVideos().get(0);
                            if (appPreference.isPlayMode()) {
                                newAudioId = bean.getAudioVideoId();
                            } else {
                                if (type == bean.getViewerType()) {
                                    newAudioId = bean.getAudioVideoId();
                                }
                            }
                        } else if (info.getAudioVideos().size() == 2) {
                            // In play mode the type 2 variant wins, so auto-advance keeps to that
                            // type. Otherwise the saved type must match.
                            for (AudioVideosBean bean : info.getAudioVideos()) {
                                if (appPreference.isPlayMode()) {
                                    if (bean.getViewerType() == 2) {
                                        newAudioId = bean.getAudioVideoId();
                                        break;
                                    }
                                } else {
                                    if (bean.getViewerType() == AppPreferences.getCurrentType()) {
                                        newAudioId = bean.getAudioVideoId();
                                        break;
                                    }
                                }

                            }
                        } else if (info.getAudioVideos().size() == 1) {
                            AudioVideosBean bean = info.getAudioVideos().get(0);
                            if (appPreference.isPlayMode()) {
                                newAudioId = bean.getAudioVideoId();
                            } else {
                                if (type == bean.getViewerType()) {
                                    newAudioId = bean.getAudioVideoId();
                                }
                            }
                        } else {
                            ToastUtil.show("数据异常，请重试！");
                        }
                    }

                    if (newAudioId != -1) {
                        model.getVideoUrl(newAudioId, false, new BaseModel.ResultCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                Map<String, Object> map = (Map) result;
                                double code = (double) map.get("code");
                                String msg = (String) map.get("msg");
                                if (code == 0) {
                                    Map<String, Object> params = (Map<String, Object>) map.get("data");
                                    playUrl = (String) params.get("playUrl");
                                    bookInfo = info;

                                    if (displayController.isDialogShowing()) {
                                        initListplayOnItemClickUI();
                                    }
                                    AppPreferences.setPlayingOnline(true);
                                    handlerList();
                                } else if (code == 1) {
                                    ToastUtil.show(msg);
                                    if (playListMapBookId.containsKey(String.valueOf(bookId))) {
                                        String next = String.valueOf(Integer.valueOf(playListMapBookId.get(String.valueOf(bookId))) + 1);
                                        if (playListMapIndex.containsKey(next)) {
                                            String nextId = playListMapIndex.get(next);
                                            playOnItemClick(Integer.valueOf(nextId));
                                        } else {
                                            ToastUtil.show("没有下一首啦！");
                                        }
                                    }
                                } else if (code == 2) {
                                    displayController.toLogin(true);
                                } else {
                                    ToastUtil.show(msg);
                                }

                            }

                            @Override
                            public void onFailure(int status, String rawData) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                            }

                            @Override
                            public void onFailure(NetworkMgr.ErrorInfo info) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                ToastUtil.show(info.message);
                            }
                        });
                    } else {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show("当前书没有" + (type == 2 ? "故事版的音频" : "讲读版的音频"));
                        if (playListMapBookId.containsKey(String.valueOf(bookId))) {
                            String next = String.valueOf(Integer.valueOf(playListMapBookId.get(String.valueOf(bookId))) + 1);
                            if (playListMapIndex.containsKey(next)) {
                                String nextId = playListMapIndex.get(next);
                                playOnItemClick(Integer.valueOf(nextId));
                            } else {
                                ToastUtil.show("没有下一首啦！");
                            }
                        }
                    }
                } else {
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            }

            @Override
            public void onFailure(int status, String rawData) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(rawData);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(info.message);
            }
        });
    }

    /**
     * Starts a given book directly from an already-loaded BookInfo. Column 5 and single-variant
     * books take the first entry whatever the mode. Only multi-variant books are filtered by play
     * mode or saved type, and initListUI then sets up the view.
     */
    private void playListNextUrlData(final BookInfo book) {
        if (book != null) {
            int newAudioId = -1;
            if (book.getAudioVideos() == null || book.getAudioVideos().isEmpty()) {
            } else {
                if (book.getColumn() == 5) {
                    AudioVideosBean bean = book.getAudioVideos().get(0);
                    newAudioId = bean.getAudioVideoId();
                } else if (book.getAudioVideos().size() >= 2) {
                    for (AudioVideosBean bean : book.getAudioVideos()) {
                        if (appPreference.isPlayMode()) {
                            if (bean.getViewerType() == 2) {
                                newAudioId = bean.getAudioVideoId();
                                break;
                            }
                        } else {
                            if (bean.getViewerType() == AppPreferences.getCurrentType()) {
                                newAudioId = bean.getAudioVideoId();
                                break;
                            }
                        }

                    }
                } else if (book.getAudioVideos().size() >= 1) {
                    AudioVideosBean bean = book.getAudioVideos().get(0);
                    newAudioId = bean.getAudioVideoId();
                } else {
                    ToastUtil.show("数据异常，请重试！");
                }
            }

            if (newAudioId != -1) {
                model.getVideoUrl(newAudioId, false, new BaseModel.ResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        Map<String, Object> map = (Map) result;
                        double code = (double) map.get("code");
                        String msg = (String) map.get("msg");
                        if (code == 0) {
                            Map<String, Object> params = (Map<String, Object>) map.get("data");
                            playUrl = (String) params.get("playUrl");
                            bookInfo = book;

                            if (displayController.isDialogShowing()) {
                                initListUI();
                            }
                            AppPreferences.setPlayingOnline(true);
                            handlerList();
                        } else {
                            ToastUtil.show(msg);
                        }
                    }

                    @Override
                    public void onFailure(int status, String rawData) {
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
     * Also shows a waiting toast on failure, so callers simply return when it is false.
     */
    private boolean isConnected() {
        if (sServiceConnection != null && sServiceConnection.connected) {
            return true;
        } else {
            ToastUtil.show("初始化中，请稍后再试！");
            return false;
        }
    }

    /**
     * Connects the seek bar to the player. Drags seek live, and the final position is checked
     * against the buffer when online without a network.
     */
    private final class ScrubListener implements TimeBar.OnScrubListener {

        @Override
        public void onScrubStart(TimeBar timeBar, long position) {

        }

        @Override
        public void onScrubMove(TimeBar timeBar, long position) {
            // Each move seeks and restarts the timer. Offline online-playback skips the seek
            // silently.
            if (!isConnected()) {
                return;
            }
            try {
                if (isOnLine && NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext())) {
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
            if (!isConnected()) {
                return;
            }
            try {
                // Example: buffer at 40000 ms and release at 50000 ms while disconnected. The
                // release is ignored because that part was never loaded.
                if (isOnLine && NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext()) && (position > control.getBufferPosition())) {
                    return;
                }
                // Moving back while disconnected shows a network error.
                if (isOnLine && NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext()) && (position < control.getCurrentPosition())) {
                    ToastUtil.showNetworkError();
                    return;
                }
                control.seekTo(position);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            startProgressUpdateTask();
        }
    }

    /**
     * Loads the first 100 favourites into mData and the adapter. The count and list are shown only
     * while the dialog is showing. An empty or null result shows a toast, and a 401 error asks for
     * login.
     */
    public void refreshData() {
        model.getFavorList(limit, 0, new BaseModel.ResultCallback<PreBookListItemInfo>() {
            @Override
            public void onSuccess(PreBookListItemInfo info) {
                if (info != null) {
                    List<BookListItemInfo> tmp_list = info.getBooks();

                    if (tmp_list != null && !tmp_list.isEmpty()) {
                        mData.clear();
                        mData.addAll(tmp_list);
                        // Needs the adapter created by showPlayList, the only caller shown here.
                        adapter.setItems(mData);
                        if (displayController.isDialogShowing()) {
                            mView.setPlayListCount(mData.size());
                            mView.showList();
                        }
                    } else {
                        ToastUtil.show("您还没有收藏书籍！");
                    }
                } else {
                    ToastUtil.show("您还没有收藏书籍！");
                }
            }

            @Override
            public void onFailure(int status, String rawData) {
                ToastUtil.show(rawData);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                if (info.code == 401) {
                    ToastUtil.show("您需要先去登录，才能进行列表播放！");
                    displayController.toLogin(true);
                }
            }
        });
    }

    /**
     * Checks the active download list first, then finished downloads. If only mobile data is
     * available, confirmation goes through a dialog whose confirm handler is built with this
     * presenter. Otherwise it calls downloadFile with the book's id, name, cover and toString
     * text.
     */
    public void downLoad() {
        if (isDownloading(true)) {
            ToastUtil.show("该文件已经在下载列表了");
            return;
        }

        if (isDownloading(false)) {
            ToastUtil.show("该文件已经下载过了");
            return;
        }

        if (NetworkAndTextUtils.isOnlyMobileConnected(displayController.getContext())) {
            displayController.showConfirmDialog("温馨提示", "您确定要使用手机流量来下载该音频文件吗？", "确定", "取消", false, new AudioPresenterClosure4(this));
        } else {
            if (bookInfo != null) {
                downloadFile(String.valueOf(bookInfo.getBookId()), bookInfo.getName(), bookInfo.getFaceThumbUrl(), bookInfo.toString());
            } else {
                ToastUtil.show("数据异常，请稍后再试！");
            }
        }
    }

    /**
     * Requests a download URL for the current audioId and hands it to DownLoadMgr with the book
     * fields. Type 2 is tagged "1" and type 1 is tagged "3", the same tags isDownloading compares.
     */
    final void downloadFile(final String bookId, final String name, final String coverUrl, final String detail) {
        if (audioId != -1) {
            displayController.getBaseActivity().showLoading("数据获取中...");
            model.getDownloadUrl(String.valueOf(audioId), false, new BaseModel.ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    Map<String, Object> map = (Map) result;
                    double code = (double) map.get("code");
                    String msg = (String) map.get("msg");

                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (code == 0) {
                        Map<String, Object> params = (Map<String, Object>) map.get("data");
                        String downloadUrl = (String) params.get("downloadUrl");
                        if (!StringUtils.isEmpty(downloadUrl)) {

                            // The tag passed here must stay in step with the type check in
                            // isDownloading, or duplicate detection stops matching.
                            DownLoadMgr.INSTANCE.downLoadList(bookId, audioId, name, coverUrl, detail, downloadUrl, false, String.valueOf(type == 2 ? "1" : "3"));

                            ToastUtil.show("该音频文件已经添加到下载列表了");
                        } else {
                            ToastUtil.show("数据获取异常，请稍后再试！");
                        }
                    } else {
                        ToastUtil.show(msg);
                    }
                }

                @Override
                public void onFailure(int status, String rawData) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo info) {
                    if (info.code == 401) {
                        displayController.toLogin(true);
                    } else {
                        ToastUtil.show(info.message);
                    }
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            });
        } else {
            ToastUtil.show("数据异常，请稍后再试！");
        }
    }

    /**
     * Scans the chosen list. Each entry's stored business record is looked up by the hash code of
     * its URI. A match needs the same book id and the same variant tag.
     */
    private boolean isDownloading(boolean isDownloadList) {
        List<DownloadInfo> list = isDownloadList ? DownLoadMgr.getDownloadManager().b() : DownLoadMgr.getDownloadManager().c();

        for (DownloadInfo downloadInfo : list) {
            try {
                MyBusinessInfLocal old = dbController.getBusinessInfo(downloadInfo.getUri().hashCode());
                if (old != null) {
                    if (bookInfo != null) {
                        // Example: book 42 on type 2 matches a record with bookId "42" and type
                        // "1". The same book's type 1 download, tagged "3", does not match.
                        if (old.getBookId().equals(String.valueOf(bookInfo.getBookId())) && old.getType().equals(type == 2 ? "1" : "3")) {
                            return true;
                        }
                    }
                } else {
                    // The scan ends with false at the first entry that has no stored record,
                    // without looking at later entries.
                    return false;
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Fetches share data for the book and opens the share dialog with it. A fast repeat click is
     * ignored. A 401 resets user settings and opens login. A non-zero code only closes the loading
     * dialog.
     */
    public void showShareWindow() {
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            if (NetworkAndTextUtils.isFastRepeatClick()) {
                return;
            }
            displayController.getBaseActivity().showLoading("正在加载中...");
            model.shareBookInfo(bookInfo.getBookId(), new BaseModel.ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    Map<String, Object> map = (Map<String, Object>) o;
                    double code = (double) map.get("code");
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if( code == 0 ){
                        Map<String, Object> params = (Map<String, Object>) map.get("data");
                        shareSomething(new JSONObject(params));
                    }
                }

                @Override
                public void onFailure(int status, String rawData) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(rawData);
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
        } else {
            ToastUtil.showNetworkError();
        }
    }

    /**
     * Same flow as showShareWindow, but the share data comes from shareBookNew. It is the first
     * option of the share pop-up.
     */
    public void showShareWindowPic() {
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            if (NetworkAndTextUtils.isFastRepeatClick()) {
                return;
            }
            displayController.getBaseActivity().showLoading("正在加载中...");
            model.shareBookNew(bookInfo.getBookId(), new BaseModel.ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    Map<String, Object> map = (Map<String, Object>) o;
                    double code = (double) map.get("code");
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if( code == 0 ){
                        Map<String, Object> params = (Map<String, Object>) map.get("data");
                        shareSomething(new JSONObject(params));
                    }
                }

                @Override
                public void onFailure(int status, String rawData) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(rawData);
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
        } else {
            ToastUtil.showNetworkError();
        }
    }

    /**
     * Builds a share dialog from the server data. With a non-empty imageUrl the cover and its
     * caption are shown, and a long press saves the image. Each of the four share buttons gets a
     * listener built with this presenter and the same data.
     */
    private void shareSomething(JSONObject data) {
        pDialog = new PublishShareDialog(getDisplayController().getBaseActivity());
        if (data.toString().contains("imageUrl") && !StringUtils.isEmpty(data.optString("imageUrl", ""))) {
            try {
                pDialog.getCoverImage().setVisibility(View.VISIBLE);
                pDialog.getCoverDesText().setVisibility(View.VISIBLE);
                final String url = data.getString("imageUrl");
                // Kept in a field so onRequestPermissionsResult can save the same image once
                // storage permission is granted.
                m_coverImag = url;
                if (!StringUtils.isEmpty(url)) {
                    Picasso.with(getDisplayController().getBaseActivity()).load(url).into(pDialog.getCoverImage());
                }

                pDialog.getCoverImage().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // From API level 23, write permission is checked first. The result
                        // arrives in onRequestPermissionsResult with code 104.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ContextCompat.checkSelfPermission(displayController.getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(displayController.getBaseActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
                            } else {
                                saveCoverToLocal(url);
                            }
                        } else {
                            saveCoverToLocal(url);
                        }

                        // Returning false leaves the long press unconsumed, so the view's normal
                        // long-click handling still runs.
                        return  false;
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        pDialog.setFirstClickListener(new AudioPresenterClosure9(this, data));

        pDialog.setSecondClickListener(new AudioPresenterClosure10(this, data));

        pDialog.setThirdClickListener(new AudioPresenterClosure11(this, data));

        pDialog.setFourthClickListener(new AudioPresenterClosure13(this, data));

        pDialog.show();
    }

    /**
     * Downloads the image as a bitmap bypassing caches and saves it under a name indexed by the
     * current book id. The loading dialog is closed on success and on failure.
     */
    private void saveCoverToLocal(String url) {
        displayController.getBaseActivity().showLoading("处理中...");
        Glide.with(displayController.getContext())
                .asBitmap()
                .load(url)
                .apply(options)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        if (BitmapUtils.saveBitmapWithIndex(displayController.getContext(), resource, "img_tmp_share_book", bookInfo.getBookId())) {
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
     * Saves the image to a fixed cache name, then shares that local file to QQ as an image.
     * Results come back through qqShareListener. A failed save only shows a toast.
     */
    public void saveImage(String imageUrl) {
        Glide.with(getDisplayController().getContext())
                .asBitmap()
                .load(imageUrl)
                .apply(options)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        if (BitmapUtils.saveBitmap(getDisplayController().getContext(), resource, "img_tmp_h5page_book", false)) {
                            Bundle params = new Bundle();
                            // The image type and the local path are both needed for QQ to send a
                            // picture instead of a link.
                            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                            // 本地图片地址
                            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, BitmapUtils.getCachedImagePath(XApplication.getInstance(), "img_tmp_h5page_book"));
                            XApplication.getTencentApi().shareToQQ(getDisplayController().getBaseActivity(), params, qqShareListener);
                        } else {
                            ToastUtil.show("分享失败,请重试!");
                        }
                    }

                });
    }


    /**
     * Reads the stored Weibo token and works only if the session is valid. With an image URL it
     * builds an image message with a caption. Otherwise it builds a web page message from
     * thumbUrl, title, pageUrl and desc.
     */
    final void wbShare(JSONObject data) {
        Oauth2AccessToken mAccessToken = AccessTokenKeeper.readAccessToken(getDisplayController().getBaseActivity());
        if (mAccessToken.isSessionValid()) {
            if (data.toString().contains("imageUrl") && !StringUtils.isEmpty(data.optString("imageUrl", ""))) {
                try {
                    // Stored in the shared imageUrl field, which is also the value
                    // onRequestPermissionsResult passes to saveImage for code 103.
                    imageUrl = data.getString("imageUrl");
                    Glide.with(getDisplayController().getBaseActivity())
                            .asBitmap()
                            .load(imageUrl)
                            .apply(options)
                            .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    WeiboMultiMessage weibo = new WeiboMultiMessage();
                                    ImageObject object = new ImageObject();
                                    object.setImageObject(resource);
                                    weibo.imageObject = object;

                                    TextObject textObject = new TextObject();
                                    UserInfo userInfo=AppPreferences.getUserInfo();
                                    if (userInfo!=null){
                                        // The caption includes the user's name only when user info
                                        // is stored.
                                        textObject.text = "我是#" + userInfo.getName() + "# " + "我为小读者代言";
                                    }else{
                                        textObject.text = "我为小读者代言";
                                    }

                                    weibo.textObject = textObject;

                                }

                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    thumbUrl = data.getString("thumbUrl");
                    Glide.with(getDisplayController().getBaseActivity())
                            .asBitmap()
                            .load(thumbUrl)
                            .apply(options)
                            .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    try {
                                        WebpageObject webpageObject = new WebpageObject();

                                        webpageObject.setThumbImage(resource);
                                        webpageObject.title = data.getString("title");
                                        webpageObject.actionUrl = data.getString("pageUrl");
                                        webpageObject.description = data.getString("desc");
                                        // A random UUID gives each web page object its own
                                        // identifier.
                                        webpageObject.identify = UUID.randomUUID().toString();
                                        webpageObject.defaultText = "小读者学堂";

                                        WeiboMultiMessage weibo = new WeiboMultiMessage();
                                        weibo.mediaObject = webpageObject;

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
     * Weibo login callback that keeps the share data. On success the token is stored and the same
     * message as in wbShare is built on the UI thread.
     */
    private class WeiboAuthCallback implements WbAuthListener {

        JSONObject shareData = null;

        public WeiboAuthCallback(JSONObject data) {
            shareData = data;
        }

        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    AccessTokenKeeper.writeAccessToken(getDisplayController().getBaseActivity(), token);
                    ToastUtil.show("授权成功");

                    if (shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(shareData.optString("imageUrl", ""))) {
                        try {
                            imageUrl = shareData.getString("imageUrl");
                            Glide.with(getDisplayController().getBaseActivity())
                                    .asBitmap()
                                    .load(imageUrl)
                                    .apply(options)
                                    .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                            WeiboMultiMessage weibo = new WeiboMultiMessage();
                                            ImageObject object = new ImageObject();
                                            object.setImageObject(resource);
                                            weibo.imageObject = object;

                                            TextObject textObject = new TextObject();
                                            UserInfo userInfo=AppPreferences.getUserInfo();
                                            if (userInfo!=null){
                                                textObject.text = "我是#" + userInfo.getName() + "# " + "我为小读者代言";
                                            }else{
                                                textObject.text = "我为小读者代言";
                                            }

                                            weibo.textObject = textObject;

                                        }

                                    });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            thumbUrl = shareData.getString("thumbUrl");
                            Glide.with(getDisplayController().getBaseActivity())
                                    .asBitmap()
                                    .load(thumbUrl)
                                    .apply(options)
                                    .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                            try {
                                                WebpageObject webpageObject = new WebpageObject();

                                                webpageObject.setThumbImage(resource);
                                                webpageObject.title = shareData.getString("title");
                                                webpageObject.actionUrl = shareData.getString("pageUrl");
                                                webpageObject.description = shareData.getString("desc");
                                                webpageObject.identify = UUID.randomUUID().toString();
                                                webpageObject.defaultText = "小读者学堂";

                                                WeiboMultiMessage weibo = new WeiboMultiMessage();
                                                weibo.mediaObject = webpageObject;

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
            };
            // Storing the token, showing the toast and starting Glide happen on the UI thread.
            ThreadUtil.runOnUiThread(runnable);

        }

        @Override
        public void cancel() {
            ToastUtil.show("取消授权");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            ToastUtil.show(errorMessage.getErrorMessage());
        }
    }

    /**
     * Only turns the QQ share result into a toast. Warnings are ignored.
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
     * Shows the two share options under the share button. Once the pop-up has been laid out, its
     * position is corrected using its measured width.
     */
    public void showShareOption() {
        final SharePopWindow popWindow = new SharePopWindow(displayController.getContext(), new SharePopWindow.ShareOptionListener() {
            @Override
            public void onFirstOptionClick() {
                showShareWindowPic();
            }

            @Override
            public void onSecondOptionClick() {
                showShareWindow();
            }
        });

        popWindow.showAtView(mView.getShareView());
        try {
            // Posting waits until the pop-up has a measured width. Before layout getWidth returns
            // 0, which is why a zero width skips the update.
            popWindow.getContentView().post(new Runnable() {
                @Override
                public void run() {
                    int width = popWindow.getContentView().getWidth();
                    if (width > 0) {
                        if (mView.getShareView().getWidth() > 0) {
                            // Lines up the right edges. Example: a 120 px share button and a 300
                            // px pop-up give an x offset of 120 − 300 = −180, and y moves down 4
                            // px.
                            popWindow.update(mView.getShareView(), mView.getShareView().getWidth() - width, 4,
                                    popWindow.getContentView().getWidth(),
                                    popWindow.getContentView().getHeight());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Opens the book's detail page in a web view, titled with the book name, when a network is
     * available.
     */
    public void doc() {
        if (bookInfo != null && NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.openWebView(bookInfo.getName(), bookInfo.getDetailUrl(), bookInfo.getName());
        }
    }

    /**
     * Sends the current favourite flag so the server can toggle it. Fast repeat clicks are
     * ignored. A 401 opens login, and other failures show the raw response.
     */
    public void collect() {
        if (NetworkAndTextUtils.isFastRepeatClick()) {
            return;
        }

        if (bookInfo != null && NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            model.collectBook(bookInfo.getBookId(), bookInfo.isCollected(), new BaseModel.ResultCallback<CollectResultBean>() {
                @Override
                public void onSuccess(CollectResultBean bean) {
                    if (bean != null) {
                        // Flipped only after a non-null reply. The stored book details and the
                        // change event then carry the new value to other screens.
                        isCollected = !isCollected;

                        bookInfo.setCollected(isCollected);
                        AppPreferences.setBookDetails(bookInfo);

                        EventUtil.postCollectChanged(isCollected, bookInfo.getBookId());

                        if (displayController.isDialogShowing()) {
                            mView.setCollected(isCollected);
                        }
                    }
                }

                @Override
                public void onFailure(int status, String rawData) {
                    ToastUtil.show(rawData);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo info) {
                    if (info.code == 401) {
                        displayController.toLogin(true);
                    }
                }
            });


        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Codes 104 and 103 must match the request codes used when asking for permission.
        // grantResults[0] equal to 0 means granted, and an empty array counts as a denial.
        if (requestCode == 104) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // m_coverImag holds the URL from the long press that asked for permission, so the
                // save continues with that image.
                saveCoverToLocal(m_coverImag);

            } else {
                // Permission Denied
                ToastUtil.show("请允许小读者学堂读取分享的图片，否则无法分享！");
            }
        } else if (requestCode == 103) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Uses the imageUrl field, last set by wbShare or the Weibo callback.
                saveImage(imageUrl);

            } else {
                // Permission Denied
                ToastUtil.show("请允许小读者学堂读取文件，否则无法保存图片！");
            }
        }
    }

    /**
     * Adds nothing to the base cleanup. The timer and animator are not stopped here.
     */
    @Override
    public void destroy() {
        super.destroy();
    }
}
