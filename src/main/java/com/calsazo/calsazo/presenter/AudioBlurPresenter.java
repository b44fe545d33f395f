/*
 * Drives an audio player dialog for one book: it reads the book from the launching Intent, picks
 * one of its audio versions (viewer type 1 or 2), resolves a play URL from the server or a local
 * path, and hands a Song to a PlayControl stub shared through SubjectPresenter. The service
 * answers through the PlayStatusCallback methods, which start or stop a progress timer and the
 * album rotation. In playlist mode two string maps link book ids and indices, and each step
 * fetches the next book and its URL before playing. Favorites, downloads and share dialogs work
 * from the same book state.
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
import com.calsazo.calsazo.util.BitmapBlurUtil;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.AudioPlayerView;
import com.calsazo.calsazo.widget.PublishShareDialog;
import com.calsazo.calsazo.widget.SharePopWindow;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the service's callback in init, so startPlay, songCompleted and stopPlay arrive
 * here. They keep the play button, timer and rotation in step with what the service reports,
 * rather than with the user's taps.
 */
public class AudioBlurPresenter extends BasePresenter implements PlayStatusCallback{

    /**
     * Static and reassigned on every init from SubjectPresenter, so all instances see the
     * connection that was set last. isConnected requires it to be non-null and connected before
     * any user action reaches the service.
     */
    private static PlayServiceConnection sServiceConnection;
    private PlayListAdapter adapter;
    /**
     * Service stub copied from SubjectPresenter in init. It stays null when no connection exists,
     * and handler, handlerList and handlerLocal then only hide the loading indicator.
     */
    protected PlayControl control;
    /**
     * Built in init. The handler methods, startPlay and the scrub callbacks start it; only the
     * songCompleted and stopPlay callbacks stop it.
     */
    private ProgressTimer task;
    private NotificationController playNotifyManager;
    /**
     * Seek step of 15000 ms for rewind and forward. DEFAULT_MS_LATELY below is a separate 15000 ms
     * buffer margin, checked only when playing online.
     */
    public static final int DEFAULT_MS = 15 * 1000;
    public static final int DEFAULT_MS_LATELY = 15 * 1000;
    private AppPreference appPreference;
    private DBController dbController;
    /**
     * Replaced wholesale when a playlist step or item click gets its URL, so every later Song,
     * download and share uses the book that is now playing.
     */
    BookInfo bookInfo;//书的基本信息
    /**
     * Set from the server response, the local path or the service's current song, and read when
     * handler, handlerList or handlerLocal builds a Song.
     */
    private String playUrl;
    /**
     * When true, checkStatus, rewind, forward, updateProgress and the scrub callbacks check the
     * network and the buffer before acting.
     */
    private boolean isOnLine;//是否在线播放
    private boolean isListPlay;//是否是列表播放
    private AudioPlayerView mView;
    private StringBuilder formatBuilder;
    private Formatter formatter;
    private RequestApi model;
    /**
     * Drives the album rotation. It is created in init, so startSpin and stopSpin depend on init
     * having run.
     */
    private ValueAnimator rotateAnim;
    /**
     * Filled by refreshData from the favorites request and turned into the service playlist by
     * initPlayLIst. It is replaced only when a non-empty list arrives.
     */
    private List<BookListItemInfo> mData = null;
    /**
     * Passed as the first argument of getFavorList, with 0 as the second.
     */
    private int limit = 100;
    private boolean isSpin = false;
    /**
     * Viewer type of the version now playing, 1 or 2. selectTab(true) stands for type 2, and
     * downloads tag type 2 as "1" and any other value as "3".
     */
    private int type = 2;//默认是故事版
    /**
     * -1 means no version has been chosen yet. initData does nothing and downloadFile shows an
     * error while it stays -1.
     */
    private int audioId = -1;
    private ScrubListener componentListener;
    /**
     * Holds the last message that came with a nonzero code in initData. checkStatus shows it when
     * the player status matches none of its cases.
     */
    private String msgCodeDes;//msgcode 不等于零返回的描述
    /**
     * Intent extra. In offline mode it becomes the play URL, and handlerLocal compares it with the
     * current song's URL to tell whether that file is already loaded.
     */
    private String localPath;//获取本地播放路径
    /**
     * Two inverse maps keep the playlist order as strings: bookId to index and index to bookId.
     * For a playlist of books 7 then 9 they hold {"7":"0","9":"1"} and {"0":"7","1":"9"}, so next
     * from book 7 looks up index "1" and gets book 9. If a book id repeats, the first map keeps
     * its last index.
     */
    private Map<String,String> playListMapBookId,playListMapIndex;
    private Map<String,Poem> poemListMap;
    /**
     * Pending tab choice. checkedTab fills mTypeTmp and mAudioIdTmp, and refreshCheckedTabData
     * copies them into type and audioId only after the URL request succeeds, so a failed switch
     * leaves the playing version unchanged.
     */
    private int mTypeTmp = 2;//临时变量播类型
    private int mAudioIdTmp = -1;//音频id
    /**
     * Local favorite state. collect flips it after each successful request and copies it into
     * bookInfo.
     */
    private boolean isCollected = false;//是否赞过
    /**
     * Builds only the fixed helpers. The book, the service stub, the animator, the timer and the
     * Glide options are all created later in init.
     */
    public AudioBlurPresenter(DisplayController displayController, AudioPlayerView mView) {
        super(displayController);
        this.mView = mView;
        mData = new ArrayList<>();
        playListMapBookId = new HashMap<>();
        playListMapIndex = new HashMap<>();
        poemListMap = new HashMap<>();
        model = new RequestApi();
        formatBuilder = new StringBuilder();
        // The Formatter writes into formatBuilder in the default locale, and the pair is passed
        // together to ExoPlayer's Util.getStringForTime for both time labels.
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        componentListener = new ScrubListener();
        // If opening the database throws, the error is printed and dbController stays null.
        try {
            dbController = DBController.getInstance(displayController.getContext());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        appPreference = new AppPreference(displayController.getContext());
    }

    /**
     * Order matters here. options and the animator come first because initUI starts a Glide load
     * and later callbacks start the rotation. initUI must follow the JSON parse because it reads
     * bookInfo and chooses type and audioId. initData runs last because it needs that audioId and
     * the service stub.
     */
    @Override
    public void init(Intent intent) {
        // Both disk and memory caching are turned off, so every Glide load in this class fetches
        // the image again. Each of those loads applies this field, so it must be set before any of
        // them runs.
        options = new com.bumptech.glide.request.RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        String string = intent.getStringExtra("data");
        // Missing extras default to online playback and single-book mode.
        isOnLine = intent.getBooleanExtra("isOnLine",true);
        localPath = intent.getStringExtra("localPath");
        isListPlay = intent.getBooleanExtra("isListPlay",false);
        // Stores the online or offline choice globally before anything plays.
        AppPreferences.setPlayingOnline(isOnLine);//在全局定下是在线播放还是离线播放
        // One turn from 0 to 360 degrees every 25000 ms, linear and repeating without end.
        // startSpin and stopSpin pause rather than cancel where they can, which keeps the angle.
        rotateAnim = ObjectAnimator.ofFloat(0.0F, 360.0F);
        rotateAnim.setDuration(25000);
        rotateAnim.setRepeatMode(ValueAnimator.RESTART);
        rotateAnim.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnim.setInterpolator(new LinearInterpolator());
        rotateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            float angle = (float) animation.getAnimatedValue();
                // Updates can keep firing after the dialog closes, so the angle is applied to the
                // album view only while the dialog shows.
                if (displayController.isDialogShowing()){
                    mView.getAlbumLayout().setRotation(angle);
                }
            }
        });
        // The "data" extra carries the book as JSON. A null result leaves the dialog empty: initUI
        // skips its work, audioId stays -1 and initData does nothing.
        bookInfo = JsonUtil.fromJson(string, BookInfo.class);
        initUI();
        // When no connection exists yet, this instance gets no callbacks and control stays null.
        sServiceConnection = SubjectPresenter.getServiceConnection();
        if(sServiceConnection!=null){
            sServiceConnection.setCallback(this);
            control = SubjectPresenter.getControl();
            playNotifyManager = SubjectPresenter.getNotifyManager();
            // In list mode the two index maps are rebuilt from the service's own playlist, so next
            // and pre can find neighbours. Null songs are skipped and leave a gap: with a null at
            // position 1, index "1" is absent and stepping forward from index 0 finds no next
            // book.
            if(isListPlay){
                //列表播放的时候初始化
                try {
                    List<Song> playlist = control.getPlaylist();
                    if(playlist!=null && !playlist.isEmpty()){
                        int size = playlist.size();
                        for (int i = 0; i < size; i++) {
                            Song song = playlist.get(i);
                            if(song != null){
                                playListMapBookId.put(String.valueOf(song.bookId),String.valueOf(i));
                                playListMapIndex.put(String.valueOf(i),String.valueOf(song.bookId));
                            }
                        }
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        // Ticks arrive off the UI thread, so each one hops to it before updateProgress touches
        // views. The second argument, 250, is the tick interval handed to ProgressTimer.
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
        // Scrubbing seeks through the service; see ScrubListener.
        mView.getSeekBar().setListener(componentListener);
        initData();
    }

    private void initData(){
        // Chooses where the URL comes from. With network and online, it asks the server and plays
        // through handler if the URL is not blank. With network and offline, it uses localPath and
        // asks the server only when that path is blank. Without network, online replays the
        // service's current song only for status 13 or 11, and offline plays localPath or warns.
        if (audioId != -1){
            if (bookInfo != null){
                if (NetworkAndTextUtils.hasNetwork(displayController.getContext())){
                    if (isOnLine){
                        displayController.getBaseActivity().showLoading("数据加载中...");
                        model.getVideoUrl(audioId, false, new BaseModel.ResultCallback() {
                            @Override
                            public void onSuccess(Object object) {
                                Map<String,Object> objectMap = (Map<String, Object>) object;
                                // The response map is expected to hold "code" as a boxed Double,
                                // which this cast unboxes. Any other type throws
                                // ClassCastException here.
                                double code = (double) objectMap.get("code");
                                String msg = (String) objectMap.get("msg");
                                if (code == 0){
                                    Map<String,String> dataMap = (Map<String, String>) objectMap.get("data");
                                    playUrl = dataMap.get("playUrl");
                                    // A blank URL with code 0 starts nothing and shows no message.
                                    if (!StringUtils.isBlank(playUrl)){
                                        handler();
                                    }
                                }else {
                                    // Kept so that checkStatus can show this message later, when
                                    // the user presses play.
                                    msgCodeDes = msg;
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    ToastUtil.show(msg);
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, String msg) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                            }

                            @Override
                            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                ToastUtil.show(errorInfo.message);
                            }
                        });
                    }else {
                        // Offline mode plays the local file, but falls back to the server URL
                        // below when no path was passed.
                        playUrl = localPath;
                        if (StringUtils.isBlank(playUrl)){
                            displayController.getBaseActivity().showLoading("数据加载中...");
                            model.getVideoUrl(audioId, false, new BaseModel.ResultCallback() {
                                @Override
                                public void onSuccess(Object object) {
                                    Map<String,Object> objectMap = (Map<String, Object>) object;
                                    double code = (double) objectMap.get("code");
                                    String msg = (String) objectMap.get("msg");
                                    if (code == 0){
                                        Map<String,String> dataMap = (Map<String, String>) objectMap.get("data");
                                        playUrl = dataMap.get("playUrl");
                                        // Unlike the online branch, this one calls handler without
                                        // checking the URL for blanks.
                                        handler();
                                    }else {
                                        msgCodeDes = msg;
                                        displayController.getBaseActivity().dismissLoadingDialog();
                                        ToastUtil.show(msg);
                                    }
                                }

                                @Override
                                public void onFailure(int statusCode, String msg) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                }

                                @Override
                                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    ToastUtil.show(errorInfo.message);
                                }
                            });
                        }else {
                            handlerLocal();
                        }
                    }
                }else {
                    try {
                        // A fresh lookup of the shared stub, shadowing the field for this block.
                        PlayControl control = SubjectPresenter.getControl();
                        if (control!=null){
                            if (isOnLine){
                                // This class treats the number control.getPlaylistSize() returns
                                // as a player status. Only statuses 13 and 11 let the current
                                // song's URL be replayed without network.
                                if (control.getPlaylistSize() == 13 || control.getPlaylistSize() == 11){
                                    if (control.getCurrentSong() != null){
                                        playUrl = control.getCurrentSong().url;
                                        handler();
                                    }else {
                                        ToastUtil.show();
                                    }
                                }else {
                                    ToastUtil.show();
                                }
                            }else {
                                // Offline without network plays the local file only; a blank path
                                // shows an error.
                                playUrl = localPath;
                                if (StringUtils.isBlank(playUrl)){
                                    ToastUtil.show("数据异常，请稍后再试！");
                                }else {
                                    handlerLocal();
                                }
                            }
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }else {
                ToastUtil.show("数据异常，请稍后再试！");
            }
        }
    }

    /**
     * Fills the dialog header and chooses the version to play. Column 5 books take their first
     * entry and hide the tabs. Otherwise two entries pick the one whose viewer type matches the
     * stored current type, and one entry is taken with the other tab locked. An empty list changes
     * nothing, and any other count shows an error.
     */
    private void initUI() {
        if (bookInfo != null){
            mView.setHeaderTitle(bookInfo.getName());
            String thumb = bookInfo.getFaceThumbUrl();
            mView.setTitle(bookInfo.getName());
            // A blank thumbnail skips the cover and its blurred background.
            if (!StringUtils.isBlank(thumb)){
                mView.setAlbumImageUrl(thumb);
                mView.setCoverUrl(thumb);
                // The thumbnail is passed to both setAlbumImageUrl and setCoverUrl, and
                // mView.setHeaderTitle receives the name. The view methods are used under these names
                // as they stand.
                Glide.with(displayController.getContext()).asBitmap().load(thumb).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        // The bitmap is shrunk to a twelfth on each side before blurring with
                        // radius 8, which keeps the blur small. A 600 by 480 cover becomes 50 by
                        // 40 before the blur.
                        Bitmap bitmap = BitmapBlurUtil.blur(Bitmap.createScaledBitmap(resource, resource.getWidth() / 12, resource.getHeight() / 12, false), 8, true);// 将缩小后的图片进行模糊处理
                        // The load completes asynchronously, so the dialog may have closed by
                        // then.
                        if (displayController.isDialogShowing()){
                            mView.setCoverImage(bitmap);
                        }
                    }
                });
            }
            isCollected = bookInfo.isCollected();
            mView.setCollected(bookInfo.isCollected());
            // Persists the book so that other screens read the same details.
            AppPreferences.setBookDetails(bookInfo);
            // Column 5 expects at least one entry; get(0) throws on an empty list.
            if (bookInfo.getColumn() == 5){
                List<AudioVideosBean> audioVideos = bookInfo.getAudioVideos();
                AudioVideosBean audioVideosBean = audioVideos.get(0);
                type = audioVideosBean.getViewerType();
                audioId = audioVideosBean.getAudioVideoId();
                AppPreferences.setCurrentType(type);
                AppPreferences.setCurrentAudioVideoId(audioId);
                mView.setTabsVisible(false);
            }else {
                if (bookInfo.getAudioVideos() != null && !bookInfo.getAudioVideos().isEmpty()){
                    if (bookInfo.getAudioVideos().size() == 2){
                        for (AudioVideosBean audioVideosBean : bookInfo.getAudioVideos()) {
                            // If no entry matches the stored type, type and audioId keep their
                            // previous values, at first 2 and -1, and initData then does nothing.
                            if (audioVideosBean.getViewerType() == AppPreferences.getCurrentType()){
                                type = audioVideosBean.getViewerType();
                                audioId = audioVideosBean.getAudioVideoId();
                                AppPreferences.setCurrentType(type);
                                AppPreferences.setCurrentAudioVideoId(audioId);
                                mView.selectTab(audioVideosBean.getViewerType() == 2 ? true : false);
                                break;
                            }
                        }
                    }else if (bookInfo.getAudioVideos().size() == 1){
                        // With one version, its tab is selected and the other locked, so the user
                        // cannot switch to a version the book lacks.
                        AudioVideosBean audioVideosBean = bookInfo.getAudioVideos().get(0);
                        mView.selectTab(audioVideosBean.getViewerType() == 2 ? true : false);
                        mView.lockOtherTab(audioVideosBean.getViewerType() == 2 ? true : false);
                        type = audioVideosBean.getViewerType();
                        audioId = audioVideosBean.getAudioVideoId();
                        AppPreferences.setCurrentType(type);
                        AppPreferences.setCurrentAudioVideoId(audioId);
                    }else {
                        ToastUtil.show("数据异常，请重试！");
                    }
                }
            }
        }
    }

    /**
     * 列表播放的时候点击展示对话框的模糊背景
     */
    private void initListplayOnItemClickUI() {
        // Same job as initUI for a book reached from the playlist. It runs only while the dialog
        // shows, prefers type 2 in play mode, and accepts a single version only when it matches
        // the stored type.
        if(displayController.isDialogShowing()){
            if (bookInfo != null){
                mView.setHeaderTitle(bookInfo.getName());
                String thumb = bookInfo.getFaceThumbUrl();
                mView.setTitle(bookInfo.getName());
                if (!StringUtils.isBlank(thumb)){
                    mView.setAlbumImageUrl(thumb);
                    mView.setCoverUrl(thumb);
                    Glide.with(displayController.getContext()).asBitmap().load(thumb).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            Bitmap bitmap = BitmapBlurUtil.blur(Bitmap.createScaledBitmap(resource, resource.getWidth() / 12, resource.getHeight() / 12, false), 8, true);// 将缩小后的图片进行模糊处理
                            if (displayController.isDialogShowing()){
                                mView.setCoverImage(bitmap);
                            }
                        }
                    });
                }
                isCollected = bookInfo.isCollected();
                mView.setCollected(bookInfo.isCollected());
                AppPreferences.setBookDetails(bookInfo);
                if (bookInfo.getColumn() == 5){
                    List<AudioVideosBean> audioVideos = bookInfo.getAudioVideos();
                    AudioVideosBean audioVideosBean = audioVideos.get(0);
                    type = audioVideosBean.getViewerType();
                    audioId = audioVideosBean.getAudioVideoId();
                    AppPreferences.setCurrentType(type);
                    AppPreferences.setCurrentAudioVideoId(audioId);
                    //优化播放的UI
                    mView.setTabsVisible(false);
                }else {
                    if (bookInfo.getAudioVideos() != null && !bookInfo.getAudioVideos().isEmpty()){
                        if (bookInfo.getAudioVideos().size() == 2){
                            for (AudioVideosBean audioVideosBean : bookInfo.getAudioVideos()) {
                                // Play mode targets viewer type 2 whatever type is stored;
                                // otherwise the stored type decides. With two entries and stored
                                // type 1, play mode still selects the type 2 entry.
                                if (audioVideosBean.getViewerType() == ((appPreference.isPlayMode()) ? 2 : AppPreferences.getCurrentType())){
                                    type = audioVideosBean.getViewerType();
                                    audioId = audioVideosBean.getAudioVideoId();
                                    AppPreferences.setCurrentType(type);
                                    AppPreferences.setCurrentAudioVideoId(audioId);
                                    mView.selectTab(audioVideosBean.getViewerType() == 2 ? true : false);
                                    break;
                                }
                            }
                        }else if (bookInfo.getAudioVideos().size() == 1){
                            AudioVideosBean audioVideosBean = bookInfo.getAudioVideos().get(0);
                            // When the only version has another type, type and audioId keep their
                            // previous values and no tab changes.
                            if (audioVideosBean.getViewerType() == AppPreferences.getCurrentType()){
                                mView.selectTab(audioVideosBean.getViewerType() == 2 ? true : false);
                                mView.lockOtherTab(audioVideosBean.getViewerType() == 2 ? true : false);
                                type = audioVideosBean.getViewerType();
                                audioId = audioVideosBean.getAudioVideoId();
                                AppPreferences.setCurrentType(type);
                                AppPreferences.setCurrentAudioVideoId(audioId);
                            }
                        }else {
                            ToastUtil.show("数据异常，请重试！");
                        }
                    }
                }
            }
        }
    }

    /**
     * Variant used by playListNextUrlData. It sets the album image but no blurred cover, and with
     * two versions it always takes viewer type 2.
     */
    private void initListUI() {
        if (bookInfo != null){
            mView.setHeaderTitle(bookInfo.getName());
            String thumb = bookInfo.getFaceThumbUrl();
            mView.setAlbumImageUrl(thumb);
            mView.setTitle(bookInfo.getName());
            isCollected = bookInfo.isCollected();
            mView.setCollected(bookInfo.isCollected());
            AppPreferences.setBookDetails(bookInfo);
            if (bookInfo.getColumn() == 5){
                List<AudioVideosBean> audioVideos = bookInfo.getAudioVideos();
                AudioVideosBean audioVideosBean = audioVideos.get(0);
                type = audioVideosBean.getViewerType();
                audioId = audioVideosBean.getAudioVideoId();
                AppPreferences.setCurrentType(type);
                AppPreferences.setCurrentAudioVideoId(audioId);
                //优化播放的UI
                mView.setTabsVisible(false);
            }else {
                if (bookInfo.getAudioVideos() != null && !bookInfo.getAudioVideos().isEmpty()){
                    if (bookInfo.getAudioVideos().size() == 2){
                        for (AudioVideosBean audioVideosBean : bookInfo.getAudioVideos()) {
                            // Fixed at type 2 here, unlike initUI, which follows the stored type.
                            if (audioVideosBean.getViewerType() == 2){
                                type = audioVideosBean.getViewerType();
                                audioId = audioVideosBean.getAudioVideoId();
                                AppPreferences.setCurrentType(type);
                                AppPreferences.setCurrentAudioVideoId(audioId);
                                mView.selectTab(audioVideosBean.getViewerType() == 2 ? true : false);
                                break;
                            }
                        }
                    }else if (bookInfo.getAudioVideos().size() == 1){
                        AudioVideosBean audioVideosBean = bookInfo.getAudioVideos().get(0);
                        // A single version is taken only when its type matches the stored type;
                        // otherwise type and audioId stay as they were.
                        if (audioVideosBean.getViewerType() == AppPreferences.getCurrentType()){
                            mView.selectTab(audioVideosBean.getViewerType() == 2 ? true : false);
                            mView.lockOtherTab(audioVideosBean.getViewerType() == 2 ? true : false);
                            type = audioVideosBean.getViewerType();
                            audioId = audioVideosBean.getAudioVideoId();
                            AppPreferences.setCurrentType(type);
                            AppPreferences.setCurrentAudioVideoId(audioId);
                        }
                    }else {
                        ToastUtil.show("数据异常，请重试！");
                    }
                }
            }
        }
    }

    //播放界面tab的切换
    public void checkedTab(boolean checked) {
        // checked=true requests viewer type 2 and false requests type 1. Only books with exactly
        // two versions start a switch, through refreshCheckedTabData. A request for the type
        // already playing returns without touching the tabs.
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())){
            if (bookInfo != null && bookInfo.getAudioVideos() != null && !bookInfo.getAudioVideos().isEmpty()){
                if (bookInfo.getAudioVideos().size() == 2){
                    if (checked){
                        if (type == 2){
                            return;
                        }
                        // The current audio is paused first, so the old version does not keep
                        // playing while the new URL loads.
                        pauseAudio();
                        mTypeTmp = 2;
                        for (AudioVideosBean bean: bookInfo.getAudioVideos()) {
                            if (bean.getViewerType() == 2){
                                mAudioIdTmp = bean.getAudioVideoId();
                                refreshCheckedTabData(checked);
                                break;
                            }
                        }
                    }else {
                        if (type == 1){
                            return;
                        }
                        pauseAudio();
                        mTypeTmp = 1;
                        for (AudioVideosBean bean: bookInfo.getAudioVideos()) {
                            if (bean.getViewerType() == 1){
                                mAudioIdTmp = bean.getAudioVideoId();
                                refreshCheckedTabData(checked);
                                break;
                            }
                        }
                    }
                }else if (bookInfo.getAudioVideos().size() == 1){
                    // One version: the tab request is ignored and the selection is left as it is.
                    return;
                }else {
                    ToastUtil.show("数据异常,请稍后再试！");
                    return;
                }
            }
            // Reached when the book has no audio entries, and after a successful two-version
            // start. The tab selection follows the request right away, and
            // refreshCheckedTabData reverts it on failure.
            if (displayController.isDialogShowing()){
                mView.selectTab(checked);
            }
        }
    }

    /**
     * Used by checkedTab with the pending mTypeTmp and mAudioIdTmp. On success it commits them as
     * the current version and plays through handler. A nonzero code or a failure puts the tab back
     * with selectTab(!checked).
     */
    public void refreshCheckedTabData(boolean checked) {
        displayController.getBaseActivity().showLoading("数据加载中...");
        // With no pending id the loading indicator is shown, but no request is sent.
        if (mAudioIdTmp != -1){
            model.getVideoUrl(mAudioIdTmp, false, new BaseModel.ResultCallback() {
                @Override
                public void onSuccess(Object object) {
                    Map<String,Object> objectMap = (Map<String, Object>) object;
                    double code = (double) objectMap.get("code");
                    String msg = (String) objectMap.get("msg");
                    if (code == 0){
                        Map<String,String> dataMap = (Map<String, String>) objectMap.get("data");
                        playUrl = dataMap.get("playUrl");
                        // The switch is committed only here, once a URL is in hand.
                        type = mTypeTmp;
                        audioId = mAudioIdTmp;
                        AppPreferences.setCurrentType(type);
                        AppPreferences.setCurrentAudioVideoId(audioId);
                        //调用播放的方法
                        handler();
                    }else {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        if (displayController.isDialogShowing()){
                            // Reverts the tab to the version that is still playing, since type was
                            // not changed.
                            mView.selectTab(!checked);
                        }
                        ToastUtil.show(msg);
                    }
                }

                @Override
                public void onFailure(int statusCode, String msg) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (displayController.isDialogShowing()){
                        mView.selectTab(!checked);
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (displayController.isDialogShowing()){
                        mView.selectTab(!checked);
                    }
                    ToastUtil.show(errorInfo.message);
                }
            });
        }
    }

    /**
     * Acts only when the service reports status 10, where it calls control.onDataReady(); in any
     * other status it does nothing. A remote failure is printed and ignored.
     */
    public void pauseAudio(){
        try {
            if (control!=null){
                int playlistSize = control.getPlaylistSize();
                if (playlistSize == 10){
                    control.onDataReady();
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放或者暂停
     */
    public void checkStatus(){
        // Play button handler; what it does depends on the service status. Status 10 calls
        // onDataReady, 13 calls getRepeatMode after a buffer check, and 11 seeks to 0 to start
        // over. Any other value shows msgCodeDes or a generic loading message.
        if (!isConnected()){
            return;
        }
        try {
            if (control.getPlaylistSize() == 10){
                control.onDataReady();
            }else if (control.getPlaylistSize() == 13){
                if (isOnLine){
                    // Online with no network, resuming is refused when less than 15000 ms is
                    // buffered ahead. With buffer 40000 and position 30000, only 10000 is ahead,
                    // so a toast is shown and nothing resumes.
                    if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext()) && control.getBufferPosition() - control.getCurrentPosition() < DEFAULT_MS_LATELY){
                        //网络请求有问题
                        ToastUtil.show();
                        return;
                    }
                }
                // Called for its effect on the service; the return value is not used.
                control.getRepeatMode();
            }else if(control.getPlaylistSize() == 11){
                if (isOnLine){
                    if (NetworkAndTextUtils.checkAndNotifyDisconnected(displayController.getContext())){
                        //网络请求有问题
                        return;
                    }
                }
                //播放完成的状态,点击播放时需要重新播放
                control.seekTo(0);
            }else {
                // Covers the statuses the other branches do not handle, such as before the first
                // URL has loaded.
                ToastUtil.show(StringUtils.isBlank(msgCodeDes) ? "正在加载中.请稍后进行操作！" : msgCodeDes);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新进度条信息
     */
    private void updateProgress() {
        // Runs on each timer tick, on the UI thread. Online with no network, it pauses once less
        // than 15000 ms is buffered ahead, unless the buffer already reaches the end of the track.
        // It then pushes position, buffer and duration to the seek bar and the time labels.
        try {
            if (isOnLine){
                // Position 50000, buffer 60000 and duration 180000 leave 10000 ahead, under the
                // margin, with the buffer short of the end, so playback pauses. With buffer 180000
                // it keeps going.
                if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext()) && control!=null
                        && control.getBufferPosition() - control.getCurrentPosition() < DEFAULT_MS_LATELY
                        && control.getBufferPosition() != control.getDuration()){
                    //网络有问题且缓冲不足15秒时暂停
                    pauseAudio();
                }
            }
            long position = control.getCurrentPosition();
            long duration = control.getDuration();
            mView.getSeekBar().setPosition(position);
            mView.getSeekBar().setBufferedPosition(control.getBufferPosition());
            mView.getSeekBar().setDuration(control.getDuration());
            // The label is clamped to the duration, so a position reported just past the end,
            // 61000 against 60000, still shows the duration.
            mView.getProgressView().setText(Util.getStringForTime(formatBuilder, formatter, Math.min(position, duration)));
            mView.getDurationView().setText(Util.getStringForTime(formatBuilder, formatter, duration));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放完成
     */
    public void songCompleted(){
        // Runs after the service reports the end of a track, and acts only for status 11. For a
        // two-version book in play mode, the end of type 2 switches to type 1 through
        // checkedTab(false), and the end of type 1 moves to the next playlist book. Outside play
        // mode, or with one version, it moves to the next book directly.
        try {
            if (control!=null){
                if (bookInfo != null){
                    if (control.getPlaylistSize() == 11){
                        if (bookInfo.getAudioVideos() != null && !bookInfo.getAudioVideos().isEmpty()){
                            if (bookInfo.getAudioVideos().size() == 2){
                                if (control.getCurrentSong() != null){
                                    // This local string shadows the type field and holds the
                                    // finished song's own type.
                                    String type = control.getCurrentSong().type;
                                    if (!StringUtils.isBlank(type)){
                                        if (appPreference.isPlayMode()){
                                            //听故事专用版
                                            if ((String.valueOf(2)).equals(type)){
                                                //故事版播放完成后切换到另一版本
                                                checkedTab(false);
                                            }else if ((String.valueOf(1)).equals(type)){
                                                if (AppPreferences.isPlaylist() && playListMapBookId.containsKey(String.valueOf(bookInfo.getBookId()))){
                                                    // The next index is the current index plus one. Book
                                                    // 42 stored at "3" gives "4", and the book at "4" is
                                                    // loaded through playListNext. At the last entry the
                                                    // lookup fails and playback stops there.
                                                    String nextIndex = String.valueOf(Integer.valueOf(playListMapBookId.get(String.valueOf(bookInfo.getBookId()))) + 1);
                                                    if (playListMapIndex.containsKey(nextIndex)){
                                                        String nextBookId = playListMapIndex.get(nextIndex);
                                                        playListNext(Integer.valueOf(nextBookId));
                                                    }
                                                }
                                            }
                                        }else {
                                            if (AppPreferences.isPlaylist() && playListMapBookId.containsKey(String.valueOf(bookInfo.getBookId()))){
                                                String nextIndex = String.valueOf(Integer.valueOf(playListMapBookId.get(String.valueOf(bookInfo.getBookId()))) + 1);
                                                if (playListMapIndex.containsKey(nextIndex)){
                                                    String nextBookId = playListMapIndex.get(nextIndex);
                                                    playListNext(Integer.valueOf(nextBookId));
                                                }
                                            }
                                        }
                                    }
                                }
                            }else if (bookInfo.getAudioVideos().size() == 1){
                                //只有一个版本时，直接播放列表中的下一首
                                if (control.getPlaylistSize() == 11){
                                    // Repeats the status check made above; the status is already
                                    // 11 here.
                                    if (AppPreferences.isPlaylist() && playListMapBookId.containsKey(String.valueOf(bookInfo.getBookId()))){
                                        String nextIndex = String.valueOf(Integer.valueOf(playListMapBookId.get(String.valueOf(bookInfo.getBookId()))) + 1);
                                        if (playListMapIndex.containsKey(nextIndex)){
                                            String nextBookId = playListMapIndex.get(nextIndex);
                                            playListNext(Integer.valueOf(nextBookId));
                                        }
                                    }
                                }
                            }else {
                                ToastUtil.show("数据异常，请重试！");
                            }
                        }
                    }
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * Service callback for playback start. The timer, rotation and play button follow the service,
     * and the loading indicator from any URL request is dismissed here. The cover of the current
     * book is also stored in preferences.
     */
    @Override
    public void startPlay(Song song, int playStatus) {
        if (!isConnected()){
            return;
        }
        if (song != null){
            playNotifyManager.updateSong(song);
        }
        startProgressUpdateTask();
        XApplication.setEnabled(true);
        displayController.getBaseActivity().dismissLoadingDialog();
        appPreference.setPlaySuffix(1);
        if (bookInfo != null){
            appPreference.setLastBookFaceThumbUrl(bookInfo.getFaceThumbUrl());
        }
        if (displayController.isDialogShowing()){
            mView.setPlayState(true);
        }
        startSpin();
    }

    @Override
    public void songCompleted(Song song, int playStatus) {
        stopProgressUpdateTask();
        if (displayController.isDialogShowing()){
            mView.setPlayState(false);
        }
        stopSpin();
        songCompleted();
    }

    /**
     * Load errors are ignored here, and this callback does not dismiss the loading indicator.
     */
    @Override
    public void error(String msg, int loadErrorCode) {}

    /**
     * Service callback for pause or stop. On API 19 and above the rotation pauses at its current
     * angle.
     */
    @Override
    public void stopPlay(Song song, int playStatus) {
        stopProgressUpdateTask();
        if (displayController.isDialogShowing()){
            mView.setPlayState(false);
        }
        stopSpin();
    }

    //只存在于播放列表的播放
    public void handlerList(){
        // Playlist variant of handler. It rebuilds the Song from bookInfo, type and playUrl and
        // compares it with the service's current song through Song.equals. Status 10 with the same
        // song only refreshes the UI, and status 10 with another song calls onDataReady and then
        // play. Other statuses call getRepeatMode for the same song and play for a new one,
        // without handler's seek to 0 for status 11.
        if (control != null){
            try {
                Song song = new Song(String.valueOf(bookInfo.getBookId()),
                        String.valueOf(type), playUrl, bookInfo.getName(), bookInfo.getFaceThumbUrl());
                if (control.getPlaylistSize() == 10){
                    //此时列表存在拿数据去间播放列表匹配，存在便播放
                    if (control.getCurrentSong() != null && control.getCurrentSong().equals(song)){
                        //此时应该就是播放状态，直接改变播放的ui就可以了
                        startSpin();
                        startProgressUpdateTask();
                        displayController.getBaseActivity().dismissLoadingDialog();
                        if (displayController.isDialogShowing()){
                            // This branch already checked status 10, so the play state is true
                            // unless the status changed between the two remote calls.
                            mView.setPlayState(control.getPlaylistSize() == 10);
                        }
                    }else {
                        control.onDataReady();
                        control.play(song);
                    }
                }else {
                    if (control.getCurrentSong() != null && control.getCurrentSong().equals(song)){
                        //此时是播放结束、暂停、播放错误的状态
                        control.getRepeatMode();
                    }else {
                        //此时列表不存在，需要加载
                        control.play(song);
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }else {
            displayController.hideLoading();
        }
    }

    /**
     * Starts or resumes the current book. With status 10 and the same song it only refreshes the
     * UI; with another song it calls onDataReady before play. For other statuses the same song is
     * restarted from 0 at status 11 or handed to getRepeatMode, and a different song goes to play.
     */
    public void handler() {
        if (control != null){
            try {
                Song song = new Song(String.valueOf(bookInfo.getBookId()),
                        String.valueOf(type), playUrl, bookInfo.getName(), bookInfo.getFaceThumbUrl());
                if (control.getPlaylistSize() == 10){
                    //此时列表存在拿数据去间播放列表匹配，存在便播放
                    if (control.getCurrentSong() != null && control.getCurrentSong().equals(song)){
                        //此时应该就是播放状态，直接改变播放的ui就可以了
                        startSpin();
                        startProgressUpdateTask();
                        displayController.getBaseActivity().dismissLoadingDialog();
                        if (displayController.isDialogShowing()){
                            mView.setPlayState(control.getPlaylistSize() == 10);
                        }
                    }else {
                        control.onDataReady();
                        control.play(song);
                    }
                }else {
                    if (control.getCurrentSong() != null && control.getCurrentSong().equals(song)){
                        //此时是播放结束、暂停、播放错误的状态
                        if (control.getPlaylistSize() == 11){
                            control.seekTo(0);
                        }else {
                            control.getRepeatMode();
                        }
                    }else {
                        //此时列表不存在，需要加载
                        control.play(song);
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }else {
            displayController.hideLoading();
        }
    }

    /**
     * Offline variant. The current song is recognised by a URL equal to localPath instead of
     * Song.equals. Status 10 refreshes the UI, 11 seeks to 0, and 13 calls getRepeatMode. Any
     * other status, or a different URL, plays the new Song.
     */
    public void handlerLocal() {
        if (control != null){
            try {
                Song song = new Song(String.valueOf(bookInfo.getBookId()),
                        String.valueOf(type), playUrl, bookInfo.getName(), bookInfo.getFaceThumbUrl());
                if (control.getCurrentSong() != null && !StringUtils.isBlank(localPath) && localPath.equals(control.getCurrentSong().url)){
                    //此时列表存在,
                    if (control.getPlaylistSize() == 10){
                        //此时应该就是播放状态，直接改变播放的ui就可以了
                        startSpin();
                        startProgressUpdateTask();
                        displayController.getBaseActivity().dismissLoadingDialog();
                        if (displayController.isDialogShowing()){
                            mView.setPlayState(control.getPlaylistSize() == 10);
                        }
                    }else if(control.getPlaylistSize() == 11){
                        control.seekTo(0);
                    }else if(control.getPlaylistSize() == 13){
                        //此时是暂停的状态
                        control.getRepeatMode();
                    }else {
                        //此时列表不存在，需要加载
                        control.play(song);
                    }
                }else {
                    //此时列表不存在，需要加载
                    control.play(song);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }else {
            displayController.hideLoading();
        }
    }

    /**
     * Called from startPlay, the handler methods and both scrub callbacks, often while the timer
     * may already be running.
     */
    public void startProgressUpdateTask() {
        task.start();
    }

    public void stopProgressUpdateTask() {
        task.stop();
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * Needs a live connection and the playlist flag. When the current book is not in the index map
     * nothing happens and no message appears; at the last index a message says so.
     */
    public void next(){
        if (!isConnected()){
            return;
        }
        if (AppPreferences.isPlaylist()){
            if (playListMapBookId.containsKey(String.valueOf(bookInfo.getBookId()))){
                // Index arithmetic goes through strings: "3" becomes 3, plus one gives 4, and that
                // turns back into "4".
                String nextIndex = String.valueOf(Integer.valueOf(playListMapBookId.get(String.valueOf(bookInfo.getBookId()))) + 1);
                if (playListMapIndex.containsKey(nextIndex)){
                    String nextBookId = playListMapIndex.get(nextIndex);
                    playListNext(Integer.valueOf(nextBookId));
                }else {
                    ToastUtil.show("当前播放的已经是最后一首");
                }
            }
        }else {
            ToastUtil.show("您暂时不是列表播放，请点击列表进行播放");
        }
    }

    /**
     * Mirror of next with index minus one. At index 0 the lookup of "-1" fails and the first-track
     * message shows.
     */
    public void pre(){
        if (!isConnected()){
            return;
        }
        if (AppPreferences.isPlaylist()){
            if (playListMapBookId.containsKey(String.valueOf(bookInfo.getBookId()))){
                String preIndex = String.valueOf(Integer.valueOf(playListMapBookId.get(String.valueOf(bookInfo.getBookId()))) - 1);
                if (playListMapIndex.containsKey(preIndex)){
                    String nextBookId = playListMapIndex.get(preIndex);
                    playListPre(Integer.valueOf(nextBookId));
                }else {
                    ToastUtil.show("当前播放的已经是第一首");
                }
            }
        }else {
            ToastUtil.show("您暂时不是列表播放，请点击列表进行播放");
        }
    }


    /**
     * Jumps back 15000 ms, clamped at 0, so position 9000 seeks to 0. Online with no network it
     * only shows the disconnection notice.
     */
    public void rewind() {
        if (!isConnected()){
            return;
        }
        try {
            if (isOnLine){
                if (NetworkAndTextUtils.checkAndNotifyDisconnected(displayController.getContext())){
                    //网络请求有问题
                    return;
                }
            }
            if (control!=null){
                control.seekTo(Math.max(control.getCurrentPosition() - DEFAULT_MS, 0));
                // The label is refreshed at once instead of waiting for the next tick, using the
                // position read back from the service after the seek.
                mView.getProgressView().setText(Util.getStringForTime(formatBuilder, formatter,
                        Math.min(control.getCurrentPosition(), control.getDuration())));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Jumps forward 15000 ms, clamped at the duration. Online it requires at least 15000 ms of
     * buffer beyond the target. Position 20000 and buffer 60000 give target 35000 with 25000 to
     * spare, so it seeks; with buffer 45000 only 10000 remain and it returns silently. Offline
     * there is no buffer check.
     */
    public void forward() {
        if (!isConnected()){
            return;
        }
        try {
            if (control!=null){
                long pos = Math.min(control.getCurrentPosition() + DEFAULT_MS, control.getDuration());
                if (isOnLine){
                    if (control.getBufferPosition() - pos >= DEFAULT_MS_LATELY){
                        //本地缓冲足够，可以播放
                    }else {
                        return;
                    }
                }
                control.seekTo(pos);
                mView.getProgressView().setText(Util.getStringForTime(formatBuilder, formatter,
                        Math.min(control.getCurrentPosition(), control.getDuration())));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始旋转
     */
    public void startSpin() {
        // Animator pause and resume exist only from API 19. There a paused animation resumes at
        // its angle, while a stopped or never started one starts again from 0 degrees, as does
        // every call below API 19.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            if (rotateAnim.isPaused()){
                rotateAnim.resume();
            }else {
                rotateAnim.start();
            }
        }else {
            rotateAnim.start();
        }
        isSpin = true;
    }

    /**
     * 停止旋转
     */
    public void stopSpin() {
        // Does nothing when the animator is not running, so isSpin turns false only after an
        // actual stop. Below API 19, cancel is the way to stop it, and the angle is lost.
        if (rotateAnim.isRunning()){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                rotateAnim.pause();
            }else {
                rotateAnim.cancel();
            }
            isSpin = false;
        }
    }


    /**
     * 播放列表
     */
    public void showPlayList() {
        // The adapter is created and wired on the first call only; later calls just refresh the
        // favorites.
        if (adapter == null){
            adapter = new PlayListAdapter(displayController);
            mView.setAdapter(adapter);
            adapter.setOnItemClickListener(new PlayListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int bookId) {
                    // Order matters: the service playlist and index maps are rebuilt from mData
                    // first, so the skip logic in playOnItemClick walks the list the user sees.
                    initPlayLIst();
                    playOnItemClick(bookId);
                }
            });
        }
        // refreshData calls adapter.setItems, so the adapter must exist before it runs.
        refreshData();
    }


    //点击列表时初始化播放列表
    private void initPlayLIst(){
        // Rebuilds the service playlist from the favorites list. An empty or null mData leaves
        // both maps and the service untouched.
        if (mData != null && !mData.isEmpty()){
            List<Song> playlist = new ArrayList<Song>();
            BookListItemInfo bookListItemInfo;
            Song song;
            int size = mData.size();
            // Cleared first, so entries from an earlier, longer playlist cannot point past the new
            // one.
            playListMapBookId.clear();
            playListMapIndex.clear();
            for (int i = 0; i < size; i++) {
                bookListItemInfo = mData.get(i);
                // Placeholder songs have type "2" and an empty URL. The real URL is fetched for
                // each book when it is played.
                song = new Song(String.valueOf(bookListItemInfo.getBookId()), String.valueOf(2), "", bookListItemInfo.getName(),
                        bookListItemInfo.getFaceThumbUrl());
                playlist.add(song);
                playListMapBookId.put(String.valueOf(bookListItemInfo.getBookId()),String.valueOf(i));
                playListMapIndex.put(String.valueOf(i),String.valueOf(bookListItemInfo.getBookId()));
            }
            try {
                // -20 is passed as the second argument of setPlaylist.
                control.setPlaylist(playlist, -20);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    // 当前播放的列表点击, 用model中的接口来实现页面的功能

    /**
     * @param bookId 点击的item的bookId
     */
    private void playOnItemClick(final int bookId) {
        // Loads the clicked book, picks a version, fetches its URL and plays it through
        // handlerList. If the book has no usable version, it shows a message and tries the next
        // index, recursing until a book qualifies or the list ends. Each attempt costs at most two
        // requests.
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())){
            displayController.getBaseActivity().showLoading("数据获取中...");
            model.getBookInfo(bookId, new BaseModel.ResultCallback<BookInfo>() {
                @Override
                public void onSuccess(BookInfo info) {
                    if (info != null){
                        // Local id shadowing the field; -1 means no version qualifies.
                        int audioId = -1;
                        if (info.getAudioVideos() != null && !info.getAudioVideos().isEmpty()){
                            // Column 5 books, and books with one version, take their first entry
                            // in play mode; otherwise they take it only if its viewer type equals
                            // the type field. With two or more versions, play mode takes the first
                            // type 2 entry, and otherwise the entry matching the stored type.
                            if (info.getColumn() == 5){
                                //此时这首书对应的列表就应该是一首，
                                List<AudioVideosBean> audioVideos = info.getAudioVideos();
                                AudioVideosBean audioVideosBean = audioVideos.get(0);
                                if (appPreference.isPlayMode()){
                                    audioId = audioVideosBean.getAudioVideoId();
                                }else {
                                    if (type == audioVideosBean.getViewerType()){
                                        audioId = audioVideosBean.getAudioVideoId();
                                    }
                                }
                            }else {
                                if (info.getAudioVideos().size() >= 2){
                                    for (AudioVideosBean audioVideosBean : info.getAudioVideos()) {
                                        if (appPreference.isPlayMode()){
                                            if (audioVideosBean.getViewerType() == 2){
                                                //判断是点击的按钮还是当前书的版本号
                                                audioId = audioVideosBean.getAudioVideoId();
                                                break;
                                            }
                                        }else {
                                            if (audioVideosBean.getViewerType() == AppPreferences.getCurrentType()){
                                                //判断是点击的按钮还是当前书的版本号
                                                audioId = audioVideosBean.getAudioVideoId();
                                                break;
                                            }
                                        }
                                    }
                                }else if (info.getAudioVideos().size() >= 1){
                                    AudioVideosBean audioVideosBean = info.getAudioVideos().get(0);
                                    if (appPreference.isPlayMode()){
                                        audioId = audioVideosBean.getAudioVideoId();
                                    }else {
                                        if (type == audioVideosBean.getViewerType()){
                                            audioId = audioVideosBean.getAudioVideoId();
                                        }
                                    }
                                }else {
                                    ToastUtil.show("数据异常，请重试！");
                                }
                            }
                        }
                        if (audioId != -1){
                            final BookInfo finalBookInfo = info;
                            model.getVideoUrl(audioId, false, new BaseModel.ResultCallback() {
                                @Override
                                public void onSuccess(Object object) {
                                    // Dismissed before the code is checked, so every outcome of
                                    // this request closes the indicator.
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    Map<String,Object> objectMap = (Map<String, Object>) object;
                                    double code = (double) objectMap.get("code");
                                    String msg = (String) objectMap.get("msg");
                                    if (code == 0){
                                        Map<String,String> dataMap = (Map<String, String>) objectMap.get("data");
                                        playUrl = dataMap.get("playUrl");
                                        // The new book is adopted only when its URL arrived; a
                                        // nonzero code keeps the old book.
                                        bookInfo = finalBookInfo;
                                        // The UI refresh, the playlist flags, the play call and
                                        // hiding the list all run only while the dialog shows.
                                        if (displayController.isDialogShowing()){
                                            //改变播放的UI
                                           initListplayOnItemClickUI();
                                           AppPreferences.setPlaylist(true);
                                           AppPreferences.setPlayingOnline(true);

                                            //调用播放的方法
                                            handlerList();

                                            mView.hideList();

                                        }
                                    }else {
                                        ToastUtil.show(msg);
                                    }
                                }

                                @Override
                                public void onFailure(int statusCode, String msg) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                }

                                @Override
                                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    ToastUtil.show(errorInfo.message);
                                }
                            });
                        }else {
                            // The loading indicator is dismissed before the skip goes forward from
                            // bookId. The recursion in playOnItemClick shows loading
                            // again.
                            displayController.getBaseActivity().dismissLoadingDialog();
                            // The message names the version from the type field, even when play
                            // mode chose the version.
                            ToastUtil.show("当前书没有" + (type == 2 ? "故事版的音频" : "讲读版的音频"));
                            // Skipping forward reuses the index maps. Book 9 at "1" retries with
                            // the book at "2"; with no entry at "2" the chain ends after the
                            // message.
                            if (playListMapBookId.containsKey(String.valueOf(bookId))){
                                String nextIndex = String.valueOf(Integer.valueOf(playListMapBookId.get(String.valueOf(bookId))) + 1);
                                if (playListMapIndex.containsKey(nextIndex)){
                                    String nextBookId = playListMapIndex.get(nextIndex);
                                    playOnItemClick(Integer.valueOf(nextBookId));
                                }
                            }
                        }
                    }else {
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(int statusCode, String msg) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(msg);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(errorInfo.message);
                }
            });
        }
    }

    //前一首的时候调用的接口
    private void playListPre(final int bookId) {
        // Same selection and request chain as playOnItemClick, used for the previous track. It
        // also reacts to two more codes: code 1 shows the message and moves one index back, and
        // code 2 opens login.
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())){
            displayController.getBaseActivity().showLoading("数据获取中...");
            model.getBookInfo(bookId, new BaseModel.ResultCallback<BookInfo>() {
                @Override
                public void onSuccess(BookInfo info) {
                    if (info != null){
                        int audioId = -1;
                        if (info.getAudioVideos() != null && !info.getAudioVideos().isEmpty()){
                            if (info.getColumn() == 5){
                                //此时这首书对应的列表就应该是一首，
                                List<AudioVideosBean> audioVideos = info.getAudioVideos();
                                AudioVideosBean audioVideosBean = audioVideos.get(0);
                                if (appPreference.isPlayMode()){
                                    audioId = audioVideosBean.getAudioVideoId();
                                }else {
                                    if (type == audioVideosBean.getViewerType()){
                                        audioId = audioVideosBean.getAudioVideoId();
                                    }
                                }
                            }else {
                                if (info.getAudioVideos().size() >= 2){
                                    for (AudioVideosBean audioVideosBean : info.getAudioVideos()) {
                                        if (appPreference.isPlayMode()){
                                            if (audioVideosBean.getViewerType() == 2){
                                                //判断是点击的按钮还是当前书的版本号
                                                audioId = audioVideosBean.getAudioVideoId();
                                                break;
                                            }
                                        }else {
                                            if (audioVideosBean.getViewerType() == AppPreferences.getCurrentType()){
                                                //判断是点击的按钮还是当前书的版本号
                                                audioId = audioVideosBean.getAudioVideoId();
                                                break;
                                            }
                                        }
                                    }
                                }else if (info.getAudioVideos().size() >= 1){
                                    AudioVideosBean audioVideosBean = info.getAudioVideos().get(0);
                                    if (appPreference.isPlayMode()){
                                        audioId = audioVideosBean.getAudioVideoId();
                                    }else {
                                        if (type == audioVideosBean.getViewerType()){
                                            audioId = audioVideosBean.getAudioVideoId();
                                        }
                                    }
                                }else {
                                    ToastUtil.show("数据异常，请重试！");
                                }
                            }
                        }
                        if (audioId != -1){
                            final BookInfo finalBookInfo = info;
                            model.getVideoUrl(audioId, false, new BaseModel.ResultCallback() {
                                @Override
                                public void onSuccess(Object object) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    Map<String,Object> objectMap = (Map<String, Object>) object;
                                    double code = (double) objectMap.get("code");
                                    String msg = (String) objectMap.get("msg");
                                    if (code == 0){
                                        Map<String,String> dataMap = (Map<String, String>) objectMap.get("data");
                                        playUrl = dataMap.get("playUrl");
                                        bookInfo = finalBookInfo;
                                        if (displayController.isDialogShowing()){
                                            //改变播放的UI
                                            initListplayOnItemClickUI();
                                        }
                                        // The online flag is set and playback starts even when the
                                        // dialog is closed; only the UI refresh waits for it.
                                        AppPreferences.setPlayingOnline(true);
                                        //调用播放的方法
                                        handlerList();
                                    }else if (code == 1){
                                        ToastUtil.show(msg);
                                        if (playListMapBookId.containsKey(String.valueOf(bookId))){
                                            // Moves one index back, but the retry goes through
                                            // playOnItemClick, whose own skip moves forward if
                                            // that book fails too.
                                            String nextIndex = String.valueOf(Integer.valueOf(playListMapBookId.get(String.valueOf(bookId))) - 1);
                                            if (playListMapIndex.containsKey(nextIndex)){
                                                String nextBookId = playListMapIndex.get(nextIndex);
                                                playOnItemClick(Integer.valueOf(nextBookId));
                                            }else {
                                                ToastUtil.show("没有上一首啦！");
                                            }
                                        }
                                    }else if (code == 2){
                                        // Code 2 sends the user to login, and nothing plays.
                                        displayController.toLogin(true);
                                    }
                                    else {
                                        ToastUtil.show(msg);
                                    }
                                }

                                @Override
                                public void onFailure(int statusCode, String msg) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                }

                                @Override
                                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    ToastUtil.show(errorInfo.message);
                                }
                            });
                        }else {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            ToastUtil.show("当前书没有" + (type == 2 ? "故事版的音频" : "讲读版的音频"));
                            if (playListMapBookId.containsKey(String.valueOf(bookId))){
                                String nextIndex = String.valueOf(Integer.valueOf(playListMapBookId.get(String.valueOf(bookId))) - 1);
                                if (playListMapIndex.containsKey(nextIndex)){
                                    String nextBookId = playListMapIndex.get(nextIndex);
                                    playOnItemClick(Integer.valueOf(nextBookId));
                                }else {
                                    ToastUtil.show("没有上一首啦！");
                                }
                            }
                        }
                    }else {
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(int statusCode, String msg) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(msg);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(errorInfo.message);
                }
            });
        }
    }

    /**
     * Same as playListPre in the other direction, with index plus one for code 1 and for skips. It
     * matches the version count exactly, so only books with 1 or 2 versions are accepted here.
     */
    private void playListNext(final int bookId) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())){
            displayController.getBaseActivity().showLoading("数据获取中...");
            model.getBookInfo(bookId, new BaseModel.ResultCallback<BookInfo>() {
                @Override
                public void onSuccess(BookInfo info) {
                    if (info != null){
                        int audioId = -1;
                        if (info.getAudioVideos() != null && !info.getAudioVideos().isEmpty()){
                            if (info.getColumn() == 5){
                                //此时这首书对应的列表就应该是一首，
                                List<AudioVideosBean> audioVideos = info.getAudioVideos();
                                AudioVideosBean audioVideosBean = audioVideos.get(0);
                                if (appPreference.isPlayMode()){
                                    audioId = audioVideosBean.getAudioVideoId();
                                }else {
                                    if (type == audioVideosBean.getViewerType()){
                                        audioId = audioVideosBean.getAudioVideoId();
                                    }
                                }
                            }else {
                                // With three versions the count matches neither branch, so an
                                // error shows, audioId stays -1 and the book is skipped like one
                                // without audio.
                                if (info.getAudioVideos().size() == 2){
                                    for (AudioVideosBean audioVideosBean : info.getAudioVideos()) {
                                        if (appPreference.isPlayMode()){
                                            if (audioVideosBean.getViewerType() == 2){
                                                //判断是点击的按钮还是当前书的版本号
                                                audioId = audioVideosBean.getAudioVideoId();
                                                break;
                                            }
                                        }else {
                                            if (audioVideosBean.getViewerType() == AppPreferences.getCurrentType()){
                                                //判断是点击的按钮还是当前书的版本号
                                                audioId = audioVideosBean.getAudioVideoId();
                                                break;
                                            }
                                        }
                                    }
                                }else if (info.getAudioVideos().size() == 1){
                                    AudioVideosBean audioVideosBean = info.getAudioVideos().get(0);
                                    if (appPreference.isPlayMode()){
                                        audioId = audioVideosBean.getAudioVideoId();
                                    }else {
                                        if (type == audioVideosBean.getViewerType()){
                                            audioId = audioVideosBean.getAudioVideoId();
                                        }
                                    }
                                }else {
                                    ToastUtil.show("数据异常，请重试！");
                                }
                            }
                        }
                        if (audioId != -1){
                            final BookInfo finalBookInfo = info;
                            model.getVideoUrl(audioId, false, new BaseModel.ResultCallback() {
                                @Override
                                public void onSuccess(Object object) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    Map<String,Object> objectMap = (Map<String, Object>) object;
                                    double code = (double) objectMap.get("code");
                                    String msg = (String) objectMap.get("msg");
                                    if (code == 0){
                                        Map<String,String> dataMap = (Map<String, String>) objectMap.get("data");
                                        playUrl = dataMap.get("playUrl");
                                        bookInfo = finalBookInfo;
                                        if (displayController.isDialogShowing()){
                                            //改变播放的UI
                                            initListplayOnItemClickUI();
                                        }
                                        AppPreferences.setPlayingOnline(true);
                                        //调用播放的方法
                                        handlerList();
                                    }else if (code == 1){
                                        ToastUtil.show(msg);
                                        if (playListMapBookId.containsKey(String.valueOf(bookId))){
                                            // Book 9 at index "1" refused with code 1 makes the
                                            // book at "2" the next try, through playOnItemClick.
                                            // With nothing at "2", the last-track message shows.
                                            String nextIndex = String.valueOf(Integer.valueOf(playListMapBookId.get(String.valueOf(bookId))) + 1);
                                            if (playListMapIndex.containsKey(nextIndex)){
                                                String nextBookId = playListMapIndex.get(nextIndex);
                                                playOnItemClick(Integer.valueOf(nextBookId));
                                            }else {
                                                ToastUtil.show("没有下一首啦！");
                                            }
                                        }
                                    }else if (code == 2){
                                        displayController.toLogin(true);
                                    }else {
                                        ToastUtil.show(msg);
                                    }
                                }

                                @Override
                                public void onFailure(int statusCode, String msg) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                }

                                @Override
                                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    ToastUtil.show(errorInfo.message);
                                }
                            });
                        }else {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            ToastUtil.show("当前书没有" + (type == 2 ? "故事版的音频" : "讲读版的音频"));
                            if (playListMapBookId.containsKey(String.valueOf(bookId))){
                                String nextIndex = String.valueOf(Integer.valueOf(playListMapBookId.get(String.valueOf(bookId))) + 1);
                                if (playListMapIndex.containsKey(nextIndex)){
                                    String nextBookId = playListMapIndex.get(nextIndex);
                                    playOnItemClick(Integer.valueOf(nextBookId));
                                }else {
                                    ToastUtil.show("没有下一首啦！");
                                }
                            }
                        }
                    }else {
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(int statusCode, String msg) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(msg);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(errorInfo.message);
                }
            });
        }
    }


    /**
     * Takes book info that is already loaded, picks a version with looser rules than playListNext,
     * fetches its URL and plays it with initListUI as the UI refresh. No network check is made and
     * no loading indicator is shown here, though success dismisses one.
     */
    private void playListNextUrlData(final BookInfo info){
        if (info != null){
            int audioId = -1;
            if (info.getAudioVideos() != null && !info.getAudioVideos().isEmpty()){
                if (info.getColumn() == 5){
                    //此时这首书对应的列表就应该是一首，
                    List<AudioVideosBean> audioVideos = info.getAudioVideos();
                    AudioVideosBean audioVideosBean = audioVideos.get(0);
                    // Column 5 and single-version books take their first entry whatever the type.
                    audioId = audioVideosBean.getAudioVideoId();
                }else {
                    if (info.getAudioVideos().size() >= 2){
                        for (AudioVideosBean audioVideosBean : info.getAudioVideos()) {
                            if (appPreference.isPlayMode()){
                                if (audioVideosBean.getViewerType() == 2){
                                    //判断是点击的按钮还是当前书的版本号
                                    audioId = audioVideosBean.getAudioVideoId();
                                    break;
                                }
                            }else {
                                if (audioVideosBean.getViewerType() == AppPreferences.getCurrentType()){
                                    //判断是点击的按钮还是当前书的版本号
                                    audioId = audioVideosBean.getAudioVideoId();
                                    break;
                                }
                            }
                        }
                    }else if (info.getAudioVideos().size() >= 1){
                        AudioVideosBean audioVideosBean = info.getAudioVideos().get(0);
                        audioId = audioVideosBean.getAudioVideoId();
                    }else {
                        ToastUtil.show("数据异常，请重试！");
                    }
                }
            }
            if (audioId != -1){
                model.getVideoUrl(audioId, false, new BaseModel.ResultCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        Map<String,Object> objectMap = (Map<String, Object>) object;
                        double code = (double) objectMap.get("code");
                        String msg = (String) objectMap.get("msg");
                        if (code == 0){
                            Map<String,String> dataMap = (Map<String, String>) objectMap.get("data");
                            playUrl = dataMap.get("playUrl");
                            bookInfo = info;
                            if (displayController.isDialogShowing()){
                                //改变书的UI
                                initListUI();
                            }
                            AppPreferences.setPlayingOnline(true);
                            //调用播放的方法
                            handlerList();
                        }else {
                            ToastUtil.show(msg);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String msg) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show(errorInfo.message);
                    }
                });
            }
        }
    }

    /**
     * 判断播放服务是否链接
     * @return
     */
    private boolean isConnected() {
        // The user actions that talk to the service check this first. A null or disconnected
        // connection shows a wait message and returns false.
        if (sServiceConnection == null || !sServiceConnection.connected){
            ToastUtil.show("初始化中，请稍后再试！");
            return false;
        }
        return true;
    }

    /**
     * Seek bar listener. Moves seek live, and the stop seeks again to the final position. Both
     * restart the timer, which only the service's songCompleted and stopPlay callbacks stop.
     */
    private final class ScrubListener implements TimeBar.OnScrubListener{
        @Override
        public void onScrubStart(TimeBar timeBar, long position) {
           //1.0开始滑动时回调
        }

        @Override
        public void onScrubMove(TimeBar timeBar, long position) {
            //2.0在滑动过程中回调，所实现的功能就是进度的更新,调用的是播放服务来实现的
            if (!isConnected()){
                return;
            }
            try {
                // Online with no network, moving is ignored entirely and the timer is not started.
                if (isOnLine){
                    if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext())){
                        //网络请求有问题
                        return;
                    }
                }
                control.seekTo(position);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            startProgressUpdateTask();
        }

        @Override
        public void onScrubStop(TimeBar timeBar, long position, boolean success) {
            //3.0在滑动结束时回调
            if (!isConnected()){
                return;
            }
            try {
                if (isOnLine){
                    // Online with no network, a drop past the buffered position is ignored
                    // silently.
                    if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext()) && position > control.getBufferPosition()){
                        //网络有问题且拖动位置超出缓冲，不处理
                        return;
                    }
                    // Also with no network, a drop before the current position shows a notice and
                    // is ignored, for example a drop at 10000 while at 30000. Only drops between
                    // the current and buffered positions seek.
                    if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext()) && position < control.getCurrentPosition()){
                        //网络有问题且拖动位置小于当前播放位置，提示后不处理
                        ToastUtil.show();
                        return;
                    }
                }
                control.seekTo(position);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // A remote failure above still reaches this line, so the timer restarts even if the
            // seek failed.
            startProgressUpdateTask();
        }
    }
    /**
     * 刷新数据
     */
    public void refreshData() {
        // Loads the favorites list for the playlist panel. A non-empty list replaces mData and the
        // adapter items, and the count and panel appear only while the dialog shows. An empty or
        // null result shows a message and keeps the old list.
        model.getFavorList(limit, 0, new BaseModel.ResultCallback<PreBookListItemInfo>() {

            @Override
            public void onSuccess(PreBookListItemInfo preBookListItemInfo) {

                if (preBookListItemInfo != null){
                    List<BookListItemInfo> books = preBookListItemInfo.getBooks();
                    if (books != null && !books.isEmpty()){
                        mData.clear();
                        mData.addAll(books);
                        adapter.setItems(mData);
                        if (displayController.isDialogShowing()){
                            mView.setPlayListCount(mData.size());
                            mView.showList();
                        }
                    }else {
                        ToastUtil.show("您还没有收藏书籍！");
                    }
                }else {
                    ToastUtil.show("您还没有收藏书籍！");
                }

            }

            @Override
            public void onFailure(int statusCode, String msg) {
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                // Only 401 is handled, by showing a message and sending the user to login; other
                // errors stay silent.
                if (errorInfo.code == 401){
                    //访问接口权限未授权
                    ToastUtil.show("您需要先去登录，才能进行列表播放！");
                    displayController.toLogin(true);
                }
            }
        });
    }


    /**
     * 下载音频到本地
     */
    public void downLoad(){
        // Two checks run before downloading, isDownloading(true) then isDownloading(false), each
        // against its own collection from the download manager. On a mobile-only connection the
        // user must confirm in a dialog handled by AudioBlurPresenterClosure6; otherwise
        // downloadFile runs at once.
        if (isDownloading(true)){
            ToastUtil.show("该文件已经在下载列表了");
            return;
        }
        if (isDownloading(false)){
            ToastUtil.show("该文件已经下载过了");
            return;
        }
        if (NetworkAndTextUtils.isOnlyMobileConnected(displayController.getContext())){
            displayController.showConfirmDialog("温馨提示", "您确定要使用手机流量来下载该音频文件吗？", "确定", "取消", false, new AudioBlurPresenterClosure6(this));
        }else {
            String bookId = null;
            if (bookInfo != null){
                bookId = String.valueOf(bookInfo.getBookId());
                // bookInfo.toString() is passed as the detail argument.
                downloadFile(bookId,bookInfo.getName(),bookInfo.getFaceThumbUrl(),bookInfo.toString());
            }else {
                ToastUtil.show("数据异常，请稍后再试！");
            }
        }
    }
    final void downloadFile(final String bookId, final String title,
                            final String thumbUrl, final String detail) {
        // Needs a chosen version. The download URL is requested for audioId and stored with the
        // book id and a type tag: "1" for type 2 and "3" for anything else.
        if (audioId != -1){
            displayController.getBaseActivity().showLoading("数据获取中...");
            model.getDownloadUrl(String.valueOf(audioId),false, new BaseModel.ResultCallback() {
                @Override
                public void onSuccess(Object object) {
                    Map<String,Object> objectMap = (Map<String, Object>) object;
                    double code = (double) objectMap.get("code");
                    String msg = (String) objectMap.get("msg");
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (code == 0){
                        Map<String,String> dataMap = (Map<String, String>) objectMap.get("data");
                        String url = dataMap.get("downloadUrl");
                        if (!StringUtils.isBlank(url)){
                            // String.valueOf of a String returns it unchanged, so the tag goes
                            // through as "1" or "3".
                            DownLoadMgr.INSTANCE.downLoadList(bookId,audioId,title,thumbUrl,detail,url,false,String.valueOf(type == 2 ? "1" : "3"));
                            ToastUtil.show("该音频文件已经添加到下载列表了");
                        }else {
                            ToastUtil.show("数据获取异常，请稍后再试！");
                        }
                    }else{
                        ToastUtil.show(msg);
                    }
                }

                @Override
                public void onFailure(int statusCode, String msg) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    // 401 opens login, other errors show their message, and the loading indicator
                    // is dismissed in both cases.
                    if (errorInfo.code == 401){
                        //访问接口权限未授权
                        displayController.toLogin(true);
                    }else {
                        ToastUtil.show(errorInfo.message);
                    }
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            });
        }else{
            ToastUtil.show("数据异常，请稍后再试！");
        }
    }

    /**
     * Scans the chosen collection and looks up each entry's local record by the hash code of its
     * URI. It returns true when a record has the current book id and the type tag of the current
     * version. An entry without a record ends the scan with false, and a database error skips that
     * entry.
     */
    private boolean isDownloading(boolean downloading) {
        final Collection<DownloadInfo> downloads;
        if (downloading) {
            downloads = DownLoadMgr.getDownloadManager().b();
        } else {
            downloads = DownLoadMgr.getDownloadManager().c();
        }
        for (DownloadInfo downloadInfo : downloads) {

            try {
                // The key is the hash code of the URI, so two URIs with the same hash map to one
                // record.
                MyBusinessInfLocal downloadInfoLocal = dbController.getBusinessInfo(downloadInfo.getUri().hashCode());
                if (downloadInfoLocal != null) {
                    if (bookInfo != null && downloadInfoLocal.getBookId().equals(String.valueOf(bookInfo.getBookId())) && downloadInfoLocal.getType().equals(type == 2 ? "1" : "3")) {
                        return true;
                    }

                } else {
                    return false;
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return false;

    }

    /**
     * Weibo authorisation listener carrying the share data. On success, on the UI thread, it
     * stores the token, then loads the image and fills Weibo message objects the same way wbShare
     * does. It builds an image message when imageUrl is set, and otherwise a webpage message from
     * thumbUrl, title, pageUrl and desc.
     */
    private class ShareAuthListener implements WbAuthListener {
        JSONObject shareJson = null;
        public ShareAuthListener(JSONObject json){
            shareJson = json;
        }
        @Override
        public void onSuccess(final Oauth2AccessToken token) {

            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AccessTokenKeeper.writeAccessToken(getDisplayController().getBaseActivity(), token);
                    ToastUtil.show("授权成功");
                    // Both tests are needed. The string test sees the key, and optString with a
                    // default of "" turns a missing or empty value into blank.
                    if (shareJson.toString().contains("imageUrl") && !StringUtils.isBlank(shareJson.optString("imageUrl",""))) {
                        try {
                            imageUrl = shareJson.getString("imageUrl");
                            Glide.with(getDisplayController().getBaseActivity())
                                    .asBitmap().load(imageUrl).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    WeiboMultiMessage weiboMessage = new WeiboMultiMessage();// 初始化微博的分享消息
                                    ImageObject imageObject = new ImageObject();
                                    imageObject.setImageObject(resource);
                                    weiboMessage.imageObject = imageObject;
                                    TextObject textObject = new TextObject();
                                    UserInfo userInfo = AppPreferences.getUserInfo();
                                    if (userInfo != null){
                                        textObject.text = "我是#"+userInfo.getName()+"#" + " 我为小读者代言";
                                    }else{
                                        textObject.text = "我为小读者代言";
                                    }
                                    weiboMessage.textObject = textObject;
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else{
                        try {
                            // getString throws JSONException when thumbUrl is absent; the error is
                            // printed and nothing loads.
                            thumbUrl = shareJson.getString("thumbUrl");
                            Glide.with(getDisplayController().getBaseActivity())
                                    .asBitmap().load(thumbUrl).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    // 初始化WebpageObject，填写数据
                                    try {
                                        WebpageObject mediaObject = new WebpageObject();
                                        mediaObject.setThumbImage(resource);
                                        mediaObject.title = shareJson.getString("title");
                                        mediaObject.actionUrl = shareJson.getString("pageUrl");
                                        mediaObject.description = shareJson.getString("desc");
                                        // The webpage message gets a random UUID as its identify
                                        // field.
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
        public void onFailure(WbConnectErrorMessage errorMessage) {
            ToastUtil.show(errorMessage.getErrorMessage());

        }
    }

    /**
     * Link share. Guarded against fast repeat taps, it asks shareBookInfo for share data and opens
     * the share dialog with it. A nonzero code only closes the loading indicator.
     */
    public void showShareWindow(){
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())){
            if (NetworkAndTextUtils.isFastRepeatClick()){
                return;
            }
            displayController.getBaseActivity().showLoading("正在加载中...");
            model.shareBookInfo(bookInfo.getBookId(), new BaseModel.ResultCallback() {
                @Override
                public void onSuccess(Object object) {
                    Map<String, Object> map = (Map<String, Object>) object;
                    // Unlike the URL requests, no message is read from this response.
                    double code = (double) map.get("code");
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (code == 0){
                        Map<String, String> dataMap = (Map<String, String>) map.get("data");
                        shareSomething(new JSONObject(dataMap));
                    }
                }

                @Override
                public void onFailure(int statusCode, String msg) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(msg);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    // 401 resets user settings with false and opens login; other errors show their
                    // message.
                    if (errorInfo != null && errorInfo.code == 401){
                        XApplication.initUserSettings(false);
                        displayController.toLogin(true);
                    }else {
                        ToastUtil.show(errorInfo.message);
                    }
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            });
        }else {
            ToastUtil.show();
        }
    }

    /**
     * Holds the dialog from the latest shareSomething call; each call replaces it.
     */
    PublishShareDialog pDialog = null;
    com.bumptech.glide.request.RequestOptions options = null;
    /**
     * Picture share. It follows the same flow as showShareWindow, but the share data comes from
     * shareBookNew, and shareSomething shows the cover when that data holds imageUrl.
     */
    public void showShareWindowPic(){
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())){
            if (NetworkAndTextUtils.isFastRepeatClick()){
                return;
            }
            displayController.getBaseActivity().showLoading("正在加载中...");
            model.shareBookNew(bookInfo.getBookId(), new BaseModel.ResultCallback() {
                @Override
                public void onSuccess(Object object) {
                    Map<String, Object> map = (Map<String, Object>) object;
                    double code = (double) map.get("code");
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (code == 0){
                        Map<String, String> dataMap = (Map<String, String>) map.get("data");
                        shareSomething(new JSONObject(dataMap));
                    }
                }

                @Override
                public void onFailure(int statusCode, String msg) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(msg);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    if (errorInfo != null && errorInfo.code == 401){
                        XApplication.initUserSettings(false);
                        displayController.toLogin(true);
                    }else {
                        ToastUtil.show(errorInfo.message);
                    }
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            });
        }else {
            ToastUtil.show();
        }
    }

    /**
     * Builds the share dialog. When the JSON has an imageUrl, it shows the cover, and a long press
     * saves it, asking for storage permission first from API 23. The URL is kept in
     * m_coverImag so that the permission result can finish the save.
     */
    private void shareSomething(final JSONObject json)  {
        pDialog = new PublishShareDialog(getDisplayController().getBaseActivity());
        if(json.toString().contains("imageUrl") && !StringUtils.isBlank(json.optString("imageUrl",""))) {
            try {
                pDialog.getCoverImage().setVisibility(View.VISIBLE);
                pDialog.getCoverDesText().setVisibility(View.VISIBLE);
               String coverUrl =json.getString("imageUrl");
                m_coverImag = coverUrl;
                // Picasso loads the cover into the dialog's image view when the URL is not blank.
                if(!StringUtils.isBlank(coverUrl)) {
                    Picasso.with(getDisplayController().getBaseActivity()).load(coverUrl).into(pDialog.getCoverImage());
                }

                pDialog.getCoverImage().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Runtime permission checks exist from API 23; below it the save proceeds
                        // directly. Request code 104 routes the grant back through
                        // onRequestPermissionsResult to saveCoverToLocal with m_coverImag.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ContextCompat
                                    .checkSelfPermission(displayController.getBaseActivity(),
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(displayController.getBaseActivity(),
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        104);//自定义的code
                            } else {
                                saveCoverToLocal(coverUrl);
                            }
                        }else{
                            saveCoverToLocal(coverUrl);
                        }
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Each of the four share buttons gets a listener object holding this presenter and the
        // same JSON.
        pDialog.setFirstClickListener(new AudioBlurPresenterClosure11(this, json));
        pDialog.setSecondClickListener(new AudioBlurPresenterClosure13(this, json));
        pDialog.setThirdClickListener(new AudioBlurPresenterClosure14(this, json));
        pDialog.setFourthClickListener(new AudioBlurPresenterClosure15(this, json));
        pDialog.show();
    }

    /**
     * Written by shareSomething and read by the permission result for code 104.
     */
    private String m_coverImag;
    /**
     * Loads the bitmap with the no-cache options and saves it with the book id as index. The
     * loading indicator closes after a save, a failed save and a failed load.
     */
    private void saveCoverToLocal(String url) {
        displayController.getBaseActivity().showLoading("处理中...");
        Glide.with(displayController.getContext())
                .asBitmap().load(url).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                boolean success = BitmapUtils.saveBitmapWithIndex(displayController.getContext(),
                        resource, "img_tmp_share_book", bookInfo.getBookId());
                String msg;
                if (success) {
                    msg = "保存图片成功";
                } else {
                    msg = "保存图片失败，请稍后重试";
                }
                ToastUtil.show(msg);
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
     * Written by the Weibo share paths. imageUrl is also what the code 103 permission retry passes
     * to saveImage.
     */
    String imageUrl;
    String thumbUrl;
    /**
     * Saves the image under a fixed name, then hands that cached file path to QQ share as a local
     * image, with qqShareListener for the result. A failed save shows a message instead.
     */
    public void saveImage(String url) {
        Glide.with(getDisplayController().getContext())
                .asBitmap().load(url).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                boolean success = BitmapUtils.saveBitmap(getDisplayController().getContext(),
                        resource, "img_tmp_h5page_book", false);
                if (success) {
                    // 以本地图片的形式分享到QQ
                    Bundle params = new Bundle();
                    // Image type with a local path, so QQ share reads the saved file rather than a
                    // URL.
                    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                    params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, BitmapUtils.getCachedImagePath(XApplication.getInstance(), "img_tmp_h5page_book"));
                    XApplication.getTencentApi().shareToQQ(getDisplayController().getBaseActivity(), params, qqShareListener);
                } else {
                    ToastUtil.show("分享失败,请重试!");
                }
            }
        });
    }

    /**
     * Does nothing unless the stored Weibo token is valid. It builds either an image message from
     * imageUrl with a caption, or a webpage message from thumbUrl and the JSON fields.
     */
    final void wbShare(final JSONObject json) {
        Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(getDisplayController().getBaseActivity());
        if (accessToken.isSessionValid()) {
            if (json.toString().contains("imageUrl") && !StringUtils.isBlank(json.optString("imageUrl",""))) {
                try {
                    imageUrl = json.getString("imageUrl");
                    Glide.with(getDisplayController().getBaseActivity())
                            .asBitmap().load(imageUrl).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();// 初始化微博的分享消息
                            ImageObject imageObject = new ImageObject();
                            imageObject.setImageObject(resource);
                            weiboMessage.imageObject = imageObject;
                            TextObject textObject = new TextObject();
                            UserInfo userInfo = AppPreferences.getUserInfo();
                            if (userInfo != null) {
                                textObject.text = "我是#" + userInfo.getName() + "#" + " 我为小读者代言";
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
                    thumbUrl = json.getString("thumbUrl");
                    Glide.with(getDisplayController().getBaseActivity())
                            .asBitmap().load(thumbUrl).apply(options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            // 初始化WebpageObject，填写数据
                            try {
                                WebpageObject mediaObject = new WebpageObject();
                                mediaObject.setThumbImage(resource);
                                mediaObject.title = json.getString("title");
                                mediaObject.actionUrl = json.getString("pageUrl");
                                mediaObject.description = json.getString("desc");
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

    //点击底部分享按钮弹框显示的分享选项
    public void showShareOption(){
        // Two-option popup: the second option opens the picture share and the first the link
        // share.
        final SharePopWindow sharePopWindow = new SharePopWindow(displayController.getContext(),new SharePopWindow.ShareOptionListener() {
            @Override
            public void onSecondOptionClick() {
                showShareWindowPic();
            }

            @Override
            public void onFirstOptionClick() {
                showShareWindow();
            }
        });
        sharePopWindow.showAtView(mView.getShareView());
        try{
            // The popup's width is known only after layout, so the update runs in a posted
            // Runnable. It aligns the popup's right edge with the share view's right edge, 4 px
            // down: a 120 px view and a 300 px popup give an x offset of -180. Exceptions thrown
            // while posting are swallowed.
            sharePopWindow.getContentView().post(new Runnable() {
                @Override
                public void run(){
                    int popupWidth=sharePopWindow.getContentView().getWidth();
                    if(popupWidth>0&&mView.getShareView().getWidth()>0){
                        sharePopWindow.update(mView.getShareView(),
                                (mView.getShareView().getWidth()-popupWidth),
                                4,
                                sharePopWindow.getContentView().getWidth(),
                                sharePopWindow.getContentView().getHeight());
                    }
                }
            });
        }catch(Exception e){}
    }

    /**
     * Opens the book's detail page in a web view, only when a book is loaded and the network check
     * passes.
     */
    public void doc(){
        if (bookInfo != null && NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())){
            displayController.openWebView(bookInfo.getName(),bookInfo.getDetailUrl(),bookInfo.getName());
        }
    }

    //收藏--赞
    public void collect(){
        if (NetworkAndTextUtils.isFastRepeatClick()){
            return;
        }
        if (bookInfo != null && NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())){
            // Sends the current state from bookInfo. Any non-null result flips the local state,
            // persists the book and posts a change event with the new state and book id, while a
            // null result changes nothing.
            model.collectBook(bookInfo.getBookId(), bookInfo.isCollected(), new BaseModel.ResultCallback<CollectResultBean>() {
                @Override
                public void onSuccess(CollectResultBean collectResultBean) {
                    if (collectResultBean != null){
                        isCollected = !isCollected;
                        bookInfo.setCollected(isCollected);
                        AppPreferences.setBookDetails(bookInfo);
                        EventUtil.postCollectChanged(isCollected, bookInfo.getBookId());
                        if (displayController.isDialogShowing()){
                            mView.setCollected(isCollected);
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, String msg) {
                    ToastUtil.show(msg);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    // Only 401 is handled, by opening login; other errors are silent.
                    if (errorInfo.code == 401){
                        displayController.toLogin(true);
                    }
                }
            });
        }
    }

    /**
     * Request code 104 comes from the cover long press and retries the save. Code 103 retries
     * saveImage for the stored imageUrl. An empty grantResults array counts as a denial.
     */
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case 104 : {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveCoverToLocal(m_coverImag);

                } else {
                    ToastUtil.show("请允许小读者学堂读取分享的图片，否则无法分享！");
                }
                break;
            }
            case 103:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveImage(imageUrl);

                } else {
                    ToastUtil.show("请允许小读者学堂读取文件，否则无法保存图片！");
                }
                break;
            default:
        }
    }

    /**
     * Result listener for the QQ image share started in saveImage. Each result only shows a toast,
     * and warnings are ignored.
     */
    IUiListener qqShareListener = new IUiListener() {

        @Override
        public void onComplete(Object response) {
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
}
