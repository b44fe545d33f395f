/*
 * Drives a course unit video screen: it reads the unit list and the starting unit id from the
 * launching Intent, shows the units in a vertical list, and on a tap asks the server whether
 * playback is allowed before it loads that unit's video into the player. The playback position,
 * kept in whole seconds by the player's progress listener, is submitted on pause, stop and
 * completion. A second path casts the unit's TV URL to a DLNA receiver. Connect results and state
 * reports from DLNASender become Messages on a main-looper handler, and one listener switch
 * updates the cast overlay, the saved link history and the connected flag. init must run first,
 * because it creates the model, adapter, handler and dialog that the other methods use; destroy
 * releases the players and sender callbacks only while the display reports a showing dialog.
 */
package com.calsazo.calsazo.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.DLNASender;
import com.pelnemex.dlnasender.api.bean.DeviceInfo;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.pelnemex.dlnasender.api.bean.PositionInfo;
import com.pelnemex.dlnasender.api.listener.DLNADeviceConnectListener;
import com.pelnemex.dlnasender.api.listener.WXDLNAMethodCallback;
import com.pelnemex.dlnasender.api.util.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.SkuVideoListAdapter;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.listener.CompleteCallback;
import com.calsazo.calsazo.listener.MessageListener;
import com.calsazo.calsazo.model.CourseModel;
import com.calsazo.calsazo.model.bean.DeviceInfoBean;
import com.calsazo.calsazo.model.bean.GXUnitListNewBean;
import com.calsazo.calsazo.model.bean.GXVideoBean;
import com.calsazo.calsazo.model.bean.LeBoLinkHistoryInfo;
import com.calsazo.calsazo.model.bean.gxcourse.GXBuyConfirmBean;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.receiver.NetStateChangeReceiver;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CustomDialog;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.UrlRouter;
import com.calsazo.calsazo.view.DualVideoView;
import com.calsazo.calsazo.view.activity.LeboActivity;
import com.calsazo.calsazo.view.activity.poem.GXBuyPreviewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the per-screen state shared by the player callbacks, the cast listeners and the list
 * adapter; all of it is set up in init and then changed from UI and network callbacks.
 */
public class SkuVideoDetailPresenter extends BasePresenter {
    /**
     * Units from the Intent's JSON; this same list object is handed to the adapter, so the checked
     * flags set by getCurrentCheck show up in the list.
     */
    private List<GXUnitListNewBean.UnitsBean> list;
    /**
     * View that supplies the list, the local video player and the cast view.
     */
    DualVideoView mView;
    private GXUnitListNewBean data;
    /**
     * Course id for the buy flow; normalBuy returns early while it is empty.
     */
    private String courseId;
    /**
     * Media type passed to play when casting the TV URL.
     */
    public static final int MEDIA_TYPE_VIDEO = 102;

    private SkuVideoListAdapter adapter;
    /**
     * Unit id kept as a string and parsed with Integer.parseInt wherever an int is needed, so it
     * must hold a decimal number; getVideoData replaces it only after a successful fetch.
     */
    private String currentUnitId;
    /**
     * Set true on the first countdown tick and cleared by cancelBackCountDown or onFinish;
     * backCountDown will not start a second timer while it is true.
     */
    protected boolean isCountDowning = false;
    protected CountDownTimer backCountDownTimer;//返回的倒计时
    private CourseModel model;
    /**
     * True from a connect success or playing state until a disconnect or exit; it is saved into
     * the link history and passed to LeboActivity.
     */
    private boolean isDeviceConnected = false;
    /**
     * Epoch millis recorded on entering fullscreen; stopPlaySystemTime measures from it.
     */
    private long startPlaySystemTime;//开始播放视频的系统时间
    /**
     * Main-looper handler created in initAllCast; sender callbacks post through it so
     * mUIUpdateListener runs on the main thread, and each poster checks it for null first.
     */
    private MessageHandler mUIHandler;
    /**
     * Name of the device being cast to, refreshed from the saved device info and shown in the cast
     * overlay.
     */
    private String device_name_connect;
    /**
     * Saved device info read in local_device_connect; connectState, playState and
     * LeBoCOnnectErrorView leave the overlay untouched while it is null.
     */
    private DeviceInfoBean local_deviceinfo;
    /**
     * Request code used when opening LeboActivity for a result.
     */
    private static final int REQUEST_SEARCH_CODE = 888;
    /**
     * Set on the playing state only while the dialog shows in landscape, and cleared on entering
     * fullscreen.
     */
    private boolean isLeboConnected;
    /**
     * Connect listener built once by initLelinkPlayer and reused for every connectDevice call.
     */
    private DLNADeviceConnectListener dlnaDeviceConnectListener;

    /**
     * Stores only the display controller and view; nothing else is usable until init has run.
     */
    public SkuVideoDetailPresenter(DisplayController displayController, DualVideoView view) {
        super(displayController);
        this.mView = view;
    }

    /**
     * The order of steps matters. The model and adapter must exist before the list is wired, and
     * getCurrentCheck marks the units before the adapter receives them. initAllCast creates
     * mUIHandler before any cast callback can post, and getVideoData starts the first load for the
     * unit named in the Intent.
     */
    @Override
    public void init(Intent intent) {
        model = new CourseModel();
        // The Intent carries the unit list as JSON under data, and the starting unit id and course
        // id as strings.
        data = JsonUtil.fromJson(intent.getStringExtra("data"), GXUnitListNewBean.class);
        currentUnitId = intent.getStringExtra("unitId");
        courseId = intent.getStringExtra("courseId");
        list = data.getUnits();
        adapter = new SkuVideoListAdapter(displayController);
        // A list tap ignores the purchase flag and the entry passed by the adapter and always goes
        // through the server check first.
        adapter.setOnItemClickListener(new SkuVideoListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String unitId, boolean isBuyed, GXUnitListNewBean.UnitsBean unitsBean) {
                prePlayCheck(unitId);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(displayController.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mView.getRecyclerView().setLayoutManager(manager);
        mView.getRecyclerView().setAdapter(adapter);
        // Runs before setUnits so the adapter receives units whose checked flags already match
        // currentUnitId.
        getCurrentCheck();
        adapter.setUnits(list);
        initPlayer();
        initPlayerListeners();
        initAllCast();
        getVideoData(currentUnitId);
        initNoBuyDialog();
    }

    /**
     * Checks every unit whose numeric id equals currentUnitId and unchecks the rest; for example,
     * with ids 3, 4 and 5 and currentUnitId "4", only the second unit is checked. A null or
     * non-numeric currentUnitId makes Integer.parseInt throw.
     */
    private void getCurrentCheck() {
        for (GXUnitListNewBean.UnitsBean unitsBean : list) {
            if (unitsBean.getUnitId() ==  Integer.parseInt(currentUnitId)) {
                unitsBean.setChecked(true);
            } else {
                unitsBean.setChecked(false);
            }
        }
    }

    /**
     * 获取video接口
     */
    private void getVideoData(final String unitId) {
        // On success the loaded unit becomes current, the adapter highlights it, and
        // clickIvPerview either starts playback or restores the cast overlay; both failure
        // callbacks leave the previous unit and video in place.
        model.getVideo(unitId, new ResultCallback<GXVideoBean>() {
            @Override
            public void onSuccess(GXVideoBean gxVideoBean) {
                // Assigned only here, after the fetch succeeds, so a failed load does not move the
                // selection.
                currentUnitId = unitId;
                adapter.setSelectedUnit(Integer.parseInt(currentUnitId));
                videoData = gxVideoBean;
                clickIvPerview();
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {

            }
        });
    }

    /**
     * 带check的接口
     */
    private void prePlayCheck(final String unitId) {
        // The server answers with a map whose code decides what the tap does, and only code 0
        // leads on to getVideoData. The cast requires code to be held as a Double; 2.0 becomes int
        // 2, and a missing code throws.
        model.checkPrePlay(unitId, new ResultCallback<Map>() {
            @Override
            public void onSuccess(Map result) {
                // 0 plays the unit, 1 asks the user to log in, 2 means not bought (a dialog is shown
                // only while the screen is active), and 3 means not VIP and opens the membership
                // page.
                switch ((int) ((Double) result.get("code")).doubleValue()) {
                    case 0:
                        getVideoData(unitId);
                        break;
                    case 1:
                        displayController.toLogin(false);
                        break;
                    case 2: //未购买
                        if (displayController.isDialogShowing()) {
                            showNoBuyDialog();
                        }
                        break;
                    case 3: //非VIP
                        UrlRouter.openUrl(displayController.getBaseActivity(), "calsazo://memberVip");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Both failure paths only log, so a failed check has no visible effect.
                LogUtil.debug("????????????????????: code " + code + " " + msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                LogUtil.debug("!????????????????????: code " + error.code + " " + error.message);
            }
        });
    }

    /**
     * Configures one GSYVideoOptionBuilder, kept in gsyVideoOption so switchPlayVideo can reuse
     * the same settings with a new URL, and applies it first to the cast view.
     */
    private void initPlayer() {
        // OrientationUtils is created once and bound to the cast view; it stays disabled until
        // onPrepared, so rotation is not handled before a video is ready.
        if (orientationUtils == null) {
            orientationUtils = new OrientationUtils(displayController.getBaseActivity(), mView.getLeboView());
        }
        orientationUtils.setEnable(false);
        // Replaces the shared manager's option list with this single option, which affects every
        // player that goes through GSYVideoManager.
        VideoOptionModel videoOptionModel = new VideoOptionModel(4, "enable-accurate-seek", 1);
        List<VideoOptionModel> optionModelList = new ArrayList<>();
        optionModelList.add(videoOptionModel);
        GSYVideoManager.instance().setOptionModelList(optionModelList);
        ImageView thumbImageView = new ImageView(displayController.getContext());
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The placeholder thumbnail is a local drawable loaded without disk caching.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(displayController.getContext()).load(Integer.valueOf(R.drawable.background_video)).apply(requestOptions).into(thumbImageView);
        gsyVideoOption = new GSYVideoOptionBuilder();
        // Controls hide after 5000 ms, touch seeking is scaled by 1.75, the video does not loop,
        // and the player is not released when audio focus is lost.
        gsyVideoOption.setThumbImageView(thumbImageView).setIsTouchWiget(true).setNeedShowWifiTip(false)
                .setDismissControlTime(5000).setRotateViewAuto(false).setLockLand(false).setShowFullAnimation(false)
                .setNeedLockFull(true).setSeekRatio(1.75F).setEnlargeImageRes(R.drawable.full_screen)
                .setShrinkImageRes(R.drawable.no_screen).setCacheWithPlay(true).setVideoTitle("").setLooping(false)
                .setReleaseWhenLossAudio(false).setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
                LogUtil.info("=================>onPlayError==");
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // Turns rotation handling on once the first video has prepared.
                orientationUtils.setEnable(true);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                // Entering fullscreen pauses background audio, starts the viewing timer and clears
                // the landscape casting flag.
                pauseAudio();
                startPlaySystemTime();
                isLeboConnected = false;
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                // Completion is handled only while the dialog shows and both a player and video
                // info exist. Then the elapsed time is measured, the replay panel appears, the
                // five-second return countdown starts and the final position is submitted.
                if (!displayController.isDialogShowing()) {
                    return;
                }
                if (mView.getVideoPlayer() == null) {
                    return;
                }
                if (videoData != null) {
                    stopPlaySystemTime();
                    mView.getVideoPlayer().toggleReplayContainer();
                    backCountDown();
                    submitProgress();
                }
                LogUtil.info("=================>onAutoComplete==");
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                // A click on stop saves progress for the current unit.
                submitProgress();
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                LogUtil.debug("onQuitFullscreen...");
                // Playback speed returns to normal when fullscreen is left while the dialog is
                // shown.
                if (displayController.isDialogShowing()) {
                    mView.getVideoPlayer().setSpeed(1.0F);
                }
                if (orientationUtils != null) {
                    // Restores portrait before the action bar is shown again.
                    orientationUtils.backToProtVideo();
                }
                CommonUtil.showSupportActionBar(displayController.getContext(), true, true);
            }
        }).setLockClickListener(new SkuVideoDetailPresenterClosure21(this))
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // Integer division keeps whole seconds for submitProgress; 12,345 ms becomes 12.
                currentTime = currentPosition / 1000;
            }
        }).build(mView.getLeboView());
        GSYVideoType.setShowType(1);
    }

    /**
     * 提交播放进度
     */
    private void submitProgress() {
        // Sends the current unit id, the constant 2 and currentTime in seconds; a non-numeric
        // currentUnitId throws before the call is made.
        model.submitProgress(Integer.parseInt(currentUnitId), 2, currentTime);
    }

    /**
     * Does nothing when no timer was ever created; otherwise stops the timer and clears the flag
     * so that backCountDown can start again.
     */
    public void cancelBackCountDown() {
        if (backCountDownTimer != null) {
            backCountDownTimer.cancel();
            isCountDowning = false;
        }
    }

    /**
     * Builder shared by initPlayer and switchPlayVideo; each build applies its current settings to
     * the target player.
     */
    private GSYVideoOptionBuilder gsyVideoOption;
    OrientationUtils orientationUtils;
    /**
     * Video info of the current unit. It is null until the first getVideoData success, and while
     * it is null clickIvPerview shows a toast and stops.
     */
    GXVideoBean videoData;
    /**
     * Purchase prompt built once by initNoBuyDialog.
     */
    CustomDialog buyDialog;

    /**
     * Cancels any return countdown and hides the preview cover, then chooses between resuming a
     * saved cast and local playback. The cast branch needs saved link history whose bookId equals
     * this unit's id and whose linked flag is set. For example, history (bookId 12, linked) with
     * unit 12 shows the playing overlay and pauses local video, while with unit 13 the local URL
     * plays from position 0.
     */
    final void clickIvPerview() {
        LogUtil.debug("新的播放逻辑1111111111111111111111111111111111111");
        cancelBackCountDown();
        if (videoData == null) {
            ToastUtil.showToast("没有视频信息，请退出重新进入");
            return;
        }
        mView.getVideoPlayer().getRl_perview().setVisibility(View.GONE);
        final LeBoLinkHistoryInfo leBoLinkHistoryInfo = AppPreferences.getLeboLinkHistory();
        if (leBoLinkHistoryInfo != null) {
            if (leBoLinkHistoryInfo.getBookId() == Integer.parseInt(videoData.getUnitId()) && leBoLinkHistoryInfo.isLinkLeBo()) {
                final DeviceInfoBean deviceInfoBean = AppPreferences.getLeLinkDeviceInfo();
                if (deviceInfoBean != null) {
                    // When no device info is saved, the overlay shows whatever name
                    // device_name_connect already held.
                    device_name_connect = deviceInfoBean.getName();
                }
                showLeboView("正在播放中", device_name_connect);
                pauseVideo();
            } else {
                hideLeBoView();
                switchPlayVideo(videoData.getVideoUrl(), 0);
            }
        } else {
            hideLeBoView();
            switchPlayVideo(videoData.getVideoUrl(), 0);
        }
    }

    /**
     * Reports whether the current configuration is landscape.
     */
    final boolean isLandscape() {
        return displayController.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Returns early when any part of the view is missing, leaving every button unwired.
     */
    private void initPlayerListeners() {
        if (mView == null || mView.getLeboView() == null || mView.getVideoPlayer() == null) {
            return;
        }
        // The reload callback replays the unit. With an empty URL it repeats the whole load
        // through clickIvPerview; otherwise both remaining branches toggle the player through
        // clickStart.
        CompleteCallback completeCallback = new CompleteCallback() {
            @Override
            public void onComplete() {
                if (StringUtils.isEmpty(videoData.getVideoUrl())) {
                    clickIvPerview();
                } else if (mView.getVideoPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_ERROR && mView.getVideoPlayer().getCurrentPositionWhenPlaying() != 0) {
                    clickStart();
                } else {
                    clickStart();
                }
            }
        };
        mView.getVideoPlayer().setReloadListener(completeCallback);
        // The player's cast button starts a cast only once video info has loaded.
        CompleteCallback LeboCallback = new CompleteCallback() {
            @Override
            public void onComplete() {
                if (videoData != null) {
                    local_device_connect(true);
                }
            }
        };
        mView.getVideoPlayer().setLeBoButtonListener(LeboCallback);

        // Each listener object is both set on its control and registered with the cast view
        // through a setter, and one start listener serves both start controls.
        SkuVideoDetailPresenterClosure5 leboClickListener = new SkuVideoDetailPresenterClosure5(this);
        mView.getLeboView().getmLeBoText().setOnClickListener(leboClickListener);
        mView.getLeboView().setmLeBoTextListener(leboClickListener);

        SkuVideoDetailPresenterClosure6 exitLeboClickListener = new SkuVideoDetailPresenterClosure6(this);
        mView.getLeboView().getmLeBoDisconnect().setOnClickListener(exitLeboClickListener);
        mView.getLeboView().setmLeBoDisconnectListener(exitLeboClickListener);

        SkuVideoDetailPresenterClosure7 startClickListener = new SkuVideoDetailPresenterClosure7(this);
        mView.getLeboView().getmStartButtonAndTime().setOnClickListener(startClickListener);
        mView.getLeboView().setmStartButtonAndTimeListener(startClickListener);
        mView.getLeboView().getStartButton().setOnClickListener(startClickListener);
        mView.getLeboView().setmStartButtonListener(startClickListener);


        SkuVideoDetailPresenterClosure8 fullScreenClickListener = new SkuVideoDetailPresenterClosure8(this);
        mView.getLeboView().getFullscreenButton().setOnClickListener(fullScreenClickListener);
        mView.getLeboView().setmFullScreenButtonListener(fullScreenClickListener);

        SkuVideoDetailPresenterClosure9 previewClickListener = new SkuVideoDetailPresenterClosure9(this);
        // The cast view's preview cover is made visible before its click listener is attached.
        mView.getLeboView().getRl_perview().setVisibility(View.VISIBLE);
        mView.getLeboView().getRl_perview().setOnClickListener(previewClickListener);
        mView.getLeboView().setmRlPerviewListener(previewClickListener);

        SkuVideoDetailPresenterClosure10 backClickListener = new SkuVideoDetailPresenterClosure10(this);
        mView.getLeboView().getBackButton().setOnClickListener(backClickListener);
        mView.getLeboView().setBackButtonListener(backClickListener);
    }


    private void startPlaySystemTime() {
        this.startPlaySystemTime = System.currentTimeMillis();
    }

    /**
     * Returns whole seconds since startPlaySystemTime; 65,400 ms elapsed gives 65. The field
     * starts at 0, so the result means something only after startPlaySystemTime has run.
     */
    private int stopPlaySystemTime() {
        int duration = (int) ((System.currentTimeMillis() - startPlaySystemTime) / 1000);
        return duration;
    }

    /**
     * Toggles the local player through handlePlayClick when the view and player exist.
     */
    final void clickStart() {
        if (mView != null) {
            if (mView.getVideoPlayer() != null) {
                mView.getVideoPlayer().handlePlayClick();
            }
        }

    }

    /**
     * Same as clickStart but only while the display reports a showing dialog; switchPlayVideo
     * calls it after each rebuild.
     */
    private void startPlayVideo() {
        if (displayController.isDialogShowing()) {
            if (mView != null) {
                if (mView.getVideoPlayer() != null) {
                    mView.getVideoPlayer().handlePlayClick();
                }
            }
        }
    }

    /**
     * Acts only in portrait: orientation is resolved first, then the player opens window
     * fullscreen.
     */
    private void fullWindowUI() {
        if ((orientationUtils != null) && (displayController != null) && displayController.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            orientationUtils.resolveByClick();
            mView.getVideoPlayer().startWindowFullscreen(displayController.getContext(), true, true);
        }
    }

    /**
     * Pauses background audio and then, while the dialog shows, releases the player and rebuilds
     * it from the shared builder with the new URL, starting at 0 ms. The history flag is true only
     * for a positive curHistory, so the 0 passed by clickIvPerview leaves it false.
     */
    public void switchPlayVideo(String url, int curHistory) {
        pauseAudio();
        if (displayController.isDialogShowing()) {
            if (mView.getVideoPlayer() != null) {
                mView.getVideoPlayer().release();
                gsyVideoOption.setUrl(url).setCacheWithPlay(true).setSeekOnStart(0L).build(mView.getVideoPlayer());
                // 判断是否存在历史进度
                mView.getVideoPlayer().setHasHistory(curHistory > 0);
                startPlayVideo();
            }
        }
    }

    /**
     * Submits progress before pausing so the server gets the position at the moment of the pause.
     */
    public void pauseVideo() {
        if (mView != null) {
            if (mView.getVideoPlayer() != null) {
                submitProgress();
                LogUtil.debug("pause!!!!!!!!!!!!!!!!!!!");
                mView.getVideoPlayer().pauseVideo();
            }
        }
    }

    /**
     * Asks the background audio control obtained from SubjectPresenter to run onDataReady only
     * when its playlist size equals 10; a RemoteException from the remote side is printed and
     * otherwise ignored.
     */
    final void pauseAudio() {
        PlayControl control = SubjectPresenter.getControl();
        if (control != null) {
            try {
                if (control.getPlaylistSize() == 10) {
                    control.onDataReady();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops the cast only when the sender lists at least one device. It then always re-enables the
     * start control, clears the connected flag, hides the overlay, and wipes the saved link
     * history and suspend flag, so that clickIvPerview plays locally next time.
     */
    final void exitLeboState(boolean fromUoser ) {
        final List<DeviceInfo> deviceInfoList = getConnectInfos();
        if (deviceInfoList != null && !deviceInfoList.isEmpty()) {
            stopLeBo();
            final DeviceInfoBean deviceInfoBean = AppPreferences.getLeLinkDeviceInfo();
            if (deviceInfoBean != null) {
                disConnectLeBo(deviceInfoBean);
            }
        }
        if (mView != null && mView.getVideoPlayer() != null) {
            mView.getVideoPlayer().getmStartButtonAndTime().setEnabled(true);
        }
        isDeviceConnected = false;
        hideLeBoView();
        AppPreferences.clearLeboLinkHistory();
        AppPreferences.setSuspendStatus(false);
    }

    /**
     * With a saved, named device, local video pauses, the overlay shows the starting text and a
     * connect begins; the start control stays disabled until the overlay is hidden. Without such a
     * device, the user is sent to LeboActivity to pick one.
     */
    public void local_device_connect(boolean connectNowBtn) {
        local_deviceinfo = AppPreferences.getLeLinkDeviceInfo();
        if (local_deviceinfo != null && local_deviceinfo.getName() != null) {
            device_name_connect = local_deviceinfo.getName();
            if (mView != null) {
                pauseVideo();
            }
            showLeboView("正在启动中", device_name_connect);
            connectDevice();
            mView.getVideoPlayer().getmStartButtonAndTime().setEnabled(false);
        } else {
            if (mView != null && mView.getVideoPlayer() != null) {
                pauseVideo();
            }
            ToLeBoActivity();
        }
    }


    /**
     * Connects only when the remembered name equals the saved device's name; local_device_connect
     * sets them equal just before calling, so that path always connects.
     */
    public void connectDevice() {
        if (device_name_connect != null && device_name_connect.equals(local_deviceinfo.getName())) {
            connects(local_deviceinfo);
        }
    }

    /**
     * Passes the current connected flag to the picker; its result comes back under
     * REQUEST_SEARCH_CODE.
     */
    public void ToLeBoActivity() {
        pauseVideo();
        Intent intent = new Intent(getDisplayController().getBaseActivity(), LeboActivity.class);
        intent.putExtra("isConnected", isDeviceConnected);
        displayController.getBaseActivity().startActivityForResult(intent, REQUEST_SEARCH_CODE);
    }

    /**
     * Stops any running cast before starting a new connection.
     */
    private void connects(DeviceInfoBean local_deviceinfo) {
        stopLeBo();
        connectLeBo(local_deviceinfo);
    }

    /**
     * Last playback position in seconds, written by the progress listener.
     */
    private int currentTime;
    /**
     * 保存当前乐播连接状态，并标记当前正在播放的bookid
     *
     */
    private void saveLeBoLinkHistoryInfo() {
        // Stores this unit's id as bookId together with the current connected flag and sets the
        // suspend status; clickIvPerview reads this history on the next load to decide whether to
        // show the cast overlay.
        if (videoData != null) {
            LeBoLinkHistoryInfo leBoLinkHistoryInfo = new LeBoLinkHistoryInfo();
            leBoLinkHistoryInfo.setBookId(Integer.parseInt(videoData.getUnitId()));
            leBoLinkHistoryInfo.setLinkLeBo(isDeviceConnected);
            AppPreferences.setLeboLinkHistory(leBoLinkHistoryInfo);
            AppPreferences.setSuspendStatus(true);
        }
    }

    /**
     * Both builders take messages from the shared pool through Message.obtain; a text message
     * carries its string in obj, and a state message carries the state number in arg1 and optional
     * data in obj.
     */
    private Message buildTextMessage(String content) {
        Message msg = Message.obtain();
        msg.what = MessageHandler.TYPE_TEXT;
        msg.obj = content;
        return msg;
    }

    private Message buildStateMessage(int state) {
        return buildStateMessage(state, null);
    }

    private Message buildStateMessage(int state, Object data) {
        Message msg = Message.obtain();
        msg.what = MessageHandler.TYPE_STATE;
        msg.arg1 = state;
        if (data != null) {
            msg.obj = data;
        }
        return msg;
    }

    /**
     * Must run before any connect: it creates mUIHandler on the main looper, attaches the listener
     * and registers the sender callback.
     */
    private void initAllCast() {
        mUIHandler = new MessageHandler(Looper.getMainLooper());
        setUIUpdateListener(mUIUpdateListener);

        initLelinkService(displayController.getContext());
    }

    /**
     * Receives the state numbers posted by the connect listener, the method callback and connect;
     * text messages are ignored.
     */
    private MessageListener mUIUpdateListener = new MessageListener() {
        @Override
        public void onTextMessage(String msg) {
        }

        @Override
        public void onMessage(final int state, Object data) {
            switch (state) {
                // State 4 comes from a failed connect result, or from connect finding no device
                // with the saved name.
                case 4:
                    connectState(false);
                    LogUtil.info("========>连接失败");
                    break;
                // State 2 comes from a connect result of 2000. connectState(true) sets
                // isDeviceConnected before saveLeBoLinkHistoryInfo reads it, so the history is
                // saved as linked, and it also starts casting the TV URL.
                case 2:
                    connectState(true);
                    saveLeBoLinkHistoryInfo();
                    isDeviceConnected = true;
                    LogUtil.info("========>连接成功");
                    break;
                // State 3 follows onDisconnect.
                case 3:
                    connectState(false);
                    isDeviceConnected = false;
                    LogUtil.info("========>断开连接");
                    break;
                // State 5 is posted when the receiver reports Play.
                case 5:
                    playState("正在播放中");
                    if (displayController.isDialogShowing() && isLandscape()) {
                        isLeboConnected = true;
                    }
                    saveLeBoLinkHistoryInfo();
                    isDeviceConnected = true;
                    LogUtil.info("========>播放中");
                    break;
                case 8:
                	exitLeboState(false);
                    LogUtil.info("========>停止播放");
                    break;
                // State 10 only changes the overlay text; the connection stays as it is.
                case 10:
                    playState("播放错误");
                    LogUtil.info("========>播放错误");
                    break;
                // State 14 follows a reported Complete while the receiver is not occupied, and
                // ends the cast the same way state 8 does.
                case 14://投射播放完成
                    exitLeboState(false);
                    LogUtil.info("========>检测到播放完成 手机端 断开连接");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * mUIHandler must already exist, so this works only after initAllCast has created it.
     */
    public void setUIUpdateListener(MessageListener listener) {
        mUIHandler.setListener(listener);
    }

    public void initLelinkService(Context context) {
        initLelinkPlayer(context);
    }

    /**
     * Method callback registered with the sender singleton and removed in destroy. Only GetState
     * affects the screen: Play posts state 5, and Complete posts state 14 unless the receiver is
     * occupied; every other method is accepted without action.
     */
    private final WXDLNAMethodCallback callback = new WXDLNAMethodCallback() {
        @Override
        public void onSuccess(String method, Object data) {
            // UpdatePosition results are left out of the log.
            if (!TextUtils.equals(method, "UpdatePosition")) {
                LogUtil.info("WXDLNAMethodCallback onSuccess method=" + method + " obj=" + data);
            }
            switch (method) {
                case "GetState":
                    if (data instanceof Constant.State) {
                        Constant.State state = (Constant.State) data;
                        switch (state) {
                            case Stop:
                                LogUtil.info("WXDLNAMethodCallback Stop");
                                break;
                            case Pause:
                                LogUtil.info("WXDLNAMethodCallback Pause");
                                break;
                            case Play:
                                LogUtil.info("WXDLNAMethodCallback Play");
                                if (mUIHandler != null) {
                                    mUIHandler.sendMessage(buildTextMessage("开始播放"));
                                    mUIHandler.sendMessage(buildStateMessage(5));

                                }
                                break;
                            case Loading:
                                LogUtil.info("WXDLNAMethodCallback Loading");
                                break;
                            case Complete:
                                LogUtil.info("WXDLNAMethodCallback Complete");

                                // An occupied receiver returns here without posting, so the cast
                                // is not torn down.
                                if (DLNASender.getInstance().isReceiverOccupy()) {
                                    return;
                                }
                                if (mUIHandler != null) {
                                    mUIHandler.sendMessage(buildTextMessage("播放完成"));
                                    mUIHandler.sendMessage(buildStateMessage(14));
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case "GetPosition":
                case "UpdatePosition":
                    if (data instanceof PositionInfo) {
                    }
                    break;
                case "GetVolume":
                case "SetVolume":
                    break;
                case "Stop":
                    break;
                case "Pause":
                case "Play":
                    break;
                case "SeekTo":
                    break;
                case "GetMute":
                case "SetMute":
                    if (data instanceof Boolean) {
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailure(String method, int errorCode, String errorMsg) {
            LogUtil.info("WXDLNAMethodCallback onFailure method=" + method + " errorCode=" + errorCode + " errorMsg=" + errorMsg);
        }
    };

    /**
     * The connect listener is created only on the first call, while the method callback is added
     * on every call.
     */
    private void initLelinkPlayer(Context context) {

        if (dlnaDeviceConnectListener == null) {
            dlnaDeviceConnectListener = new DLNADeviceConnectListener() {
                @Override
                public void onConnect(DeviceInfo deviceInfo, int errorCode) {
                    LogUtil.info("connect onConnect  errorCode=" + errorCode);
                    //连接成功
                    if (errorCode == 2000) {
                        // On success the device's friendly name plus the status text goes out both
                        // as a text message and as the state's data.
                        if (mUIHandler != null) {
                            String mTvName = deviceInfo.getDevice().getDetails().getFriendlyName() + "连接成功";
                            mUIHandler.sendMessage(buildTextMessage(mTvName));
                            mUIHandler.sendMessage(buildStateMessage(2, mTvName));
                        }
                    } else {
                        //连接失败
                        String mTvName = deviceInfo.getDevice().getDetails().getFriendlyName() + "连接失败";
                        if (mUIHandler != null) {
                            mUIHandler.sendMessage(buildTextMessage(mTvName));
                            mUIHandler.sendMessage(buildStateMessage(4, mTvName));
                        }
                    }
                }

                @Override
                public void onDisconnect(DeviceInfo deviceInfo, int errorCode) {
                    // A disconnect is logged with the device as JSON and posted as state 3.
                    LogUtil.info("connect onDisconnect data=" + JsonUtil.toJson(deviceInfo) + " errorCode=" + errorCode);
                    if (mUIHandler != null) {
                        String mTvName = deviceInfo.getDevice().getDetails().getFriendlyName() + "连接断开";
                        mUIHandler.sendMessage(buildTextMessage(mTvName));
                        mUIHandler.sendMessage(buildStateMessage(3, mTvName));
                    }
                }
            };
        }

        DLNASender.getInstance().addCallback(callback);
    }

    /**
     * 连接设备
     */
    public void connectLeBo(DeviceInfoBean deviceInfo) {
        connect(deviceInfo);
    }

    public void disConnectLeBo(DeviceInfoBean deviceInfo) {
    }

    /**
     * Casts only if the sender lists a device; otherwise the user is told to connect first.
     */
    private void play(String url, int type) {
        List<DeviceInfo> deviceInfoList = getConnectInfos();
        if (deviceInfoList != null && !deviceInfoList.isEmpty()) {
            playNetMedia(url, type);
        } else {
            ToastUtil.showToast("请先连接设备");
        }
    }

    /**
     * Records the flag and, when a device is saved, pauses local video and then either casts the
     * TV URL or shows the failure overlay. The text "连接失败!" matches none of showLeboView's texts,
     * so the disconnect control is hidden; the following LeBoCOnnectErrorView then sets the plain
     * failure text, which makes it visible.
     */
    public void connectState(boolean isConnect) {
        isDeviceConnected = isConnect;
        if (local_deviceinfo != null) {
            device_name_connect = local_deviceinfo.getName();
            pauseVideo();
            if (isConnect) {
                getTvVideoPlayUrlandPlay();
            } else {
                showLeboView("连接失败!", device_name_connect);
                LeBoCOnnectErrorView();
            }
        }
    }

    /**
     * Without a TV URL the failure overlay is shown instead of casting.
     */
    public void getTvVideoPlayUrlandPlay() {
        if (StringUtils.isEmpty(videoData.getTvVideoUrl())) {
            LeBoCOnnectErrorView();
        } else {
            showLeboView("连接成功", device_name_connect);
            play(videoData.getTvVideoUrl(), MEDIA_TYPE_VIDEO);
        }
    }


    /**
     * Writes the state text and device name to both the cast view and the player overlay and hides
     * the cast button on each; nothing changes while no device is saved.
     */
    public void playState(String text) {
        if (local_deviceinfo != null) {
            device_name_connect = local_deviceinfo.getName();
            if (mView != null) {
                if (mView.getLeboView() != null) {
                    mView.getLeboView().getmLeBoRelativeLayout().setVisibility(View.VISIBLE);
                    mView.getLeboView().getmLeBoDeviceConnectState().setText(text);
                    mView.getLeboView().getmLeBoDeviceName().setText(device_name_connect);
                    mView.getLeboView().getmLeBoText().setVisibility(View.VISIBLE);
                    mView.getLeboView().getmLeBoButton().setVisibility(View.GONE);
                }
                if (mView.getVideoPlayer() != null) {
                    mView.getVideoPlayer().getmLeBoRelativeLayout().setVisibility(View.VISIBLE);
                    mView.getVideoPlayer().getmLeBoDeviceConnectState().setText(text);
                    mView.getVideoPlayer().getmLeBoDeviceName().setText(device_name_connect);
                    mView.getVideoPlayer().getmLeBoText().setVisibility(View.VISIBLE);
                    mView.getVideoPlayer().getmLeBoButton().setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Only the connected, playing and failed texts show the disconnect control; any other text
     * hides it but keeps its space. The guard checks the cast view's current player, while the
     * changes go to the video player, and the start control stays disabled until hideLeBoView
     * runs.
     */
    public void showLeboView(String text, String device_name) {
        if (text != null && mView != null && mView.getLeboView() != null && mView.getLeboView().getCurrentPlayer() != null) {
            if (text.equals("连接成功") || text.equals("正在播放中") || text.equals("连接失败")) {
                mView.getVideoPlayer().getmLeBoDisconnect().setVisibility(View.VISIBLE);
            } else {
                mView.getVideoPlayer().getmLeBoDisconnect().setVisibility(View.INVISIBLE);
            }
            mView.getVideoPlayer().getmLeBoRelativeLayout().setVisibility(View.VISIBLE);
            mView.getVideoPlayer().getmLeBoDeviceConnectState().setText(text);
            mView.getVideoPlayer().getmLeBoDeviceName().setText(device_name);
            mView.getVideoPlayer().getmLeBoText().setVisibility(View.VISIBLE);
            mView.getVideoPlayer().getmLeBoButton().setVisibility(View.GONE);
            mView.getVideoPlayer().getmStartButtonAndTime().setEnabled(false);
        }
    }

    /**
     * Reverses showLeboView on the player: the overlay is hidden, the cast button shown and the
     * start control enabled.
     */
    public void hideLeBoView() {
        if (mView != null) {
            if (mView.getVideoPlayer() != null) {
                mView.getVideoPlayer().getmLeBoRelativeLayout().setVisibility(View.GONE);
                mView.getVideoPlayer().getmLeBoText().setVisibility(View.GONE);
                mView.getVideoPlayer().getmLeBoButton().setVisibility(View.VISIBLE);
                mView.getVideoPlayer().getmStartButtonAndTime().setEnabled(true);
            }
        }
    }

    public void LeBoCOnnectErrorView() {
        if (local_deviceinfo != null) {
            device_name_connect = local_deviceinfo.getName();
            showLeboView("连接失败", device_name_connect);
        }
    }

    /**
     * In landscape, back leaves window fullscreen; in portrait it pauses, which also submits
     * progress, and hides the dialogs.
     */
    public void backPressed() {
        if (isLandscape()) {
            GSYVideoManager.backFromWindowFull(displayController.getBaseActivity());
        } else {
            pauseVideo();
            displayController.hideDialogs();
        }
    }

    /**
     * Unregisters the network receiver and event bus and clears the saved comments text; the
     * players, sender callbacks and orientation listener are released only while the display
     * reports a showing dialog.
     */
    @Override
    public void destroy() {
        NetStateChangeReceiver.unregister(displayController.getBaseActivity());
        unregisterEventBus();
        AppPreferences.setComments("");
        if (displayController.isDialogShowing()) {
            if (mView.getLeboView() != null) {
                mView.getLeboView().clearCurrentCache();
                mView.getLeboView().release();
            }
            if (mView.getVideoPlayer() != null) {
                mView.getVideoPlayer().clearCurrentCache();
                mView.getVideoPlayer().release();
            }
            DLNASender.getInstance().removeCallback(callback);
            DLNASender.getInstance().clearCallback();
            if (orientationUtils != null) {
                orientationUtils.releaseListener();
            }
        }
        super.destroy();
    }

    /**
     * Returns the sender's current device list; callers check it for null and empty.
     */
    public List<DeviceInfo> getConnectInfos() {
        return DLNASender.getInstance().getDeviceList();
    }

    /**
     * 连接设备
     */
    private void connect(final DeviceInfoBean deviceInfo) {
        // Connects to the first listed device whose friendly name equals the saved name. If none
        // matches, a connect failure state is posted.
        List<DeviceInfo> deviceInfoList = DLNASender.getInstance().getDeviceList();
        if (deviceInfoList != null && !deviceInfoList.isEmpty()) {
            for (DeviceInfo deviceInfo1 : deviceInfoList) {
                // Names are compared with TextUtils.equals, so two null names also count as a
                // match.
                if (TextUtils.equals(deviceInfo1.getDevice().getDetails().getFriendlyName(), deviceInfo.getName())) {
                    //连接选择的设备
                    DLNASender.getInstance().connectDevice(deviceInfo1, dlnaDeviceConnectListener);
                    return;
                }
            }
        }
        if (mUIHandler != null) {
            mUIHandler.sendMessage(buildStateMessage(4));
        }
    }

    /**
     * 停止连接
     */
    public void stopLeBo() {
        DLNASender.getInstance().stopDLNA();
    }

    /**
     * 投射网页视频
     */
    public void playNetMedia(String sourceUrl, int mediaType) {
        LogUtil.info("playNetMedia" + "sourceUrl=" + sourceUrl);
        // The media name is the file name taken from the URL.
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.setMediaName(Util.getFileName(sourceUrl));
        MediaInfo.MediaUrl mediaUrl = new MediaInfo.MediaUrl();
        if (!TextUtils.isEmpty(sourceUrl)) {
            // The media id is the URL's bytes in Base64 without line breaks; an empty URL leaves
            // both the id and the URI unset.
            mediaUrl.setMediaID(Base64.encodeToString(sourceUrl.getBytes(), Base64.NO_WRAP));
            mediaUrl.setUri(sourceUrl);
        }
        // The URL is always tagged as video.
        mediaUrl.setMediaType(Constant.MediaType.VIDEO);
        ArrayList<MediaInfo.MediaUrl> mediaUrlList = new ArrayList<>();
        mediaUrlList.add(mediaUrl);
        mediaInfo.setMediaUrls(mediaUrlList);

        // Sets the single-URL media as the source, picking it by its id, and starts casting.
        DLNASender.getInstance().setDataSource(mediaInfo, mediaUrl.getMediaID()).startDLNACast();
    }

    /**
     * Stops with a notice when offline and silently when courseId is empty; otherwise it shows a
     * loading dialog that each of the three callbacks dismisses.
     */
    public void normalBuy(boolean isCurrentLand) {
        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {//若无网拦截处理
            return;
        }
        if (StringUtils.isEmpty(courseId))
            return;
        displayController.getBaseActivity().showLoading("加载中...");
        model.getBuyConfirm(courseId, new ResultCallback<GXBuyConfirmBean>() {
            @Override
            public void onSuccess(GXBuyConfirmBean bean) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (bean == null)
                    return;
                // A buyable course opens the preview with the bean's string form and the course
                // id; otherwise the server's tip is shown.
                if (bean.isCanBuy()) {
                    Intent intent = new Intent(displayController.getContext(), GXBuyPreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("data", bean.toString());
                    bundle.putString("courseId", courseId);
                    intent.putExtras(bundle);
                    displayController.getBaseActivity().startActivity(intent);
                } else {
                    ToastUtil.showToast(bean.getNoBuyTip());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.showToast(msg);
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                displayController.getBaseActivity().dismissLoadingDialog();
                // Code 401 sends the user to login with 272 passed to toLogin; any other error
                // shows its message.
                if (error.code == 401) {//未登录
                    displayController.toLogin(false, 272);
                } else {
                    ToastUtil.showToast(error.message);
                }
            }
        });
    }

    /**
     * Built once and not cancelable; the two buttons get their listeners here.
     */
    private void initNoBuyDialog() {
        buyDialog = new CustomDialog.CustomDialogBuilder(displayController.getContext())
                .setContentLayout(R.layout.dialog_gx_subtitle_ok_buy)
                .setOnClickListener(R.id.rtv_ok, new SkuVideoDetailPresenterClosure18(this))
                .setOnClickListener(R.id.rtv_cancel, new SkuVideoDetailPresenterClosure17(this))
                .setCancelable(false)
                .create();
    }

    /**
     * Returns if the dialog already shows, so it is not opened twice; a playing video is first
     * toggled by handlePlayClick so it stops before the prompt appears.
     */
    public void showNoBuyDialog() {
        if (buyDialog != null && buyDialog.isShowing()) {
            return;
        }
        if (mView.getVideoPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {//先暂停视频
            mView.getVideoPlayer().handlePlayClick();
        }
        buyDialog.show();
    }

    /**
     * 退出全屏时返回操控主选集的倒计时
     */
    public void backCountDown() {
        // A five-second timer ticking each second updates the replay label; with 4,000 ms left it
        // shows 5s because of the added 1. On finish it leaves window fullscreen only if the
        // countdown is still flagged and the screen is landscape.
        if (isCountDowning) return;
        backCountDownTimer = new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
                isCountDowning = true;
                LogUtil.info("========《" + millisUntilFinished + "==" + isCountDowning);
                if (mView.getVideoPlayer() != null) {
                    mView.getVideoPlayer().setReplayDescription((millisUntilFinished / 1000 + 1) + "s后返回");
                }
            }

            public void onFinish() {
                if (isCountDowning && isLandscape()) {
                    isCountDowning = false;
                    GSYVideoManager.backFromWindowFull(displayController.getContext());
                }
            }
        }.start();
    }

    /**
     * 在主线程分发文本消息和状态消息给监听者
     */
    private class MessageHandler extends Handler {
        /**
         * Message kinds written by buildTextMessage and buildStateMessage.
         */
        private static final int TYPE_TEXT = 1;
        private static final int TYPE_STATE = 2;
        private MessageListener listener;

        private MessageHandler(Looper looper) {
            super(looper);
        }

        private void setListener(MessageListener listener) {
            this.listener = listener;
        }

        /**
         * Sends text messages to onTextMessage and state messages to onMessage with arg1 as the
         * state; messages that arrive before a listener is set are dropped.
         */
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case TYPE_TEXT: {
                    String text = (String) message.obj;
                    if (listener != null) {
                        listener.onTextMessage(text);
                    }
                    break;
                }
                case TYPE_STATE: {
                    int state = message.arg1;
                    Object data = message.obj;
                    if (listener != null) {
                        listener.onMessage(state, data);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
