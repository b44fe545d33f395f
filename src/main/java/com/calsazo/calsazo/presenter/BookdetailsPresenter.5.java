package com.calsazo.calsazo.presenter;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.tencent.stat.StatService;
import com.calsazo.calsazo.adapter.BookDetailsAdapter;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.listener.MessageListener;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.AudioVideosBean;
import com.calsazo.calsazo.model.bean.BookInfo;
import com.calsazo.calsazo.model.bean.CommentsListBean;
import com.calsazo.calsazo.model.bean.LeBoLinkHistoryInfo;
import com.calsazo.calsazo.model.bean.VideoHistoryInfo;
import com.calsazo.calsazo.model.bean.interactvideo.AllInteractVideo;
import com.calsazo.calsazo.model.bean.interactvideo.InteractVideoNode;
import com.calsazo.calsazo.model.bean.interactvideo.LastInteractVideo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.receiver.NetStateChangeReceiver;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CustomDialog;
import com.calsazo.calsazo.util.InteractVideoManager;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.net.NetStateListener;
import com.calsazo.calsazo.view.VideoDetailView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BookdetailsPresenter extends BasePresenter implements NetStateListener {
    BookDetailsAdapter adapter;
    BookInfo bookInfo;
    VideoDetailView mView;
    private CustomDialog loadingDialog;
    private String playUrl;
    private String device_name_connect;
    private String topicId = "";
    private int bookId;
    int currentViewType = -1;
    private boolean isPopup = false;
    private boolean isFirstPage = true;
    private RequestApi bookModel;
    private int playPosition = -1;
    private boolean isLandShare = false;
    private Object objectCount;
    private int countNet;
    private int audioVideoId;
    List<AudioVideosBean> audioVideosBeanList;
    boolean needSave = true;
    private float currentSpeed = 1.0F;
    /**
     * 设置播放 需要传入的参数
     */
    private GSYVideoOptionBuilder gsyVideoOption;

    /**
     * Counts down outstanding startup requests under the objectCount lock. A value of -1 marks a
     * failed load: loading closes and fullscreen is enabled with playback off. Reaching exactly 0
     * means every request is done and the player UI is shown. objectCount must be set before the
     * first call, because synchronizing on null throws.
     */
    public void downCountNet() {
        synchronized (objectCount) {
            if (countNet == -1) {
                if (displayController.isActive()) {
                    closeLoading();
                    mView.setFullscreenEnabled(true);
                    mView.setStatusBarLight(true);
                    mView.setPlayingState(false);
                }
            } else {
                countNet--;
                if (countNet == 0) {
                    if (displayController.isActive()) {
                        mView.setPlayerVisible(true);
                        closeLoading();
                        mView.setFullscreenEnabled(false);
                        mView.setStatusBarLight(false);
                        refreshCollectButtonState();
                        handleReportUI();
                        // The popup opens the video only once per presenter, because isFirstPage
                        // is cleared first.
                        if (isPopup && isFirstPage) {
                            isFirstPage = false;
                            mView.showVideo();
                        }
                    }
                }
            }
        }
    }

    private class MessageHandler extends Handler {
        private static final int MSG_STRING = 1;
        private static final int MSG_OBJECT = 2;
        private MessageListener listener;

        private MessageHandler(Looper looper) {
            super(looper);
        }

        private void setListener(MessageListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_STRING:
                    String info = (String) msg.obj;
                    if (listener != null) {
                        listener.onStringMessage(info);
                    }
                    break;
                case MSG_OBJECT:
                    int code = msg.arg1;
                    Object object = msg.obj;
                    if (listener != null) {
                        listener.onObjectMessage(code, object);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reloads the first 10 comments and replaces the book's list. An empty or failed response
     * leaves the existing comments unchanged.
     */
    public void refreshData() {
        bookModel.getComments(bookId, 0, 10, new BaseModel.ResultCallback<CommentsListBean>() {
            @Override
            public void onSuccess(CommentsListBean data) {
                try {

                    // Only a non-empty result replaces the list, so an empty page never clears
                    // shown comments.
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
        fullWindowUI(); // 全屏
        bookModel.getVideoUrlWithTopic(audioVideoId, topicId, true, new BaseModel.ResultCallback<Map>() {
            @Override
            public void onSuccess(Map data) {
                // The code field is cast to Double because the parsed map holds JSON numbers that
                // way. Only 0 counts as success; any other value sends msg to emptyUrl.
                double code = (Double) data.get("code");
                String msg = (String) data.get("msg");
                if (code == 0) {
                    Map map = (Map) data.get("data");
                    playUrl = (String) map.get("playUrl");
                    String playPosition = (String) map.get("playPosition");//服务器返回的值单位为秒
                    int seek = 0;// 播放位置
                    if (!StringUtils.isEmpty(playPosition)) {
                        // Converts server seconds to milliseconds. Example: "75" becomes 75000. A
                        // non-numeric string throws NumberFormatException inside the callback.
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
                                        // Near the end, a resume point within 5000 ms of the
                                        // duration restarts at 0. Example: duration "600" gives
                                        // 600000 ms, so a saved 598 s (598000 ms) gives a
                                        // difference of 2000, and playback starts from the
                                        // beginning.
                                        if (duration_int - seek < 5000) {
                                            seek = 0;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    SwitchplayVideo(playUrl, seek);

                } else {
                    // A non-zero code clears the player and shows the server msg.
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
        fullWindowUI(); // 全屏
        bookModel.getInteractVideoUrl(String.valueOf(bookId), new BaseModel.ResultCallback<AllInteractVideo>() {
            @Override
            public void onSuccess(AllInteractVideo allInteractVideo) {

                if (allInteractVideo != null) {
                    int playPosition = -1;
                    int nodeId = -1;
                    String url = "";
                    LastInteractVideo lastInteractVideo = allInteractVideo.getLastPosition();
                    if (lastInteractVideo != null) {
                        // Position arrives in seconds and is scaled to milliseconds. Example: 30
                        // becomes 30000.
                        playPosition = lastInteractVideo.getPosition() * 1000;
                        nodeId = lastInteractVideo.getNodeId();
                    }
                    if (bookInfo != null && bookInfo.getInteract() != null) {//播放位置处理
                        if (!StringUtils.isEmpty(bookInfo.getInteract().getDuration())) {
                            int duration_int = Integer.valueOf(bookInfo.getInteract().getDuration()) * 1000;
                            // Uses the same 5000 ms rule as getVideoPlayUrl. If there is no
                            // lastPosition, playPosition stays -1, so the difference always
                            // exceeds 5000 when the duration is positive, and -1 is kept.
                            // handlePlayUrl then treats it as "no history" because it is not
                            // greater than 0.
                            if (duration_int - playPosition < 5000) {
                                playPosition = 0;
                            }
                        }

                    }

                    InteractVideoNode defaultVideoNode = allInteractVideo.getVideoNode();//接口返回的node

                    if (defaultVideoNode != null) {//服务器返回的视频node不为空
                        //加入交互视频管理器
                        InteractVideoManager.getInstance().addNode(defaultVideoNode, nodeId);
                        // Node type 2 means the response node only points elsewhere. The URL comes
                        // from the node named by jumpNodeId, which must already be in the manager.
                        if (defaultVideoNode.getNodeType() == 2) {// 当前节点为跳转节点
                            //播放跳转的视频
                            int jumpNodeId = defaultVideoNode.getJumpNodeId();//跳转节点
                            InteractVideoNode videoNode = InteractVideoManager.getInstance().getNode(jumpNodeId);
                            if (videoNode != null) {
                                url = videoNode.getPlayUrl();
                                handlePlayUrl(url, playPosition);
                            } else {
                                emptyUrl("跳转node数据不存在!");
                            }
                        } else {
                            url = InteractVideoManager.getInstance().getCurrentPlayUrl();//获取当前的视频播放地址

                            handlePlayUrl(url, playPosition);
                        }
                    } else {
                        emptyUrl("交互数据为空!");
                    }
                } else {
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

    /**
     * Rebuilds the player for a new URL while keeping the speed the user chose. The speed is read
     * before release, so the old setting carries over to the new build.
     */
    public void handlePlayUrl(String playUrl, int playPosition) {
        this.playUrl = playUrl;
        pauseAudio();
        if (displayController.isActive()) {
            if (mView.initPlayControl() != null) {
                currentSpeed = mView.initPlayControl().getSpeed();//获取设置的播放速度
                //注意先释放播放器，然后设置播放地址，其次是设置播放位置
                mView.initPlayControl().release();
                // seekOnStart is always 0 here. A resume position is offered through
                // setHistoryPosition/setHasHistory instead, so the user decides whether to jump.
                gsyVideoOption.setUrl(this.playUrl).setCacheWithPlay(true)
                        .setSpeed(currentSpeed).setVideoTitle(bookInfo.getName()).setSeekOnStart(0)
                        .build(mView.initPlayControl());

                // Only a positive position counts as history. 0 and -1 both start from the
                // beginning with hasHistory false. this.playPosition keeps the last positive
                // value, which handlePlayUrlGoHistory later seeks to.
                if (playPosition > 0) {//如果有历史播放位置
                    mView.initPlayControl().setHistoryPosition(playPosition);
                    this.playPosition = playPosition;
                }
                mView.initPlayControl().setHasHistory(playPosition > 0);

                startPlayVideo();
            }
        }
    }

    /**
     * Replays the current URL starting at the stored playPosition field. The speed is not set
     * here, unlike handlePlayUrl.
     */
    public void handlePlayUrlGoHistory(String playUrl) {
        this.playUrl = playUrl;
        pauseAudio();
        if (displayController.isActive()) {
            if (mView.initPlayControl() != null) {

                //注意先释放播放器，然后设置播放地址，其次是设置播放位置
                mView.initPlayControl().release();
                //设置播放位置
                gsyVideoOption.setUrl(this.playUrl).setCacheWithPlay(true)
                        .setVideoTitle(bookInfo.getName()).setSeekOnStart(playPosition)
                        .build(mView.initPlayControl());

                startPlayVideo();
            }
        }
    }

    /**
     * Clears playUrl and switches the player to a null URL so a stale video is not left loaded.
     * The server message is shown only when a network exists; otherwise the default toast is used.
     */
    private void emptyUrl(String msg) {
        playUrl = null;
        SwitchplayVideo(playUrl, 0);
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
        // This local shadows the field. For interactive books the field is used only when the
        // interact record has an id. A field value above 0 wins for other books. With one item its
        // id is used; with two items, view type 1 picks the first and any other picks the second.
        int audioVideoId;
        if (bookInfo.getVideoType() == 1) {//互动式
            if (bookInfo.getInteract() != null && !StringUtils.isEmpty(bookInfo.getInteract().getAudioVideoId())) {
                audioVideoId = this.audioVideoId;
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
        // Zero or negative ids never reach the TV request; the connect error view is shown
        // instead.
        if (audioVideoId <= 0) {
            LeBoCOnnectErrorView();
            return;
        }
        bookModel.getTvVideoUrl(audioVideoId, true, new BaseModel.ResultCallback<Map>() {
            @Override
            public void onSuccess(Map data) {
                double code = (Double) data.get("code");
                String msg = (String) data.get("msg");
                if (code == 0) {
                    // The success path casts the data map directly, so it assumes that data and
                    // tvVideoUrl are present.
                    String tvVideoUrl = (String) ((Map) data.get("data")).get("tvVideoUrl");
                    showLeboView("连接成功", device_name_connect);
                    play(tvVideoUrl, 102);
                } else {
                    ToastUtil.showToast(msg);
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

    @Override
    public void onbackPressed() {
        // In landscape, back first closes the overlay. Only a second press leaves fullscreen, and
        // the page is never finished from here.
        if (isLandScope()) {
            if (mView.initPlayControl() != null && mView.initPlayControl().isOverlayShowing()) {
                mView.initPlayControl().hideOverlay();
            } else {
                pauseVideo();
                GSYVideoManager.backFromWindowFull(displayController.getActivity());
            }
        } else {
            if (displayController.isActive()) {
                // An in-app intent ends at releasing the player and closing the guide stat event.
                // It skips the finish below.
                if (mView.checkInAppIntent()) {
                    mView.setOffset(-1);
                    releasePlayer();
                    StatService.trackCustomEndKVEvent(displayController.getContext(), "brow_newUserbookGuide", null);
                    return;
                }
            }
            pauseVideo();
            // If fullscreen was active, back only leaves fullscreen and the page stays open.
            if (GSYVideoManager.backFromWindowFull(displayController.getActivity())) {
                return;
            }
            if (displayController.isActive()) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            displayController.finish();
        }
    }

    public void onConfigChanged(Configuration newConfig) {
        LogUtil.logDebug("configChanged");
        if (!displayController.isActive()) return;
        // Shared landscape mode ignores config changes, so the preview and audio button are not
        // forced visible.
        if (isLandShare)
            return;
        if (!isLandScope()) {
            if (mView.initPlayControl() != null) {
                mView.initPlayControl().getRl_perview().setVisibility(View.VISIBLE);
                mView.initPlayControl().getmAudioButton().setVisibility(View.VISIBLE);
                setIvPerviewBackground();
            }
        }
        if (mView != null && mView.getVideoPlayer() != null) {
            mView.getVideoPlayer().onConfigurationChanged(displayController.getActivity(), newConfig, null, true, true);
        }
    }

    private void changeLockPlayer() {
        if (mView != null && mView.initPlayControl() != null) {
            // 2: 正在播放
            if (mView.initPlayControl().getCurrentState() == 2) {
                lockPlayer(true);
            } else {
                lockPlayer(false);
            }
        }
    }

    @Override
    public void pause() {
        super.pause();
        // needSave is cleared before the video is paused. The listener is also unregistered, so
        // network changes stop reaching this presenter while it is paused.
        needSave = false;
        pauseVideo();
        NetStateChangeReceiver.unregisterListener(this);
    }


    public void submitInteractlVideoPosition() {
        if (bookInfo != null && mView.initPlayControl() != null) {
            int duration = mView.initPlayControl().getDuration();
            int nodeId = InteractVideoManager.getInstance().getCurrentNode().getNodeId();
            // Skips the upload when there is no real node (-1) or the player reports no duration.
            // Duration is sent in seconds.
            if (nodeId == -1 || duration == 0) return;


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
     * Saves the play position locally, then uploads it when isOnline is true and a network exists.
     * isConfirm relaxes the checks so a position or duration of 0 can still be saved. Nothing is
     * saved when the casting history holds the same audioVideoId.
     */
    public void recordVideoPlayPosition(boolean isOnline, boolean isConfirm) {
        if (bookInfo != null) {
            boolean iSBuy = false;
            String audioVideoName = bookInfo.getName();
            int type = bookInfo.getVideoType();
            //创建历史本地存储
            VideoHistoryInfo mVideoHistoryInfo = AppPreferences.getVideoHistory();
            if (mVideoHistoryInfo == null) {
                mVideoHistoryInfo = new VideoHistoryInfo();
            }
            int bookId = bookInfo.getBookId();
            int audioVideoId = -1;
            int viewerType = -1;
            // This local shadows the field. It is set only from the field value 1 or 2, so any
            // other value leaves -1, which fails the checks below.
            int currentViewType = -1;
            int duration = 0;

            int currentPosition = 0;
            if (type == 1) {//互动式
                if (mView != null && mView.initPlayControl() != null) {
                    currentPosition = mView.initPlayControl().getCurrentPositionWhenPlaying();
                    if (mView.initPlayControl().getDuration() > 0)
                        duration = mView.initPlayControl().getDuration();
                }

                if (bookInfo != null && bookInfo.getInteract() != null) {
                    // The player's duration wins. The book's duration string, in seconds, is used
                    // only when the player reports 0 or less.
                    if (duration <= 0 && !StringUtils.isEmpty(bookInfo.getInteract().getDuration()))
                        duration = Integer.parseInt(bookInfo.getInteract().getDuration()) * 1000;

                    if (!StringUtils.isEmpty(bookInfo.getInteract().getAudioVideoId())) {
                        audioVideoId = Integer.parseInt(bookInfo.getInteract().getAudioVideoId());
                    }

                }
                LeBoLinkHistoryInfo historyInfo = AppPreferences.getLeboLinkHistory();
                if (historyInfo != null) {
                    if (historyInfo.getAudioVideoId() == audioVideoId) {//如果乐播的id等于当前的音频id以也直接跳过
                        return;
                    }
                }
                if (isConfirm) {//强制性提交
                    if (bookId <= 0 || audioVideoId <= 0) {
                        return;
                    }
                } else {//提交到线上
                    if (bookId <= 0 || audioVideoId <= 0 || currentPosition <= 0 || duration <= 0) {
                        return;
                    }
                }

                //保存本地
                viewerType = -1;
                mVideoHistoryInfo.saveHistory(bookId, audioVideoId, -1, currentPosition, duration, -1, audioVideoName, type);
                // iSBuy marks the interactive branch, so the upload below uses node submission
                // instead of submitVideoPosition.
                iSBuy = true;
            } else {
                if (audioVideosBeanList != null) {
                    // The same index rule as casting applies: with two items, full book uses the
                    // second and listening uses the first.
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
                if (mView != null && mView.initPlayControl() != null) {
                    currentPosition = mView.initPlayControl().getCurrentPositionWhenPlaying();
                    if (mView.initPlayControl().getDuration() > 0)
                        duration = mView.initPlayControl().getDuration();
                }

                LeBoLinkHistoryInfo historyInfo = AppPreferences.getLeboLinkHistory();
                if (historyInfo != null) {
                    if (historyInfo.getAudioVideoId() == audioVideoId) {//如果乐播的id等于当前的音频id以也直接跳过
                        return;
                    }
                }

                if (isConfirm) {//强制
                    if (bookId <= 0 || viewerType <= 0 || audioVideoId <= 0 || currentViewType <= 0) {
                        return;
                    }
                } else {
                    if (bookId <= 0 || viewerType <= 0 || audioVideoId <= 0 || currentViewType <= 0 || currentPosition <= 0 || duration <= 0) {
                        return;
                    }
                }

                // Only reachable when isConfirm is true, since the other path returned on duration
                // 0 or less. Falls back to the item duration in seconds times 1000. A parse
                // failure keeps 0.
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
                mVideoHistoryInfo.saveHistory(bookId, audioVideoId, viewerType, currentPosition, duration, currentViewType, audioVideoName, type);
            }
            //保存到本地
            AppPreferences.setVideoHistory(mVideoHistoryInfo);
            setVideoPlaySuffix();
            XApplication.setEnabled(true);
            if (isOnline) {//在线的时候保存
                //判断是否有网络
                if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
                    if (iSBuy) {//交互式
                        if (bookInfo == null || mView.initPlayControl() == null) return;
                        int duration1 = mView.initPlayControl().getDuration();
                        // Uploads currentPosition rather than the duration; values are divided
                        // down from milliseconds to seconds. Example: 95400 ms is sent as 95.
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
                        // Uses the "quitPlay" tag with the position in whole seconds; results are
                        // ignored.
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


}
