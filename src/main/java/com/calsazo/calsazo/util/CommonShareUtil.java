/*
 * Builds the share sheets for a ShareBean and carries out each channel: WeChat chat or moments,
 * Weibo, a QQ image share, copying the link and saving the poster to the device. Callers go
 * through share or shareDefault. These record the mode (1 for an image poster, 2 for a link) and a
 * QQ result listener in fields of the singleton, then open the portrait or landscape dialog, whose
 * buttons are wired to listener objects that call back into this class. The WeChat and Weibo paths
 * load bitmaps with Glide, skipping both caches, and build SDK messages inside the load callbacks.
 * Because shareMode and uiListener live on the one shared instance, each call to share changes
 * what any dialog that is already open will use.
 */
package com.calsazo.calsazo.util;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.squareup.picasso.Picasso;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.bean.ShareBean;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.widget.PublishShareDialog;
import com.calsazo.calsazo.widget.PublishShareLandDialog;

import java.util.UUID;

/**
 * @desc 分享工具类
 */
public class CommonShareUtil {

    /**
     * Result codes passed to ShareCallback.onSuccess2 and onError2, so a caller can tell which
     * outcome fired.
     */
    public static int SHARE_SUCCESS_CODE = 0x111; //分享成功
    public static int SHARE_CANCEL_CODE = 0x112; //分享取消
    public static int SHARE_ERROR_CODE = 0x113; //分享错误
    /**
     * Reported by WeiboAuthListener for the authorization outcome, before any share content is
     * loaded.
     */
    public static int AUTH_CODE = 0x114; //授权回调
    /**
     * Written by every call to share. It is read later, inside asynchronous load callbacks, by
     * shareToWeChat, shareToWeibo and WeiboAuthListener, so it holds the value from the most
     * recent share call, not from the dialog that was clicked.
     */
    int shareMode = 1; //分享模式 1图片 2链接
    /**
     * Built in share and handed to the QQ SDK by shareImageToQq. It is null until share has run at
     * least once.
     */
    IUiListener uiListener;

    /**
     * Package-level bridge that lets the click listener classes reach the private shareToWeChat on
     * the given instance.
     */
    static void shareToWeChat(CommonShareUtil shareUtil, ShareBean shareBean, int wxScene, BaseActivity activity) {
        shareUtil.shareToWeChat(shareBean, wxScene, activity);
    }

    /**
     * Same kind of bridge for the private trackShare.
     */
    static void trackShare(CommonShareUtil shareUtil, String shareCategory, String channel, ShareBean shareBean) {
        shareUtil.trackShare(shareCategory, channel, shareBean);
    }

    /**
     * Hooks for a share's outcome. resultCode is one of the codes above, and shareMode echoes the
     * field: 1 for an image, 2 for a link.
     */
    public interface ShareCallback {
        void onSuccess2(int resultCode, int shareMode);
        void onError2(int resultCode, int shareMode);
        void onCancel2();
    }

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and exactly once, the first time getInstance
     * touches this nested class.
     */
    private static class SingletonHolder {
        private static CommonShareUtil INSTANCE = new CommonShareUtil();
    }

    /**
     * Private, so getInstance is the only way to get the object.
     */
    private CommonShareUtil() {
    }

    public static CommonShareUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public SsoHandler getSsoHandler() {
        return  null;
    }

    /**
     * 弹出分享对话框
     * @param shareBean 分享资料
     * @param activity 上下文
     * @param callback 回调接口
     * @param isImageShare 是否是图片分享
     * @param isWeibo 是否使用横屏分享对话框
     */
    public void share(final ShareBean shareBean, BaseActivity activity, final ShareCallback callback, boolean isImageShare, boolean isWeibo) {
        // Must be set before the dialog opens, because the channel handlers read the field only
        // after the user taps a button.
        shareMode = isImageShare ? 1 : 2;
        // Rebuilt on every call, so the QQ result toasts and the callback belong to this activity.
        // Each branch dismisses the loading dialog before it reports anything.
        uiListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                activity.dismissLoadingDialog();
                ToastUtil.show("分享成功!");
                if(callback != null) {
                    callback.onSuccess2(SHARE_SUCCESS_CODE, shareMode);
                }
            }

            @Override
            public void onError(UiError uiError) {
                activity.dismissLoadingDialog();
                ToastUtil.show("分享失败,请重试!");
                if(callback != null) {
                    callback.onError2(SHARE_SUCCESS_CODE, shareMode);
                }
            }

            @Override
            public void onCancel() {
                activity.dismissLoadingDialog();
                ToastUtil.show("分享取消!");
                if(callback != null) {
                    callback.onCancel2();
                }
            }

            @Override
            public void onWarning(int i) {

            }
        };
        // A null bean opens no dialog, but shareMode and uiListener have already been replaced by
        // then.
        if(shareBean != null) {
            // isWeibo picks the landscape dialog; otherwise the portrait one is used. Both wire
            // five buttons.
            if(isWeibo) {
                showWeiboDialog(shareBean, activity, callback, isImageShare);
            } else {
                showWeChatDialog(shareBean, activity, callback, isImageShare);
            }
        }
    }

    /**
     * 默认分享入口
     * @param shareBean 分享资料
     * @param activity 上下文
     * @param callback 回调
     */
    public void shareDefault(final ShareBean shareBean, BaseActivity activity, final ShareCallback callback) {
        // Image mode with the portrait dialog.
        share(shareBean, activity, callback, true, false);
    }


    /**
     * Portrait share sheet. The copy button shows only when the bean has a page URL, the cover
     * only for image shares, and a long press on the cover saves the image.
     */
    private void showWeChatDialog(ShareBean shareBean, final BaseActivity activity, final ShareCallback callback, boolean isImageShare) {
        final PublishShareDialog dialog = new PublishShareDialog(activity);
        dialog.setMiddleVisible(!StringUtils.isEmpty(shareBean.getPageUrl()));
        dialog.setCoverVisible(isImageShare);
        // With an image URL present, Picasso loads it into the cover and the long-press save is
        // armed. With no image URL, neither happens.
        if(!StringUtils.isEmpty(shareBean.getImageUrl())) {
            dialog.getCoverImage().setVisibility(View.VISIBLE);
            if(!StringUtils.isEmpty(shareBean.getImageUrl())) {
                Picasso.with(activity).load(shareBean.getImageUrl()).into(dialog.getCoverImage());
            }
            dialog.getCoverImage().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Only on SDK levels from 23 does a long press check for storage permission.
                    // On older levels it saves the image directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int check = ContextCompat.checkSelfPermission(activity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (check == PackageManager.PERMISSION_GRANTED) {
                            saveImage(shareBean.getImageUrl(), activity, true);
                        } else {
                            // This only asks for the permission, under request code 104. Nothing
                            // in this listener saves the image once permission is granted.
                            ActivityCompat.requestPermissions(activity, new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
                        }
                    } else {
                        saveImage(shareBean.getImageUrl(), activity, true);
                    }
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }
        // Button order: first is WeChat chat, second is moments, third is Weibo, middle is copy,
        // fourth is QQ. The listeners receive the dialog so they can dismiss it.
        dialog.setFirstClickListener(/* 微信 */new WeChatSessionClickListener(this, dialog, shareBean, activity));
        dialog.setSecondClickListener(/* 朋友圈 */new WeChatMomentsClickListener(this, dialog, shareBean, activity));
        dialog.setThirdClickListener(/* 微博 */new WeiboClickListener(this, dialog, shareBean, activity, callback));
        dialog.setMiddleClickListener(/* 复制 */new CopyLinkPosterClickListener(this, dialog, activity, shareBean));
        dialog.setFourthClickListener(/* qq */new ShareQqPosterClickListener(this, dialog, activity, shareBean));
        dialog.show();
    }

    /**
     * 复制链接
     */
    public void copyLink(Context mContext, String link) {
        // A null link is ignored without a toast. An empty string is still copied.
        if(link == null){
            return;
        }
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first argument is the clip's label; the link itself is the clip text.
        ClipData clipData = ClipData.newPlainText("分享链接", link);
        cmb.setPrimaryClip(clipData);
        ToastUtil.show("复制成功");
    }

    /**
     * Landscape version of showWeChatDialog. It uses the same visibility rules and long-press
     * save, but wires its own listener classes.
     */
    private void showWeiboDialog(ShareBean shareBean, BaseActivity activity, ShareCallback callback, boolean isImageShare){
        PublishShareLandDialog dialog = new PublishShareLandDialog(activity);
        dialog.setMiddleVisible(!StringUtils.isEmpty(shareBean.getPageUrl()));
        dialog.setCoverVisible(isImageShare);
        if(!StringUtils.isEmpty(shareBean.getImageUrl())) {
            dialog.getCoverImage().setVisibility(View.VISIBLE);
            if(!StringUtils.isEmpty(shareBean.getImageUrl())) {
                Picasso.with(activity).load(shareBean.getImageUrl()).into(dialog.getCoverImage());
            }
            dialog.getCoverImage().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int check = ContextCompat.checkSelfPermission(activity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (check == PackageManager.PERMISSION_GRANTED) {
                            saveImage(shareBean.getImageUrl(), activity, true);
                        } else {
                            ActivityCompat.requestPermissions(activity, new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
                        }
                    } else {
                        saveImage(shareBean.getImageUrl(), activity, true);
                    }
                    return false;
                }
            });
        }
        dialog.setFirstClickListener(/* 微信 */new ShareOptionFirstClickListener(this, dialog, shareBean, activity));
        dialog.setSecondClickListener(/* 朋友圈 */new ShareOptionSecondClickListener(this, dialog, shareBean, activity));
        dialog.setThirdClickListener(/* 微博 */new ShareCallbackClickListener(this, dialog, shareBean, activity, callback));
        dialog.setMiddleClickListener(/* 复制 */new CopyLinkDialogClickListener(this, dialog, activity, shareBean));
        dialog.setFourthClickListener(/* qq */new ShareQqDialogClickListener(this, dialog, activity, shareBean));
        dialog.show();
    }

    /**
     * Sends a share event to the analytics tracker only when the bean has a category, a scene and
     * a title; otherwise nothing is sent. shareCategory and channel describe this share, for
     * example "海报分享" with "微信".
     */
    private void trackShare(String shareCategory,String channel,ShareBean shareBean) {
        if(!StringUtils.isEmpty(shareBean.getShareCategory()) && !StringUtils.isEmpty(shareBean.getShareScene()) && !StringUtils.isEmpty(shareBean.getShareTitle())) {
            SensorsTracker.getInstance().trackContentShare(
                    shareBean.getShareCategory(),
                    shareBean.getShareScene(),
                    shareBean.getShareTitle(),
                    shareCategory,
                    channel);
        }
    }

    /**
     * Downloads the bitmap fresh, skipping memory and disk cache, and stores it through
     * BitmapUtils under the name img_tmp_h5page_book. saveToAlbumn is passed straight through.
     */
    public void saveImage(String url, final BaseActivity activity, boolean saveToAlbumn) {
        Glide.with(activity)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (BitmapUtils.saveBitmap(activity, resource, "img_tmp_h5page_book", saveToAlbumn)) {
                            ToastUtil.show("保存图片成功");
                        } else {
                            ToastUtil.show("保存图片失败，请稍后重试");
                        }
                        // Dismissed on both outcomes, which closes any loading dialog the caller
                        // opened before saving.
                        activity.dismissLoadingDialog();
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        activity.dismissLoadingDialog();
                        ToastUtil.show("保存图片失败，请稍后重试");
                    }
                });
    }

    /**
     * 保存海报图片后分享到QQ好友，不做分享统计
     */
    public void shareImageToQq(String coverUrl, BaseActivity activity) {
        // Saves the cover bitmap under the same name saveImage uses, then gives its cached path to
        // the QQ SDK as a local image. Unlike the WeChat path, this calls no trackShare.
        Glide.with(activity)
                .asBitmap()
                .load(coverUrl)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // false keeps the file out of the album. The path is read back with
                        // getCachedImagePath under the same name, so the two names must stay
                        // equal.
                        if (BitmapUtils.saveBitmap(activity, resource, "img_tmp_h5page_book", false)) {
                            Bundle params = new Bundle();
                            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, BitmapUtils.getCachedImagePath(XApplication.getInstance(), "img_tmp_h5page_book"));
                            // Results arrive at uiListener, so share must have run first for the
                            // result toasts and callback to fire.
                            XApplication.getTencentApi().shareToQQ(activity, params, uiListener);
                        } else {
                            activity.dismissLoadingDialog();
                            ToastUtil.show("分享失败,请重试!");
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        activity.dismissLoadingDialog();
                        ToastUtil.show("分享失败,请重试!");
                    }
                });
    }

    /**
     * 分享到微信
     * 目前分享好友，分享朋友圈流程一样，只有取代码中WXScene存值
     */
    private void shareToWeChat(ShareBean shareBean, int wxScene, BaseActivity activity) {
        // Returns before the spinner is shown, so no loading dialog is left open.
        if(!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.show("您未安装微信客户端");
            return ;
        }
        // Every later path dismisses this dialog, whether a load succeeds or fails.
        activity.showLoading("处理中...");
        // Image mode sends the full poster as a WXImageObject with a separate thumbnail. Link mode
        // sends a webpage card.
        if(shareMode == 1) {
            Glide.with(activity)
                    .asBitmap()
                    .load(shareBean.getImageUrl())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // The thumbnail is requested only after the poster has loaded, so both
                            // bitmaps exist when the request is built. A failure of either load
                            // shows the same error toast.
                            Glide.with(activity)
                                    .asBitmap()
                                    .load(shareBean.getThumbUrl())
                                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap thumbBmp, Transition<? super Bitmap> transition) {
                                            activity.dismissLoadingDialog();
                                            // WXSceneSession is counted as "微信"; any other scene is
                                            // counted as "朋友圈".
                                            trackShare("海报分享", wxScene == SendMessageToWX.Req.WXSceneSession ?"微信":"朋友圈", shareBean);
                                            WXImageObject imgObj = new WXImageObject(bitmap);
                                            WXMediaMessage msg = new WXMediaMessage();
                                            msg.mediaObject = imgObj;
                                            // The thumbnail travels as JPEG bytes made by
                                            // BitmapUtils.bitmapToBytes.
                                            msg.thumbData = BitmapUtils.bitmapToBytes(thumbBmp, Bitmap.CompressFormat.JPEG);
                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            // The transaction is "img" followed by the current
                                            // millisecond clock, which gives each request its own
                                            // identifier.
                                            req.transaction = "img" + System.currentTimeMillis();
                                            req.message = msg;
                                            // wxScene is whatever the clicked listener passed:
                                            // WXSceneSession for chat or WXSceneTimeline for
                                            // moments.
                                            req.scene = wxScene;
                                            XApplication.getWxApi().sendReq(req);
                                        }

                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            activity.dismissLoadingDialog();
                                            ToastUtil.show("分享失败,请重试!");
                                        }
                                    });
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            activity.dismissLoadingDialog();
                            ToastUtil.show("分享失败,请重试!");
                        }
                    });
        } else {
            //初始化 WXWebpageObject，填写 url
            WXWebpageObject webpage = new WXWebpageObject();
            // The page URL and title and description come from the bean as given; the card is
            // built before any image loads.
            webpage.webpageUrl = shareBean.getPageUrl();
            //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
            final WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.description = shareBean.getDesc();
            msg.title = shareBean.getTitle();
            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The "webpage" prefix keeps link transactions apart from image ones.
            req.transaction = "webpage" + System.currentTimeMillis();
            //可以设置链接分享的缩略图
            Glide.with(activity)
                    .asBitmap()
                    .load(StringUtils.isEmpty(shareBean.getLinkedThumbUrl()) ? shareBean.getThumbUrl() : shareBean.getLinkedThumbUrl())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .into(new SimpleTarget<Bitmap>() {
                        // The thumbnail comes from linkedThumbUrl when it is set, else from
                        // thumbUrl. Scene and message are attached only here, once the thumbnail
                        // bytes exist.
                        @Override
                        public void onResourceReady(Bitmap thumbBmp, Transition<? super Bitmap> transition) {
                            activity.dismissLoadingDialog();
                            trackShare("链接分享", wxScene == SendMessageToWX.Req.WXSceneSession ?"微信":"朋友圈", shareBean);
                            msg.thumbData = BitmapUtils.bitmapToBytes(thumbBmp, Bitmap.CompressFormat.JPEG);
                            req.scene = wxScene;
                            req.message = msg;
                            XApplication.getWxApi().sendReq(req);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            activity.dismissLoadingDialog();
                            ToastUtil.show("分享失败,请重试!");
                        }
                    });
        }
    }

    /**
     * 微博授权回调
     */
    private class WeiboAuthListener implements WbAuthListener {
        /**
         * Inner, not static, so it reads the outer shareMode when the callback fires. It keeps the
         * bean, activity and callback captured when it was created.
         */
        ShareBean shareBean;
        BaseActivity activity;
        ShareCallback callback;

        public WeiboAuthListener(ShareBean shareBean, BaseActivity activity, ShareCallback callback) {
           this.shareBean = shareBean;
           this.activity = activity;
           this.callback = callback;
        }

        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // The callback hears AUTH_CODE first, before the token is stored or any image loads.
            if(callback != null) {
                callback.onSuccess2(AUTH_CODE, shareMode);
            }
            // Token storage, toasts and the Glide loads all run on the UI thread.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Stored through AccessTokenKeeper, which shareToWeibo reads to decide whether
                    // it may proceed.
                    AccessTokenKeeper.writeAccessToken(activity, token);
                    ToastUtil.show("授权成功");
                    activity.showLoading("处理中...");
                    // Same split as shareToWeibo: image mode loads the poster, link mode loads a
                    // thumbnail.
                    if (shareMode == 1) {
                        Glide.with(activity)
                                .asBitmap()
                                .load(shareBean.getImageUrl())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                        activity.dismissLoadingDialog();
                                        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

                                        ImageObject imageObject = new ImageObject();
                                        imageObject.setImageObject(bitmap);
                                        weiboMessage.imageObject = imageObject;

                                        TextObject textObject = new TextObject();
                                        UserInfo userInfo = AppPreferences.getUserInfo();
                                        if (userInfo != null) {
                                            // The caption puts the saved user's name between #
                                            // marks when a UserInfo exists, and falls back to the
                                            // plain line otherwise.
                                            textObject.text = "我是#" + userInfo.getName() + "# 我为样例书屋代言";
                                        } else {
                                            textObject.text = "我为样例书屋代言";
                                        }
                                        weiboMessage.textObject = textObject;
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        activity.dismissLoadingDialog();
                                        ToastUtil.show("分享失败,请重试!");
                                    }
                                });
                    } else {
                        activity.showLoading("处理中...");
                        Glide.with(activity)
                                .asBitmap()
                                .load(StringUtils.isEmpty(shareBean.getLinkedThumbUrl()) ? shareBean.getThumbUrl() : shareBean.getLinkedThumbUrl())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap thumbBmp, Transition<? super Bitmap> transition) {
                                        activity.dismissLoadingDialog();
                                        WebpageObject webpageObject = new WebpageObject();
                                        webpageObject.setThumbImage(thumbBmp);
                                        webpageObject.title = shareBean.getTitle();
                                        webpageObject.actionUrl = shareBean.getPageUrl();
                                        webpageObject.description = shareBean.getDesc();
                                        // Each webpage object gets a fresh random UUID as its
                                        // identify value.
                                        webpageObject.identify = UUID.randomUUID().toString();
                                        webpageObject.defaultText = "样例书屋";

                                        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                        weiboMessage.mediaObject = webpageObject;
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        activity.dismissLoadingDialog();
                                        ToastUtil.show("分享失败,请重试!");
                                    }
                                });
                    }
                }
            });
        }

        /**
         * On cancellation the callback gets onCancel2, which carries no code.
         */
        @Override
        public void cancel() {
            ToastUtil.show("取消授权");
            if(callback != null) {
                callback.onCancel2();
            }
        }

        @Override
        public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
           // The SDK's error text is shown as it is, and the callback gets AUTH_CODE through
           // onError2.
           ToastUtil.show(wbConnectErrorMessage.getErrorMessage());
           if(callback != null) {
               callback.onError2(AUTH_CODE, shareMode);
           }
        }
    }


    /**
     * 分享到微博
     */
    final void shareToWeibo(final ShareBean shareBean, final BaseActivity activity, final ShareCallback callback) {
        // Goes on only when the stored access token is still valid; otherwise this method does
        // nothing.
        if (AccessTokenKeeper.readAccessToken(activity).isSessionValid()) {
            activity.showLoading("处理中...");
            // Image mode builds an image object with a caption. Link mode builds a webpage object
            // with a thumbnail, title, page URL and description.
            if (shareMode == 1) {
                Glide.with(activity)
                        .asBitmap()
                        .load(shareBean.getImageUrl())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                activity.dismissLoadingDialog();
                                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

                                ImageObject imageObject = new ImageObject();
                                // Counted as a poster share on the "微博" channel once the image has
                                // loaded.
                                trackShare("海报分享", "微博", shareBean);
                                imageObject.setImageObject(bitmap);
                                weiboMessage.imageObject = imageObject;

                                TextObject textObject = new TextObject();
                                UserInfo userInfo = AppPreferences.getUserInfo();
                                if (userInfo != null) {
                                    // The same caption rule as in WeiboAuthListener: the user's
                                    // name between # marks when a UserInfo exists.
                                    textObject.text = "我是#" + userInfo.getName() + "# 我为样例书屋代言";
                                } else {
                                    textObject.text = "我为样例书屋代言";
                                }
                                weiboMessage.textObject = textObject;
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                activity.dismissLoadingDialog();
                                ToastUtil.show("分享失败,请重试!");
                            }
                        });
            } else {
                activity.showLoading("处理中...");
                Glide.with(activity)
                        .asBitmap()
                        .load(StringUtils.isEmpty(shareBean.getLinkedThumbUrl()) ? shareBean.getThumbUrl() : shareBean.getLinkedThumbUrl())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                        .into(new SimpleTarget<Bitmap>() {
                            // The bitmap here is the thumbnail, chosen from linkedThumbUrl or
                            // thumbUrl.
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                activity.dismissLoadingDialog();
                                trackShare("海报分享", "微博", shareBean);
                                WebpageObject webpageObject = new WebpageObject();
                                webpageObject.setThumbImage(bitmap);
                                webpageObject.title = shareBean.getTitle();
                                webpageObject.actionUrl = shareBean.getPageUrl();
                                webpageObject.description = shareBean.getDesc();
                                webpageObject.identify = UUID.randomUUID().toString();
                                webpageObject.defaultText = "样例书屋";

                                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                weiboMessage.mediaObject = webpageObject;
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                activity.dismissLoadingDialog();
                                ToastUtil.show("分享失败,请重试!");
                            }
                        });
            }
        }
    }
}
