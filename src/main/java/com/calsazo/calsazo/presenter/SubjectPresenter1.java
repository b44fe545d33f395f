/*
 * Drives the main switch screen's audio playback and account checks from one presenter. It binds
 * to the play service through a static PlayServiceConnection and gets back a PlayControl and a
 * NotificationController, but only once onConnected has run. Network callbacks resolve a book or
 * poem to a play URL and fill shared fields such as playUrl, type, audioId, bookInfo and poemfo.
 * handler or handlerPoem then read those fields to build a Song and hand it to the control.
 * Playback callbacks start and stop a ProgressTimer whose ticks call updateProgress, which can
 * pause buffering and report learning progress. init must run first, because it creates the timer,
 * preferences and service binding that the other methods use.
 */
package com.calsazo.calsazo.presenter;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.exoplayer2.util.Util;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.aidl.Song;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.lib.PlayServiceHelper;
import com.calsazo.calsazo.lib.VersionUpdateManager;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.UserApi;
import com.calsazo.calsazo.model.bean.AudioVideosBean;
import com.calsazo.calsazo.model.bean.BombBean;
import com.calsazo.calsazo.model.bean.BookInfo;
import com.calsazo.calsazo.model.bean.CourseUploadStatus;
import com.calsazo.calsazo.model.bean.Poem;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.event.BackMainFragmentEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.service.AppPreference;
import com.calsazo.calsazo.service.NotificationController;
import com.calsazo.calsazo.service.PlayServiceConnection;
import com.calsazo.calsazo.service.PlayServiceListener;
import com.calsazo.calsazo.service.PlayStatusCallback;
import com.calsazo.calsazo.service.ProgressTimer;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.view.main.MainSwitchView;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The presenter passes itself twice to PlayServiceConnection, once as the connection listener
 * (onConnected, disConnected) and once as the play status callback (startPlay, stopPlay,
 * songCompleted, error).
 */
public class SubjectPresenter1 extends BasePresenter implements PlayServiceListener, PlayStatusCallback {
    /**
     * Stays null until onConnected copies it from the static connection, which is why
     * updateProgress and pauseAudio check it before any remote call.
     */
    protected PlayControl control;
    private UserApi model;
    private RequestApi bookModel;
    private MainSwitchView mView;
    private PlayServiceHelper playServiceManager;
    protected NotificationController playNotifyManager = null;
    private AppPreference appPreference;
    private BookInfo bookInfo;
    /**
     * Gap in milliseconds between the buffered position and the playback position; when offline,
     * updateProgress pauses if less than this much audio remains buffered.
     */
    public static final int DEFAULT_MS_LATELY = 15000;
    /**
     * Static, so getControl, getNotifyManager and getServiceConnection can be called without an
     * instance; init and disConnected each replace it with a new connection.
     */
    private static PlayServiceConnection sServiceConnection;
    private List<Song> playList;
    /**
     * Maps a book id string to its playlist index string; playlist advancing looks up the current
     * book here and adds one to the index.
     */
    private Map<String, String> playListMapBookId;
    /**
     * Reverse of playListMapBookId: maps an index string to a book id string, so "index + 1" finds
     * the next book to play.
     */
    private Map<String, String> playListMapIndex;
    private String playUrl;
    private ProgressTimer task;
    /**
     * Reused on every progress tick with formatter, which writes into this builder, so no new
     * objects are created four times a second.
     */
    private StringBuilder formatBuilder;
    private Formatter formatter;
    /**
     * Type and audio id of the stream that is currently committed; handler builds the Song's type
     * from this value.
     */
    private int type = 1;
    private int audioId = -1;
    /**
     * Staged type and audio id picked by playingBookHandler; refreshCheckedTabData copies them
     * into type and audioId only after the URL request returns code 0.
     */
    private int mTypeTmp = 1;
    private int mAudioIdTmp = -1;
    private Poem poemfo;
    /**
     * Poems keyed by id string; getUrlData plays a poem only if its id is present here.
     */
    private Map<String, Poem> poemListMap;
    /**
     * Read from the launch intent in init; while true, a 401 from getUserInfo(true) only sets
     * showLoginPage instead of opening the login screen.
     */
    private boolean isAdvertisement = false;
    private boolean showLoginPage = false;
    private boolean resumeNeeded = false;

    /**
     * Only allocates collections and the time formatter; the service binding, preferences and
     * timer wait for init, so calling other methods before init will hit null fields.
     */
    public SubjectPresenter1(DisplayController displayController,  MainSwitchView mView) {
        super( displayController);
        this.mView = mView;
        model = new UserApi();
        bookModel = new RequestApi();
        playList = new ArrayList<Song>();
        playListMapBookId = new HashMap<String, String>();
        playListMapIndex = new HashMap<String, String>();
        poemListMap = new HashMap<String, Poem>();
        formatBuilder = new StringBuilder();
        // ExoPlayer's Util.getStringForTime clears formatBuilder and formats milliseconds through
        // this formatter, so one pair can be reused; for example 75000 ms becomes "01:15".
        formatter = new Formatter(formatBuilder, Locale.getDefault());

    }

    @Override
    public void init(Intent intent) {
        // Registration lets onEventMainThread receive BackMainFragmentEvent; destroy unregisters
        // it.
        registerEventBus();
        VersionUpdateManager.INSTANCE.reportCustomProperty();
        appPreference = new AppPreference(displayController.getContext());
        playServiceManager = new PlayServiceHelper(displayController.getContext());
        // The connection gets both callback roles of this presenter and the base activity, and is
        // stored statically before binding so onConnected can read it back.
        sServiceConnection = new PlayServiceConnection(this, this, displayController.getBaseActivity());
        playServiceManager.bindPlayService(sServiceConnection);
        // Each tick posts updateProgress onto the UI thread through displayController, because
        // updateProgress reads dialog state and may post events.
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
        isAdvertisement = intent.getBooleanExtra("isAdvertisement", false);
        boolean isFromAnimationPage = intent.getBooleanExtra("isFromAnimationPage", false);
        // Passing true means a 401 answer leads to the login flow, or is deferred through
        // showLoginPage while the advertisement is shown.
        getUserInfo(true);
        // The version check runs here only when no advertisement is shown; otherwise afterLogin
        // can run it later.
        if (isAdvertisement) {
            displayController.toAdvertisement(isFromAnimationPage);
        } else {
            VersionUpdateManager.INSTANCE.checkVersion(true);
        }
    }

    public void afterLogin() {
        VersionUpdateManager.INSTANCE.checkVersion(true);
    }

    /**
     * Called on every timer tick; it pauses playback when buffering falls behind while offline,
     * formats a position label and, with a dialog showing, checks whether learning progress should
     * be uploaded.
     */
    public void updateProgress() {
        try {
            if (control != null) {
                if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext())) {
                    if (AppPreferences.isPlayingOnline()) {
                        // Pauses only while offline, playing an online stream, with less than
                        // DEFAULT_MS_LATELY buffered ahead and the stream not fully buffered; for
                        // example buffer 20000, position 8000 gives a 12000 gap, under 15000, so
                        // it pauses unless 20000 is the duration.
                        if ((control.getBufferPosition() - control.getCurrentPosition()) < DEFAULT_MS_LATELY && control.getBufferPosition() != control.getDuration()) {
                            pauseAudio();
                        }
                    }
                }
                long duration = control.getDuration();
                long position = control.getCurrentPosition();
                // Math.min keeps the shown position at or below the duration, so a position of
                // 181000 against 180000 is shown as "03:00/03:00".
                String pro = Util.getStringForTime(formatBuilder, formatter, Math.min(position, duration)) + "/" + Util.getStringForTime(formatBuilder, formatter, duration);
                if (displayController.isDialogShowing()) {
                    if(control.getCurrentSong() != null) {
                        String mPlayListType = control.getCurrentSong().type;
                        // Only songs of type "0" qualify for the upload check; handlerPoem is the
                        // method here that builds songs with type "0".
                        if (String.valueOf(0).equals(mPlayListType)) {
                            String bookId = control.getCurrentSong().id;
                            if (!StringUtils.isEmpty(bookId)) {
                                isNeedUploadData(bookId, position, duration);
                            }
                        }
                    }
                }
            }
        } catch (RemoteException re) {
            re.printStackTrace();
        }
    }

    /**
     * The global isUploaded flag makes this a no-op once an upload has succeeded, so the
     * four-times-a-second caller does not send repeated requests.
     */
    private void isNeedUploadData(String bookId, final long position, final long duration) {
        if (!XApplication.courseUploadStatus.isUploaded) {
            uploadHandler(bookId, position, duration);
        }
    }

    /**
     * 当播放进度大于一半时，上传开始学习的 参数
     *
     * @param bookId
     */
    private void uploadHandler(String bookId, final long position, final long duration) {
        // Returns quietly when offline; the next tick tries again.
        if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext())) {
            return;
        }
        // The position must be past half the duration; with duration 180000 the threshold is
        // 90000.0, so 90000 fails and 90001 passes. The request is also sent only while
        // getPlaylistSize returns 10.
        if (position > 0 && duration > 0 && position > duration * 0.5 && control != null) {
            try {
                if (control.getPlaylistSize() == 10) {
                    bookModel.submitUnitLearned(bookId, new BaseModel.ResultCallback<Map>() {
                        @Override
                        public void onSuccess(Map map) {
                            if (map != null) {
                                // Casting with (double) needs the map's numeric value to be a
                                // Double; any other number type would throw ClassCastException.
                                double code = (double) map.get("code");
                                String msg = (String) map.get("msg");
                                if (0 == code) {
                                    // Success is recorded globally and a refresh event is posted;
                                    // the failure callbacks leave the flag false, so later ticks
                                    // past the halfway point try again.
                                    XApplication.courseUploadStatus.isUploaded = true;
                                    EventUtil.post("pageCode_refresh_trainning_info");
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                        }

                        @Override
                        public void onFailure(NetworkMgr.ErrorInfo e) {

                        }

                    });
                }
            } catch (RemoteException re) {
                re.printStackTrace();
            }
        }
    }

    /**
     * Calls onDataReady on the control, and only while getPlaylistSize returns 10; otherwise it
     * does nothing.
     */
    public void pauseAudio() {
        try {
            if (control != null && control.getPlaylistSize() == 10) {
                control.onDataReady();
            }
        } catch (RemoteException re) {
            re.printStackTrace();
        }
    }

    /**
     * Needs init to have created task; calling it earlier throws NullPointerException.
     */
    public void startProgressUpdateTask() {
        task.start();
    }

    public void stopProgressUpdateTask() {
        task.stop();
    }

    /**
     * Delivered by the event bus registered in init, on the main thread as the method name
     * requests, and selects the tab at the event's position.
     */
    public void onEventMainThread(BackMainFragmentEvent backMainFragmentEvent) {
        mView.setSelectedIndex(backMainFragmentEvent.position);
    }

    /**
     * Skipped when offline. On success the user info is cached, the user flag is set to true and
     * "babyinfo" is posted; an int-coded failure is ignored.
     */
    public void getUserInfo(final boolean needLogin) {
        if(NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            model.getNewUserInfo(new BaseModel.ResultCallback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo infoResult) {
                    if (infoResult != null) {
                        AppPreferences.setUserInfo(infoResult);
                        AppPreferences.setUser(true);
                        EventUtil.post("babyinfo");
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo e) {
                    // Only an ErrorInfo failure with code 401 and needLogin true acts: during an
                    // advertisement it just sets showLoginPage, otherwise it opens the login
                    // screen at once.
                    if (needLogin && e.code == 401) {
                        if (isAdvertisement) {
                            showLoginPage = true;
                        } else {
                            displayController.toLogin(true);
                        }
                    }
                }
            });
        }
    }

    /**
     * Variant used for silent refreshes: on success it posts no "babyinfo" event, and a 401 marks
     * the user as logged out instead of opening login.
     */
    public void getUserInfo() {
        if(NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            model.getNewUserInfo(new BaseModel.ResultCallback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo infoResult) {
                    if (infoResult != null) {
                        AppPreferences.setUserInfo(infoResult);
                        AppPreferences.setUser(true);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo e) {
                    if (e.code == 401) {
                        AppPreferences.setUser(false);
                        // The "logouted" event is posted only while a dialog is showing; otherwise
                        // only the stored flag changes.
                        if (displayController.isDialogShowing()) {
                            EventUtil.post("logouted");
                        }
                    }
                }
            });
        }
    }


    /**
     * Builds a Song from bookInfo, the current type and playUrl, with the book id as the Song id,
     * and plays it only while getPlaylistSize returns 11. bookInfo and playUrl must already be set
     * by a URL callback.
     */
    public void handler() {
        try {
            if (bookInfo != null) {
                Song song = new Song(String.valueOf(bookInfo.getBookId()), String.valueOf(type), playUrl, bookInfo.getName(), bookInfo.getFaceThumbUrl());
                if (control.getPlaylistSize() == 11) {
                    control.play(song);
                }
            }
        } catch (RemoteException re) {
            re.printStackTrace();
        }
    }

    /**
     * Does nothing while mAudioIdTmp is -1. Otherwise it fetches the URL for the staged audio id
     * and, on code 0, commits the staged values; for example staged type 1 and id 42 become type 1
     * and audioId 42, are persisted, and handler starts playback.
     */
    public void refreshCheckedTabData(final BookInfo bookInfo1) {
        if (mAudioIdTmp != -1) {
            bookModel.getVideoUrl(mAudioIdTmp,false, new BaseModel.ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    // The loading dialog is dismissed on success and on both failure paths, so it
                    // never stays open after the request ends.
                    displayController.getBaseActivity().dismissLoadingDialog();
                    Map map = (Map) result;
                    double code = (double) map.get("code");
                    String msg = (String) map.get("msg");
                    if (code == 0) {
                        Map data = (Map) map.get("data");
                        playUrl = (String) data.get("playUrl");
                        type = mTypeTmp;
                        audioId = mAudioIdTmp;
                        AppPreferences.setCurrentType(type);
                        AppPreferences.setCurrentAudioVideoId(audioId);
                        bookInfo = bookInfo1;
                        handler();
                    } else {
                        ToastUtil.show(msg);
                    }
                }

                @Override
                public void onFailure(int status, String errText) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo e) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(e.message);
                }
            });
        }
    }

    /**
     * 歌曲播放结束
     */

    public void songCompleted() {
        NetworkAndTextUtils.hasNetwork(displayController.getContext());
    }


    @Override
    public void error(String msg, int errorCode) {

    }

    /**
     * Loads the saved poem, fetches the poem its next id names, marks type 0 and passes it to
     * getUrlPoemData; nothing happens if there is no saved poem, no next id or no network.
     */
    private void playingPoemHandler1() {
        Poem poem = AppPreferences.getPoem();
        if (poem != null) {
            final String nextPoemId = poem.getNextPoemId();
            if (!StringUtils.isEmpty(nextPoemId)) {
                if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
                    bookModel.getPoemInfo(String.valueOf(nextPoemId), new BaseModel.ResultCallback<Poem>() {
                        @Override
                        public void onSuccess(Poem poem1) {
                            if (poem1 != null) {
                                AppPreferences.setCurrentType(0);
                                getUrlPoemData(poem1);
                            }
                        }

                        @Override
                        public void onFailure(int status, String errText) {
                            ToastUtil.show(errText);
                        }

                        @Override
                        public void onFailure(NetworkMgr.ErrorInfo e) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            ToastUtil.show(e.message);
                        }
                    });
                }
            }
        }
    }

    /**
     * Chooses what to play after a book ends. With two or more versions, play-both-versions on and
     * the current song of type "2", it switches to the viewerType 1 version of the same book. In
     * every other case it advances to the next book in the playlist.
     */
    private void playingBookHandler() {
        BookInfo bookInfo = AppPreferences.getBookDetails();
        if (bookInfo != null) {
            if (bookInfo.getAudioVideos() != null && !bookInfo.getAudioVideos().isEmpty()) {
                if (bookInfo.getAudioVideos().size() >= 2) {
                    try {
                        if (control != null && control.getCurrentSong() != null) {
                            final String mPlayListType = control.getCurrentSong().type;
                            if (!StringUtils.isEmpty(mPlayListType)) {
                                // The switch-version path stages mAudioIdTmp and mTypeTmp before
                                // calling refreshCheckedTabData, which only commits them once the
                                // URL request succeeds.
                                if (appPreference.isPlayBothVersions()) {
                                    if (String.valueOf(2).equals(mPlayListType)) {
                                        if (bookInfo.getAudioVideos().size() >= 2) {
                                            for (AudioVideosBean audioVideo : bookInfo.getAudioVideos()) {
                                                if (audioVideo.getViewerType() == 1) {
                                                    if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
                                                        mAudioIdTmp = audioVideo.getAudioVideoId();
                                                        mTypeTmp = 1;
                                                        refreshCheckedTabData(bookInfo);
                                                    } else {
                                                        ToastUtil.showNetworkError();
                                                    }
                                                    // Stops at the first viewerType 1 entry, whether or
                                                    // not a network was available.
                                                    break;
                                                }
                                            }
                                        }
                                    } else if (String.valueOf(1).equals(mPlayListType)) {
                                        // Advancing happens only when the stored playlist flag is
                                        // on; otherwise playback just ends with this book.
                                        if (!AppPreferences.isPlaylist()) {
                                            return;
                                        }
                                        if (playListMapBookId.containsKey(String.valueOf(bookInfo.getBookId()))) {
                                            // Finds the next book through both maps; for example
                                            // book 7 stored at index "3" gives nextIndex "4",
                                            // whose mapped id is loaded. The stored values must be
                                            // decimal strings or Integer.valueOf throws
                                            // NumberFormatException.
                                            int index = Integer.valueOf(playListMapBookId.get(String.valueOf(bookInfo.getBookId())));
                                            String nextIndex = String.valueOf(index + 1);
                                            if (playListMapIndex.containsKey(nextIndex)) {
                                                String nextBookId = playListMapIndex.get(nextIndex);
                                                playListOnItemClick(Integer.valueOf(nextBookId));
                                            }
                                        }
                                    }
                                } else {
                                    if (!AppPreferences.isPlaylist()) {
                                        return;
                                    }
                                    if (playListMapBookId.containsKey(String.valueOf(bookInfo.getBookId()))) {
                                        int index = Integer.valueOf(playListMapBookId.get(String.valueOf(bookInfo.getBookId())));
                                        String nextIndex = String.valueOf(index + 1);
                                        if (playListMapIndex.containsKey(nextIndex)) {
                                            String nextBookId = playListMapIndex.get(nextIndex);
                                            playListOnItemClick(Integer.valueOf(nextBookId));
                                        }
                                    }
                                }
                            }
                        }
                    } catch (RemoteException re) {
                        re.printStackTrace();
                    }
                } else if (bookInfo.getAudioVideos().size() >= 1) {
                    // A book with a single version skips the version switch and goes straight to
                    // the next playlist entry.
                    if (!AppPreferences.isPlaylist()) {
                        return;
                    }
                    if (playListMapBookId.containsKey(String.valueOf(bookInfo.getBookId()))) {
                        int index = Integer.valueOf(playListMapBookId.get(String.valueOf(bookInfo.getBookId())));
                        String nextIndex = String.valueOf(index + 1);
                        if (playListMapIndex.containsKey(nextIndex)) {
                            String nextBookId = playListMapIndex.get(nextIndex);
                            playListOnItemClick(Integer.valueOf(nextBookId));
                        }
                    }
                } else {
                    ToastUtil.show("数据异常，请重试！");
                }
            }
        }
    }

    /**
     * Plays a poem by key: the poem must be present in poemListMap. Its audio URL is fetched,
     * playUrl and poemfo are set on code 0, and handlerPoem starts it.
     */
    private void getUrlData(String bookId) {
        if (!StringUtils.isEmpty(bookId)) {
            if (poemListMap.containsKey(bookId)) {
                final Poem poem1 = poemListMap.get(bookId);
                if (poem1 != null) {
                    bookModel.getPoemAudioUrl(poem1.getPoemId(), new BaseModel.ResultCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            Map map = (Map) result;
                            double code = (double) map.get("code");
                            String msg = (String) map.get("msg");
                            if (code == 0) {
                                Map data = (Map) map.get("data");
                                // Poem responses carry the URL under "audioUrl", while book
                                // responses use "playUrl".
                                playUrl = (String) data.get("audioUrl");
                                poemfo = poem1;
                                handlerPoem();
                            } else {
                                ToastUtil.show(msg);
                            }
                        }

                        @Override
                        public void onFailure(int status, String errText) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                        }

                        @Override
                        public void onFailure(NetworkMgr.ErrorInfo e) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            ToastUtil.show(e.message);
                        }
                    });
                }
            }
        }
    }

    /**
     * Same request and handling as getUrlData, but takes the poem directly instead of looking it
     * up in poemListMap.
     */
    private void getUrlPoemData(final Poem poem1) {
        if (poem1 != null) {
            bookModel.getPoemAudioUrl(poem1.getPoemId(), new BaseModel.ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    Map map = (Map) result;
                    double code = (double) map.get("code");
                    String msg = (String) map.get("msg");
                    if (code == 0) {
                        Map data = (Map) map.get("data");
                        playUrl = (String) data.get("audioUrl");
                        poemfo = poem1;
                        handlerPoem();
                    } else {
                        ToastUtil.show(msg);
                    }
                }

                @Override
                public void onFailure(int status, String errText) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo e) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(e.message);
                }
            });
        }
    }

    /**
     * Plays poemfo as a Song of type "0", only while getPlaylistSize returns 11, yet saves the
     * poem and type 0 whenever poemfo is set, even if nothing was played.
     */
    public void handlerPoem() {
        try {
            final Song song;
            if (poemfo != null) {
                song = new Song(String.valueOf(poemfo.getPoemId()), String.valueOf(0), playUrl, poemfo.getName(), poemfo.getFaceThumbUrl());
                if (control.getPlaylistSize() == 11) {
                    control.play(song);
                }
                AppPreferences.setPoem(poemfo);
                AppPreferences.setCurrentType(0);
            }
        } catch (RemoteException re) {
            re.printStackTrace();
        }
    }

    /**
     * The song argument is replaced with the control's current song before the notification is
     * updated. The timer is then stopped so no more progress ticks run, and the activity shows the
     * stopped state.
     */
    @Override
    public void songCompleted(Song song, int index) {
        savePreferenceCompleted();
        songCompleted();
        try {
            song = control.getCurrentSong();
            if (song != null) {
                playNotifyManager.updateSong(song);
            }
            stopProgressUpdateTask();
            displayController.getBaseActivity().updatePlayState(false);
        } catch (RemoteException re) {
            re.printStackTrace();
        }
    }

    /**
     * Updates the notification for a non-null song, then starts the progress timer, saves play
     * state 1 and shows the playing state. The last three steps run even when song is null.
     */
    @Override
    public void startPlay(Song song, int index) {
        if (song != null) {
            try {
                String bookId = song.id;
                String playUrl = song.url;
                final String mPlayListType = song.type;
                String bookName = song.name;
                final long position = control.getCurrentPosition();
                final long duration = control.getDuration();
                StringBuilder formatBuilder = new StringBuilder();
                Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
                String pro = Util.getStringForTime(formatBuilder, formatter, Math.min(position, duration)) +
                        "/" + Util.getStringForTime(formatBuilder, formatter, duration);
            } catch (RemoteException re) {
                re.printStackTrace();
            }
            playNotifyManager.updateSong(song);
        }
        startProgressUpdateTask();
        appPreference.savePlayState(1);  //保存播放状态
        displayController.getBaseActivity().updatePlayState(true);

    }

    /**
     * Mirrors startPlay: it refreshes the notification for a non-null song, stops the progress
     * timer and shows the stopped state.
     */
    @Override
    public void stopPlay(Song song, int index) {
        if (song != null) {
            try {
                String bookId = song.id;
                String playUrl = song.url;
                final String mPlayListType = song.type;
                String bookName = song.name;
                final long position = control.getCurrentPosition();
                final long duration = control.getDuration();
                StringBuilder formatBuilder = new StringBuilder();
                Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
                String pro = Util.getStringForTime(formatBuilder, formatter, Math.min(position, duration)) +
                        "/" + Util.getStringForTime(formatBuilder, formatter, duration);
            } catch (RemoteException re) {
                re.printStackTrace();
            }
            playNotifyManager.updateSong(song);
        }
        stopProgressUpdateTask();
        displayController.getBaseActivity().updatePlayState(false);
    }

    /**
     * Loads book i and picks one audio-video id to play. Column 5 books use the first entry. Books
     * with several entries use the first whose viewer type matches the saved type, or viewerType 2
     * when play-both-versions is on. Single-entry books compare against the type field. With no
     * network it returns silently.
     */
    private void playListOnItemClick(final int i) {
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("数据获取中...");
            bookModel.getBookInfo(i, new BaseModel.ResultCallback<BookInfo>() {
                @Override
                public void onSuccess(final BookInfo result) {
                    if (result != null) {
                        int audioVideoId = -1;
                        if (result.getAudioVideos() != null && !result.getAudioVideos().isEmpty()) {
                            // For column 5 with play-both-versions off, the first entry counts
                            // only if its viewer type equals the saved current type; otherwise
                            // audioVideoId stays -1.
                            if (result.getColumn() == 5) {
                                AudioVideosBean audioVideosBean = result.getAudioVideos().get(0);
                                if (!appPreference.isPlayBothVersions()) {
                                    if (AppPreferences.getCurrentType() == audioVideosBean.getViewerType()) {
                                        audioVideoId = audioVideosBean.getAudioVideoId();
                                    }
                                } else {
                                    audioVideoId = audioVideosBean.getAudioVideoId();
                                }
                            } else {
                                if (result.getAudioVideos().size() >= 2) {
                                    for (AudioVideosBean avb : result.getAudioVideos()) {
                                        if (!appPreference.isPlayBothVersions()) {
                                            if (avb.getViewerType() == AppPreferences.getCurrentType()) {
                                                audioVideoId = avb.getAudioVideoId();
                                                break;
                                            }
                                        } else {
                                            if (avb.getViewerType() == 2) {
                                                audioVideoId = avb.getAudioVideoId();
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    if (result.getAudioVideos().size() >= 1) {
                                        AudioVideosBean audioVideosBean = result.getAudioVideos().get(0);
                                        if (!appPreference.isPlayBothVersions()) {
                                            if (type == audioVideosBean.getViewerType()) {
                                                audioVideoId = audioVideosBean.getAudioVideoId();
                                            }
                                        } else {
                                            audioVideoId = audioVideosBean.getAudioVideoId();
                                        }
                                    } else {
                                        ToastUtil.show("数据异常，请重试！");
                                    }
                                }
                            }
                        }

                        // -1 means no version matched. A match fetches the URL, while no match
                        // falls through to skipping this book.
                        if (audioVideoId != -1) {
                            bookModel.getVideoUrl(audioVideoId, false, new BaseModel.ResultCallback() {
                                @Override
                                public void onSuccess(Object response) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    Map map = (Map) response;
                                    double code = (double) map.get("code");
                                    String msg = (String) map.get("msg");
                                    if (code == 0) {
                                        Map data = (Map) map.get("data");
                                        playUrl = (String) data.get("playUrl");
                                        // Assigns the BookInfo from the outer callback to the
                                        // field. The response map inside is a separate parameter.
                                        bookInfo = result;
                                        // initUI runs after bookInfo is set and before handler, so
                                        // type and audioId match the book whose URL was fetched.
                                        initUI();
                                        // Marking online playback makes updateProgress's offline
                                        // buffer check apply to this stream.
                                        AppPreferences.setPlayingOnline(true);
                                        handler();
                                    } else {
                                        ToastUtil.show(msg);
                                    }
                                }

                                @Override
                                public void onFailure(int status, String errText) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                }

                                @Override
                                public void onFailure(NetworkMgr.ErrorInfo e) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    ToastUtil.show(e.message);
                                }
                            });
                        } else {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            ToastUtil.show("当前书没有" + (AppPreferences.getCurrentType() == 2 ? "故事版的音频" : "讲读版的音频"));
                            // Skips a book without the wanted version by recursing to the next
                            // playlist entry. Each hop issues a new request and shows the loading
                            // dialog again, until a book matches or the next index is missing; for
                            // example from index 1 it tries the book at index 2.
                            if (playListMapBookId.containsKey(String.valueOf(i))) {
                                int index = Integer.valueOf(playListMapBookId.get(String.valueOf(i)));
                                String nextIndex = String.valueOf(index + 1);
                                if (playListMapIndex.containsKey(nextIndex)) {
                                    String nextBookId = playListMapIndex.get(nextIndex);
                                    playListOnItemClick(Integer.valueOf(nextBookId));
                                }
                            }
                        }
                    } else {
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(int status, String errText) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(errText);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo e) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(e.message);
                }
            });
        }
    }

    /**
     * Persists bookInfo and sets type and audioId with the same rules that chose the stream. When
     * no entry matches, type and audioId keep their previous values.
     */
    private void initUI() {
        if (bookInfo != null) {
            AppPreferences.setBookDetails(bookInfo);
            if (bookInfo.getColumn() == 5) {
                AudioVideosBean audioVideosBean = bookInfo.getAudioVideos().get(0);
                type = audioVideosBean.getViewerType();
                audioId = audioVideosBean.getAudioVideoId();
                AppPreferences.setCurrentType(type);
                AppPreferences.setCurrentAudioVideoId(audioId);
            } else {
                if (bookInfo.getAudioVideos() != null && !bookInfo.getAudioVideos().isEmpty()) {
                    if (bookInfo.getAudioVideos().size() >= 2) {
                        for (AudioVideosBean audioVideo : bookInfo.getAudioVideos()) {
                            // With play-both-versions on, the target viewer type is 2; otherwise
                            // it is the saved current type, and the first matching entry wins.
                            if (audioVideo.getViewerType() == (appPreference.isPlayBothVersions() ? 2 : AppPreferences.getCurrentType())) {
                                type = audioVideo.getViewerType();
                                audioId = audioVideo.getAudioVideoId();
                                AppPreferences.setCurrentType(type);
                                AppPreferences.setCurrentAudioVideoId(audioId);
                                break;
                            }
                        }
                    } else {
                        if (bookInfo.getAudioVideos().size() >= 1) {
                            AudioVideosBean audioVideosBean = bookInfo.getAudioVideos().get(0);
                            if (audioVideosBean.getViewerType() == AppPreferences.getCurrentType()) {
                                type = audioVideosBean.getViewerType();
                                audioId = audioVideosBean.getAudioVideoId();
                                AppPreferences.setCurrentType(type);
                                AppPreferences.setCurrentAudioVideoId(audioId);
                            }
                        } else {
                            ToastUtil.show("数据异常，请重试！");
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the current song and its duration and formats a label with the position forced to 0;
     * it returns early when no song is loaded or no control is connected.
     */
    private void savePreferenceCompleted() {
        try {
            if (control != null) {
                Song song = control.getCurrentSong();
                if (song == null) {
                    return;
                }
                String bookId = song.id;
                String playUrl = song.url;
                String mPlayListType = song.type;
                String bookName = song.name;
                long duration = control.getDuration();

                StringBuilder formatBuilder = new StringBuilder();
                Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
                String pro = Util.getStringForTime(formatBuilder, formatter, 0) +
                        "/" +
                        Util.getStringForTime(formatBuilder, formatter, duration);

            }
        } catch (RemoteException re) {
            re.printStackTrace();
        }
    }

    /**
     * The control and notification manager come from the static connection rather than from the
     * IBinder argument, so init must have stored sServiceConnection before binding.
     */
    @Override
    public void onConnected(ComponentName name, IBinder service) {
        control = getControl();
        playNotifyManager = getNotifyManager();
        if (playNotifyManager != null) {
            // Registration here is undone by destroy, which unregisters and cancels the
            // notification.
            playNotifyManager.register();
        }
    }

    /**
     * Rebinds with a fresh connection right away; the control field keeps its old value until the
     * next onConnected replaces it.
     */
    @Override
    public void disConnected(ComponentName name) {
        sServiceConnection = null;
        sServiceConnection = new PlayServiceConnection(this, this, displayController.getBaseActivity());
        playServiceManager.bindPlayService(sServiceConnection);
    }

    /**
     * Unregisters the event bus, unbinds, stops the progress timer, and removes the notification after
     * the base cleanup.
     */
    @Override
    public void destroy() {
        super.destroy();
        unregisterEventBus();
        unbindService();
        stopProgressUpdateTask();
        // playNotifyManager is null when the service never connected, so the check avoids a
        // NullPointerException on early destroy.
        if (playNotifyManager != null) {
            playNotifyManager.unregister();
            playNotifyManager.cancel();
        }
    }

    /**
     * Acts only while the connected flag is set, and clears it afterwards, so a second call does
     * nothing.
     */
    private void unbindService() {
        if (sServiceConnection != null && sServiceConnection.connected) {
            sServiceConnection.disconnect();
            displayController.getBaseActivity().unbindService(sServiceConnection);
            sServiceConnection.connected = false;
        }
    }

    /**
     * Returns null before init or when the connection has no service; because it reads the static
     * field each time, callers get the newest connection after a rebind.
     */
    public static PlayControl getControl() {
        return sServiceConnection == null ? null : sServiceConnection.getService();
    }

    public static NotificationController getNotifyManager() {
        return sServiceConnection == null ? null : sServiceConnection.getController();
    }

    public static PlayServiceConnection getServiceConnection() {
        return sServiceConnection == null ? null : sServiceConnection;
    }

    /**
     * Holds the last shown pop-up dialog so requestBombInfo can skip a new request while it is
     * still visible.
     */
    MaterialDialog materialDialog;
    /**
     * Fetches pop-up data for this device's push registration id, and shows the dialog only when
     * the answer has a non-empty jump URL. Offline it shows a network error toast, and failures
     * are ignored.
     */
    public void requestBombInfo() {
        if (materialDialog != null && materialDialog.isShowing()) {
            return;
        }
        if(NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            model.getBombInfo(JPushInterface.getRegistrationID(displayController.getContext()), new BaseModel.ResultCallback<BombBean>() {
                @Override
                public void onSuccess(BombBean data) {
                    if (null != data && !StringUtils.isEmpty(data.getJumpUrl())) {
                        showCustomDialog(data);
                    }
                }

                @Override
                public void onFailure(int status, String errText) {
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {

                }
            });
        }else{
            ToastUtil.showNetworkError();
        }
    }

    /**
     * Shows the pop-up with its cover image loaded by Picasso when an image URL is present. Clicks
     * on the cover and on the close area go to listener objects built with this presenter and the
     * pop-up data.
     */
    public void showCustomDialog(final BombBean bombBean) {
        final View view = LayoutInflater.from(displayController.getBaseActivity()).inflate(R.layout.bomb_dialog, null);
        ImageView mIvBombCover = (ImageView) view.findViewById(R.id.iv_cover);
        RelativeLayout mRlClose = (RelativeLayout) view.findViewById(R.id.rl_close);
        if (null != bombBean && null != bombBean.getImageUrl() && bombBean.getImageUrl().length() > 0) {
            Picasso.with(displayController.getBaseActivity())
                    .load(bombBean.getImageUrl())
                    .into(mIvBombCover);
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(displayController.getBaseActivity());
        // Passing false keeps the custom view out of a scroll container.
        builder.customView(view, false);
        // The dialog is shown and assigned here; requestBombInfo checks isShowing on it.
        materialDialog = builder.show();
        // Touches outside the dialog do not close it.
        materialDialog.setCanceledOnTouchOutside(false);
        // make the dialog's outer container transparent
        if (materialDialog.getCustomView().getParent() != null && materialDialog.getCustomView().getParent().getParent() != null && materialDialog.getCustomView().getParent().getParent().getParent() != null) {
            ViewGroup parent2 = (ViewGroup) materialDialog.getCustomView().getParent().getParent().getParent();
            // Color 0 is fully transparent in ARGB.
            parent2.setBackgroundColor(0);
        }
        mIvBombCover.setOnClickListener(new SubjectPresenter1Closure3(this, bombBean));
        mRlClose.setOnClickListener(new SubjectPresenter1Closure4(this, bombBean));
    }

    /**
     * 上报保存弹出广告结果
     */
    final void uploadBombResule(final BombBean bombBean, int status) {
        // Reports the pop-up outcome with the pop-up id, the push registration id and the given
        // status. Nothing is sent offline, and both the result and any failure are ignored.
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            model.submitBombResult(bombBean.getBombId(), JPushInterface.getRegistrationID(displayController.getContext()), status, new BaseModel.ResultCallback(){

                @Override
                public void onSuccess(Object data) {

                }

                @Override
                public void onFailure(int status, String errText) {

                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {

                }
            });
        }
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    private void playingPoemHandler() {
    }

}
