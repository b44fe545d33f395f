/*
 * Runs a book detail screen. It loads the book's data, picks which of its one or two audio/video
 * items (or its interactive video) to play, and drives an embedded GSY video player. It also casts
 * to DLNA devices, enforces a daily play-time limit, records play positions and statistics, and
 * handles sharing, downloads and an optional guided tour with sound. Control starts in init, which
 * reads the intent extras and calls initData. initBoookDetailsInfo then fetches the book, chooses
 * currentViewType, builds the adapter and starts two follow-up requests counted down by
 * downCountNet; after that resetBookView sets up the player. Playback goes from clickIvPerview
 * through a URL request to handlePlayUrl or SwitchplayVideo and then startPlayVideo. Casting
 * callbacks arrive as messages on a main-looper MessageHandler, are handled by mUIUpdateListener,
 * and share bookInfo, currentViewType, isDeviceConnected and AppPreferences records with the rest
 * of the class.
 */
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
import com.tencent.connect.common.Constants;
import com.tencent.connect.share.QQShare;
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
import android.view.WindowManager;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.calsazo.calsazo.audio.AudioStatistics;
import com.calsazo.calsazo.model.bean.interactvideo.InteractVideoNode;
import com.calsazo.calsazo.util.CommonUtils;
import com.calsazo.calsazo.util.InteractVideoManager;
import android.content.res.Configuration;
import com.calsazo.calsazo.listener.CompleteCallback;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.bean.event.MyCommentEvent;
import com.calsazo.calsazo.model.bean.event.PauseVideoEvent;
import com.calsazo.calsazo.model.bean.event.RefreshCollectUIEvent;
import com.calsazo.calsazo.model.bean.event.RefreshEsotericItemEvent;
import com.calsazo.calsazo.model.bean.event.RefreshQuestionItemEvent;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.model.bean.event.RefreshViewTypeEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.dialog.TimeControlDialog;
import android.os.RemoteException;
import android.support.v7.widget.LinearLayoutManager;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.bean.BookListBean;
import com.calsazo.calsazo.model.bean.CollectResultBean;
import com.calsazo.calsazo.model.bean.CommentsListBean;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.model.bean.VideoHistoryInfo;
import com.calsazo.calsazo.model.bean.interactvideo.AllInteractVideo;
import com.calsazo.calsazo.model.bean.interactvideo.LastInteractVideo;
import java.util.Map;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.util.Log;
import com.pelnemex.dlnasender.api.bean.DeviceInfo;
import com.tencent.tauth.Tencent;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.util.CommonShareUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.view.activity.LeboActivity;
import org.json.JSONObject;
import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import cn.woblog.android.downloader.domain.DownloadInfo;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.calsazo.calsazo.model.bean.ShareBean;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.download.MyBusinessInfLocal;
import com.calsazo.calsazo.network.DownLoadMgr;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.PermissionDialogUtils;
import java.util.UUID;
import org.json.JSONException;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.pelnemex.dlnasender.api.util.Util;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.calsazo.calsazo.model.VipModel;
import com.calsazo.calsazo.model.bean.main.VipPageUrlBean;
import com.calsazo.calsazo.service.PlayerLoadControl;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.UrlRouter;

/**
 * Presenter for the detail screen; as a NetStateListener it is added in resume and removed in
 * pause, so onNetMobileConnected fires only while the screen is in front.
 */
public class BookdetailsPresenter extends BasePresenter implements NetStateListener {

    /**
     * Same value as the literal that getTvVideoPlayUrlandPlay passes as the second argument of
     * play.
     */
    public static final int MEDIA_TYPE_VIDEO = 102;
    /**
     * Same value as the literal request code ToLeBoActivity passes to startActivityForResult;
     * onActivityResult routes that code to searchDevice.
     */
    private static final int REQUEST_SEARCH_CODE = 888;
    BookDetailsAdapter adapter;
    /**
     * Item id chosen by the last clickIvPerview that found a playable item; resetBookView sets it
     * back to -1. getTvVideoPlayUrlandPlay and downloadFile use it only when it is above 0 and
     * otherwise derive an id from audioVideosBeanList.
     */
    private int audioVideoId;
    private int bookId;
    /**
     * Number of follow-up requests (recommended books and comments) still outstanding after a
     * detail fetch. It is set to 2 before both start, downCountNet decrements it, and -1 marks
     * that one of them failed.
     */
    private int countNet;
    /**
     * Last app bar state seen, so the listener can tell a move away from the collapsed state apart
     * from other intermediate moves.
     */
    private AppBarStateChangeListener.State curState;
    private DBController dbController;
    private String device_name_connect;
    /**
     * Created once in initLelinkPlayer and handed to DLNASender.connectDevice; it turns connect
     * and disconnect results into messages for mUIHandler.
     */
    private DLNADeviceConnectListener dlnaDeviceConnectListener;
    /**
     * Item id picked by downloadFile and read again inside its asynchronous success callback.
     */
    private int downloadVideoId;
    private GSYVideoOptionBuilder gsyVideoOption;
    private BookDetailsAdapter.MarginListener guideFunction;
    String imageUrl;
    /**
     * Copy of bookInfo.isCollected() taken after each detail fetch. collect sends it as the cancel
     * flag and flips it on success, so true means the next collect request removes the book.
     */
    private boolean isCancleCollect;
    private CustomDialog loadingDialog;
    /**
     * Device last read from AppPreferences by local_device_connect or searchDevice. connectState,
     * playState and LeBoCOnnectErrorView change the casting view only while it is non-null.
     */
    private DeviceInfoBean local_deviceinfo;
    private BandwidthMeter mBandwidthMeter;
    private SimpleExoPlayer mPlayer;
    /**
     * Handler on the main looper, made in initAllCast; the DLNA callbacks post text and state
     * messages to it, so mUIUpdateListener runs on the main thread.
     */
    private MessageHandler mUIHandler;
    private String m_coverImag;
    /**
     * Lock object for downCountNet; a new instance is created each time a detail fetch succeeds,
     * just before the two counted requests start.
     */
    private Object objectCount;
    OrientationUtils orientationUtils;
    /**
     * URL most recently handed to the player. emptyUrl sets it to null, and the reload listener
     * then asks for a new URL through clickIvPerview.
     */
    private String playUrl;
    private String reportUrl;
    /**
     * Wall-clock milliseconds stamped when the player enters fullscreen; stopPlaySystemTime turns
     * the elapsed time into whole seconds.
     */
    private long startPlaySystemTime;
    String thumbUrl;
    /**
     * Sent with the video URL request in getVideoPlayUrl and, when non-empty, lets topicType
     * choose the default view type of a two-item book.
     */
    private String topicId = "";
    /**
     * Read only when topicId is non-empty: 1 selects view type 1; any other value falls back to
     * view type 2.
     */
    private int topicType = -1;
    /**
     * Set by RefreshStatusEvent to 1 or 2 and consumed once in resume, which reloads the book and
     * then resets the field to -1.
     */
    private int needFreshState = -1;
    /**
     * True for interactive books and for books in column 5; it hides the toolbar and changes the
     * scroll rules in refreshCollectButtonState and the cast button rules in initPlayerViews.
     */
    private boolean isSimpleMode = false;
    /**
     * From the isPopup extra; it turns on the guided tour: the sound list, beginGuide,
     * guideHandlerCallBack and the one-time showVideo in downCountNet.
     */
    private boolean isPopup = false;
    /**
     * Makes downCountNet call showVideo only the first time both follow-up requests finish in
     * popup mode.
     */
    private boolean isFirstPage = true;
    /**
     * Set by RefreshQuestionItemEvent so that the next resume refreshes the report UI once and
     * clears it again.
     */
    private boolean fromQuestion = false;
    /**
     * History position in milliseconds kept by handlePlayUrl when it is above 0.
     * handlePlayUrlGoHistory uses it as the seek-on-start value, and onQuitFullscreen resets it to
     * -1.
     */
    private int playPosition = -1;
    /**
     * Tags the next statistics report as cast playback. State 5 sets it only while in landscape;
     * entering fullscreen and every report made by bookMediaPlayRecord clear it.
     */
    private boolean isLeboConnected = false;
    /**
     * While a landscape share is in progress, onConfigChanged returns at once; the share callbacks
     * clear it after resuming playback.
     */
    private boolean isLandShare = false;
    /**
     * Read on every tick of the played-time timer. startPlayVideo sets it to true; pause and the
     * cast button set it to false, which stops the daily total growing without cancelling the
     * timer.
     */
    boolean needSave = true;
    /**
     * Guards backCountDown against a second timer; it becomes true on the first tick and false on
     * finish or in cancelBackCountDown.
     */
    protected boolean isCountDowning = false;

    /**
     * Sets the collapsing toolbar title: empty when expanded, the fixed "Title" text when
     * collapsed. It is added in initModelsAndBeans and again in resume.
     */
    AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            if (state == State.EXPANDED) {
                curState = state;
                mView.getCollapsingToolbar().setTitle("");
            } else if (state == State.COLLAPSED) {
                mView.getCollapsingToolbar().setTitle("Title");
                curState = state;
            } else {
                // On an intermediate state the title is cleared only when leaving the collapsed
                // state, so scrolling down from expanded never shows the title early.
                if (curState == State.COLLAPSED) {
                    mView.getCollapsingToolbar().setTitle("");
                }
                curState = state;
            }
        }

        @Override
        public void onOffset(AppBarLayout appBarLayout, int verticalOffset) {
        }
    };

    /**
     * Given to the loading dialog's vBack view in showLoading.
     */
    private View.OnClickListener clickListener = new BookdetailsPresenterClosure20(this);

    /**
     * Attached to the loading dialog, which is not cancelable, so the back key is how the user
     * leaves while loading.
     */
    private DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                closeLoading();
                displayController.hideDialogs();
            }
            // Returning false leaves the key unconsumed, so the dialog's own back handling still
            // runs after closeLoading and hideDialogs.
            return false;
        }
    };

    /**
     * Speed read from the player before handlePlayUrl rebuilds it and applied again, so moving
     * between interactive nodes keeps the chosen speed; SwitchplayVideo does not carry it over.
     */
    private float currentSpeed = 1.0F;
    /**
     * Makes the page-browse statistic in the detail fetch fire only for the first successful load
     * after init.
     */
    private boolean isFirst = true;
    /**
     * Seeded from the stored cast history in init and updated by the connect, disconnect and play
     * messages; refreshLeboUI changes nothing while it is false.
     */
    private boolean isDeviceConnected = false;

    /**
     * Handles the MSG_OBJECT state codes. Codes 2, 3 and 4 come from dlnaDeviceConnectListener
     * through the STATE_ constants; 5 and 14 come from the GetState Play and Complete cases in
     * callback.
     */
    private MessageListener mUIUpdateListener = new MessageListener() {
        @Override
        public void onMessage(int what, Object obj) {
            switch (what) {
                case 2:
                    connectState(true);
                    // connectState(true) has already set isDeviceConnected to true, so the cast
                    // record saved here is stored as linked.
                    saveLeBoLinkHistoryInfo();
                    isDeviceConnected = true;
                    LogUtil.debug("========>连接成功");
                    break;
                case 3:
                    connectState(false);
                    isDeviceConnected = false;
                    LogUtil.debug("========>断开连接");
                    break;
                // A failed connection leaves isDeviceConnected false, as set by
                // connectState(false), and shows the failure view.
                case 4:
                    connectState(false);
                    LogUtil.debug("========>连接失败");
                    break;
                // The state text is shown first; then, only if the dialog is up and the screen is
                // landscape, the session is tagged as cast for the next statistics report.
                case 5:
                    playState("正在播放中");
                    if (displayController.isDialogShowing() && isLandScope()) {
                        isLeboConnected = true;
                    }
                    saveLeBoLinkHistoryInfo();
                    isDeviceConnected = true;
                    LogUtil.debug("========>播放中");
                    break;
                // Stopping and completion both leave the casting state: the stored link record and
                // suspend status are cleared and the local start button is enabled again.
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
    /**
     * Glide options with no disk cache and no memory cache. They are set in init only when the
     * player view exists and are used by every share and save image load.
     */
    RequestOptions options = null;

    /**
     * Receives QQ share results, both from saveImage's shareToQQ call and from onActivityResult
     * forwarding the QQ request code.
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

    /**
     * Registered with DLNASender in initLelinkPlayer and removed in destroy. Only GetState results
     * lead to UI messages: Play posts a text and state 5, and Complete posts a text and state 14.
     */
    private final WXDLNAMethodCallback callback = new WXDLNAMethodCallback() {
        @Override
        public void onSuccess(String method, Object obj) {
            if (!TextUtils.equals(method, "UpdatePosition")) {
                LogUtil.debug("WXDLNAMethodCallback onSuccess method=" + method + " obj=" + obj);
            }
            // Switching on a String is null-unsafe in Java, so a null method name would throw here
            // after the log line.
            switch (method) {
                case "GetMute":
                case "SetMute": {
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
                                // A completion is ignored while the receiver is reported as
                                // occupied, so the phone does not leave casting mode, and also
                                // when no handler exists yet.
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
    /**
     * Items of the current book. resetAudioVideosBeanList orders a two-item list as viewer type 1
     * then 2 when they came as 2 then 1, and most code then takes index 0 for view type 1 and
     * index 1 for view type 2.
     */
    List<AudioVideosBean> audioVideosBeanList;


    AudioVideosBean audioVideosBean;
    /**
     * Replaced by a fresh RequestApi in initModelsAndBeans; every network call of the presenter
     * goes through this field except collect, which builds its own.
     */
    private RequestApi bookModel;
    /**
     * Store for the play suffix and the last cover thumbnail URL written in setVideoPlaySuffix.
     */
    private AppPreference appPreference;




    /**
     * Only stores collaborators; nothing is fetched until init is called with the launching
     * intent.
     */
    public BookdetailsPresenter(DisplayController displayController, VideoDetailView bookdeatailsView) {
        super(displayController);
        this.mView = bookdeatailsView;
        this.bookModel = new RequestApi();
        this.appPreference = new AppPreference(displayController.getContext());


    }

    /**
     * Order matters: the event bus and network receiver are registered first, then the extras are
     * read, and only with an existing player view are the models, cast handler and data load set
     * up. The bookId extra defaults to 0 when absent.
     */
    @Override
    public void init(Intent intent) {
        // 注册事件
        registerEventBus();
        // Unregistered in destroy with the same activity.
        NetStateChangeReceiver.register(displayController.getBaseActivity());
        try {
            // On SQLException the controller stays null; isDownloading reads it later.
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
        // getExtras can return null when the intent carries no extras, in which case the getInt
        // call below throws.
        Bundle bundle = intent.getExtras();
        bookId = bundle.getInt("bookId");
        // -1 means no view type was requested; the detail fetch then picks one from the item count
        // and topic data.
        currentViewType = bundle.getInt("video", -1);
        topicId = bundle.getString("topicId", "");
        topicType = bundle.getInt("type", -1);
        isPopup = bundle.getBoolean("isPopup", false);


        // Without a player view the presenter stays idle: no options, no cast handler and no data
        // load.
        if (mView != null && mView.getVideoPlayer() != null) {
            options = new com.bumptech.glide.request.RequestOptions()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true);
            // Must run before initData, because the fetch callback clears and fills
            // audioVideosBeanList, which is created here.
            initModelsAndBeans();
            initAllCast();
            final LeBoLinkHistoryInfo info = AppPreferences.getLeboLinkHistory();
            // A stored cast record makes the screen start as connected, so refreshLeboUI can
            // restore the casting view for the same item.
            if (info != null) {
                isDeviceConnected = info.isLinkLeBo();
            }


            // Tour sounds are played from the front of the list: beginGuide plays the first and
            // removes it, then each STATE_ENDED plays the next one while four to one remain.
            if (isPopup) {
                initSoundPlayer();
                mMusicResList = new ArrayList<>();
                mMusicResList.add(R.raw.pocket_01);
                mMusicResList.add(R.raw.pocket_02);
                mMusicResList.add(R.raw.pocket_05_challenge);
                mMusicResList.add(R.raw.pocket_04);
                mMusicResList.add(R.raw.pocket_03);
            }
            isFirst = true;
            initData();

            // Clears any earlier share-unlock marker; unlockShare sets it to this bookId when a
            // share is sent.
            AppPreferences.setShareUnlock(-1);
        }
    }

    /**
     * Created only in popup mode, so beginGuide and the sound player's end handler rely on isPopup
     * having been true.
     */
    private List<Integer> mMusicResList;


    /**
     * Loads the book when a network is available; otherwise checkNetworkAndNotify has already
     * informed the user and the view is left in its loading state.
     */
    public void initData() {
        LogUtil.info("???????????????????????????initData");
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            // isFirstIn false means no autoplay; isFirstData true shows the full-screen loading
            // dialog until the follow-up requests finish.
            initBoookDetailsInfo(bookId, false, true);

        } else {
            if (displayController.isDialogShowing()) {
                mView.setLoading(true);
                mView.setStatusBarLight(true);
            }
        }
    }


    /**
     * Starts the tour: records the begin event, plays the first sound and moves the highlight to
     * offset 1; later offsets are set from the sound player's end handler.
     */
    public void beginGuide() {


        if (isPopup) {
            StatService.trackCustomBeginKVEvent(displayController.getContext(), "brow_newUserbookGuide", null);
            playSound(mMusicResList.get(0));
            mMusicResList.remove(0);

            mView.setOffset(1);
        }


    }


    /**
     * Called by the adapter's MarginListener with the on-screen rectangle of tour step
     * numberByGuide; steps 0 to 4 are placed the same way, and step 0 also starts the tour.
     */
    public void guideHandlerCallBack(int numberByGuide, int x, int y, int width, int height) {
        if (isPopup) {
            // y is shifted up by the status bar height before placement, e.g. a y of 300 with a 72
            // px bar gives 228.
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(displayController.getContext());

            if (displayController.isDialogShowing()) {
                if (numberByGuide == 0) {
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


    /**
     * Hides the highlight with offset -1, stops the sound player and closes the statistics event
     * opened in beginGuide.
     */
    public void closeGuide() {
        if (displayController.isDialogShowing()) {
            mView.setOffset(-1);

        }
        releasePlayer();


        StatService.trackCustomEndKVEvent(displayController.getContext(), "brow_newUserbookGuide", null);
    }


    /**
     * Rebuilds the top area after a fetch, then sets up the player; nothing happens while the
     * dialog is not showing.
     */
    private void resetBookView(boolean needPlay) {
        if (displayController.isDialogShowing()) {

            if (bookInfo != null) {
                // The book id from the response replaces the field, and audioVideoId is cleared so
                // the next play or download picks its item again.
                bookId = bookInfo.getBookId();

                audioVideoId = -1;
                mView.setRefreshEnabled(bookInfo.isCollected());
                // Simple mode hides the toolbar; only an interactive book with a preview URL gets
                // a preview image and a cast view refresh here.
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
                            // The interact id arrives as a String and must be numeric; parseInt
                            // throws NumberFormatException otherwise.
                            refreshLeboUI(Integer.parseInt(bookInfo.getInteract().getAudioVideoId()), bookId);
                        }
                    }
                } else {
                    mView.setToolbarVisible(true);
                    if (bookInfo.getAudioVideos() != null) {
                        // With one item the app bar is expanded only for view type 2 and collapsed
                        // for type 1; with two items the video area is hidden until the tour or
                        // the user shows it.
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

                // Only non-interactive books sync the tabs and preview image to currentViewType.
                if (bookInfo != null && bookInfo.getVideoType() == 0) {
                    if (audioVideosBeanList != null) {
                        updateTabsAndViewType(currentViewType);
                    }
                }
            }

            // Runs even when bookInfo is null, so the player is rebuilt on every reset.
            initPlayerAndView(needPlay);
        }
    }

    /**
     * initPlayer must run first, because the listeners and views set up next act on the player it
     * builds.
     */
    private void initPlayerAndView(boolean needPlay) {
        initPlayer();
        initPlayerListeners();
        initPlayerViews();
        refreshCollectButtonState();
        resolveNormalVideoUI();
        // Autoplay happens only on first entry and only when the book is playable; otherwise the
        // preview stays until the user taps it.
        if (needPlay) {
            // 片花状态加载
            if (bookInfo != null && bookInfo.isCanPlay()) {
                clickIvPerview();
            }
        }
    }

    /**
     * Enables scrolling while the view reports playing; in simple mode a non-interactive book
     * always has scrolling disabled.
     */
    private void refreshCollectButtonState() {
        if (displayController.isDialogShowing()) {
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

    /**
     * Shows or hides the cast button by book kind, then restores the casting view if the stored
     * cast record names this book and one of its items.
     */
    private void initPlayerViews() {
        if (mView != null && mView.getVideoPlayer() != null) {
            if (bookInfo != null) {
                if (isSimpleMode) {
                    if (bookInfo.getVideoType() == 0) {
                        mView.getVideoPlayer().getFl_tv_lebo().setVisibility(View.GONE);
                    }
                    if (bookInfo.getVideoType() == 1) {
                        if (mView.getCurrentPlayer() != null)
                            mView.getCurrentPlayer().setInteractVideo(true);
                        mView.getVideoPlayer().getFl_tv_lebo().setVisibility(View.VISIBLE);
                    }
                } else {
                    mView.getVideoPlayer().getFl_tv_lebo().setVisibility(View.VISIBLE);

                }
                // The record is matched on book id and the linked flag first, then on item id
                // below, so a record for a different item of the same book does nothing.
                LeBoLinkHistoryInfo info = AppPreferences.getLeboLinkHistory();


                if (info != null && info.getBookId() == bookId
                        && info.isLinkLeBo()) {
                    if (audioVideosBeanList != null && audioVideosBeanList.size() > 0) {
                        for (int i = 0; i < audioVideosBeanList.size(); i++) {

                            if (audioVideosBeanList.get(i).getAudioVideoId() == info.getAudioVideoId()) {
                                // 如果列表中的audioVideoid与之前播放乐播的id相同
                                int muva = audioVideosBeanList.get(i).getViewerType();
                                if (muva == 1) {
                                    // clickViewType returns early on a fast repeat click, so this
                                    // switch can be skipped when it follows another click too
                                    // closely.
                                    clickViewType(1);

                                } else if (muva == 2) {

                                    clickViewType(2);
                                }
                                DeviceInfoBean deviceInfoBean = AppPreferences.getLeLinkDeviceInfo();
                                if (deviceInfoBean != null) {
                                    device_name_connect = deviceInfoBean.getName();
                                }

                                showLeboView("正在播放中", device_name_connect);
                                // Local playback is paused because the matched item is already
                                // playing on the cast device.
                                pauseVideo();
                            }
                        }
                    }

                }

            }
        }

    }

    /**
     * A selected tab means view type 2 and an unselected one view type 1; if that type is already
     * current, nothing happens.
     */
    public void checkedTab(boolean selected) {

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

    /**
     * -1 until the first fetch or an intent extra sets it; afterwards 1 or 2, matching the viewer
     * type of index 0 or 1 in audioVideosBeanList.
     */
    int currentViewType = -1;

    /**
     * Only 1 and 2 are acted on; both show the preview layer and update tabs and preview for that
     * type.
     */
    public void clickViewType(int viewType) {
        // A click that comes too soon after the previous one is dropped entirely, including calls
        // from checkedTab and initPlayerViews.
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


    /**
     * Needs a network connection and a view that reports playing; a book id of 0 means the details
     * have not loaded, so nothing is sent.
     */
    public void collectHandler() {
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            if (mView.isPlaying()) {
                if (bookInfo != null && bookInfo.getBookId() != 0) {


                    collect(bookInfo.getBookId());

                    SensorsTracker.getInstance().trackFuncButtonTap("图书_详情页", bookInfo.getName(), "图书_收藏", "收藏");

                }
            }
        }

    }

    /**
     * Releases the player and the orientation listener before finishing the activity, so neither
     * outlives the screen.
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


    /**
     * Seconds between played-time ticks.
     */
    private int savePlayedTimeInterval = 5;
    /**
     * Timer started by savePlayedTime; it is cancelled on leaving fullscreen and in destroy.
     */
    private CountDownTimer playedTimeCount;

    public void savePlayedTime() {
        // Ticks every savePlayedTimeInterval seconds (5 s) for up to 24 h (86,400,000 ms). Each
        // tick adds a fixed 5 to the stored played time, not savePlayedTimeInterval, so changing
        // the interval alone makes the total drift from wall time. Any earlier timer is cancelled
        // before a new one is created, so only one timer adds time per interval.
        if (playedTimeCount != null) {
            playedTimeCount.cancel();
        }
        playedTimeCount = new CountDownTimer(24 * 60 * 60 * 1000, savePlayedTimeInterval * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // needSave is checked on each tick, so pausing stops the accumulation without
                // cancelling the timer, and startPlayVideo turns it back on.
                if (needSave)
                    AppPreferences.setTimeControlPlayedTime(AppPreferences.getTimeControlPlayedTime() + 5);
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * Starts a 5-second timer with 1-second ticks that leaves fullscreen at the end; a call while
     * one is running does nothing.
     */
    public void backCountDown() {
        if (isCountDowning) {
            return;
        }
        // The label shows whole seconds plus one, e.g. 3,998 ms left gives 3 + 1 = 4.
        backCountDownTimer = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                isCountDowning = true;
                LogUtil.debug("========《" + millisUntilFinished + "==" + isCountDowning);
                if (mView.getCurrentPlayer() != null) {
                    // The replay label is updated only if a current player exists; the flag is set
                    // on the first tick rather than when the timer is created.
                    mView.getCurrentPlayer().setReplayDescription(millisUntilFinished / 1000 + 1 + "s后返回");
                }

            }

            @Override
            public void onFinish() {
                // The timer only leaves fullscreen if nobody cancelled the countdown and the
                // screen is still landscape.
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
        // The flag is cleared only when a timer was ever created.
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


    /**
     * Builds player options once per reset: orientation handling is created once and disabled, so
     * fullscreen is entered only through fullWindowUI and the fullscreen button.
     */
    private void initPlayer() {
        if (orientationUtils == null) {
            orientationUtils = new OrientationUtils(displayController.getBaseActivity(), mView.getVideoPlayer());
        }
        orientationUtils.setEnable(false);

        // A one-entry option list enabling accurate seek is handed to the shared GSYVideoManager
        // before the player is built.
        VideoOptionModel videoOptionModel = new VideoOptionModel(4, "enable-accurate-seek", 1);
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel);
        GSYVideoManager.instance().setOptionModelList(list);

        // Thumbnail shown before playback: a placeholder image loaded without disk caching.
        ImageView imageView = new ImageView(displayController.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(displayController.getContext()).load(R.drawable.background_video).apply(requestOptions).into(imageView);


        gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setNeedShowWifiTip(false)
                .setDismissControlTime(5 * 1000)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1.75f)
                .setVideoTitle(bookInfo.getName())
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
                        LogUtil.info("=================>onPlayError==");
                    }

                    // Called when a source is ready: in portrait the video is paused, because
                    // playback is meant to run in landscape fullscreen.
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        if (!(isLandScope())) {
                            pauseVideo();
                        }

                        // On a network type above 1, playback pauses with the network prompt
                        // unless mobile video is allowed, in which case only a toast appears.
                        if (CommonUtils.getNetworkType(displayController.getContext()) > 1 && CommonUtils.getNetworkType(displayController.getContext()) != 0 && !AppPreferences.isMobileNetVideo()) {
                            pauseVideo();
                            mView.getCurrentPlayer().getNetChangeContainer().setVisibility(View.VISIBLE);
                        } else if (CommonUtils.getNetworkType(displayController.getContext()) > 1 && CommonUtils.getNetworkType(displayController.getContext()) != 0) {
                            ToastUtil.show("当前正使用移动网络");
                        }
                    }

                    // Entering fullscreen stops background audio, stamps the start time for the
                    // played-seconds statistic and clears the cast tag.
                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        pauseAudio();
                        startPlaySystemTime();
                        isLeboConnected = false;
                    }

                    // End of a source: an interactive book either finishes, asks a question or
                    // jumps to the next node; a normal book finishes. Nothing happens if the
                    // dialog or current player is gone.
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        if (!displayController.isDialogShowing()) {
                            return;
                        }
                        if (mView.getCurrentPlayer() == null) {
                            return;
                        }
                        if (bookInfo != null) {
                            if (bookInfo.getVideoType() == 1) {//互动视频
                                InteractVideoManager manager = InteractVideoManager.getInstance();
                                // Last node: show replay, start the auto-back countdown, submit
                                // the position, delete the local history and report the play with
                                // position -1, which bookMediaPlayRecord treats as 100%.
                                if (manager.isEnding()) {//当前节点是最后一个节点
                                    LogUtil.info("===========是否是最后一个node");
                                    mView.getCurrentPlayer().toggleReplayContainer();
                                    backCountDown();
                                    submitInteractlVideoPosition();
                                    deleteVideoRecord();
                                    int mPlayedTime = stopPlaySystemTime();
                                    bookMediaPlayRecord(true, -1, mPlayedTime);
                                } else {//当前节点还不是最后一个节点
                                    // Without a current node nothing further happens, and the
                                    // player stays on its ended state.
                                    InteractVideoNode currentNode = manager.getCurrentNode();
                                    if (currentNode != null) {
                                        int type = currentNode.getSucceedType();
                                        // Type 1 waits for the user's choice; answerHandle later
                                        // starts the chosen child node.
                                        if (type == 1) {//有问题节点
                                            //显示选择框，选择播放
                                            String questionName = manager.getCurrentQuestion();
                                            String optionA = manager.getChildAnswer(0);
                                            String optionB = manager.getChildAnswer(1);
                                            mView.getCurrentPlayer().showInteractQuestion(questionName, optionA, optionB);
                                        } else if (type == 2) {//无问题节点
                                            // Type 2 plays its jump target from the start; a
                                            // missing target is handled like the last node.
                                            InteractVideoNode nodeById = manager.resolveNode(currentNode.getJumpNodeId());
                                            if (nodeById != null) {
                                                handlePlayUrl(nodeById.getPlayUrl(), 0);
                                            } else {
                                                LogUtil.info("===========是否是最后一个node  有问题结束的node");
                                                mView.getCurrentPlayer().toggleReplayContainer();
                                                backCountDown();
                                                submitInteractlVideoPosition();
                                                deleteVideoRecord();
                                                int mPlayedTime = stopPlaySystemTime();
                                                bookMediaPlayRecord(true, -1, mPlayedTime);
                                            }
                                        }
                                    }
                                }
                            } else {//普通视频
                                // A normal video is reported as finished, the replay prompt and
                                // countdown start, the position is submitted and the local history
                                // removed.
                                int mPlayedTime = stopPlaySystemTime();
                                bookMediaPlayRecord(true, -1, mPlayedTime);
                                mView.getCurrentPlayer().toggleReplayContainer();
                                backCountDown();
                                submitBookdetailVideoPosition();
                                deleteVideoRecord();
                                // Unlocking the app bar lets the finished player scroll away
                                // again.
                                lockPlayer(false);
                            }
                        }
                        LogUtil.info("=================>onAutoComplete==");
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    // Leaving fullscreen stops played-time accumulation, saves the position,
                    // undoes fullscreen tweaks and returns the orientation helper and action bar
                    // to portrait.
                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        LogUtil.debug("onQuitFullscreen...");
                        // Cancelling, not pausing, means the next startPlayVideo creates a fresh
                        // timer.
                        if (playedTimeCount != null) {
                            playedTimeCount.cancel();
                        }
                        // Cleared so a later handlePlayUrlGoHistory cannot reuse a history
                        // position from the session that just ended.
                        playPosition = -1;
                        if (displayController.isDialogShowing()) {
                            // Saved to the server too (online) but not forced, so zero positions
                            // or durations are skipped.
                            recordVideoPlayPosition(true, false);//先保存视频信息
                            cancelBackCountDown();
                            resetBrightness();
                            // Speed goes back to 1.0; handlePlayUrl reads it from the player, so
                            // the next rebuild also starts at normal speed.
                            mView.getCurrentPlayer().setSpeed(1.0f);
                            lockPlayer(false);
                            // Reporting is skipped in state 6 because onAutoComplete has already
                            // sent a finished report for that play.
                            if (mView.getCurrentPlayer().getCurrentState() != 6) {//当前状态不是完成时才记录
                                final int mPlayedTime = stopPlaySystemTime();
                                final long currentPosition = mView.getCurrentPlayer().getGSYVideoManager().getCurrentPosition();
                                bookMediaPlayRecord(true, currentPosition, mPlayedTime);

                            }
                        }
                        // Runs even when the dialog is not showing, so the orientation is restored
                        // during teardown as well.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                        CommonUtil.showSupportActionBar(displayController.getContext(), true, true);
                    }
                }).setLockClickListener(new BookdetailsPresenterClosure45(this))
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
            }
        }).build(mView.getVideoPlayer());
        // The show type is set globally for all GSY players after this one is built.
        GSYVideoType.setShowType(1);
    }


    /**
     * Paired with stopPlaySystemTime; only onEnterFullscreen calls it.
     */
    private void startPlaySystemTime() {
        startPlaySystemTime = System.currentTimeMillis();
    }

    /**
     * Whole seconds since startPlaySystemTime, truncated, e.g. 95,800 ms gives 95. If fullscreen
     * was never entered the field is 0 and the result is the epoch time in seconds.
     */
    private int stopPlaySystemTime() {
        long mlTime = System.currentTimeMillis() - startPlaySystemTime;
        // Seconds since epoch still fit in an int, so the cast does not wrap.
        return (int) (mlTime / 1000);
    }

    /**
     * Sends one play statistic. currentPosition is in milliseconds, or -1 for a finished play;
     * playSecond is the wall-clock seconds spent playing.
     */
    private void bookMediaPlayRecord(boolean isVideo, long currentPosition, int playSecond) {
        String bookReader = "讲读版";
        String mediaType = isVideo ? "视频" : "音频";
        // The cast tag is read here and cleared after the report, so each cast session tags at
        // most one report.
        String playType = isLeboConnected ? "投屏播放" : "App播放";
        // Milliseconds become whole seconds; zero and -1 both give 0, and -1 is handled again
        // below.
        int bookPlaySecond = currentPosition > 0 ? (int) (currentPosition / 1000) : 0;
        if (bookInfo != null) {
            String bookId = String.valueOf(bookInfo.getBookId());
            String bookName = bookInfo.getName();
            String classify = AudioStatistics.getColumnName(bookInfo.getColumn());
            String publishTime = bookInfo.getPutonTime();
            int ageMin = bookInfo.getAgeMin();
            int ageMax = bookInfo.getAgeMax();
            int ageExactMin = bookInfo.getExactAgeMin();
            int ageExactMax = bookInfo.getExactAgeMax();

            // Interactive books report node id, end flag and option count from
            // InteractVideoManager; the report is skipped when node id or option count is 0.
            if (bookInfo.getVideoType() == 1) {
                //互动视频埋点
                //节点ID nodeId   是否末节点 isEndNode  选项数量
                int nodeId = InteractVideoManager.getInstance().getCurrentNode().getNodeId();
                boolean isEndNode = InteractVideoManager.getInstance().isEnding();
                int optionCount = InteractVideoManager.getInstance().getCurrentNodeOptionCount();

                if (bookId == null || bookName == null || optionCount == 0 || nodeId == 0) {
                    return;
                }
                SensorsTracker.getInstance().trackInteractionPlay(bookId, bookName, classify, ageMin, ageMax, ageExactMin,
                        ageExactMax, publishTime, playType, nodeId, isEndNode, playSecond, optionCount, isLeboConnected);

                // Cleared only when the interactive report is sent; an early return leaves the tag
                // for the next report.
                isLeboConnected = false;
            } else {
                //讲读版或儿童故事

                if (currentViewType == 1) {
                    bookReader = "讲读版";
                } else if (currentViewType == 2) {
                    bookReader = "故事版";
                }

                // Percent watched comes from the item matching currentViewType: the only item when
                // there is one, else the first with that viewer type and a non-empty duration.
                int playPercent = 0;
                int bookDuration = 0;
                if (bookInfo.getAudioVideos() != null && !bookInfo.getAudioVideos().isEmpty()) {
                    int size = bookInfo.getAudioVideos().size();
                    if (size == 1) {
                        AudioVideosBean audioVideos = bookInfo.getAudioVideos().get(0);
                        if (audioVideos != null) {
                            bookDuration = StringUtils.isEmpty(audioVideos.getDuration()) ? 0 : Integer.parseInt(audioVideos.getDuration());
                        }
                    } else if (size >= 2) {
                        // Durations are strings of whole seconds; an empty or missing one leaves
                        // bookDuration at 0, which keeps the percent at 0.
                        for (AudioVideosBean audioVideos : bookInfo.getAudioVideos()) {
                            if (audioVideos != null && currentViewType == audioVideos.getViewerType()
                                    && !StringUtils.isEmpty(audioVideos.getDuration())) {
                                bookDuration = Integer.parseInt(audioVideos.getDuration());
                                break;
                            }
                        }

                    }
                }

                // Worked example: 90 s played of a 300 s item gives 90 * 100 / 300 = 30.
                if (bookDuration > 0) {
                    playPercent = bookPlaySecond * 100 / bookDuration;
                }

                // -1 marks a finished play, so it always counts as 100% and the full duration.
                if (currentPosition == -1) {
                    playPercent = 100;
                    bookPlaySecond = bookDuration;
                }


                // Positions past the stored duration are capped, e.g. 320 s of 300 s becomes 100%
                // and 300 s.
                if (playPercent > 100) {
                    playPercent = 100;
                    bookPlaySecond = bookDuration;
                }

                if (bookId == null || bookName == null) {
                    return;
                }

                SensorsTracker.getInstance().trackBookMediaPlay(bookId, bookName, classify, ageMin,
                        ageMax, ageExactMin, ageExactMax, publishTime, bookReader, playType, bookDuration, bookPlaySecond,
                        playSecond, mediaType, playPercent, isLeboConnected);
                // Same reset as the interactive branch, placed after the report is sent.
                isLeboConnected = false;
            }
        }

    }

    /**
     * Clears any brightness override on the activity window so the system brightness applies again
     * after fullscreen.
     */
    private void resetBrightness() {
        WindowManager.LayoutParams layoutParams = displayController.getBaseActivity().getWindow()
                .getAttributes();
        layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        displayController.getBaseActivity().getWindow().setAttributes(layoutParams);
    }

    /**
     * 初始化相关的Model与Bean
     */
    private void initModelsAndBeans() {
        // The same listener object is added again in resume.
        if (mView != null) {
            mView.getAppBar().addOnOffsetChangedListener(appBarStateChangeListener);
        }

        // Replaces the instance from the constructor; any request already started on the old one
        // still reports to its own callback.
        bookModel = new RequestApi();
        bookInfo = new BookInfo();
        audioVideosBean = new AudioVideosBean();

        // Fresh empty list; the detail fetch clears and fills this same instance, so it must exist
        // before the first fetch returns.
        audioVideosBeanList = new ArrayList<>();
    }

    //初始化播放器各按钮的监听事件
    private void initPlayerListeners() {
        // All control listeners need the player view; without it none are attached.
        if (mView == null || mView.getVideoPlayer() == null) return;
        if (mView.getVideoPlayer() == null) return;
        //切换声道音轨按钮
        BookdetailsPresenterClosure63 audioListener = new BookdetailsPresenterClosure63(this);
        // Most controls get the same listener twice: on the button view and through the player's
        // own setter.
        mView.getVideoPlayer().getmAudioButton().setOnClickListener(audioListener);
        mView.getVideoPlayer().setmAudioListener(audioListener);

        //重新加载：没有播放地址时重新获取，否则直接开始播放
        CompleteCallback reloadListener = new CompleteCallback() {
            @Override
            public void onComplete() {
                // Without a URL the whole play flow runs again, including the daily limit and
                // purchase checks; with one the existing source is restarted.
                if (StringUtils.isEmpty(playUrl)) {
                    clickIvPerview();
                } else {
                    if (mView.getVideoPlayer().getCurrentState() == 7 && mView.getVideoPlayer().getCurrentPositionWhenPlaying() != 0) {
                        clickStart();
                    } else {
                        clickStart();
                    }
                }
            }
        };
        // Reload, download, cast, share, collect and the remaining handlers are all registered on
        // the player built by initPlayer.
        mView.getVideoPlayer().setReloadListener(reloadListener);

        //下载按钮
        BookdetailsPresenterClosure65 downloadListener = new BookdetailsPresenterClosure65(this);
        mView.getVideoPlayer().setDowmLoadButtonListener(downloadListener);

        //投屏按钮
        CompleteCallback leboListener = new CompleteCallback() {
            // Cast button: records the tap; a playable book needs a login, then an interactive
            // book opens the player's cast dialog and a normal book connects the stored device. An
            // unplayable book leads to login, unlock or VIP.
            @Override
            public void onComplete() {
                if (bookInfo != null) {
                    SensorsTracker.getInstance().trackFuncButtonTap(
                        "图书_详情页",
                        bookInfo.getName(),
                        "图书_投屏",
                        "投屏");
                    // Unplayable books are offered a share unlock while unlocks remain and
                    // otherwise the VIP page.
                    if (bookInfo.isCanPlay()) {
                        if (bookInfo.isLogined()) {
                            // Interactive books use the player's own cast dialog instead of the
                            // stored device, and local playback is paused first.
                            if (bookInfo.getVideoType() == 1) {
                                if(mView.getVideoPlayer()!=null) {
                                    pauseVideo();
                                    mView.getVideoPlayer().showLeboDialog();
                                }
                            } else {
                                local_device_connect(true);
                            }
                        } else {
                            displayController.toLogin(false);
                        }
                    } else {//未购买
                        if (bookInfo.isLogined()) {
                            if (bookInfo.getUnlocks() > 0) {
                                showUnlockDialog(bookInfo.getUnlocks());
                            } else {
                                showVIPDialog();
                            }
                        } else {
                            displayController.toLogin(false);
                        }
                    }
                    // Any cast button press stops adding to the daily played time until
                    // startPlayVideo resets needSave.
                    needSave = false;
                }
            }
        };
        //分享与收藏
        mView.getVideoPlayer().setShareListener(new BookdetailsPresenterClosure3(this));
        mView.getVideoPlayer().setCollectListener(new BookdetailsPresenterClosure4(this));
        mView.getVideoPlayer().setLeBoButtonListener(leboListener);
        // Continue-casting button: the same rules as the cast button without the statistic and
        // without the interactive branch.
        CompleteCallback continueLeboListener = new CompleteCallback() {
            @Override
            public void onComplete() {
                if (bookInfo != null) {
                    if (bookInfo.isCanPlay()) {
                        if (bookInfo.isLogined()) {
                            local_device_connect(true);
                        } else {
                            displayController.toLogin(false);
                        }
                    } else {//未购买
                        if (bookInfo.isLogined()) {
                            if (bookInfo.getUnlocks() > 0) {
                                showUnlockDialog(bookInfo.getUnlocks());
                            } else {
                                showVIPDialog();
                            }
                        } else {
                            displayController.toLogin(false);
                        }
                    }
                }
            }
        };
        // The three cast panel controls (text, disconnect, back) follow the same double
        // registration as the other buttons.
        mView.getVideoPlayer().setContinueLeLeBoButtonListener(continueLeboListener);
        //乐播文字;乐播断开;乐播返回
        BookdetailsPresenterClosure6 leboTextListener = new BookdetailsPresenterClosure6(this);
        mView.getVideoPlayer().getmLeBoText().setOnClickListener(leboTextListener);
        mView.getVideoPlayer().setmLeBoTextListener(leboTextListener);
        BookdetailsPresenterClosure7 leboDisconnectListener = new BookdetailsPresenterClosure7(this);
        mView.getVideoPlayer().getmLeBoDisconnect().setOnClickListener(leboDisconnectListener);
        mView.getVideoPlayer().setmLeBoDisconnectListener(leboDisconnectListener);
        BookdetailsPresenterClosure8 leboBackListener = new BookdetailsPresenterClosure8(this);
        mView.getVideoPlayer().getIv_lebo_back().setOnClickListener(leboBackListener);
        mView.getVideoPlayer().setmLeboBackListener(leboBackListener);

        BookdetailsPresenterClosure9 startListener = new BookdetailsPresenterClosure9(this);
        mView.getVideoPlayer().getmStartButtonAndTime().setOnClickListener(startListener);
        mView.getVideoPlayer().setmStartButtonAndTimeListener(startListener);

        mView.getVideoPlayer().getStartButton().setOnClickListener(startListener);
        mView.getVideoPlayer().setmStartButtonListener(startListener);

        BookdetailsPresenterClosure10 fullscreenListener = new BookdetailsPresenterClosure10(this);
        mView.getVideoPlayer().getFullscreenButton().setOnClickListener(fullscreenListener);
        mView.getVideoPlayer().setmFullScreenButtonListener(fullscreenListener);

        BookdetailsPresenterClosure11 previewListener = new BookdetailsPresenterClosure11(this);
        // The preview layer is made visible before its listener is attached, so a tap on it is
        // handled from the first reset on.
        mView.getVideoPlayer().getRl_perview().setVisibility(View.VISIBLE);
        mView.getVideoPlayer().getRl_perview().setOnClickListener(previewListener);
        mView.getVideoPlayer().setmRlPerviewListener(previewListener);
        //互动问答的两个选项
        CompleteCallback[] optionListeners = {
            new CompleteCallback() {
                // Option 0 and option 1 of the question panel go to answerHandle with the matching
                // child index.
                @Override
                public void onComplete() {
                    answerHandle(0);
                }
            },
            new CompleteCallback() {
                @Override
                public void onComplete() {
                    answerHandle(1);
                }
            },
        };

        mView.getVideoPlayer().setOptionListener(
            optionListeners
        );
        // Replay is refused once the daily limit is reached; the player leaves fullscreen before
        // the limit dialog appears.
        CompleteCallback replayListener = new CompleteCallback() {
            @Override
            public void onComplete() {
                if (bookInfo != null) {
                    cancelBackCountDown();
                    // The limit check here does not roll over to a new day; checkTimeLimitCanPlay,
                    // called from clickIvPerview, does that.
                    if (AppPreferences.getTimeControlPlayedTime() >= AppPreferences.getTimeControlLimitTime()) {
                        GSYVideoManager.backFromWindowFull(displayController.getBaseActivity());
                        TimeControlDialog dialog = new TimeControlDialog();
                        dialog.show(displayController.getContext());
                    } else {
                        if (bookInfo.getVideoType() == 1) {
                            // Interactive replay restarts from the start node at position 0.
                            // resetToRoot is not null-checked here, unlike in the history
                            // handler.
                            handlePlayUrl(InteractVideoManager.getInstance().resetToRoot().getPlayUrl(), 0);
                        } else {
                            mView.getVideoPlayer().startPlayLogic();
                        }
                    }
                }
            }
        };
        mView.getVideoPlayer().setReplayListener(replayListener);

        //回到最新点击事件
        CompleteCallback historyGoListener = new CompleteCallback() {
            // Back-to-latest button: for interactive books it plays the node the user last
            // reached; for normal books the player seeks to its stored history position.
            @Override
            public void onComplete() {
                if (bookInfo != null) {
                    if (bookInfo.getVideoType() == 1) {//互动播放
                        // -1 means no current node; then nothing happens.
                        int currentNodeId = InteractVideoManager.getInstance().getIndex();
                        if (currentNodeId != -1) {
                            InteractVideoNode node = InteractVideoManager.getInstance().selectNode(currentNodeId);
                            if (node != null) {//   回到最新
                                // A jump node (type 2) stands for another node, so its target is
                                // played.
                                if (node.getNodeType() == 2) {//说明跳转回来的
                                    int jumpNodeId = node.getJumpNodeId();
                                    InteractVideoNode node1 = InteractVideoManager.getInstance().selectNode(jumpNodeId);
                                    if (node1 != null) {
                                        handlePlayUrlGoHistory(node1.getPlayUrl());
                                    } else {
                                        emptyUrl("跳转node数据不存在!");
                                    }
                                } else {
                                    // handlePlayUrlGoHistory starts at the saved playPosition
                                    // rather than at the beginning.
                                    handlePlayUrlGoHistory(InteractVideoManager.getInstance().getCurrentPlayUrl());
                                }
                            } else {// 从起始节点重新播放
                                // When the current id no longer resolves, playback restarts from
                                // the root node at position 0, following the root's jump if it has
                                // one.
                                InteractVideoNode node1 = InteractVideoManager.getInstance().resetToRoot();
                                if (node1 != null) {
                                    if (node1.getNodeType() == 2) {//说明跳转回来的
                                        int jumpNodeId = node1.getJumpNodeId();
                                        InteractVideoNode node2 = InteractVideoManager.getInstance().selectNode(jumpNodeId);
                                        if (node2 != null) {
                                            handlePlayUrl(node2.getPlayUrl(), 0);
                                        } else {
                                            emptyUrl("跳转node数据不存在!");
                                        }
                                    } else {
                                        handlePlayUrl(node1.getPlayUrl(), 0);
                                    }
                                }
                            }
                        }
                    } else {
                        // The player keeps its own history position, set earlier by
                        // SwitchplayVideo or handlePlayUrl.
                        mView.getVideoPlayer().seekToHistoryPosition();
                    }
                }
            }
        };
        mView.getVideoPlayer().setHistoryGoListener(historyGoListener);
    }

    //回答问题后的处理
    public void answerHandle(int selection) {
        // Index 0 or 1 selects the child for option A or B; -1 means no such child and nothing
        // happens.
        int nodeId = InteractVideoManager.getInstance().getChildNodeId(selection);
        // selectNode makes the chosen node current, so a later end of source continues from it.
        if (nodeId != -1) {
            InteractVideoNode node = InteractVideoManager.getInstance().selectNode(nodeId);
            if (node != null) {
                // A jump node plays its target from 0; a missing target shows an error and
                // rebuilds the player without a source.
                if (node.getNodeType() == 2) {//说明跳转回来的
                    int jumpNodeId = node.getJumpNodeId();
                    InteractVideoNode node2 = InteractVideoManager.getInstance().selectNode(jumpNodeId);
                    if (node2 != null) {
                        //需要将播放地址传过去..
                        handlePlayUrl(node2.getPlayUrl(), 0);
                    } else {
                        emptyUrl("跳转node数据不存在!");
                    }
                } else {
                    handlePlayUrl(node.getPlayUrl(), 0);
                }
            } else {
                // An id that resolves to no node shows the error and rebuilds the player without a
                // source.
                emptyUrl("交互数据为空!");
            }
        }
    }

    /**
     * 刷新页面UI
     */
    private void updateTabsAndViewType(int viewType) {
        //刷新导航UI
        EventUtil.postViewTypeChange(viewType);
        // The view-type event is posted before the field changes.
        this.currentViewType = viewType;
        if (2 == currentViewType) {//书籍内容
            mView.setChildTabSelected(true);
        } else if (1 == currentViewType) {//精粹内容
            mView.setChildTabSelected(false);
        }
        // The preview image and cast view follow the new view type.
        setIvPerviewBackground();
    }

    //设置播放界面的预览图片
    private void setIvPerviewBackground() {
        // Interactive books with a preview URL use it and stop here, whatever currentViewType is.
        if (bookInfo != null && bookInfo.getVideoType() == 1//新的互动
                && bookInfo.getInteract() != null && !StringUtils.isEmpty(bookInfo.getInteract().getVideoPreviewUrl())) {
            Picasso.with(displayController.getBaseActivity())
                .load(bookInfo.getInteract().getVideoPreviewUrl())
                .placeholder(R.drawable.background_video)
                .into(mView.getVideoPlayer().getIv_perview());
            //准备更新乐播UI相关的所有内容
            refreshLeboUI(Integer.parseInt(bookInfo.getInteract().getAudioVideoId()), bookId);
            return;
        }
        // View type 1 shows item 0 and view type 2 item 1; an empty preview URL leaves the old
        // image and cast view unchanged.
        if (mView != null && mView.getVideoPlayer() != null) {
            if (currentViewType == 1) {
                if (audioVideosBeanList != null && audioVideosBeanList.size() > 0) {
                    if (!StringUtils.isEmpty(audioVideosBeanList.get(0).getVideoPreviewUrl())) {
                        Picasso.with(displayController.getBaseActivity())
                            .load(audioVideosBeanList.get(0).getVideoPreviewUrl())
                            .placeholder(R.drawable.background_video)
                            .into(mView.getVideoPlayer().getIv_perview());
                        refreshLeboUI(audioVideosBeanList.get(0).getAudioVideoId(), bookId);
                    }
                }
            } else if (currentViewType == 2) {
                // Needs two items, so a one-item book in view type 2 keeps its current preview.
                if (audioVideosBeanList != null && audioVideosBeanList.size() > 1) {
                    if (!StringUtils.isEmpty(audioVideosBeanList.get(1).getVideoPreviewUrl())) {
                        Picasso.with(displayController.getBaseActivity())
                            .load(audioVideosBeanList.get(1).getVideoPreviewUrl())
                            .placeholder(R.drawable.background_video)
                            .into(mView.getVideoPlayer().getIv_perview());
                        refreshLeboUI(audioVideosBeanList.get(1).getAudioVideoId(), bookId);
                    }
                }
            }
        }
    }

    // 充值、登录、分享解锁等状态变化之后更新数据
    public void onEventMainThread(RefreshStatusEvent event) {
        // Payment and login only mark a reload for the next resume; share-unlock results are
        // handled at once.
        if (event != null) {
            if ("pay_success".equals(event.status)) {
                needFreshState = 1;
            }
            if ("login_success".equals(event.status)) {
                needFreshState = 2;
            }
            //分享解锁  解锁图书和精粹
            if ("share_unlock_success".equals(event.status)) {
                displayController.getBaseActivity().showLoading("加载中...");
                // A share unlock is confirmed with the server, then the book is marked playable
                // and its esoterica downloadable locally, without reloading the details.
                bookModel.getShareResult(bookId + "", new BaseModel.ResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        // Only local flags change; the adapter is not refreshed here.
                        if (bookInfo != null && bookInfo.getEsoterica() != null) {
                            bookInfo.getEsoterica().setCanDownload(true);
                        }
                        if (bookInfo != null) {
                            bookInfo.setCanPlay(true);
                        }
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        ToastUtil.show(message);
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo error) {
                        ToastUtil.show(error.message);
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                });
            } else if ("share_fail".equals(event.status)) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show("分享解锁失败");
            } else if ("share_cancel".equals(event.status)) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show("分享解锁取消");
            } else if (event.status.equals("send_comment")) {
                // A sent comment hands the current book object to the adapter again.
                if (adapter != null) {
                    adapter.setBookInfo(bookInfo);
                }
            }
        }
    }

    /**
     * Another component can pause this player through the event bus.
     */
    public void onEventMainThread(PauseVideoEvent event) {
        pauseVideo();
    }

    /**
     * Redraws the adapter for the announced view type.
     */
    public void onEventMainThread(RefreshViewTypeEvent event) {
        if (event != null && adapter != null) {
            adapter.setBookInfoAt(bookInfo, event.currentViewType);
        }
    }

    /**
     * Reloads only the first page of comments, without the loading dialog or the follow-up request
     * counter.
     */
    public void onEventMainThread(MyCommentEvent event) {
        if (event != null) {
            refreshData();
        }
    }

    /**
     * Reloads the details silently and marks that the report view needs a refresh on the next
     * resume.
     */
    public void onEventMainThread(RefreshQuestionItemEvent event) {
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext()) && bookInfo != null) {
            // Consumed in resume only when the report view is visible.
            fromQuestion = true;
            initBoookDetailsInfo(bookId, false, false);
        }
    }

    /**
     * Silent reload of the book details when a network is available.
     */
    public void onEventMainThread(RefreshEsotericItemEvent event) {
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext()) && bookInfo != null) {
            initBoookDetailsInfo(bookId, false, false);
        }
    }

    /**
     * Ignores events for other books. The count changes only when the collected state actually
     * flips, so a repeated event cannot add or remove twice.
     */
    public void onEventMainThread(RefreshCollectUIEvent event) {
        if (event == null || bookInfo == null || event.bookid != bookInfo.getBookId()) {
            return;
        }
        // Example: a collected book with 12 collections receiving flag true stays at 12; receiving
        // flag false goes to 11.
        if (event.flag) {
            if (!bookInfo.isCollected()) {
                bookInfo.setCollected(true);
                bookInfo.setCollectNum(bookInfo.getCollectNum() + 1);
                if (adapter != null) {
                    adapter.setBookInfo(bookInfo);
                }
            }
        } else {
            if (bookInfo.isCollected()) {
                bookInfo.setCollected(false);
                bookInfo.setCollectNum(bookInfo.getCollectNum() - 1);
                if (adapter != null) {
                    adapter.setBookInfo(bookInfo);
                }
            }
        }
    }

    // 返回是否横屏状态
    final boolean isLandScope() {
        // Used across the class as the test for the fullscreen player being in front.
        return displayController.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    // 重置每日计时，超过每日播放时长时弹出提示
    private boolean checkTimeLimitCanPlay() {
        // Comparing day-of-year values resets the played total on the first check of a new day,
        // e.g. stored 45 and today 46 resets it to 0.
        if (AppPreferences.getTimeControlDayInYear() != TimeControlDialog.getDayOfYear()) {
            AppPreferences.setTimeControlPlayedTime(0);
            AppPreferences.setTimeControlDayInYear(TimeControlDialog.getDayOfYear());
        }
        // The played total grows by 5 every 5 s in savePlayedTime; reaching the limit shows the
        // dialog and blocks this play attempt.
        if (AppPreferences.getTimeControlPlayedTime() >= AppPreferences.getTimeControlLimitTime()) {
            TimeControlDialog dialog = new TimeControlDialog();
            dialog.show(displayController.getContext());
            return false;
        }
        return true;
    }

    //点击播放按钮
    final void clickIvPerview() {
        LogUtil.debug("新的播放逻辑111111111111111111111111111111111111111");
        // Everything below is skipped once the daily limit is reached.
        if (!checkTimeLimitCanPlay()) {
            return;
        }
        // A tap that starts playback cancels a pending auto-back from the previous end of play.
        cancelBackCountDown();
        if (bookInfo != null) {
            boolean flag = false;
            int audioVideoId = -1;
            if (bookInfo.isCanPlay()) {
                // The preview is hidden as soon as the book is playable, even if no item id is
                // found below.
                mView.getVideoPlayer().getRl_perview().setVisibility(View.GONE);
                if (bookInfo != null) {
                    if (bookInfo.getVideoType() == 1) {//新的互动视频播放
                        if (bookInfo.getInteract() != null && !StringUtils.isEmpty(bookInfo.getInteract().getAudioVideoId())) {
                            audioVideoId = Integer.parseInt(bookInfo.getInteract().getAudioVideoId());
                            flag = true;
                        }
                    } else {
                        // One item is always used; with two items the view type picks index 1 for
                        // type 2 and index 0 for type 1. Any other case leaves the id at -1 and
                        // nothing plays.
                        if (audioVideosBeanList != null) {
                            int size = audioVideosBeanList.size();
                            if (size == 1) {
                                audioVideosBean = audioVideosBeanList.get(0);
                                if (audioVideosBean != null) {
                                    audioVideoId = audioVideosBean.getAudioVideoId();
                                }
                            } else if (size == 2) {
                                // audioVideosBean is also read by isDownloading to match the item
                                // type of a download.
                                if (currentViewType == 2) {
                                    audioVideosBean = audioVideosBeanList.get(1);
                                    if (audioVideosBean != null) {
                                        audioVideoId = audioVideosBean.getAudioVideoId();
                                    }
                                } else if (currentViewType == 1) {
                                    audioVideosBean = audioVideosBeanList.get(0);
                                    if (audioVideosBean != null) {
                                        audioVideoId = audioVideosBean.getAudioVideoId();
                                    }
                                }
                            }
                        }
                    }
                    // A -1 id, e.g. two items while currentViewType is still -1, ends the click
                    // without any feedback.
                    if (audioVideoId != -1) {
                        this.audioVideoId = audioVideoId;
                        LeBoLinkHistoryInfo info = AppPreferences.getLeboLinkHistory();
                        // If the stored cast record is this book and item and still linked, the
                        // casting view is restored instead of fetching a URL.
                        if (info != null && info.getBookId() == bookId && info.getAudioVideoId() == audioVideoId && info.isLinkLeBo()) {
                            DeviceInfoBean bean = AppPreferences.getLeLinkDeviceInfo();
                            if (bean != null) {
                                device_name_connect = bean.getName();
                            }
                            showLeboView("正在播放中", device_name_connect);
                            pauseVideo();
                        } else {
                            hideLeBoView();
                            // The flag tells an interactive book, which needs the node graph,
                            // apart from a single-item URL request.
                            if (flag) {//新的交互
                                getInteractVideoUrl();
                            } else {
                                getVideoPlayUrl(audioVideoId);
                            }
                        }
                    }
                } else {
                    ToastUtil.showNoNetwork();
                }
            } else {//未购买
                // Unplayable books follow the same login, unlock or VIP choice as the cast button.
                if (bookInfo.isLogined()) {
                    if (bookInfo.getUnlocks() > 0) {
                        showUnlockDialog(bookInfo.getUnlocks());
                    } else {
                        showVIPDialog();
                    }
                } else {
                    displayController.toLogin(false);
                }
            }
        } else {
            // Shown only when bookInfo is null, which cannot happen after init's
            // initModelsAndBeans.
            ToastUtil.show("没有书籍信息，请退出重新进入");
        }
    }

    public void showVipActivity() {
        // checkVipUrl decides between a stored and a fetched purchase page.
        checkVipUrl();
    }

    private void resolveNormalVideoUI() {
        //隐藏title
        mView.getVideoPlayer().getTitleTextView().setVisibility(View.GONE);
        //隐藏返回按键
        mView.getVideoPlayer().getBackButton().setVisibility(View.GONE);
    }

    /**
     * Locking keeps the player pinned at the top while playing; unlocking restores scroll and
     * exit-until-collapsed so the player can scroll away.
     */
    public void lockPlayer(boolean lock) {
        if(lock){
            View v = mView.getAppBar().getChildAt(0);
            AppBarLayout.LayoutParams params =(AppBarLayout.LayoutParams) v.getLayoutParams();

            params.setScrollFlags(0); //0 清除滚动标志，播放器不再随滚动折叠
            v.setLayoutParams(params);
        }else{
            View v = mView.getAppBar().getChildAt(0);
            AppBarLayout.LayoutParams params =(AppBarLayout.LayoutParams) v.getLayoutParams();
            // Called with false by pauseVideo, onQuitFullscreen and the normal end of play.
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL|AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            v.setLayoutParams(params);
        }
    }

    /**
     * Normal-book play path: background audio stops, the player is released and rebuilt with the
     * URL, and a positive position becomes an offered history point rather than the start point.
     */
    public void SwitchplayVideo(String playUrl, int position) {
        //先停掉播放中音频
        pauseAudio();
        if (displayController.isDialogShowing()) {
            if (mView.getCurrentPlayer() != null) {
                // The player is released before the builder reuses it, so the old source cannot
                // keep playing.
                mView.getCurrentPlayer().release();
                gsyVideoOption.setUrl(playUrl)
                        .setCacheWithPlay(true)
                        .setVideoTitle(bookInfo.getName())
                        .setSeekOnStart(0L)
                        .build(mView.getCurrentPlayer());
                // Example: 120,000 becomes the history point while playback itself starts from 0.
                if(position > 0){
                    mView.getCurrentPlayer().setHistoryPosition(position);
                }
                // Position 0, e.g. after the near-end reset in getVideoPlayUrl, hides the history
                // option.
                mView.getCurrentPlayer().setHasHistory(position > 0);
                startPlayVideo();
            }
        }
    }

    /*
    暂停播放中音频
     */
    final void pauseAudio(){
        // Reaches the audio service through SubjectPresenter's static control; without it nothing
        // is paused.
        PlayControl control = SubjectPresenter.getControl();
        if(control == null){
            return;
        }
        try {
            // onDataReady is called only when the remote playlist size is exactly 10; a
            // RemoteException is logged.
            int playSize = control.getPlaylistSize();
            if(playSize == 10){
                control.onDataReady();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void setVideoPlaySuffix() {
        // Records video as the last played kind, together with the cover used for it.
        appPreference.setPlaySuffix(0);
        if(bookInfo != null) {
            appPreference.setLastBookFaceThumbUrl(bookInfo.getFaceThumbUrl());
        }
    }

    /*
    收藏
     */
    public void collect(final int bookId){
        // Uses its own RequestApi instance rather than bookModel.
        RequestApi bookModel =null;
        bookModel= new RequestApi();
        // isCancleCollect decides whether this request adds or removes; it mirrors the server
        // state after each fetch.
        bookModel.collectBook(bookId, isCancleCollect, new BaseModel.ResultCallback<CollectResultBean>() {
            @Override
            public void onSuccess(CollectResultBean data) {
                // Success updates the count, flag and pull-to-refresh state locally and then the
                // cached audio screen data, without a reload.
                if (isCancleCollect){
                    ToastUtil.show("已取消收藏");
                    bookInfo.setCollectNum(bookInfo.getCollectNum()-1);
                    bookInfo.setCollected(false);
                    isCancleCollect = false;
                    if(displayController.isDialogShowing()) {
                        // Pull-to-refresh follows the collected state, matching resetBookView's
                        // setRefreshEnabled(isCollected()).
                        mView.setRefreshEnabled(false);
                    }
                    updateAudioInfo();
                }else {
                    ToastUtil.show("已收藏");
                    bookInfo.setCollectNum(bookInfo.getCollectNum()+1);
                    bookInfo.setCollected(true);
                    isCancleCollect = true;
                    if(displayController.isDialogShowing()) {
                        mView.setRefreshEnabled(true);
                    }
                    updateAudioInfo();
                }
            }

            @Override
            public void onFailure(int error, String msg) {
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                // 401 resets the stored user settings and forces a login.
                if(errorInfo != null && errorInfo.code == 401 ){//没有权限
                    XApplication.initUserSettings(false);
                    displayController.toLogin(true);
                }else if (errorInfo != null) {
                    ToastUtil.show(errorInfo.message);
                }

            }
        });
    }

    /*
    同时更新音频播放界面的数据
     */
    private void updateAudioInfo() {
        // Only a cached book with the same id is changed; its collected flag is written back and
        // the notification is shown again to reflect it.
        if(AppPreferences.getBookDetails() != null) {
            BookInfo temp = AppPreferences.getBookDetails();
            if(bookInfo.getBookId() == temp.getBookId()) {
                temp.setCollected(bookInfo.isCollected());
                AppPreferences.setBookDetails(temp);
                if (SubjectPresenter.getNotifyManager()!= null) {
                    SubjectPresenter.getNotifyManager().show();
                }
            }
        }
    }

    public void readReport() {
        // reportUrl is set by handleReportUI; before that, or without a network, the tap does
        // nothing.
        if (NetworkAndTextUtils.hasNetworkFromApp() && !StringUtils.isEmpty(reportUrl)) {
            SensorsTracker.getInstance().trackFuncButtonTap("图书_详情页", bookInfo.getName(), "图书_查看阅读报告", "阅读报告");
            displayController.openWebPage(reportUrl, false);
        }
    }

    public void showLoading() {
        // Built once at full screen size and not cancelable; the key and click listeners are
        // attached again on every show.
        if(loadingDialog == null){
            loadingDialog = new CustomDialog.CustomDialogBuilder(displayController.getBaseActivity(), R.style.dialogDimEnabled).setContentLayout(R.layout.dialog_loading_bookdetail)
                    .setSize(ScreenUtils.getScreenWidth(displayController.getContext()), ScreenUtils.getScreenHeight(displayController.getContext()))
                    .setCancelable(false)
                    .create();
        }
        loadingDialog.show();
        loadingDialog.setOnKeyListener(onKeyListener);
        loadingDialog.getViewById(R.id.vBack).setOnClickListener(clickListener);
    }

    public void closeLoading() {
        // Skipped when the dialog host is gone, so the loading dialog is only dismissed while the
        // screen is showing.
        if (displayController.isDialogShowing()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    public void startAnimationReport() {
        if (displayController.isDialogShowing()) {
            // Cancelling first restarts the animation from the start.
            mView.getReportView().cancelAnimation();
            mView.setPlayingState(true);
            mView.getReportView().playAnimation();
        }
    }

    public void setAnimationReport(boolean bValue) {
        if (displayController.isDialogShowing()) {
            // true resets the report view's player before setting the playing state; false only
            // sets the state.
            if(bValue){
                mView.resetPlayer();
            }
            mView.setPlayingState(bValue);
        }
    }

    /*
    先获取图书信息再刷新界面
     */
    public void initBoookDetailsInfo(final int bookId, final boolean isFirstIn, final boolean isFirstData) {
        // Parameters: isFirstIn asks resetBookView to autoplay, and isFirstData shows the loading
        // dialog. initData passes false and true, while events and resume pass false and false for
        // silent reloads.
        if (displayController.isDialogShowing() && isFirstData) {
            showLoading();
            mView.setFullscreenEnabled(false);
            mView.setStatusBarLight(true);
            mView.setRefreshEnabled(false);
            mView.setPlayingState(false);
        }
        // All further state changes happen in this callback; the view type, adapter and follow-up
        // requests depend on the response.
        bookModel.getBookInfo(bookId, new BaseModel.ResultCallback<BookInfo>() {
            @Override
            public void onSuccess(BookInfo data) {
                // The requested id is stored before the response is checked, so a failed fetch
                // still changes bookId.
                BookdetailsPresenter.this.bookId = bookId;
                if(data != null){

                    int videoType = data.getVideoType();//1-互动

                    bookInfo = data;
                    // The page-browse statistic is sent for the first loaded book only; resume
                    // sends it again on each return.
                    if(isFirst) {
                        isFirst = false;
                        SensorsTracker.getInstance().trackPageBrowse("图书_详情页", bookInfo.getName());
                        LogUtil.debug("huiben?");
                    }

                    // Interactive books (type 1) take their own path and skip the item-list checks
                    // below.
                    if(videoType == 1){
                        LogUtil.debug("gogogo");
                        // Without interact data the view is reset but no adapter is built and no
                        // follow-up requests are started.
                        if (bookInfo == null || bookInfo.getInteract() == null ) {
                            resetBookView(isFirstIn);
                            return;
                        }
                        // Interactive books are always in simple mode, whatever their column.
                        isSimpleMode = true;
                        isCancleCollect = bookInfo.isCollected();
                        // Sets currentViewType from the item whose id matches the interact id.
                        setInteractVideoCurrentType(data);

                        int audioVideoId = Integer.parseInt(bookInfo.getInteract().getAudioVideoId());

                        // A parse failure of the interact id throws here, before the adapter
                        // exists.
                        refreshLeboUI(audioVideoId, bookId);

                        // A new adapter is built on every successful fetch, with the current mode
                        // and view type.
                        adapter = new BookDetailsAdapter(displayController, isSimpleMode, currentViewType);
                        if (displayController.isDialogShowing()) {
                            mView.setAdapterAndLayout(adapter, new LinearLayoutManager(displayController.getContext()));
                        }
                        // Lets the adapter report tour target positions to guideHandlerCallBack.
                        adapter.setListener(guideFunction);
                        // The counter and its lock are set before either request starts, so
                        // neither completion can see a stale count.
                        countNet = 2;
                        objectCount = new Object();
                        initPushBooks();
                        initRefreshData();
                        resetBookView(isFirstIn);
                        return;
                    }

                    // Normal books need at least one item; without one the loading state is closed
                    // and nothing else changes, although bookInfo already holds the new data.
                    if (data.getAudioVideos() == null || data.getAudioVideos().isEmpty()) {
                        ToastUtil.show("图书信息格式不合法！");
                        if (displayController.isDialogShowing() && isFirstData) {
                            closeLoading();
                            mView.setFullscreenEnabled(false);
                            mView.setStatusBarLight(true);
                            mView.setPlayingState(false);
                        }
                        return;
                    }
                    bookInfo = data;
                    if (bookInfo == null || bookInfo.getAudioVideos() == null) {
                        resetBookView(isFirstIn);
                        return;
                    }
                    // The list instance is kept and refilled, then reordered so index 0 is viewer
                    // type 1 when the two items came reversed.
                    audioVideosBeanList.clear();
                    audioVideosBeanList.addAll(bookInfo.getAudioVideos());
                    resetAudioVideosBeanList();
                    // Column 5 books use simple mode.
                    if (bookInfo.getColumn() == 5) {
                        isSimpleMode = true;
                    } else {
                        isSimpleMode = false;
                    }
                    // Mirrors the server state for the next collect request.
                    isCancleCollect = bookInfo.isCollected();
                    int audioVideoId = -1;
                    // No view type yet: one item takes its own type; two items take type 1 only
                    // when a topic with type 1 was passed, else type 2.
                    if (currentViewType == -1) {
                        if (bookInfo.getAudioVideos() != null) {
                            if (bookInfo.getAudioVideos().size() == 1) {
                                currentViewType = bookInfo.getAudioVideos().get(0).getViewerType();
                                audioVideoId = bookInfo.getAudioVideos().get(0).getAudioVideoId();
                            } else {
                                // Example: topicId "12" with type 1 gives view type 1 and item 0's
                                // id; no topic gives view type 2 and item 1's id.
                                if(topicId != null && topicId.length() > 0){
                                    if(topicType ==1){
                                        currentViewType = topicType;
                                    }else {
                                        currentViewType = 2;
                                    }
                                }else{
                                    currentViewType = 2;
                                }

                                // With two items the list was reordered above, so index 0 is type
                                // 1 and index 1 is type 2 when both types are present.
                                if (currentViewType == 1) {
                                    audioVideoId = bookInfo.getAudioVideos().get(0).getAudioVideoId();
                                } else if (currentViewType == 2) {
                                    audioVideoId = bookInfo.getAudioVideos().get(1).getAudioVideoId();
                                }
                            }
                        }
                    } else {
                        // A known view type is kept for two items; a one-item book always switches
                        // to that item's type.
                        int audioSize = bookInfo.getAudioVideos().size();
                        if (audioSize == 1) {
                            currentViewType = bookInfo.getAudioVideos().get(0).getViewerType();
                            audioVideoId = bookInfo.getAudioVideos().get(0).getAudioVideoId();
                        } else if (audioSize == 2) {
                            if (currentViewType == 1) {
                                audioVideoId = bookInfo.getAudioVideos().get(0).getAudioVideoId();
                            } else if (currentViewType == 2) {
                                audioVideoId = bookInfo.getAudioVideos().get(1).getAudioVideoId();
                            }
                        }
                    }

                    // The cast view is refreshed for the chosen item before the adapter is
                    // rebuilt.
                    refreshLeboUI(audioVideoId, bookId);

                    adapter = new BookDetailsAdapter(displayController, isSimpleMode, currentViewType);
                    if (displayController.isDialogShowing()) {
                        mView.setAdapterAndLayout(adapter, new LinearLayoutManager(displayController.getContext()));
                    }
                    adapter.setListener(guideFunction);
                    // Both requests decrement this in downCountNet; only when both succeed does it
                    // reach 0 and finish the loading state.
                    countNet = 2;
                    objectCount = new Object();
                    initPushBooks();
                    initRefreshData();
                    resetBookView(isFirstIn);
                }else{
                    // A null body closes loading and re-enables fullscreen without touching the
                    // existing book data.
                    ToastUtil.show("获取图书信息失败");
                    if (displayController.isDialogShowing() && isFirstData) {
                        closeLoading();
                        mView.setFullscreenEnabled(true);
                        mView.setStatusBarLight(true);
                        mView.setPlayingState(false);
                    }
                }
            }

            @Override
            public void onFailure(int error, String msg) {
                // Both failure kinds close loading only when this was a first load, matching what
                // showed it.
                if (displayController.isDialogShowing() && isFirstData) {
                    closeLoading();
                    mView.setFullscreenEnabled(true);
                    mView.setStatusBarLight(true);
                    mView.setPlayingState(false);
                }
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                if (displayController.isDialogShowing() && isFirstData) {
                    closeLoading();
                    mView.setFullscreenEnabled(true);
                    mView.setStatusBarLight(true);
                    mView.setPlayingState(false);
                }
                ToastUtil.show(errorInfo.message);
            }
        });
    }

    /**
     * Picks the view type for an interactive book from its item list; books without items keep the
     * current view type.
     */
    private void setInteractVideoCurrentType(BookInfo data) {
        if (data.getAudioVideos() == null || data.getAudioVideos().isEmpty()) {
            return;
        }
        audioVideosBeanList.clear();
        audioVideosBeanList.addAll(bookInfo.getAudioVideos());
        resetAudioVideosBeanList();
        // Size is read from data while items come from bookInfo; they are the same object here
        // because bookInfo was just set to data.
        int videoSize = data.getAudioVideos().size();
        if (videoSize == 1) {
            currentViewType = bookInfo.getAudioVideos().get(0).getViewerType();
            return;
        }
        if (videoSize == 2) {
            // Without an interact id the view type stays as it was.
            if (bookInfo.getInteract() == null || StringUtils.isEmpty(bookInfo.getInteract().getAudioVideoId())) {
                return;
            }
            // Example: items 501 (type 1) and 502 (type 2) with interact id "502" give view type
            // 2.
            for (AudioVideosBean audioVideosBean : audioVideosBeanList) {
                if (audioVideosBean.getAudioVideoId() == Integer.parseInt(bookInfo.getInteract().getAudioVideoId())) {
                    currentViewType = audioVideosBean.getViewerType();
                    break;
                }
            }
        }
    }

    /**
     * Updates the reading report badge: a clicked report shows a static reset state, an unclicked
     * one plays the animation.
     */
    private void handleReportUI() {
        if (bookInfo.getReport() != null) {
            boolean isPlay = bookInfo.getReport().isClickedReport();
            // Stored for readReport; when the report is absent the old URL is left in place.
            reportUrl = bookInfo.getReport().getReportUrl();
            if (displayController.isDialogShowing()) {
                if (isPlay) {
                    setAnimationReport(true);
                } else {
                    startAnimationReport();
                }
            }
        } else {
            // No report means the badge shows as not playing.
            if (displayController.isDialogShowing()) {
                setAnimationReport(false);
            }
        }
    }

    /*
    刷新乐播
     */
    private void refreshLeboUI(int audioVideoId, int requestBookId) {
        // Changes nothing unless the dialog is showing and a cast device is connected.
        if (displayController.isDialogShowing() && isDeviceConnected){
            // A response for another book hides the cast view, since the stored record cannot
            // belong to the book on screen.
            if (bookId != requestBookId) {
                hideLeBoView();
            }else {
                LeBoLinkHistoryInfo leBoLinkHistoryInfo = AppPreferences.getLeboLinkHistory();
                if (leBoLinkHistoryInfo != null) {
                    // The casting view is shown only when the record matches both book and item
                    // and is still linked; every other case hides it.
                    if (leBoLinkHistoryInfo.getBookId() == bookId &&
                            leBoLinkHistoryInfo.getAudioVideoId() == audioVideoId){
                        LogUtil.info("----->同一本书=="+leBoLinkHistoryInfo.getAudioVideoId()+"=="+audioVideoId);
                        // The device name comes from the stored device, so the panel can show it
                        // without a live connection.
                        if (leBoLinkHistoryInfo.isLinkLeBo()) {
                            DeviceInfoBean mDeviceInfoBean = AppPreferences.getLeLinkDeviceInfo();
                            if (mDeviceInfoBean != null) {
                                device_name_connect = mDeviceInfoBean.getName();
                            }
                            showLeboView("正在播放中", device_name_connect);
                        }else {
                            hideLeBoView();
                            LogUtil.info("----->同一本书=2="+leBoLinkHistoryInfo.getAudioVideoId()+"=="+audioVideoId);
                        }
                    } else {
                        hideLeBoView();
                    }
                } else{
                    hideLeBoView();
                }
            }
        }
    }

    public void initPushBooks() {
        // Recommended books for the current bookId; counted by downCountNet.
        bookModel.pushBooks(bookId, new BaseModel.ResultCallback<BookListBean>() {
            @Override
            public void onSuccess(BookListBean data) {
                // Counted before the data is checked, so an empty answer still counts as done.
                downCountNet();
                // The old list is cleared even when the response is empty, so recommendations from
                // a previous load disappear.
                if(bookInfo.getPushBooks() != null){
                    bookInfo.getPushBooks().clear();
                }else {
                    bookInfo.setPushBooks(new ArrayList<>());
                }
                // The adapter is refreshed only when there are new recommendations.
                if(data != null && data.getPushBooks() != null && data.getPushBooks().size() >0){
                    bookInfo.getPushBooks().addAll(data.getPushBooks());
                    adapter.setBookInfo(bookInfo);
                }
            }

            @Override
            public void onFailure(int error, String msg) {
                // -1 makes downCountNet take its failure branch; it stays -1, so the other
                // request's completion takes that branch too.
                countNet = -1;
                downCountNet();
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                countNet = -1;
                downCountNet();
                ToastUtil.show(errorInfo.message);
            }
        });
    }

    public void initRefreshData() {
        // First page of 10 comments, counted by downCountNet like initPushBooks.
        bookModel.getComments(bookId, 0, 10, new BaseModel.ResultCallback<CommentsListBean>() {
            @Override
            public void onSuccess(CommentsListBean data) {
                // Counted first, so the parsing below cannot block the loading state from
                // finishing.
                downCountNet();
                if(data != null ){
                    try {
                        // An empty result leaves the old comments in place.
                        if(data.getComments() != null && data.getComments().size() > 0){
                            if(bookInfo.getComments() != null){
                                bookInfo.getComments().clear();
                            }else {
                                bookInfo.setComments(new ArrayList<>());
                            }
                            bookInfo.getComments().addAll(data.getComments());
                            adapter.setBookInfo(bookInfo);
                        }
                    }catch (Exception e){
                        // Any exception while copying comments only shows a toast.
                        ToastUtil.show("解析留言失败");
                    }
                }
            }

            @Override
            public void onFailure(int error, String msg) {
                countNet = -1;
                downCountNet();
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                countNet = -1;
                downCountNet();
                ToastUtil.show(errorInfo.message);
            }
        });
    }

    public void downCountNet() {
        // Both follow-up callbacks go through this lock.
        synchronized (objectCount) {
            // Failure path: loading closes and fullscreen is enabled, but the player is not made
            // visible.
            if (countNet == -1) {
                if (displayController.isDialogShowing()) {
                    closeLoading();
                    mView.setFullscreenEnabled(true);
                    mView.setStatusBarLight(true);
                    mView.setPlayingState(false);
                }
            } else {
                // Example: 2 becomes 1 after the first success and 0 after the second, which
                // finishes the load.
                countNet--;
                // Only the last success shows the player, closes loading, updates scrolling and
                // the report badge, and in popup mode shows the video area once.
                if (countNet == 0) {
                    if (displayController.isDialogShowing()) {
                        mView.setPlayerVisible(true);
                        closeLoading();
                        mView.setFullscreenEnabled(false);
                        mView.setStatusBarLight(false);
                        refreshCollectButtonState();
                        handleReportUI();
                        // isFirstPage makes later reloads skip showVideo.
                        if (isPopup && isFirstPage) {
                            isFirstPage = false;
                            mView.showVideo();
                        }
                    }
                }
            }
        }
    }

    public void refreshData() {
        // Same request as initRefreshData without the counter, for refreshing comments after the
        // page has loaded.
        bookModel.getComments(bookId, 0, 10, new BaseModel.ResultCallback<CommentsListBean>() {
            @Override
            public void onSuccess(CommentsListBean data) {
                try {

                    // An empty or null result leaves the current comments shown.
                    if (data != null && data.getComments() != null && data.getComments().size() > 0) {
                        if (bookInfo.getComments() != null)
                            bookInfo.getComments().clear();
                        else bookInfo.setComments(new ArrayList<>());
                        bookInfo.getComments().addAll(data.getComments());
                        adapter.setBookInfo(bookInfo);

                    }
                } catch (Exception e) {
                    ToastUtil.showToast("解析留言失败");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                ToastUtil.showToast(errorMessage);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                ToastUtil.showToast(errorInfo.message);
            }
        });
    }


    /**
     * 获取视频播放实际地址，并播放
     *
     * @param audioVideoId
     */
    public void getVideoPlayUrl(final int audioVideoId) {
        // Fullscreen is entered before the request, so the URL answer starts playing in landscape.
        fullWindowUI(); // 全屏
        // The map's "code" arrives as a Double; 0 means success, and other codes show "msg"
        // through emptyUrl.
        bookModel.getVideoUrlWithTopic(audioVideoId, topicId, true, new BaseModel.ResultCallback<Map>() {
            @Override
            public void onSuccess(Map data) {
                // The cast to Double fails if the code is missing or of another type.
                double code = (Double) data.get("code");
                String msg = (String) data.get("msg");
                if (code == 0) {
                    Map map = (Map) data.get("data");
                    playUrl = (String) map.get("playUrl");
                    // The server sends the saved position as a string of seconds.
                    String playPosition = (String) map.get("playPosition");//服务器返回的值单位为秒
                    int seek = 0;// 播放位置
                    if (!StringUtils.isEmpty(playPosition)) {
                        // Seconds become milliseconds, e.g. "42" gives 42,000.
                        seek = Integer.parseInt(playPosition) * 1000;// 播放位置单位换算:毫秒
                    }
                    if (bookInfo != null) {
                        List<AudioVideosBean> audioVideos = bookInfo.getAudioVideos();
                        if (audioVideos != null && !audioVideos.isEmpty()) {
                            for (AudioVideosBean audioVideosBean : audioVideos) {
                                if (audioVideoId == audioVideosBean.getAudioVideoId()) {
                                    String duration = audioVideosBean.getDuration();
                                    if (!StringUtils.isEmpty(duration)) {
                                        int duration_int = Integer.valueOf(duration) * 1000;
                                        // Positions within 5 s of the end restart from 0, e.g.
                                        // duration "300" gives 300,000 and position 298,000 leaves
                                        // a 2,000 ms gap, so seek becomes 0.
                                        if (duration_int - seek < 5000) {
                                            seek = 0;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    // SwitchplayVideo offers the position as history and starts from 0.
                    SwitchplayVideo(playUrl, seek);

                } else {
                    // A non-zero code rebuilds the player without a source and shows the server
                    // message.
                    emptyUrl(msg);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                emptyUrl(errorMessage);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                // 请求数据返回401，需要重新登录
                if (errorInfo != null && errorInfo.code == 401) {
                    // 401 goes to login without changing the player.
                    displayController.toLogin(true);
                } else {
                    emptyUrl(errorInfo.message);
                }
            }
        });
    }

    /**
     * 获取互动式视频播放实际地址，并播放
     *
     */
    public void getInteractVideoUrl() {
        // Same fullscreen-first order as getVideoPlayUrl.
        fullWindowUI(); // 全屏
        bookModel.getInteractVideoUrl(String.valueOf(bookId), new BaseModel.ResultCallback<AllInteractVideo>() {
            @Override
            public void onSuccess(AllInteractVideo allInteractVideo) {

                if (allInteractVideo != null) {
                    // -1 means no saved position or node; with -1 the near-end test below cannot
                    // reset, and handlePlayUrl treats any value of 0 or less as no history.
                    int playPosition = -1;
                    int nodeId = -1;
                    String url = "";
                    LastInteractVideo lastInteractVideo = allInteractVideo.getLastPosition();
                    if (lastInteractVideo != null) {
                        // Saved positions are whole seconds, e.g. 75 gives 75,000 ms.
                        playPosition = lastInteractVideo.getPosition() * 1000;
                        nodeId = lastInteractVideo.getNodeId();
                    }
                    if (bookInfo != null && bookInfo.getInteract() != null) {//播放位置处理
                        if (!StringUtils.isEmpty(bookInfo.getInteract().getDuration())) {
                            int duration_int = Integer.valueOf(bookInfo.getInteract().getDuration()) * 1000;
                            // Example: duration "120" gives 120,000; a position of 118,000 leaves
                            // 2,000 ms, so playback starts over at 0.
                            if (duration_int - playPosition < 5000) {
                                playPosition = 0;
                            }
                        }

                    }

                    InteractVideoNode defaultVideoNode = allInteractVideo.getVideoNode();//接口返回的node

                    if (defaultVideoNode != null) {//服务器返回的视频node不为空
                        //加入交互视频管理器
                        InteractVideoManager.getInstance().setData2(defaultVideoNode, nodeId);
                        // The node graph is handed to the manager with the saved node id before
                        // the URL is read from it; a jump node plays its target.
                        if (defaultVideoNode.getNodeType() == 2) {// 当前节点为跳转节点
                            //播放跳转的视频
                            int jumpNodeId = defaultVideoNode.getJumpNodeId();//跳转节点
                            InteractVideoNode videoNode = InteractVideoManager.getInstance().selectNode(jumpNodeId);
                            if (videoNode != null) {
                                url = videoNode.getPlayUrl();
                                handlePlayUrl(url, playPosition);
                            } else {
                                emptyUrl("跳转node数据不存在!");
                            }
                        } else {
                            // For a non-jump node the manager's current URL is played at the saved
                            // position.
                            url = InteractVideoManager.getInstance().getCurrentPlayUrl();//获取当前的视频播放地址

                            handlePlayUrl(url, playPosition);
                        }
                    } else {
                        // Missing node data rebuilds the player without a source and shows the
                        // message.
                        emptyUrl("交互数据为空!");
                    }
                } else {
                    // A null body is reported the same way.
                    emptyUrl("交互数据异常!");
                }


            }


            @Override
            public void onFailure(int errorCode, String errorMessage) {
                emptyUrl(errorMessage);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                // 请求数据返回401，需要重新登录
                if (errorInfo != null && errorInfo.code == 401) {
                    displayController.toLogin(true);
                } else {
                    emptyUrl(errorInfo.message);
                }
            }
        });
    }

    public void handlePlayUrl(String playUrl, int playPosition) {
        // The URL is stored so the reload listener can restart without fetching again.
        this.playUrl = playUrl;
        pauseAudio();
        if (displayController.isDialogShowing()) {
            if (mView.getCurrentPlayer() != null) {
                // The speed is read before release, which would otherwise lose it.
                currentSpeed = mView.getCurrentPlayer().getSpeed();//获取设置的播放速度
                //注意先释放播放器，然后设置播放地址，其次是设置播放位置
                mView.getCurrentPlayer().release();
                // seekOnStart 0 and a history position: playback starts from the beginning, and
                // the player offers a jump to the saved point.
                gsyVideoOption.setUrl(this.playUrl).setCacheWithPlay(true)
                        .setSpeed(currentSpeed).setVideoTitle(bookInfo.getName()).setSeekOnStart(0)
                        .build(mView.getCurrentPlayer());

                // The field keeps only positive history points, for use by handlePlayUrlGoHistory.
                if (playPosition > 0) {//如果有历史播放位置
                    mView.getCurrentPlayer().setHistoryPosition(playPosition);
                    this.playPosition = playPosition;
                }
                // A 0 or -1 position hides the history option.
                mView.getCurrentPlayer().setHasHistory(playPosition > 0);

                // startPlayVideo restarts the played-time timer and locks the app bar.
                startPlayVideo();
            }
        }
    }

    /**
     * Replays the given URL starting at the stored playPosition, for the back-to-latest action.
     */
    public void handlePlayUrlGoHistory(String playUrl) {
        // playPosition is -1 after leaving fullscreen and keeps the last positive value from
        // handlePlayUrl otherwise.
        this.playUrl = playUrl;
        pauseAudio();
        if (displayController.isDialogShowing()) {
            if (mView.getCurrentPlayer() != null) {

                //注意先释放播放器，然后设置播放地址，其次是设置播放位置
                mView.getCurrentPlayer().release();
                //设置播放位置
                gsyVideoOption.setUrl(this.playUrl).setCacheWithPlay(true)
                        .setVideoTitle(bookInfo.getName()).setSeekOnStart(playPosition)
                        .build(mView.getCurrentPlayer());

                // Unlike handlePlayUrl, the speed is not carried over here.
                startPlayVideo();
            }
        }
    }

    /**
     * Failure path for every URL request: the player is rebuilt without a source, so stale
     * playback stops, and the message is shown.
     */
    private void emptyUrl(String msg) {
        playUrl = null;
        // playUrl is null here, so the player gets a null URL and the reload listener fetches
        // again next time.
        SwitchplayVideo(playUrl, 0);
        // Without a network the generic network toast replaces the message.
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            ToastUtil.showToast(msg);
        } else {
            ToastUtil.show();
        }

    }

    /**
     * 获取投屏视频地址，并投屏播放
     */
    public void getTvVideoPlayUrlandPlay() {
        // This local shadows the field. For interactive books the interact record's id is used
        // when it has one. A field value above 0 wins for other books. With one item its
        // id is used; with two items, view type 1 picks the first and any other picks the second.
        int audioVideoId;
        if (bookInfo.getVideoType() == 1) {//互动式
            if (bookInfo.getInteract() != null && !StringUtils.isEmpty(bookInfo.getInteract().getAudioVideoId())) {
                audioVideoId = Integer.parseInt(bookInfo.getInteract().getAudioVideoId());
            } else {
                audioVideoId = -1;
            }
        } else if (this.audioVideoId > 0) {
            audioVideoId = this.audioVideoId;
        } else if (audioVideosBeanList != null && audioVideosBeanList.size() == 1) {
            audioVideoId = audioVideosBeanList.get(0).getAudioVideoId();
        } else if (audioVideosBeanList != null && audioVideosBeanList.size() == 2) {
            if (currentViewType == 1) {
                audioVideoId = audioVideosBeanList.get(0).getAudioVideoId();
            } else {
                audioVideoId = audioVideosBeanList.get(1).getAudioVideoId();
            }
        } else {
            audioVideoId = -1;
        }
        // An id of 0 or less shows the connection error view, since there is nothing to cast.
        if (audioVideoId <= 0) {
            LeBoCOnnectErrorView();
            return;
        }
        // Asks for a TV-specific URL for the chosen item.
        bookModel.getTvVideoUrl(audioVideoId, true, new BaseModel.ResultCallback<Map>() {
            @Override
            public void onSuccess(Map data) {
                double code = (Double) data.get("code");
                String msg = (String) data.get("msg");
                if (code == 0) {
                    // The view changes to connected before play checks for devices; without
                    // devices play only shows a toast.
                    String tvVideoUrl = (String) ((Map) data.get("data")).get("tvVideoUrl");
                    showLeboView("连接成功", device_name_connect);
                    // 102 matches MEDIA_TYPE_VIDEO; play forwards it as the seek value.
                    play(tvVideoUrl, 102);
                } else {
                    ToastUtil.showToast(msg);
                    // A non-zero code leaves the cast panel in its failed state.
                    LeBoCOnnectErrorView();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                ToastUtil.showToast(errorMessage);
                LeBoCOnnectErrorView();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                // 请求数据返回401，需要重新登录
                if (errorInfo != null && errorInfo.code == 401) {
                    displayController.toLogin(true);
                } else {
                    LeBoCOnnectErrorView();
                    ToastUtil.showToast(errorInfo.message);
                }
            }
        });
    }

    /**
     * Back in landscape closes the cast dialog or leaves fullscreen; in portrait it closes the
     * tour, then fullscreen, then the screen.
     */
    @Override
    public void onbackPressed() {
        // Landscape means the fullscreen player is in front.
        if (isLandScope()) {
            // An open cast dialog is closed first and playback is not paused.
            if (mView.getCurrentPlayer() != null && mView.getCurrentPlayer().isLeboDialogShowing()) {
                mView.getCurrentPlayer().hideLeboDialog();
            } else {
                pauseVideo();
                GSYVideoManager.backFromWindowFull(displayController.getBaseActivity());
            }
        } else {
            if (displayController.isDialogShowing()) {
                // While a guide frame shows, back ends at hiding it, releasing the player and closing the
                // guide stat event. It skips the finish below.
                if (mView.isFrameVisible()) {
                    mView.setOffset(-1);
                    releasePlayer();
                    StatService.trackCustomEndKVEvent(displayController.getContext(), "brow_newUserbookGuide", null);
                    return;
                }
            }
            // Paused before trying to leave fullscreen, so a handled back does not keep playing.
            pauseVideo();
            // When backFromWindowFull reports it handled the back, the screen stays open.
            if (GSYVideoManager.backFromWindowFull(displayController.getBaseActivity())) {
                return;
            }
            if (displayController.isDialogShowing()) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            // The loading dialog is dismissed first so it does not outlive the host.
            displayController.hideDialogs();
        }
    }

    /**
     * On rotation back to portrait the preview and audio button reappear and the preview image is
     * refreshed; the player then gets the new configuration.
     */
    public void onConfigChanged(Configuration newConfig) {
        LogUtil.debug("configChanged");
        if (!displayController.isDialogShowing()) return;
        // A landscape share in progress ignores rotations until its callback clears the flag.
        if (isLandShare)
            return;
        // Only portrait needs the preview restored.
        if (!isLandScope()) {
            if (mView.getCurrentPlayer() != null) {
                mView.getCurrentPlayer().getRl_perview().setVisibility(View.VISIBLE);
                mView.getCurrentPlayer().getmAudioButton().setVisibility(View.VISIBLE);
                setIvPerviewBackground();
            }
        }
        if (mView != null && mView.getVideoPlayer() != null) {
            // Both flags true let the player handle the orientation change for its action bar and
            // status bar.
            mView.getVideoPlayer().onConfigurationChanged(displayController.getBaseActivity(), newConfig, null, true, true);
        }
    }

    /**
     * After clickStart, locks the app bar only if the player is now in the state named below.
     */
    private void changeLockPlayer() {
        if (mView != null && mView.getCurrentPlayer() != null) {
            // 2: 正在播放
            if (mView.getCurrentPlayer().getCurrentState() == 2) {
                lockPlayer(true);
            } else {
                lockPlayer(false);
            }
        }
    }

    /**
     * Leaving the screen stops time accumulation and playback and stops network listening; resume
     * starts the listener again.
     */
    @Override
    public void pause() {
        super.pause();
        // The timer keeps running but adds nothing until startPlayVideo sets needSave again.
        needSave = false;
        pauseVideo();
        // Matches addListener in resume.
        NetStateChangeReceiver.removeListener(this);
    }


    /**
     * Called when an interactive book ends: submits the node with the full duration as its
     * position, since the node was watched to the end.
     */
    public void submitInteractlVideoPosition() {
        if (bookInfo != null && mView.getCurrentPlayer() != null) {
            // Player duration in milliseconds; submitted in seconds, e.g. 125,400 gives 125.
            int duration = mView.getCurrentPlayer().getDuration();
            int nodeId = InteractVideoManager.getInstance().getCurrentNode().getNodeId();
            // No node or an unknown duration skips the submit.
            if (nodeId == -1 || duration == 0) return;


            // Without a network nothing is queued or retried.
            if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
                //提交交互节点及时间，后台保存
                bookModel.submitInteractVideoPosition(String.valueOf(bookInfo.getBookId()), nodeId, duration / 1000, new BaseModel.ResultCallback() {
                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {

                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {

                    }
                });

            }
        }
    }


    /**
     * Saves the current position locally and, with isOnline, on the server. isConfirm relaxes the
     * checks so a zero position or duration can still be saved.
     */
    public void recordVideoPlayPosition(boolean isOnline, boolean isConfirm) {
        if (bookInfo != null) {
            boolean iSBuy = false;
            String audioVideoName = bookInfo.getName();
            int type = bookInfo.getVideoType();
            //创建历史本地存储
            VideoHistoryInfo mVideoHistoryInfo = AppPreferences.getVideoHistory();
            // Starts a new history store when none exists yet.
            if (mVideoHistoryInfo == null) {
                mVideoHistoryInfo = new VideoHistoryInfo();
            }
            int bookId = bookInfo.getBookId();
            int audioVideoId = -1;
            int viewerType = -1;
            // This local shadows the field; it is set only in the non-interactive branch.
            int currentViewType = -1;
            int duration = 0;

            int currentPosition = 0;
            // Interactive books record the book and interact id with position and duration; viewer
            // and view type are stored as -1.
            if (type == 1) {//互动式
                if (mView != null && mView.getCurrentPlayer() != null) {
                    currentPosition = mView.getCurrentPlayer().getCurrentPositionWhenPlaying();
                    if (mView.getCurrentPlayer().getDuration() > 0)
                        duration = mView.getCurrentPlayer().getDuration();
                }

                // Player duration wins; the book's duration string, in seconds, is used only when
                // the player has none.
                if (bookInfo != null && bookInfo.getInteract() != null) {
                    if (duration <= 0 && !StringUtils.isEmpty(bookInfo.getInteract().getDuration()))
                        duration = Integer.parseInt(bookInfo.getInteract().getDuration()) * 1000;

                    if (!StringUtils.isEmpty(bookInfo.getInteract().getAudioVideoId())) {
                        audioVideoId = Integer.parseInt(bookInfo.getInteract().getAudioVideoId());
                    }

                }
                // When the stored cast record names this item the save is skipped, so casting
                // never overwrites the local history.
                LeBoLinkHistoryInfo historyInfo = AppPreferences.getLeboLinkHistory();
                if (historyInfo != null) {
                    if (historyInfo.getAudioVideoId() == audioVideoId) {//如果乐播的id等于当前的音频id以也直接跳过
                        return;
                    }
                }
                // Forced saves only need valid ids; unforced ones also need a position and
                // duration above 0.
                if (isConfirm) {//强制性提交
                    if (bookId <= 0 || audioVideoId <= 0) {
                        return;
                    }
                } else {//提交到线上
                    // Example: a player that never started has position 0, so an unforced save
                    // returns here.
                    if (bookId <= 0 || audioVideoId <= 0 || currentPosition <= 0 || duration <= 0) {
                        return;
                    }
                }

                //保存本地
                viewerType = -1;
                // A successful interactive save marks the online step to send a node position
                // instead of the normal one.
                mVideoHistoryInfo.saveHistory(bookId, audioVideoId, -1, currentPosition, duration, -1, audioVideoName, type);
                iSBuy = true;
            } else {
                if (audioVideosBeanList != null) {
                    // View type 2 picks index 1 of a two-item list or the only item; view type 1
                    // always picks index 0.
                    if (this.currentViewType == 2) {//全书
                        if (audioVideosBeanList.size() == 1) {
                            viewerType = audioVideosBeanList.get(0).getViewerType();
                            audioVideoId = audioVideosBeanList.get(0).getAudioVideoId();
                        } else if (audioVideosBeanList.size() == 2) {
                            viewerType = audioVideosBeanList.get(1).getViewerType();
                            audioVideoId = audioVideosBeanList.get(1).getAudioVideoId();
                        }
                        currentViewType = 2;//全书
                    } else if (this.currentViewType == 1) {//切换为听书
                        viewerType = audioVideosBeanList.get(0).getViewerType();
                        audioVideoId = audioVideosBeanList.get(0).getAudioVideoId();
                        currentViewType = 1;
                    }
                }
                // Position and duration come from the current player, both in milliseconds.
                if (mView != null && mView.getCurrentPlayer() != null) {
                    currentPosition = mView.getCurrentPlayer().getCurrentPositionWhenPlaying();
                    if (mView.getCurrentPlayer().getDuration() > 0)
                        duration = mView.getCurrentPlayer().getDuration();
                }

                // Same cast-record check as the interactive branch.
                LeBoLinkHistoryInfo historyInfo = AppPreferences.getLeboLinkHistory();
                if (historyInfo != null) {
                    if (historyInfo.getAudioVideoId() == audioVideoId) {//如果乐播的id等于当前的音频id以也直接跳过
                        return;
                    }
                }

                // Forced saves skip the position and duration checks, so the fallback below can
                // fill a missing duration.
                if (isConfirm) {//强制
                    if (bookId <= 0 || viewerType <= 0 || audioVideoId <= 0 || currentViewType <= 0) {
                        return;
                    }
                } else {
                    if (bookId <= 0 || viewerType <= 0 || audioVideoId <= 0 || currentViewType <= 0 || currentPosition <= 0 || duration <= 0) {
                        return;
                    }
                }

                // Reached with a duration of 0 or less only on forced saves; the item's duration
                // string in seconds is converted, and parse errors leave 0.
                if (duration <= 0) {
                    try {
                        if (currentViewType == 2) {//全书
                            if (audioVideosBeanList.size() == 1) {
                                duration = Integer.parseInt(audioVideosBeanList.get(0).getDuration()) * 1000;
                            } else if (audioVideosBeanList.size() == 2) {
                                duration = Integer.parseInt(audioVideosBeanList.get(1).getDuration()) * 1000;
                            }
                        } else if (currentViewType == 1) {//切换为听书
                            duration = Integer.parseInt(audioVideosBeanList.get(0).getDuration()) * 1000;
                        }
                    } catch (Exception e) {
                    }
                }
                // The list index matches the view type chosen above, e.g. view type 2 of two items
                // stores item 1 with viewer type 2.
                mVideoHistoryInfo.saveHistory(bookId, audioVideoId, viewerType, currentPosition, duration, currentViewType, audioVideoName, type);
            }
            //保存到本地
            AppPreferences.setVideoHistory(mVideoHistoryInfo);
            // Records video as the last played kind and the book cover.
            setVideoPlaySuffix();
            // The flag is set on every saved position, online or not.
            XApplication.setEnabled(true);
            // Server sync happens only when asked and when a network is present; the local save
            // above has already happened.
            if (isOnline) {//在线的时候保存
                //判断是否有网络
                if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
                    // Interactive saves send the current node with the current position in
                    // seconds.
                    if (iSBuy) {//交互式
                        if (bookInfo == null || mView.getCurrentPlayer() == null) return;
                        int duration1 = mView.getCurrentPlayer().getDuration();
                        // No node or no duration skips the submit.
                        int itemId = InteractVideoManager.getInstance().getCurrentNode().getNodeId();
                        if (itemId == -1 || duration1 == 0) return;
                        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
                            //提交交互节点及时间，后台保存
                            bookModel.submitInteractVideoPosition(String.valueOf(bookInfo.getBookId()), itemId, currentPosition / 1000, new BaseModel.ResultCallback() {
                                @Override
                                public void onSuccess(Object data) {

                                }

                                @Override
                                public void onFailure(int errorCode, String errorMessage) {

                                }

                                @Override
                                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {

                                }
                            });

                        }
                    } else {//非互动式提交操作
                        // Normal saves send a quit event with the book, viewer type and position
                        // in seconds, e.g. 63,900 ms gives 63.
                        bookModel.submitVideoPosition("quitPlay", "" + bookId, viewerType, currentPosition / 1000, new BaseModel.ResultCallback() {
                            @Override
                            public void onSuccess(Object data) {

                            }

                            @Override
                            public void onFailure(int errorCode, String errorMessage) {

                            }

                            @Override
                            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {

                            }
                        });
                    }
                }
            }
        }
    }
	/**
	 * Values of needFreshState set by RefreshStatusEvent for payment (1) and login (2).
	 */
	private static final int FRESH_STATE_COMMENT = 1;
	/**
	 * Both values lead to the same reload in resume.
	 */
	private static final int FRESH_STATE_SHARE = 2;

	/**
	 * 通知服务端退出播放时的视频信息
	 */
	public void submitBookdetailVideoPosition(){
	    // Called when a normal book ends; without items there is nothing to report.
	    if(null == bookInfo || null == audioVideosBeanList || audioVideosBeanList.size() == 0){
	        return;
        }
        int viewerType = -1;
        // The viewer type follows currentViewType in the same way as recordVideoPlayPosition.
        if(currentViewType == 2){
            if(audioVideosBeanList.size() == 1){
                viewerType = audioVideosBeanList.get(0).getViewerType();
            }else if(audioVideosBeanList.size() == 2){
                viewerType = audioVideosBeanList.get(1).getViewerType();
            }
        }else if(currentViewType == 1){
            viewerType = audioVideosBeanList.get(0).getViewerType();
        }
        // The full duration is sent as the quit position, because this runs at the end of play;
        // without a player -1 / 1000 gives 0.
        int duration = -1;
        if (null != mView && null != mView.getVideoPlayer()) {
            duration = mView.getVideoPlayer().getDuration();
        }

        if(NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            // Sent only with a network; results are ignored.
            bookModel.submitVideoPosition("quitPlay",
                    bookInfo.getBookId() + "", viewerType, duration / 1000, new ResultCallback() {
                        @Override
                        public void onSuccess(Object o) {

                        }

                        @Override
                        public void onFailure(int code, String output) {

                        }

                        @Override
                        public void onFailure(NetworkMgr.ErrorInfo errorInfo) {

                        }
                    });
        }
    }


	/**
	 * Removes the finished item from the local history: by book for interactive books, by book,
	 * item and viewer type otherwise.
	 */
	public void deleteVideoRecord() {
		if (null != bookInfo) {
			int videoType = bookInfo.getVideoType();
			VideoHistoryInfo videoHistory = AppPreferences.getVideoHistory();
			if (videoHistory == null) {
				return;
			}
			int bookId = bookInfo.getBookId();
			// Book ids of 0 or less leave the history untouched.
			if (videoType == 1) {
				if (bookId > 0) {
					videoHistory.deleteInteractVideoRecord(bookId);
				} else {
					return;
				}
			} else {
				if (audioVideosBeanList == null) {
					return;
				}
				// Both stay -1 unless the view type and list size give an item.
				int videoId = -1;
				// Holds the item's viewer type, which the delete call takes as its third argument.
				int progress = -1;

				if (currentViewType == 2) {
					if (audioVideosBeanList.size() == 1) {
						videoId = audioVideosBeanList.get(0).getAudioVideoId();
						progress = audioVideosBeanList.get(0).getViewerType();
					} else if (audioVideosBeanList.size() == 2) {
						videoId = audioVideosBeanList.get(1).getAudioVideoId();
						progress = audioVideosBeanList.get(1).getViewerType();
					}
				} else if (currentViewType == 1) {
					// 取  list.get(0) audioVideoId
					videoId = audioVideosBeanList.get(0).getAudioVideoId();
					progress = audioVideosBeanList.get(0).getViewerType();
				}
				// Any missing value ends the call without writing back.
				if (bookId > 0 && progress > 0 && videoId > 0) {
					videoHistory.deleteVideoRecode(bookId, videoId, progress);
				} else {
					return;
				}
			}
			// The changed store is written back; unchanged paths returned before this point.
			AppPreferences.setVideoHistory(videoHistory);
		}
	}
	/**
	 * Playback progress of the player as a whole percentage, e.g. 45,000 of 180,000 ms gives 25.
	 */
	public int getCurrentPercent(){
	    int percent = 0;
        if(mView != null && mView.getVideoPlayer() != null){
            int currentPosition = mView.getVideoPlayer().getCurrentPositionWhenPlaying();
            if(mView.getVideoPlayer().getDuration() > 0){
                // int arithmetic: currentPosition * 100 wraps for positions above 21,474,836 ms; a
                // wrapped negative result is caught by the range check below.
                percent = (currentPosition * 100 / mView.getVideoPlayer().getDuration());
            }
            // Out-of-range values give 0 rather than being clamped.
            if(percent < 0 || percent > 100){
                percent = 0;
            }
        }
        return percent;
    }

	/**
	 * Returning to the screen re-adds the app bar listener, handles a pending reload and restarts
	 * network listening.
	 */
	@Override
	public void resume() {
		// The same listener is also added in initModelsAndBeans.
		mView.getAppBar().addOnOffsetChangedListener(appBarStateChangeListener);
		super.resume();
		// Both pending states reload the book silently, then clear the player cache so the next
		// play uses fresh access.
		if(needFreshState == FRESH_STATE_COMMENT || needFreshState == FRESH_STATE_SHARE){
			if (mView!=null && bookInfo!=null) {
	            if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
					if(needFreshState == FRESH_STATE_COMMENT){
						initBoookDetailsInfo(bookInfo.getBookId(), false, false);
					}else if(needFreshState == FRESH_STATE_SHARE){
						initBoookDetailsInfo(bookInfo.getBookId(), false, false);
					}
	                // Runs after the reload starts, so the player is released while new data
	                // loads.
	                resetActivity();
	            } else {
	                ToastUtil.showNoNetwork();
	            }
	        }
	        // The state is cleared even when there was no network, so a missed reload is not
	        // retried.
	        needFreshState = -1;
		}

		// Sent on each return to the screen, in addition to the first-load statistic.
		if(bookInfo != null && !StringUtils.isEmpty(bookInfo.getName())){
			// 页面浏览统计：图书_详情页
			SensorsTracker.getInstance().trackPageBrowse("图书_详情页", bookInfo.getName());
		}

		// A reload from a question event refreshes the report badge once while the badge is
		// visible.
		if (displayController.isDialogShowing() && fromQuestion && mView.getReportView().getVisibility() == View.VISIBLE
				&& bookInfo != null) {
			fromQuestion = false;
			handleReportUI();
		}
		// Removed again in pause.
		NetStateChangeReceiver.addListener(BookdetailsPresenter.this);

	}

	/**
	 * Clears the cached comment text and the player's cache and releases it.
	 */
	private void resetActivity() {
		AppPreferences.setComments("");
		if (mView != null && mView.getVideoPlayer()!= null) {
	        // Cache is cleared before release.
	        mView.getVideoPlayer().clearCurrentCache() ;
			mView.getVideoPlayer().release();
        }

	}

    // 切换到移动网络时
    @Override
    public void onNetMobileConnected() {
		// A video not yet set up, local or already cached needs no network, so switching networks
		// neither pauses playback nor shows a toast.
		if(mView.getVideoPlayer().isNetPromptSkipped()){
			return;
		}
		// Same rule as onPrepared: pause with the network prompt unless mobile video is allowed,
		// else only a toast.
		if(!AppPreferences.isMobileNetVideo()){
			mView.getCurrentPlayer().pauseVideo();
			mView.getCurrentPlayer().getNetChangeContainer().setVisibility(View.VISIBLE);
		}else{
			ToastUtil.show("当前正使用移动网络");
		}
    }

    @Override
	public void destroy() {
		// The played-time timer would otherwise keep running after the screen closes.
		if (playedTimeCount != null) {
			playedTimeCount.cancel();
		}


        // The receiver registered with the activity in init is unregistered here.
        NetStateChangeReceiver.unregister(displayController.getBaseActivity());
		// Stops and releases the tour sound player.
		releasePlayer();
		// Matches registerEventBus in init.
		unregisterEventBus();
		// The cached comment text does not outlive the screen.
		AppPreferences.setComments("");
		if (displayController.isDialogShowing()) {
			if (mView.getVideoPlayer() != null) {
				mView.getVideoPlayer().clearCurrentCache();
				mView.getVideoPlayer().release();
			}
			if (mView.getVideoPlayer() != null) {
				mView.getVideoPlayer().clearCurrentCache();
				mView.getVideoPlayer().release();
			}
			if (orientationUtils!= null) {
				orientationUtils.releaseListener();
			}
		}

		// Matches addCallback in initLelinkPlayer; clearCallback then empties DLNASender's
		// callback list.
		DLNASender.getInstance().removeCallback(callback);
		DLNASender.getInstance().clearCallback();
		super.destroy();
	}


	/**
	 * 104 comes from the long-press save request in shareSomething; 103 saves imageUrl.
	 */
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == 104) {
			// grantResults[0] assumes a single permission per request; an empty result array, such
			// as from a cancelled request, counts as a denial.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// After a grant the image is not saved here; the user is asked to long-press
				// again.
				ToastUtil.show("请再次长按保存图片");
			} else {
				ToastUtil.show("请允许小读者学堂读取分享的图片，否则无法分享！");
			}
		} else if (requestCode == 103) {
			// A grant saves the image last stored in imageUrl.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				saveImage(imageUrl);
			} else {
				ToastUtil.show("请允许小读者学堂读取文件，否则无法保存图片！");
			}
		}
	}

	/**
	 * Routes results: 888 from the device picker, the QQ request code to the QQ SDK, anything else
	 * to the Weibo SSO handler when one exists.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("onActivityResult", "onActivityResult onCreate requestCode=" + requestCode + " data=" + data);
		// 888 is the code ToLeBoActivity uses.
		if (requestCode == 888) {
			searchDevice(data);
		} else if (requestCode == Constants.REQUEST_QQ_SHARE) {//qq
			// qqShareListener shows the result toast.
			Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
		} else if (CommonShareUtil.getInstance().getSsoHandler() != null) {
			// Only reached when a Weibo SSO handler was created by the share utility.
			CommonShareUtil.getInstance().getSsoHandler().authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * 处理投屏设备选择页面返回的结果
	 */
	private void searchDevice(Intent data) {
		// A result with data means a device was picked; no data means the picker closed, and an
		// existing connection is restored on screen.
		if (data != null) {

			if (AppPreferences.getLeLinkDeviceInfo() != null) {

				// A stored disconnected device with the same name as the chosen one stops the
				// flow, so it is not reconnected.
				if (AppPreferences.getDisconnectLeLinkDeviceInfo() != null) {

					if (AppPreferences.getDisconnectLeLinkDeviceInfo().getName().equals(AppPreferences.getLeLinkDeviceInfo().getName())) {
						return;
					}
					// Otherwise the old device is disconnected and its record cleared before
					// connecting the new one.
					disConnectLeBo(AppPreferences.getDisconnectLeLinkDeviceInfo());
					AppPreferences.setDisconnectLeLinkDeviceInfo((DeviceInfoBean) null);
				}

				// The chosen device becomes the local one and is connected right away.
				local_deviceinfo = AppPreferences.getLeLinkDeviceInfo();
				if (local_deviceinfo != null) {

					device_name_connect = local_deviceinfo.getName();
					local_device_connect(false);
				}
			}

		} else {   //判断本地设备连接
			// Without a chosen device the cast view is shown again only while still connected.
			if(local_deviceinfo!=null){
				device_name_connect = local_deviceinfo.getName();
				if (isDeviceConnected) {
					pauseVideo();
					showLeboView("正在播放中", device_name_connect);
				}
			}

		}

	}


	/**
	 * LeBo 逻辑处理
	 */
	public void local_device_connect(boolean isPosition) {
		// A stored device is connected directly; without one the picker opens.
		local_deviceinfo = AppPreferences.getLeLinkDeviceInfo();
		if (local_deviceinfo != null && local_deviceinfo.getName() != null) {
			device_name_connect = local_deviceinfo.getName();
			if (mView != null) {
				// Local playback pauses before the connection starts.
				pauseVideo();
			}

			showLeboView("正在启动中", device_name_connect);
			// The result arrives later through dlnaDeviceConnectListener and the message handler.
			connectDevice();
			// The start button stays disabled until hideLeBoView or exitLeboState enables it
			// again.
			mView.getVideoPlayer().getmStartButtonAndTime().setEnabled(false);       //不可点击
		}else{
			if (mView != null) {
				if(mView.getVideoPlayer()!=null){
					pauseVideo();
				}
			}
			// No stored device opens the picker; its result comes back through onActivityResult.
			ToLeBoActivity();
		}


	}

	public void connectDevice() {
		// The name was taken from local_deviceinfo, so the connection goes ahead when both still
		// agree.
		if (device_name_connect != null && device_name_connect.equals(local_deviceinfo.getName())){
			connects(local_deviceinfo);
		}
	}

	/**
	 * 打开投屏设备选择页面
	 */
	public void ToLeBoActivity() {
		pauseVideo();
		// The picker is told whether a device is connected.
		Intent intent = new Intent(getDisplayController().getBaseActivity(), LeboActivity.class);
		intent.putExtra("isConnected", isDeviceConnected);
		// The request code must stay 888 to reach searchDevice.
		displayController.getBaseActivity().startActivityForResult(intent, 888);
	}


	private void initAllCast() {
		// The handler must exist first, because setUIUpdateListener calls a method on it.
		mUIHandler = new MessageHandler(Looper.getMainLooper());
		setUIUpdateListener(mUIUpdateListener);
		// Registers the callback with DLNASender and builds the connect listener.
		initLelinkService(displayController.getContext());
	}

	public void setUIUpdateListener(MessageListener listener) {
		// Messages that arrive before this call are dropped by the handler.
		mUIHandler.setListener(listener);
	}

	public void initLelinkService(final Context context) {
		initLelinkPlayer(context);
	}

	private void initLelinkPlayer(final Context context) {
		// Created once; later calls reuse the same listener.
		if (dlnaDeviceConnectListener == null) {
			dlnaDeviceConnectListener = new DLNADeviceConnectListener() {
				@Override
				public void onConnect(DeviceInfo devInfo, int error) {
					LogUtil.log("connect onConnect  errorCode=" + error);
					String msg;
					// Error code 2000 takes the success path, posting a text and
					// STATE_CONNECT_SUCCESS; any other code posts STATE_CONNECT_FAILED.
					if (error == 2000) {
						if (mUIHandler != null) {
							// The text uses the device's friendly name from the DLNA details.
							msg = devInfo.getDevice().getDetails().getFriendlyName() + "连接成功";
							mUIHandler.sendMessage(buildTextMessage(msg));
							mUIHandler.sendMessage(buildStateMessage(STATE_CONNECT_SUCCESS, msg));
						}
					} else {
						msg = devInfo.getDevice().getDetails().getFriendlyName() + "连接失败";

						if (mUIHandler != null) {
							mUIHandler.sendMessage(buildTextMessage(msg));
							mUIHandler.sendMessage(buildStateMessage(STATE_CONNECT_FAILED, msg));
						}
					}
				}

				// Disconnects post STATE_DISCONNECT; the handler then updates the view on the main
				// thread.
				@Override
				public void onDisconnect(DeviceInfo dev, int error) {
					LogUtil.log("connect onDisconnect data=" + JsonUtil.toJson(dev) + " errorCode=" + error);
					String msg;
					if (mUIHandler != null) {
						msg = dev.getDevice().getDetails().getFriendlyName() + "连接断开";
						mUIHandler.sendMessage(buildTextMessage(msg));
						mUIHandler.sendMessage(buildStateMessage(STATE_DISCONNECT, msg));
					}
				}
			};
		}
		// Adding on every call would register callback again if initLelinkPlayer ran more than
		// once.
		DLNASender.getInstance().addCallback(callback);


	}


	/**
	 * State codes 2, 3 and 4 match the cases in mUIUpdateListener.
	 */
	private static final int STATE_CONNECT_SUCCESS = 2;
	private static final int STATE_DISCONNECT = 3;
	private static final int STATE_CONNECT_FAILED = 4;

	/**
	 * Stores which book and item are being cast and whether the link is up, and sets the suspend
	 * status; nothing is stored without a resolvable item.
	 */
	private void saveLeBoLinkHistoryInfo() {
		if (null != bookInfo) {
			int videoType = bookInfo.getVideoType();
			LeBoLinkHistoryInfo lbly = new LeBoLinkHistoryInfo();
			lbly.setBookId(bookInfo.getBookId());
			// Interactive books use the interact id; a missing id stores nothing.
			if (videoType == 1) {
				if (bookInfo.getInteract() != null && !StringUtils.isEmpty(bookInfo.getInteract().getAudioVideoId())) {
					lbly.setAudioVideoId(Integer.parseInt(bookInfo.getInteract().getAudioVideoId()));
				} else {
					return;
				}
				lbly.setLinkLeBo(isDeviceConnected);
				AppPreferences.setLeboLinkHistory(lbly);
				// Both branches set the suspend status; exitLeboState clears it again.
				AppPreferences.setSuspendStatus(true);
			} else {
				if (null != bookInfo.getAudioVideos() && bookInfo.getAudioVideos().size() > 0) {
					// One item uses its id; two items use index 0 for view type 1 and index 1
					// otherwise.
					if (bookInfo.getAudioVideos().size() == 1) {
						lbly.setAudioVideoId(bookInfo.getAudioVideos().get(0).getAudioVideoId());
					} else if (bookInfo.getAudioVideos().size() == 2) {
						// Same index choice as getTvVideoPlayUrlandPlay, so the stored record
						// matches the item that was cast.
						if (currentViewType == 1) {
							lbly.setAudioVideoId(bookInfo.getAudioVideos().get(0).getAudioVideoId());
						} else {
							lbly.setAudioVideoId(bookInfo.getAudioVideos().get(1).getAudioVideoId());
						}
					}
				} else {
					return;
				}
				lbly.setLinkLeBo(isDeviceConnected);
				AppPreferences.setLeboLinkHistory(lbly);
				AppPreferences.setSuspendStatus(true);

			}
		}
	}


	/**
	 * Messages come from the shared pool, and MSG_STRING routes them to onTextMessage.
	 */
	private Message buildTextMessage(String content) {
		Message msg = Message.obtain();
		msg.what = MessageHandler.MSG_STRING;
		msg.obj = content;
		return msg;
	}

	private Message buildStateMessage(int state) {
		return buildStateMessage(state, null);
	}

	/**
	 * MSG_OBJECT with the state in arg1 routes to onMessage; obj is left unset when no payload is
	 * given.
	 */
	private Message buildStateMessage(int state, Object object) {
		Message msg = Message.obtain();
		msg.what = MessageHandler.MSG_OBJECT;
		msg.arg1 = state;
		if (object != null)
			msg.obj = object;
		return msg;
	}

	/**
	 * Updates the connected flag, then acts only when a device is known: connected fetches the TV
	 * URL and casts, disconnected shows the failure view.
	 */
	public void connectState(boolean isConnected) {
		isDeviceConnected = isConnected;
		// Without a known device only the flag changes.
		if (local_deviceinfo != null) {
			device_name_connect = local_deviceinfo.getName();
			pauseVideo();
			if (isConnected) {

				// On success the TV URL request decides whether casting actually starts.
				getTvVideoPlayUrlandPlay();


			} else {   //更新连接状态
				// This text ends in '!' and so is not in showLeboView's list that shows the
				// disconnect button; LeBoCOnnectErrorView below replaces it with the text without
				// '!', which shows the button.
				showLeboView("连接失败!", device_name_connect);
				LeBoCOnnectErrorView();

			}
		}
	}

	/**
	 * Shows a casting status text with the device name; without a known device or view nothing
	 * changes.
	 */
	public void playState(String mes) {
		if (local_deviceinfo != null) {
			device_name_connect = local_deviceinfo.getName();
		}else{
			return;
		}
		if (mView == null) {
			return;
		}
		// The panel is shown, the local cast button hidden and the status and device name set.
		if (mView.getVideoPlayer() != null) {
			mView.getVideoPlayer().getmLeBoRelativeLayout().setVisibility(View.VISIBLE);     //播放提示
			mView.getVideoPlayer().getmLeBoDeviceConnectState().setText(mes);
			mView.getVideoPlayer().getmLeBoDeviceName().setText(device_name_connect);
			mView.getVideoPlayer().getmLeBoText().setVisibility(View.VISIBLE);
			mView.getVideoPlayer().getmLeBoButton().setVisibility(View.GONE);
		}


		if (mView.getVideoPlayer() != null) {
			mView.getVideoPlayer().getmLeBoRelativeLayout().setVisibility(View.VISIBLE);     //播放提示
			mView.getVideoPlayer().getmLeBoDeviceConnectState().setText(mes);
			mView.getVideoPlayer().getmLeBoDeviceName().setText(device_name_connect);
			mView.getVideoPlayer().getmLeBoText().setVisibility(View.VISIBLE);
			mView.getVideoPlayer().getmLeBoButton().setVisibility(View.GONE);
        }


	}

	/**
	 * A null message changes nothing. Otherwise the panel is shown and the start button disabled;
	 * the disconnect button is visible only for three exact status texts.
	 */
	public void showLeboView(String msg, String device_name_connect) {

		if (msg != null) {
			if(mView==null){
				return;
			}
			if(mView.getVideoPlayer()==null || mView.getVideoPlayer().getCurrentPlayer()==null){
				return;
			}
		// Any other text, e.g. the starting text from local_device_connect, hides the disconnect
		// button but keeps its space.
		if (msg.equals("连接成功") || msg.equals("正在播放中") || msg.equals("连接失败")) {
			mView.getVideoPlayer().getmLeBoDisconnect().setVisibility(View.VISIBLE);
		} else {
			mView.getVideoPlayer().getmLeBoDisconnect().setVisibility(View.INVISIBLE);
        }
        mView.getVideoPlayer().getmLeBoRelativeLayout().setVisibility(View.VISIBLE);     //播放提示
        mView.getVideoPlayer().getmLeBoDeviceConnectState().setText(msg);
        mView.getVideoPlayer().getmLeBoDeviceName().setText(device_name_connect);
        mView.getVideoPlayer().getmLeBoText().setVisibility(View.VISIBLE);
        mView.getVideoPlayer().getmLeBoButton().setVisibility(View.GONE);
        // Disabled so local playback cannot start while casting.
        mView.getVideoPlayer().getmStartButtonAndTime().setEnabled(false);       //不可点击
        }
    }

    /**
     * Hides the casting panel and enables local playback again.
     */
    public void hideLeBoView() {
		if(mView!=null){
			if(mView.getVideoPlayer()!=null){
				mView.getVideoPlayer().getmLeBoRelativeLayout().setVisibility(View.GONE);
				mView.getVideoPlayer().getmLeBoText().setVisibility(View.GONE);
				mView.getVideoPlayer().getmLeBoButton().setVisibility(View.VISIBLE);
				// Reverses the disable in showLeboView.
				mView.getVideoPlayer().getmStartButtonAndTime().setEnabled(true);       //可点击
			}

		}
    }

    /**
	 * 连接失败
	 */
	public void LeBoCOnnectErrorView() {
		if (local_deviceinfo != null) {
			device_name_connect = local_deviceinfo.getName();
			showLeboView("连接失败", device_name_connect);
		}
	}

	/**
	 * Requests share data for a share unlock and sends the image to the WeChat timeline on
	 * success.
	 */
	public void showUnlockShare() {
    if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            displayController.getBaseActivity().showLoading("正在加载中...");
            bookModel.shareBookNew(bookId, new ResultCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            Map map = (Map) response;
                            // A missing or non-numeric code makes this cast fail.
                            double code = (double) map.get("code");
                            displayController.getBaseActivity().dismissLoadingDialog();
                            // Non-zero codes close the loading dialog silently.
                            if (code == 0) {
                                Map data = (Map) map.get("data");
                                // The map is wrapped as a JSONObject for unlockShare.
                                JSONObject jsonObject = new JSONObject(data);
                                unlockShare(jsonObject);
                            }
                        }

                        @Override
                        public void onFailure(int code, String output) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            ToastUtil.show(output);

                        }

                        @Override
                        public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                            // 401 resets the stored user settings and forces a login.
                            if (errorInfo != null && errorInfo.code == 401) {
                                XApplication.initUserSettings( false);
								displayController.toLogin(true);
                            } else {
                                ToastUtil.show(errorInfo.message);
                            }
                            displayController.getBaseActivity().dismissLoadingDialog();
                        }
                    }

            );

        } else {
            ToastUtil.showNoNetwork();
        }
    }

    /**
     * Loads the share image, then the thumbnail, then sends the image to the WeChat timeline and
     * records the book as share-unlocked.
     */
    private void unlockShare(JSONObject shareInfo) {
        // A missing key throws JSONException, which is logged; the field then keeps its previous
        // value.
        try {
            imageUrl = shareInfo.getString("imageUrl");
            thumbUrl = shareInfo.getString("thumbUrl");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The thumbnail load starts only after the full image is ready, so both bitmaps exist when
        // the message is built.
        Glide.with(getDisplayController().getContext()).asBitmap().load(
                imageUrl
        ).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                Glide.with(getDisplayController().getContext()).asBitmap().load(
                        thumbUrl
                ).apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap thumb, Transition<? super Bitmap> transition) {
                        shareSensor("\u56fe\u4e66_\u5206\u4eab\u89e3\u9501", "\u670b\u53cb\u5708");
                        // The full bitmap is the shared content and the compressed thumbnail its
                        // preview.
                        WXImageObject imgObj = new WXImageObject(bitmap);
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imgObj;
                        msg.thumbData = BitmapUtils.bitmapToBytes(thumb, Bitmap.CompressFormat.JPEG);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // A timestamp keeps each request's transaction unique.
                        req.transaction = "img" + System.currentTimeMillis();
                        req.message = msg;
                        // Timeline scene, i.e. the public feed rather than a chat.
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        XApplication.getWxApi().sendReq(req);
                        // The unlock is confirmed later through the share_unlock_success event,
                        // which calls getShareResult.
                        AppPreferences.setShareUnlock(bookId);
                    }
                });
            }
        });
    }

    /**
     * Fetches share data for a question and opens the share dialog; repeated fast clicks and
     * missing networks are rejected.
     */
    public void showShareQuestionWindow(String questionId) {
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            // Fast repeat clicks are dropped silently.
            if (!NetworkAndTextUtils.isFastRepeatClick()) {
                displayController.getBaseActivity().showLoading("\u6b63\u5728\u52a0\u8f7d\u4e2d...");
                bookModel.shareQuestion(questionId, new BaseModel.ResultCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        Map objectMap = (Map) data;
                        // The code arrives as a Double; 0.0 opens the dialog and other codes close
                        // loading silently.
                        double code = (double) objectMap.get("code");
                        displayController.getBaseActivity().dismissLoadingDialog();
                        if (code == 0.0) {
                            Map objectData = (Map) objectMap.get("data");
                            shareSomething(new JSONObject(objectData));
                        }
                    }

                    @Override
                    public void onFailure(int responseCode, String msg) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        // 401 leaves fullscreen and pauses before the login screen opens.
                        if (errorInfo != null && errorInfo.code == 401) {
                            XApplication.initUserSettings(false);
                            pauseVideo();
                            GSYVideoManager.backFromWindowFull(displayController.getBaseActivity());
                            displayController.toLogin(true);
                        } else {
                            ToastUtil.show(errorInfo.message);
                        }
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                });
            }
        } else {
            ToastUtil.showNoNetwork();
        }
    }

    /**
     * Same flow as the question share, using the book's share data.
     */
    public void showShareWindow() {
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            if (!NetworkAndTextUtils.isFastRepeatClick()) {
                displayController.getBaseActivity().showLoading("\u6b63\u5728\u52a0\u8f7d\u4e2d...");
                bookModel.shareBookInfo(bookId, new BaseModel.ResultCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        Map objectMap = (Map) data;
                        double code = (double) objectMap.get("code");
                        displayController.getBaseActivity().dismissLoadingDialog();
                        if (code == 0.0) {
                            Map objectData = (Map) objectMap.get("data");
                            shareSomething(new JSONObject(objectData));
                        }
                    }

                    @Override
                    public void onFailure(int responseCode, String msg) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        if (errorInfo != null && errorInfo.code == 401) {
                            XApplication.initUserSettings(false);
                            pauseVideo();
                            GSYVideoManager.backFromWindowFull(displayController.getBaseActivity());
                            displayController.toLogin(true);
                        } else {
                            ToastUtil.show(errorInfo.message);
                        }
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                });
            }
        } else {
            ToastUtil.showNoNetwork();
        }
    }

    /**
     * Shares the book through the common share utility; islandShare selects the landscape variant,
     * which resumes playback afterwards.
     */
    public void showShareWindowPic(final boolean islandShare) {
        if (NetworkAndTextUtils.hasNetworkFromApp()) {
            // Set before the request so a rotation during it is ignored by onConfigChanged.
            isLandShare = islandShare;
            // Only acts while the view reports playing, and not before the book is loaded (id 0).
            if (mView.isPlaying()) {
                if (bookInfo == null || bookInfo.getBookId() == 0) {
                    return;
                }

                displayController.getBaseActivity().showLoading("\u6b63\u5728\u52a0\u8f7d\u4e2d...");
                bookModel.shareBookCommon(bookId, new BaseModel.ResultCallback<ShareBean>() {
                    @Override
                    public void onSuccess(ShareBean data) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        data.setShareCategory("\u56fe\u4e66");
                        data.setShareScene("\u56fe\u4e66_\u8be6\u60c5\u9875");
                        data.setShareTitle(bookInfo.getName());
                        // The landscape share resumes playback and clears isLandShare in all three
                        // outcomes.
                        if (islandShare) {

                            CommonShareUtil.getInstance().share(data, displayController.getBaseActivity(), new CommonShareUtil.ShareCallback() {
                                @Override
                                public void onSuccess2(int platform, int code2) {
                                    ToastUtil.show("\u5206\u4eab\u6210\u529f");
                                    // clickStart also re-enters fullscreen when in portrait and
                                    // relocks the app bar.
                                    clickStart();
                                    isLandShare = false;
                                }

                                @Override
                                public void onError2(int platform, int code2) {
                                    ToastUtil.show("\u5206\u4eab\u5931\u8d25");
                                    clickStart();
                                    isLandShare = false;
                                }

                                @Override
                                public void onCancel2() {
                                    ToastUtil.show("\u53d6\u6d88\u5206\u4eab");
                                    clickStart();
                                    isLandShare = false;
                                }
                            }, true, true);

                        } else {
                            // The portrait share only shows the result toast.
                            CommonShareUtil.getInstance().shareDefault(data, displayController.getBaseActivity(), new CommonShareUtil.ShareCallback() {
                                @Override
                                public void onSuccess2(int platform, int code2) {
                                    ToastUtil.show("\u5206\u4eab\u6210\u529f");
                                }

                                @Override
                                public void onError2(int platform, int code2) {
                                    ToastUtil.show("\u5206\u4eab\u5931\u8d25");
                                }

                                @Override
                                public void onCancel2() {
                                    ToastUtil.show("\u53d6\u6d88\u5206\u4eab");
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(int responseCode, String msg) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        // 401 handling matches the other share requests.
                        if (errorInfo != null && errorInfo.code == 401) {
                            XApplication.initUserSettings(false);
                            pauseVideo();
                            GSYVideoManager.backFromWindowFull(displayController.getBaseActivity());
                            displayController.toLogin(true);
                        } else {
                            ToastUtil.show(errorInfo.message);
                        }
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                });
            }
        }
    }

    /**
     * Builds the share dialog: with an imageUrl a poster cover with long-press save is shown, and
     * the four channel buttons get the share data.
     */
    private void shareSomething(JSONObject shareData) {
        // Playback pauses while the dialog is open.
        pauseVideo();
        // A new dialog is built on every call.
        pDialog = new PublishShareDialog(getDisplayController().getBaseActivity());
        // Both a key check and a non-empty value are needed before the poster is shown.
        if (shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(shareData.optString("imageUrl", ""))) {
            try {
                pDialog.getCoverImage().setVisibility(View.VISIBLE);
                pDialog.getCoverDesText().setVisibility(View.VISIBLE);
                String imageUrl = shareData.getString("imageUrl");
                // Kept for later use by the cover handlers.
                m_coverImag = imageUrl;
                if (!StringUtils.isEmpty(imageUrl)) {
                    Picasso.with(getDisplayController().getBaseActivity()).load(imageUrl).into(pDialog.getCoverImage());
                }
                // Long press saves the poster; the local imageUrl is captured, not the field.
                pDialog.getCoverImage().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // From API 23 storage must be granted at run time: first an explanation
                        // dialog, then the system request. On older versions the image is saved at
                        // once.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ContextCompat.checkSelfPermission(getDisplayController().getBaseActivity(),
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                PermissionDialogUtils.showPermissionTip(getDisplayController().getContext(),
                                        "\u4e3a\u4e86\u4fdd\u5b58\u6d77\u62a5\u56fe\u7247\u5230\u60a8\u7684\u8bbe\u5907\uff0cApp\u5c06\u7533\u8bf7\u8bbe\u5907\u7684\u201c\u5b58\u50a8\u7a7a\u95f4\u8bbf\u95ee\u201d\u6743\u9650\uff0c\u4fdd\u5b58\u540e\u7684\u6d77\u62a5\u56fe\u7247\u60a8\u53ef\u4ee5\u5728\u76f8\u518c\u4e2d\u67e5\u627e\u3002", () -> {
                                            requestStoragePermission();
                                        });
                            } else {
                                saveCoverToLocal(imageUrl);
                            }
                        } else {
                            saveCoverToLocal(imageUrl);
                        }
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }

                    // Request code 104 routes the result to onRequestPermissionsResult's first
                    // branch.
                    private void requestStoragePermission() {
                        ActivityCompat.requestPermissions(getDisplayController().getBaseActivity(),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                104);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Each channel listener gets the same share data.
        pDialog.setFirstClickListener(new BookdetailsPresenterClosure43(this, shareData));
        pDialog.setSecondClickListener(new BookdetailsPresenterClosure44(this, shareData));
        pDialog.setThirdClickListener(new BookdetailsPresenterClosure46(this, shareData));
        pDialog.setFourthClickListener(new BookdetailsPresenterClosure47(this, shareData));
        pDialog.show();
    }

    /**
     * Sends a share statistic with the book name; nothing is sent before the name is known.
     */
    final void shareSensor(String page, String channel) {
        if (bookInfo != null && !StringUtils.isEmpty(bookInfo.getName())) {
            AudioStatistics.reportAudioEvent("\u56fe\u4e66", page, bookInfo.getName(), "\u6d77\u62a5\u5206\u4eab", channel);
        }
    }

    /**
     * Saves the cover bitmap under a name indexed by bookId, so each book's cover gets its own
     * file. The progress is hidden in onResourceReady, after either result, or in onLoadFailed.
     */
    private void saveCoverToLocal(String imageUrl) {
        displayController.getBaseActivity().showLoading("\u5904\u7406\u4e2d...");
        Glide.with(displayController.getContext()).asBitmap().load(
                imageUrl
        ).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // The book id is part of the file name, so different books do not overwrite each
                // other's cover.
                if (BitmapUtils.saveBitmapWithIndex(displayController.getContext(), bitmap,
                        "img_tmp_share_book", bookId)) {
                    ToastUtil.show("\u4fdd\u5b58\u56fe\u7247\u6210\u529f");
                } else {
                    ToastUtil.show("\u4fdd\u5b58\u56fe\u7247\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show("\u4fdd\u5b58\u56fe\u7247\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }
        });
    }

    /**
     * Saves the image to a fixed cache name and, if saved, shares that cached file to QQ as an
     * image.
     */
    public void saveImage(String imageUrl) {
        Glide.with(getDisplayController().getContext()).asBitmap().load(
                imageUrl
        ).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // The fixed name means each save replaces the previous file.
                if (BitmapUtils.saveBitmap(getDisplayController().getContext(), bitmap,
                        "img_tmp_h5page_book", false)) {
                    // Image-type QQ share pointing at the local file just written.
                    Bundle shareParams2qq = new Bundle();
                    shareParams2qq.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                    shareParams2qq.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL,
                            BitmapUtils.getCachedImagePath(XApplication.getInstance(),
                                    "img_tmp_h5page_book"));
                    // qqShareListener shows the outcome; onActivityResult forwards the QQ result
                    // to it.
                    XApplication.getTencentApi().shareToQQ(getDisplayController().getBaseActivity(), shareParams2qq,
                            qqShareListener);
                } else {
                    ToastUtil.show("\u5206\u4eab\u5931\u8d25,\u8bf7\u91cd\u8bd5!");
                }
            }
        });
    }

    /**
     * Weibo share; runs only with a valid stored token and chooses between a web page card and an
     * image post.
     */
    final void wbShare(JSONObject shareData) {
        if (AccessTokenKeeper.readAccessToken(getDisplayController().getBaseActivity()).isSessionValid()) {
            // Without an image URL a web page card with thumbnail, title, link and description is
            // built.
            if (!shareData.toString().contains("imageUrl") || StringUtils.isEmpty(shareData.optString("imageUrl", ""))) {
                try {
                    thumbUrl = shareData.getString("thumbUrl");
                    Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(thumbUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            try {
                                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                WebpageObject qqShareObj = new WebpageObject();
                                qqShareObj.setThumbImage(resource);
                                qqShareObj.title = shareData.getString("title");
                                qqShareObj.actionUrl = shareData.getString("pageUrl");
                                qqShareObj.description = shareData.getString("desc");
                                // A random UUID gives each card its identifier.
                                qqShareObj.identify = UUID.randomUUID().toString();
                                qqShareObj.defaultText = "\u5c0f\u8bfb\u8005\u5b66\u5802";
                                weiboMessage.mediaObject = qqShareObj;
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
                    // With an image URL an image post is built, with text that includes the user
                    // name when one is stored.
                    Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(imageUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            shareSensor("\u56fe\u4e66_\u8be6\u60c5\u9875", "\u5fae\u535a");
                            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                            ImageObject imgObj = new ImageObject();
                            imgObj.setImageObject(resource);
                            weiboMessage.imageObject = imgObj;
                            TextObject textObject = new TextObject();
                            // Without a stored user the text has no name.
                            UserInfo user = AppPreferences.getUserInfo();
                            if (user != null) {
                                textObject.text = "\u6211\u662f#" + user.getName() + "# \u6211\u4e3a\u5c0f\u8bfb\u8005\u4ee3\u8a00";
                            } else {
                                textObject.text = "\u6211\u4e3a\u5c0f\u8bfb\u8005\u4ee3\u8a00";
                            }
                            weiboMessage.textObject = textObject;
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Checks the in-progress list first, then the second list, and starts a download only when
     * neither holds this item.
     */
    public void downloadVideo() {
        // The in-progress check wins when an item appears in both lists.
        if (isDownloading(true)) {
            ToastUtil.show("\u8be5\u6587\u4ef6\u5df2\u7ecf\u5728\u4e0b\u8f7d\u5217\u8868\u4e86");
        } else if (isDownloading(false)) {
            // The second list gets its own message.
            ToastUtil.show("\u8be5\u6587\u4ef6\u5df2\u7ecf\u4e0b\u8f7d\u8fc7\u4e86");
        } else {
            downloadFile();
        }
    }

    /**
     * Scans the chosen download list for an entry of this book and item type; the stored record is
     * looked up by the hash of the entry's URI.
     */
    private boolean isDownloading(boolean isDownloading) {
        List<DownloadInfo> downloadInfoList;
        // The flag picks which of the two lists is scanned.
        if (isDownloading) {
            downloadInfoList = DownLoadMgr.getDownloadManager().b();
        } else {
            downloadInfoList = DownLoadMgr.getDownloadManager().c();
        }
        // An empty list gives false.
        for (int i = 0; i < downloadInfoList.size(); i++) {
            try {
                // SQLException on a lookup is logged and the scan moves to the next entry.
                MyBusinessInfLocal businessInfLocal = dbController.getBusinessInfo(downloadInfoList.get(i).getUri().hashCode());
                if (businessInfLocal != null) {
                    // Type "0" is used for viewer type 2 and "2" otherwise, matching downloadFile.
                    if (businessInfLocal.getBookId().equals(String.valueOf(bookId)) &&
                            businessInfLocal.getType().equals((audioVideosBean.getViewerType() == 2) ? "0" : "2")) {
                        return true;
                    }
                } else {
                    // The scan stops with false at the first entry without a stored record, even
                    // if later entries would match.
                    return false;
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Picks the item the same way as the cast path, asks for a download URL and adds it to the
     * download list.
     */
    private void downloadFile() {
        downloadVideoId = -1;
        // With no chosen id, one item uses its own; two items use index 0 for view type 1 and
        // index 1 otherwise.
        if (audioVideoId <= 0) {
            if (audioVideosBeanList != null && audioVideosBeanList.size() == 1) {
                downloadVideoId = audioVideosBeanList.get(0).getAudioVideoId();
            } else if (audioVideosBeanList != null && audioVideosBeanList.size() == 2) {
                if (currentViewType == 1) {
                    downloadVideoId = audioVideosBeanList.get(0).getAudioVideoId();
                } else {
                    downloadVideoId = audioVideosBeanList.get(1).getAudioVideoId();
                }
            }
        } else {
            downloadVideoId = audioVideoId;
        }
        // Other codes show the server message.
        bookModel.obtainDownloadUrl(String.valueOf(downloadVideoId), true, new BaseModel.ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                Map objectMap = (Map) data;
                // The code arrives as a Double.
                double code = (double) objectMap.get("code");
                String msg = (String) objectMap.get("msg");
                if (code == 0.0) {
                    Map objectData = (Map) objectMap.get("data");
                    String url = (String) objectData.get("downloadUrl");
                    if (!StringUtils.isEmpty(url)) {
                        // The type code "0" for view type 2 and "2" otherwise must match
                        // isDownloading's test.
                        DownLoadMgr.INSTANCE.downLoadList(String.valueOf(bookId), downloadVideoId, bookInfo.getName(),
                                bookInfo.getFaceThumbUrl(), bookInfo.toString(), url, true, currentViewType == 2 ? "0" : "2");
                        // The toast says whether mobile data will be used for this download.
                        if (CommonUtils.isRemoteNetworkUrl(url, displayController.getContext()) && AppPreferences.isMobileNetDownload()) {
                            ToastUtil.show("\u6dfb\u52a0\u4e0b\u8f7d\u6210\u529f\uff0c\u5373\u5c06\u4f7f\u7528\u6d41\u91cf\u4e0b\u8f7d");
                        } else {
                            ToastUtil.show("\u8be5\u89c6\u9891\u6587\u4ef6\u5df2\u7ecf\u6dfb\u52a0\u5230\u4e0b\u8f7d\u5217\u8868\u4e86");
                        }
                    } else {
                        ToastUtil.show("\u6570\u636e\u83b7\u53d6\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
                    }
                } else if (code == 1.0) {
                    ToastUtil.show(msg);
                } else {
                    ToastUtil.show(msg);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                // errorInfo is dereferenced without a null check here.
                if (errorInfo.code == 401) {
                    displayController.toLogin(true);
                } else {
                    ToastUtil.show(errorInfo.message);
                }
            }
        });
    }

    /**
     * 暂停播放
     */
    public void pauseVideo() {
        // Every pause also unlocks the app bar.
        if (mView != null && mView.getCurrentPlayer() != null) {
            mView.getCurrentPlayer().pauseVideo();
            // Unlocking lets the paused player scroll out of view.
            lockPlayer(false);
        }
    }

    /***
     * 继续播放
     */
    private void resumeVideo() {
        // Resumes without touching the timer or the app bar lock.
        if (mView != null && mView.getCurrentPlayer() != null) {
            mView.getCurrentPlayer().resumeVideo();
        }
    }

    /***
     * 开始播放
     */
    private void startPlayVideo() {
        // Starts playback and restarts played-time counting, then locks the app bar; nothing
        // happens once the dialog is gone.
        if (displayController.isDialogShowing()) {
            if (mView != null && mView.getCurrentPlayer() != null) {
                mView.getCurrentPlayer().startPlayWithChecks();
                // Turns accumulation back on after pause or a cast press.
                needSave = true;
                // savePlayedTime cancels any old timer first, so only one runs.
                savePlayedTime();
                // Locked so the playing video stays on screen while the content scrolls.
                lockPlayer(true);
            }
        }
    }

    /***
     * 竖屏时切换为全屏播放
     */
    private void fullWindowUI() {
        // Only portrait changes to fullscreen; in landscape the call does nothing.
        if (orientationUtils != null && displayController != null) {
            int orientation = displayController.getContext().getResources()
                    .getConfiguration().orientation;
            // The orientation helper rotates the screen before the player enters fullscreen.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {

                // 竖屏时切换为全屏
                orientationUtils.resolveByClick();
                mView.getCurrentPlayer()
                        .startWindowFullscreen(displayController.getContext(), true, true);
            }
        }
    }

    /***
     * 处理点击播放之后的事件。
     */
    final void clickStart() {
        // Starts or restarts the current player, goes fullscreen in portrait, then sets the app
        // bar lock from the resulting state.
        if (mView != null && mView.getCurrentPlayer() != null) {
            mView.getCurrentPlayer().startPlayWithChecks();
            fullWindowUI();
            // The lock follows the actual state, so a start that did not begin playing leaves the
            // app bar unlocked.
            changeLockPlayer();
        }
    }

    /***
     * 重置数据
     */
    private void resetAudioVideosBeanList() {
        // Only two-item lists are reordered; one item is left as it is.
        if (audioVideosBeanList.size() == 2) {
            // Example: types [2, 1] become [1, 2]; [1, 2] stays and [2, 2] is not changed.
            if ((audioVideosBeanList.get(0).getViewerType() == 2)
                    && (audioVideosBeanList.get(1).getViewerType() == 1)) {
                List<AudioVideosBean> list = new ArrayList<>();
                list.add(audioVideosBeanList.get(1));
                list.add(audioVideosBeanList.get(0));
                audioVideosBeanList.clear();
                audioVideosBeanList.addAll(list);
            }
            // The book then shares the reordered list, so both orders match.
            bookInfo.setAudioVideos(audioVideosBeanList);
        }
    }

    /**
     * Returns the loaded book, or the empty placeholder before the first fetch.
     */
    public BookInfo getBookInfo() {
        return bookInfo;
    }

    /**
     * Replaces the shown book without updating the view.
     */
    public void setBookInfo(BookInfo bookInfo) {
        this.bookInfo = bookInfo;
    }

    /**
     * Shows the share-unlock dialog with the number of remaining unlocks inserted into the HTML
     * text.
     */
    final void showUnlockDialog(int surplus) {
        View view = LayoutInflater.from(displayController.getBaseActivity()).inflate(
                R.layout.unlock_dialog, null);
        TextView tv_ulockinfo = (TextView) view.findViewById(R.id.tv_ulockinfo);
        TextView tv_surplus = (TextView) view.findViewById(R.id.tv_surplus);
        // The count is placed in a colored font tag inside the HTML text.
        String str = "您还可分享<font color='#EE825C'>" + surplus + "</font>次观看";
        // From API 24 fromHtml takes a flags argument; 0 is the legacy mode, matching the
        // one-argument call used below that level.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            tv_ulockinfo.setText(Html
                    .fromHtml(
                            "您还不是VIP,<br></br><font color='#EE825C'>分享</font>这本书可以观看<font color='#EE825C'>24小时</font>哦",
                            0));
            tv_surplus.setText(Html.fromHtml(str, 0));
        } else {
            tv_ulockinfo
                    .setText(Html
                            .fromHtml("您还不是VIP,<br></br><font color='#EE825C'>分享</font>这本书可以观看<font color='#EE825C'>24小时</font>哦"));
            tv_surplus.setText(Html.fromHtml(str));
        }

        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSelect = (TextView) view.findViewById(R.id.tv_unlock);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(
                displayController.getBaseActivity());
        builder.customView(view, false);
        final MaterialDialog md = builder.show();
        // The third ancestor of the custom view gets a transparent background; any missing parent
        // on the way skips it.
        if (md.getCustomView().getParent() != null) {
            if (md.getCustomView().getParent().getParent() != null) {
                if (md.getCustomView().getParent().getParent().getParent() != null) {
                    ViewGroup v = (ViewGroup) md.getCustomView().getParent()
                            .getParent().getParent();
                    v.setBackgroundColor(0);
                }
            }
        }
        // Both buttons get the dialog so they can dismiss it.
        tvCancel.setOnClickListener(new BookdetailsPresenterClosure54(this, md));
        tvSelect.setOnClickListener(new BookdetailsPresenterClosure55(this, md));
    }

    /**
     * 显示会员引导页
     */
    final void showVIPDialog() {
        // VIP prompt showing the book cover.
        View view = LayoutInflater.from(displayController.getBaseActivity()).inflate(
                R.layout.tovip_dialog, null);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_tovip);
        ImageView iv_bookcover = (ImageView) view.findViewById(R.id.iv_cover);
        // Covers with URLs of one character or fewer use the placeholder image instead.
        if (bookInfo != null && bookInfo.getFaceThumbUrl() != null
                && bookInfo.getFaceThumbUrl().length() > 1) {
            Picasso.with(displayController.getBaseActivity())
                    .load(bookInfo.getFaceThumbUrl())
                    .placeholder(R.drawable.bookplaceholder)
                    .into(iv_bookcover);
        } else {
            Picasso.with(displayController.getBaseActivity())
                    .load(R.drawable.bookplaceholder)
                    .into(iv_bookcover);
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(
                displayController.getBaseActivity());
        builder.customView(view, false);
        // Same transparent background treatment as showUnlockDialog.
        final MaterialDialog md = builder.show();
        if (md.getCustomView().getParent() != null) {
            if (md.getCustomView().getParent().getParent() != null) {
                if (md.getCustomView().getParent().getParent().getParent() != null) {
                    ViewGroup v = (ViewGroup) md.getCustomView().getParent()
                            .getParent().getParent();
                    v.setBackgroundColor(0);
                }
            }
        }
        // Only this button is wired; the dialog otherwise closes by the dialog's own means.
        tvCancel.setOnClickListener(new BookdetailsPresenterClosure57(this, md));
    }

    /***
     * 打开会员购买页；本地没有地址时先从网络获取
     */
    final void checkVipUrl() {
        // Without a stored purchase URL it is fetched first; with one it opens directly.
        if (StringUtils.isEmpty(XApplication.getChannel())) {
            displayController.getBaseActivity().showLoading("正在跳转");
            // Loading is shown for the fetch and closed in every outcome.
            new VipModel().getVipPageUrl(new ResultCallback<VipPageUrlBean>() {
                @Override
                public void onSuccess(VipPageUrlBean data) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    // The renewal page URL is stored in the channel field, so later calls skip the
                    // fetch.
                    XApplication.setChannel(data.getRenewalPageUrl());
                    String url = "http://wap.readingapp.example/wap/vippurchase";
                    if (!StringUtils.isEmpty(XApplication.getChannel())) {
                        url = XApplication.getChannel();
                    }
                    UrlRouter.openUrl(displayController.getBaseActivity(), url);
                }

                @Override
                public void onFailure(int errorCode, String error) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    // Failures open a built-in purchase page unless a channel URL is stored.
                    String url = "http://wap.readingapp.example/wap/vippurchase";
                    if (!StringUtils.isEmpty(XApplication.getChannel())) {
                        url = XApplication.getChannel();
                    }
                    UrlRouter.openUrl(displayController.getBaseActivity(), url);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    String url = "http://wap.readingapp.example/wap/vippurchase";
                    if (!StringUtils.isEmpty(XApplication.getChannel())) {
                        url = XApplication.getChannel();
                    }
                    UrlRouter.openUrl(displayController.getBaseActivity(), url);
                }
            });
        } else {
            // A stored URL skips the request.
            String url = "http://wap.readingapp.example/wap/vippurchase";
            if (!StringUtils.isEmpty(XApplication.getChannel())) {
                url = XApplication.getChannel();
            }
            UrlRouter.openUrl(displayController.getBaseActivity(), url);
        }
    }

    /***
     * 初始化音频播放器
     */
    private void initSoundPlayer() {
        // The tour player is built only once; releasePlayer does not clear the field.
        if (mPlayer == null) {
            mBandwidthMeter = new DefaultBandwidthMeter();
            TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(
                    mBandwidthMeter);
            TrackSelector trackSelector = new DefaultTrackSelector(
                    videoTrackSelectionFactory);

            // The app's PlayerLoadControl decides how much is buffered.
            LoadControl loadControl = new PlayerLoadControl();

            mPlayer = ExoPlayerFactory.newSimpleInstance(
                    displayController.getContext(), trackSelector, loadControl);

            // Only the end of a sound is handled; it plays the next sound and moves the highlight.
            mPlayer.addListener(new ExoPlayer.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady,
                                                 int playbackState) {
                    // STATE_ENDED advances the tour; other states are ignored.
                    switch (playbackState) {
                        case ExoPlayer.STATE_ENDED:
                            // 播放音效结束，继续播放列表中的下一个音效
                            if (displayController.isDialogShowing()) {
                                // Remaining sizes 4, 3, 2 and 1 map to offsets 2, 3, 4 and 5; an
                                // empty list ends the sequence without a new offset.
                                if (mMusicResList.size() == 4) {
                                    playSound(mMusicResList.get(0));
                                    mMusicResList.remove(0);
                                    mView.setOffset(2);
                                } else if (mMusicResList.size() == 3) {
                                    playSound(mMusicResList.get(0));
                                    mMusicResList.remove(0);
                                    mView.setOffset(3);
                                } else if (mMusicResList.size() == 2) {
                                    playSound(mMusicResList.get(0));
                                    mMusicResList.remove(0);
                                    mView.setOffset(4);
                                } else if (mMusicResList.size() == 1) {
                                    playSound(mMusicResList.get(0));
                                    mMusicResList.remove(0);
                                    mView.setOffset(5);
                                }
                            }

                            break;
                    }

                }

                @Override
                public void onTimelineChanged(
                        Timeline timeline, Object manifest) {

                }

                @Override
                public void onTracksChanged(
                        TrackGroupArray trackGroups,
                        TrackSelectionArray trackSelections) {

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {

                }

                @Override
                public void onPositionDiscontinuity() {

                }

                @Override
                public void onPlaybackParametersChanged(
                        PlaybackParameters playbackParameters) {

                }

            });
            // playWhenReady stays true, so each prepare in playSound starts the sound right away.
            mPlayer.setPlayWhenReady(true);
        }
    }

    /***
     * 释放播放器
     */
    public void releasePlayer() {
        // The player stays in the field after release.
        if (null != mPlayer) {
            mPlayer.stop();
            mPlayer.release();
        }
    }

    /**
     * Stops the current sound but keeps the player for the next prepare.
     */
    public void stopSound() {
        if (null != mPlayer) {
            mPlayer.stop();
        }
    }

    /**
     * 播放音频
     */
    private void playSound(int resId) {
        // Background audio and the video pause before a tour sound plays.
        pauseAudio();
        pauseVideo();
        if (mPlayer != null) {
            try {
                // Raw resource URI built from the resource id.
                DataSpec dataSpec = new DataSpec(
                        RawResourceDataSource.buildRawResourceUri(resId));
                final RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(
                        displayController.getContext());
                // Opened here so a missing resource fails before prepare.
                rawResourceDataSource.open(dataSpec);
                // The factory always returns this already-open source.
                DataSource.Factory factory = new DataSource.Factory() {
                    @Override
                    public DataSource createDataSource() {
                        return rawResourceDataSource;
                    }
                };
                // No handler or listener is given for load events.
                MediaSource audioSource = new ExtractorMediaSource(
                        rawResourceDataSource.getUri(), factory,
                        new DefaultExtractorsFactory(), null, null);
                // With playWhenReady true, prepare starts playback.
                mPlayer.prepare(audioSource);
            } catch (RawResourceDataSource.RawResourceDataSourceException e) {
                e.printStackTrace();
            }
        }
    }

    /***
     * 获取设备列表
     */
    public List<DeviceInfo> getConnectInfos() {
        // The DLNA device list as DLNASender reports it.
        return DLNASender.getInstance().getDeviceList();
    }

    /***
     * 连接乐灵设备
     */
    public void connectLeBo(DeviceInfoBean data) {
        // Thin wrapper kept for callers outside this class.
        connect(data);
    }

    /***
     * 实现连接动作
     */
    private void connect(DeviceInfoBean data) {
        // Devices are matched by friendly name against the stored device's name; no devices means
        // no connection attempt.
        final List<DeviceInfo> devices = DLNASender.getInstance().getDeviceList();
        if (devices == null || devices.isEmpty()) {
            return;
        }
        // The first device with the same friendly name is connected; later duplicates are ignored.
        for (DeviceInfo d : devices) {
            if (TextUtils.equals(d.getDevice().getDetails().getFriendlyName(),
                    data.getName())) {
                DLNASender.getInstance().connectDevice(d,
                        dlnaDeviceConnectListener);
                // Only one connection attempt per call.
                return;
            }
        }
    }

    public void disConnectLeBo(DeviceInfoBean data) {
    }

    /***
     * 停止乐灵播放
     */
    public void stopLeBo() {
        // Used before reconnecting and when leaving casting.
        DLNASender.getInstance().stopDLNA();
    }

    /***
     * 播放视频
     */
    private void play(String v_url, final int mCurrentTime) {
        // Casting needs at least one discovered device; otherwise a toast asks the user to connect
        // one.
        List<DeviceInfo> devices = getConnectInfos();
        if (devices != null && !devices.isEmpty()) {
            playNetMedia(v_url, mCurrentTime);
        } else {
            ToastUtil.show("请先连接设备");
        }

    }

    /***
     * 投屏播放网络视频
     */
    public void playNetMedia(String sourceUrl, int seekTime) {
        // Builds a single-URL video media description and starts casting it.
        LogUtil.debug("playNetMediasourceUrl=" + sourceUrl);
        // 创建MediaInfo
        MediaInfo mMediaInfo = new MediaInfo();
        // The media name is taken from the URL's file name.
        String mMediaName = Util.getFileName(sourceUrl);

        // 设置MediaInfo的名称
        mMediaInfo.setMediaName(mMediaName);

        // 创建MediaUrl
        MediaInfo.MediaUrl netMediaUrl = new MediaInfo.MediaUrl();
        // An empty URL leaves the media id and URI unset.
        if (!TextUtils.isEmpty(sourceUrl)) {
            // The id is the URL in Base64 without line breaks, e.g. the same URL always gives the
            // same id.
            netMediaUrl.setMediaID(Base64.encodeToString(sourceUrl.getBytes(),
                    Base64.NO_WRAP));
            netMediaUrl.setUri(sourceUrl);
        }

        // 设置MediaUrl的媒体类型

        netMediaUrl.setMediaType(Constant.MediaType.VIDEO);

        // 创建MediaUrl列表
        List<MediaInfo.MediaUrl> netMediaUrls = new ArrayList<MediaInfo.MediaUrl>();
        // setDataSource receives the media info and this id, then casting starts.
        netMediaUrls.add(netMediaUrl);

        // 设置MediaInfo的MediaUrl列表
        mMediaInfo.setMediaUrls(netMediaUrls);

        // 设置播放器播放的文件
        DLNASender.getInstance().setDataSource(mMediaInfo, netMediaUrl.getMediaID()).startDLNACast();
    }

    /***
     * 退出投屏状态：停止投屏、恢复播放按钮并清除设备记录
     */
    final void exitLeboState(boolean isSave) {
        // Casting is stopped only when devices are listed; the local state is cleared in any case.
        List<DeviceInfo> leleDevices = getConnectInfos();
        // disConnectLeBo runs only when a device is stored.
        if (leleDevices != null && !leleDevices.isEmpty()) {
            stopLeBo();
            DeviceInfoBean deviceInfoBean = AppPreferences.getLeLinkDeviceInfo();
            if (deviceInfoBean != null) {
                disConnectLeBo(deviceInfoBean);
            }
        }
        if (mView != null && mView.getCurrentPlayer() != null) {
            // The start button is enabled again for local playback.
            mView.getCurrentPlayer().getmStartButtonAndTime().setEnabled(true);
        }
        // Cleared before the cast view is hidden, so refreshLeboUI will not bring the view back.
        isDeviceConnected = false;
        // 恢复这个标志位
        // 隐藏
        hideLeBoView();
        // 清除设备连接记录
        AppPreferences.clearLeboLinkHistory();
        // 清除设备暂停记录位
        AppPreferences.setSuspendStatus(false);
    }

    /***
     * 停止投屏后重新连接设备
     */
    private void connects(DeviceInfoBean data) {
        // Stops any cast before connecting, so the new device does not inherit the old session.
        stopLeBo();
        // Connects through the name match in connect.
        connectLeBo(data);
    }

    /**
     * Intent-based Weibo responses are not processed here.
     */
    public void handleWeiboResponse(Intent intent) {

    }

    /**
     * Weibo authorization listener holding the share data; on success it stores the token and
     * builds the same messages as wbShare.
     */
    private class WeiboAuthListener implements WbAuthListener {
        JSONObject json = null;

        /**
         * The share data is kept for use once authorization returns.
         */
        public WeiboAuthListener(JSONObject json) {
            this.json = json;
        }

        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // The token is written and the message built on the UI thread.
            ThreadUtil.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // The stored token is what wbShare checks with isSessionValid.
                    AccessTokenKeeper.writeAccessToken(getDisplayController().getBaseActivity(), token);
                    ToastUtil.show("授权成功");
                    // Same choice as wbShare: a non-empty imageUrl gives an image post, else a web
                    // page card.
                    if (json.toString().contains("imageUrl") && !StringUtils.isEmpty(json.optString("imageUrl", ""))) {
                        try {
                            imageUrl = json.getString("imageUrl");
                            Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(imageUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    WeiboMultiMessage mWeiboMessage = new WeiboMultiMessage();
                                    // 分享带有图片的微博消息
                                    ImageObject imageObject = new ImageObject();
                                    imageObject.setImageObject(resource);
                                    mWeiboMessage.imageObject = imageObject;

                                    // 分享带有文本的微博消息
                                    TextObject textObject = new TextObject();
                                    UserInfo info = AppPreferences.getUserInfo();
                                    if (info != null)
                                        textObject.text = "我是#" + info.getName() + "# 我为小读者代言";
                                    else
                                        textObject.text = "我为小读者代言";
                                    mWeiboMessage.textObject = textObject;
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            // A missing thumbUrl throws JSONException, which is logged and ends
                            // the branch.
                            thumbUrl = json.getString("thumbUrl");
                            Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(thumbUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    try {
                                        WebpageObject mediaObject = new WebpageObject();

                                        mediaObject.setThumbImage(resource);
                                        mediaObject.title = json.getString("title");
                                        mediaObject.actionUrl = json.getString("pageUrl");
                                        mediaObject.description = json.getString("desc");
                                        // A random UUID identifies the card.
                                        mediaObject.identify = UUID.randomUUID().toString();
                                        mediaObject.defaultText = "小读者学堂";
                                        // 用WeiboMultiMessage包装网页消息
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
            // Cancelling only shows a toast.
            ToastUtil.show("取消授权");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            // The SDK's error message is shown as it is.
            ToastUtil.show(errorMessage.getErrorMessage());
        }
    }
}
