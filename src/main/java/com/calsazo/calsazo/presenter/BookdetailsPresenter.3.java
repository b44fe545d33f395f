package com.calsazo.calsazo.presenter;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.BookDetailsAdapter;
import com.calsazo.calsazo.listener.CompleteCallback;
import com.calsazo.calsazo.listener.MessageListener;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.AudioVideosBean;
import com.calsazo.calsazo.model.bean.BookInfo;
import com.calsazo.calsazo.model.bean.DeviceInfoBean;
import com.calsazo.calsazo.model.bean.LeBoLinkHistoryInfo;
import com.calsazo.calsazo.model.bean.event.MyCommentEvent;
import com.calsazo.calsazo.model.bean.event.PauseVideoEvent;
import com.calsazo.calsazo.model.bean.event.RefreshCollectUIEvent;
import com.calsazo.calsazo.model.bean.event.RefreshEsotericItemEvent;
import com.calsazo.calsazo.model.bean.event.RefreshQuestionItemEvent;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.model.bean.event.RefreshViewTypeEvent;
import com.calsazo.calsazo.model.bean.interactvideo.InteractVideoNode;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.InteractVideoManager;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.dialog.TimeControlDialog;
import com.calsazo.calsazo.util.net.NetStateListener;
import com.calsazo.calsazo.view.VideoDetailView;
import java.util.ArrayList;
import java.util.List;

/**
 * 书籍详情页的Presenter
 */
public class BookdetailsPresenter extends BasePresenter implements NetStateListener {

    //接口model
    private RequestApi bookModel;
    //两种view切换的标识
    int currentViewType = -1;
    // 是否是问答跳转过来的
    private boolean fromQuestion = false;
    //书籍的信息对象
    BookInfo bookInfo;
    //视频对象
    AudioVideosBean audioVideosBean;
    //解析的视频集合
    List<AudioVideosBean> audioVideosBeanList;
    BookDetailsAdapter adapter;
    //界面交互的接口
    VideoDetailView mView;

    private int bookId;//书籍id

    boolean needSave = true;

    private String playUrl;

    private int needFreshState = -1;

    private int audioVideoId;

    private String device_name_connect;

    // 把消息转交给监听者的Handler
    private class MessageHandler extends Handler {
        private static final int MSG_TEXT = 1;
        private static final int MSG_DATA = 2;
        private MessageListener listener;

        private MessageHandler(Looper looper) {
            super(looper);
        }

        private void setListener(MessageListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Unknown message codes are dropped. With no listener set, messages are consumed
            // without effect.
            switch (message.what) {
                case MSG_TEXT:
                    {
                        String obj = (String) message.obj;
                        if (listener != null) {
                            listener.onTextMessage(obj);
                        }
                        break;
                    }
                case MSG_DATA:
                    {
                        int arg1 = message.arg1;
                        Object obj = message.obj;
                        if (listener != null) {
                            listener.onMessage(arg1, obj);
                        }
                        break;
                    }
                default:
                    break;
            }
        }
    }

    /**
     * 初始化相关的Model与Bean
     */
    private void initModelsAndBeans() {
        // The app bar listener is attached only when a view exists; the models are created either
        // way.
        if (mView != null) {
            mView.getAppBarLayout().addOnOffsetChangedListener(appBarStateChangeListener);
        }

        bookModel = new RequestApi();
        bookInfo = new BookInfo();
        audioVideosBean = new AudioVideosBean();

        audioVideosBeanList = new ArrayList<>();
    }

    //初始化播放器各按钮的监听事件
    private void initPlayerListeners() {
        // The listeners need both the player and the current player; if either is missing, nothing
        // is wired.
        if (mView == null || mView.getPlayer() == null) return;
        if (mView.getCurrentPlayer() == null) return;
        //切换声道音轨按钮
        BookdetailsPresenterClosure63 audioListener = new BookdetailsPresenterClosure63(this);
        mView.getPlayer().getmAudioButton().setOnClickListener(audioListener);
        mView.getPlayer().setmAudioListener(audioListener);

        //重新加载：没有播放地址时重新获取，否则直接开始播放
        CompleteCallback reloadListener = new CompleteCallback() {
            @Override
            public void onComplete() {
                // With no play URL yet, reload goes through the full preview-click flow, including
                // the time-limit and purchase checks. Otherwise playback starts directly, and both
                // branches of the state check call clickStart.
                if (StringUtils.isEmpty(playUrl)) {
                    clickIvPerview();
                } else {
                    if (mView.getCurrentPlayer().getCurrentState() == 7 && mView.getCurrentPlayer().getCurrentPositionWhenPlaying() != 0) {
                        clickStart();
                    } else {
                        clickStart();
                    }
                }
            }
        };
        mView.getCurrentPlayer().setReloadListener(reloadListener);

        //下载按钮
        BookdetailsPresenterClosure65 downloadListener = new BookdetailsPresenterClosure65(this);
        mView.getPlayer().setDowmLoadButtonListener(downloadListener);

        //投屏按钮
        CompleteCallback leboListener = new CompleteCallback() {
            @Override
            public void onComplete() {
                if (bookInfo != null) {
                    SensorsTracker.getInstance().trackFuncButtonTap(
                        "图书_详情页",
                        bookInfo.getName(),
                        "图书_投屏",
                        "投屏");
                    // The gating order is purchase first, then login. Unpurchased logged-in users
                    // get the unlock dialog while unlocks remain, and the VIP dialog after that.
                    if (bookInfo.isCanPlay()) {
                        if (bookInfo.isLogined()) {
                            // Interactive videos (type 1) cast through the player's own cast
                            // routine after pausing; other types go through local_device_connect.
                            if (bookInfo.getVideoType() == 1) {
                                if(mView.getCurrentPlayer()!=null) {
                                    pauseVideo();
                                    mView.getCurrentPlayer().startLeBoCast();
                                }
                            } else {
                                local_device_connect(true);
                            }
                        } else {
                            displayController.showLogin(false);
                        }
                    } else {//未购买
                        if (bookInfo.isLogined()) {
                            if (bookInfo.getUnlocks() > 0) {
                                showUnlockDialog(bookInfo.getUnlocks());
                            } else {
                                showVIPDialog();
                            }
                        } else {
                            displayController.showLogin(false);
                        }
                    }
                    // needSave is cleared only when bookInfo exists, whichever dialog or cast path
                    // was taken.
                    needSave = false;
                }
            }
        };
        //分享与收藏
        mView.getPlayer().setShareListener(new BookdetailsPresenterClosure3(this));
        mView.getPlayer().setCollectListener(new BookdetailsPresenterClosure4(this));
        mView.getPlayer().setLeBoButtonListener(leboListener);
        // The continue-casting button repeats the cast gating but always uses
        // local_device_connect, even for interactive videos.
        CompleteCallback continueLeboListener = new CompleteCallback() {
            @Override
            public void onComplete() {
                if (bookInfo != null) {
                    if (bookInfo.isCanPlay()) {
                        if (bookInfo.isLogined()) {
                            local_device_connect(true);
                        } else {
                            displayController.showLogin(false);
                        }
                    } else {//未购买
                        if (bookInfo.isLogined()) {
                            if (bookInfo.getUnlocks() > 0) {
                                showUnlockDialog(bookInfo.getUnlocks());
                            } else {
                                showVIPDialog();
                            }
                        } else {
                            displayController.showLogin(false);
                        }
                    }
                }
            }
        };
        mView.getPlayer().setContinueLeLeBoButtonListener(continueLeboListener);
        //乐播文字;乐播断开;乐播返回
        BookdetailsPresenterClosure6 leboTextListener = new BookdetailsPresenterClosure6(this);
        mView.getPlayer().getmLeBoText().setOnClickListener(leboTextListener);
        mView.getPlayer().setmLeBoTextListener(leboTextListener);
        BookdetailsPresenterClosure7 leboDisconnectListener = new BookdetailsPresenterClosure7(this);
        mView.getPlayer().getmLeBoDisconnect().setOnClickListener(leboDisconnectListener);
        mView.getPlayer().setmLeBoDisconnectListener(leboDisconnectListener);
        BookdetailsPresenterClosure8 leboBackListener = new BookdetailsPresenterClosure8(this);
        mView.getPlayer().getIv_lebo_back().setOnClickListener(leboBackListener);
        mView.getPlayer().setmLeboBackListener(leboBackListener);

        BookdetailsPresenterClosure9 startListener = new BookdetailsPresenterClosure9(this);
        mView.getPlayer().getmStartButtonAndTime().setOnClickListener(startListener);
        mView.getPlayer().setmStartButtonAndTimeListener(startListener);

        mView.getPlayer().getStartButton().setOnClickListener(startListener);
        mView.getPlayer().setmStartButtonListener(startListener);

        BookdetailsPresenterClosure10 fullscreenListener = new BookdetailsPresenterClosure10(this);
        mView.getPlayer().getFullscreenButton().setOnClickListener(fullscreenListener);
        mView.getPlayer().setmFullScreenButtonListener(fullscreenListener);

        BookdetailsPresenterClosure11 previewListener = new BookdetailsPresenterClosure11(this);
        // The preview overlay is made visible when listeners are wired, so a tap on it starts the
        // play flow.
        mView.getPlayer().getRl_perview().setVisibility(View.VISIBLE);
        mView.getPlayer().getRl_perview().setOnClickListener(previewListener);
        mView.getPlayer().setmRlPerviewListener(previewListener);
        //互动问答的两个选项
        CompleteCallback[] optionListeners = {
            new CompleteCallback() {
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

        mView.getCurrentPlayer().setOptionListener(
            optionListeners
        );
        CompleteCallback replayListener = new CompleteCallback() {
            @Override
            public void onComplete() {
                if (bookInfo != null) {
                    cancelBackCountDown();
                    // Replay re-checks the daily limit, but without the day rollover done in
                    // checkTimeLimitCanPlay. When over the limit, it leaves window fullscreen
                    // before showing the dialog.
                    if (AppPreferences.getTodayPlayTime() >= AppPreferences.getPlayTimeLimit()) {
                        GSYVideoManager.backFromWindowFull(displayController.getActivity());
                        TimeControlDialog dialog = new TimeControlDialog();
                        dialog.show(displayController.getContext());
                    } else {
                        if (bookInfo.getVideoType() == 1) {
                            // Interactive replay restarts from the start node at position 0.
                            // getStartNode is not null-checked here, unlike in the history
                            // handler.
                            handlePlayUrl(InteractVideoManager.getInstance().getStartNode().getPlayUrl(), 0);
                        } else {
                            mView.getCurrentPlayer().startPlayLogic();
                        }
                    }
                }
            }
        };
        mView.getCurrentPlayer().setReplayListener(replayListener);

        //回到最新点击事件
        CompleteCallback historyGoListener = new CompleteCallback() {
            @Override
            public void onComplete() {
                if (bookInfo != null) {
                    if (bookInfo.getVideoType() == 1) {//互动播放
                        int currentNodeId = InteractVideoManager.getInstance().getCurrentNodeId();
                        // A current node id of -1 means no interactive progress, and nothing is
                        // played.
                        if (currentNodeId != -1) {
                            InteractVideoNode node = InteractVideoManager.getInstance().getNode(currentNodeId);
                            if (node != null) {//   回到最新
                                // Node type 2 is a jump node: its own URL is not played, and
                                // playback continues at the node named by its jump id.
                                if (node.getNodeType() == 2) {//说明跳转回来的
                                    int jumpNodeId = node.getJumpNodeId();
                                    InteractVideoNode node1 = InteractVideoManager.getInstance().getNode(jumpNodeId);
                                    if (node1 != null) {
                                        handlePlayUrlGoHistory(node1.getPlayUrl());
                                    } else {
                                        emptyUrl("跳转node数据不存在!");
                                    }
                                } else {
                                    handlePlayUrlGoHistory(InteractVideoManager.getInstance().getCurrentPlayUrl());
                                }
                            } else {// 从起始节点重新播放
                                InteractVideoNode node1 = InteractVideoManager.getInstance().getStartNode();
                                if (node1 != null) {
                                    if (node1.getNodeType() == 2) {//说明跳转回来的
                                        int jumpNodeId = node1.getJumpNodeId();
                                        InteractVideoNode node2 = InteractVideoManager.getInstance().getNode(jumpNodeId);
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
                        mView.getCurrentPlayer().goHistory();
                    }
                }
            }
        };
        mView.getCurrentPlayer().setHistoryGoListener(historyGoListener);
    }

    //回答问题后的处理
    public void answerHandle(int selection) {
        // An answer node id of -1 is ignored silently, while a missing node or jump target shows
        // an error through emptyUrl.
        int nodeId = InteractVideoManager.getInstance().getAnswerNodeId(selection);
        if (nodeId != -1) {
            InteractVideoNode node = InteractVideoManager.getInstance().getAnswerNode(nodeId);
            if (node != null) {
                if (node.getNodeType() == 2) {//说明跳转回来的
                    int jumpNodeId = node.getJumpNodeId();
                    InteractVideoNode node2 = InteractVideoManager.getInstance().getNode(jumpNodeId);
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
        // The view type is stored before the preview is refreshed, because setIvPerviewBackground
        // picks the list entry from currentViewType.
        this.currentViewType = viewType;
        // Values other than 1 and 2 leave the tab selection unchanged.
        if (2 == currentViewType) {//书籍内容
            mView.setBookTabSelected(true);
        } else if (1 == currentViewType) {//精粹内容
            mView.setBookTabSelected(false);
        }
        setIvPerviewBackground();
    }

    //设置播放界面的预览图片
    private void setIvPerviewBackground() {
        // Interactive videos (type 1) with a preview URL take priority and return early, so the
        // per-view-type list below is never consulted for them.
        if (bookInfo != null && bookInfo.getVideoType() == 1//新的互动
                && bookInfo.getInteract() != null && !StringUtils.isEmpty(bookInfo.getInteract().getVideoPreviewUrl())) {
            Picasso.with(displayController.getActivity())
                .load(bookInfo.getInteract().getVideoPreviewUrl())
                .placeholder(R.drawable.background_video)
                .into(mView.getPlayer().getIv_perview());
            //准备更新乐播UI相关的所有内容
            refreshLeboUI(Integer.parseInt(bookInfo.getInteract().getAudioVideoId()), bookId);
            return;
        }
        if (mView != null && mView.getPlayer() != null) {
            if (currentViewType == 1) {
                // View type 1 needs at least one entry and view type 2 at least two; otherwise the
                // preview and cast UI are left unchanged.
                if (audioVideosBeanList != null && audioVideosBeanList.size() > 0) {
                    if (!StringUtils.isEmpty(audioVideosBeanList.get(0).getVideoPreviewUrl())) {
                        Picasso.with(displayController.getActivity())
                            .load(audioVideosBeanList.get(0).getVideoPreviewUrl())
                            .placeholder(R.drawable.background_video)
                            .into(mView.getPlayer().getIv_perview());
                        refreshLeboUI(audioVideosBeanList.get(0).getAudioVideoId(), bookId);
                    }
                }
            } else if (currentViewType == 2) {
                if (audioVideosBeanList != null && audioVideosBeanList.size() > 1) {
                    if (!StringUtils.isEmpty(audioVideosBeanList.get(1).getVideoPreviewUrl())) {
                        Picasso.with(displayController.getActivity())
                            .load(audioVideosBeanList.get(1).getVideoPreviewUrl())
                            .placeholder(R.drawable.background_video)
                            .into(mView.getPlayer().getIv_perview());
                        refreshLeboUI(audioVideosBeanList.get(1).getAudioVideoId(), bookId);
                    }
                }
            }
        }
    }

    // 充值、登录、分享解锁等状态变化之后更新数据
    public void onEventMainThread(RefreshStatusEvent event) {
        if (event != null) {
            // Pay and login success only record a pending refresh state (1 or 2); this handler
            // does not reload anything itself.
            if ("pay_success".equals(event.status)) {
                needFreshState = 1;
            }
            if ("login_success".equals(event.status)) {
                needFreshState = 2;
            }
            //分享解锁  解锁图书和精粹
            if ("share_unlock_success".equals(event.status)) {
                displayController.getActivity().showLoadingDialog("加载中...");
                // Shared unlock marks the book playable, and the essence downloadable, locally
                // only after the server confirms; the loading dialog is dismissed on every
                // outcome.
                bookModel.getShareResult(bookId + "", new BaseModel.ResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        if (bookInfo != null && bookInfo.getEsoterica() != null) {
                            bookInfo.getEsoterica().setCanDownload(true);
                        }
                        if (bookInfo != null) {
                            bookInfo.setCanPlay(true);
                        }
                        displayController.getActivity().dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        ToastUtil.show(message);
                        displayController.getActivity().dismissLoadingDialog();
                    }

                    @Override
                    public void onError(NetworkMgr.ErrorInfo error) {
                        ToastUtil.show(error.message);
                        displayController.getActivity().dismissLoadingDialog();
                    }
                });
            } else if ("share_fail".equals(event.status)) {
                displayController.getActivity().dismissLoadingDialog();
                ToastUtil.show("分享解锁失败");
            } else if ("share_cancel".equals(event.status)) {
                displayController.getActivity().dismissLoadingDialog();
                ToastUtil.show("分享解锁取消");
            } else if (event.status.equals("send_comment")) {
                if (adapter != null) {
                    adapter.setBookInfo(bookInfo);
                }
            }
        }
    }

    public void onEventMainThread(PauseVideoEvent event) {
        pauseVideo();
    }

    public void onEventMainThread(RefreshViewTypeEvent event) {
        if (event != null && adapter != null) {
            adapter.setBookInfoAt(bookInfo, event.currentViewType);
        }
    }

    public void onEventMainThread(MyCommentEvent event) {
        if (event != null) {
            refreshData();
        }
    }

    public void onEventMainThread(RefreshQuestionItemEvent event) {
        // Question and essence refreshes reload details only when online and after the book has
        // loaded once.
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext()) && bookInfo != null) {
            fromQuestion = true;
            initBoookDetailsInfo(bookId, false, false);
        }
    }

    public void onEventMainThread(RefreshEsotericItemEvent event) {
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext()) && bookInfo != null) {
            initBoookDetailsInfo(bookId, false, false);
        }
    }

    public void onEventMainThread(RefreshCollectUIEvent event) {
        // Collect events for other books are ignored, so counts change only for the book shown.
        if (event == null || bookInfo == null || event.bookid != bookInfo.getBookId()) {
            return;
        }
        if (event.flag) {
            // Each toggle is applied only when the state actually changes, so duplicate events
            // never double-count the collect number.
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
        return displayController.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    // 重置每日计时，超过每日播放时长时弹出提示
    private boolean checkTimeLimitCanPlay() {
        // The stored day is compared with the current day of year, so the first play check after
        // the day changes zeroes today's play time before the limit is tested.
        if (AppPreferences.getPlayLimitDay() != TimeControlDialog.getDayOfYear()) {
            AppPreferences.setTodayPlayTime(0);
            AppPreferences.setPlayLimitDay(TimeControlDialog.getDayOfYear());
        }
        // Play is refused once today's accumulated time reaches the limit; a limit of zero blocks
        // all playback, because the accumulated time starts at zero.
        if (AppPreferences.getTodayPlayTime() >= AppPreferences.getPlayTimeLimit()) {
            TimeControlDialog dialog = new TimeControlDialog();
            dialog.show(displayController.getContext());
            return false;
        }
        return true;
    }

    //点击播放按钮
    final void clickIvPerview() {
        LogUtil.debug("新的播放逻辑111111111111111111111111111111111111111");
        if (!checkTimeLimitCanPlay()) {
            return;
        }
        cancelBackCountDown();
        if (bookInfo != null) {
            boolean flag = false;
            int audioVideoId = -1;
            if (bookInfo.isCanPlay()) {
                // The preview overlay is hidden before the play id is resolved, so it stays hidden
                // even when no id is found below.
                mView.getCurrentPlayer().getRl_perview().setVisibility(View.GONE);
                if (bookInfo != null) {
                    if (bookInfo.getVideoType() == 1) {//新的互动视频播放
                        if (bookInfo.getInteract() != null && !StringUtils.isEmpty(bookInfo.getInteract().getAudioVideoId())) {
                            // Integer.parseInt throws NumberFormatException if the interactive id
                            // is not numeric; only empty strings are filtered out here.
                            audioVideoId = Integer.parseInt(bookInfo.getInteract().getAudioVideoId());
                            flag = true;
                        }
                    } else {
                        if (audioVideosBeanList != null) {
                            int size = audioVideosBeanList.size();
                            // A single entry is always used, whatever the current view type.
                            if (size == 1) {
                                audioVideosBean = audioVideosBeanList.get(0);
                                if (audioVideosBean != null) {
                                    audioVideoId = audioVideosBean.getAudioVideoId();
                                }
                            } else if (size == 2) {
                                // With two entries, index 1 belongs to view type 2 (book content)
                                // and index 0 to view type 1 (essence). This matches the mapping
                                // used for the preview image.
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
                    // audioVideoId stays -1 when no matching entry exists, for example a list of
                    // three entries, an empty list, or a view type that is neither 1 nor 2.
                    // Nothing happens then, with no toast, even though the preview overlay is
                    // already hidden.
                    if (audioVideoId != -1) {
                        this.audioVideoId = audioVideoId;
                        LeBoLinkHistoryInfo info = AppPreferences.getLeBoLinkHistoryInfo();
                        // If the last cast session was for this exact book and video and is still
                        // marked as linked, the cast view is restored and local playback paused
                        // instead of fetching a new play URL.
                        if (info != null && info.getBookId() == bookId && info.getAudioVideoId() == audioVideoId && info.isLinkLeBo()) {
                            DeviceInfoBean bean = AppPreferences.getConnectedDevice();
                            if (bean != null) {
                                device_name_connect = bean.getName();
                            }
                            showLeboView("正在播放中", device_name_connect);
                            pauseVideo();
                        } else {
                            hideLeBoView();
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
                if (bookInfo.isLogined()) {
                    if (bookInfo.getUnlocks() > 0) {
                        showUnlockDialog(bookInfo.getUnlocks());
                    } else {
                        showVIPDialog();
                    }
                } else {
                    displayController.showLogin(false);
                }
            }
        } else {
            ToastUtil.show("没有书籍信息，请退出重新进入");
        }
    }

    public void showVipActivity() {
        checkVipUrl();
    }

    private void resolveNormalVideoUI() {
        //隐藏title
        mView.getPlayer().getTitleTextView().setVisibility(View.GONE);
        //隐藏返回按键
        mView.getPlayer().getBackButton().setVisibility(View.GONE);
    }
}
