package com.calsazo.calsazo.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.BookDetailsAdapter;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.listener.MessageListener;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.AudioVideosBean;
import com.calsazo.calsazo.model.bean.BookInfo;
import com.calsazo.calsazo.model.bean.BookListBean;
import com.calsazo.calsazo.model.bean.CollectResultBean;
import com.calsazo.calsazo.model.bean.CommentsListBean;
import com.calsazo.calsazo.model.bean.DeviceInfoBean;
import com.calsazo.calsazo.model.bean.LeBoLinkHistoryInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.service.AppPreference;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CustomDialog;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.net.NetStateListener;
import com.calsazo.calsazo.view.VideoDetailView;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the book details screen. It loads the book, chooses which audio/video entry to
 * show, then starts the recommended-books and comments requests and feeds the results to the
 * adapter.
 */
public class BookdetailsPresenter extends BasePresenter implements NetStateListener {

    VideoDetailView mView;
    BookDetailsAdapter adapter;

    /*
      数据部分
     */
    BookInfo bookInfo;
    List<AudioVideosBean> audioVideosBeanList;
    /*
    主题和专题针对多视频的切换
     */
    private String topicId = "";
    private int topicType = -1;
    private int bookId;
    /*
    多视频的播放选择，-1 表示尚未选择
     */
    int currentViewType = -1;

    private boolean isSimpleMode = false;
    private GSYVideoOptionBuilder gsyVideoOption;

    private CustomDialog loadingDialog;
    private boolean isCancleCollect;
    private String reportUrl;
    private RequestApi bookModel;
    private BookDetailsAdapter.MarginListener guideFunction;
    private AppPreference appPreference;
    /**
     * Set to 2 just before the two follow-up requests start, recommended books and comments. Each
     * successful response calls downCountNet(), and any failure sets it to -1.
     */
    private int countNet;
    private Object objectCount;
    private String device_name_connect;

    private boolean isFirst = true;

    private View.OnClickListener clickListener = new BookdetailsPresenterClosure20(this);

    public void lockPlayer(boolean lock) {
        if(lock){
            View v = mView.togglePlayback().getChildAt(0);
            AppBarLayout.LayoutParams params =(AppBarLayout.LayoutParams) v.getLayoutParams();

            params.setScrollFlags(0); //0 清除滚动标志，播放器不再随滚动折叠
            v.setLayoutParams(params);
        }else{
            View v = mView.togglePlayback().getChildAt(0);
            AppBarLayout.LayoutParams params =(AppBarLayout.LayoutParams) v.getLayoutParams();
            // Restores scrolling so the player collapses with the app bar again.
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL|AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            v.setLayoutParams(params);
        }
    }

    /**
     * Audio is paused first so it does not play over the video. The old player is released before
     * a new one is built on the same view.
     */
    public void SwitchplayVideo(String playUrl, int position) {
        //先停掉播放中音频
        pauseAudio();
        if (displayController.isActive()) {
            if (mView.initPlayControl() != null) {
                mView.initPlayControl().release();
                gsyVideoOption.setUrl(playUrl)
                        .setCacheWithPlay(true)
                        .setVideoTitle(bookInfo.getName())
                        .setSeekOnStart(0L)
                        .build(mView.initPlayControl());
                // A position of 0 or less means no history. The history marker is then cleared and
                // playback starts at 0.
                if(position > 0){
                    mView.initPlayControl().setHistoryPosition(position);
                }
                mView.initPlayControl().setHasHistory(position > 0);
                startPlayVideo();
            }
        }
    }

    /*
    暂停播放中音频
     */
    final void pauseAudio(){
        PlayControl control = SubjectPresenter.getControl();
        if(control == null){
            return;
        }
        try {
            int playSize = control.getPlaylistSize();
            if(playSize == 10){
                control.onDataReady();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void setVideoPlaySuffix() {
        appPreference.setPlayPosition(0);
        if(bookInfo != null) {
            appPreference.setCoverUrl(bookInfo.getFaceThumbUrl());
        }
    }

    /*
    收藏
     */
    public void collect(final int bookId){
        // This creates a fresh request object for each call and hides the field of the same name.
        RequestApi bookModel =null;
        bookModel= new RequestApi();
        bookModel.collectBook(bookId, isCancleCollect, new BaseModel.ResultCallback<CollectResultBean>() {
            @Override
            public void onSuccess(CollectResultBean data) {
                // When isCancleCollect is true the book is already collected and this request
                // removes it. The flag is flipped after success so the next tap does the opposite.
                // The count changes by one locally and is not fetched again.
                if (isCancleCollect){
                    ToastUtil.show("已取消收藏");
                    bookInfo.setCollectNum(bookInfo.getCollectNum()-1);
                    bookInfo.setCollected(false);
                    isCancleCollect = false;
                    if(displayController.isActive()) {
                        mView.setRefreshEnabled(false);
                    }
                    updateAudioInfo();
                }else {
                    ToastUtil.show("已收藏");
                    bookInfo.setCollectNum(bookInfo.getCollectNum()+1);
                    bookInfo.setCollected(true);
                    isCancleCollect = true;
                    if(displayController.isActive()) {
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
                // A 401 clears the local user settings and sends the user to login. A null
                // errorInfo shows nothing.
                if(errorInfo != null && errorInfo.code == 401 ){//没有权限
                    XApplication.initUserSettings(false);
                    displayController.goLogin(true);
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
        // Only the stored book with the same id is changed. Only its collected flag is copied
        // across, then the notification is refreshed.
        if(AppPreferences.getBookDetails() != null) {
            BookInfo temp = AppPreferences.getBookDetails();
            if(bookInfo.getBookId() == temp.getBookId()) {
                temp.setCollected(bookInfo.isCollected());
                AppPreferences.setBookDetails(temp);
                if (SubjectPresenter.getNotifyManager()!= null) {
                    SubjectPresenter.getNotifyManager().update();
                }
            }
        }
    }

    public void readReport() {
        // Does nothing without a network connection or with an empty report URL.
        if (NetworkAndTextUtils.hasNetworkFromApp() && !StringUtils.isEmpty(reportUrl)) {
            SensorsTracker.getInstance().trackFuncButtonTap("图书_详情页", bookInfo.getName(), "图书_查看阅读报告", "阅读报告");
            displayController.goWebPage(reportUrl, false);
        }
    }

    private boolean isDeviceConnected = false;

    public void showLoading() {
        // The dialog is built once and reused. The key and back-button listeners are set again on
        // every show. It is not cancelable, so back presses go through onKeyListener.
        if(loadingDialog == null){
            loadingDialog = new CustomDialog.CustomDialogBuilder(displayController.getActivity(), R.style.dialogDimEnabled).setContentView(R.layout.dialog_loading_bookdetail)
                    .setSize(ScreenUtils.getScreenWidth(displayController.getContext()), ScreenUtils.getScreenHeight(displayController.getContext()))
                    .setCancelable(false)
                    .build();
        }
        loadingDialog.show();
        loadingDialog.setOnKeyListener(onKeyListener);
        loadingDialog.findView(R.id.vBack).setOnClickListener(clickListener);
    }

    public void closeLoading() {
        if (displayController.isActive()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    public void startAnimationReport() {
        if (displayController.isActive()) {
            mView.getLottieView().k();
            mView.setPlayingState(true);
            mView.getLottieView().g();
        }
    }

    public void setAnimationReport(boolean bValue) {
        if (displayController.isActive()) {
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
        // The loading state appears only for the first data load, and only while the screen is
        // active.
        if (displayController.isActive() && isFirstData) {
            showLoading();
            mView.setFullscreenEnabled(false);
            mView.setStatusBarLight(true);
            mView.setRefreshEnabled(false);
            mView.setPlayingState(false);
        }
        bookModel.getBookInfo(bookId, new BaseModel.ResultCallback<BookInfo>() {
            @Override
            public void onSuccess(BookInfo data) {
                // The field is updated before the null check on data. A failed parse still changes
                // which book the follow-up requests use.
                BookdetailsPresenter.this.bookId = bookId;
                if(data != null){

                    int videoType = data.getVideoType();//1-互动

                    bookInfo = data;
                    if(isFirst) {
                        isFirst = false;
                        SensorsTracker.getInstance().trackPageBrowse("图书_详情页", bookInfo.getName());
                        LogUtil.debug("huiben?");
                    }

                    // Interactive books need getInteract() to be present. Its audio/video id must
                    // be a numeric string, otherwise the parseInt below throws.
                    if(videoType == 1){
                        LogUtil.debug("gogogo");
                        if (bookInfo == null || bookInfo.getInteract() == null ) {
                            resetBookView(isFirstIn);
                            return;
                        }
                        isSimpleMode = true;
                        isCancleCollect = bookInfo.isCollected();
                        setInteractVideoCurrentType(data);

                        int audioVideoId = Integer.parseInt(bookInfo.getInteract().getAudioVideoId());

                        refreshLeboUI(audioVideoId, bookId);

                        adapter = new BookDetailsAdapter(displayController, isSimpleMode, currentViewType);
                        if (displayController.isActive()) {
                            mView.setAdapterAndLayout(adapter, new LinearLayoutManager(displayController.getContext()));
                        }
                        adapter.setListener(guideFunction);
                        countNet = 2;
                        objectCount = new Object();
                        initPushBooks();
                        initRefreshData();
                        resetBookView(isFirstIn);
                        return;
                    }

                    // Non-interactive books need at least one entry. Otherwise the load stops
                    // after an error toast.
                    if (data.getAudioVideos() == null || data.getAudioVideos().isEmpty()) {
                        ToastUtil.show("图书信息格式不合法！");
                        if (displayController.isActive() && isFirstData) {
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
                    audioVideosBeanList.clear();
                    audioVideosBeanList.addAll(bookInfo.getAudioVideos());
                    resetAudioVideosBeanList();
                    // Column 5 turns on simple mode. Every other column turns it off.
                    if (bookInfo.getColumn() == 5) {
                        isSimpleMode = true;
                    } else {
                        isSimpleMode = false;
                    }
                    isCancleCollect = bookInfo.isCollected();
                    int audioVideoId = -1;
                    // First load. A single entry decides the type itself. With several entries, a
                    // topic type of 1 selects type 1 and anything else selects type 2. Type 1 maps
                    // to index 0 and type 2 to index 1, so this path needs at least two entries.
                    if (currentViewType == -1) {
                        if (bookInfo.getAudioVideos() != null) {
                            if (bookInfo.getAudioVideos().size() == 1) {
                                currentViewType = bookInfo.getAudioVideos().get(0).getViewerType();
                                audioVideoId = bookInfo.getAudioVideos().get(0).getAudioVideoId();
                            } else {
                                if(topicId != null && topicId.length() > 0){
                                    if(topicType ==1){
                                        currentViewType = topicType;
                                    }else {
                                        currentViewType = 2;
                                    }
                                }else{
                                    currentViewType = 2;
                                }

                                if (currentViewType == 1) {
                                    audioVideoId = bookInfo.getAudioVideos().get(0).getAudioVideoId();
                                } else if (currentViewType == 2) {
                                    audioVideoId = bookInfo.getAudioVideos().get(1).getAudioVideoId();
                                }
                            }
                        }
                    } else {
                        // Later loads keep the current type. When there are more than two entries,
                        // audioVideoId stays -1.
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

                    refreshLeboUI(audioVideoId, bookId);

                    // The adapter is rebuilt on each load so it picks up the current mode and view
                    // type.
                    adapter = new BookDetailsAdapter(displayController, isSimpleMode, currentViewType);
                    if (displayController.isActive()) {
                        mView.setAdapterAndLayout(adapter, new LinearLayoutManager(displayController.getContext()));
                    }
                    adapter.setListener(guideFunction);
                    // The counter and the lock object are reset before both requests start, so
                    // responses are counted from a fresh state.
                    countNet = 2;
                    objectCount = new Object();
                    initPushBooks();
                    initRefreshData();
                    resetBookView(isFirstIn);
                }else{
                    ToastUtil.show("获取图书信息失败");
                    if (displayController.isActive() && isFirstData) {
                        closeLoading();
                        // On a failed or empty response fullscreen is enabled again. After an
                        // invalid format it stays disabled.
                        mView.setFullscreenEnabled(true);
                        mView.setStatusBarLight(true);
                        mView.setPlayingState(false);
                    }
                }
            }

            @Override
            public void onFailure(int error, String msg) {
                if (displayController.isActive() && isFirstData) {
                    closeLoading();
                    mView.setFullscreenEnabled(true);
                    mView.setStatusBarLight(true);
                    mView.setPlayingState(false);
                }
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                if (displayController.isActive() && isFirstData) {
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
     * Copies the entries into the shared list. With one entry, its type is used. With two, the
     * type comes from the entry whose id matches the interactive id. In every other case
     * currentViewType is left as it was.
     */
    private void setInteractVideoCurrentType(BookInfo data) {
        if (data.getAudioVideos() == null || data.getAudioVideos().isEmpty()) {
            return;
        }
        audioVideosBeanList.clear();
        audioVideosBeanList.addAll(bookInfo.getAudioVideos());
        resetAudioVideosBeanList();
        int videoSize = data.getAudioVideos().size();
        if (videoSize == 1) {
            currentViewType = bookInfo.getAudioVideos().get(0).getViewerType();
            return;
        }
        if (videoSize == 2) {
            if (bookInfo.getInteract() == null || StringUtils.isEmpty(bookInfo.getInteract().getAudioVideoId())) {
                return;
            }
            for (AudioVideosBean audioVideosBean : audioVideosBeanList) {
                if (audioVideosBean.getAudioVideoId() == Integer.parseInt(bookInfo.getInteract().getAudioVideoId())) {
                    currentViewType = audioVideosBean.getViewerType();
                    break;
                }
            }
        }
    }

    /**
     * A report that was already clicked resets the player and shows the playing state. An
     * unclicked report starts the animation. Without a report the playing state is cleared.
     */
    private void handleReportUI() {
        if (bookInfo.getReport() != null) {
            boolean isPlay = bookInfo.getReport().isClickedReport();
            reportUrl = bookInfo.getReport().getReportUrl();
            if (displayController.isActive()) {
                if (isPlay) {
                    setAnimationReport(true);
                } else {
                    startAnimationReport();
                }
            }
        } else {
            if (displayController.isActive()) {
                setAnimationReport(false);
            }
        }
    }

    /*
    刷新乐播
     */
    private void refreshLeboUI(int audioVideoId, int requestBookId) {
        // Runs only while the screen is active and a device is connected. The playing banner shows
        // only when the saved link history matches both this book and this audio/video id and is
        // marked as linked. In every other case the banner is hidden.
        if (displayController.isActive() && isDeviceConnected){
            if (bookId != requestBookId) {
                hideLeBoView();
            }else {
                LeBoLinkHistoryInfo leBoLinkHistoryInfo = AppPreferences.getLeboLinkHistory();
                if (leBoLinkHistoryInfo != null) {
                    if (leBoLinkHistoryInfo.getBookId() == bookId &&
                            leBoLinkHistoryInfo.getAudioVideoId() == audioVideoId){
                        LogUtil.info("----->同一本书=="+leBoLinkHistoryInfo.getAudioVideoId()+"=="+audioVideoId);
                        if (leBoLinkHistoryInfo.isLinkLeBo()) {
                            DeviceInfoBean mDeviceInfoBean = AppPreferences.getLeLinkDeviceInfo();
                            if (mDeviceInfoBean != null) {
                                // If no device info is saved, the previous device name is shown.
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
        bookModel.pushBooks(bookId, new BaseModel.ResultCallback<BookListBean>() {
            @Override
            public void onSuccess(BookListBean data) {
                downCountNet();
                // Recommended books are replaced, never appended. The adapter is refreshed only
                // when the response has at least one book.
                if(bookInfo.getPushBooks() != null){
                    bookInfo.getPushBooks().clear();
                }else {
                    bookInfo.setPushBooks(new ArrayList<>());
                }
                if(data != null && data.getPushBooks() != null && data.getPushBooks().size() >0){
                    bookInfo.getPushBooks().addAll(data.getPushBooks());
                    adapter.setBookInfo(bookInfo);
                }
            }

            @Override
            public void onFailure(int error, String msg) {
                // Marks the combined load as failed for the counter.
                countNet = -1;
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                countNet = -1;
                ToastUtil.show(errorInfo.message);
            }
        });
    }

    /**
     * Dispatches messages on the given looper. What 1 carries a string and what 2 carries an
     * object tagged by arg1. Other codes are ignored, and without a listener messages are dropped.
     */
    private class MessageHandler extends Handler {

        private final static int MSG_STRING = 0x01;
        private final static int MSG_OBJECT = 0x02;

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
                    String message = (String) msg.obj;
                    if (listener != null) {
                        listener.onTextMessage(message);
                    }
                    break;
                case MSG_OBJECT:
                    int tag = msg.arg1;
                    Object object = msg.obj;
                    if (listener != null) {
                        listener.onObjectMessage(tag, object);
                    }
                    break;
            }
        }
    }

    public void initRefreshData() {
        // Requests the first page of comments, offset 0 and 10 items.
        bookModel.getComments(bookId, 0, 10, new BaseModel.ResultCallback<CommentsListBean>() {
            @Override
            public void onSuccess(CommentsListBean data) {
                downCountNet();
                if(data != null ){
                    try {
                        // An empty response keeps the comments already held. Only a non-empty list
                        // replaces them.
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
                        ToastUtil.show("解析留言失败");
                    }
                }
            }

            @Override
            public void onFailure(int error, String msg) {
                // Marks the combined load as failed for the counter.
                countNet = -1;
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                countNet = -1;
                ToastUtil.show(errorInfo.message);
            }
        });
    }
}
