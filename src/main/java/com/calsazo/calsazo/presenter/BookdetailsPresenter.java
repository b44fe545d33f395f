package com.calsazo.calsazo.presenter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.DLNASender;
import com.pelnemex.dlnasender.api.bean.PositionInfo;
import com.pelnemex.dlnasender.api.listener.DLNADeviceConnectListener;
import com.pelnemex.dlnasender.api.listener.WXDLNAMethodCallback;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.squareup.picasso.Picasso;
import com.tencent.stat.StatService;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.BookDetailsAdapter;
import com.calsazo.calsazo.lib.db.DBController;
import com.calsazo.calsazo.listener.AppBarStateChangeListener;
import com.calsazo.calsazo.listener.MessageListener;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.AudioVideosBean;
import com.calsazo.calsazo.model.bean.BookInfo;
import com.calsazo.calsazo.model.bean.DeviceInfoBean;
import com.calsazo.calsazo.model.bean.LeBoLinkHistoryInfo;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.receiver.NetStateChangeReceiver;
import com.calsazo.calsazo.service.AppPreference;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CustomDialog;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.net.NetStateListener;
import com.calsazo.calsazo.view.VideoDetailView;
import com.calsazo.calsazo.widget.PublishShareDialog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class BookdetailsPresenter extends BasePresenter implements NetStateListener {

    public static final int MEDIA_TYPE_VIDEO = 102;
    private static final int REQUEST_SEARCH_CODE = 888;
    BookDetailsAdapter adapter;
    private int audioVideoId;
    private int bookId;
    private int countNet;
    private AppBarStateChangeListener.State curState;
    private DBController dbController;
    private String device_name_connect;
    private DLNADeviceConnectListener dlnaDeviceConnectListener;
    private int downloadVideoId;
    private GSYVideoOptionBuilder gsyVideoOption;
    private BookDetailsAdapter.MarginListener guideFunction;
    String imageUrl;
    private boolean isCancleCollect;
    private CustomDialog loadingDialog;
    private DeviceInfoBean local_deviceinfo;
    private BandwidthMeter mBandwidthMeter;
    private SimpleExoPlayer mPlayer;
    private MessageHandler mUIHandler;
    private String m_coverImag;
    private Object objectCount;
    OrientationUtils orientationUtils;
    private String playUrl;
    private String reportUrl;
    private long startPlaySystemTime;
    String thumbUrl;
    private String topicId = "";
    private int topicType = -1;
    private int needFreshState = -1;
    private boolean isSimpleMode = false;
    private boolean isPopup = false;
    private boolean isFirstPage = true;
    private boolean fromQuestion = false;
    private int playPosition = -1;
    private boolean isLeboConnected = false;
    private boolean isLandShare = false;
    boolean needSave = true;
    protected boolean isCountDowning = false;

    AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            if (state == State.EXPANDED) {
                curState = state;
                mView.getToolbar().setTitle("");
            } else if (state == State.COLLAPSED) {
                mView.getToolbar().setTitle("Title");
                curState = state;
            } else {
                // For intermediate states the title is cleared only when coming from COLLAPSED, so
                // the title shown while collapsed does not stay during the transition.
                if (curState == State.COLLAPSED) {
                    mView.getToolbar().setTitle("");
                }
                curState = state;
            }
        }

        @Override
        public void onOffsetUpdated(AppBarLayout appBarLayout, int verticalOffset) {
        }
    };

    private View.OnClickListener clickListener = new BookdetailsPresenterClosure20(this);

    private DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Reacts only to ACTION_DOWN, so one back press is not handled twice for down and up.
            // Returning false still lets the dialog handle the key itself.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                closeLoading();
                displayController.goBack();
            }
            return false;
        }
    };

    private float currentSpeed = 1.0F;
    private boolean isFirst = true;
    private boolean isDeviceConnected = false;

    private MessageListener mUIUpdateListener = new MessageListener() {
        @Override
        public void onMessage(int what, Object obj) {
            // The codes come from the arg1 of MSG_OBJECT messages sent through MessageHandler: 2
            // connected, 3 disconnected, 4 connect failed, 5 playing, 8 stopped, 10 play error, 14
            // playback finished. A failed connect (4) does not clear isDeviceConnected, unlike 3.
            switch (what) {
                case 2:
                    connectState(true);
                    saveLeBoLinkHistoryInfo();
                    isDeviceConnected = true;
                    LogUtil.debug("========>连接成功");
                    break;
                case 3:
                    connectState(false);
                    isDeviceConnected = false;
                    LogUtil.debug("========>断开连接");
                    break;
                case 4:
                    connectState(false);
                    LogUtil.debug("========>连接失败");
                    break;
                case 5:
                    playState("正在播放中");
                    // isLeboConnected is set only when the view is alive and in landscape; in
                    // portrait it keeps its old value.
                    if (displayController.isViewAlive() && isLandScope()) {
                        isLeboConnected = true;
                    }
                    saveLeBoLinkHistoryInfo();
                    isDeviceConnected = true;
                    LogUtil.debug("========>播放中");
                    break;
                case 8:
                    exitLeboState(false);
                    LogUtil.debug("========>停止播放");
                    break;
                case 10:
                    playState("播放错误");
                    LogUtil.debug("========>播放错误");
                    break;
                case 14:
                    exitLeboState(false);
                    LogUtil.debug("========>检测到播放完成 手机端 断开连接");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onTextMessage(String text) {
        }
    };

    PublishShareDialog pDialog = null;
    com.bumptech.glide.request.RequestOptions options = null;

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

    private final WXDLNAMethodCallback callback = new WXDLNAMethodCallback() {
        @Override
        public void onSuccess(String method, Object obj) {
            // UpdatePosition is skipped in the log because it arrives repeatedly during playback
            // and would flood the log.
            if (!TextUtils.equals(method, "UpdatePosition")) {
                LogUtil.debug("WXDLNAMethodCallback onSuccess method=" + method + " obj=" + obj);
            }
            switch (method) {
                case "GetMute":
                case "SetMute": {
                    // The mute and position results are only type-checked here; nothing is done
                    // with them.
                    boolean isMuteResult = obj instanceof Boolean;
                    break;
                }
                case "GetPosition":
                case "UpdatePosition": {
                    boolean isPositionResult = obj instanceof PositionInfo;
                    break;
                }
                case "GetState":
                    if (obj instanceof Constant.State) {
                        Constant.State state = (Constant.State) obj;
                        switch (state) {
                            case Loading:
                                LogUtil.debug("WXDLNAMethodCallback Loading");
                                break;
                            case Play:
                                LogUtil.debug("WXDLNAMethodCallback Play");
                                // Both messages go through mUIHandler so the UI listener runs on
                                // the handler's looper, not on the DLNA callback thread. State 5
                                // is the "playing" state handled by mUIUpdateListener.
                                if (mUIHandler != null) {
                                    mUIHandler.sendMessage(buildTextMessage("开始播放"));
                                    mUIHandler.sendMessage(buildStateMessage(5));
                                }
                                break;
                            case Pause:
                                LogUtil.debug("WXDLNAMethodCallback Pause");
                                break;
                            case Stop:
                                LogUtil.debug("WXDLNAMethodCallback Stop");
                                break;
                            case Complete:
                                LogUtil.debug("WXDLNAMethodCallback Complete");
                                // Completion from the receiver is ignored while the receiver is
                                // occupied, so that case does not tear down the casting state.
                                // State 14 makes the listener exit casting mode.
                                if (DLNASender.getInstance().isReceiverOccupy() || mUIHandler == null) {
                                    break;
                                }
                                mUIHandler.sendMessage(buildTextMessage("播放完成"));
                                mUIHandler.sendMessage(buildStateMessage(14));
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case "GetVolume":
                case "SetVolume":
                case "SeekTo":
                case "Play":
                case "Pause":
                case "Stop":
                default:
                    break;
            }
        }

        @Override
        public void onFailure(String method, int errorCode, String errorMsg) {
            LogUtil.debug("WXDLNAMethodCallback onFailure method=" + method + " errorCode=" + errorCode
                    + " errorMsg=" + errorMsg);
        }
    };


    VideoDetailView mView;
    BookInfo bookInfo;
    List<AudioVideosBean> audioVideosBeanList;


    AudioVideosBean audioVideosBean;
    private RequestApi bookModel;
    private AppPreference appPreference;




    public BookdetailsPresenter(DisplayController displayController, VideoDetailView bookdeatailsView) {
        super(displayController);
        this.mView = bookdeatailsView;
        this.bookModel = new RequestApi();
        this.appPreference = new AppPreference(displayController.getContext());


    }

    @Override
    public void init(Intent intent) {
        // 注册事件
        registerEventBus();
        NetStateChangeReceiver.register(displayController.getBaseActivity());
        try {
            dbController = DBController.getInstance(displayController.getContext());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        guideFunction = new BookDetailsAdapter.MarginListener() {
            @Override
            public void onMarginChanged(int numberByGuide, int x, int y, int width, int height) {
                guideHandlerCallBack(numberByGuide, x, y, width, height);
            }
        };
        // getExtras() can return null, and then the next line throws; callers must always pass
        // extras. bookId has no default and becomes 0 when missing.
        Bundle bundle = intent.getExtras();
        bookId = bundle.getInt("bookId");
        currentViewType = bundle.getInt("video", -1);
        topicId = bundle.getString("topicId", "");
        topicType = bundle.getInt("type", -1);
        isPopup = bundle.getBoolean("isPopup", false);


        int bid = 0;
        bid = bookId;
        // All player, cast and data setup depends on the view supplying a video player; without
        // one, init only registers receivers and reads extras.
        if (mView != null && mView.getVideoPlayer() != null) {
            options = new com.bumptech.glide.request.RequestOptions()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true);
            initModelsAndBeans();
            initAllCast();
            final LeBoLinkHistoryInfo info = AppPreferences.getLeboLinkHistory();
            if (info != null) {
                isDeviceConnected = info.isLinkLeBo();
            }


            if (isPopup) {
                initSoundPlayer();
                mMusicResList = new ArrayList<>();
                // The order of these entries is the playback order. beginGuide plays and removes
                // the head of the list, so each guide step consumes one sound, and a step past the
                // fifth would fail on an empty list.
                mMusicResList.add(R.raw.pocket_01);
                mMusicResList.add(R.raw.pocket_02);
                mMusicResList.add(R.raw.pocket_05_challenge);
                mMusicResList.add(R.raw.pocket_04);
                mMusicResList.add(R.raw.pocket_03);
            }
            isFirst = true;
            initData();

            AppPreferences.setShareUnlock(-1);
        }
    }

    private List<Integer> mMusicResList;


    public void initData() {
        LogUtil.info("???????????????????????????initData");
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            initBoookDetailsInfo(bookId, false, true);

        } else {
            if (displayController.isViewAlive()) {
                mView.setLoading(true);
                mView.setStatusBarLight(true);
            }
        }
    }


    public void beginGuide() {


        // mMusicResList exists only when isPopup was true in init, so this guard is what keeps the
        // list non-null here.
        if (isPopup) {
            StatService.trackCustomBeginKVEvent(displayController.getContext(), "brow_newUserbookGuide", null);
            playSound(mMusicResList.get(0));
            mMusicResList.remove(0);

            mView.setOffset(1);
        }


    }


    public void guideHandlerCallBack(int numberByGuide, int x, int y, int width, int height) {
        if (isPopup) {
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(displayController.getContext());

            if (displayController.isViewAlive()) {
                if (numberByGuide == 0) {
                    // y is shifted up by the status bar height, likely because the adapter reports
                    // positions in screen coordinates while the margins are measured below the
                    // status bar. Only steps 0–4 are laid out, and only step 0 starts the guide.
                    mView.setLayoutMargins(numberByGuide, x, y - statusBarHeight, width, height, 6);
                    beginGuide();

                } else if (numberByGuide == 1) {

                    mView.setLayoutMargins(numberByGuide, x, y - statusBarHeight, width, height, 6);
                } else if (numberByGuide == 2) {

                    mView.setLayoutMargins(numberByGuide, x, y - statusBarHeight, width, height, 6);

                } else if (numberByGuide == 3) {
                    mView.setLayoutMargins(numberByGuide, x, y - statusBarHeight, width, height, 6);
                } else if (numberByGuide == 4) {
                    mView.setLayoutMargins(numberByGuide, x, y - statusBarHeight, width, height, 6);
                }
            }
        }

    }


    public void closeGuide() {
        if (displayController.isViewAlive()) {
            mView.setOffset(-1);

        }
        releasePlayer();


        StatService.trackCustomEndKVEvent(displayController.getContext(), "brow_newUserbookGuide", null);
    }


    private void resetBookView(boolean needPlay) {
        if (displayController.isViewAlive()) {

            if (bookInfo != null) {
                bookId = bookInfo.getBookId();

                // -1 resets the selected audio/video for the newly loaded book.
                audioVideoId = -1;
                mView.setRefreshEnabled(bookInfo.isCollected());
                if (isSimpleMode) {
                    // 不显示标题
                    mView.setToolbarVisible(false);
                    if (bookInfo != null && bookInfo.getVideoType() == 1 &&
                            bookInfo.getInteract() != null) {
                        if (!StringUtils.isEmpty(bookInfo.getInteract().getVideoPreviewUrl())) {
                            Picasso.with(displayController.getBaseActivity())
                                    .load(bookInfo.getInteract().getVideoPreviewUrl())
                                    .placeholder(R.drawable.background_video)
                                    .into(mView.getVideoPlayer().getIv_perview());
                            // parseInt throws NumberFormatException if getAudioVideoId() is not
                            // numeric.
                            refreshLeboUI(Integer.parseInt(bookInfo.getInteract().getAudioVideoId()), bookId);
                        }
                    }
                } else {
                    mView.setToolbarVisible(true);
                    if (bookInfo.getAudioVideos() != null) {
                        // With exactly one media item, the app bar opens or closes depending on
                        // the requested view type. With two items the video is hidden. Other
                        // counts leave the layout as it is.
                        switch (bookInfo.getAudioVideos().size()) {
                            case 1:
                                if (currentViewType == 1) {
                                    mView.setAppBarExpanded(false);
                                } else if (currentViewType == 2) {
                                    mView.setAppBarExpanded(true);
                                }
                                break;
                            case 2:
                                mView.hideVideo();
                                break;
                            default:
                                break;
                        }
                    }

                }

                if (bookInfo != null && bookInfo.getVideoType() == 0) {
                    if (audioVideosBeanList != null) {
                        updateTabsAndViewType(currentViewType);
                    }
                }
            }

            initPlayerAndView(needPlay);
        }
    }

    private void initPlayerAndView(boolean needPlay) {
        initPlayer();
        initPlayerListeners();
        initPlayerViews();
        refreshCollectButtonState();
        resolveNormalVideoUI();
        if (needPlay) {
            // 片花状态加载
            if (bookInfo != null && bookInfo.isCanPlay()) {
                clickIvPerview();
            }
        }
    }

    private void refreshCollectButtonState() {
        if (displayController.isViewAlive()) {
            if (isSimpleMode) {
                if (bookInfo != null) {
                    if (bookInfo.getVideoType() == 1) {
                        if (mView.isPlaying()) {
                            mView.setScrollable(true);
                        }
                    } else {
                        mView.setScrollable(false);
                    }
                }
            } else {
                if (mView.isPlaying()) {
                    mView.setScrollable(true);
                }
            }
        }


    }

    private void initPlayerViews() {
        if (mView != null && mView.getVideoPlayer() != null) {
            if (bookInfo != null) {
                if (isSimpleMode) {
                    if (bookInfo.getVideoType() == 0) {
                        mView.getVideoPlayer().getFl_tv_lebo().setVisibility(View.GONE);
                    }
                    if (bookInfo.getVideoType() == 1) {
                        if (mView.initPlayControl() != null)
                            mView.initPlayControl().setInteractVideo(true);
                        mView.getVideoPlayer().getFl_tv_lebo().setVisibility(View.VISIBLE);
                    }
                } else {
                    mView.getVideoPlayer().getFl_tv_lebo().setVisibility(View.VISIBLE);

                }
                LeBoLinkHistoryInfo info = AppPreferences.getLeboLinkHistory();


                // The saved cast session is restored only when it belongs to this book and was
                // still linked, and only for the matching audio/video entry; the view then shows
                // casting and the local video is paused.
                if (info != null && info.getBookId() == bookId
                        && info.isLinkLeBo()) {
                    if (audioVideosBeanList != null && audioVideosBeanList.size() > 0) {
                        for (int i = 0; i < audioVideosBeanList.size(); i++) {

                            if (audioVideosBeanList.get(i).getAudioVideoId() == info.getAudioVideoId()) {
                                // 如果列表中的audioVideoid与之前播放乐播的id相同
                                int muva = audioVideosBeanList.get(i).getViewerType();
                                if (muva == 1) {
                                    clickViewType(1);

                                } else if (muva == 2) {

                                    clickViewType(2);
                                }
                                DeviceInfoBean deviceInfoBean = AppPreferences.getLeLinkDeviceInfo();
                                if (deviceInfoBean != null) {
                                    device_name_connect = deviceInfoBean.getName();
                                }

                                showLeboView("正在播放中", device_name_connect);
                                pauseVideo();
                            }
                        }
                    }

                }

            }
        }

    }

    public void checkedTab(boolean selected) {

        // The call is skipped when the tab is already active, so re-selecting the same tab does
        // not reload the view.
        if (selected) {
            if (currentViewType == 2)
                return;
            clickViewType(2);
        } else {
            if (currentViewType == 1) {
                return;
            }
            clickViewType(1);

        }

    }

    int currentViewType = -1;

    public void clickViewType(int viewType) {
        // Fast repeated clicks are dropped, so a programmatic call right after another one can
        // also be ignored.
        if (NetworkAndTextUtils.isFastRepeatClick()) {
            return;
        }
        if (viewType == 2) {
            if (mView != null && mView.getVideoPlayer() != null) {
                mView.getVideoPlayer().getRl_perview().setVisibility(View.VISIBLE);
                if (audioVideosBeanList != null) {
                    updateTabsAndViewType(2);
                }
            }
        } else if (viewType == 1) {
            if (mView != null && mView.getVideoPlayer() != null) {
                mView.getVideoPlayer().getRl_perview().setVisibility(View.VISIBLE);
                if (audioVideosBeanList != null) {
                    updateTabsAndViewType(1);
                }
            }
        }


    }


    public void collectHandler() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            // Collecting is only allowed while mView reports it is playing, and only when the book
            // has a nonzero id.
            if (mView.isPlaying()) {
                if (bookInfo != null && bookInfo.getBookId() != 0) {


                    collect(bookInfo.getBookId());

                    SensorsTracker.getInstance().trackFuncButtonTap("图书_详情页", bookInfo.getName(), "图书_收藏", "收藏");

                }
            }
        }

    }

    /**
     * The player and orientation listener are released before finish(), so no playback or sensor
     * callbacks outlive the activity.
     */
    public void backHandler() {
        if (mView != null && mView.getVideoPlayer() != null) {
            mView.getVideoPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }

        displayController.getBaseActivity().finish();
    }


    private int savePlayedTimeInterval = 5;
    private CountDownTimer playedTimeCount;

    public void savePlayedTime() {
        // Ticks every savePlayedTimeInterval seconds (5 s) for up to 24 h (86,400,000 ms). Each
        // tick adds a fixed 5 to the stored played time, not savePlayedTimeInterval, so changing
        // the interval alone makes the total drift from wall time. A new timer is created on every
        // call and the earlier one is not cancelled, so repeated calls add time several times per
        // interval.
        playedTimeCount = new CountDownTimer(24 * 60 * 60 * 1000, savePlayedTimeInterval * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // needSave gates only the write; the timer keeps ticking while it is false, so
                // pausing the count means flipping this flag rather than stopping the timer.
                if (needSave)
                    AppPreferences.setTimeControlPlayedTime(AppPreferences.getTimeControlPlayedTime() + 5);
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    public void backCountDown() {
        if (isCountDowning) {
            return;
        }
        // Five-second countdown with one-second ticks. isCountDowning is set in onTick rather than
        // before start(), so a second call made before the first tick is not blocked by the guard
        // above.
        backCountDownTimer = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                isCountDowning = true;
                LogUtil.debug("========《" + millisUntilFinished + "==" + isCountDowning);
                if (mView.initPlayControl() != null) {
                    // Integer division plus one gives the whole seconds left, rounded up: 4,300 ms
                    // left shows "5s后返回", 200 ms shows "1s后返回".
                    mView.initPlayControl().showBackCountDown(millisUntilFinished / 1000 + 1 + "s后返回");
                }

            }

            @Override
            public void onFinish() {
                // Leaves full screen only if the countdown was not cancelled meanwhile and the
                // screen is still landscape; cancelBackCountDown clears isCountDowning, which
                // makes this a no-op.
                if (isCountDowning && isLandScope()) {
                    isCountDowning = false;
                    GSYVideoManager.backFromWindowFull(displayController.getContext());
                }
            }
        }.start();
    }


    protected CountDownTimer backCountDownTimer;

    /**
     * 取消自动回复竖屏
     */
    public void cancelBackCountDown() {
        // isCountDowning is reset only when a timer exists; with no timer it is left as it is.
        if (backCountDownTimer != null) {
            backCountDownTimer.cancel();
            isCountDowning = false;
        }
    }


    /**
     * Dispatches messages on the given looper. MSG_STRING carries text for onTextMessage, and
     * MSG_OBJECT carries a state code in arg1 for onMessage. Messages arriving before
     * setListener are dropped.
     */
    private class MessageHandler extends Handler {
        private final static int MSG_STRING = 1;
        private final static int MSG_OBJECT = 2;
        private MessageListener listener;

        private MessageHandler(Looper looper) {
            super(looper);
        }

        private void setListener(MessageListener messageListener) {
            this.listener = messageListener;
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case MSG_STRING:
                    String stringData = (String) message.obj;
                    if (listener != null) {
                        listener.onTextMessage(stringData);
                    }
                    break;
                case MSG_OBJECT:
                    int arg = message.arg1;
                    Object objData = message.obj;
                    if (listener != null) {
                        listener.onMessage(arg, objData);
                    }
                    break;
                default:
                    break;
            }
        }
    }



}
