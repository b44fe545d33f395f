/*
 * Presenter for a topic's book list screen. It resolves the topic id from the launching intent and
 * fetches the topic details, then builds the list adapter once and pages book items into the
 * shared mData list. It also toggles the topic's collected state, refreshes that state after a
 * login event, and times the visit with paired begin/end analytics events. For sharing, it fetches
 * share data and opens a four-button dialog whose listeners read pDialog, thumbUrl and options
 * from this presenter. Each network callback that calls mView first checks
 * displayController.isDialogShowing().
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.tencent.stat.StatService;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.TopicBooksBehaviorAdapter;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.ContentRepository;
import com.calsazo.calsazo.model.bean.TopicBookListItemBean;
import com.calsazo.calsazo.model.bean.TopicBooksBean;
import com.calsazo.calsazo.model.bean.TopicBooksItemBean;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.TopicListView;
import com.calsazo.calsazo.widget.PublishShareDialog;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicBooksBehaviorPresenter extends BasePresenter {
    private TopicListView mView;
    private TopicBooksBehaviorAdapter adapter = null;
    /**
     * Book items accumulated across pages. refreshData replaces its contents and loadMoreData
     * appends to it, and the adapter is handed this same list each time.
     */
    private List<TopicBooksItemBean> mData = null;
    private boolean isLastPage = false;
    /**
     * Page size and current page drive the offset. loadMoreData requests from currentPage * limit,
     * so after a refresh (page 1) the next request starts at 7, then at 14.
     */
    private int limit = 7;
    private int currentPage = 1;
    private String topicId;
    private String detailData;
    /**
     * Mirrors the server's collected flag. collect sends it and then replaces it with the server's
     * answer.
     */
    private boolean isCollected = false;
    private String topicName;
    /**
     * True until the first successful detail fetch, which is the only one that records topicName
     * and calls start().
     */
    private boolean isFirst = true;
    /**
     * Package-visible so the share-button listeners can dismiss the dialog. It is null until
     * shareSomething runs.
     */
    PublishShareDialog pDialog = null;
    /**
     * Set by the share paths from the share data's thumbUrl just before each Glide load.
     */
    String thumbUrl;
    private ContentRepository model;
    private boolean isAdvertiseJump;
    /**
     * Glide options built in init with no disk cache and memory cache skipped, so every thumbnail
     * load fetches anew. The field is null before init.
     */
    com.bumptech.glide.request.RequestOptions options = null;

    public TopicBooksBehaviorPresenter(DisplayController displayController,
                                       TopicListView mView) {

        super(displayController);
        this.mView = mView;
        mData = new ArrayList<TopicBooksItemBean>();
        model = new ContentRepository();
    }

    @Override
    public void init(Intent intent) {

        // Registered here and unregistered in destroy, so onEventMainThread receives
        // RefreshStatusEvent only between the two calls.
        registerEventBus();
        // A parsed bean in the data extra wins, and the plain topicId extra is used only when that
        // bean is null.
        TopicBookListItemBean bean = JsonUtil.fromJson(intent.getStringExtra("data"),TopicBookListItemBean.class);
        isAdvertiseJump = intent.getBooleanExtra("isDefault",false);

        options = new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true);
        if(bean != null) {
            topicId = bean.getTopicId();
        } else {
            topicId = intent.getStringExtra("topicId");
        }

        // Without a non-empty topic id no detail fetch happens, so no adapter is created.
        if(topicId != null && ! StringUtils.isEmpty(topicId)) {
            getTopicBookInfo();
        }
    }

    @Override
    public void start() {
        // Begins a timed analytics event keyed by topicId. stop ends the same event with the same
        // property, and both skip it while topicId is empty.
        if(!StringUtils.isEmpty(topicId)){
            Properties properties = new Properties();
            properties.setProperty("topicId", topicId);
            StatService.trackCustomBeginKVEvent(displayController.getContext(), "brow_topicBookList", properties);
        }
        super.start();

    }

    @Override
    public void stop() {
        if(!StringUtils.isEmpty(topicId)){
            Properties properties = new Properties();
            properties.setProperty("topicId", topicId);
            StatService.trackCustomEndKVEvent(displayController.getContext(), "brow_topicBookList", properties);
        }
        super.stop();
    }


    private void getTopicBookInfo() {
        // Stops here when the network check fails, so nothing is fetched.
        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) { return; }
        model.getTopicBookInfo(topicId, new BaseModel.ResultCallback<TopicBookListItemBean>() {
            @Override
            public void onSuccess(TopicBookListItemBean bean) {
                // A null bean, or a screen that is no longer showing, drops the result.
                if (bean == null || !displayController.isDialogShowing()) {
                    return;
                }

                if (isFirst) {
                    isFirst = false;
                    topicName = bean.getTitle();
                    start();
                }
                mView.showBookInfo(bean);
                // topicId is replaced with the server's value, which every later request then
                // uses.
                topicId = bean.getTopicId();
                mView.showTitle(bean.getTitle());
                isCollected = bean.isCollected();
                mView.setCollected(isCollected);
                // detailData keeps the bean's toString text for topicBookDes.
                detailData = bean.toString();
                // The adapter is built only once, with the topic id and type from this first
                // result, and the first page is loaded right after. Later results only update the
                // header, title and collected state.
                if (adapter == null) {
                    adapter = new TopicBooksBehaviorAdapter(displayController, topicId,
                            bean.getType());
                    adapter.setTopicName(topicName);
                    mView.setAdapter(adapter, new LinearLayoutManager(
                            displayController.getContext()));
                    refreshData();
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
            }
        });
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    /**
     * Only a login_success status triggers a refetch of the topic details. The result updates only
     * the collected flag and detailData.
     */
    public void onEventMainThread(RefreshStatusEvent statusEvent) {
        if ("login_success".equals(statusEvent.status)) {
            // When offline this returns with no notice, unlike the check in getTopicBookInfo.
            if (!NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
                return;
            }
            model.getTopicBookInfo(topicId, new BaseModel.ResultCallback<TopicBookListItemBean>() {
                @Override
                public void onSuccess(TopicBookListItemBean bean) {
                    if (bean == null || !displayController.isDialogShowing()) {
                        return;
                    }
                    isCollected = bean.isCollected();
                    mView.setCollected(isCollected);
                    detailData = bean.toString();
                }

                @Override
                public void onFailure(int code, String message) {
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                }
            });
        }

    }


    /**
     * Shows the detail text saved by the last successful fetch, and does nothing before one has
     * arrived.
     */
    public void topicBookDes() {

        if (!StringUtils.isEmpty(detailData)) {
            displayController.showTitle(detailData);
        }
    }

    public void collect() {
        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            return;
        }

        // The loading dialog stays up until a callback closes it, and each of the three callbacks
        // does.
        displayController.getBaseActivity().showLoading("数据处理中...");
        // The current state is captured and sent with the request, and the response's
        // data.collected then becomes the new state.
        final boolean islike = isCollected;

        model.collectTopic(topicId, islike, new BaseModel.ResultCallback<Map>() {
            @Override
            public void onSuccess(Map resultMap) {

                if (resultMap != null) {
                    // code is read from the map as a Double, where 0 means success. Any other code
                    // shows msg as a toast.
                    double code = (Double) resultMap.get("code");
                    String msg = (String) resultMap.get("msg");
                    if (code == 0) {
                        isCollected = (Boolean)((Map)resultMap.get("data")).get("collected");
                        if (displayController.isDialogShowing()) {
                            mView.setCollected(isCollected);
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                displayController.getBaseActivity().dismissLoadingDialog();
                // An HTTP 401 sends the user to login.
                if (errorInfo.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    displayController.toLogin(true);
                }
            }
        });
    }


    /**
     * Loads the first page at offset 0 with up to limit items. An empty or missing list shows the
     * empty state and leaves mData and the adapter unchanged.
     */
    public void refreshData() {
        model.getTopicBooks(topicId, 0, limit, new BaseModel.ResultCallback<TopicBooksBean>() {
            @Override
            public void onSuccess(TopicBooksBean result) {
                if (result == null || result.getBooks() == null || result.getBooks().isEmpty()) {
                    if (displayController.isDialogShowing()){
                        mView.setEmptyState(true);
                        mView.finishLoading();
                    }
                    return;
                }

                List<TopicBooksItemBean> list = result.getBooks();
                // A short page marks the end. For example, 5 items against a limit of 7 sets
                // isLastPage and shows the footer, while exactly 7 items means more may follow.
                if (list.size() < limit) {
                    setLastPage(true);
                    adapter.setShowFooter(true);
                } else {
                    setLastPage(false);
                    adapter.setShowFooter(false);
                }
                // Clears the list before adding and resets currentPage, so the next loadMoreData
                // offset is 7.
                mData.clear();
                currentPage = 1;
                mData.addAll(list);
                adapter.setItems(mData);
                if (displayController.isDialogShowing()) {
                    mView.setEmptyState(false);
                    mView.finishLoading();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (displayController.isDialogShowing()) {
                    mView.setEmptyState(true);
                    mView.finishLoading();
                }
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                if (displayController.isDialogShowing()) {
                    mView.setEmptyState(true);
                    mView.finishLoading();
                }
            }
        });
    }

    /**
     * Appends the next page at offset currentPage * limit. currentPage advances after any non-null
     * list, even an empty one. This method only ever sets isLastPage to true and never clears it.
     */
    public void loadMoreData() {
        model.getTopicBooks(topicId, currentPage * limit, limit,
                new BaseModel.ResultCallback<TopicBooksBean>() {
                    @Override
                    public void onSuccess(TopicBooksBean result) {
                        if (result != null && result.getBooks() != null) {
                            List<TopicBooksItemBean> list = result.getBooks();
                            if (list.size() < limit) {
                                setLastPage(true);
                                adapter.setShowFooter(true);
                            }
                            currentPage += 1;
                            mData.addAll(list);
                            adapter.setItems(mData);
                        }
                        if (displayController.isDialogShowing()) {
                            mView.finishLoading();
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (displayController.isDialogShowing()) {
                            mView.finishLoading();
                        }
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        if (displayController.isDialogShowing()) {
                            mView.finishLoading();
                        }
                    }
                });
    }

    public void showShareWindow() {

        // When offline it calls ToastUtil.show() and stops.
        if (!NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            ToastUtil.show();
            return;
        }

        // isFastRepeatClick filters rapid repeat taps, and a filtered tap is ignored with no
        // feedback.
        if (!NetworkAndTextUtils.isFastRepeatClick()) {
            //获取分享信息
            displayController.getBaseActivity().showLoading("正在加载中...");
            model.shareTopic(topicId, new BaseModel.ResultCallback<Object>() {
                @Override
                public void onSuccess(Object result) {
                    Map resultMap = (Map) result;
                    // Only code 0 opens the share dialog. For any other code the loading dialog is
                    // just closed.
                    double code = (Double) resultMap.get("code");
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (code == 0) {
                        // The data map is wrapped as a JSONObject whose thumbUrl, pageUrl, title
                        // and desc keys the share listeners read.
                        final JSONObject shareData = new JSONObject((Map) resultMap.get("data"));
                        shareSomething(shareData);
                    }


                }

                @Override
                public void onFailure(int code, String message) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.showToast(message);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {

                    // A 401 clears the user settings and goes to login, and any other error toasts
                    // its message. The loading dialog is closed in every case.
                    if (errorInfo != null && errorInfo.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        XApplication.initUserSettings(false);
                        displayController.toLogin(true);
                    } else if (errorInfo != null) {
                        ToastUtil.showToast(errorInfo.message);
                    }
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            });
        }
    }

    private void shareSomething(final JSONObject shareData) {

        // pDialog is assigned before the listeners are attached so that they can dismiss it. All
        // four buttons receive the same shareData.
        pDialog = new PublishShareDialog(getDisplayController().getBaseActivity());
        pDialog.setFirstClickListener(new TopicBooksBehaviorPresenter$10(this, shareData));
        pDialog.setSecondClickListener(new TopicBooksBehaviorPresenterClosure11(this, shareData));
        pDialog.setThirdClickListener(new TopicBooksBehaviorPresenterClosure12(this, shareData));
        pDialog.setFourthClickListener(new TopicBooksBehaviorPresenterClosure2(this, shareData));
        pDialog.show();

    }

    /**
     * QQ share callback that reports cancel, success or failure with a toast and ignores warnings.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            ToastUtil.showToast("分享取消!");
        }

        @Override
        public void onComplete(Object response) {
            ToastUtil.showToast("分享成功!");
        }

        @Override
        public void onError(UiError e) {
            ToastUtil.showToast("分享失败,请重试!");
        }

        @Override
        public void onWarning(int arg0) {

        }
    };

    /**
     * Acts only when a stored Weibo token is still valid. It then loads the thumbnail and builds a
     * Weibo webpage object from the share data's title, pageUrl and desc.
     */
    final void wbShare(final JSONObject shareData) {
        if (AccessTokenKeeper.readAccessToken(getDisplayController().getBaseActivity()).isSessionValid()) {
            try {
                thumbUrl = shareData.getString("thumbUrl");
                Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(thumbUrl).apply(
                        options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> glideAnimation) {
                        try {
                            // 创建网页消息对象
                            WebpageObject mediaObject = new WebpageObject();
                            mediaObject.setThumbImage(bitmap);
                            mediaObject.title = shareData.getString("title");
                            mediaObject.actionUrl = shareData.getString("pageUrl");
                            mediaObject.description = shareData.getString("desc");

                            // A random UUID gives each media object a distinct identify value.
                            mediaObject.identify = UUID.randomUUID().toString();
                            mediaObject.defaultText = "示例应用";

                            // 初始化从第三方到微博的消息请求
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

    @Override
    public void destroy() {
        // Unregisters from the event bus that init registered with.
        unregisterEventBus();
        super.destroy();
    }

    /**
     * Weibo authorization callback. On success it saves the token and builds the same webpage
     * object as wbShare, while cancel and failure only show toasts.
     */
    private class WbShareAuthListener implements WbAuthListener {
        JSONObject shareData = null;

        public WbShareAuthListener(JSONObject shareData) {
            this.shareData = shareData;
        }

        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            ThreadUtil.runOnWorkThread(new Runnable() {
                @Override
                public void run() {
                    // The token is stored first, so a later wbShare finds a valid session.
                    AccessTokenKeeper.writeAccessToken(getDisplayController().getBaseActivity(), token);
                    ToastUtil.showToast("授权成功");

                    try {
                        thumbUrl = shareData.getString("thumbUrl");
                        Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(thumbUrl).apply(
                                options).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> glideAnimation) {
                                try {
                                    // 创建网页消息对象
                                    WebpageObject mediaObject = new WebpageObject();
                                    mediaObject.setThumbImage(bitmap);
                                    mediaObject.title = shareData.getString("title");
                                    mediaObject.actionUrl = shareData.getString("pageUrl");
                                    mediaObject.description = shareData.getString("desc");

                                    mediaObject.identify = UUID.randomUUID().toString();
                                    mediaObject.defaultText = "示例应用";

                                    // 初始化从第三方到微博的消息请求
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
            });

        }

        @Override
        public void cancel() {
            ToastUtil.showToast("取消授权");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            ToastUtil.showToast(errorMessage.getErrorMessage());
        }
    }

    /**
     * Hides loading only when the screen was opened with the isDefault extra set, then applies the
     * fade transitions for leaving.
     */
    public void goback() {
        if(isAdvertiseJump){
            displayController.hideLoading();
        }
        displayController.getBaseActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }
}
