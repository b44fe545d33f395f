/*
 * Presenter for an article detail screen that loads one article and drives sharing it. init reads
 * an article id from the Intent and closes the activity when it is missing; otherwise
 * getArticleInfo fetches the detail through ArticleModel and shows it through a pager adapter in
 * ItemView. showShare asks the server for a share payload, and shareSomething opens a
 * PublishShareDialog whose four buttons each get a listener holding that payload. The WeChat, QQ
 * and Weibo paths load bitmaps with Glide using the cache-free options and finish through each
 * platform's SDK. The fields imageUrl and thumbUrl are shared by the dialog, the permission
 * callback and the loaders, so later calls see whichever path wrote them last.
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
import android.support.v4.content.PermissionChecker;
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
import com.squareup.picasso.Picasso;
import com.tencent.connect.common.Constants;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.ArticlePagerAdapter2;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.ArticleModel;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.bean.ArticleDetailInfo;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.event.MyArticleCommentEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SharedPrefsManager;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;
import com.calsazo.calsazo.view.ItemView;
import com.calsazo.calsazo.widget.PublishShareDialog;

import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleDetailPresenter extends BasePresenter {

    /**
     * Null until getArticleInfo succeeds with HTML content; showShare returns early while it is
     * null.
     */
    private ArticleDetailInfo mInfo;
    private ItemView mView;
    private ArticleModel model;
    private ArticlePagerAdapter2 articleDetailAdapter;
    /**
     * Comes from the "isDefault" Intent extra; goback hides the loading view only when it is true.
     */
    private boolean isAdvertiseJump;
    /**
     * Package-visible so that the dialog's listener classes, such as ArticleDetailPresenter$10,
     * can dismiss it. Each shareSomething call replaces it with a new dialog.
     */
    PublishShareDialog pDialog = null;
    /**
     * Set in init and applied to every Glide load, with both disk and memory caching off, so each
     * share fetches the image again.
     */
    private RequestOptions options = null;

    private com.github.lzyzsd.jsbridge.d mFunction = null;

    /**
     * Written by shareSomething, shareToWx and the Weibo paths. onRequestPermissionsResult reads
     * it after the user answers, so it must still hold the cover URL at that point.
     */
    String  imageUrl;
    String thumbUrl;

    public ArticleDetailPresenter(DisplayController displayController, ItemView view) {
        super(displayController);
        mView = view;
        model = new ArticleModel();
    }

    @Override
    public void init(Intent data) {
        // Paired with unregisterEventBus in destroy; while registered, onEventMainThread receives
        // MyArticleCommentEvent.
        registerEventBus();
        String articleId = data.getStringExtra("articleId");
        // Defaults to false when the extra is absent.
        isAdvertiseJump = data.getBooleanExtra("isDefault", false);
        // Built before any share or save can run, because every Glide call in this class applies
        // it.
        options = new RequestOptions().
                diskCacheStrategy(DiskCacheStrategy.NONE).
                skipMemoryCache(true);
        // Created before the load finishes so that pause, destroy and showShare already have an
        // adapter to pause or release.
        if(articleDetailAdapter == null) {
            articleDetailAdapter = new ArticlePagerAdapter2(displayController.getContext());
        }
        // A null or empty id finishes the activity without sending any request.
        if (articleId == null || articleId.isEmpty()) {
            displayController.getBaseActivity().finish();
        } else {
            getArticleInfo(articleId);
        }
    }

    private void getArticleInfo(String articleId) {
        // Only onSuccess acts. Both failure overloads are empty, so a failed load leaves the page
        // blank and mInfo null, and sharing stays disabled.
        model.getArticleDetail(articleId, new BaseModel.ResultCallback<ArticleDetailInfo>() {
            @Override
            public void onSuccess(ArticleDetailInfo info) {
                if(articleDetailAdapter == null) {
                    articleDetailAdapter = new ArticlePagerAdapter2(displayController.getContext());
                }
                // A response without HTML content is ignored, and mInfo keeps its earlier value.
                if(info != null && info.getHtmlContent() != null) {
                    mInfo = info;
                    articleDetailAdapter.setArticleInfo(info);
                    // The adapter shows the article as a single item at position 0.
                    mView.updateItem(articleDetailAdapter, 0);
                }
            }

            @Override
            public void onFailure(int what, String msg) {

            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorinfo) {

            }
        });
    }

    @Override
    public void pause() {
        // The video is paused before the base class pause runs.
        if(articleDetailAdapter != null) {
            articleDetailAdapter.pauseVideo();
        }
        super.pause();
    }

    @Override
    public void destroy() {
        // Undoes the registration made in init; the adapter is released only if it was created.
        unregisterEventBus();
        if(articleDetailAdapter != null){
            articleDetailAdapter.release();
        }
    }

    /**
     * For each non-null comment event, the adapter's comment count goes up by one. Events that
     * arrive before the adapter exists are dropped.
     */
    public void onEventMainThread(MyArticleCommentEvent event) {
        if (event != null && articleDetailAdapter != null) {
            articleDetailAdapter.incrementCommentCount();
        }
    }

    /**
     * 104 is the request code used by the long-press save on the dialog cover; 103 leads to the QQ
     * image share. Only grantResults[0] is read, because each request asks for one permission, and
     * 0 equals PackageManager.PERMISSION_GRANTED. An empty array counts as a denial.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 104)
        {
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                saveImage(imageUrl);
            }else{
                ToastUtil.show("请允许晨光书院读取分享的图片，否则无法分享！");
            }

        }else  if (requestCode == 103)
        {
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                saveImageAndQQShare(imageUrl);
            }else{
                ToastUtil.show("请允许晨光书院读取文件，否则无法保存图片！");
            }

        }



    }

    /**
     * This class only stores the jsbridge value; other code reads and writes it through this pair.
     */
    public com.github.lzyzsd.jsbridge.d getFunction() {
        return mFunction;
    }

    public void setFunction(com.github.lzyzsd.jsbridge.d function) {
        mFunction = function;
    }


    /**
     * Pauses any playing video first, even when the share cannot go ahead.
     */
    public void showShare() {
        if(articleDetailAdapter != null) {
            articleDetailAdapter.pauseVideo();
        }
        // Without a network connection it returns with no message to the user.
        if (!NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            return;
        }

        // mInfo is only set once getArticleInfo succeeds, so sharing does nothing before the
        // article loads.
        if (mInfo == null) {
            return;
        }
        // The server is asked for the share payload of the loaded article; the dialog opens only
        // after that reply arrives.
        model.shareArticle(mInfo.getArticleId(), new BaseModel.ResultCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                // The reply is read as a Map whose "code" entry must be a Double. Only code 0 goes
                // on to build the payload; any other code just closes the loading dialog.
                Map map = (Map)response;
                Double code = (Double) map.get("code");
                displayController.getBaseActivity().dismissLoadingDialog();
                if(code == 0) {
                    Map data = (Map)map.get("data");
                    // The "data" map becomes a JSONObject, which every share listener receives as
                    // its payload.
                    JSONObject shareData = new JSONObject(data);
                    shareSomething(shareData);
                }
            }

            @Override
            public void onFailure(int what, String msg) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorinfo) {
                // A 401 resets the user settings and opens login. Any other error shows its
                // message, and a null error only closes the loading dialog.
                if (errorinfo != null && errorinfo.code == 401) {
                    XApplication.initUserSettings(false);
                    displayController.toLogin(true);
                } else if (errorinfo != null) {
                    ToastUtil.show(errorinfo.message);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        });
    }


    public void shareSomething(JSONObject obj) {
        // A new dialog is made on every call, so listeners from an earlier share never see the new
        // payload.
        pDialog = new PublishShareDialog(displayController.getContext());
        // The cover is shown only when the payload text contains "imageUrl" and its string value
        // is non-empty; otherwise the dialog opens with just the buttons.
        if (obj.toString().contains("imageUrl")&& !StringUtils.isEmpty(obj.optString("imageUrl", ""))) {
            try {
                pDialog.getCoverImage().setVisibility(View.VISIBLE);
                imageUrl = obj.getString("imageUrl");
                if (!StringUtils.isEmpty(imageUrl)) {
                    Picasso.with(getDisplayController().getBaseActivity()).load(imageUrl).into(pDialog.getCoverImage());
                }

                // Long-pressing the cover saves the image to the device, asking for storage
                // permission first when needed.
                pDialog.getCoverImage().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // WRITE_EXTERNAL_STORAGE is checked at runtime only from API 23. Below 23
                        // the image is saved straight away, with no check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ContextCompat.checkSelfPermission(displayController.getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PermissionChecker
                                    .PERMISSION_GRANTED) {
                                // Request code 104 routes the user's answer to saveImage in
                                // onRequestPermissionsResult, using the URL then held in imageUrl.
                                ActivityCompat.requestPermissions(displayController.getBaseActivity(),
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
                            } else {
                                saveImage(imageUrl);
                            }
                        }
                        else{
                            saveImage(imageUrl);
                        }
                        // Returning false leaves the long press unconsumed, so the view's normal
                        // handling also runs.
                        return false;
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Each listener receives this presenter and the same payload obj; the second one shares to
        // the WeChat timeline.
        pDialog.setFirstClickListener(new ArticleDetailPresenterClosure9(this, obj));
        pDialog.setSecondClickListener(new ArticleDetailPresenter$10(this, obj));
        pDialog.setThirdClickListener(new ArticleDetailPresenterClosure11(this, obj));
        pDialog.setFourthClickListener(new ArticleDetailPresenterClosure12(this, obj));
        // The dialog is shown after every listener is attached, so no button can be tapped without
        // a handler.
        pDialog.show();
    }

    /**
     * Loads the bitmap without caching and saves it under the fixed name "img_tmp_h5page_book",
     * the same name saveImageAndQQShare uses. It then shows a toast for success or failure. This
     * target has no onLoadFailed, so a failed download produces no toast and no dismissal.
     */
    public void saveImage(String url){
        Glide.with(getDisplayController().getContext())
                .asBitmap()
                .load(url)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (BitmapUtils.saveBitmap(getDisplayController().getContext(), resource, "img_tmp_h5page_book", false)) {

                            ToastUtil.show("保存图片成功");

                        } else {
                            ToastUtil.show("保存图片失败，请稍后重试");
                        }

                        // This runs after either result, so a loading dialog opened before the
                        // save is closed in both cases.
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                });
    }
    /**
     * Saves the image under the shared cache name, then shares that local file to QQ as an image.
     * On success the loading dialog stays open until qqShareListener reports the outcome; on a
     * failed save or load it is closed here.
     */
    public void saveImageAndQQShare(String url){
        Glide.with(getDisplayController().getContext())
                .asBitmap()
                .load(url)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (BitmapUtils.saveBitmap(getDisplayController().getContext(), resource, "img_tmp_h5page_book", false)) {
                            Bundle bundle = new Bundle();
                            bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                            // The path is looked up by the same name saveBitmap just wrote, so QQ
                            // receives the file created in this callback.
                            bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, BitmapUtils.getCachedImagePath(XApplication.getInstance(), "img_tmp_h5page_book"));
                            XApplication.getTencentApi().shareToQQ(displayController.getBaseActivity(), bundle, qqShareListener);
                        }else{
                            displayController.getBaseActivity().dismissLoadingDialog();
                            ToastUtil.show("分享失败,请重试!");
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show("分享失败,请重试!");
                    }
                });
    }


    /**
     * Starts WeChat sign-in. It returns with a toast when the client is missing, and returns when
     * the network check fails.
     */
    public void wxLogin() {
        if(!WeChatUtils2.isWeChatInstalled()){
            ToastUtil.show("您还没有安装微信客户端!");
            return;
        }
        if (false == NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // Appending the current time in milliseconds makes the state differ on each request.
        req.state = "wechat_sdk" + System.currentTimeMillis();
        XApplication.getWxApi().sendReq(req);
        // The flag is set after the request is sent and stays stored for whatever code handles the
        // WeChat reply.
        SharedPrefsManager.getInstance().putBoolean2("isWXH5Login", true);
    }

    /**
     * Has two branches. With a non-empty imageUrl it sends an image message whose thumbnail comes
     * from thumbUrl. Otherwise it sends a webpage message built from pageUrl, title and desc, with
     * a thumbUrl thumbnail. scene is copied into the request unchanged.
     */
    public void shareToWx(JSONObject obj, final int scene) {
        if (!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.show("您未安装微信客户端");
            return;
        }
        // Every path that ends after this point, including load failures and JSON errors, calls
        // dismissLoadingDialog.
        displayController.getBaseActivity().showLoading("处理中...");
        if (obj.toString().contains("imageUrl") && !StringUtils.isEmpty(obj.optString("imageUrl", ""))) {
            final JSONObject shareData = obj;
            try {
                // thumbUrl is read after imageUrl, so a payload that has an image but no thumbUrl
                // throws at this second read.
                imageUrl = shareData.getString("imageUrl");
                thumbUrl = shareData.getString("thumbUrl");
            } catch (JSONException e) {
                displayController.getBaseActivity().dismissLoadingDialog();
                e.printStackTrace();
            }

            Glide.with(getDisplayController().getContext())
                    .asBitmap()
                    .load(imageUrl)
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                            // The thumbnail is loaded only after the full image arrives, so the
                            // inner callback can use both bitmaps together.
                            Glide.with(getDisplayController().getContext())
                                    .asBitmap()
                                    .load(thumbUrl)
                                    .apply(options)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap finalResource, Transition<? super Bitmap> transition) {
                                            displayController.getBaseActivity().dismissLoadingDialog();
                                            // The full-size bitmap becomes the shared image, and
                                            // the smaller thumbnail bitmap only supplies
                                            // thumbData.
                                            WXImageObject imageObject = new WXImageObject(resource);
                                            WXMediaMessage msg = new WXMediaMessage();
                                            msg.mediaObject = imageObject;
                                            msg.thumbData = BitmapUtils.bitmapToBytes(finalResource, Bitmap.CompressFormat.JPEG);
                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            // The "img" prefix plus the current millisecond gives
                                            // each image request its own transaction string; the
                                            // webpage branch uses "webpage".
                                            req.transaction = "img" + System.currentTimeMillis();
                                            req.message = msg;
                                            req.scene = scene;
                                            XApplication.getWxApi().sendReq(req);

                                        }

                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            displayController.getBaseActivity().dismissLoadingDialog();
                                            ToastUtil.show("分享失败,请重试!");
                                        }
                                    });
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            ToastUtil.show("分享失败,请重试!");
                        }
                    });
        } else {
            try {
                thumbUrl = obj.getString("thumbUrl");
                final WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = obj.getString("pageUrl");
                final WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.description = obj.getString("desc");
                msg.title = obj.getString("title");
                final SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "webpage" + System.currentTimeMillis();
                // msg and req are built before the load starts. The callback only adds the
                // thumbnail bytes, the scene and the message, then sends.
                Glide.with(displayController.getContext()).asBitmap().load(thumbUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        msg.thumbData = BitmapUtils.bitmapToBytes(resource, Bitmap.CompressFormat.JPEG);
                        req.scene = scene;
                        req.message = msg;
                        XApplication.getWxApi().sendReq(req);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.show("分享失败,请重试!");
                    }
                });

            } catch (JSONException e) {
                displayController.getBaseActivity().dismissLoadingDialog();
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the result of a Weibo authorization for one payload. On success it saves the token
     * and builds an image or webpage Weibo message from the payload, the same way wbShare does.
     */
    private class WeiboAuthListener implements WbAuthListener {

        JSONObject shareData = null;

        public WeiboAuthListener(JSONObject obj) {
            shareData = obj;
        }

        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // The token write and the message building run through ThreadUtil.runOnWorkThread
            // rather than inside the SDK callback.
            ThreadUtil.runOnWorkThread(new Runnable() {
                @Override
                public void run() {
                    AccessTokenKeeper.writeAccessToken(displayController.getContext(), token);
                    ToastUtil.show("授权成功");
                    displayController.getBaseActivity().showLoading("处理中...");
                    // The same imageUrl test as shareSomething and shareToWx picks between the
                    // image message and the webpage message.
                    if (shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(shareData.optString("imageUrl", ""))) {
                        try {
                            imageUrl = shareData.getString("imageUrl");
                            Glide.with(displayController.getContext())
                                    .asBitmap()
                                    .load(imageUrl)
                                    .apply(options)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            displayController.getBaseActivity().dismissLoadingDialog();
                                            WeiboMultiMessage msg = new WeiboMultiMessage();
                                            ImageObject imageObject = new ImageObject();
                                            imageObject.setImageObject(resource);
                                            msg.imageObject = imageObject;
                                            TextObject textObject = new TextObject();
                                            // When a user is stored, the user's name goes into the
                                            // text as a hashtag; otherwise a fixed sentence is
                                            // used.
                                            UserInfo userInfo = AppPreferences.getUserInfo();
                                            if (userInfo != null) {
                                                textObject.text = "我是#" + userInfo.getName() + "# " + "我为晨光书院代言";
                                            } else {
                                                textObject.text = "我为晨光书院代言";
                                            }
                                            msg.textObject = textObject;
                                        }

                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            displayController.getBaseActivity().dismissLoadingDialog();
                                            ToastUtil.show("分享失败,请重试!");
                                        }
                                    });

                        } catch (JSONException e) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            e.printStackTrace();
                        }
                    } else {
                        displayController.getBaseActivity().showLoading("处理中...");
                        try {
                            // The webpage path needs thumbUrl, title, pageUrl and desc. Any key
                            // that is missing throws JSONException and closes the loading dialog.
                            thumbUrl = shareData.getString("thumbUrl");
                            Glide.with(displayController.getContext()).asBitmap().load(thumbUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    try {
                                        WebpageObject mediaObject = new WebpageObject();
                                        mediaObject.setThumbImage(resource);
                                        mediaObject.title = shareData.getString("title");
                                        mediaObject.actionUrl = shareData.getString("pageUrl");
                                        mediaObject.description = shareData.getString("desc");
                                        // A random UUID gives each shared webpage object its own
                                        // identify value.
                                        mediaObject.identify = UUID.randomUUID().toString();
                                        mediaObject.defaultText = "晨光书院";
                                        WeiboMultiMessage msg = new WeiboMultiMessage();
                                        msg.mediaObject = mediaObject;
                                    } catch (JSONException e) {
                                        displayController.getBaseActivity().dismissLoadingDialog();
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    ToastUtil.show("分享失败,请重试!");
                                }
                            });

                        } catch (JSONException e) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            e.printStackTrace();
                        }
                    }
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
     * A single instance is used both for shareToQQ and for the results that onActivityResult
     * forwards. Cancel, complete and error each close the loading dialog and show a toast, and
     * warnings are ignored.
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
            ToastUtil.show(("分享成功!"));
        }

        @Override
        public void onError(UiError e) {
            displayController.getBaseActivity().dismissLoadingDialog();
            ToastUtil.show(("分享失败,请重试!"));
        }

        @Override
        public void onWarning(int arg0) {
        }
    };

    /**
     * Reads the stored Weibo token. With an invalid session it does nothing; with a valid one it
     * builds the same image or webpage message as WeiboAuthListener, without the extra thread hop.
     */
    final void wbShare(JSONObject shareData) {
        final Oauth2AccessToken mAccessToken = AccessTokenKeeper.readAccessToken(displayController.getContext());

        if (mAccessToken.isSessionValid()) {
            displayController.getBaseActivity().showLoading("处理中...");
            // The same non-empty imageUrl test chooses the image message; any other payload takes
            // the webpage branch.
            if (shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(shareData.optString("imageUrl", ""))) {
                try {
                    imageUrl = shareData.getString("imageUrl");
                    Glide.with(displayController.getContext())
                            .asBitmap()
                            .load(imageUrl)
                            .apply(options)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    WeiboMultiMessage msg = new WeiboMultiMessage();
                                    ImageObject imageObject = new ImageObject();
                                    imageObject.setImageObject(resource);
                                    msg.imageObject = imageObject;
                                    TextObject textObject = new TextObject();
                                    // As in WeiboAuthListener, the text carries the stored user's
                                    // name only when user info exists.
                                    UserInfo userInfo = AppPreferences.getUserInfo();
                                    if (userInfo != null) {
                                        textObject.text = "我是#" + userInfo.getName() + "# " + "我为晨光书院代言";
                                    } else {
                                        textObject.text = "我为晨光书院代言";
                                    }
                                    msg.textObject = textObject;
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    ToastUtil.show("分享失败,请重试!");
                                }
                            });

                } catch (JSONException e) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    e.printStackTrace();
                }
            } else {
                displayController.getBaseActivity().showLoading("处理中...");
                try {
                    // The thumbnail URL is recorded in the shared field before loading, just as
                    // shareToWx does.
                    thumbUrl = shareData.getString("thumbUrl");
                    Glide.with(displayController.getContext()).asBitmap().load(thumbUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            try {
                                WebpageObject mediaObject = new WebpageObject();
                                mediaObject.setThumbImage(resource);
                                mediaObject.title = shareData.getString("title");
                                mediaObject.actionUrl = shareData.getString("pageUrl");
                                mediaObject.description = shareData.getString("desc");
                                // Each share gets a new random identify value.
                                mediaObject.identify = UUID.randomUUID().toString();
                                mediaObject.defaultText = "晨光书院";
                                WeiboMultiMessage msg = new WeiboMultiMessage();
                                msg.mediaObject = mediaObject;
                            } catch (JSONException e) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            ToastUtil.show("分享失败,请重试!");
                        }
                    });

                } catch (JSONException e) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    e.printStackTrace();
                }
            }
        }
    }

    //微博分享回调
    public void handleWeiboResponse(Intent intent) {
    }

    /**
     * Only QQ share results are passed to the Tencent SDK, which reports them to qqShareListener;
     * other request codes are ignored here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == Constants.REQUEST_QQ_SHARE) {
            Tencent.onActivityResultData(requestCode, resultCode, intent, qqShareListener);
        }
    }

    /**
     * Hides the loading view only for screens opened with the "isDefault" flag, then sets a fade
     * transition. The activity is not finished here.
     */
    public void goback() {
        if (isAdvertiseJump) {
            displayController.hideLoading();
        }
        displayController.getBaseActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

}
