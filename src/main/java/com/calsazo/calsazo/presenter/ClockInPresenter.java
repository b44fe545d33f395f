/*
 * Drives a video check-in screen: it loads a book's check-in info, plays its video with
 * GSYVideoPlayer, and lets the user share a check-in to the WeChat timeline once enough of the
 * video has been watched. init fetches the info through RequestApi, and the success callback fills
 * the view and then builds the player and its listeners. Watching progress is kept in
 * currentPosition and toStandard, which the player callbacks, pause and the share gate all read
 * and update. After a share, an EventBus event asks the server for the check-in result, which may
 * open a 7-day or 21-day reward dialog. registerEventBus in init is paired with unregisterEventBus
 * in destroy.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.ClockinInfo;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;
import com.calsazo.calsazo.view.ClockinVideoView;

import java.util.Map;

/**
 * 打卡拉起分享逻辑
 *
 */
public class ClockInPresenter extends BasePresenter {

    /**
     * The screen's views and player; nearly every method checks it for null before touching it.
     */
    ClockinVideoView mView;
    /**
     * Client for the server calls: check-in info, position upload, share link and share result. It
     * is created in init only when the player exists.
     */
    private RequestApi bookModel;
    /**
     * Created once in initPlayer and kept disabled until the video is prepared, so rotation cannot
     * switch to fullscreen before playback is ready.
     */
    OrientationUtils orientationUtils;
    /**
     * Kept after the first build so playVideo can reuse the same settings and callbacks with a new
     * URL and seek point.
     */
    private GSYVideoOptionBuilder gsyVideoOption;
    /**
     * Becomes true when the server's play percentage is above 0.8, when playback completes, or
     * when toStandard() measures at least 80%; once true it is never reset, so sharing stays open.
     */
    private boolean toStandard;
    ClockinInfo clockinInfo;
    /**
     * Read from the launching Intent's extras; Bundle.getInt returns 0 if the key is missing.
     */
    private int bookId;
    private String playUrl;
    /**
     * Playback position in milliseconds, seeded from the server's seconds (90 becomes 90000) and
     * used as the seek-on-start point in playVideo.
     */
    private int currentPosition;

    public ClockInPresenter(DisplayController displayController, ClockinVideoView view) {
        super(displayController);
        this.mView = view;
    }

    /**
     * Sets up the screen only when the player view exists; without it no request is made and the
     * listeners are never attached.
     */
    @Override
    public void init(Intent data) {
        mView.setVideoUrl("阅读成长计划");
        registerEventBus();
        bookId = data.getExtras().getInt("bookId");
        if (mView != null && mView.getVideoPlayer() != null) {
            // Field options with no disk or memory cache; the share image loads reuse it so each
            // share fetches fresh images.
            options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
            bookModel = new RequestApi();
            clockinInfo = new ClockinInfo();
            initClockinListeners();
            if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
                getClockinInfo(bookId);
            } else {
                ToastUtil.showNoNetwork();
            }
            // Resets the stored shared-book marker to -1 on entry; clockinShare later writes the
            // book id into it after sending a share request.
            AppPreferences.setShareClockIn(-1);
        }
    }

    MaterialDialog materialDialog;

    /**
     * Shows a loading dialog, requests the check-in info for the given book and dismisses the
     * dialog on every callback path. On success it fills the view and builds the player.
     */
    public void getClockinInfo(int bookId) {
        //显示加载中布局
        displayController.getBaseActivity().showLoading("正在加载中...");
        bookModel.getClockinInfo(bookId, new BaseModel.ResultCallback<ClockinInfo>() {
            @Override
            public void onSuccess(ClockinInfo bean) {
                //请求成功后隐藏加载中布局
                displayController.getBaseActivity().dismissLoadingDialog();
                if (bean != null) {
                    try {
                        // Any exception thrown while filling the view or building the player falls
                        // into the catch below and shows the parse-failure toast instead of
                        // crashing.
                        clockinInfo = bean;
                        if (clockinInfo != null && mView != null) {
                            mView.getVideoNameView().setText(clockinInfo.getBookName());
                            mView.getDescView().setText(clockinInfo.getBookBrief());
                            //获取到视频的链接
                            playUrl = clockinInfo.getBookPlayUrl();
                            //获取播放的秒数
                            currentPosition = (clockinInfo.getBookPlayPosition()) * 1000;
                            // Lets a user who already watched more than 80% in an earlier session
                            // share without rewatching.
                            if (clockinInfo.getBookPlayPercentage() > 0.8f) {
                                toStandard = true;
                            }
                            // The share button is enabled only when the server allows a check-in;
                            // otherwise it is disabled and gets the gray background.
                            if (clockinInfo.isCanClock()) {
                                mView.getShareView().setEnabled(true);
                                mView.getShareView().setBackgroundResource(R.drawable.bg_clockin_11);
                            } else {
                                mView.getShareView().setEnabled(false);
                                mView.getShareView().setBackgroundResource(R.drawable.bg_clockin_11_gray);
                            }
                            // showPlayer runs before initPlayerAndView so the player views exist
                            // when the options are built onto them.
                            mView.showPlayer();
                            initPlayerAndView();
                        } else {
                            ToastUtil.show("获取图书信息失败");
                        }
                    } catch (Exception e) {
                        ToastUtil.show("解析图书信息失败");
                    }
                } else {
                    ToastUtil.show("获取图书信息失败");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(error.message);
            }
        });
    }

    /*初始化video*/
    private void initPlayerAndView() {
        initPlayer();
        initPlayerListeners();
        initPlayerViews();
        resolveNormalVideoUI();
    }

    /**
     * Builds the player with a cover thumbnail, fixed options and callbacks that track progress
     * and completion.
     */
    private void initPlayer() {
        if (orientationUtils == null) {
            orientationUtils = new OrientationUtils(displayController.getBaseActivity(), mView.getVideoPlayer());
        }
        orientationUtils.setEnable(false);
        ImageView thumbImageView = new ImageView(displayController.getBaseActivity());
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Local options that shadow the field; the cover image skips only the disk cache.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
        // Uses the server's cover URL only when it is longer than one character; otherwise the
        // bundled background drawable is shown.
        if (clockinInfo != null && clockinInfo.getBookVideoFace() != null && clockinInfo.getBookVideoFace().length() > 1) {
            Glide.with(getDisplayController().getBaseActivity())
                    .load(clockinInfo.getBookVideoFace())
                    .apply(options)
                    .into(thumbImageView);
        } else {
            Glide.with(getDisplayController().getBaseActivity())
                    .load(R.drawable.background_video)
                    .apply(options)
                    .into(thumbImageView);
        }
        gsyVideoOption = new GSYVideoOptionBuilder();
        // setIsTouchWiget is called twice, and the later call with false is the one that takes
        // effect.
        gsyVideoOption.setThumbImageView(thumbImageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setIsTouchWiget(false)
                .setIsTouchWigetFull(false)
                .setSeekRatio(1)
                .setEnlargeImageRes(R.drawable.full_screen)
                .setShrinkImageRes(R.drawable.no_screen)
                .setCacheWithPlay(true)
                .setVideoTitle("")
                .setLooping(false)
                .setReleaseWhenLossAudio(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        // Saves progress when playback fails, but only if the player reports a
                        // position other than 0.
                        if (mView != null && mView.getCurrentPlayer() != null) {
                            if (mView.getCurrentPlayer().getCurrentPositionWhenPlaying() != 0) {
                                recordVideoPlayPosition();
                            }
                        }
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Rotation handling is turned on only after the video is prepared.
                        orientationUtils.setEnable(true);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                    }

                    // On finishing, the player leaves fullscreen, the saved position is reset to 0
                    // so a replay starts from the beginning, toStandard is set and the translucent
                    // overlay returns.
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        mView.getVideoPlayer().onBackFullscreen();
                        currentPosition = 0;
                        toStandard = true;
                        showTranslucentView();
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                })
                .setLockClickListener(new ClockInPresenterClosure14(this))
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                        // Keeps the larger of the reported position and the stored one, so
                        // scrubbing backwards never lowers the seek point that playVideo uses.
                        if (currentPosition > ClockInPresenter.this.currentPosition) {
                            ClockInPresenter.this.currentPosition = currentPosition;
                        }
                    }
                })
                .build(mView.getVideoPlayer());
    }

    /**
     * Hooks the custom player controls to click handlers. Each handler is both set as the view's
     * click listener and passed to the player through its matching setter. Nothing happens if the
     * view or either player reference is missing.
     */
    private void initPlayerListeners() {
        if (mView == null || mView.getVideoPlayer() == null || mView.getCurrentPlayer() == null) {
            return;
        }
        //重新加载事件
        ClockInPresenterClosure16 reloadListener = new ClockInPresenterClosure16(this);
        mView.getVideoPlayer().getTv_reload().setOnClickListener(reloadListener);
        mView.getVideoPlayer().setmReloadListener(reloadListener);
        //返回键
        ClockInPresenterClosure17 errorBackListener = new ClockInPresenterClosure17(this);
        mView.getVideoPlayer().getIv_error_back().setOnClickListener(errorBackListener);
        mView.getVideoPlayer().setmErrorBackListener(errorBackListener);
        //开始播放事件
        ClockInPresenterClosure18 startListener = new ClockInPresenterClosure18(this);
        mView.getVideoPlayer().getmStartButtonAndTime().setOnClickListener(startListener);
        mView.getVideoPlayer().setmStartButtonAndTimeListener(startListener);
        mView.getVideoPlayer().getStartButton().setOnClickListener(startListener);
        mView.getVideoPlayer().setmStartButtonListener(startListener);
        //点击屏幕
        ClockInPresenterClosure19 translucentListener = new ClockInPresenterClosure19(this);
        mView.getVideoPlayer().getFl_translucent().setOnClickListener(translucentListener);
        mView.getVideoPlayer().setmTranslucentListener(translucentListener);
        //横竖屏切换
        mView.getVideoPlayer().getFullscreenButton().setOnClickListener(new ClockInPresenterClosure20(this));
    }

    /**
     * Shows the translucent overlay and hides the error layout before playback. clockinInfo is
     * always non-null after init, so this runs whenever the player view exists.
     */
    private void initPlayerViews() {
        if (this.mView == null || this.mView.getVideoPlayer() == null) {
            return;
        }
        if (clockinInfo != null) {
            showTranslucentView();
            hideErrorView();
        }
    }

    /**
     * Attaches the share and back handlers. init calls it before the info request, so the buttons
     * respond even before data arrives.
     */
    private void initClockinListeners() {
        if (mView == null) {
            return;
        }
        ClockInPresenterClosure2 shareListener = new ClockInPresenterClosure2(this);
        mView.getShareView().setOnClickListener(shareListener);

        ClockInPresenterClosure3 backListener = new ClockInPresenterClosure3(this);
        mView.getBackLayout().setOnClickListener(backListener);
    }

    private void resolveNormalVideoUI() {
        mView.getVideoPlayer().getTitleTextView().setVisibility(View.GONE);
        mView.getVideoPlayer().getBackButton().setVisibility(View.GONE);
    }
    /**
     * Assigned in init; used by clockinShare and clockinShareImage.
     */
    private RequestOptions options = null;

    /**
     * Countdown that auto-dismisses the 7-day dialog; the constructor argument 6000L gives six
     * one-second ticks.
     */
    DismissCountDownTimer mCountDownTime = null;

    /**
     * EventBus handler on the main thread. It reacts only to the "share_clockin_success" status
     * and then asks the server for the share result of this book.
     */
    public void onEventMainThread(RefreshStatusEvent statusEvent) {
        if (statusEvent != null) {
            if ("share_clockin_success".equals(statusEvent.status)) {
                bookModel.getShareClockinResult(bookId + "", new BaseModel.ResultCallback() {
                    @Override
                    public void onSuccess(Object map) {
                        Map<String, Object> stringObjectMap = (Map<String, Object>) map;
                        // The response code is cast to double, so the parsed map must hold it as a
                        // Double; any other type throws ClassCastException inside the callback.
                        double code = (double) stringObjectMap.get("code");

                        if (code == 0) {
                            EventUtil.recordClockinShare();
                            Map<String, Object> data = (Map<String, Object>) stringObjectMap.get("data");
                            String posterUrl = "";
                            String posterThumbUrl = "";
                            int vipDays = 0;
                            int clockDays = 0;
                            // Missing keys keep their defaults: empty poster URLs and 0 days.
                            if (data.containsKey("posterUrl")) {
                                posterUrl = (String) data.get("posterUrl");
                            }
                            if (data.containsKey("posterThumbUrl")) {
                                posterThumbUrl = (String) data.get("posterThumbUrl");
                            }
                            if (data.containsKey("vipDays")) {
                                vipDays = StringUtils.toInt(data.get("vipDays"));
                            }
                            if (data.containsKey("clockDays")) {
                                clockDays = StringUtils.toInt(data.get("clockDays"));
                            }
                            // Both poster URLs must be longer than one character to show the
                            // poster dialog; for example, clockDays 21 shows the VIP section and
                            // clockDays 5 hides it. Without posters, only vipDays exactly 7 opens
                            // the 7-day dialog.
                            if (posterUrl != null && posterUrl.length() > 1 && posterThumbUrl != null && posterThumbUrl.length() > 1) {
                                if (clockDays == 21) {
                                    showDay21Dialog(true, clockDays, posterUrl, posterThumbUrl);
                                } else {
                                    showDay21Dialog(false, clockDays, posterUrl, posterThumbUrl);
                                }
                            } else if (vipDays == 7) {
                                showDay7Dialog();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        ToastUtil.show(errorMsg);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo error) {
                        ToastUtil.show(error.message);
                    }
                });
            }
        }
    }

    /**
     * Unregisters from EventBus first so no share-result event reaches a released player. Then it
     * clears the player cache, releases the player and drops the orientation listener.
     */
    @Override
    public void destroy() {
        unregisterEventBus();
        if (mView != null && mView.getVideoPlayer() != null) {
            mView.getVideoPlayer().clearCurrentCache();
            mView.getVideoPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * If GSYVideoManager leaves a window fullscreen, the back press is consumed; otherwise the
     * activity is finished.
     */
    @Override
    public void onbackPressed() {
        if (GSYVideoManager.backFromWindowFull(displayController.getBaseActivity())) {
            return;
        }
        displayController.getBaseActivity().finish();
    }

    /**
     * Passes configuration changes to the player together with orientationUtils so it can handle
     * its own fullscreen layout.
     */
    public void onConfigChanged(Configuration newConfig) {
        if (mView != null && mView.getVideoPlayer() != null) {
            mView.getVideoPlayer().onConfigurationChanged(displayController.getBaseActivity(), newConfig, orientationUtils, true, true);
        }
    }

    /**
     * Uploads progress only when the current position in whole seconds is beyond the server's
     * stored bookPlayPosition. For example, 30000 ms of a 60000 ms video gives 30000*100/60000 =
     * 50, plus 1, which is 51; divided by 100 that is 0.51.
     */
    final void recordVideoPlayPosition() {
        //提交当前阅读进度
        if (mView != null) {
            if (mView.getCurrentPlayer() != null) {
                int currentPosition = mView.getCurrentPlayer().getCurrentPositionWhenPlaying() / 1000;
                if (currentPosition > clockinInfo.getBookPlayPosition()) {
                    float progressRatio = 0;
                    if (mView.getCurrentPlayer().getDuration() != 0) {
                        progressRatio = mView.getCurrentPlayer().getCurrentPositionWhenPlaying() * 100 / mView.getCurrentPlayer().getDuration() * 1.0f + 1;
                        progressRatio = progressRatio / 100;
                    }
                    // A ratio outside 0 to 1 is sent as 0, and so is a ratio computed when the
                    // duration is 0.
                    if (progressRatio < 0 || progressRatio > 1) {
                        progressRatio = 0;
                    }
                    bookModel.submitClockinPosition(bookId, currentPosition, progressRatio, new BaseModel.ResultCallback() {
                        @Override
                        public void onSuccess(Object map) {
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                        }

                        @Override
                        public void onFailure(NetworkMgr.ErrorInfo error) {
                            // A 401 clears the user settings and opens login; the other failures
                            // are ignored.
                            if (error != null && error.code == 401) {
                                XApplication.initUserSettings(false);
                                if (ClockInPresenter.this.displayController != null) {
                                    ClockInPresenter.this.displayController.toLogin(true);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Records the position before pausing, while the player is still reporting the live position.
     */
    @Override
    public void pause() {
        super.pause();
        recordVideoPlayPosition();
        pauseVideo();
    }

    public void pauseVideo() {
        if (mView != null && mView.getCurrentPlayer() != null) {
            mView.getCurrentPlayer().pausePlay();
        }
    }

    /**
     * Sharing requires toStandard, or a live check of at least 80%; the live check runs only when
     * the flag is false. It also requires WeChat to be installed before the share link is
     * requested.
     */
    public void clockinShare() {
        if (!toStandard && !toStandard()) {
            ToastUtil.show("小朋友，看完视频才能打卡哦");
        } else {
            if (!WeChatUtils2.isWeChatInstalled()) {
                ToastUtil.show("您未安装微信客户端");
                return;
            }
            getColckinShareInfo();
        }
    }

    /**
     * Checks the live position as a percentage of the duration. For example, 48000 of 60000 ms
     * gives 80, which passes and sets toStandard. A duration of 0 or less returns false.
     */
    private boolean toStandard() {
        if (mView != null && mView.getCurrentPlayer() != null) {
            int currentPosition = mView.getCurrentPlayer().getCurrentPositionWhenPlaying();
            int duration = mView.getCurrentPlayer().getDuration();
            if (duration > 0) {
                int progress = currentPosition * 100 / duration;
                if (progress >= 80) {
                    toStandard = true;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Calls onDataReady on the play control obtained from SubjectPresenter, but only when its
     * playlist size is exactly 10. A RemoteException from that call is printed and otherwise
     * ignored.
     */
    final void pauseAudio() {
        PlayControl playControl = SubjectPresenter.getControl();
        if (playControl != null) {
            try {
                if (playControl.getPlaylistSize() == 10) {
                    playControl.onDataReady();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    final void clickStart() {
        if (mView != null && mView.getCurrentPlayer() != null) {
            mView.getCurrentPlayer().clickStartPlay();
        }
    }

    /**
     * Without a network it only shows a toast. Otherwise it fetches the share link, image and
     * title; all three must be non-null before the share is sent, and any other server code shows
     * the server's msg.
     */
    public void getColckinShareInfo() {
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            //显示加载中布局
            displayController.getBaseActivity().showLoading("正在加载中...");
            bookModel.shareClockin(bookId, new BaseModel.ResultCallback() {
                @Override
                public void onSuccess(Object map) {
                    Map<String, Object> stringObjectMap = (Map<String, Object>) map;
                    double code = (double) stringObjectMap.get("code");
                    //请求成功后隐藏加载中布局
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (code == 0) {
                        Map<String, Object> dataMap = (Map<String, Object>) stringObjectMap.get("data");
                        String shareLink = (String) dataMap.get("shareLink");
                        String shareImageUrl = (String) dataMap.get("shareImageUrl");
                        String shareTitle = (String) dataMap.get("shareTitle");
                        if (shareLink != null && shareImageUrl != null && shareTitle != null) {
                            clockinShare(shareLink, shareImageUrl, shareTitle);
                        } else {
                            ToastUtil.show("打卡分享链接获取失败");
                        }
                    } else {
                        ToastUtil.show((String) stringObjectMap.get("msg"));
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(errorMsg);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    // A 401 resets the user settings and opens login instead of showing a toast;
                    // the loading dialog is dismissed in both cases.
                    if (error != null && error.code == 401) {
                        XApplication.initUserSettings(false);
                        //跳转登录
                        displayController.toLogin(true);
                    } else {
                        ToastUtil.show(error.message);
                    }
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            });
        } else {
            ToastUtil.showNoNetwork();
        }
    }

    /**
     * Pauses the video and builds a WeChat webpage message. A timestamp makes the transaction
     * unique, and the message is sent to the timeline only once the thumbnail bitmap has loaded,
     * after which the book id is stored as shared.
     */
    private void clockinShare(String shareLink, String shareImageUrl, String shareTitle) {
        pauseVideo();
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = shareLink;
        final WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
        wxMediaMessage.description = "";
        wxMediaMessage.title = shareTitle;
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        Glide.with(getDisplayController().getBaseActivity())
                .asBitmap()
                .load(shareImageUrl)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // WeChat takes the thumbnail as JPEG bytes, so the loaded bitmap is
                        // converted before sending.
                        wxMediaMessage.thumbData = BitmapUtils.bitmapToBytes(resource, Bitmap.CompressFormat.JPEG);
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        req.message = wxMediaMessage;
                        XApplication.getWxApi().sendReq(req);
                        AppPreferences.setShareClockIn(bookId);
                    }
                });
    }

    /**
     * Loads the full image first, then the thumbnail inside its callback, so both bitmaps are
     * ready before the image message is sent to the timeline.
     */
    final void clockinShareImage(String shareImageUrl, String thumbUrl) {
        pauseVideo();
        Glide.with(getDisplayController().getContext())
                .asBitmap()
                .load(shareImageUrl)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap bitmap, Transition<? super Bitmap> transition) {

                        Glide.with(getDisplayController().getContext())
                                .asBitmap()
                                .load(thumbUrl)
                                .apply(options)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        WXImageObject imageObject = new WXImageObject(bitmap);
                                        WXMediaMessage msg = new WXMediaMessage();
                                        msg.mediaObject = imageObject;
                                        msg.thumbData = BitmapUtils.bitmapToBytes(resource, Bitmap.CompressFormat.JPEG);
                                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                                        req.transaction = "img" + System.currentTimeMillis();
                                        req.message = msg;
                                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                        XApplication.getWxApi().sendReq(req);
                                    }
                                });
                    }
                });
    }

    void startPlayVideo() {
        if (mView != null && mView.getCurrentPlayer() != null) {
            mView.getCurrentPlayer().startPlayLogic();
        }
    }

    /**
     * Pauses the audio service, then releases the player. For a non-empty URL it rebuilds the
     * player with the stored settings and a seek to currentPosition; an empty URL leaves the
     * player released.
     */
    public void playVideo(String url) {
        pauseAudio();
        if (mView != null && mView.getVideoPlayer() != null) {
            mView.getVideoPlayer().release();
            if (!TextUtils.isEmpty(url)) {
                gsyVideoOption.setUrl(url).setCacheWithPlay(true).setVideoTitle(clockinInfo.getBookName()).setSeekOnStart(currentPosition).build(mView.getVideoPlayer());
                // After a 1000 ms delay it applies the seek point again and starts playback,
                // checking first that the player still exists.
                mView.getVideoPlayer().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mView != null && mView.getCurrentPlayer() != null) {
                            mView.getCurrentPlayer().setSeekOnStart(currentPosition);
                            startPlayVideo();
                        }
                    }
                }, 1000);
            }
        }
    }

    /**
     * Each overlay helper changes visibility only when the view, current player and target layout
     * all exist.
     */
    private void showTranslucentView() {
        if (mView != null
                && mView.getCurrentPlayer() != null
                && mView.getCurrentPlayer().getFl_translucent() != null) {
            mView.getCurrentPlayer().getFl_translucent().setVisibility(View.VISIBLE);
        }
    }

    final void hideTranslucentView() {
        if (mView != null
                && mView.getCurrentPlayer() != null
                && mView.getCurrentPlayer().getFl_translucent() != null) {
            mView.getCurrentPlayer().getFl_translucent().setVisibility(View.GONE);
        }
    }

    //显示加载失败布局
    private void showErrorView() {
        if (mView != null
                && mView.getCurrentPlayer() != null
                && mView.getCurrentPlayer().getRl_playererror() != null) {
            mView.getCurrentPlayer().getRl_playererror().setVisibility(View.VISIBLE);
        }
    }

    //隐藏加载失败布局
    final void hideErrorView() {
        if (mView != null
                && mView.getCurrentPlayer() != null
                && mView.getCurrentPlayer().getRl_playererror() != null) {
            mView.getCurrentPlayer().getRl_playererror().setVisibility(View.GONE);
        }

    }

    /**
     * Updates the 7-day dialog's button with the seconds left, rounded up, and dismisses the
     * materialDialog field when the countdown finishes.
     */
    class DismissCountDownTimer extends CountDownTimer {

        //millisInFuture 总时长
        //countDownInterval 时间间隔
        public DismissCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Adding 999 before dividing rounds up: 5999 ms left shows 6 and 1 ms shows 1.
            if (tv_know != null) tv_know.setText("我知道了(" + ((millisUntilFinished + 999) / 1000) + ")");
        }

        @Override
        public void onFinish() {
            // Dismisses only the dialog stored in the field, which is the 7-day one; the 21-day
            // dialog is held in a local variable.
            if (materialDialog != null) {
                materialDialog.dismiss();
            }
        }
    }

    /**
     * Countdown button of the 7-day dialog, written by DismissCountDownTimer.onTick.
     */
    TextView tv_know;

    /*完成7天打卡Dialog*/
    private void showDay7Dialog() {
        View inflate = LayoutInflater.from(displayController.getBaseActivity()).inflate(R.layout.day7_dialog, null);
        tv_know = inflate.findViewById(R.id.tv_know);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(displayController.getBaseActivity());
        builder.customView(inflate, false);
        // The dialog is shown before the timer starts, so the first tick has a visible button to
        // update.
        materialDialog = builder.show();
        mCountDownTime = new DismissCountDownTimer(6000L, 1000L);
        mCountDownTime.start();
        // Climbs three parents up from the custom view, checking each one for null, and clears
        // that ancestor's background so the custom layout's own shape shows.
        if (materialDialog.getCustomView().getParent() != null
                && materialDialog.getCustomView().getParent().getParent() != null
                && materialDialog.getCustomView().getParent().getParent().getParent() != null) {
            ViewGroup decorView = (ViewGroup) materialDialog.getCustomView().getParent().getParent().getParent();
            decorView.setBackgroundColor(Color.TRANSPARENT);
        }
        tv_know.setOnClickListener(new ClockInPresenterClosure10(this));
    }

    /*完成21天打卡Dialog*/
    private void showDay21Dialog(boolean isVip, int clockDays, String posterUrl, String posterThumbUrl) {
        View inflate = LayoutInflater.from(displayController.getBaseActivity()).inflate(R.layout.day21_dialog, null);
        RelativeLayout rl_full = inflate.findViewById(R.id.rl_full);
        TextView tv_days = inflate.findViewById(R.id.tv_1);
        // Shows the day count. The rl_full section is visible only when isVip is true, which the
        // caller sets for exactly 21 days.
        tv_days.setText(clockDays + "");
        if (isVip) {
            rl_full.setVisibility(View.VISIBLE);
        } else {
            rl_full.setVisibility(View.GONE);
        }
        TextView tv_shareImage = inflate.findViewById(R.id.tv_shareimage);
        TextView tv_dismiss = inflate.findViewById(R.id.tv_dismiss);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(displayController.getBaseActivity());
        builder.customView(inflate, false);
        // Local dialog that shadows the field, so the countdown timer never dismisses this one;
        // its own dismiss button's listener receives it.
        MaterialDialog materialDialog = builder.show();
        if (materialDialog.getCustomView().getParent() != null
                && materialDialog.getCustomView().getParent().getParent() != null
                && materialDialog.getCustomView().getParent().getParent().getParent() != null) {
            ViewGroup decorView = (ViewGroup) materialDialog.getCustomView().getParent().getParent().getParent();
            decorView.setBackgroundColor(Color.TRANSPARENT);
        }
        tv_shareImage.setOnClickListener(new ClockInPresenterClosure11(this, materialDialog, posterUrl, posterThumbUrl));
        tv_dismiss.setOnClickListener(new ClockInPresenterClosure13(this, materialDialog));
    }
}
