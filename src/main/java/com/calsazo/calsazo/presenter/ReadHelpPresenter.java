/*
 * Shows one fixed web page in a bridged WebView and answers its JavaScript calls. init configures
 * the WebView, registers the bridge handlers and loads the page with the stored token appended.
 * Handlers touching the token, navigation or login first check through isOwnPage that the current
 * page keeps the fixed address's scheme and host. Share requests from the page or from
 * showShareWindow go through shareSomething to a chooser dialog whose buttons call shareToWx,
 * wbShare or saveImageAndQQShare, which fetch images with Glide. Bridge callbacks and the latest
 * image URLs sit in fields, so late results such as onActivityResult answer the most recent
 * request.
 */
package com.calsazo.calsazo.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.squareup.picasso.Picasso;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.stat.StatService;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.ReadCourseModel;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.DeviceUtils;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ThreadUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.UrlRouter;
import com.calsazo.calsazo.util.WeChatUtils2;
import com.calsazo.calsazo.view.WebViewLoadView;
import com.calsazo.calsazo.widget.PublishShareDialog;

import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter whose state lives in its fields: the bridge callbacks waiting for an answer, the
 * fullscreen video view with the window settings it replaced, and the URLs of the share in
 * progress.
 */
public class ReadHelpPresenter extends BasePresenter {

    /**
     * Callback the QQ share listener answers with "-1" on cancel, "0" on success and "1" on error.
     * It is only read here and filled through setShareFunction, so a QQ result with nothing set
     * ends with the toast alone.
     */
    private CallBackFunction mShareFunction = null;
    private WebViewLoadView mView;
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private int mOriginalOrientation;
    private int mOriginalSystemUiVisibility;
    /**
     * Last JSON passed to shareSomething, kept for callers through getTmpJson; each new share
     * replaces it.
     */
    private JSONObject tmpJson = null;
    /**
     * Parsed form of the page address loaded in init. isOwnPage compares its scheme and host with
     * the WebView's current URL, and while it is null every such check fails.
     */
    private Uri mPageUri = null;

    /**
     * Chooser dialog of the latest shareSomething call; each call builds a new one, and the button
     * listeners dismiss it through this field.
     */
    PublishShareDialog pDialog = null;
    /**
     * Image and thumbnail URLs of the share in progress, written by shareSomething, shareToWx and
     * wbShare. The cover image's long-press reads imageUrl at press time, so it saves whatever the
     * latest share stored.
     */
    String imageUrl;
    String thumbUrl;
    /**
     * Bridge callback of the latest login or share request from the page; login answers it later
     * in onActivityResult, and a newer request replaces it before an older one is answered.
     */
    private CallBackFunction mFunction = null;
    /**
     * Glide options set in init with the disk cache off and the memory cache skipped, so every
     * share or save downloads the image again.
     */
    private RequestOptions options = null;

    /**
     * Each outcome closes the loading dialog shown for a QQ share, toasts the result and reports
     * its code to the share callback when one is set.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            displayController.getBaseActivity().dismissLoadingDialog();
            ToastUtil.showToast("分享取消!");
            if (getShareFunction() != null) {
                getShareFunction().onCallBack("-1");
            }
        }

        @Override
        public void onComplete(Object o) {
            displayController.getBaseActivity().dismissLoadingDialog();
            ToastUtil.showToast("分享成功!");
            if (getShareFunction() != null) {
                getShareFunction().onCallBack("0");
            }
        }

        @Override
        public void onError(UiError uiError) {
            displayController.getBaseActivity().dismissLoadingDialog();
            ToastUtil.showToast("分享失败,请重试!");
            if (getShareFunction() != null) {
                getShareFunction().onCallBack("1");
            }
        }

        @Override
        public void onWarning(int code) {

        }
    };

    /**
     * Only stores the collaborators; the WebView is not touched until init.
     */
    public ReadHelpPresenter(DisplayController displayController, WebViewLoadView view) {
        super(displayController);
        mView = view;
    }

    @Override
    public void init(Intent intent) {
        mView.setTitle("");
        // Built here, so the Glide loads in the share and save methods rely on init having run
        // first.
        options = new RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true);

        // Fixed page address; its scheme and host become the allowed origin for the token,
        // navigation and login handlers.
        String url = "https://wap.readhelp.example/wap/songdu-detail";
        mPageUri = Uri.parse(url);
        // Without network the user is notified and nothing is configured or loaded, so the WebView
        // stays blank and no bridge handler is registered.
        if (NetworkAndTextUtils.checkNetworkAndNotify(XApplication.getInstance())) {
            initWbConfig(mView.getWebView());
            initWebViewHandler(mView.getWebView());
            // The token goes in as a query parameter, joined with "&" when the URL already has a
            // query and with "?" otherwise. This address has no "?", so the loaded URL is the
            // address followed by "?token=" and the stored token. Each load is also reported to
            // the analytics helper.
            if (url.contains("?")) {
                BridgeWebView view = mView.getWebView();
                String fullUrl = url + "&token=" + AppPreferences.getToken();
                view.loadUrl(fullUrl);
                SensorsDataAutoTrackHelper.loadUrl2(view, fullUrl);
            } else {
                BridgeWebView view = mView.getWebView();
                String fullUrl = url + "?token=" + AppPreferences.getToken();
                view.loadUrl(fullUrl);
                SensorsDataAutoTrackHelper.loadUrl2(view, fullUrl);
            }
        }
    }


    /**
     * start and stop open and close the same custom key-value event, so the analytics service can
     * time how long the page is on screen; both must keep the same event name.
     */
    @Override
    public void start() {
        LogUtil.info("ReadHelpPresenter start");
        StatService.trackCustomBeginKVEvent(displayController.getContext(), "brow_songduIntro", null);
        super.start();
    }

    @Override
    public void stop() {
        LogUtil.info("ReadHelpPresenter stop");
        StatService.trackCustomEndKVEvent(displayController.getContext(), "brow_songduIntro", null);
        super.stop();
    }


    /**
     * Prepares the WebView for the page: JavaScript and DOM storage on, pinch zoom without
     * on-screen buttons, and the page laid out to its wide viewport and scaled to fit. A null view
     * is ignored.
     */
    private void initWbConfig(final BridgeWebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setSavePassword(false);
        settings.setJavaScriptEnabled(true);
        // Ignores the HTTP cache so the page is always fetched from the network, while the
        // separate application cache set below stays enabled.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes of application cache, stored under the app's cache
        // directory.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(XApplication.getInstance().getCacheDir().getAbsolutePath());
        settings.setDatabaseEnabled(true);
        // The added " calsazo" suffix lets the page recognise that it runs inside this app.
        settings.setUserAgentString(settings.getUserAgentString() + " calsazo");

        // Each setting is applied only from the API level that has it: autoplay without a tap from
        // 17, mixed http content in compatibility mode from 21, and remote debugging from 19,
        // which is turned on only when the app is built debuggable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled((XApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        // Bridge messages sent without a handler name go to the library's default handler.
        webView.setDefaultHandler(new DefaultHandler());
        // On each touch-down, decides who gets vertical drags. While the page can still scroll up,
        // the parent is told not to intercept, so the drag scrolls the page; at the top the parent
        // may take it. Returning false leaves the event to the WebView itself.
        webView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 先看自己是否能够往上滑动
                    if (webView.canScrollVertically(-1)) {
                        webView.requestDisallowInterceptTouchEvent(true);
                    } else {
                        webView.requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Wires up downloads, the chrome client for fullscreen video, the named bridge handlers and
     * the page client. getToken, setToken, jumpTo and login act only when isOwnPage passes;
     * getVersion, closeWebview, updateMemberStatus and the share handlers act for any page.
     */
    private void initWebViewHandler(final BridgeWebView webView) {
        // Downloads are not saved here; the URL is handed to whatever app can view it.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {

                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    displayController.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app can view this URI; the download is ignored.
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            // 扩展浏览器上传文件
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                openFileChooser(uploadFile);
            }

            // 扩展浏览器上传文件
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
                openFileChooser(uploadFile);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile) {
            }

            // Poster shown in a video element before it plays: the app's launcher icon, decoded
            // from resources.
            @Override
            public Bitmap getDefaultVideoPoster() {
                return BitmapFactory.decodeResource(displayController.getContext().getResources(), R.mipmap.ic_launcher);
            }

            // Lays the page's fullscreen video over the whole window. It first records the current
            // system UI flags and requested orientation, so onHideCustomView can put them back,
            // then adds the view to the decor view, hides the status and navigation bars and
            // forces landscape.
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // A second request while a view is already shown closes the current one instead of
                // stacking another, and the new view is dropped.
                if (mCustomView != null) {
                    // 不止一次请求全屏
                    onHideCustomView();
                    return;
                }

                mCustomView = view;
                mOriginalSystemUiVisibility = displayController.getBaseActivity().getWindow().getDecorView().getSystemUiVisibility();
                mOriginalOrientation = displayController.getBaseActivity().getRequestedOrientation();
                mCustomViewCallback = callback;
                // The decor view is cast to FrameLayout so the video can be added above all of the
                // activity's own content.
                FrameLayout decor = (FrameLayout) displayController.getBaseActivity().getWindow().getDecorView();
                decor.addView(mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                displayController.getBaseActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
                displayController.getBaseActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            // Undoes onShowCustomView: removes the view and restores the saved UI flags and
            // orientation. Clearing mCustomViewCallback here lets goback finish the activity on
            // the next back press.
            @Override
            public void onHideCustomView() {
                FrameLayout decor = (FrameLayout) displayController.getBaseActivity().getWindow().getDecorView();
                decor.removeView(mCustomView);
                mCustomView = null;
                displayController.getBaseActivity().getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);
                displayController.getBaseActivity().setRequestedOrientation(mOriginalOrientation);
                mCustomViewCallback = null;
            }

        });
        // Gives the stored token only to the own page; any other page, or a WebView with no
        // current URL, gets an empty string.
        webView.registerHandler("getToken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!isOwnPage(webView)) {
                    function.onCallBack("");
                    return;
                }
                function.onCallBack(AppPreferences.getToken());
            }
        });
        // Replaces the stored token with the raw string the page sends; pages outside the origin
        // are ignored without any reply.
        webView.registerHandler("setToken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!isOwnPage(webView)) {
                    return;
                }
                AppPreferences.setToken(data);
            }
        });
        // Passes the string from the page to the app's URL router, which opens it from this
        // activity.
        mView.getWebView().registerHandler("jumpTo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!isOwnPage(webView)) {
                    return;
                }
                UrlRouter.openUrl(displayController.getBaseActivity(), data);
            }
        });
        // Reports the app's version name to any page.
        webView.registerHandler("getVersion", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack(DeviceUtils.getVersionName(displayController.getContext()));
            }
        });
        // Closes the whole activity on request from any page.
        webView.registerHandler("closeWebview", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                displayController.getBaseActivity().finish();
            }
        });
        // Keeps the page's callback and opens the login screen; onActivityResult later answers it
        // with the stored token or "".
        webView.registerHandler("login", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!isOwnPage(webView)) {
                    return;
                }
                setFunction(function);
                displayController.toLoginPage(true);
            }
        });
        // Asks the app to refresh member status; the data and the callback are not used.
        webView.registerHandler("updateMemberStatus", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                EventUtil.updateMemberStatus();
            }
        });
        // Each share handler keeps the callback and parses the data as JSON; text that is not
        // valid JSON is only logged, and the callback gets no answer. shareImage and sharePage
        // both open the chooser dialog.
        webView.registerHandler("shareImage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    setFunction(function);
                    JSONObject json = new JSONObject(data);
                    shareSomething(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("sharePage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    setFunction(function);
                    JSONObject json = new JSONObject(data);
                    shareSomething(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // These four share straight to WeChat without the dialog: the ...TimeLine handlers use the
        // timeline scene and the ...WechatSession handlers the chat scene. The image and page
        // variants behave alike, since shareToWx picks its branch from the JSON's imageUrl.
        webView.registerHandler("shareImageToTimeLine", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    setFunction(function);
                    JSONObject json = new JSONObject(data);
                    shareToWx(json, SendMessageToWX.Req.WXSceneTimeline);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("shareImageToWechatSession", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    setFunction(function);
                    JSONObject json = new JSONObject(data);
                    shareToWx(json, SendMessageToWX.Req.WXSceneSession);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("sharePageToTimeLine", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    setFunction(function);
                    JSONObject json = new JSONObject(data);
                    shareToWx(json, SendMessageToWX.Req.WXSceneTimeline);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("sharePageToWechatSession", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    setFunction(function);
                    JSONObject json = new JSONObject(data);
                    shareToWx(json, SendMessageToWX.Req.WXSceneSession);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Keeps the bridge library's URL handling and request interception; every override passes
        // straight through except onPageFinished.
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @TargetApi(21)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Only about:blank gets the image script and a height that wraps its content; every
            // other URL, the fixed page included, fills the parent height. The script is loaded
            // through the javascript: scheme and also reported to analytics.
            @Override
            public void onPageFinished(WebView view, String url) {
                if ("about:blank".equalsIgnoreCase(url)) {
                    // 限制图片宽度不超过页面宽度
                    String script = "javascript:(" + "function(){" +
                            "var objs = document.getElementsByTagName('img'); " +
                            "for(var i=0;i<objs.length;i++) " +
                            "{" +
                            "var img = objs[i]; " +
                            " img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                            "}" +
                            "})()";
                    webView.loadUrl(script);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, script);
                }
                // The bridge client's own page-finished handling runs after the image script is
                // queued and before the view is resized.
                super.onPageFinished(view, url);

                if ("about:blank".equalsIgnoreCase(url)) {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    view.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    view.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }
        });

    }

    private boolean isOwnPage(WebView webView) {
        String current = webView.getUrl();
        if (current == null || mPageUri == null) {
            return false;
        }
        Uri uri = Uri.parse(current);
        return mPageUri.getScheme() != null && mPageUri.getScheme().equalsIgnoreCase(uri.getScheme())
                && mPageUri.getHost() != null && mPageUri.getHost().equalsIgnoreCase(uri.getHost());
    }

    /**
     * Holds the bridge callback waiting for the login result; login and every share handler
     * overwrite it.
     */
    public CallBackFunction getFunction() {
        return mFunction;
    }

    public void setFunction(CallBackFunction mFunction) {
        this.mFunction = mFunction;
    }

    /**
     * Share button entry: logs the click and, with network, shows loading and asks the server for
     * share data. A fast repeated click is dropped before any request; without network only a
     * network-error toast is shown.
     */
    public void showShareWindow() {

        StatService.trackCustomKVEvent(getDisplayController().getContext(), "click_songduIntro_share", null);

        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {

            if (NetworkAndTextUtils.isFastRepeatClick()) {
                return;
            }

            displayController.getBaseActivity().showLoading("正在加载中...");

            // Fetches share info with the arguments 1 and "1"; the response arrives as a map whose
            // "data" entry becomes the JSON for shareSomething.
            new ReadCourseModel().getShareInfo(1, "1", new ResultCallback() {

                @Override
                public void onSuccess(Object data) {
                    Map<String, Object> responseMap = (Map<String, Object>) data;
                    // The code is read as a Double. Code 0 opens the dialog; any other code only
                    // closes the loading dialog, with no message.
                    double code = (Double) responseMap.get("code");
                    displayController.getBaseActivity().dismissLoadingDialog();
                    if (code == 0) {
                        Map<String, Object> map = (Map<String, Object>) responseMap.get("data");
                        JSONObject json = new JSONObject(map);
                        shareSomething(json);
                    }
                }

                // Both failure paths close the loading dialog and show the message they carry.
                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.showToast(errorMsg);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.showToast(error.message);
                }

            });

        } else {
            ToastUtil.showNetworkError();
        }
    }

    /**
     * Last share JSON stored by shareSomething.
     */
    public JSONObject getTmpJson() {
        return tmpJson;
    }

    public void setTmpJson(JSONObject tmpJson) {
        this.tmpJson = tmpJson;
    }

    /**
     * Callback answered by qqShareListener.
     */
    public CallBackFunction getShareFunction() {
        return mShareFunction;
    }

    public void setShareFunction(CallBackFunction mShareFunction) {
        this.mShareFunction = mShareFunction;
    }

    /**
     * Builds the chooser for one share: stores the JSON, creates a new dialog, shows a cover image
     * when the JSON has a non-empty imageUrl, wires the four buttons and shows the dialog. The
     * first three buttons close the dialog and call shareToWx or wbShare with this same JSON.
     */
    private void shareSomething(final JSONObject shareJson) {
        setTmpJson(shareJson);
        pDialog = new PublishShareDialog(displayController.getContext());
        // Both tests are needed: the substring test matches "imageUrl" anywhere in the text, and
        // {"imageUrl":""} passes it but fails the emptiness test, so it is treated as a page share
        // with no cover.
        if (shareJson.toString().contains("imageUrl") && !StringUtils.isEmpty(shareJson.optString("imageUrl", ""))) {
            // 图片
            try {
                pDialog.getCoverImage().setVisibility(View.VISIBLE);
                imageUrl = shareJson.getString("imageUrl");
                if (!StringUtils.isEmpty(imageUrl)) {
                    Picasso.with(getDisplayController().getBaseActivity()).load(imageUrl).into(pDialog.getCoverImage());
                }
                // On API 23 and up without storage permission, a long-press only requests it with
                // request code 104 and saves nothing this time. With permission, or on older
                // versions, it downloads and saves imageUrl. Returning false leaves the long-click
                // unconsumed.
                pDialog.getCoverImage().setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            if (ContextCompat.checkSelfPermission(displayController.getBaseActivity(),
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(displayController.getBaseActivity(),
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        104);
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
        // The first button sends to the WeChat timeline scene and the second to a WeChat chat;
        // each logs its own analytics event first.
        pDialog.setFirstClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pDialog.dismiss();
                // 微信
                StatService.trackCustomKVEvent(getDisplayController().getContext(), "click_songduIntro_share_wechat", null);
                shareToWx(shareJson, SendMessageToWX.Req.WXSceneTimeline);
            }
        });
        pDialog.setSecondClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pDialog.dismiss();
                // 朋友圈
                StatService.trackCustomKVEvent(getDisplayController().getContext(), "click_songduIntro_share_wxcircle", null);
                shareToWx(shareJson, SendMessageToWX.Req.WXSceneSession);
            }
        });

        pDialog.setThirdClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pDialog.dismiss();
                // 微博
                StatService.trackCustomKVEvent(getDisplayController().getContext(), "click_songduIntro_share_weibo", null);
                wbShare(shareJson);
            }
        });

        // The fourth button leaves the dialog open and ignores the share JSON, sharing the image
        // at the URL held in a string resource instead.
        pDialog.setFourthClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //qq
                StatService.trackCustomKVEvent(getDisplayController().getContext(), "click_songduIntro_share_qq", null);
                saveImageAndQQShare(XApplication.getInstance().getString(R.string.year_music_share_icon));
            }
        });
        pDialog.show();
    }

    /**
     * Without the WeChat client only a toast is shown. With a non-empty imageUrl, the full image
     * and then thumbUrl are downloaded and sent as an image message. Otherwise the JSON must carry
     * thumbUrl, pageUrl, desc and title, and a web page message is sent with the thumbnail. A
     * failed download closes loading with a retry toast.
     */
    final void shareToWx(final JSONObject shareJson, final int scene) {
        if (!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.showToast("您未安装微信客户端");
            return;
        }

        displayController.getBaseActivity().showLoading("处理中...");
        // Same image-or-page test as in shareSomething.
        if (shareJson.toString().contains("imageUrl") && !StringUtils.isEmpty(shareJson.optString("imageUrl", ""))) {
            // 图片
            try {
                imageUrl = shareJson.getString("imageUrl");
                thumbUrl = shareJson.getString("thumbUrl");
            } catch (JSONException e) {
                displayController.getBaseActivity().dismissLoadingDialog();
                e.printStackTrace();
            }
            // The thumbnail is requested only after the full image arrives, so the request is sent
            // once both bitmaps are in hand.
            Glide.with(getDisplayController().getContext()).asBitmap().load(imageUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(final Bitmap bitmap,
                                            Transition<? super Bitmap> glideAnimation) {

                    Glide.with(getDisplayController().getContext()).asBitmap().load(thumbUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap tBitmap, Transition<? super Bitmap> glideAnimation) {
                            displayController.getBaseActivity().dismissLoadingDialog();

                            WXImageObject imgObj = new WXImageObject(bitmap);

                            WXMediaMessage msg = new WXMediaMessage();
                            msg.mediaObject = imgObj;

                            // The thumbnail goes into the message as JPEG bytes, while the full
                            // image travels as the image object itself.
                            msg.thumbData = BitmapUtils.bitmapToBytes(tBitmap, Bitmap.CompressFormat.JPEG);

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // Each transaction string is its prefix plus the current time in
                            // milliseconds, so requests made in different milliseconds differ.
                            req.transaction = "img" + System.currentTimeMillis();
                            req.message = msg;
                            req.scene = scene;
                            XApplication.getWxApi().sendReq(req);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            ToastUtil.showToast("分享失败,请重试!");
                        }
                    });
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.showToast("分享失败,请重试!");
                }
            });

        } else {
            // getString throws when any of the four keys is missing; that ends here by closing the
            // loading dialog before any download starts.
            try {
                thumbUrl = shareJson.getString("thumbUrl");
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = shareJson.getString("pageUrl");
                final WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.description = shareJson.getString("desc");
                msg.title = shareJson.getString("title");

                final SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "webpage" + System.currentTimeMillis();

                // The message is built before the download; its thumbnail, the scene and the
                // message are attached to the request only once the thumbnail arrives.
                Glide.with(displayController.getContext()).asBitmap().load(thumbUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        msg.thumbData = BitmapUtils.bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG);
                        req.scene = scene;
                        req.message = msg;
                        XApplication.getWxApi().sendReq(req);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        displayController.getBaseActivity().dismissLoadingDialog();
                        ToastUtil.showToast("分享失败,请重试!");
                    }
                });

            } catch (JSONException e) {
                displayController.getBaseActivity().dismissLoadingDialog();
                e.printStackTrace();
            }
        }
    }

    /**
     * Acts only while a stored Weibo access token is still valid; otherwise nothing happens, not
     * even a message. With a valid token it shows loading and downloads the image or the
     * thumbnail, as shareToWx does.
     */
    final void wbShare(final JSONObject shareJson) {
        if (AccessTokenKeeper.readAccessToken(displayController.getContext()).isSessionValid()) {
            displayController.getBaseActivity().showLoading("处理中...");
            if (shareJson.toString().contains("imageUrl") && !StringUtils.isEmpty(shareJson.optString("imageUrl", ""))) {
                // 图片
                try {
                    imageUrl = shareJson.getString("imageUrl");
                    Glide.with(displayController.getContext()).asBitmap().load(imageUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                            ImageObject imageObject = new ImageObject();
                            imageObject.setImageObject(bitmap);
                            weiboMessage.imageObject = imageObject;
                            TextObject textObject = new TextObject();
                            // The text names the stored user when user info exists; otherwise it
                            // uses the fixed text alone.
                            UserInfo userInfo = AppPreferences.getUserInfo();
                            if (userInfo != null) {
                                textObject.text = "我是#" + userInfo.getName() + "# " + "我为小读者代言";
                            } else {
                                textObject.text = "我为小读者代言";
                            }
                            weiboMessage.textObject = textObject;
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            ToastUtil.showToast("分享失败,请重试!");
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
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            try {
                                WebpageObject webpageObject = new WebpageObject();
                                webpageObject.setThumbImage(bitmap);  //缩略图
                                webpageObject.title = shareJson.getString("title"); //网页标题
                                webpageObject.actionUrl = shareJson.getString("pageUrl");
                                webpageObject.description = shareJson.getString("desc");//网页描述
                                // Each web page object gets a fresh random UUID as its identify
                                // value.
                                webpageObject.identify = UUID.randomUUID().toString();
                                webpageObject.defaultText = "小读者学堂";

                                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                weiboMessage.mediaObject = webpageObject;
                            } catch (JSONException e) {
                                displayController.getBaseActivity().dismissLoadingDialog();
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            displayController.getBaseActivity().dismissLoadingDialog();
                            ToastUtil.showToast("分享失败,请重试!");
                        }
                    });
                } catch (JSONException e) {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    e.printStackTrace();
                }
            }
        }
    }

    private class ShareAuthListener implements WbAuthListener {

        JSONObject shareJson = null;

        public ShareAuthListener(JSONObject json) {
            shareJson = json;
        }

        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            ThreadUtil.runOnWorkThread(new Runnable() {
                @Override
                public void run() {
                    AccessTokenKeeper.writeAccessToken(displayController.getContext(), token);
                    ToastUtil.showToast("授权成功");
                    displayController.getBaseActivity().showLoading("处理中...");
                    if (shareJson.toString().contains("imageUrl") && !StringUtils.isEmpty(shareJson.optString("imageUrl", ""))) {
                        // 图片
                        try {
                            imageUrl = shareJson.getString("imageUrl");
                            Glide.with(displayController.getContext()).asBitmap().load(imageUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                    ImageObject imageObject = new ImageObject();
                                    imageObject.setImageObject(bitmap);
                                    weiboMessage.imageObject = imageObject;
                                    TextObject textObject = new TextObject();
                                    UserInfo userInfo = AppPreferences.getUserInfo();
                                    if (userInfo != null) {
                                        textObject.text = "我是#" + userInfo.getName() + "# " + "我为小读者代言";
                                    } else {
                                        textObject.text = "我为小读者代言";
                                    }
                                    weiboMessage.textObject = textObject;
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    ToastUtil.showToast("分享失败,请重试!");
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
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    try {
                                        WebpageObject webpageObject = new WebpageObject();
                                        webpageObject.setThumbImage(bitmap);  //缩略图
                                        webpageObject.title = shareJson.getString("title"); //网页标题
                                        webpageObject.actionUrl = shareJson.getString("pageUrl");
                                        webpageObject.description = shareJson.getString("desc");//网页描述
                                        webpageObject.identify = UUID.randomUUID().toString();
                                        webpageObject.defaultText = "小读者学堂";

                                        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                        weiboMessage.mediaObject = webpageObject;
                                    } catch (JSONException e) {
                                        displayController.getBaseActivity().dismissLoadingDialog();
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    displayController.getBaseActivity().dismissLoadingDialog();
                                    ToastUtil.showToast("分享失败,请重试!");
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
            ToastUtil.showToast("取消授权");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            ToastUtil.showToast(errorMessage.getErrorMessage());
        }
    }

    /**
     * Answers the pending bridge callback after login. Only request code 8224 with RESULT_OK is
     * handled; the callback then gets the stored token when the result's "success" extra is true,
     * otherwise "". Any other code or result leaves the callback unanswered.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 8224 && resultCode == Activity.RESULT_OK) {
            if (getFunction() != null) {
                if (data.getBooleanExtra("success", false)) {
                    getFunction().onCallBack(AppPreferences.getToken());
                } else {
                    getFunction().onCallBack("");
                }
            }
        }
    }

    public void handleWeiboResponse(Intent intent) {
    }

    /**
     * Downloads the image fresh and saves it under the name "img_tmp_h5page_book", toasting the
     * result, then closes any loading dialog. Nothing is reported if the download fails.
     */
    public void saveImage(final String url) {
        Glide.with(getDisplayController().getContext()).asBitmap().load(url).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap,
                                        Transition<? super Bitmap> glideAnimation) {

                if (BitmapUtils.saveBitmap(getDisplayController().getContext(), bitmap, "img_tmp_h5page_book", false)) {
                    ToastUtil.showToast("保存图片成功");
                } else {
                    ToastUtil.showToast("保存图片失败，请稍后重试");
                }

                displayController.getBaseActivity().dismissLoadingDialog();
            }
        });
    }

    /**
     * Saves the image under the same name as saveImage, then shares that saved file to QQ as an
     * image, and qqShareListener reports the outcome. A failed save closes loading and shows a
     * retry toast.
     */
    public void saveImageAndQQShare(final String url) {
        Glide.with(getDisplayController().getContext()).asBitmap().load(url).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap,
                                        Transition<? super Bitmap> glideAnimation) {

                if (BitmapUtils.saveBitmap(getDisplayController().getContext(), bitmap, "img_tmp_h5page_book", false)) {
                    Bundle params = new Bundle();
                    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                    // The local path is looked up by the same name the file was just saved under,
                    // so both calls must keep using one name.
                    params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, BitmapUtils.getCachedImagePath(XApplication.getInstance(), "img_tmp_h5page_book"));
                    XApplication.getTencentApi().shareToQQ(displayController.getBaseActivity(), params, qqShareListener);
                } else {
                    displayController.getBaseActivity().dismissLoadingDialog();
                    ToastUtil.showToast("分享失败,请重试!");
                }
            }
        });
    }

    /**
     * Back key handling: page history goes back first. With no history, an open fullscreen video
     * is asked to close and the activity stays; otherwise the activity finishes.
     */
    public void goback() {
        if (mView.getWebView().canGoBack()) {
            mView.getWebView().goBack();
        } else {
            // The callback is cleared in onHideCustomView, so once the video view is hidden, the
            // next back press reaches finish.
            if (mCustomViewCallback != null) {
                mCustomViewCallback.onCustomViewHidden();
                return;
            }
            displayController.getBaseActivity().finish();
        }
    }
}
