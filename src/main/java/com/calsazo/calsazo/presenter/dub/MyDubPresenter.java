/*
 * Loads the signed-in user's dub list into an adapter page by page, and shares a chosen dub
 * through a dialog that can post to social apps. init registers for events, builds the Glide
 * options that every image load here applies, and creates the adapter once, then calls initData
 * for the first page. initData and refreshData reload from offset 0 and replace the list, while
 * loadMore appends from the current offset; all three share mData, offset and the last-page flag.
 * A share click fetches share data from the model, and shareSomething builds a dialog whose four
 * buttons get closure objects holding this presenter and the params. Permission and activity
 * results only take effect when the screen passes them on to onRequestPermissionsResult and
 * onActivityResult.
 */
package com.calsazo.calsazo.presenter.dub;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.squareup.picasso.Picasso;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.calsazo.calsazo.adapter.MyDubListItemAdapter;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.DubModel;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.dub.MyDubListBean;
import com.calsazo.calsazo.model.bean.dub.MyDubListItemBean;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.view.dub.DubCourseView;
import com.calsazo.calsazo.widget.PublishShareDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class MyDubPresenter extends BasePresenter {

    /**
     * Every loaded item, in order. It is handed whole to adapter.setItems after each change, and
     * item clicks index into it.
     */
    private List<MyDubListItemBean> mData = null;

    /**
     * Page size sent with every list request. A page with fewer items than this marks the end of
     * the list.
     */
    private int limit = 20; // 每页加载条数
    /**
     * Count of items loaded so far, which is also the start of the next loadMore request. A full
     * reload resets it to the new page's size; for example, two full pages give 40.
     */
    private int offset = 0; // 偏移量
    /**
     * Set after each first-page load; loadMore can set it to true but never back to false.
     */
    private boolean isLastPage = false; // 是否最后页
    private DubCourseView mView;
    private DubModel model;
    private MyDubListItemAdapter adapter;

    /**
     * Only the model and an empty list are created here; the adapter and view wiring wait for
     * init.
     */
    public MyDubPresenter(DisplayController displayController, DubCourseView view) {
        super(displayController);
        mView = view;
        model = new DubModel();
        mData = new ArrayList<>();
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    @Override
    public void init(Intent intent) {
        registerEventBus();
        // Skips both the disk and the memory cache, so each load that applies these options
        // fetches the image again rather than reusing an earlier copy.
        options = new com.bumptech.glide.request.RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        if (adapter == null) {
            adapter = new MyDubListItemAdapter(displayController);
            adapter.setItemClickListener(new MyDubListItemAdapter.OnItemClickListener() {
                @Override
                public void onItemPlay(final int position, int viewId) {
                    // Guards against a position beyond the current data, for example a click that
                    // arrives after a reload shrank the list.
                    if (mData.size() > position) {
                        String url = mData.get(position).getMediaUrl();
                        // An empty media URL makes the click do nothing.
                        if (!StringUtils.isEmpty(url))
                            displayController.showWarning(url);
                    }
                }
            });
            adapter.setShareListener(new MyDubListItemAdapter.OnShareClickListener() {
                @Override
                public void onShare(int pos) {
                    // The adapter's value is passed unchanged to showShareWindow, which sends it
                    // to the model as the share id and keeps it in dubShareId.
                    showShareWindow(pos);
                }
            });

            mView.setupList(adapter, new LinearLayoutManager(displayController.getContext()));
            // The first load runs only after the adapter exists, because its success callback
            // calls adapter.setItems.
            initData();
        }
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        displayController.getBaseActivity().showLoading("数据加载中...");
        //获取我的配音列表
        model.loadMyDubList(0, limit, new BaseModel.ResultCallback<MyDubListBean>() {
            @Override
            public void onSuccess(MyDubListBean result) {
                // A null result or a null list leaves mData and offset as they were, and only
                // re-enables more loading.
                if (result != null && result.getDubMemberMineList() != null) {
                    List<MyDubListItemBean> list = result.getDubMemberMineList();
                    mData.clear();
                    // Resetting offset and then adding the list size makes offset equal to the
                    // number of items now shown; a first page of 12 gives offset 12.
                    offset = 0;
                    mData.addAll(list);
                    offset = offset + list.size();
                    adapter.setItems(mData);
                    //判断是否为最后一页，处理加载更多
                    if (list.size() < limit) {
                        adapter.setHasMore(true);
                        setLastPage(true);
                    } else {
                        adapter.setHasMore(false);
                        setLastPage(false);
                    }
                    // View state changes only while the controller reports its dialog showing; the
                    // data and adapter are updated either way.
                    if (displayController.isDialogShowing()) {
                        mView.setRefreshing(false);
                        // More loading is enabled only when the first page came back empty.
                        mView.setMoreEnabled(list.size() != 0 ? false : true);
                    }
                } else {
                    if (displayController.isDialogShowing()) {
                        mView.setMoreEnabled(true);
                    }
                }
                // The loading message is hidden on every path, so each branch must end here or
                // call dismissLoadingDialog itself.
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(int reqCode, String message) {
                if (displayController.isDialogShowing()) {
                    mView.setRefreshing(true);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                if (displayController.isDialogShowing()) {
                    mView.setRefreshing(true);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        });
    }

    /**
     * Appends the page that starts at offset. It does not check isLastPage itself, so the caller
     * decides when to call it. No loading message is shown here, yet every path dismisses one.
     */
    public void loadMore() {
        model.loadMyDubList(offset, limit, new BaseModel.ResultCallback<MyDubListBean>() {
            @Override
            public void onSuccess(MyDubListBean result) {
                if (displayController.isDialogShowing()) {
                    mView.stopRefresh();
                }
                if (result != null && result.getDubMemberMineList() != null) {
                    List<MyDubListItemBean> list = result.getDubMemberMineList();
                    // Starting from offset 20, a page of 5 items gives 25 items in mData, offset
                    // 25 and isLastPage true.
                    mData.addAll(list);
                    offset = offset + list.size();
                    adapter.setItems(mData);
                    //判断是否为最后一页，处理加载更多
                    if (list.size() < limit) {
                        adapter.setHasMore(true);
                        setLastPage(true);
                    }
                } else {
                    // A null result or list is treated as the end of the data, the same as a short
                    // page.
                    adapter.setHasMore(true);
                    setLastPage(true);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(int reqCode, String message) {
                // offset is unchanged on failure, so calling loadMore again asks for the same
                // range.
                ToastUtil.showToast(message);
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                ToastUtil.showToast(error.message);
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        });
    }

    /**
     * 初始化获取数据
     */
    public void initData() {
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("数据加载中...");
            //获取我的配音列表
            model.loadMyDubList(0, limit, new BaseModel.ResultCallback<MyDubListBean>() {
                @Override
                public void onSuccess(MyDubListBean result) {

                    if (result != null && result.getDubMemberMineList() != null) {
                        List<MyDubListItemBean> list = result.getDubMemberMineList();
                        mData.clear();
                        offset = 0;
                        mData.addAll(list);
                        offset = offset + list.size();
                        adapter.setItems(mData);
                        //判断是否为最后一页，处理加载更多
                        if (list.size() < limit) {
                            adapter.setHasMore(true);
                            setLastPage(true);
                        } else {
                            adapter.setHasMore(false);
                            setLastPage(false);
                        }
                        if (displayController.isDialogShowing()) {
                            mView.setRefreshing(false);
                            mView.setMoreEnabled(list.size() != 0 ? false : true);
                        }
                    } else {
                        if (displayController.isDialogShowing()) {
                            mView.setMoreEnabled(true);
                        }
                    }
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(int reqCode, String message) {
                    if (displayController.isDialogShowing()) {
                        mView.setRefreshing(true);
                    }
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    if (displayController.isDialogShowing()) {
                        // A 401 error switches the view to its loading state instead of the
                        // refreshing state used for other errors.
                        if (error.code == 401) {
                            mView.setLoading(true);
                        } else {
                            mView.setRefreshing(true);
                        }
                    }
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            });
        } else {
            if (displayController.isDialogShowing())
                mView.setRefreshing(true);
        }
    }

    /**
     * Event handler that is active between registerEventBus in init and unregisterEventBus in
     * destroy. Only the "login_success" status reloads the list. The constant is compared first,
     * so a null status is simply ignored.
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        if ("login_success".equals(event.status)) {
            refreshData();
        }
    }

    /**
     * Gets the result of a share to QQ, both from shareToQQ in saveImage and from
     * onActivityResult. Each outcome only shows a toast, and warnings are ignored.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            ToastUtil.showToast("分享成功!");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.showToast("分享失败,请重试!");
        }

        @Override
        public void onCancel() {
            ToastUtil.showToast("分享取消!");
        }

        @Override
        public void onWarning(int code) {

        }
    };
    /**
     * Id of the dub being shared. It is set before the share request and later used as the file
     * index when saveCoverToLocal saves the cover.
     */
    private int dubShareId;
    /**
     * Replaced by a new dialog on every shareSomething call.
     */
    PublishShareDialog pDialog = null;

    /**
     * Needs a network, and a fast repeat click is dropped without any message. The loading message
     * shown here is dismissed on every result path.
     */
    public void showShareWindow(int id) {
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            if (!NetworkAndTextUtils.isFastRepeatClick()) {
                displayController.getBaseActivity().showLoading("正在加载中...");
                dubShareId = id;
                model.shareDubInfo(String.valueOf(dubShareId), new BaseModel.ResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        // The result is read as a map whose "code" is a Double, since the cast to
                        // double unboxes it; 0 means success, and any other code shows the
                        // server's "msg".
                        Map object = (Map) result;
                        double code = (double) object.get("code");
                        String message = (String) object.get("msg");
                        displayController.getBaseActivity().dismissLoadingDialog();
                        if (code == 0.0) {
                            Map data = (Map) object.get("data");
                            // The "data" map is wrapped in a JSONObject, which becomes the params
                            // for the dialog and for each button closure.
                            shareSomething(new JSONObject(data));
                        } else {
                            ToastUtil.showToast(message);
                        }
                    }

                    @Override
                    public void onFailure(int reqCode, String message) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.showToast(message);
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo error) {
                        // A 401 error clears the user settings and opens login, and other errors
                        // show their message. The loading message is dismissed in all cases, even
                        // when error is null.
                        if (error != null) {
                            if (error.code == 401) {
                                XApplication.initUserSettings(false);
                                displayController.toLogin(true);
                            } else {
                                ToastUtil.showToast(error.message);
                            }
                        }
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                });
            }
        } else {
            ToastUtil.showNoNetworkToast();
        }
    }

    /**
     * Builds and shows the share dialog. The cover image, its caption and the long-press save
     * appear only when params has a non-empty "imageUrl".
     */
    private void shareSomething(JSONObject params) {
        pDialog = new PublishShareDialog(getDisplayController().getBaseActivity());
        //获取封面图
        if (params.toString().contains("imageUrl")) {
            String imageUrl = params.optString("imageUrl", "");
            if (!StringUtils.isEmpty(imageUrl)) {
                try {
                    pDialog.getCoverImage().setVisibility(View.VISIBLE);
                    pDialog.getCoverDesText().setVisibility(View.VISIBLE);
                    imageUrl = params.getString("imageUrl");
                    // Kept so that onRequestPermissionsResult can save this cover once storage
                    // access is granted.
                    m_coverImag = imageUrl;
                    if (!StringUtils.isEmpty(imageUrl)) {
                        Picasso.with(getDisplayController().getBaseActivity()).load(imageUrl).into(pDialog.getCoverImage());
                    }
                    final String coverUrl = imageUrl;
                    pDialog.getCoverImage().setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // Only versions from M on check the storage permission here; older
                            // versions save at once.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ContextCompat.checkSelfPermission(displayController.getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    // Request code 104 is matched in onRequestPermissionsResult,
                                    // which then saves m_coverImag. No save happens until the
                                    // permission is granted.
                                    ActivityCompat.requestPermissions(displayController.getBaseActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
                                } else {
                                    saveCoverToLocal(coverUrl);
                                }
                            } else {
                                saveCoverToLocal(coverUrl);
                            }
                            // Returning false leaves the long press unconsumed.
                            return false;
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Each button gets this presenter and the same params, and the dialog is shown only after
        // all four are wired.
        pDialog.setFirstClickListener(new MyDubPresenterClosure15(this, params));
        pDialog.setSecondClickListener(new MyDubPresenterClosure16(this, params));
        pDialog.setThirdClickListener(new MyDubPresenterClosure2(this, params));
        pDialog.setFourthClickListener(new MyDubPresenterClosure3(this, params));
        pDialog.show();
    }

    /**
     * Loads the cover as a bitmap with the uncached options and saves it under
     * "img_tmp_share_book", indexed by dubShareId. The loading message is dismissed on both
     * success and failure.
     */
    private void saveCoverToLocal(String coverUrl) {
        displayController.getBaseActivity().showLoading("处理中...");
        Glide.with(displayController.getContext())
                .asBitmap()
                .load(coverUrl)
                .apply(options)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        if (BitmapUtils.saveBitmapWithIndex(displayController.getContext(), resource, "img_tmp_share_book", dubShareId)) {
                            ToastUtil.showToast("保存图片成功");
                        } else {
                            ToastUtil.showToast("保存图片失败，请稍后重试");
                        }
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show("保存图片失败，请稍后重试");
                    }
                });
    }

    /**
     * Null until init sets it; every Glide load in this presenter and in its closures applies
     * these options.
     */
    com.bumptech.glide.request.RequestOptions options = null;

    /**
     * Last image URL chosen for a Weibo share. It is also what the permission result with code 103
     * passes to saveImage.
     */
    String imageUrl;

    /**
     * Thumbnail URL set by the Weibo share code; the WeChat closure loads it as the thumbnail for
     * its message.
     */
    String thumbUrl;

    /**
     * Saves the image under the fixed name "img_tmp_h5page_book" and reads the path back by that
     * same name to share it to QQ, so each call overwrites the previous file. A failed load has no
     * callback here and shows nothing.
     */
    public void saveImage(String imageUrl) {
        Glide.with(getDisplayController().getContext())
                .asBitmap()
                .load(imageUrl)
                .apply(options)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        if (BitmapUtils.saveBitmap(getDisplayController().getContext(), resource, "img_tmp_h5page_book", false)) {
                            Bundle params = new Bundle();
                            params.putInt("req_type", 5);
                            params.putString("imageLocalUrl", BitmapUtils.getCachedImagePath(XApplication.getInstance(), "img_tmp_h5page_book"));
                            XApplication.getTencentApi().shareToQQ(getDisplayController().getBaseActivity(), params, qqShareListener);
                        } else {
                            ToastUtil.showToast("分享失败,请重试!");
                        }
                    }
                });
    }

    final void wbShare(JSONObject authParams) {
        // Without a valid stored Weibo token this method does nothing. With one, it builds an
        // image message when a non-empty "imageUrl" exists, and otherwise a web page message with
        // the thumbnail.
        Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(getDisplayController().getBaseActivity());
        if (accessToken.isSessionValid()) {
            //分享到微博
            if (authParams.toString().contains("imageUrl") && !StringUtils.isEmpty(authParams.optString("imageUrl", ""))) {
                try {
                    // Stored in the field, so a later permission result with code 103 reuses this
                    // URL.
                    imageUrl = authParams.getString("imageUrl");
                    Glide.with(getDisplayController().getBaseActivity())
                            .asBitmap()
                            .load(imageUrl)
                            .apply(options)
                            .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息
                                    //设置分享图片
                                    ImageObject imageObject = new ImageObject();
                                    imageObject.setImageObject(resource);
                                    weiboMessage.imageObject = imageObject;
                                    TextObject textObject = new TextObject();
                                    // The user's name goes into the text only when user info is
                                    // stored; otherwise a fixed text is used.
                                    UserInfo userInfo = AppPreferences.getUserInfo();
                                    if (userInfo != null)
                                        textObject.text = "我是#" + userInfo.getName() + "# 我为星光书屋代言";
                                    else
                                        textObject.text = "我为星光书屋代言";
                                    weiboMessage.textObject = textObject;
                                }
                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // A missing "thumbUrl" throws here; the exception is printed and no image is
                    // loaded.
                    thumbUrl = authParams.getString("thumbUrl");
                    Glide.with(getDisplayController().getBaseActivity())
                            .asBitmap()
                            .load(thumbUrl)
                            .apply(options)
                            .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    try {
                                        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息
                                        WebpageObject mediaObject = new WebpageObject();
                                        mediaObject.setThumbImage(resource);
                                        // Missing "title", "pageUrl" or "desc" keys throw inside
                                        // the callback, which catches and prints the exception, so
                                        // only part of the object is filled.
                                        mediaObject.title = authParams.getString("title");
                                        mediaObject.actionUrl = authParams.getString("pageUrl");
                                        mediaObject.description = authParams.getString("desc");
                                        // A new random UUID is set as identify for each message.
                                        mediaObject.identify = UUID.randomUUID().toString();
                                        mediaObject.defaultText = "星光书屋";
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
    }

    /**
     * Keeps the share params so that, after authorization succeeds, it can build the same Weibo
     * message as wbShare without checking the token again.
     */
    private class WeiboAuthListener implements WbAuthListener {
        JSONObject authParams = null;

        public WeiboAuthListener(JSONObject params) {
            authParams = params;
        }

        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // The token write, the toast and the image load all run inside
            // ThreadUtil.runOnWorkThread rather than in the auth callback itself.
            ThreadUtil.runOnWorkThread(new Runnable() {
                @Override
                public void run() {
                    // The token is stored first, so a later wbShare call finds a valid session.
                    AccessTokenKeeper.writeAccessToken(getDisplayController().getBaseActivity(), token);
                    ToastUtil.showToast("授权成功");
                    if (authParams.toString().contains("imageUrl") && !StringUtils.isEmpty(authParams.optString("imageUrl", ""))) {
                        try {
                            imageUrl = authParams.getString("imageUrl");
                            Glide.with(getDisplayController().getBaseActivity())
                                    .asBitmap()
                                    .load(imageUrl)
                                    .apply(options)
                                    .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息
                                            //设置分享图片
                                            ImageObject imageObject = new ImageObject();
                                            imageObject.setImageObject(resource);
                                            weiboMessage.imageObject = imageObject;
                                            TextObject textObject = new TextObject();
                                            UserInfo userInfo = AppPreferences.getUserInfo();
                                            if (userInfo != null)
                                                textObject.text = "我是#" + userInfo.getName() + "# 我为星光书屋代言";
                                            else
                                                textObject.text = "我为星光书屋代言";
                                            weiboMessage.textObject = textObject;
                                        }
                                    });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            thumbUrl = authParams.getString("thumbUrl");
                            Glide.with(getDisplayController().getBaseActivity())
                                    .asBitmap()
                                    .load(thumbUrl)
                                    .apply(options)
                                    .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                            try {
                                                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息
                                                WebpageObject mediaObject = new WebpageObject();
                                                mediaObject.setThumbImage(resource);
                                                mediaObject.title = authParams.getString("title");
                                                mediaObject.actionUrl = authParams.getString("pageUrl");
                                                mediaObject.description = authParams.getString("desc");
                                                mediaObject.identify = UUID.randomUUID().toString();
                                                mediaObject.defaultText = "星光书屋";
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
            // Cancelling authorization only shows a toast; no message is built.
            ToastUtil.showToast("取消授权");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            ToastUtil.showToast(errorMessage.getErrorMessage());
        }
    }

    public void gotoLogin() {
        displayController.toLogin(true);
    }

    /**
     * Code 104 saves the cover in m_coverImag and code 103 saves imageUrl through saveImage, each
     * only when the first result is granted. An empty or denied result for either code shows a
     * toast, and other codes are ignored.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 104 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveCoverToLocal(m_coverImag);
        } else if (requestCode == 104) {
            ToastUtil.showToast("请允许星光书屋读取分享的图片，否则无法分享！");
        } else if (requestCode == 103 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveImage(imageUrl);
        } else if (requestCode == 103) {
            ToastUtil.showToast("请允许星光书屋读取文件，否则无法保存图片！");
        }
    }

    /**
     * Only the QQ share request code is forwarded to the QQ SDK, which reports the outcome to
     * qqShareListener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ 分享回调
        if (requestCode == Constants.REQUEST_QQ_SHARE) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        }
    }

    public void handleWeiboResponse(Intent intent) {

    }

    // 分享封面图地址
    private String m_coverImag;

    @Override
    public void destroy() {
        unregisterEventBus();
        super.destroy();
    }
}
