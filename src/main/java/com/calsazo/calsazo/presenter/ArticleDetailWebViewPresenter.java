/*
 * Drives an article detail screen. `init` takes an article id from the intent, fetches the article
 * through `ArticleModel`, fills the view's title and counters, then loads the article HTML into a
 * `BridgeWebView` that has JavaScript bridge handlers registered. Collect and praise send the
 * current flag to the model and redraw the counters from the reply without reloading the page.
 * Share requests from the toolbar or from the page go through a four-button dialog or straight
 * into the WeChat, QQ or Weibo paths, all of which load bitmaps with Glide using the `options`
 * built in `init`. The `imageUrl` and `thumbUrl` fields are shared by these paths and survive the
 * runtime-permission round trip, and full-screen video state is kept in the custom-view fields
 * between show and hide.
 */
package com.calsazo.calsazo.presenter;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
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
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.ArticleModel;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.bean.ArticleDetailInfo;
import com.calsazo.calsazo.model.bean.CollectResultBean;
import com.calsazo.calsazo.model.bean.PraiseResultBean;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.DeviceUtils;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SharedPrefsManager;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;
import com.calsazo.calsazo.view.ArticleView;
import com.calsazo.calsazo.widget.PublishShareDialog;

import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleDetailWebViewPresenter extends BasePresenter {

    /**
     * The view the WebView hands over for full-screen video. A non-null value means full screen is
     * active, and `onShowCustomView` uses that to treat a second show request as a request to
     * leave full screen.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * Orientation and system UI flags captured just before full screen starts, so
     * `onHideCustomView` can put the activity back exactly as it was.
     */
    private int mOriginalOrientation;
    private int mOriginalSystemUiVisibility;
    /**
     * Bridge callback stored by the handlers that call `setFunction`. Each new store replaces the
     * previous one, and it is exposed only through `getFunction`.
     */
    private CallBackFunction mFunction = null;
    private ArticleView mView;
    private ArticleModel model;
    /**
     * Null until the detail request succeeds. Every toolbar action returns early while it is null,
     * and the collect and praise replies update it in place.
     */
    ArticleDetailInfo mInfo;
    /**
     * A new dialog is built on every `shareSomething` call, so the listeners always capture the
     * latest share object.
     */
    PublishShareDialog pDialog = null;
    /**
     * Last image URL used by any share path. `onRequestPermissionsResult` reads it because the
     * permission callback carries only a request code, not the URL that was waiting.
     */
    String imageUrl;
    String thumbUrl;

    /**
     * Glide request options that skip both the disk and the memory cache, so every share or save
     * downloads the image again. The field stays null until `init` runs, so Glide calls must come
     * after `init`.
     */
    private RequestOptions options = null;

    /**
     * The model is created here, but no request is made until `init` supplies an article id.
     */
    public ArticleDetailWebViewPresenter(DisplayController controller, ArticleView view) {
        super(controller);
        mView = view;
        model = new ArticleModel();
    }

    @Override
    public void init(Intent intent) {
        String articleId = intent.getStringExtra("articleId");
        // The options are built before the id check, so they exist even if the activity is about
        // to finish.
        options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        // A missing or empty id finishes the hosting activity at once and sends no request.
        if (articleId != null && !articleId.isEmpty()) {
            getArticleInfo(articleId);
        } else {
            displayController.getBaseActivity().finish();
        }
    }

    /**
     * Asynchronous fetch. On success it stores the article and does the one full render
     * (`needLoad` true), which also sets up and loads the WebView. Both failure callbacks are
     * empty, so the screen stays as it was.
     */
    private void getArticleInfo(String articleId) {
        model.getArticleDetail(articleId, new BaseModel.ResultCallback<ArticleDetailInfo>() {
            @Override
            public void onSuccess(ArticleDetailInfo articleDetailInfo) {
                // A null body is ignored, which keeps `mInfo` null, so all toolbar actions stay
                // inert.
                if (articleDetailInfo != null) {
                    mInfo = articleDetailInfo;
                    if (mView != null) {
                        setArticleInfo(true);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {

            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {

            }
        });
    }


    @Override
    public void pause() {
        super.pause();
    }

    /**
     * Asks the server for a share payload for the current article and opens the share dialog with
     * it. Without a network connection the method does nothing, with no toast.
     */
    public void showShare() {
        if (mInfo == null) return;
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {

            model.shareArticle(mInfo.getArticleId(), new BaseModel.ResultCallback() {
                @Override
                public void onSuccess(Object data) {
                    Map map = (Map) data;
                    // The map is a generic JSON parse, and this cast requires the code to be
                    // stored as a `Double`. Only code 0 goes on: the nested `data` map is wrapped
                    // in a `JSONObject` and handed to `shareSomething`.
                    double code = (double) map.get("code");
                    // The loading dialog is dismissed on success and on both failure paths,
                    // whether or not the code is 0.
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (code == 0) {
                        map = (Map) map.get("data");
                        JSONObject object = new JSONObject(map);
                        shareSomething(object);
                    }
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.show(message);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    // A 401 clears the local user settings and opens the login screen. Any other
                    // error only shows the server message.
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

    public void toCollect() {
        changeCollect();
    }

    /**
     * Opens the comment list for this article's id and title, or shows the no-network toast when
     * offline.
     */
    public void toComment() {
        if (mInfo == null) return;
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            displayController.openComments(mInfo.getArticleId(), mInfo.getTitle());
        } else {
            ToastUtil.showNoNetwork();
        }
    }

    public void toPraise() {
        changePraise();
    }

    /**
     * Sends the article id together with the current collected flag. The new flag and count are
     * taken from the reply rather than flipped locally, so the UI follows what the server says.
     */
    public void changeCollect() {
        if (mInfo == null) return;
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            model.collectArticle(mInfo.getArticleId(), mInfo.isCollected(), new BaseModel.ResultCallback<CollectResultBean>() {
                @Override
                public void onSuccess(CollectResultBean data) {
                    // The reply arrives later, so `mInfo` and `mView` are checked again before
                    // writing. `setArticleInfo(false)` redraws the icons and counters without
                    // reloading the HTML.
                    if (data != null && mInfo != null && mView != null) {
                        mInfo.setCollected(data.isCollected());
                        mInfo.setCollectNum(data.getCollectNum());
                        setArticleInfo(false);
                    }
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    ToastUtil.show(message);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    // Same 401 handling as sharing: clear the user settings and send the user to
                    // login.
                    if (errorInfo != null && errorInfo.code == 401) {
                        XApplication.initUserSettings(false);
                        displayController.toLogin(true);
                    } else {
                        ToastUtil.show(errorInfo.message);
                    }
                }
            });
        } else {
            ToastUtil.showNoNetwork();
        }
    }

    /**
     * Mirrors `changeCollect` for praise: the current praised flag goes out, and the reply's flag
     * and count replace the local values.
     */
    public void changePraise() {
        if (mInfo == null) return;
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            model.praiseArticle(mInfo.getArticleId(), mInfo.isPraised(), new BaseModel.ResultCallback<PraiseResultBean>() {
                @Override
                public void onSuccess(PraiseResultBean data) {
                    if (data != null && mInfo != null && mView != null) {
                        mInfo.setPraised(data.isPraised());
                        mInfo.setPraiseNum(data.getPraiseNum());
                        setArticleInfo(false);
                    }
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    ToastUtil.show(message);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    if (errorInfo != null && errorInfo.code == 401) {
                        XApplication.initUserSettings(false);
                        displayController.toLogin(true);
                    } else {
                        ToastUtil.show(errorInfo.message);
                    }
                }
            });
        } else {
            ToastUtil.showNoNetwork();
        }
    }

    /**
     * Requires `mInfo` to be non-null. With `needLoad` true (only from the first fetch) it also
     * configures the WebView, registers the bridge handlers and loads the HTML, in that order, so
     * the settings, handlers and client are in place before the page starts running.
     */
    private void setArticleInfo(boolean needLoad) {
        if (mView != null) {
            if (mInfo.getTitle() != null) {
                mView.getTitleView().setText(mInfo.getTitle());
            }

            if (mInfo.isCollected()) {
                mView.getCollectView().setBackgroundResource(R.drawable.icon_article_collected);
            } else {
                mView.getCollectView().setBackgroundResource(R.drawable.icon_article_uncollect);
            }
            // The count is turned into a string first, because `TextView.setText(int)` would treat
            // the number as a resource id.
            mView.getCollectNumView().setText("" + mInfo.getCollectNum());
            mView.getCommentNumView().setText("" + mInfo.getCommentNum());
            if (mInfo.isPraised()) {
                mView.getPraiseView().setBackgroundResource(R.drawable.icon_lesson_praised);
            } else {
                mView.getPraiseView().setBackgroundResource(R.drawable.icon_lesson_unpraised);
            }
            mView.getPraiseNumView().setText("" + mInfo.getPraiseNum());

            if (needLoad) {
                initWbConfig(mView.getWebView());
                initWebViewHandler(mView.getWebView());

                // Loading from data with a null base URL makes the WebView report `about:blank` as
                // its URL. `isArticlePage` relies on that to tell the article from pages opened
                // out of it.
                mView.getWebView().loadDataWithBaseURL(null, mInfo.getHtmlContent(), "text/html", "UTF-8", null);
            }
        }

    }

    /**
     * Code 104 comes from the long-press save on the dialog cover, and code 103 from the dialog's
     * QQ button. Both reuse the `imageUrl` field stored before the request. An empty result array,
     * as when the request is interrupted, counts as a denial.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 104) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage(imageUrl);
            } else {
                ToastUtil.show("请允许晨读书院读取分享的图片，否则无法分享！");
            }
        } else if (requestCode == 103) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImageAndQQShare(imageUrl);
            } else {
                // The QQ button showed a loading dialog before asking for permission, so it is
                // dismissed here when the user denies.
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show("请允许晨读书院读取文件，否则无法保存图片！");
            }
        }
    }

    /**
     * The `webView` parameter is captured by the `getToken` and `setToken` checks and by
     * `onPageFinished`. The other calls go through `mView.getWebView()`, which `setArticleInfo`
     * also passed in as this parameter.
     */
    private void initWebViewHandler(BridgeWebView webView) {

        // Downloads are not handled in app. The URL goes to whatever app handles `ACTION_VIEW` for
        // it, and if no such app exists the exception is swallowed and nothing happens.
        mView.getWebView().setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    displayController.getBaseActivity().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app can view this URI; the download is ignored.
                }
            }
        });

        // The progress and file-chooser callbacks do nothing. The two longer `openFileChooser`
        // overloads forward to the one-argument one, so file inputs on the page open no chooser.
        mView.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType, String capture) {
                openFileChooser(uploadMsg);
            }

            @Override
            public Bitmap getDefaultVideoPoster() {
                // The launcher icon serves as the poster a video element shows before it starts
                // playing.
                return BitmapFactory.decodeResource(getDisplayController().getContext().getResources(), R.mipmap.ic_launcher);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // A show request that arrives while a custom view is already up is treated as a
                // request to leave full screen.
                if (mCustomView != null) {
                    onHideCustomView();
                    return;
                }
                mCustomView = view;
                // The current UI flags and orientation are saved before anything changes.
                // Reversing these steps would make hide restore the full-screen state.
                mOriginalSystemUiVisibility = displayController.getBaseActivity().getWindow().getDecorView().getSystemUiVisibility();
                mOriginalOrientation = displayController.getBaseActivity().getRequestedOrientation();
                mCustomViewCallback = callback;
                // The window's decor view is a `FrameLayout`, so the video view can be laid over
                // all other content at full size.
                FrameLayout decor = (FrameLayout) getDisplayController().getBaseActivity().getWindow().getDecorView();
                decor.addView(mCustomView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                // Immersive flags hide both the status bar and the navigation bar and lay the
                // video out behind them.
                getDisplayController().getBaseActivity().getWindow().getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE);
                // Video is forced to landscape. The orientation saved above is restored on hide.
                getDisplayController().getBaseActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onHideCustomView() {
                FrameLayout decor = (FrameLayout) getDisplayController().getBaseActivity().getWindow().getDecorView();
                decor.removeView(mCustomView);
                mCustomView = null;
                getDisplayController().getBaseActivity().getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);
                getDisplayController().getBaseActivity().setRequestedOrientation(mOriginalOrientation);
                mCustomViewCallback = null;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        // Each handler name is a function the page can call through the JS bridge. This one stores
        // the page's callback and then starts WeChat authorization.
        mView.getWebView().registerHandler("getWeChatAuthCode", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                setFunction(function);
                wxLogin();
            }
        });

        // Tells the rest of the app that the member status changed. The page's callback is never
        // answered.
        mView.getWebView().registerHandler("updateMemberStatus", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                EventUtil.updateMemberStatus();
            }
        });

        // Hides the dialogs through the display controller. The page's callback is not used.
        mView.getWebView().registerHandler("closeWebview", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                displayController.hideDialogs();
            }
        });

        // `shareImage` and `sharePage` do exactly the same thing. Whether the dialog shares an
        // image or a web page is decided later by the JSON itself, by whether it has a non-empty
        // `imageUrl`, not by which handler was called.
        mView.getWebView().registerHandler("shareImage", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // The callback is stored before parsing, so malformed JSON still replaces
                // `mFunction`. The parse error is only printed, and no dialog appears.
                try {
                    setFunction(function);
                    JSONObject object = new JSONObject(data);
                    shareSomething(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
        mView.getWebView().registerHandler("sharePage", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    setFunction(function);
                    JSONObject object = new JSONObject(data);
                    shareSomething(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mView.getWebView().registerHandler("getVersion", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Answers at once with the app's version name.
                function.onCallBack(DeviceUtils.getVersionName(displayController.getContext()));
            }

        });
        mView.getWebView().registerHandler("getToken", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // The token is given only while the WebView is on the article loaded from data. On
                // any other page the callback is never invoked, and the page gets no answer.
                if (!isArticlePage(webView)) return;
                function.onCallBack(AppPreferences.getToken());
            }

        });
        mView.getWebView().registerHandler("login", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                setFunction(function);
                // The callback is stored and the login screen opens. Nothing in this class answers
                // the page afterwards.
                displayController.toLogin(true);
            }

        });

        mView.getWebView().registerHandler("setToken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Same page check as `getToken`. The raw string from the page becomes the stored
                // token, with no parsing.
                if (!isArticlePage(webView)) return;
                AppPreferences.setToken(data);
            }

        });
        // The four direct WeChat handlers skip the dialog. The image and page variants differ only
        // in name: the share type again follows `imageUrl`, and only the scene (Timeline or
        // Session) changes.
        mView.getWebView().registerHandler("shareImageToTimeLine", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    setFunction(function);
                    JSONObject object = new JSONObject(data);
                    shareToWx(object, SendMessageToWX.Req.WXSceneTimeline);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        mView.getWebView().registerHandler("shareImageToWechatSession", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    setFunction(function);
                    JSONObject object = new JSONObject(data);
                    shareToWx(object, SendMessageToWX.Req.WXSceneSession);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        mView.getWebView().registerHandler("sharePageToTimeLine", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    setFunction(function);
                    JSONObject object = new JSONObject(data);
                    shareToWx(object, SendMessageToWX.Req.WXSceneTimeline);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        mView.getWebView().registerHandler("sharePageToWechatSession", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    setFunction(function);
                    JSONObject object = new JSONObject(data);
                    shareToWx(object, SendMessageToWX.Req.WXSceneSession);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // The client must be a `BridgeWebViewClient`, because the bridge messages travel through
        // it. The URL and request overrides only delegate to it.
        mView.getWebView().setWebViewClient(new BridgeWebViewClient(mView.getWebView()) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

                return super.shouldInterceptRequest(view, url);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                return super.shouldInterceptRequest(view, request);
            }

            // Runs after every finished page load, including pages opened from the article. The
            // script sets each image to at most the page width with height `auto`, which keeps its
            // aspect ratio.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // scale images down to the page width
                webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++) {var img = objs[i];  img.style.maxWidth = '100%'; img.style.height = 'auto'; }})()");
            }
        });

    }

    /**
     * True while the view shows the article it loaded: that page is loaded from its data with no
     * base URL, which the view reports as about:blank (or as no URL yet); a page reached from it by
     * a link has its own URL.
     */
    public static boolean isArticlePage(WebView view) {
        String page = view.getUrl();
        return page == null || "about:blank".equals(page);
    }

    /**
     * JavaScript is turned on because the bridge needs it. Caching is off, and pinch zoom works
     * with the on-screen zoom buttons hidden. Wide viewport together with overview mode fits the
     * content to the screen width, and DOM storage, the database and the app cache (in the app's
     * cache directory) are enabled.
     */
    private void initWbConfig(BridgeWebView mWbWebView) {
        if (mWbWebView != null) {
            WebSettings webSetting = mWbWebView.getSettings();
            webSetting.setSavePassword(false);
            webSetting.setJavaScriptEnabled(true);
            webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSetting.setBuiltInZoomControls(true);
            webSetting.setSupportZoom(true);
            webSetting.setDisplayZoomControls(false);
            webSetting.setUseWideViewPort(true);
            webSetting.setLoadWithOverviewMode(true);
            webSetting.setDatabaseEnabled(true);
            webSetting.setDomStorageEnabled(true);
            // The app cache limit is 8 * 1024 * 1024 = 8,388,608 bytes.
            webSetting.setAppCacheMaxSize(8 * 1024 * 1024);
            webSetting.setAllowFileAccess(true);
            webSetting.setAppCacheEnabled(true);
            webSetting.setAppCachePath(XApplication.getInstance().getCacheDir().getAbsolutePath());
            webSetting.setDatabaseEnabled(true);
            // A fixed token is appended to the stock user agent, so requests from this WebView
            // carry it.
            String userAgentString = webSetting.getUserAgentString() + " morningreader";
            webSetting.setUserAgentString(userAgentString);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // Lets media on the page start playing without a tap.
                webSetting.setMediaPlaybackRequiresUserGesture(false);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets some HTTP content load inside HTTPS pages instead of
                // being blocked outright.
                webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Remote debugging follows the app's debuggable flag. The call is static, so it
                // applies to every WebView in the process.
                WebView.setWebContentsDebuggingEnabled((mWbWebView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            }
            // Handles bridge messages from the page that name no registered handler.
            mWbWebView.setDefaultHandler(new DefaultHandler());
        }
    }

    /**
     * Builds the share dialog. The first two buttons share to a WeChat chat and to Timeline, the
     * third saves the image and shares it to QQ, and the fourth goes to Weibo; each button
     * dismisses the dialog. The cover image is shown only when the object has a non-empty
     * `imageUrl`.
     */
    private void shareSomething(JSONObject object) {

        pDialog = new PublishShareDialog(displayController.getContext());

        // The `contains` test alone would also match the word inside any value; the `optString`
        // check is what decides. For example, `{"imageUrl":""}` passes the first test but fails
        // the second, so the cover stays hidden.
        if (object.toString().contains("imageUrl") && !StringUtils.isEmpty(object.optString("imageUrl", ""))) {
            try {
                pDialog.getCoverImage().setVisibility(View.VISIBLE);
                imageUrl = object.getString("imageUrl");
                if (!StringUtils.isEmpty(imageUrl)) {
                    Picasso.with(getDisplayController().getBaseActivity()).load(imageUrl).into(pDialog.getCoverImage());
                }

                // On Android M and later without storage permission, request code 104 is sent and
                // the save resumes in `onRequestPermissionsResult` with the stored `imageUrl`.
                // Returning false leaves the long press unconsumed.
                pDialog.getCoverImage().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ContextCompat.checkSelfPermission(displayController.getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(displayController.getBaseActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);

                            } else {
                                saveImage(imageUrl);
                            }
                        } else {

                            saveImage(imageUrl);
                        }
                        return false;
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        pDialog.setFirstClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToWx(object, SendMessageToWX.Req.WXSceneSession);

                pDialog.dismiss();
            }

        });
        pDialog.setSecondClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToWx(object, SendMessageToWX.Req.WXSceneTimeline);

                pDialog.dismiss();
            }
        });
        // The loading dialog is shown before the permission check. If `imageUrl` is missing,
        // `getString` throws and the dialog is dismissed in the catch; a denied permission
        // dismisses it in `onRequestPermissionsResult`.
        pDialog.setThirdClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    displayController.getBaseActivity().showLoading("处理中...");
                    imageUrl = object.getString("imageUrl");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(displayController.getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(displayController.getBaseActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 103);

                        } else {
                            saveImageAndQQShare(imageUrl);
                        }
                    } else {
                        saveImageAndQQShare(imageUrl);
                    }
                } catch (JSONException e) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    e.printStackTrace();
                }
                pDialog.dismiss();
            }


        });
        // Weibo sharing uses the same share object as the other buttons.
        pDialog.setFourthClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wbShare(object);
                pDialog.dismiss();
            }
        });
        pDialog.show();
    }

    /**
     * Downloads the image without caches and saves it through `BitmapUtils` under the same fixed
     * name that `saveImageAndQQShare` uses. A toast reports the outcome, and any loading dialog is
     * dismissed afterwards.
     */
    public void saveImage(String imageUrl) {
        Glide.with(getDisplayController().getContext())
                .asBitmap()
                .load(imageUrl)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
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
     * Saves the image, then shares the saved local file to QQ as an image. On success the loading
     * dialog stays up until `qqShareListener` reports the outcome. A save or download failure
     * dismisses it here with a failure toast.
     */
    public void saveImageAndQQShare(String imageUrl) {
        Glide.with(getDisplayController().getContext())
                .asBitmap()
                .load(imageUrl)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (BitmapUtils.saveBitmap(getDisplayController().getContext(), resource, "img_tmp_h5page_book", false)) {
                            Bundle params = new Bundle();
                            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                            // The path is looked up by the same fixed name the bitmap was just
                            // saved under, so the two names must stay in step.
                            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, BitmapUtils.getCachedImagePath(XApplication.getInstance(), "img_tmp_h5page_book"));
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
     * Receives QQ share results both from `shareToQQ` and, through `onActivityResult`, from
     * `Tencent.onActivityResultData`. Every outcome except a warning dismisses the loading dialog
     * and shows a toast.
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

        @Override
        public void onWarning(int code) {

        }
    };

    /**
     * 微信分享
     */
    final void shareToWx(JSONObject shareData, int scene) {
        // Stops with a toast before showing any loading dialog when the WeChat client is not
        // installed.
        if (!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.show("您未安装微信客户端");
            return;
        }
        displayController.getBaseActivity().showLoading("处理中...");

        if (shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(shareData.optString("imageUrl", ""))) {
            // Image share: both `imageUrl` and `thumbUrl` are read before any load starts.
            try {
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
                            // The thumbnail is requested only after the full image has arrived.
                            // The loading dialog closes and the request is sent only when both
                            // bitmaps are ready, and a failure at either step shows the failure
                            // toast.
                            Glide.with(getDisplayController().getContext())
                                    .asBitmap()
                                    .load(thumbUrl)
                                    .apply(options)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> f) {
                                            displayController.getBaseActivity().dismissLoadingDialog();
                                            WXImageObject imgObj = new WXImageObject(resource);
                                            WXMediaMessage msg = new WXMediaMessage();
                                            msg.mediaObject = imgObj;
                                            // WeChat takes the thumbnail as bytes, so the bitmap
                                            // is compressed to JPEG first.
                                            msg.thumbData = BitmapUtils.bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG);
                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            // The transaction id is a type prefix followed by the
                                            // current time in milliseconds, which keeps ids
                                            // distinct between shares.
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
            // Page share: `thumbUrl`, `pageUrl`, `desc` and `title` are all required. Any missing
            // key throws `JSONException` before a load starts, the dialog is dismissed and nothing
            // is sent.
            try {
                thumbUrl = shareData.getString("thumbUrl");
                WXWebpageObject ws = new WXWebpageObject();
                ws.webpageUrl = shareData.getString("pageUrl");
                WXMediaMessage msg = new WXMediaMessage(ws);
                msg.description = shareData.getString("desc");
                msg.title = shareData.getString("title");
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "webpage" + System.currentTimeMillis();

                // The message and request are built before the load, and the anonymous target
                // captures them. The scene, the thumbnail and the message are attached only when
                // the thumbnail arrives, just before sending.
                Glide.with(displayController.getContext())
                        .asBitmap()
                        .load(thumbUrl)
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>() {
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
     * 微博分享
     */
    final void wbShare(JSONObject shareData) {
        Oauth2AccessToken token = AccessTokenKeeper.readAccessToken(displayController.getContext());
        if (token.isSessionValid()) {
            displayController.getBaseActivity().showLoading("处理中...");

            // As with WeChat, a non-empty `imageUrl` picks the image-plus-text form, and anything
            // else picks the web-page form built from `thumbUrl`, `title`, `pageUrl` and `desc`.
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
                                    WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                    ImageObject imageObject = new ImageObject();
                                    imageObject.setImageObject(resource);
                                    weiboMessage.imageObject = imageObject;
                                    TextObject textObject = new TextObject();

                                    // The text is a fixed line. When user info is stored, the
                                    // user's name is put in front of it wrapped in `#` marks.
                                    UserInfo userInfoBean = AppPreferences.getUserInfo();
                                    if (userInfoBean != null) {
                                        textObject.text = "我是#" + userInfoBean.getName() + "# 我为晨读书院代言";
                                    } else {
                                        textObject.text = "我为晨读书院代言";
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
                    // `thumbUrl` is read before loading, so a missing key ends in the catch below
                    // with the dialog dismissed.
                    thumbUrl = shareData.getString("thumbUrl");
                    Glide.with(displayController.getContext())
                            .asBitmap()
                            .load(thumbUrl)
                            .apply(options)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    displayController.getBaseActivity().dismissLoadingDialog();

                                    try {
                                        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                        WebpageObject webpageObject = new WebpageObject();
                                        webpageObject.setThumbImage(resource);
                                        webpageObject.title = shareData.getString("title");
                                        webpageObject.actionUrl = shareData.getString("pageUrl");
                                        webpageObject.description = shareData.getString("desc");
                                        // Each web-page object gets a fresh random UUID as its
                                        // identifier.
                                        webpageObject.identify = UUID.randomUUID().toString();
                                        webpageObject.defaultText = "晨读书院";
                                        weiboMessage.mediaObject = webpageObject;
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
     * 微博授权回调
     */
    private class WeiboAuthCallback implements WbAuthListener {

        JSONObject shareObject = null;

        public WeiboAuthCallback(JSONObject data) {
            shareObject = data;
        }

        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // The work is posted to the UI thread because it shows toasts and dialogs and starts
            // Glide loads.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The token is written first, so a later `wbShare` finds a valid session
                    // without authorizing again.
                    AccessTokenKeeper.writeAccessToken(displayController.getContext(), token);
                    ToastUtil.show("授权成功");
                    displayController.getBaseActivity().showLoading("处理中...");

                    if (shareObject.toString().contains("imageUrl") && !StringUtils.isEmpty(shareObject.optString("imageUrl", ""))) {
                        try {
                            imageUrl = shareObject.getString("imageUrl");
                            Glide.with(displayController.getContext())
                                    .asBitmap()
                                    .load(imageUrl)
                                    .apply(options)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            displayController.getBaseActivity().dismissLoadingDialog();
                                            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                            ImageObject imageObject = new ImageObject();
                                            imageObject.setImageObject(resource);
                                            weiboMessage.imageObject = imageObject;
                                            TextObject textObject = new TextObject();
                                            UserInfo userInfoBean = AppPreferences.getUserInfo();
                                            if (userInfoBean != null) {
                                                textObject.text = "我是#" + userInfoBean.getName() + "# 我为晨读书院代言";
                                            } else {
                                                textObject.text = "我为晨读书院代言";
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
                            thumbUrl = shareObject.getString("thumbUrl");
                            Glide.with(displayController.getContext())
                                    .asBitmap()
                                    .load(thumbUrl)
                                    .apply(options)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            displayController.getBaseActivity().dismissLoadingDialog();

                                            try {
                                                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                                WebpageObject webpageObject = new WebpageObject();
                                                webpageObject.setThumbImage(resource);
                                                webpageObject.title = shareObject.getString("title");
                                                webpageObject.actionUrl = shareObject.getString("pageUrl");
                                                webpageObject.description = shareObject.getString("desc");
                                                webpageObject.identify = UUID.randomUUID().toString();
                                                webpageObject.defaultText = "晨读书院";
                                                weiboMessage.mediaObject = webpageObject;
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
         * Cancelling only shows a toast; no loading dialog is open at this point.
         */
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
     * Sends a WeChat authorization request with scope `snsapi_userinfo` and a state made of a
     * fixed prefix plus the current time in milliseconds. It proceeds only when
     * `checkNetworkAndNotify` returns true.
     */
    public void wxLogin() {
        if (WeChatUtils2.isWeChatInstalled()) {
            if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk" + System.currentTimeMillis();
                XApplication.getWxApi().sendReq(req);
                // The `isWXH5Login` flag is written right after the request is sent, whether or
                // not the user goes on to finish authorizing in WeChat.
                SharedPrefsManager.getInstance().putBoolean2("isWXH5Login", true);
            }
        } else {
            ToastUtil.show("您还没有安装微信客户端!");
        }
    }

    public CallBackFunction getFunction() {
        return mFunction;
    }

    public void setFunction(CallBackFunction mFunction) {
        this.mFunction = mFunction;
    }

    @Override
    public void destroy() {
    }

    public void handleWeiboResponse(Intent mIntent) {
    }

    /**
     * Only the QQ share request code is forwarded, so that `Tencent` can deliver the result to
     * `qqShareListener`. The hosting activity has to pass its results in here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constants.REQUEST_QQ_SHARE) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        }
    }

}
