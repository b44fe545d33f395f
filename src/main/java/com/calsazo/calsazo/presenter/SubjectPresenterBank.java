/*
 * Runs the main page's link to the playback service and the backend calls that go with it. init
 * binds the service through PlayServiceHelper with a PlayServiceConnection that calls back into
 * this object, and onConnected fills control and playNotifyManager for the other methods to read.
 * startPlay starts a ProgressTimer and stopPlay, songCompleted and destroy stop it; each tick runs
 * updateProgress, which may report a unit as learned. The connection and UI callback are static,
 * so every instance and the static getters share them. The presenter also loads user info, sends
 * 401s to login, and shows a server-driven popup whose clicks are reported back.
 */
package com.calsazo.calsazo.presenter;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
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
import com.calsazo.calsazo.audio.AudioPlayerManager;
import com.calsazo.calsazo.audio.AudioRequests;
import com.calsazo.calsazo.audio.CommonAudioBean;
import com.calsazo.calsazo.audio.callback.PlayUICallback;
import com.calsazo.calsazo.audio.type.AudioTypeEnum;
import com.calsazo.calsazo.lib.PlayServiceHelper;
import com.calsazo.calsazo.lib.VersionUpdateManager;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.UserApi;
import com.calsazo.calsazo.model.bean.BombBean;
import com.calsazo.calsazo.model.bean.CourseUploadStatus;
import com.calsazo.calsazo.model.bean.HistoryInfo;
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
import com.calsazo.calsazo.util.UrlRouter;
import com.calsazo.calsazo.view.view.main.MainPageView;

import java.util.Formatter;
import java.util.Locale;
import java.util.Map;

/**
 * Implements both listener interfaces, so init can pass this object twice to the
 * PlayServiceConnection constructor to get connection and playback-status callbacks.
 */
public class SubjectPresenterBank extends BasePresenter implements PlayServiceListener, PlayStatusCallback {

    /**
     * Receives the position carried by BackMainFragmentEvent.
     */
    private MainPageView mView;

    /**
     * Used for user info, popup info and popup result requests.
     */
    private UserApi model;

    /**
     * Milliseconds, compared against buffer position minus playhead: 15 s or less buffered ahead
     * while offline and streaming triggers pauseAudio.
     */
    public static final int DEFAULT_MS_LATELY = 15000;

    /**
     * updateProgress reuses this builder and formatter on the UI thread; startPlay, stopPlay and
     * savePreferenceCompleted each build their own pair.
     */
    private StringBuilder formatBuilder;

    private Formatter formatter;

    /**
     * Used only for submitUnitLearned.
     */
    private RequestApi bookModel;

    /**
     * Static and replaced by init and disConnected, so it always holds the most recent connection,
     * and getControl and getNotifyManager read through it.
     */
    private static PlayServiceConnection sServiceConnection;
    private AppPreference appPreference;
    /**
     * Created in init; startProgressUpdateTask and stopProgressUpdateTask need init to have run
     * first.
     */
    private ProgressTimer task;
    /**
     * Null until onConnected assigns it from the connection.
     */
    protected NotificationController playNotifyManager = null;
    private PlayServiceHelper playServiceManager;
    /**
     * Null until onConnected; every method that reads it runs after the service has connected or
     * checks it for null.
     */
    protected PlayControl control;


    /**
     * Read from the launch intent in init; decides whether a 401 opens login at once or waits for
     * resume.
     */
    private boolean isAdvertisement = false;
    /**
     * Set by getUserInfo(true) on a 401 during an advertisement launch, cleared and acted on by
     * resume.
     */
    private boolean showLoginPage = false;
    private boolean resumeNeeded = false;
    /**
     * Starts empty; jumpSuspension refuses to open an empty value and hasSuspensionUrl reports
     * false.
     */
    private String suspensionUrl = "";

    /**
     * Builds only the request models and the shared formatter; service binding and the timer wait
     * for init.
     */
    public SubjectPresenterBank(DisplayController displayController, MainPageView view) {
        super(displayController);
        mView = view;
        model = new UserApi();
        bookModel = new RequestApi();
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
    }

    /**
     * Steps run in this order: register for events, create preferences and the service helper,
     * bind the service, build but do not start the timer, request user info, then either show the
     * advertisement or check the version. Requesting user info before the branch lets a 401
     * arriving during the ad set showLoginPage.
     */
    @Override
    public void init(Intent intent) {
        registerEventBus();
        VersionUpdateManager.INSTANCE.reportCustomProperty();
        appPreference = new AppPreference(displayController.getContext());
        playServiceManager = new PlayServiceHelper(displayController.getContext());
        sServiceConnection = new PlayServiceConnection(this, this, displayController.getBaseActivity());
        playServiceManager.bindPlayService(sServiceConnection);
        // Each ProgressTimer tick is posted to the UI thread, so updateProgress and its shared
        // formatter are used from that thread only.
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
        // Missing extras default to false, so a plain launch skips the advertisement and checks
        // the version.
        isAdvertisement = intent.getBooleanExtra("isAdvertisement", false);
        boolean showTab = intent.getBooleanExtra("isFromAnimationPage", false);
        getUserInfo(true);
        if (isAdvertisement) {
            displayController.toAdvertisement(showTab);
        } else {
            VersionUpdateManager.INSTANCE.checkVersion(true);
        }
    }

    /**
     * Static, so one callback set from anywhere serves all instances; while null, error, startPlay
     * and stopPlay forward nothing and songCompleted falls back to AudioPlayerManager.play.
     */
    private static PlayUICallback playUICallBack;

    public static void setPlayUICallBack(PlayUICallback uiCallBack) {
        playUICallBack = uiCallBack;
    }

    @Override
    public void resume() {
        // A 401 recorded during the advertisement launch opens login once this screen is back.
        if (showLoginPage) {
            showLoginPage = false;
            displayController.toLogin(true);
        }
    }

    /**
     * Runs the same version check that init runs on a launch without an advertisement.
     */
    public void afterLogin() {
        VersionUpdateManager.INSTANCE.checkVersion(true);
    }


    /**
     * With an empty suspensionUrl it shows a toast and returns; otherwise UrlRouter opens the link
     * from the base activity.
     */
    public void jumpSuspension() {
        if (StringUtils.isEmpty(suspensionUrl)) {
            ToastUtil.showToast("运营链接不能为空");
            return;
        }
        UrlRouter.openUrl(displayController.getBaseActivity(), suspensionUrl);
    }

    public void setSuspensionUrl(String suspensionUrl) {
        this.suspensionUrl = suspensionUrl;
    }

    /**
     * Uses the same emptiness test as jumpSuspension, so true means jumpSuspension will open the
     * link.
     */
    public boolean hasSuspensionUrl() {
        return !StringUtils.isEmpty(suspensionUrl);
    }


    /**
     * Each tick does two things against the service: the offline buffer check and, while a dialog
     * shows a course-type song, the learned-unit upload check. A RemoteException from any binder
     * call is printed and ends only that tick. Example offline while streaming: buffer position
     * 70000, playhead 60000, duration 300000 gives 10000 ahead, under 15000, and buffer is not yet
     * the full duration, so pauseAudio runs; with buffer position 300000 the whole track is
     * buffered and nothing happens.
     */
    public void updateProgress() {
        try {
            if (control != null) {
                // Offline while streaming: pause before the buffered part runs out
                if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext())) {
                    if ((AppPreferences.isPlayingOnline())) {
                        long buffer = control.getBufferPosition() - control.getCurrentPosition();
                        if (buffer < DEFAULT_MS_LATELY && control.getBufferPosition() != control.getDuration()) {
                            pauseAudio();
                        }
                    }
                }
                long duration = control.getDuration();
                long position = control.getCurrentPosition();
                // Math.min caps the shown position at the duration, so position 301000 with
                // duration 300000 reads "5:00/5:00".
                String progressAndDuraiton = Util.getStringForTime(formatBuilder, formatter, Math.min
                        (position, duration)) + "/" + Util.getStringForTime(formatBuilder, formatter, duration);
                // Song.type is a String, so each enum value is turned into its string form before
                // comparing.
                if (displayController.isDialogShowing() && control.getCurrentSong() != null) {
                    String type = control.getCurrentSong().type;
                    if (String.valueOf(AudioTypeEnum.GUOXUE_DEFAULT.getValue()).equals(type) || String.valueOf(AudioTypeEnum.HARRYPOTTERLIST.getValue()).equals(type)) {
                        String unitId = control.getCurrentSong().unitId;
                        if (!StringUtils.isEmpty(unitId)) {
                            isNeedUploadData(unitId, type, position, duration);
                        }
                    }
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * courseUploadStatus is shared app-wide; startPlay clears isUploaded when the unit or type
     * changes, so the submit path runs again for a new unit.
     */
    private void isNeedUploadData(String unitId, String type, long position, long duration) {
        if (!XApplication.courseUploadStatus.isUploaded) {
            uploadHandler(unitId, type, position, duration);
        }
    }

    /**
     * Skips when offline or when position or duration is not positive; duration 0 would otherwise
     * make the halfway test pass for any positive position. Example: duration 300000 sets the
     * threshold at 150000, so position 150000 does nothing and 150001 submits. Since isUploaded
     * turns true only in the success callback, each tick past halfway sends another request until
     * one returns code 0. Submission also requires the service to report a playlist size of
     * exactly 10.
     */
    private void uploadHandler(final String unitId, final String type, long position, final long duration) {
        if (NetworkAndTextUtils.isNetworkDisconnected(displayController.getContext())) {
            return;
        }
        if (position <= 0) {
            return;
        }
        if (duration <= 0) {
            return;
        }
        // Report the unit as learned once more than half of it has been played
        if (position > duration * 0.5) {
            try {
                if (control != null) {
                    int playlistSize = control.getPlaylistSize();
                    if (playlistSize == 10) {
                        bookModel.submitUnitLearned(unitId, new BaseModel.ResultCallback<Map>() {

                            @Override
                            public void onSuccess(Map result) {
                                if (result != null) {
                                    // code is read as a double and compared with 0.0, which is the
                                    // only value treated as success.
                                    double code = (double) result.get("code");
                                    String msg = (String) result.get("msg");
                                    if (0.0 == code) {
                                        // Recording the type lets startPlay detect the same unit
                                        // played under a different type and clear isUploaded.
                                        XApplication.courseUploadStatus.isUploaded = true;
                                        XApplication.courseUploadStatus.type = type;
                                        EventUtil.post("pageCode_refresh_trainning_info");
                                    }
                                }
                            }

                            // Failures leave isUploaded false, so the next qualifying tick submits
                            // again.
                            @Override
                            public void onFailure(int statusCode, String content) {

                            }

                            @Override
                            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {

                            }
                        });
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls onDataReady on the service only when the playlist size is exactly 10, and prints any
     * RemoteException.
     */
    public void pauseAudio() {
        try {
            if (control != null) {
                int playlistSize = control.getPlaylistSize();
                if (playlistSize == 10) {
                    control.onDataReady();
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the ticks that drive updateProgress; needs init to have created task.
     */
    public void startProgressUpdateTask() {
        task.start();
    }

    /**
     * Stops the ticks; needs init to have created task.
     */
    public void stopProgressUpdateTask() {
        task.stop();
    }

    /**
     * Delivered through the event bus registered in init; hands the event's position to the view.
     */
    public void onEventMainThread(BackMainFragmentEvent event) {
        mView.setCount(event.position);
    }

    /* 获取用户数据 */
    public void getUserInfo(final boolean needLogin) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            model.getNewUserInfo(new BaseModel.ResultCallback<UserInfo>() {

                @Override
                public void onSuccess(UserInfo userInfo) {
                    if (userInfo != null) {
                        AppPreferences.setUserInfo(userInfo);
                        AppPreferences.setUser(true);
                        EventUtil.post("babyinfo");
                    }
                }

                @Override
                public void onFailure(int statusCode, String errorMsg) {

                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    int code = errorInfo.code;
                    // A 401 during an advertisement launch only records showLoginPage, so the
                    // login page does not cover the ad; resume opens it when the screen is back.
                    // Otherwise login opens at once. needLogin set to false suppresses both.
                    if (needLogin && code == 401) {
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

    /* 获取用户数据 */
    public void getUserInfo() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            model.getNewUserInfo(new BaseModel.ResultCallback<UserInfo>() {

                @Override
                public void onSuccess(UserInfo userInfo) {
                    if (userInfo != null) {
                        AppPreferences.setUserInfo(userInfo);
                        AppPreferences.setUser(true);
                    }
                }

                @Override
                public void onFailure(int statusCode, String errorMsg) {

                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    int code = errorInfo.code;
                    if (code == 401) {
                        AppPreferences.setUser(false);
                        if (displayController.isDialogShowing()) {
                            EventUtil.post("logouted");
                        }
                    }
                }
            });
        }
    }

    /* 上传当前播放到第几首*/
    private void uploadPlayListIndex(String mediaId) {
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            AudioRequests.submitCurrentIndex(mediaId, new BaseModel.ResultCallback<Map>() {

                @Override
                public void onSuccess(Map result) {
                    if (result != null) {
                        double code = (double) result.get("code");
                        String msg = (String) result.get("msg");
                    }
                }

                @Override
                public void onFailure(int statusCode, String content) {

                }


                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {

                }
            });
        }
    }

    /**
     * Saves history with progress 0 first, then updates the notification with whatever song the
     * service now reports as current, stops the timer and clears the playing state.
     * Auto-continuation is left to the UI callback when one is set, else AudioPlayerManager.play
     * with false.
     */
    @Override
    public void songCompleted(Song song, int audioSessionId) {
        savePreferenceCompleted();
        try {
            Song song1 = control.getCurrentSong();
            if (song1 != null) {
                playNotifyManager.updateSong(song1);
            }
            stopProgressUpdateTask();
            displayController.getBaseActivity().setPlayingState(false);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        if (playUICallBack != null) {
            playUICallBack.songCompleted();
        } else {
            AudioPlayerManager.getInstance().play(displayController.getBaseActivity(), false);
        }
    }

    /**
     * Errors reach the UI only through playUICallBack; with none set they are dropped.
     */
    @Override
    public void error(String message, int what) {
        if (playUICallBack != null) {
            playUICallBack.error(message, what);
        }
    }

    /**
     * Saves a history snapshot, refreshes the notification and starts the timer, which runs even
     * when song is null. It then stores play status and media id, updates the activity, and
     * notifies the UI. For the GuoXue ear list it also reports the playing item's media id to the
     * server.
     */
    @Override
    public void startPlay(Song song, int audioSessionId) {
        if (song != null) {
            // A different unit (or the same unit with another type) has to be uploaded again
            if (!song.unitId.equals(XApplication.courseUploadStatus.unitId) || (song.unitId.equals(XApplication.courseUploadStatus.unitId) && !song.type.equals(XApplication.courseUploadStatus.type))) {
                // Only unitId is stored here; the matching type is stored later, when the upload
                // succeeds.
                XApplication.courseUploadStatus.unitId = song.unitId;
                XApplication.courseUploadStatus.isUploaded = false;
            }
            try {
                String unitId = song.unitId;
                String title = song.title;
                String type = song.type;
                String remark = song.subtitle;
                long position = control.getCurrentPosition();
                long duration = control.getDuration();
                StringBuilder formatBuilder = new StringBuilder();
                Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
                // Example: duration 185000 gives "0:00/3:05" here, and position 60000 gives
                // "1:00/3:05" below.
                String defaultTxt = Util.getStringForTime(formatBuilder, formatter, 0) + "/" +
                        Util.getStringForTime(formatBuilder, formatter, duration);
                String progressAndDuraiton = Util.getStringForTime(formatBuilder, formatter, Math.min
                        (position, duration)) + "/" + Util.getStringForTime(formatBuilder, formatter, duration);

                HistoryInfo info = new HistoryInfo();
                info.setDuration(duration);
                info.setProgress(position);
                info.setDefaultTxt(defaultTxt);
                info.setProgressAndDuraiton(progressAndDuraiton);
                AppPreferences.setHistoryInfo(info);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            playNotifyManager.updateSong(song);
        }
        startProgressUpdateTask();
        XApplication.setEnabled(true);
        appPreference.setPlayStatus(1);
        // A null or empty mediaId leaves the previously stored id in place.
        if (song != null && !StringUtils.isEmpty(song.mediaId)) {
            appPreference.setCurrentMediaId(song.mediaId);
        }
        displayController.getBaseActivity().setPlayingState(true);
        if (playUICallBack != null) {
            playUICallBack.startPlay();
        }
        if (AudioPlayerManager.getInstance().isGuoxueEarList()) {
            CommonAudioBean playingAudio = AudioPlayerManager.getInstance().getPlayingAudio();
            if (playingAudio != null) {
                uploadPlayListIndex(playingAudio.getMediaId());
            }
        }
    }

    /**
     * Saves the current position into history, so the snapshot reflects where playback stopped,
     * then updates the notification, stops the timer, clears the playing state and notifies the
     * UI.
     */
    @Override
    public void stopPlay(Song song, int audioSessionId) {
        if (song != null) {
            try {
                String unitId = song.unitId;
                String title = song.title;
                String type = song.type;
                String remark = song.subtitle;
                long position = control.getCurrentPosition();
                long duration = control.getDuration();
                StringBuilder formatBuilder = new StringBuilder();
                Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
                String defaultTxt = Util.getStringForTime(formatBuilder, formatter, 0) + "/" +
                        Util.getStringForTime(formatBuilder, formatter, duration);
                String progressAndDuraiton = Util.getStringForTime(formatBuilder, formatter, Math.min
                        (position, duration)) + "/" + Util.getStringForTime(formatBuilder, formatter, duration);

                HistoryInfo info = new HistoryInfo();
                info.setDuration(duration);
                info.setProgress(position);
                info.setDefaultTxt(defaultTxt);
                info.setProgressAndDuraiton(progressAndDuraiton);
                AppPreferences.setHistoryInfo(info);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            playNotifyManager.updateSong(song);
        }
        stopProgressUpdateTask();
        displayController.getBaseActivity().setPlayingState(false);
        if (playUICallBack != null) {
            playUICallBack.stopPlay();
        }
    }

    /**
     * Writes history with progress 0 and both texts as "0:00/duration", so a finished song is
     * stored as not started. It writes nothing when control is null or the service has no current
     * song.
     */
    private void savePreferenceCompleted() {
        try {
            if (control != null) {
                Song song = control.getCurrentSong();
                if (song == null) {
                    return;
                }
                String unitId = song.unitId;
                String title = song.title;
                String type = song.type;
                String remark = song.subtitle;
                long duration = control.getDuration();
                StringBuilder formatBuilder = new StringBuilder();
                Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
                String defaultTxt = Util.getStringForTime(formatBuilder, formatter, 0) + "/" +
                        Util.getStringForTime(formatBuilder, formatter, duration);
                String progressAndDuraiton = Util.getStringForTime(formatBuilder, formatter, 0) + "/" +
                        Util.getStringForTime(formatBuilder, formatter, duration);
                HistoryInfo info = new HistoryInfo();
                info.setDuration(duration);
                info.setProgress(0);
                info.setDefaultTxt(defaultTxt);
                info.setProgressAndDuraiton(progressAndDuraiton);
                AppPreferences.setHistoryInfo(info);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both values come from the static connection, which is the one this callback belongs to after
     * init or disConnected; the notification controller is registered when present.
     */
    @Override
    public void onConnected(ComponentName componentName, IBinder iBinder) {
        control = getControl();
        playNotifyManager = getNotifyManager();
        if (playNotifyManager != null) {
            playNotifyManager.register();
        }
    }

    /**
     * Binds a fresh connection at once; the control field keeps its old reference until the new
     * connection's onConnected replaces it.
     */
    @Override
    public void disConnected(ComponentName componentName) {
        sServiceConnection = null;
        sServiceConnection = new PlayServiceConnection(this, this, displayController.getBaseActivity());
        playServiceManager.bindPlayService(sServiceConnection);
    }

    /**
     * Unregisters events, unbinds the service and stops the timer before tearing down the
     * notification.
     */
    @Override
    public void destroy() {
        super.destroy();
        unregisterEventBus();
        unbindService();
        stopProgressUpdateTask();
        // playNotifyManager is set only in onConnected, so it is null until the service connects.
        if (playNotifyManager != null) {
            playNotifyManager.unregister();
            playNotifyManager.cancel();
        }
    }

    /**
     * Acts only when the connection reports itself connected: disconnect, unbind from the base
     * activity, then clear the flag so a second call does nothing.
     */
    private void unbindService() {
        if (sServiceConnection != null && sServiceConnection.connected) {
            sServiceConnection.disconnect();
            displayController.getBaseActivity().unbindService(sServiceConnection);
            sServiceConnection.connected = false;
        }
    }

    /**
     * Null when no connection has been created yet; otherwise whatever service the connection
     * currently holds.
     */
    public static PlayControl getControl() {
        return sServiceConnection == null ? null : sServiceConnection.getService();
    }

    /**
     * 获取通知栏管理器
     */
    public static NotificationController getNotifyManager() {
        return sServiceConnection == null ? null : sServiceConnection.getController();
    }

    /**
     * Returns the static connection itself, null when none exists.
     */
    public static PlayServiceConnection getServiceConnection() {
        return sServiceConnection == null ? null : sServiceConnection;
    }

    /**
     * Holds the last popup; requestBombInfo checks it to avoid stacking a second popup.
     */
    MaterialDialog materialDialog;

    /**
     * Returns early while a popup is showing. Sends the JPush registration id and shows a popup
     * only for a response with a non-empty jump URL; offline it also shows the no-network toast.
     */
    public void requestBombInfo() {
        if (materialDialog != null && materialDialog.isShowing()) {
            return;
        }
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            String registrationID = JPushInterface.getRegistrationID(displayController.getContext());
            model.getBombInfo(registrationID, new BaseModel.ResultCallback<BombBean>() {
                @Override
                public void onSuccess(BombBean bombBean) {
                    if (bombBean != null && !StringUtils.isEmpty(bombBean.getJumpUrl())) {
                        showCustomDialog(bombBean);
                    }
                }

                @Override
                public void onFailure(int statusCode, String errorMsg) {

                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {

                }
            });
        } else {
            ToastUtil.showNoNetwork();
        }
    }

    /**
     * Builds the popup from the bomb_dialog layout, loading the cover image only when an image URL
     * is present. It is shown non-dismissable by outside touch, and the custom view's third
     * ancestor, when all three exist, gets a transparent background so only the layout's own
     * content shows. A tap on the image dismisses, opens the jump URL and reports status 1; the
     * close area dismisses and reports status 0.
     */
    public void showCustomDialog(final BombBean bombBean) {

        View customView = LayoutInflater.from(displayController.getBaseActivity()).inflate(R.layout.bomb_dialog, null);
        ImageView imageView = (ImageView) customView.findViewById(R.id.iv_cover);
        RelativeLayout cancelLayout = (RelativeLayout) customView.findViewById(R.id.rl_close);
        if (bombBean != null && bombBean.getImageUrl() != null && bombBean.getImageUrl().length() > 0) {
            Picasso.with(displayController.getBaseActivity()).load(bombBean.getImageUrl()).into(imageView);
        }
        MaterialDialog.Builder mMaterialBuilder = new MaterialDialog.Builder(displayController.getBaseActivity());
        mMaterialBuilder.customView(customView, false);
        materialDialog = mMaterialBuilder.show();
        materialDialog.setCanceledOnTouchOutside(false);
        if (materialDialog.getCustomView().getParent() != null && materialDialog.getCustomView().getParent().getParent() != null && materialDialog.getCustomView().getParent().getParent().getParent() != null) {
            ((ViewGroup) materialDialog.getCustomView().getParent().getParent().getParent()).setBackgroundColor(Color.TRANSPARENT);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
                if (bombBean != null && bombBean.getJumpUrl() != null) {
                    UrlRouter.openUrl(displayController.getBaseActivity(), bombBean.getJumpUrl());
                }
                uploadBombResule(bombBean, 1);
            }
        });
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
                uploadBombResule(bombBean, 0);
            }
        });

    }

    /**
     * Skipped silently when offline; all responses are ignored. bombBean must be non-null since
     * its id is read directly.
     */
    final void uploadBombResule(BombBean bombBean, int status) {
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            String id = bombBean.getBombId();
            String registrationID = JPushInterface.getRegistrationID(displayController.getContext());
            model.submitBombResult(id, registrationID, status, new BaseModel.ResultCallback() {
                @Override
                public void onSuccess(Object o) {

                }


                @Override
                public void onFailure(int statusCode, String errorMsg) {

                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {

                }
            });
        }
    }
}
