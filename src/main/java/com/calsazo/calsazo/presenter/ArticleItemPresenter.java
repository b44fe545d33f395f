/*
 * Loads one article column into a list view, choosing an adapter and layout from the column's item
 * style, and lets the user share an article to QQ, WeChat or Weibo or save its image. init parses
 * the column JSON from the view, builds one adapter, then calls initData; refreshData
 * (pull-to-refresh, login or a matching column event) and loadMoreData fetch pages into the shared
 * mData list, which is handed to whichever adapter exists. Sharing starts in showShareDialog,
 * which fetches share JSON from the server; shareSomething then shows a dialog whose four buttons
 * are bound to closure classes. The imageUrl and thumbUrl fields carry URLs between the share
 * paths and the permission callback. init must run first, since columnId, itemStyle and options
 * are set only there; destroy undoes init's event-bus registration.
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
import android.support.v7.widget.GridLayoutManager;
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
import com.tencent.connect.common.Constants;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.calsazo.calsazo.adapter.ArticleListAdapter;
import com.calsazo.calsazo.adapter.ArticleListStyle1Adapter;
import com.calsazo.calsazo.adapter.ArticleListStyle2Adapter;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.ArticleModel;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.ContentRepository;
import com.calsazo.calsazo.model.bean.ArticleColumnInfo;
import com.calsazo.calsazo.model.bean.ArticleInfo;
import com.calsazo.calsazo.model.bean.ArticleInfoList;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.event.RefreshArticleTabByColumnIdEvent;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.model.bean.event.ShareResultEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;
import com.calsazo.calsazo.view.GridListView;
import com.calsazo.calsazo.widget.PublishShareDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleItemPresenter extends BasePresenter {


    /**
     * List view wrapper; it supplies the column JSON through initJoinPoints and receives the
     * adapter plus the more, empty and loading indicators.
     */
    private GridListView mView;
    private ContentRepository model;
    /**
     * Backing list for every adapter, passed by reference; refreshes clear it, loadMoreData
     * appends to it, and on a last page of style 2 it ends with an empty placeholder ArticleInfo.
     */
    private List<ArticleInfo> mData = null;
    /**
     * Page size sent with each request; a response holding fewer than 7 articles marks the last
     * page.
     */
    private int limit = 7;
    /**
     * Start position of the most recently appended page: 0 after a first load, then currentPage *
     * limit just before currentPage grows.
     */
    private int offset = 0;
    /**
     * Count of pages loaded so far; loadMoreData asks for articles starting at currentPage *
     * limit, e.g. 1 * 7 = 7 after the first page, then 14.
     */
    private int currentPage = 1;
    private boolean isLastPage = false;
    private ArticleListStyle2Adapter articleListStyle2Adapter;
    private ArticleListStyle1Adapter articleListStyle1Adapter;
    private ArticleListAdapter articleListStyle1AndStyle2Adapter;
    /**
     * Two-span grid shared by the mixed list and the style-2 list; each load replaces its span
     * lookup to match the current mData.
     */
    private GridLayoutManager layoutManager;
    /**
     * Value "1" gives a one-per-row linear list, "2" a two-column grid, and an empty value the
     * mixed list; any other value gets no adapter at all.
     */
    private String itemStyle;
    private final String itemStyle1 = "1";
    private final String itemStyle2 = "2";
    /**
     * The value "0" sends refreshData and initData down the mixed-list branch and makes
     * loadMoreData do nothing.
     */
    private String columnId;

    /**
     * True when the latest first-page or next-page fetch returned fewer than limit articles.
     */
    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    /**
     * Builds the grid manager with 2 spans here because init may hand it to the view before any
     * data has arrived.
     */
    public ArticleItemPresenter(DisplayController displayController, GridListView mView) {
        super(displayController);
        this.mView = mView;
        mData = new ArrayList<>();
        model = new ContentRepository();
        layoutManager = new GridLayoutManager(displayController.getContext(), 2);
    }

    /**
     * Registers for the three onEventMainThread handlers, then sets Glide options that skip both
     * disk and memory cache, so share images are fetched fresh every time. If the column JSON does
     * not parse, the method stops: no adapter is set and no data is requested.
     */
    @Override
    public void init(Intent intent) {
        registerEventBus();
        options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        ArticleColumnInfo columnInfo = JsonUtil.fromJson(mView.initJoinPoints(), ArticleColumnInfo.class);
        if (columnInfo != null) {
            columnId = columnInfo.getColumnId();
            columnInfo.getName();
            itemStyle = columnInfo.getItemStyle();
            //没有指定样式时，style1和style2混排
            if (StringUtils.isEmpty(itemStyle)) {
                mView.setEmptyVisible(false);
                articleListStyle1AndStyle2Adapter = new ArticleListAdapter(displayController);
                articleListStyle1AndStyle2Adapter.setOnShareListener(new ArticleListAdapter.OnShareListener() {
                    @Override
                    public void onArticleShare(String articleId) {
                        showShareDialog(articleId);
                    }
                });
                // The shared grid manager lets a mixed row hold one full-width item or two
                // half-width items, according to the span lookup that initData installs.
                mView.setLinearAdapter(articleListStyle1AndStyle2Adapter, layoutManager);
            } else {
                mView.setEmptyVisible(true);
                if (itemStyle.equals(itemStyle1)) {
                    articleListStyle1Adapter = new ArticleListStyle1Adapter(displayController);
                    articleListStyle1Adapter.setOnArticleClickListener(new ArticleListStyle1Adapter.OnArticleClickListener() {
                        @Override
                        public void onArticleClick(String articleId) {
                            showShareDialog(articleId);
                        }
                    });
                    // Style 1 gets its own LinearLayoutManager, so the shared grid's span lookup
                    // never affects it.
                    mView.setLinearAdapter(articleListStyle1Adapter, new LinearLayoutManager(displayController.getContext()));

                } else if (itemStyle.equals(itemStyle2)) {
                    articleListStyle2Adapter = new ArticleListStyle2Adapter(displayController);
                    articleListStyle2Adapter.setOnArticleClickListener(new ArticleListStyle2Adapter.OnArticleClickListener() {
                        @Override
                        public void onArticleClick(String articleId) {
                            showShareDialog(articleId);
                        }
                    });
                    mView.setLinearAdapter(articleListStyle2Adapter, layoutManager);
                }
            }
            // Reached for every parsed column, even when the style is neither "1" nor "2"; in that
            // case initData only fills mData.
            initData();
        }
    }

    /**
     * Does nothing without a network. The response arrives as a Map whose numeric code is read as
     * a Double; only code 0 leads on, with the "data" map wrapped into a JSONObject for
     * shareSomething. Any other code only dismisses the loading dialog.
     */
    private void showShareDialog(String articleId) {
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            new ArticleModel().shareArticle(articleId, new BaseModel.ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    Map result = (Map) o;
                    double code = (Double) result.get("code");
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (code == 0) {
                        Map data = (Map) result.get("data");
                        JSONObject shareJson = new JSONObject(data);
                        shareSomething(shareJson);
                    }
                }

                @Override
                public void onFailure(int i, String s) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(s);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    // A 401 resets the user settings and opens the login screen; a later
                    // RefreshStatusEvent with "login_success" then reloads this list through
                    // refreshData.
                    if (errorInfo != null && errorInfo.code == 401) {
                        XApplication.initUserSettings(false);
                        displayController.toLogin(true);
                    } else {
                        ToastUtil.show(errorInfo.message);
                    }
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            });
        }
    }


    /**
     * Handlers with this name are delivered by the event bus registered in init. Only a status of
     * exactly "login_success" triggers a reload.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(RefreshStatusEvent event) {
        if ("login_success".equals(event.status)) {
            refreshData();
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ShareResultEvent event) {
        // QQ分享的结果回调
        if (event != null && event.requestCode == Constants.REQUEST_QQ_SHARE) {
            // Forwards the activity result so the QQ SDK can decode it and call qqShareListener,
            // which closes the loading dialog that a share path opened.
            Tencent.onActivityResultData(event.requestCode, event.resultCode, event.data, qqShareListener);
        }
    }

    /**
     * Reloads only when both ids are non-empty and equal, so a refresh event for one column leaves
     * the other column tabs untouched.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(RefreshArticleTabByColumnIdEvent event) {
        if (!StringUtils.isEmpty(columnId) && !StringUtils.isEmpty(event.columnId)) {
            if (columnId.equals(event.columnId)) {
                refreshData();
            }
        }
    }


    /**
     * Used both for a direct shareToQQ call and for results that arrive through ShareResultEvent.
     * Every outcome except a warning dismisses the loading dialog and shows a toast.
     */
    IUiListener qqShareListener = new IUiListener() {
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
        public void onCancel() {
            displayController.getBaseActivity().dismissLoadingDialog();
            ToastUtil.show("分享取消!");
        }

        @Override
        public void onWarning(int code) {

        }
    };


    /**
     * Reloads the first page from position 0 without a loading dialog. Each callback ends with
     * EventUtil.finishRefresh, so the refresh indicator stops on success and on both failure
     * kinds. With no network, nothing runs, finishRefresh included.
     */
    public void refreshData() {
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            // This branch uses the mixed adapter, so it depends on the "0" column having had an
            // empty item style in init.
            if (columnId.equals("0")) {
                model.getArticleInfoList(columnId, 0, limit, new BaseModel.ResultCallback<ArticleInfoList>() {
                    @Override
                    public void onSuccess(ArticleInfoList articleInfoList) {
                        if (articleInfoList != null && articleInfoList.getArticles() != null) {
                            // The more view is toggled only while displayController reports a
                            // dialog showing: it is shown for an empty page and hidden otherwise.
                            if (displayController.isDialogShowing()) {
                                if (articleInfoList.getArticles().isEmpty()) {
                                    mView.setMoreVisible(true);
                                } else {
                                    mView.setMoreVisible(false);
                                }
                            }
                            List<ArticleInfo> articles = articleInfoList.getArticles();
                            // Resets paging together with the data, so the next loadMoreData
                            // starts at position 7 instead of continuing the old sequence.
                            mData.clear();
                            offset = 0;
                            currentPage = 1;
                            mData.addAll(articles);

                            articleListStyle1AndStyle2Adapter.setArticles(mData);

                            // Style-1 articles take both spans and all others take one. For styles
                            // [1, 2, 2], item 0 fills a row and items 1 and 2 share the next one.
                            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    if (mData != null && !mData.isEmpty()) {
                                        ArticleInfo articleInfo = mData.get(position);

                                        return articleInfo.getItemStyle() == 1 ? 2 : articleInfo.getItemStyle() == 2 ? 1 : 1;
                                    } else {
                                        return 1;
                                    }
                                }
                            });
                        }
                        EventUtil.finishRefresh();
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        EventUtil.finishRefresh();
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        EventUtil.finishRefresh();
                    }
                });
            } else {

                model.getArticleInfoList(columnId, 0, limit, new BaseModel.ResultCallback<ArticleInfoList>() {
                    @Override
                    public void onSuccess(ArticleInfoList articleInfoList) {
                        if (articleInfoList != null && articleInfoList.getArticles() != null) {
                            if (displayController.isDialogShowing()) {
                                if (articleInfoList.getArticles().isEmpty()) {
                                    mView.setMoreVisible(true);
                                } else {
                                    mView.setMoreVisible(false);
                                }
                            }
                            List<ArticleInfo> articles = articleInfoList.getArticles();
                            mData.clear();
                            offset = 0;
                            currentPage = 1;
                            mData.addAll(articles);
                            // For example, 5 articles returned against a limit of 7 makes this the
                            // last page.
                            boolean isLastPage = articleInfoList.getArticles().size() < limit;
                            setLastPage(isLastPage);
                            if (itemStyle.equals(itemStyle1)) {
                                // Style 1 receives the last-page flag through setLoadMore, and
                                // style 2 through setShowNoMore.
                                articleListStyle1Adapter.setLoadMore(isLastPage);
                                articleListStyle1Adapter.updateArticles(mData);
                            } else if (itemStyle.equals(itemStyle2)) {
                                articleListStyle2Adapter.setShowNoMore(isLastPage);
                                if (isLastPage) {
//                                    加一个空的item,用来标识唯一item占用的空间
                                    ArticleInfo articleInfo = new ArticleInfo();
                                    // The placeholder is appended after isLastPage has been
                                    // computed from the server list, so it never changes that
                                    // count.
                                    mData.add(articleInfo);
//                                    拿到加载的更多视图的位置
                                    final int lastIndex = mData.size() - 1;
                                    // With 5 articles plus the placeholder, lastIndex is 5:
                                    // positions 0 to 4 take one span each and position 5 takes
                                    // both, filling its own row.
                                    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                                        @Override
                                        public int getSpanSize(int position) {
                                            return position == lastIndex ? 2 : 1;
                                        }
                                    });
                                }
                                articleListStyle2Adapter.setArticles(mData);
                            }
                        }
                        EventUtil.finishRefresh();
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        EventUtil.finishRefresh();
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        EventUtil.finishRefresh();
                    }
                });
            }
        }
    }

    /**
     * Fetches the same first page as refreshData, but shows a loading dialog first and dismisses
     * it in every callback instead of calling finishRefresh. With no network, it only shows the
     * more view while a dialog is showing.
     */
    public void initData() {
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("数据加载中...");
            if (columnId.equals("0")) {
                model.getArticleInfoList(columnId, 0, limit, new BaseModel.ResultCallback<ArticleInfoList>() {
                    @Override
                    public void onSuccess(ArticleInfoList articleInfoList) {
                        if (articleInfoList != null && articleInfoList.getArticles() != null) {
                            if (displayController.isDialogShowing()) {
                                if (articleInfoList.getArticles().isEmpty()) {
                                    mView.setMoreVisible(true);
                                } else {
                                    mView.setMoreVisible(false);
                                }
                            }
                            List<ArticleInfo> articles = articleInfoList.getArticles();
                            mData.clear();
                            offset = 0;
                            currentPage = 1;
                            mData.addAll(articles);

                            articleListStyle1AndStyle2Adapter.setArticles(mData);

                            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    // Same rule as in refreshData: a style-1 item takes both spans
                                    // and anything else takes one.
                                    if (mData != null && !mData.isEmpty() && mData.get(position).getItemStyle() == 1) {
                                        return 2;
                                    } else {
                                        return 1;
                                    }
                                }
                            });

                        } else {
                            if (displayController.isDialogShowing()) {
                                mView.setMoreVisible(true);
                            }
                        }
                        // Only the mixed-list branch sets the loading view visible after its first
                        // load.
                        if (displayController.isDialogShowing()) {
                            mView.setLoadingVisible(true);
                        }
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        if (displayController.isDialogShowing()) {
                            mView.setMoreVisible(true);
                            mView.setLoadingVisible(true);
                        }
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        if (displayController.isDialogShowing()) {
                            mView.setMoreVisible(true);
                            mView.setLoadingVisible(true);
                        }
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                });
            } else {
                model.getArticleInfoList(columnId, 0, limit, new BaseModel.ResultCallback<ArticleInfoList>() {
                    @Override
                    public void onSuccess(ArticleInfoList articleInfoList) {
                        if (articleInfoList != null && articleInfoList.getArticles() != null) {
                            if (displayController.isDialogShowing()) {
                                if (articleInfoList.getArticles().isEmpty()) {
                                    mView.setMoreVisible(true);
                                } else {
                                    mView.setMoreVisible(false);
                                }
                            }
                            List<ArticleInfo> articles = articleInfoList.getArticles();
                            mData.clear();
                            offset = 0;
                            currentPage = 1;
                            mData.addAll(articles);
                            // Computed from the server list before any placeholder is added, so
                            // the count is exact.
                            boolean isLastPage = articleInfoList.getArticles().size() < limit;
                            setLastPage(isLastPage);
                            if (itemStyle.equals(itemStyle1)) {
                                articleListStyle1Adapter.setLoadMore(isLastPage);
                                articleListStyle1Adapter.updateArticles(mData);
                            } else if (itemStyle.equals(itemStyle2)) {
                                articleListStyle2Adapter.setShowNoMore(isLastPage);
                                if (isLastPage) {
//                                    加一个空的item,用来标识唯一item占用的空间
                                    ArticleInfo articleInfo = new ArticleInfo();
                                    mData.add(articleInfo);
//                                    拿到加载的更多视图的位置
                                    final int lastIndex = mData.size() - 1;
                                    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                                        @Override
                                        public int getSpanSize(int position) {
                                            return position == lastIndex ? 2 : 1;
                                        }
                                    });
                                }
                                articleListStyle2Adapter.setArticles(mData);
                            }
                        } else {
                            if (displayController.isDialogShowing()) {
                                mView.setMoreVisible(true);
                            }
                        }
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        if (displayController.isDialogShowing()) {
                            mView.setMoreVisible(true);
                        }
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        if (displayController.isDialogShowing()) {
                            mView.setMoreVisible(true);
                        }
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                });
            }
        } else {
            if (displayController.isDialogShowing()) {
                mView.setMoreVisible(true);
            }
        }
    }

    /**
     * Only style columns page; the "0" column loads one page only. No network check is made here.
     * The request starts at currentPage * limit, e.g. position 14 when two pages are loaded.
     */
    public void loadMoreData() {
        if (!columnId.equals("0")) {
            model.getArticleInfoList(columnId, currentPage * limit, limit, new BaseModel.ResultCallback<ArticleInfoList>() {
                @Override
                public void onSuccess(ArticleInfoList articleInfoList) {
                    if (articleInfoList != null && articleInfoList.getArticles() != null) {
                        List<ArticleInfo> articles = articleInfoList.getArticles();
                        // Records where this page started, then advances the page count, so the
                        // next call asks for the following block.
                        offset = currentPage * limit;
                        currentPage++;
                        // Appends to the same list the adapter already holds, so the adapter
                        // receives the full list again, not only the new page.
                        mData.addAll(articles);
                        boolean isLastPage = articles.size() < limit;
                        setLastPage(isLastPage);
                        if (itemStyle.equals(itemStyle1)) {
                            articleListStyle1Adapter.setLoadMore(isLastPage);
                            articleListStyle1Adapter.updateArticles(mData);
                        } else if (itemStyle.equals(itemStyle2)) {
                            articleListStyle2Adapter.setShowNoMore(isLastPage);
                            // The footer placeholder is added only when the last page arrives, so
                            // mData has no placeholder while more pages remain.
                            if (isLastPage) {
//                                加一个空的item,用来标识唯一item占用的空间
                                ArticleInfo articleInfo = new ArticleInfo();
                                mData.add(articleInfo);
//                                拿到加载的更多视图的位置
                                final int lastIndex = mData.size() - 1;
                                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                                    @Override
                                    public int getSpanSize(int position) {
                                        return position == lastIndex ? 2 : 1;
                                    }
                                });
                            }
                            articleListStyle2Adapter.setArticles(mData);
                        }
                    }
                    // Hides the loading view on success and on both failure kinds, but only while
                    // a dialog is showing.
                    if (displayController.isDialogShowing()) {
                        mView.setLoadingVisible(false);
                    }
                }

                @Override
                public void onFailure(int i, String s) {
                    if (displayController.isDialogShowing()) {
                        mView.setLoadingVisible(false);
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    if (displayController.isDialogShowing()) {
                        mView.setLoadingVisible(false);
                    }
                }
            });
        }
    }

    @Override
    public void destroy() {
        // Unregisters before the base cleanup, matching the registration made in init.
        unregisterEventBus();
        super.destroy();
    }

    /**
     * Holds the most recent share dialog; each call to shareSomething replaces it.
     */
    PublishShareDialog pDialog = null;

    /**
     * A cover image is shown only when the JSON holds a non-empty imageUrl; the URL is also stored
     * in the field so a later permission result can save the same image. All four dialog buttons
     * get this presenter and the same shareJson, whatever the branch.
     */
    private void shareSomething(JSONObject shareJson) {

        pDialog = new PublishShareDialog(displayController.getContext());
        // Checks both that the key text occurs in the JSON and that its value is non-empty, so an
        // empty imageUrl skips the cover entirely.
        if (shareJson.toString().contains("imageUrl") && !StringUtils.isEmpty(shareJson.optString("imageUrl", ""))) {
            try {
                pDialog.getCoverImage().setVisibility(View.VISIBLE);
                imageUrl = shareJson.getString("imageUrl");

                if (!StringUtils.isEmpty(imageUrl)) {
                    Picasso.with(getDisplayController().getBaseActivity()).load(imageUrl).into(pDialog.getCoverImage());
                }
                pDialog.getCoverImage().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // On SDK levels from 23, the storage permission is requested before
                        // saving, using request code 104. onRequestPermissionsResult maps 104 back
                        // to saveImage. Below level 23, the save happens directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int permission = ContextCompat.checkSelfPermission(displayController.getBaseActivity(),
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (permission != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(displayController.getBaseActivity(), new String[]{
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
                            } else {
                                saveImage(imageUrl);
                            }
                        } else {
                            saveImage(imageUrl);
                        }
                        // Returning false leaves the long click unconsumed, so other handlers on
                        // the view still receive it.
                        return false;
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        pDialog.setFirstClickListener(new ArticleItemPresenterClosure3(this, shareJson));
        pDialog.setSecondClickListener(new ArticleItemPresenterClosure4(this, shareJson));
        pDialog.setThirdClickListener(new ArticleItemPresenterClosure5(this, shareJson));
        pDialog.setFourthClickListener(new ArticleItemPresenterClosure6(this, shareJson));
        pDialog.show();
    }


    /**
     * Set in init to skip Glide's disk and memory caches; every share and save load applies it, so
     * init has to run before any of them.
     */
    private RequestOptions options = null;

    /**
     * Downloads the image as a Bitmap and writes it through BitmapUtils under the fixed name
     * "img_tmp_h5page_book", so each save uses the same name. A toast reports the result and the
     * loading dialog is dismissed.
     */
    public void saveImage(String url) {
        Glide.with(getDisplayController().getContext()).asBitmap().load(url)
                .apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (BitmapUtils.saveBitmap(getDisplayController().getContext(), resource, "img_tmp_h5page_book", false)) {
                    ToastUtil.show("保存图片成功");
                } else {
                    ToastUtil.show("保存图片失败，请稍后重试");
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        });
    }

    /**
     * 保存图片后并且进行qq分享
     */
    public void saveImageAndQQShare(String url) {
        // Saves under the same fixed name as saveImage, then reads that cached path back and hands
        // it to QQ as a local image share. The QQ result reaches qqShareListener, which dismisses
        // the loading dialog. A failed save or download dismisses the dialog here instead.
        Glide.with(getDisplayController().getContext()).asBitmap().load(url)
                .apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (BitmapUtils.saveBitmap(getDisplayController().getContext(), resource, "img_tmp_h5page_book", false)) {
                    String filePath = BitmapUtils.getCachedImagePath(XApplication.getInstance(), "img_tmp_h5page_book");
                    Bundle params = new Bundle();
                    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);//注意：分享类型为图片类型不能添加摘要信息
                    //本地二进制图片路径
                    params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, filePath);
                    XApplication.getTencentApi().shareToQQ(displayController.getBaseActivity(), params, qqShareListener);
                } else {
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
     * 分享到微信
     *
     * @param scene 微信消息类型 会话或者朋友圈
     */
    final void shareToWx(JSONObject shareJson, final int scene) {

        // Returns before showing any loading dialog when WeChat is missing, so no dialog is left
        // open on that path.
        if (!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.show("您未安装微信客户端");
            return;
        }
        displayController.getBaseActivity().showLoading("处理中...");

        // An image share needs two downloads in sequence: the full image becomes the WXImageObject
        // and the thumbnail, compressed to JPEG bytes, becomes thumbData. The request is sent only
        // after both have loaded.
        if (shareJson.toString().contains("imageUrl") && !StringUtils.isEmpty(shareJson.optString("imageUrl", ""))) {
            try {
                imageUrl = shareJson.getString("imageUrl");
                thumbUrl = shareJson.getString("thumbUrl");
            } catch (JSONException e) {
                displayController.getBaseActivity().dismissLoadingDialog();
                e.printStackTrace();
            }
            Glide.with(getDisplayController().getContext()).asBitmap().load(imageUrl)
                    .apply(options).into(new SimpleTarget<Bitmap>() {


                @Override
                public void onResourceReady(final Bitmap bitmap, Transition<? super Bitmap> transition) {
                    Glide.with(getDisplayController().getContext()).asBitmap()
                            .load(thumbUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap thumbBitmap, Transition<? super Bitmap> transition) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            WXImageObject imgObj = new WXImageObject(bitmap);
                            WXMediaMessage msg = new WXMediaMessage();
                            msg.mediaObject = imgObj;

                            byte[] thumbData = BitmapUtils.bitmapToBytes(thumbBitmap, Bitmap.CompressFormat.JPEG);
                            msg.thumbData = thumbData;
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The transaction tag is a prefix plus the current time in
                            // milliseconds, which tells image and web page requests apart.
                            req.transaction = "img" + System.currentTimeMillis();
                            req.message = msg;
                            // The scene passed in picks the WeChat target, chat or moments, and is
                            // copied unchanged into the request.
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
            // A web page share reads pageUrl, desc and title before the thumbnail download; a
            // missing key throws JSONException, which dismisses the loading dialog and sends
            // nothing.
            try {
                thumbUrl = shareJson.getString("thumbUrl");
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = shareJson.getString("pageUrl");
                final WXMediaMessage msg = new WXMediaMessage(webpage);

                msg.description = shareJson.getString("desc");
                msg.title = shareJson.getString("title");
                final SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "webpage" + System.currentTimeMillis();
                Glide.with(displayController.getContext()).asBitmap().load(thumbUrl)
                        .apply(options).into(new SimpleTarget<Bitmap>() {


                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        byte[] thumb = BitmapUtils.bitmapToBytes(resource, Bitmap.CompressFormat.JPEG);
                        msg.thumbData = thumb;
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
     * Shared by every share path and by onRequestPermissionsResult; the value assigned most
     * recently is the one used.
     */
    String imageUrl;
    String thumbUrl;


    /**
     * 分享到微博
     */
    final void wbShare(final JSONObject shareJson) {
        if (AccessTokenKeeper.readAccessToken(displayController.getContext()).isSessionValid()) {
            displayController.getBaseActivity().showLoading("处理中...");
            if (shareJson.toString().contains("imageUrl") && !StringUtils.isEmpty(shareJson.optString("imageUrl", ""))) {
                try {
                    imageUrl = shareJson.getString("imageUrl");
                    Glide.with(displayController.getContext()).asBitmap().load(imageUrl)
                            .apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

                            // 设置图片
                            ImageObject imageObject = new ImageObject();
                            imageObject.setImageObject(resource);
                            weiboMessage.imageObject = imageObject;


                            TextObject textObject = new TextObject();

                            UserInfo user = AppPreferences.getUserInfo();
                            if (user != null) {
                                textObject.text = "我是#" + user.getName() + "# 我为星光书院代言";
                            } else {
                                textObject.text = "我为星光书院代言";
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
            } else {
                displayController.getBaseActivity().showLoading("处理中...");

                try {
                    thumbUrl = shareJson.getString("thumbUrl");
                    Glide.with(displayController.getContext()).asBitmap().load(thumbUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            try {
                                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                WebpageObject mediaObject = new WebpageObject();
                                mediaObject.setThumbImage(resource);
                                mediaObject.title = shareJson.getString("title");
                                mediaObject.actionUrl = shareJson.getString("pageUrl");
                                mediaObject.description = shareJson.getString("desc");
                                // A fresh random UUID is set as the identify value for each share.
                                mediaObject.identify = UUID.randomUUID().toString();
                                mediaObject.defaultText = "星光书院";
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
     * Keeps the share JSON captured at construction, so that after authorization it can rebuild
     * the same Weibo message that wbShare would have built.
     */
    private class WeiboAuthListener implements WbAuthListener {
        JSONObject shareJson = null;

        public WeiboAuthListener(JSONObject json) {
            this.shareJson = json;
        }

        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // The token is saved first, so a later wbShare call passes its isSessionValid check.
            // The work then runs on the UI thread because it shows toasts and dialogs and starts
            // Glide loads.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AccessTokenKeeper.writeAccessToken(displayController.getContext(), token);
                    ToastUtil.show("授权成功");
                    displayController.getBaseActivity().showLoading("处理中...");

                    // Same branching as wbShare: a non-empty imageUrl gives an image and text
                    // message, otherwise a web page message with the thumbnail.
                    if (shareJson.toString().contains("imageUrl") && !StringUtils.isEmpty(shareJson.optString("imageUrl", ""))) {
                        try {
                            imageUrl = shareJson.getString("imageUrl");
                            Glide.with(displayController.getContext()).asBitmap().load(imageUrl)
                                    .apply(options).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

                                    // 设置图片
                                    ImageObject imageObject = new ImageObject();
                                    imageObject.setImageObject(resource);
                                    weiboMessage.imageObject = imageObject;


                                    TextObject textObject = new TextObject();

                                    UserInfo user = AppPreferences.getUserInfo();
                                    if (user != null) {
                                        textObject.text = "我是#" + user.getName() + "# 我为星光书院代言";
                                    } else {
                                        textObject.text = "我为星光书院代言";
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
                    } else {
                        displayController.getBaseActivity().showLoading("处理中...");
                        try {
                            thumbUrl = shareJson.getString("thumbUrl");
                            Glide.with(displayController.getContext()).asBitmap().load(thumbUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    try {
                                        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                        WebpageObject mediaObject = new WebpageObject();
                                        mediaObject.setThumbImage(resource);
                                        mediaObject.title = shareJson.getString("title");
                                        mediaObject.actionUrl = shareJson.getString("pageUrl");
                                        mediaObject.description = shareJson.getString("desc");
                                        mediaObject.identify = UUID.randomUUID().toString();
                                        mediaObject.defaultText = "星光书院";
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

        /**
         * Cancelling only shows a toast; no token is stored.
         */
        @Override
        public void cancel() {
            ToastUtil.show("取消授权");
        }

        @Override
        public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
            ToastUtil.show(wbConnectErrorMessage.getErrorMessage());
        }
    }


    /**
     * init creates at most one adapter, so the null checks skip the others and only the active
     * list is redrawn.
     */
    public void refreshLayout() {
        if (articleListStyle1Adapter != null) {
            articleListStyle1Adapter.notifyDataSetChanged();
        }
        if (articleListStyle2Adapter != null) {
            articleListStyle2Adapter.notifyDataSetChanged();
        }
        if (articleListStyle1AndStyle2Adapter != null) {
            articleListStyle1AndStyle2Adapter.notifyDataSetChanged();
        }
    }

    /**
     * Request code 104 comes from the cover long-press and leads to saveImage; 103 leads to
     * saveImageAndQQShare. Both use the imageUrl field from the latest share. An empty
     * grantResults array, which Android delivers when the request is interrupted, is treated as a
     * denial and shows a toast.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 104) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage(imageUrl);
            } else {
                ToastUtil.show("请允许星光书院读取分享的图片，否则无法分享！");
            }
        } else if (requestCode == 103) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImageAndQQShare(imageUrl);
            } else {
                ToastUtil.show("请允许星光书院读取文件，否则无法保存图片！");
            }
        }
    }

    public void handleWeiboResponse(Intent intent) {

    }
}
