/*
 * Runs keyword searches for poems through HomeDataService, one page of `limit` items at a time,
 * and keeps the results in mData, which it hands to the adapter and the ListLoadView. A new search
 * or a refresh replaces the list. loadMoreData appends the next page, based on currentPage, and
 * marks the last page when a response is short. init must run before any other call, because it
 * creates the Glide options, the adapter and the event-bus registration that the callbacks rely
 * on. Tapping a row fetches share info and opens PublishShareDialog. Its buttons are handled by
 * separate closure classes that read package-private fields such as thumbUrl and options, and a
 * long press on the cover saves the image after the storage permission check.
 */
package com.calsazo.calsazo.presenter;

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
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.calsazo.calsazo.adapter.PoemAudioListBehaviorAdapter;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.HomeDataService;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.Poem;
import com.calsazo.calsazo.model.bean.PrePoemBean;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.event.RefreshPoemEvent;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.ListLoadView;
import com.calsazo.calsazo.widget.PublishShareDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PoemListSearchPresenter extends BasePresenter {

    /**
     * Null until init runs, so any search callback that arrives before init would fail on it.
     */
    private PoemAudioListBehaviorAdapter adapter = null;
    private ListLoadView mView;

    private HomeDataService model;
    /**
     * The same list instance is passed to the adapter on every update. A fresh search clears it
     * and load-more appends to it.
     */
    private List<Poem> mData = null;
    /**
     * Set to true when a response returns fewer than `limit` poems. Load-more never sets it back
     * to false; only a fresh search or a refresh does.
     */
    private boolean isLastPage = false;
    /**
     * Page size used by every request. Load-more also uses it as the stride: page n starts at n *
     * limit.
     */
    private int limit = 7;

    /**
     * Start index of the most recently loaded page: 0 after a fresh search, or currentPage * limit
     * after a load-more.
     */
    private int offset = 0;

    /**
     * Number of pages currently in mData. After a fresh search it is 1, so the next load-more asks
     * for offset 7; once that succeeds it becomes 2 and the next request asks for offset 14.
     */
    private int currentPage = 1;

    /**
     * Current query. An empty value means the unfiltered list, and finishPage uses that to decide
     * between closing and clearing the search.
     */
    private String keyWord = "";
    /**
     * Cleared the first time a search with a non-empty keyword succeeds.
     */
    private boolean isFirstSearch = true;

    public PoemListSearchPresenter(DisplayController displayController,
                                          ListLoadView view) {
        super(displayController);
        this.mView = view;
        this.mData = new ArrayList<Poem>();
        this.model = new HomeDataService();
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    @Override
    public void init(Intent intent) {

        // Turns off both the disk and the memory cache, so each Glide load here and in the closure
        // classes fetches the image again. It stays null until this line runs.
        options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        // Lets onEventMainThread receive RefreshPoemEvent; destroy undoes this.
        registerEventBus();
        adapter = new PoemAudioListBehaviorAdapter(displayController);
        adapter.setOnClickListener(new PoemAudioListBehaviorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The int from the adapter callback is passed straight through as the id in the
                // share-info request.
                showShareWindow(position);
            }
        });


        mView.setAdapter(adapter, new LinearLayoutManager(displayController.getContext()));

        // Loads the unfiltered first page, because keyWord is still empty at this point.
        searchByKeyWord(keyWord, true);

    }

    /**
     * Returns early without a request when there is no network; the helper notifies the user. The
     * keyword is stored before the request so that refresh, loadMoreData and the callbacks use it.
     * The request always starts at offset 0, and a successful response replaces mData and resets
     * paging rather than appending.
     */
    public void searchByKeyWord(final String keyWord, final boolean showLoading) {
        if (!NetworkAndTextUtils.checkNetworkAndNotify(this.displayController.getContext())) return;

        this.keyWord = keyWord;
        model.searchPoems(0, limit, keyWord, new ResultCallback<PrePoemBean>() {
            @Override
            public void onSuccess(PrePoemBean data) {
                // A null body or a null list leaves the current list, the paging state and the
                // view unchanged.
                if (data == null || data.getPoems() == null) return;

                // Only a search made with showLoading = true resets the view, and only while the
                // dialog is showing. refresh passes false, so its view is not reset.
                if (showLoading && displayController.isDialogShowing()) {
                    mView.resetView();
                }
                // Reads the field rather than the parameter, so it sees the keyword of the most
                // recently started search.
                if (!StringUtils.isEmpty(PoemListSearchPresenter.this.keyWord) && isFirstSearch) {
                    isFirstSearch = false;

                }
                List<Poem> poems = data.getPoems();
                // A short page ends paging. With limit 7, five results mark the last page and show
                // the no-more footer. Exactly seven results leave paging open, and the next
                // load-more that returns zero items marks the end.
                if (poems.size() < limit) {
                    setLastPage(true);
                    adapter.setShowNoMore(true);

                } else {
                    setLastPage(false);
                    adapter.setShowNoMore(false);
                }
                // The old results and paging state are cleared only after a successful response,
                // so a failed search keeps the previous list on screen.
                mData.clear();
                offset = 0;
                currentPage = 1;

                mData.addAll(poems);

                adapter.setPoems(mData);

                // The empty state is toggled only while the dialog is showing, and it receives the
                // keyword so the view can display it.
                if (displayController.isDialogShowing()) {
                    if (poems.size() == 0) {
                        mView.setEmptyVisible(true);
                        mView.setEmptyView(true, PoemListSearchPresenter.this.keyWord);
                    } else {
                        mView.setEmptyVisible(false);
                    }
                }

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                ToastUtil.show(errorMsg);

            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                // A 401 sends the user to login; any other error shows its message.
                if (error.code == 401) {
                    displayController.toLogin(true);
                } else {
                    ToastUtil.show(error.message);
                }

            }
        });
    }




    /**
     * Redraws the existing rows without fetching anything.
     */
    public void onEventMainThread(RefreshPoemEvent event) {
        adapter.notifyDataSetChanged();
    }


    /**
     * Re-runs the current keyword without resetting the view.
     */
    public void refresh() {
        searchByKeyWord(keyWord, false);
    }


    /**
     * With a keyword active, the first back step clears the search back to the full list. With no
     * keyword, it closes the dialogs.
     */
    public void finishPage() {
        if (StringUtils.isEmpty(keyWord)) {
            displayController.hideDialogs();
        } else {
            cancelSearch();
        }
    }

    public void cancelSearch() {
        searchByKeyWord("", true);

    }

    /**
     * Like a fresh search, but always unfiltered. It does not write the keyWord field, so a later
     * loadMoreData still pages with whatever keyword was stored before. Every outcome calls
     * onDataLoaded(true) so that the refresh indicator stops.
     */
    public void refreshData() {
        if (!NetworkAndTextUtils.checkNetworkAndNotify(this.displayController.getContext())) return;

        model.searchPoems(0, limit, "", new ResultCallback<PrePoemBean>() {
            @Override
            public void onSuccess(PrePoemBean data) {
                if (data != null && data.getPoems() != null) {
                    List<Poem> poems = data.getPoems();
                    if (poems.size() < limit) {
                        setLastPage(true);
                        adapter.setShowNoMore(true);
                    } else {
                        setLastPage(false);
                        adapter.setShowNoMore(false);
                    }

                    mData.clear();
                    offset = 0;
                    currentPage = 1;
                    mData.addAll(poems);
                    adapter.setPoems(mData);
                }

                // Called even when the body is null, so the loading state never stays on.
                mView.onDataLoaded(true);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mView.onDataLoaded(true);
                ToastUtil.show(errorMsg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                mView.onDataLoaded(true);
                if (error.code == 401) {
                    displayController.toLogin(true);
                } else {
                    ToastUtil.show(error.message);
                }
            }
        });
    }

    /**
     * Makes no network check. It requests offset currentPage * limit and appends the results.
     * Every outcome ends with onDataLoaded(false).
     */
    public void loadMoreData() {
        model.searchPoems(currentPage * limit, limit, keyWord, new ResultCallback<PrePoemBean>() {
            @Override
            public void onSuccess(PrePoemBean data) {
                if (data != null && data.getPoems() != null) {
                    List<Poem> poems = data.getPoems();
                    // A full page leaves isLastPage as it was; only a short page changes it.
                    if (poems.size() < limit) {
                        setLastPage(true);
                        adapter.setShowNoMore(true);
                    }
                    // For example, with currentPage 1 the request used offset 7. Offset becomes 7
                    // and currentPage becomes 2, so the next call asks for 14.
                    offset = currentPage * limit;
                    currentPage++;
                    mData.addAll(poems);
                    adapter.setPoems(mData);
                }

                mView.onDataLoaded(false);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // A failure with an int code only stops the loading state and shows no message.
                mView.onDataLoaded(false);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                mView.onDataLoaded(false);
                // 401 goes to login, and only code -1 shows a message; other codes are silent.
                if (error.code == 401) {
                    displayController.toLogin(true);
                } else if (error.code == -1) {
                    ToastUtil.show(error.message);
                }
            }
        });
    }







    //------------------------------------------------------分享------------------------------------------------------

    String imageUrl;

    /**
     * Package-private so the share closure classes can read it. In this file it is set by the
     * Weibo paths when the share data has no usable imageUrl.
     */
    String thumbUrl;

    /**
     * Saved together with m_pomeid so that the permission result for request 104 can resume
     * saveCoverToLocal with the same cover and id.
     */
    private String m_coverImag;

    private int m_pomeid;

    /**
     * Replaced by a new dialog on every shareSomething call.
     */
    PublishShareDialog pDialog = null;

    /**
     * Package-private and read by the closure classes; it stays null until init runs.
     */
    RequestOptions options = null;

    /**
     * Checks the network and ignores rapid repeat clicks before showing the loading dialog, so a
     * double tap cannot open two loaders or send two requests. The response arrives as a generic
     * Map.
     */
    public void showShareWindow(final int pid) {
        if (!NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            ToastUtil.showNoNetworkToast();
            return;
        }

        if (NetworkAndTextUtils.isFastRepeatClick()) return;

        displayController.getBaseActivity().showLoading("正在加载中...");

        new RequestApi().sharePoemInfo(pid, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                Map map = (Map) data;
                // Read as a double. Any non-zero code only dismisses the loader and opens no
                // dialog.
                double code = (double) map.get("code");
                displayController.getBaseActivity().dismissLoadingDialog();
                if (code == 0) {
                    Map data2 = (Map) map.get("data");

                    // Converts the nested data map into a JSONObject, because the dialog and the
                    // share handlers work with JSON.
                    JSONObject jsonObj = new JSONObject(data2);
                    shareSomething(jsonObj, pid);
                }

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(errorMsg);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                // A 401 resets the user settings with false before sending the user to login.
                if (error != null && error.code == 401) {
                    XApplication.initUserSettings(false);
                    displayController.toLogin(true);
                } else {
                    ToastUtil.show(error.message);
                }
                // Runs after either branch, so the loader closes on every ErrorInfo failure.
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        });
    }


    /**
     * Builds a new dialog each time. The cover section appears only when imageUrl has a non-empty
     * value. The contains test matches the text anywhere in the serialized JSON, so the optString
     * check is what confirms the key and its value. All four buttons receive the presenter and
     * shareData.
     */
    private void shareSomething(final JSONObject shareData, final int poemid) {
        pDialog = new PublishShareDialog(getDisplayController().getBaseActivity());

        if (shareData.toString().contains("imageUrl")) {
            if (!StringUtils.isEmpty(shareData.optString("imageUrl", ""))) {
                try {
                    pDialog.getCoverImage().setVisibility(View.VISIBLE);
                    pDialog.getCoverDesText()
                            .setVisibility(View.VISIBLE);

                    final String coverUrl = shareData.getString("imageUrl");

                    // Kept in fields because the permission grant arrives later in
                    // onRequestPermissionsResult, outside this closure.
                    m_coverImag = coverUrl;
                    m_pomeid = poemid;

                    if (!StringUtils.isEmpty(coverUrl)) {
                        // Picasso is used only for display here; saving goes through Glide with
                        // the no-cache options.
                        Picasso.with(getDisplayController().getBaseActivity()).load(coverUrl).into(pDialog.getCoverImage());
                    }


                    pDialog.getCoverImage().setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // This runtime check runs from API 23 on.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                if (ContextCompat.checkSelfPermission(displayController.getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                                    // The code 104 must match the branch in
                                    // onRequestPermissionsResult, which then retries the save with
                                    // m_coverImag and m_pomeid.
                                    ActivityCompat.requestPermissions(displayController.getBaseActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);//自定义的code


                                } else {
                                    saveCoverToLocal(coverUrl, poemid);

                                }
                            } else {
                                // Below API 23 the permission is granted at install time, so the
                                // save goes ahead directly.
                                saveCoverToLocal(coverUrl, poemid);
                            }

                            // Returning false reports the long press as not consumed.
                            return false;
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        // The closure classes get the presenter so they can read its package-private fields, such
        // as thumbUrl and options, while building their share requests.
        pDialog.setFirstClickListener(new PoemListSearchPresenterClosure13(this, shareData));

        pDialog.setSecondClickListener(new PoemListSearchPresenterClosure14(this, shareData));

        pDialog.setThirdClickListener(new PoemListSearchPresenterClosure15(this, shareData));

        pDialog.setFourthClickListener(new PoemListSearchPresenterClosure2(this, shareData));


        pDialog.show();
    }


    /**
     * Weibo authorization callback. On success it stores the token on the UI thread and then
     * builds a Weibo message the same way wbShare does: a plain image with text when imageUrl is
     * set, or otherwise a webpage object with thumbUrl as its thumbnail.
     */
    private class WeiboAuthListener implements WbAuthListener {
        JSONObject shareData = null;

        public WeiboAuthListener(JSONObject data) {
            shareData = data;
        }

        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AccessTokenKeeper.writeAccessToken(getDisplayController().getBaseActivity(), token);
                    ToastUtil.show("授权成功");

                    if (shareData.toString().contains("imageUrl")) {
                        if (!StringUtils.isEmpty(shareData.optString("imageUrl", ""))) {
                            try {


                                // Writes the presenter's imageUrl field, which the request-103
                                // permission branch later reads.
                                imageUrl = shareData.getString("imageUrl");


                                Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(imageUrl).apply(options).into(new SimpleTarget<Bitmap>() {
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
                                            // The user's name goes into the text when profile info
                                            // is stored; otherwise a fixed text is used.
                                            textObject.text = "我是#" + userInfo.getName() + "# 我为晨光代言";
                                        } else {
                                            textObject.text = "我为晨光代言";
                                        }

                                        weiboMessage.textObject = textObject;

                                    }
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                thumbUrl = shareData.getString("thumbUrl");


                                Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(thumbUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                        try {
                                            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

                                            WebpageObject mediaObject = new WebpageObject();
                                            // 设置分享的缩略图，需要为Bitmap对象
                                            mediaObject.setThumbImage(resource);
                                            // getString throws when title, pageUrl or desc is
                                            // missing; the catch below then skips the rest of the
                                            // message.
                                            mediaObject.title = shareData.getString("title");
                                            mediaObject.actionUrl = shareData.getString("pageUrl");
                                            mediaObject.description = shareData.getString("desc");

                                            // A random UUID gives each message its own identify
                                            // value.
                                            mediaObject.identify = UUID.randomUUID().toString();
                                            mediaObject.defaultText = "晨光书院";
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
     * Shows a toast for completion, error and cancel; warnings are ignored.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            ToastUtil.show("分享成功!");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.show("分享失败,请重试!");
        }

        @Override
        public void onCancel() {
            ToastUtil.show("分享取消!");
        }

        @Override
        public void onWarning(int code) {

        }
    };

    /**
     * Downloads the cover and saves it under a name built from "img_tmp_share_book" and the poem
     * id. The loading dialog is closed when the image is ready or when the load fails.
     */
    private void saveCoverToLocal(String coverUrl, final int poemid) {
        displayController.getBaseActivity().showLoading("处理中...");
        // Uses the no-cache options, so the cover is downloaded again and not taken from Glide's
        // caches.
        Glide.with(displayController.getContext()).asBitmap().load(coverUrl)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Because the file name includes the poem id, saving covers of different
                        // poems does not overwrite earlier ones.
                        if (BitmapUtils.saveBitmapWithIndex(displayController.getContext(), resource, "img_tmp_share_book", poemid)) {
                            ToastUtil.show("保存图片成功");
                        } else {
                            ToastUtil.show("保存图片失败，请稍后重试");
                        }
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        ToastUtil.show("保存图片失败，请稍后重试");
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Saves to the fixed name img_tmp_h5page_book, which replaces the previous file, and then
     * shares that file to QQ as an image. A failed save shows a toast. The target has no
     * onLoadFailed override, so a failed download is not reported.
     */
    public void saveImage(String imageUrl) {


        Glide.with(getDisplayController().getContext()).asBitmap().load(imageUrl)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (BitmapUtils.saveBitmap(getDisplayController().getContext(), resource, "img_tmp_h5page_book", false)) {

                            Bundle params = new Bundle();
                            params.putInt(com.tencent.connect.share.QQShare.SHARE_TO_QQ_KEY_TYPE, com.tencent.connect.share.QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                            params.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL,
                                    BitmapUtils.getCachedImagePath(XApplication.getInstance(), "img_tmp_h5page_book"));
                            XApplication.getTencentApi().shareToQQ(getDisplayController().getBaseActivity(), params, qqShareListener);

                        } else {
                            ToastUtil.show("分享失败,请重试!");
                        }
                    }
                });
    }




    /**
     * Returns quietly when there is no valid stored Weibo token. Otherwise it loads either
     * imageUrl or thumbUrl with the no-cache options and builds the matching Weibo message, the
     * same way WeiboAuthListener does.
     */
    final void wbShare(final JSONObject shareData) {//判断是否授权 或者token是否有效

        if (!AccessTokenKeeper.readAccessToken(getDisplayController().getBaseActivity()).isSessionValid()) return;


        if (shareData.toString().contains("imageUrl")) {
            // optString with an empty default lets an absent key and a null value fall through to
            // the thumbnail path.
            if (!StringUtils.isEmpty(shareData.optString("imageUrl", ""))) {
                try {


                    imageUrl = shareData.getString("imageUrl");


                    Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(imageUrl).apply(options).into(new SimpleTarget<Bitmap>() {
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
                                textObject.text = "我是#" + userInfo.getName() + "# 我为晨光代言";
                            } else {
                                textObject.text = "我为晨光代言";
                            }

                            weiboMessage.textObject = textObject;

                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    thumbUrl = shareData.getString("thumbUrl");


                    Glide.with(getDisplayController().getBaseActivity()).asBitmap().load(thumbUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                            try {
                                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

                                WebpageObject mediaObject = new WebpageObject();
                                // 设置分享的缩略图，需要为Bitmap对象
                                mediaObject.setThumbImage(resource);
                                mediaObject.title = shareData.getString("title");
                                mediaObject.actionUrl = shareData.getString("pageUrl");
                                // A missing title, pageUrl or desc throws, and the catch below
                                // drops the message.
                                mediaObject.description = shareData.getString("desc");

                                mediaObject.identify = UUID.randomUUID().toString();
                                mediaObject.defaultText = "晨光书院";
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
     * Unregisters before the parent teardown so no event reaches a destroyed presenter.
     */
    @Override
    public void destroy() {
        unregisterEventBus();
        super.destroy();
    }


    /**
     * Dispatches on the request code. 104 comes from the cover long press and retries
     * saveCoverToLocal with the saved url and id. 103 saves imageUrl through saveImage. An empty
     * grantResults, as after a cancelled dialog, counts as a denial.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        if (requestCode == 104) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveCoverToLocal(m_coverImag, m_pomeid);

            } else {
                ToastUtil.show("请允许晨光书院读取分享的图片，否则无法分享！");
            }
        } else if (requestCode == 103) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage(imageUrl);

            } else {
                ToastUtil.show("请允许晨光书院读取文件，否则无法保存图片！");
            }
        }
    }

}
