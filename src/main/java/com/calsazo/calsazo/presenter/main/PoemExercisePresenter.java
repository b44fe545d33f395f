/*
 * Drives a two-column grid of articles for one column value taken from the launching intent, with
 * paged loading and per-article sharing. init reads the intent, configures the adapter, span sizes
 * and item offsets, then calls refreshData; refreshData loads the first page and loadMoreData
 * appends later pages, and both update the paging fields limit, offset, currentPage and hasMore.
 * Tapping share on an item fetches share data from the model and opens a PublishShareDialog, and
 * the class offers WeChat, Weibo, QQ and save-to-storage paths that fetch bitmaps with Glide.
 * These paths share the mutable fields imageUrl, thumbUrl, pDialog and options, so init must run
 * before any image load.
 */
package com.calsazo.calsazo.presenter.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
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
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.main.ArticleItemStyle2GridAdapter;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.MainDataApi;
import com.calsazo.calsazo.model.bean.ArticleInfo;
import com.calsazo.calsazo.model.bean.ArticleInfoList;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;
import com.calsazo.calsazo.view.RecyclerListView;
import com.calsazo.calsazo.widget.PublishShareDialog;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PoemExercisePresenter extends BasePresenter {
    /**
     * View that receives the title, the recycler setup, error-view toggles and finishLoading
     * calls.
     */
    private RecyclerListView mView;
    private MainDataApi model;

    private ArticleItemStyle2GridAdapter adapter;

    /**
     * Page size used for every request and for deciding hasMore: a page shorter than 7 items ends
     * paging.
     */
    private int limit = 7;
    private int offset;
    /**
     * One-based count of pages loaded so far; it sets the next request's start as currentPage *
     * limit.
     */
    private int currentPage = 1;

    /**
     * Starts true before any response, and is updated only by successful refresh or load-more
     * responses.
     */
    private boolean hasMore = true;

    /**
     * Category key sent to loadArticleInfoList; when empty, init skips the recycler setup and the
     * first load.
     */
    private String column;
    private String title;

    public PoemExercisePresenter(DisplayController displayController, RecyclerListView view) {
        super(displayController);
        this.mView = view;
        model = new MainDataApi();
    }

    @Override
    public void init(Intent intent) {
        // The intent extras "column" and "name" feed the request key and the screen title.
        column = intent.getStringExtra("column");
        title = intent.getStringExtra("name");

        mView.setTitle(title);

        // Disables Glide's disk and memory caches for every bitmap load in this class, so each
        // share or save fetches the image again. Every load applies this field, so it must be set
        // here before any share path runs.
        options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        adapter = new ArticleItemStyle2GridAdapter(displayController);
        // The adapter reports only an article id; showShareDialog turns it into share data and
        // opens the dialog.
        adapter.setShareListener(new ArticleItemStyle2GridAdapter.OnShareListener() {
            @Override
            public void onShare(String articleId) {
                showShareDialog(articleId);
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(displayController.getContext(), 2);
        // Gap in pixels from the dp_10 dimension, captured by the item decoration below.
        final float gap = displayController.getBaseActivity().getResources().getDimension(R.dimen.dp_10);
        // Returning here leaves the adapter unattached and issues no request. The title is already
        // shown.
        if(StringUtils.isEmpty(column)) return;
        mView.setupRecyclerView(adapter, layoutManager, new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(view);
                // Only items of view type 1000 get a left gap equal to the dimension and no right
                // gap. Other types use the default offsets.
                if (adapter.getItemViewType(itemPosition) == 1000) {
                    switch (itemPosition % 2) {
                        case 0:
                            outRect.left = (int) gap;
                            outRect.right = 0;
                            break;
                        case 1:
                            outRect.left = (int) gap;
                            outRect.right = 0;
                            break;
                    }
                } else {
                    super.getItemOffsets(outRect, view, parent, state);
                }
            }
        });
        // Type 1000 items take 1 of the 2 spans, so two sit side by side. Every other type takes
        // both spans and fills a full row, for example a bottom item shown when hasMore is true.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getItemViewType(position) == 1000) {
                    return 1;
                }
                return 2;
            }
        });
        mView.setTitle(title);
        refreshData();
    }

    /**
     * Without network it only shows the error view and sends no request. Otherwise it always
     * requests from offset 0, replacing the list.
     */
    public void refreshData() {
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            model.loadArticleInfoList(column, 0, limit, new BaseModel.ResultCallback<ArticleInfoList>() {
                @Override
                public void onSuccess(ArticleInfoList result) {
                    List<ArticleInfo> articles = result.getArticles();
                    // An empty or null page turns paging off but leaves offset and currentPage
                    // unchanged. The adapter still receives that list.
                    if (articles == null || articles.isEmpty()) {
                        hasMore = false;
                    } else {
                        // With limit 7, a full page of 7 keeps hasMore true; a page of 5 means the
                        // column is exhausted.
                        hasMore = (articles.size() == limit);
                        // A fresh first page resets paging, so the next loadMoreData starts at 1 *
                        // 7 = 7.
                        offset = 0;
                        currentPage = 1;
                    }
                    adapter.setShowBottomItem(hasMore);
                    adapter.setArticles(articles);
                    // The view is updated only while displayController reports a dialog showing.
                    // The adapter has already received the data either way.
                    if(displayController.isDialogShowing()){
                        mView.showErrorView(false);
                        mView.finishLoading(true);
                    }
                }

                @Override
                public void onFailure(int code, String err) {
                    if(displayController.isDialogShowing()){
                        mView.showErrorView(true);
                        mView.finishLoading(true);
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo err) {
                    if(displayController.isDialogShowing()){
                        mView.showErrorView(true);
                        mView.finishLoading(true);
                    }
                }
            });
        } else {
            mView.showErrorView(true);
        }
    }

    /**
     * Has no network check. Failures only end the loading state and leave paging untouched, so a
     * retry asks for the same offset again.
     */
    public void loadMoreData() {
        // Example: after a refresh, currentPage is 1, so this requests items 7 to 13. A full reply
        // of 7 sets offset to 7 and currentPage to 2, so the next call starts at 14. A reply of 3
        // sets hasMore false.
        model.loadArticleInfoList(column, currentPage * limit, limit, new BaseModel.ResultCallback<ArticleInfoList>() {
            @Override
            public void onSuccess(ArticleInfoList result) {
                List<ArticleInfo> articles = result.getArticles();
                if (articles == null || articles.isEmpty()) {
                    hasMore = false;
                } else {
                    hasMore = (articles.size() == limit);
                    // Offset is the start of the page just received, computed before currentPage
                    // advances.
                    offset = currentPage * limit;
                    currentPage++;
                }
                adapter.setShowBottomItem(hasMore);
                // Appends rather than replaces, so pages accumulate in the adapter.
                adapter.appendArticles(articles);
                if(displayController.isDialogShowing()){
                    mView.finishLoading(false);
                }
            }

            @Override
            public void onFailure(int code, String err) {
                if(displayController.isDialogShowing()){
                    mView.finishLoading(false);
                }
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo err) {
                if(displayController.isDialogShowing()){
                    mView.finishLoading(false);
                }
            }
        });
    }

    /**
     * Reports the flag set by the last successful refresh or load-more response.
     */
    public boolean hasMore() {
        return hasMore;
    }

    private void showShareDialog(String articleId) {
        // Without network the share tap is dropped silently, with no toast.
        if (!NetworkAndTextUtils.hasNetwork(XApplication.getInstance()))
            return;
        model.shareArticle(articleId, new BaseModel.ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // The untyped callback receives a map. "code" is read as a Double, so the numeric
                // value must arrive as a double.
                Map<String, Object> resultMap = (Map<String, Object>) result;
                double code = (Double) resultMap.get("code");
                // The loading dialog is dismissed before the code check, so a nonzero code ends
                // the flow with nothing shown.
                displayController.getBaseActivity().dismissLoadingDialog();
                if (code == 0) {
                    Map<String, Object> data = (Map<String, Object>) resultMap.get("data");
                    // The "data" map becomes the JSONObject that every share path below reads for
                    // imageUrl, thumbUrl, pageUrl, title and desc.
                    shareSomething(new JSONObject(data));
                }
            }

            @Override
            public void onFailure(int code, String err) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(err);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo err) {
                // A 401 resets the user settings with false and opens the login page. Other
                // non-null errors show their message. The loading dialog is dismissed in all
                // cases.
                if (err != null && err.code == 401) {
                    XApplication.initUserSettings(false);
                    displayController.toLoginPage(true);
                } else if (err != null) {
                    ToastUtil.show(err.message);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }

        });
    }
    /**
     * The dialog most recently opened by shareSomething. Each share replaces it, and the
     * first-button listener dismisses it.
     */
    PublishShareDialog pDialog = null;
    /**
     * Overwritten by each share or save call. Long-press saving reads it when pressed, so it holds
     * the URL of the most recent share.
     */
    String imageUrl;
    String thumbUrl;
    /**
     * Builds a new dialog for each share. The cover image is shown and loaded only when the data
     * has a non-empty imageUrl; otherwise the dialog opens without a cover.
     */
    private void shareSomething(JSONObject json) {
        pDialog = new PublishShareDialog(displayController.getContext());
        // The text search alone would also match "imageUrl" inside another value, so optString
        // confirms the key has a non-empty value.
        if(json.toString().contains("imageUrl") && !StringUtils.isEmpty(json.optString("imageUrl", ""))){
            try {
                pDialog.getCoverImage().setVisibility(View.VISIBLE);
                // Stored in the field rather than a local so the long-press handler reads it
                // later.
                imageUrl = json.getString("imageUrl");
                if(!StringUtils.isEmpty(imageUrl)){
                    Picasso.with(getDisplayController().getBaseActivity()).load(imageUrl).into(pDialog.getCoverImage());
                }
                pDialog.getCoverImage().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // From API 23, long-pressing first checks the storage write permission
                        // and requests it with code 104 if it is missing. In that case nothing is
                        // saved during this press.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int hasWriteStoragePermission = ContextCompat.checkSelfPermission(PoemExercisePresenter.this.displayController.getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(PoemExercisePresenter.this.displayController.getBaseActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
                            } else {
                                saveImage(imageUrl);
                            }
                        } else {
                            saveImage(imageUrl);
                        }
                        // The long press is reported as not consumed.
                        return false;
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Each button gets its own listener object holding this presenter and the same share JSON.
        // The first one dismisses pDialog and shares to WeChat with scene 0.
        pDialog.setFirstClickListener(new PoemExercisePresenter$17(this, json));
        pDialog.setSecondClickListener(new PoemExercisePresenterClosure18(this, json));
        pDialog.setThirdClickListener(new PoemExercisePresenterClosure2(this, json));
        pDialog.setFourthClickListener(new PoemExercisePresenterClosure3(this, json));
        pDialog.show();
    }

    /**
     * Fetches the image as a bitmap and writes it through BitmapUtils under the fixed name
     * "img_tmp_h5page_book". It toasts success or failure and dismisses the loading dialog in both
     * Glide callbacks.
     */
    public void saveImage(String imageUrl) {
        Glide.with(getDisplayController().getContext())
                .asBitmap()
                .load(imageUrl)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        // The same fixed name is later resolved by getCachedImagePath in
                        // saveImageAndQQShare.
                        boolean isSaveSuccess = BitmapUtils.saveBitmap(getDisplayController().getContext(), bitmap, "img_tmp_h5page_book", false);
                        if(isSaveSuccess) {
                            ToastUtil.show("保存图片成功");
                        }else{
                            ToastUtil.show("保存图片失败，请稍后重试");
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
     * Saves the bitmap under the same fixed name, then shares that local file to QQ as an image.
     * On success the loading dialog stays up until qqShareListener reports cancel, complete or
     * error.
     */
    public void saveImageAndQQShare(String imageUrl) {
        Glide.with(getDisplayController().getContext())
                .asBitmap()
                .load(imageUrl)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        boolean isSaveSuccess = BitmapUtils.saveBitmap(getDisplayController().getContext(), bitmap, "img_tmp_h5page_book", false);
                        if(isSaveSuccess) {
                            Bundle params = new Bundle();
                            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                            // Resolves the path of the file just written, so QQ receives a local
                            // path rather than the remote URL.
                            String mImagePath = BitmapUtils.getCachedImagePath(XApplication.getInstance(), "img_tmp_h5page_book");
                            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, mImagePath);
                            //第一个是Activity的context,第二个是分享给qq好友的参数Bundle,第三个是分享的返回监听IUiListener
                            XApplication.getTencentApi().shareToQQ(displayController.getBaseActivity(), params, qqShareListener);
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
     * Null until init assigns it; every Glide load in this class applies it.
     */
    private RequestOptions options = null;

    /**
     * Result listener for QQ shares. The SDK reaches it through onActivityResult below, and every
     * outcome except a warning closes the loading dialog.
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
        public void onWarning(int i) {}
    };

    /**
     * Stops with a toast when WeChat is missing, before the loading dialog is shown, so no dialog
     * stays open. Without an imageUrl it sends a webpage card with a thumbnail; with one it sends
     * the image itself plus a thumbnail. wxSceneType is final so the Glide callbacks can copy it
     * into the request.
     */
    final void shareToWx(JSONObject json, final int wxSceneType){
        if(!WeChatUtils2.isWeChatInstalled()){
            ToastUtil.show("您未安装微信客户端");
            return;
        }
        displayController.getBaseActivity().showLoading("处理中...");
        // Same non-empty imageUrl test as shareSomething, inverted to choose the webpage branch.
        if(!json.toString().contains("imageUrl") || StringUtils.isEmpty(json.optString("imageUrl", ""))){
            try {
                // A missing thumbUrl, pageUrl, desc or title throws, and the catch below closes
                // the loading dialog; nothing is sent.
                thumbUrl = json.getString("thumbUrl");
                final WXWebpageObject wXWebpageObject = new WXWebpageObject();
                wXWebpageObject.webpageUrl = json.getString("pageUrl");
                final WXMediaMessage webpageMsg = new WXMediaMessage(wXWebpageObject);
                webpageMsg.description = json.getString("desc");
                webpageMsg.title = json.getString("title");
                final SendMessageToWX.Req webpageReq = new SendMessageToWX.Req();
                // The millisecond timestamp gives each request its own transaction string.
                webpageReq.transaction = "webpage" + System.currentTimeMillis();
                Glide.with(displayController.getContext())
                        .asBitmap()
                        .load(thumbUrl)
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                webpageMsg.thumbData = BitmapUtils.bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG);
                                // Scene and message are attached only once the thumbnail has
                                // loaded. If the load fails, nothing is sent and no toast appears.
                                webpageReq.scene = wxSceneType;
                                webpageReq.message = webpageMsg;
                                XApplication.getWxApi().sendReq(webpageReq);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                            }
                        });
            } catch (JSONException e) {
                displayController.getBaseActivity().dismissLoadingDialog();
                e.printStackTrace();
            }
        }else{
            // Both URLs go into shared fields, which the nested loads below read when they start.
            try {
                imageUrl = json.getString("imageUrl");
                thumbUrl = json.getString("thumbUrl");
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
                        public void onResourceReady(final Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            // The thumbnail is fetched only after the full image has loaded, so
                            // both bitmaps exist when the request is built. A failure at either
                            // step only closes the loading dialog.
                            Glide.with(getDisplayController().getContext())
                                    .asBitmap()
                                    .load(thumbUrl)
                                    .apply(options)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap thumbBitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                            displayController.getBaseActivity().dismissLoadingDialog();
                                            // The full bitmap becomes the image payload, and the
                                            // thumbnail is sent separately as JPEG bytes in
                                            // thumbData.
                                            WXImageObject imageObject = new WXImageObject(bitmap);
                                            WXMediaMessage picMsg = new WXMediaMessage();
                                            picMsg.mediaObject = imageObject;
                                            picMsg.thumbData = BitmapUtils.bitmapToBytes(thumbBitmap, Bitmap.CompressFormat.JPEG);
                                            SendMessageToWX.Req imageReq = new SendMessageToWX.Req();
                                            imageReq.transaction = "img" + System.currentTimeMillis();
                                            imageReq.message = picMsg;
                                            imageReq.scene = wxSceneType;
                                            XApplication.getWxApi().sendReq(imageReq);
                                        }

                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            displayController.getBaseActivity().dismissLoadingDialog();
                                        }
                                    });
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                        }
                    });
        }
    }
    /**
     * Weibo authorization listener carrying the share JSON. On success it stores the token and
     * then builds the same messages as wbShare.
     */
    private class WeiboAuthCallback implements WbAuthListener {
        JSONObject shareData = null;

        public WeiboAuthCallback(JSONObject json){
            shareData = json;
        }

        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // Switches to the UI thread before saving the token, showing toasts and dialogs, and
            // starting Glide loads.
            ThreadUtil.runOnUiThread(new Runnable(){
                public void run() {
                    AccessTokenKeeper.writeAccessToken(displayController.getContext(), token);
                    ToastUtil.show("授权成功");
                    displayController.getBaseActivity().showLoading("处理中...");
                    // With a non-empty imageUrl it builds an image message whose text includes the
                    // user's name when stored user info exists. Otherwise it builds a webpage
                    // object from thumbUrl, title, pageUrl and desc.
                    if(shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(shareData.optString("imageUrl", ""))){
                        try {
                            imageUrl = shareData.getString("imageUrl");

                            Glide.with(displayController.getContext())
                                    .asBitmap()
                                    .load(imageUrl)
                                    .apply(options)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                            displayController.getBaseActivity().dismissLoadingDialog();
                                            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                            ImageObject imageObject = new ImageObject();
                                            imageObject.setImageObject(bitmap);
                                            weiboMessage.imageObject = imageObject;
                                            TextObject textObject = new TextObject();
                                            UserInfo userInfo = AppPreferences.getUserInfo();
                                            if (userInfo != null){
                                                textObject.text = "我是#" + userInfo.getName() + "# 我为小读者代言";
                                            }else{
                                                textObject.text = "我为小读者代言";
                                            }
                                            weiboMessage.textObject = textObject;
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
                    }else{
                        // A missing thumbUrl here throws before any load starts, and the catch
                        // closes the loading dialog.
                        displayController.getBaseActivity().showLoading("处理中...");
                        try {
                            thumbUrl = shareData.getString("thumbUrl");
                            Glide.with(displayController.getContext())
                                    .asBitmap()
                                    .load(thumbUrl)
                                    .apply(options)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                            displayController.getBaseActivity().dismissLoadingDialog();
                                            try {

                                                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                                WebpageObject mediaObject = new WebpageObject();
                                                mediaObject.setThumbImage(bitmap);
                                                mediaObject.title = shareData.getString("title");
                                                mediaObject.actionUrl = shareData.getString("pageUrl");
                                                mediaObject.description = shareData.getString("desc");
                                                // A random UUID gives each webpage object its own
                                                // identify value.
                                                mediaObject.identify = UUID.randomUUID().toString();
                                                mediaObject.defaultText = "小读者学堂";
                                                weiboMessage.mediaObject = mediaObject;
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
            // Cancellation and failure only toast. No loading dialog is open at this point,
            // because the success path opens it.
            ToastUtil.show("取消授权");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            ToastUtil.show(errorMessage.getErrorMessage());
        }
    }

    /**
     * Acts only when a stored Weibo token is still valid; otherwise it returns without a toast or
     * loading dialog. It builds the same image or webpage message as WeiboAuthCallback, chosen by
     * the same imageUrl test.
     */
    final void wbShare(JSONObject json) {
        Oauth2AccessToken mAccessToken = AccessTokenKeeper.readAccessToken(displayController.getContext());
        if (mAccessToken.isSessionValid()) {
            displayController.getBaseActivity().showLoading("处理中...");
            if(json.toString().contains("imageUrl") && !StringUtils.isEmpty(json.optString("imageUrl", ""))) {
                try {
                    imageUrl = json.getString("imageUrl");
                    Glide.with(displayController.getContext())
                            .asBitmap()
                            .load(imageUrl)
                            .apply(options)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                    ImageObject imageObject = new ImageObject();
                                    imageObject.setImageObject(bitmap);
                                    weiboMessage.imageObject = imageObject;
                                    TextObject textObject = new TextObject();
                                    // The text names the user only when stored user info exists;
                                    // otherwise it uses the shorter fixed phrase.
                                    UserInfo userInfo = AppPreferences.getUserInfo();
                                    if (userInfo != null){
                                        textObject.text = "我是#" + userInfo.getName() + "# 我为小读者代言";
                                    }else{
                                        textObject.text = "我为小读者代言";
                                    }
                                    weiboMessage.textObject = textObject;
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
            }else{
                displayController.getBaseActivity().showLoading("处理中...");
                try {
                    // A missing thumbUrl throws before the load, and title, pageUrl or desc
                    // failures are caught inside the callback. Both catches close the loading
                    // dialog.
                    thumbUrl = json.getString("thumbUrl");
                    Glide.with(displayController.getContext())
                            .asBitmap()
                            .load(thumbUrl)
                            .apply(options)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    try {

                                        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                        WebpageObject mediaObject = new WebpageObject();
                                        mediaObject.setThumbImage(bitmap);
                                        mediaObject.title = json.getString("title");
                                        mediaObject.actionUrl = json.getString("pageUrl");
                                        mediaObject.description = json.getString("desc");
                                        mediaObject.identify = UUID.randomUUID().toString();
                                        mediaObject.defaultText = "小读者学堂";
                                        weiboMessage.mediaObject = mediaObject;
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

    /**
     * Forwards only QQ share results to the Tencent SDK, which then calls qqShareListener. Results
     * for other request codes are ignored here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constants.REQUEST_QQ_SHARE) {
            Tencent.onActivityResultData(requestCode,resultCode,data,qqShareListener);
        }
    }
}
