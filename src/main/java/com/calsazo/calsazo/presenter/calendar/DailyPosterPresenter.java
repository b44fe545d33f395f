/*
 * Drives a list of daily posters and the sharing of one poster. init builds the adapter once,
 * wires its share callback and loads the first page. initData, refreshData and loadMoreData then
 * page through DailyPosterModel in requests of limit items, all writing into the shared mData
 * list. A share click asks the server for the poster's image and thumbnail URLs, stores them in
 * url, thumbUrl and dailyPosterIdName, and opens the share dialog; the dialog's long press and
 * first button read those fields, so they depend on a successful sharePoster response coming
 * first. Most network callbacks touch the view only while displayController reports its dialog as
 * showing.
 */
package com.calsazo.calsazo.presenter.calendar;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.squareup.picasso.Picasso;
import com.tencent.connect.common.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.calsazo.calsazo.adapter.DailyPosterListAdapter;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.audio.AudioStatistics;
import com.calsazo.calsazo.model.DailyPosterModel;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.calendar.DailyPosterItem;
import com.calsazo.calsazo.model.bean.calendar.DailyPosterList;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.PermissionDialogUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.view.calendar.CalendarView;
import com.calsazo.calsazo.widget.PublishShareDialog;
import com.calsazo.calsazo.widget.SharePopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the paging state, the date toggle and the last fetched share URLs. The owner must pass
 * permission results to onRequestPermissionsResult and activity results to onActivityResult, or
 * the storage-permission and QQ-share flows never finish.
 */
public class DailyPosterPresenter extends BasePresenter {

    private DailyPosterListAdapter adapter;

    SharePopupWindow menuWindow;

    private CalendarView mView;

    /**
     * Set true when a page comes back shorter than limit; for example, with limit 7 a page of 5
     * items marks the end of the list.
     */
    private boolean isLastPage = false;

    /**
     * Doubles as the page size sent to the server and the threshold for deciding the last page.
     */
    private int limit = 7;

    /**
     * Counts the pages loaded so far and drives loadMoreData's offset: after the first load it is
     * 1, so the offset is 7; a successful load raises it to 2, so the next offset is 14.
     */
    private int currentPage = 1;

    /**
     * Single backing list handed to the adapter: cleared by initData and refreshData, appended to
     * by loadMoreData.
     */
    private List<DailyPosterItem> mData = null;

    /**
     * Starts true; it is also sent with sharePoster and reapplied to the adapter after every load.
     */
    private boolean isShowTime = true;

    /**
     * Empty until a share response with both URLs arrives, and left unchanged by any failed or
     * incomplete response.
     */
    String url = "";
    String thumbUrl = "";
    /**
     * Used as the suffix of the cached image file name, so saving and the QQ path lookup refer to
     * the same file.
     */
    private String dailyPosterIdName;

    /**
     * Replaced with a new dialog on each showShareWindow call; closeDialog acts only on the latest
     * one.
     */
    private PublishShareDialog pDialog = null;

    /**
     * Built in init; it turns off both disk and memory caching, so every Glide load in these files
     * fetches the image again.
     */
    RequestOptions options = null;

    public DailyPosterPresenter(DisplayController displayController, CalendarView mView) {
        super(displayController);
        this.mView = mView;
        mData = new ArrayList<>();
    }

    @Override
    public void init(Intent intent) {
        // Needed for onEventMainThread to receive login events; destroy removes the registration.
        registerEventBus();
        options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        // The null check means the adapter, the list binding and the first load happen once; a
        // repeated init skips all three.
        if (adapter == null) {
            adapter = new DailyPosterListAdapter(displayController);
            adapter.setOnShareListener(new DailyPosterListAdapter.OnShareListener() {
                @Override
                public void onShareClick(String dailyPosterId) {
                    // Offline taps return silently, with no loading dialog and no message.
                    if (!NetworkAndTextUtils.hasNetworkFromApp()) {
                        return;
                    }
                    displayController.getBaseActivity().showLoading("加载中...");
                    DailyPosterModel.sharePoster(dailyPosterId, isShowTime, new ResultCallback<Map>() {
                        @Override
                        public void onSuccess(Map result) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            // The code is cast to Double and unboxed for the comparison with 0;
                            // any other code shows the server's msg instead.
                            Double code = (Double) result.get("code");
                            String msg = (String) result.get("msg");
                            if (code == 0) {
                                Map data = (Map) result.get("data");
                                String thumb = (String) data.get("thumbUrl");
                                String image = (String) data.get("imageUrl");
                                // Both URLs are required; otherwise a toast is shown and the
                                // fields keep any earlier poster's values.
                                if (StringUtils.isEmpty(thumb) || StringUtils.isEmpty(image)) {
                                    ToastUtil.show("数据格式不正确！");
                                    return;
                                }
                                url = image;
                                thumbUrl = thumb;
                                dailyPosterIdName = dailyPosterId;
                                // The fields are stored even when the dialog is gone, but the
                                // share window only opens while it is still showing.
                                if(displayController.isDialogShowing()) {
                                    showShareWindow();
                                }
                            } else {
                                ToastUtil.show(msg);
                            }
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            ToastUtil.show(message);
                        }

                        @Override
                        public void onFailure(NetworkMgr.ErrorInfo error) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            // A 401 sends the user to login; every other error shows its message.
                            if (error.code == 401) {
                                displayController.toLogin(false);
                            } else {
                                ToastUtil.show(error.message);
                            }
                        }
                    });
                }
            });
            // The adapter must be bound to the list before initData fills it.
            mView.setupPosterList(adapter, new LinearLayoutManager(displayController.getContext()));
            initData();
        }
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    /**
     * Reloads the first page after a "login_success" status; null events and other statuses are
     * ignored.
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        if (event != null) {
            if ("login_success".equals(event.status)) {
                refreshData();
            }
        }
    }

    public void finish() {
        displayController.hideDialogs();
    }

    /**
     * Flips the date flag, for example from true to false, and redraws every row; it needs network
     * even though no request is made, and the toggle label changes only while the dialog is
     * showing.
     */
    public void showDate() {
        if (!NetworkAndTextUtils.hasNetworkFromApp()) {
            return;
        }
        isShowTime = !isShowTime;
        if(adapter != null) {
            adapter.setShowDate(isShowTime);
            if(displayController.isDialogShowing()) {
                mView.setDateToggleText(isShowTime);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads the first page at offset 0 behind a loading dialog; when offline it shows the network
     * error layout instead of requesting.
     */
    public void initData() {
        if (!NetworkAndTextUtils.hasNetworkFromApp()) {
            mView.setNetworkErrorVisible(true);
            return;
        }
        displayController.getBaseActivity().showLoading("加载中...");
        DailyPosterModel.loadDailyPosters(limit, 0, new ResultCallback<DailyPosterList>() {
            @Override
            public void onSuccess(DailyPosterList result) {
                displayController.getBaseActivity().dismissLoadingDialog();
                // A missing list counts as empty, and the view shows its network error (refresh)
                // layout.
                if (result == null || result.getDailyPosterList() == null) {
                    if(displayController.isDialogShowing()) {
                        mView.setNetworkErrorVisible(true);
                        mView.stopRefresh();
                    }
                    return;
                }
                List<DailyPosterItem> temp = result.getDailyPosterList();
                // A full page of 7 leaves isLastPage false because more may follow; any shorter
                // page ends paging.
                if (temp.size() < limit) {
                    setLastPage(true);
                } else {
                    setLastPage(false);
                }
                // The list is cleared and currentPage reset before adding, so a reload always
                // starts a fresh first page.
                mData.clear();
                currentPage = 1;
                mData.addAll(temp);
                adapter.setShowDate(isShowTime);
                adapter.setItems(mData);
                if(displayController.isDialogShowing()) {
                    // An empty first page also shows the error layout.
                    mView.setNetworkErrorVisible(mData.size() < 1);
                    mView.stopRefresh();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if(displayController.isDialogShowing()) {
                    ToastUtil.show(message);
                    mView.stopRefresh();
                    mView.setNetworkErrorVisible(true);
                }
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if(displayController.isDialogShowing()) {
                    mView.stopRefresh();
                    if (error.code == 401) {
                        displayController.toLogin(true);
                    } else {
                        mView.setNetworkErrorVisible(true);
                    }
                }
            }
        });
    }

    /**
     * Silent first-page reload with no loading dialog, and it never changes the error layout; a
     * null result keeps the current items, and the refresh indicator stops in every case while the
     * dialog is showing.
     */
    public void refreshData() {
        if (!NetworkAndTextUtils.hasNetworkFromApp()) {
            return;
        }
        DailyPosterModel.loadDailyPosters(limit, 0, new ResultCallback<DailyPosterList>() {
            @Override
            public void onSuccess(DailyPosterList result) {
                if (result != null && result.getDailyPosterList() != null) {
                    List<DailyPosterItem> temp = result.getDailyPosterList();
                    if (temp.size() < limit) {
                        setLastPage(true);
                    } else {
                        setLastPage(false);
                    }
                    mData.clear();
                    currentPage = 1;
                    mData.addAll(temp);
                    adapter.setShowDate(isShowTime);
                    adapter.setItems(mData);
                    if (mData.size() >= 1) {

                    }
                }
                if(displayController.isDialogShowing()) {
                    mView.stopRefresh();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if(displayController.isDialogShowing()) {
                    ToastUtil.show(message);
                    mView.stopRefresh();
                }
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                if(displayController.isDialogShowing()) {
                    mView.stopRefresh();
                    if (error.code == 401) {
                        displayController.toLogin(true);
                    }
                }
            }
        });
    }

    /**
     * Requests the next page at offset currentPage * limit without a network check; a full page
     * leaves isLastPage as it was.
     */
    public void loadMoreData() {
        DailyPosterModel.loadDailyPosters(limit, currentPage * limit, new ResultCallback<DailyPosterList>() {
            @Override
            public void onSuccess(DailyPosterList result) {
                if (result != null) {
                    List<DailyPosterItem> temp = result.getDailyPosterList();
                    if (temp != null) {
                        if (temp.size() < limit) {
                            setLastPage(true);
                        }
                        // currentPage advances only when a list arrives, so a null result retries
                        // the same offset next time.
                        currentPage ++;
                        mData.addAll(temp);
                        adapter.setShowDate(isShowTime);
                        adapter.setItems(mData);
                    }
                }
                if(displayController.isDialogShowing()) {
                    mView.stopRefresh();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if(displayController.isDialogShowing()) {
                    ToastUtil.show(message);
                    mView.stopRefresh();
                }
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                if(displayController.isDialogShowing()) {
                    mView.stopRefresh();
                    ToastUtil.show(error.message);
                    if (error.code == 401) {
                        displayController.toLogin(true);
                    }
                }
            }
        });
    }

    /**
     * With save true, it writes the poster bitmap to storage and reports the result. With save
     * false, it caches the bitmap and shares the cached file to QQ. Either way it loads the image
     * from url.
     */
    public void saveImage(final boolean save) {
        displayController.getBaseActivity().showLoading("处理中...");
        Glide.with(getDisplayController().getContext()).asBitmap().load(url).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The file name is the fixed prefix plus the poster id, so id "12" gives
                // "img_tmp_dailypage_book12"; getCachedImagePath below must use the same name.
                boolean result = BitmapUtils.saveBitmap(getDisplayController().getContext(), resource, "img_tmp_dailypage_book" + dailyPosterIdName, save);
                if (save) {
                    if (result) {
                        ToastUtil.show("保存图片成功");
                    } else {
                        ToastUtil.show("保存图片失败，请稍后重试");
                    }
                    displayController.getBaseActivity().dismissLoadingDialog();
                } else {
                    if (result) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("req_type", 5);
                        String savePath = BitmapUtils.getCachedImagePath(XApplication.getAppContext(), "img_tmp_dailypage_book"+dailyPosterIdName);
                        bundle.putString("imageLocalUrl", savePath);
                        // The loading dialog stays open here; qqShareListener closes it when QQ
                        // reports back.
                        XApplication.getTencentApi().shareToQQ(displayController.getBaseActivity(), bundle, qqShareListener);
                    } else {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show("分享失败,请重试!");
                    }
                }

            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(save ? "保存图片失败，请稍后重试" : "分享失败,请重试!");
            }
        });
    }

    /**
     * Sends the bitmap to WeChat with a JPEG thumbnail; scene 1 targets a chat session and any
     * other value targets the timeline.
     */
    final void share(Bitmap resource, Bitmap thumbBmp, int scene) {
        final WXImageObject imgObj = new WXImageObject(resource);
        final WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.thumbData = BitmapUtils.bitmapToBytes(thumbBmp, Bitmap.CompressFormat.JPEG);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        if (1 == scene) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        XApplication.getWxApi().sendReq(req);
    }

    /**
     * Prefixes the current time in milliseconds with the type, so "img" gives "img" followed by
     * the millis; a null type gives the millis alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Reports a poster-share analytics event whose last field names the channel used.
     */
    final void shareSensor(String shareType) {
        AudioStatistics.reportAudioEvent("我的", "我的_翻书历", "翻书历", "海报分享", shareType);
    }

    /**
     * Builds a new share dialog each time; the cover is loaded with Picasso only when url is not
     * empty.
     */
    public void showShareWindow() {
        pDialog = new PublishShareDialog(displayController.getContext());
        pDialog.getCoverImage().setVisibility(View.VISIBLE);
        pDialog.getCoverDesText().setVisibility(View.VISIBLE);
        if(!StringUtils.isEmpty(url)){
            Picasso.with(getDisplayController().getBaseActivity()).load(url).into(pDialog.getCoverImage());
        }
        pDialog.getCoverImage().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // API levels 23 and above check the runtime storage permission first; request
                // code 104 returns through onRequestPermissionsResult and saves the image.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkExternalPermission = ContextCompat.checkSelfPermission(getDisplayController().getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (checkExternalPermission != PackageManager.PERMISSION_GRANTED) {
                        PermissionDialogUtils.showPermissionTip(displayController.getContext(), "为了保存海报图片到您的设备，App将申请设备的“存储空间访问”权限，保存后的海报图片您可以在相册中查找。", () -> {
                            requestStoragePermission();
                        });
                    } else {
                        saveImage(true);
                    }
                } else {
                    saveImage(true);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
            // Request code 104 matches the branch in onRequestPermissionsResult that saves the
            // image.
            private void requestStoragePermission() {
                ActivityCompat.requestPermissions(getDisplayController().getBaseActivity(),
                new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 104);
            }
        });
        // The first button is the WeChat chat share handled by DailyPosterPresenterClosure11;
        // every button listener gets this presenter to reach url, thumbUrl and options.
        pDialog.setFirstClickListener(new DailyPosterPresenterClosure11(this));
        pDialog.setSecondClickListener(new DailyPosterPresenterClosure12(this));
        pDialog.setThirdClickListener(new DailyPosterPresenterClosure2(this));
        pDialog.setFourthClickListener(new DailyPosterPresenterClosure3(this));
        pDialog.show();
    }

    /**
     * Acts only when a stored Weibo token is still valid; otherwise it does nothing. It loads the
     * poster image, reports the share and builds an image-and-text Weibo message.
     */
    final void wbShare() {
        Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(displayController.getContext());
        if (accessToken.isSessionValid()) {
            displayController.getBaseActivity().showLoading("处理中...");
            Glide.with(displayController.getContext()).asBitmap().load(url).apply(options).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                    ImageObject image = new ImageObject();
                    shareSensor("微博");
                    image.setImageObject(resource);
                    weiboMessage.imageObject = image;
                    TextObject textObject = new TextObject();
                    UserInfo userInfo = AppPreferences.getUserInfo();
                    if(userInfo != null) {
                        // With a stored user whose name is A, the text becomes "我是#A# 我为小读者代言";
                        // without a user, only the fixed phrase is used.
                        textObject.text = "我是#"+userInfo.getName()+"# 我为小读者代言";
                    } else {
                        textObject.text = "我为小读者代言";
                    }
                    weiboMessage.textObject = textObject;
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show("分享失败,请重试!");
                }
            });
        }
    }

    /**
     * Dismisses only a dialog that exists and is showing, so it can be called at any time.
     */
    public void closeDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * Closes the loading dialog left open by saveImage(false) and toasts the outcome for cancel,
     * success and error.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            displayController.getBaseActivity().dismissLoadingDialog();
            ToastUtil.show("分享取消!");
        }
        @Override
        public void onComplete(Object response) {
            displayController.getBaseActivity().dismissLoadingDialog();
            ToastUtil.show("分享成功!");
        }
        @Override
        public void onError(UiError e) {
            displayController.getBaseActivity().dismissLoadingDialog();
            ToastUtil.show("分享失败,请重试!");
        }
        @Override
        public void onWarning(int code) {

        }
    };

    /**
     * Only the QQ share request code is forwarded, so the Tencent SDK can deliver the result to
     * qqShareListener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constants.REQUEST_QQ_SHARE) {
            Tencent.onActivityResultData(requestCode,resultCode,data,qqShareListener);
        }
    }

    /**
     * After a successful Weibo authorization, it stores the token on the UI thread, then loads the
     * poster and builds the same message as wbShare, without the analytics report.
     */
    private class WeiboAuthListener implements WbAuthListener{

        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AccessTokenKeeper.writeAccessToken(displayController.getContext(),token);
                    ToastUtil.show("授权成功");
                    displayController.getBaseActivity().showLoading("处理中...");
                    Glide.with(displayController.getContext()).asBitmap().load(url).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                            ImageObject image = new ImageObject();
                            image.setImageObject(resource);
                            weiboMessage.imageObject = image;
                            TextObject textObject = new TextObject();
                            UserInfo userInfo = AppPreferences.getUserInfo();
                            if(userInfo != null) {
                                textObject.text = "我是#"+userInfo.getName()+"# 我为小读者代言";
                            } else {
                                textObject.text = "我为小读者代言";
                            }
                            weiboMessage.textObject = textObject;
                            displayController.getBaseActivity().dismissLoadingDialog();
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            ToastUtil.show("分享失败,请重试!");
                        }
                    });
                }
            });
        }

        @Override
        public void cancel() {
            ToastUtil.show("取消授权");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            ToastUtil.show(errorMessage.getErrorMessage());
        }
    }

    /**
     * Code 104 saves the image and code 103 shares it to QQ; an empty grantResults array, as from
     * a cancelled request, counts as a denial.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 104) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage(true);
            } else {
                ToastUtil.show("请允许小读者学堂读取分享的图片，否则无法分享！");
            }
        } else if (requestCode == 103) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage(false);
            } else {
                ToastUtil.show("请允许小读者学堂读取文件，否则无法保存图片！");
            }
        }
    }

    /**
     * Pairs with registerEventBus in init, so login events stop reaching this presenter.
     */
    @Override
    public void destroy() {
        unregisterEventBus();
    }

    public void handleWeiboResponse(Intent intent) {

    }

}
