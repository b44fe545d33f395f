/*
 * Drives the invite-poster screen: it gets a poster list either as JSON in the launching intent's
 * "data" extra or from UserApi, fills a card-style ViewPager with the images, and lets the user
 * save or share the poster on the current page. The shared fields url and thumbUrl are refreshed
 * from the current page before a save or before the share dialog opens. Glide loads in this class
 * and its listener classes use the options field set in init, so init must run before any save or
 * share. Permission results for codes 104 (save) and 103 (QQ share) must be passed in through
 * onRequestPermissionsResult, and QQ share results through onActivityResult; a login_success event
 * reloads the list.
 */
package com.calsazo.calsazo.presenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.calsazo.calsazo.adapter.PosterPagerAdapter;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.audio.AudioStatistics;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.UserApi;
import com.calsazo.calsazo.model.bean.QrCodeBean;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.PermissionDialogUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.ViewPagerTabView;
import com.calsazo.calsazo.widget.PublishShareDialog;
import com.calsazo.calsazo.widget.SharePopupWindow;
import com.calsazo.calsazo.widget.banner.transformer.CardPageTransformer;

/**
 * 轮播Presenter
 */

public class QrCodeListPresenter extends BasePresenter {


    /**
     * Screen view that owns the title, follower count and ViewPager; saveImage reads its current
     * page to pick which poster to use.
     */
    private ViewPagerTabView mView;
    /**
     * Poster data on screen; null until init parses the extra or a fetch succeeds, and the save,
     * share and detail-page actions all read it.
     */
    private QrCodeBean entity;
    /**
     * Rebuilt each time poster data arrives, either from the extra or from a fetch.
     */
    private PosterPagerAdapter adapter;


    public QrCodeListPresenter(DisplayController displayController, ViewPagerTabView view) {
        super(displayController);
        this.mView = view;

    }

    @Override
    public void init(Intent intent) {
        // Paired with unregisterEventBus in destroy; it lets onEventMainThread receive login
        // results.
        registerEventBus();
        // Disk and memory caching are both off, so every save or share downloads the poster again
        // instead of reusing a cached bitmap.
        options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        mView.setTitleText("邀请有礼");
        String data = intent.getStringExtra("data");
        if (data == null) {
            // No extra was passed, so the list is fetched from the server instead.
            qrListPage();
        } else {
            entity = JsonUtil.fromJson(data, QrCodeBean.class);
            adapter = new PosterPagerAdapter(displayController.getContext());
            // If parsing failed or there are no images, the pager is left empty, but the
            // long-press listener below is still set on the adapter.
            if (entity != null && entity.getImages() != null) {
                int imgSize = entity.getImages().size();
                // Keeps every page alive off screen; for example 3 images give a limit of 3, so
                // swiping never rebuilds a card.
                mView.getViewPager().setOffscreenPageLimit(imgSize);
                mView.getViewPager().setPageTransformer(false, new CardPageTransformer());
                mView.getViewPager().setPageMargin(ScreenUtils.dp2px(XApplication.getInstance(), 16.0F));
                mView.getViewPager().setAdapter(adapter);
                adapter.setImages(entity.getImages());
                mView.setFollowerNum(entity.getFollowerNum());

            }
            adapter.setOnImageLongClickListener(new PosterPagerAdapter.OnImageLongClickListener() {
                @Override
                public void onImageLongClick(QrCodeBean.ImagesBean bean) {
                    // From API 23 the runtime storage check is done; below 23
                    // saveImage runs at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int hasWriteStoragePermission = ContextCompat.checkSelfPermission(getDisplayController().getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                            //没有权限 弹出权限说明
                            PermissionDialogUtils.showPermissionTip(displayController.getContext(), "为了保存海报图片到您的设备，App将申请设备的“存储空间访问”权限，保存后的海报图片您可以在相册中查找。", () -> requestStoragePermission());
                        } else {
                            saveImage(true);//执行操作
                        }
                    } else {
                        saveImage(true);//执行操作
                    }
                }

                private void requestStoragePermission() {
                    // Code 104 is routed by onRequestPermissionsResult to saveImage(true) once the
                    // user grants it.
                    ActivityCompat.requestPermissions(getDisplayController().getBaseActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
                }


            });
        }
    }

    /**
     * Fetches the poster list and fills the pager; it is also called again after login and when
     * the share button is tapped with no data.
     */
    public void qrListPage() {
        // With no network it shows a toast and returns before any loading dialog, so nothing is
        // left to dismiss.
        if (!NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            ToastUtil.showNoNetwork();
            return;
        }
        // Every callback below dismisses this dialog first.
        displayController.getBaseActivity().showLoading("数据加载中...");
        UserApi api = new UserApi();
        api.getQrCodeListImage(new BaseModel.ResultCallback<QrCodeBean>() {

            @Override
            public void onSuccess(QrCodeBean data) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (data != null) {
                    entity = data;
                    adapter = new PosterPagerAdapter(displayController.getContext());
                    mView.getViewPager().setPageTransformer(false, new CardPageTransformer());
                    mView.getViewPager().setPageMargin(ScreenUtils.dp2px(XApplication.getInstance(), 16.0F));
                    mView.getViewPager().setAdapter(adapter);
                    adapter.setImages(entity.getImages());
                    mView.setFollowerNum(entity.getFollowerNum());
                    // In this path the permission is asked for directly, without the explanation
                    // dialog used in init.
                    adapter.setOnImageLongClickListener(new PosterPagerAdapter.OnImageLongClickListener() {
                        @Override
                        public void onImageLongClick(QrCodeBean.ImagesBean bean) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                int hasWriteStoragePermission = ContextCompat.checkSelfPermission(getDisplayController().getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                                    //没有权限 申请权限
                                    ActivityCompat.requestPermissions(getDisplayController().getBaseActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
                                } else {
                                    saveImage(true);//执行操作
                                }
                            } else {
                                saveImage(true);//执行操作
                            }
                        }
                    });

                } else {
                    ToastUtil.show("数据获取失败");
                }
            }

            @Override
            public void onFailure(int status, String errorMsg) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(errorMsg);

            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                displayController.getBaseActivity().dismissLoadingDialog();
                // A 401 sends the user to login; a later login_success event then runs qrListPage
                // again.
                if (error != null && error.code == 401) {//token过期
                    displayController.toLogin(false);
                } else if (error != null) {
                    ToastUtil.show(error.message);
                }

            }

        });
    }


    /**
     * Called through the event bus registered in init; any status other than login_success is
     * ignored.
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        if (event != null && event.status.equals("login_success")) {
            qrListPage();
        }
    }

    /**
     * A true flag saves the current poster and reports the result in a toast; a false flag saves
     * it as a file and then shares that file to QQ.
     */
    public void saveImage(boolean isQQShare) { //保存图片
        if (mView != null && mView.getViewPager() != null) {
            // With no images, url keeps its last value, which starts as an empty string.
            if (entity != null && entity.getImages() != null && !entity.getImages().isEmpty()) {
                // The ViewPager index selects the poster, so page 2 picks the third image.
                QrCodeBean.ImagesBean bean = entity.getImages().get(mView.getViewPager().getCurrentItem());
                url = bean.getImgUrl();
                thumbUrl = bean.getThumbUrl();
            }
        }
        displayController.getBaseActivity().showLoading("处理中...");
        Glide.with(getDisplayController().getContext())
                .asBitmap().load(url).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // The file name ends with the current page index, for example
                // "img_tmp_share_invited2" for page 2; the same name is passed to
                // getCachedImagePath below, so QQ gets the file just written.
                String fileName = "img_tmp_share_invited" + (mView != null && mView.getViewPager() != null ? (Object) mView.getViewPager().getCurrentItem() : "");
                boolean success = BitmapUtils.saveBitmap(getDisplayController().getContext(),
                        bitmap, fileName, isQQShare);
                if (isQQShare) {
                    if (success) {
                        ToastUtil.show("保存图片成功");
                    } else {
                        ToastUtil.show("保存图片失败，请稍后重试");
                    }
                    // Only the save path dismisses the dialog here; in the QQ path,
                    // qqShareListener dismisses it once QQ reports back.
                    displayController.getBaseActivity().dismissLoadingDialog();
                } else {
                    if (success) {
                        Bundle bundle = new Bundle();
                        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, BitmapUtils.getCachedImagePath(XApplication.getInstance(), fileName));

                        XApplication.getTencentApi().shareToQQ(displayController.getBaseActivity(), bundle, qqShareListener);
                    } else {
                        // If saving fails, QQ is never called, so the dialog has to be closed
                        // here.
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show("分享失败,请重试!");
                    }

                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // A failed download only closes the dialog and shows no message.
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        });
    }


    /**
     * Sends the full bitmap plus a JPEG thumbnail to WeChat; intent 1 targets a chat and any other
     * value targets the timeline.
     */
    final void share(Bitmap bitmap, Bitmap thumb, int intent) {
        // 初始化一个WXImageObject 对象，填充位图
        WXImageObject imgObj = new WXImageObject(bitmap);
        // 设置缩略图
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.thumbData = BitmapUtils.bitmapToBytes(thumb, Bitmap.CompressFormat.JPEG);
        // 构造一个请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        if (1 == intent) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        // 调用api接口发送数据到微信
        XApplication.getWxApi().sendReq(req);
    }

    private String buildTransaction(final String type) {
        // Makes a unique request id from the type and the current time, for example "img" and 1234
        // give "img1234"; a null type gives the time alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Package-private so the click-listener classes can read them; both are set from the current
     * page in saveImage and showShareWindow.
     */
    String url = "";
    String thumbUrl = "";
    private PublishShareDialog pDialog = null;
    SharePopupWindow menuWindow;

    /**
     * Reports one analytics event for a poster share; type names the target platform, such as "qq"
     * or "微信".
     */
    final void shareSensor(String type) {
        AudioStatistics.reportAudioEvent("我的", "我的_邀请有礼", "邀请有礼", "海报分享", type);

    }


    /**
     * Opens the share dialog for the current poster; without data it starts a fetch instead and
     * returns, so the user must tap again once the list has loaded.
     */
    public void showShareWindow() {
        if (entity == null || entity.getImages() == null || entity.getImages().isEmpty()) {
            qrListPage();
            return;
        }

        if (mView != null && mView.getViewPager() != null) {
            if (entity != null && entity.getImages() != null && !entity.getImages().isEmpty()) {
                QrCodeBean.ImagesBean bean = entity.getImages().get(mView.getViewPager().getCurrentItem());
                url = bean.getImgUrl();
                thumbUrl = bean.getThumbUrl();
            }
        }


        // A new dialog is built on each call and replaces pDialog, so closeDialog always closes
        // the newest one.
        pDialog = new PublishShareDialog(displayController.getContext());
        pDialog.getCoverImage().setVisibility(View.VISIBLE);
        pDialog.getCoverDesText().setVisibility(View.VISIBLE);
        // The preview is loaded only when a poster URL is known.
        if (!StringUtils.isEmpty(url)) {
            Picasso.with(getDisplayController().getBaseActivity()).load(url).into(pDialog.getCoverImage());
        }

        // A long press on the preview saves the poster, using the same permission check as the
        // pager.
        pDialog.getCoverImage().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int hasWriteStoragePermission = ContextCompat.checkSelfPermission(getDisplayController().getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                        //没有权限 申请权限
                        ActivityCompat.requestPermissions(getDisplayController().getBaseActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
                    } else {
                        saveImage(true);//执行操作
                    }
                } else {
                    saveImage(true);//执行操作
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        // Each of the four buttons gets its own listener holding this presenter;
        // QrCodeListPresenterClosure10 handles the QQ share.
        pDialog.setFirstClickListener(new QrCodeListPresenterClosure7(this));

        pDialog.setSecondClickListener(new QrCodeListPresenterClosure8(this));

        pDialog.setThirdClickListener(new QrCodeListPresenterClosure9(this));

        pDialog.setFourthClickListener(new QrCodeListPresenterClosure10(this));
        pDialog.show();
    }

    /**
     * Does anything only when a stored Weibo token is still valid; it then downloads the current
     * poster and builds an image-plus-text Weibo message.
     */
    final void wbShare() {

        // 读取已保存的 Token 信息
        Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(displayController.getContext());
        if (accessToken.isSessionValid()) {
            displayController.getBaseActivity().showLoading("处理中...");
            Glide.with(displayController.getContext())
                    .asBitmap().load(url).apply(options).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    shareSensor("微博");
                    // 初始化微博的分享消息
                    WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                    ImageObject imageObject = new ImageObject();
                    imageObject.setImageObject(resource);
                    weiboMessage.imageObject = imageObject;
                    TextObject textObject = new TextObject();
                    UserInfo userInfo = AppPreferences.getUserInfo();
                    if (userInfo != null) {
                        // The user's name is put between hash marks, so a name "A" gives "我是#A#
                        // 我为小读者代言".
                        textObject.text = "我是#" + userInfo.getName() + "# 我为小读者代言";
                    } else {
                        textObject.text = "我为小读者代言";
                    }
                    weiboMessage.textObject = textObject;
                    displayController.getBaseActivity().dismissLoadingDialog();

                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            });
        }
    }


    /**
     * Weibo authorization callback: on success it stores the token and then builds the same
     * message as wbShare.
     */
    private class WeiboAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // Switches to the UI thread before storing the token and touching toasts and the
            // loading dialog.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AccessTokenKeeper.writeAccessToken(displayController.getContext(), token);
                    ToastUtil.show("授权成功");
                    displayController.getBaseActivity().showLoading("处理中...");
                    Glide.with(displayController.getContext())
                            .asBitmap().load(url).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                            // 初始化微博的分享消息
                            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                            ImageObject imageObject = new ImageObject();
                            imageObject.setImageObject(resource);
                            weiboMessage.imageObject = imageObject;
                            TextObject textObject = new TextObject();
                            UserInfo userInfo = AppPreferences.getUserInfo();
                            if (userInfo != null) {
                                textObject.text = "我是#" + userInfo.getName() + "# 我为小读者代言";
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
     * Set in init; every Glide load in this class and its listener classes uses it.
     */
    RequestOptions options = null;
    /**
     * Every outcome of a QQ share closes the loading dialog opened in saveImage(false) and shows a
     * matching toast.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            displayController.getBaseActivity().dismissLoadingDialog();

            ToastUtil.show("分享成功!");

        }

        @Override
        public void onError(UiError uiError) {
            displayController.getBaseActivity().dismissLoadingDialog();

            ToastUtil.show("分享失败,请重试!");

        }

        @Override
        public void onCancel() {
            displayController.getBaseActivity().dismissLoadingDialog();
            ToastUtil.show("分享取消!");

        }

        // Warnings are ignored and leave the loading dialog open.
        @Override
        public void onWarning(int code) {

        }
    };

    public void closeDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * Only the QQ share request code goes to the Tencent SDK, which then calls qqShareListener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ 分享结果回调
        if (requestCode == Constants.REQUEST_QQ_SHARE) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        }
    }

    @Override
    public void destroy() {
        // Matches registerEventBus in init so the presenter stops getting login events.
        unregisterEventBus();
    }

    public void handleWeiboResponse(Intent intent) {

    }


    /**
     * Opens the event detail page given in the poster data; it does nothing offline or before any
     * data has loaded.
     */
    public void stepIntoPage() {// 跳转至活动页
        if (!NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            ToastUtil.showNoNetwork();
            return;
        }
        if (entity != null) {
            displayController.openWebPage(entity.getDetailUrl(), false);
        }
    }

    public void showDetailRulePage() {
        if (!NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            ToastUtil.showNoNetwork();
            return;
        }
        // The rules page uses a fixed address and does not depend on the poster data.
        displayController.openWebPage("https://wap.poster-app.example/wap/rulesDetail", false);
    }


    /**
     * Code 104 comes from the save requests and resumes with saveImage(true); code 103 comes from
     * the QQ button and resumes with saveImage(false); a denial or an empty result shows a toast.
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


}
