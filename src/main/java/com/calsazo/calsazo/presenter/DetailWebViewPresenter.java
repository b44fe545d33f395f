/*
 * Shows a book detail page whose HTML arrives in the launching Intent, rendering it in a
 * bridge-enabled WebView, and lets the user share the book's file. init reads the extras,
 * configures the WebView settings and clients, and loads the HTML. share asks the server for a
 * file URL, gets storage permission if needed, downloads the file and sends it through a chooser
 * aimed at the WeChat share screen. The fields fileUrl, localFilePath and pdfDownloadInfo carry
 * state between these asynchronous steps, and destroy deletes the downloaded file.
 */
package com.calsazo.calsazo.presenter;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.woblog.android.downloader.domain.DownloadInfo;
import cn.woblog.android.downloader.exception.DownloadException;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.callback.DownloadResultListener;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.BookInfo;
import com.calsazo.calsazo.network.DownLoadMgr;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.CommonUtils;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.FileUtil;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;
import com.calsazo.calsazo.view.DetailView;

import java.io.File;
import java.util.Map;

/**
 * Holds the book identity, the timing start, and the full-screen and download state; the host
 * calls init before share, sensor or destroy, and forwards permission results to
 * onRequestPermissionsResult.
 */
public class DetailWebViewPresenter extends BasePresenter {
    public DetailWebViewPresenter(DisplayController displayController, DetailView view) {
        super(displayController);
        this.mView = view;
        // The model is built here rather than passed in, so each presenter instance sends its
        // requests through its own RequestApi.
        model = new RequestApi();
    }

    /**
     * Starts the share flow; the loading dialog shown here stays up until a failure branch, a
     * download error, a denied permission or a finished download dismisses it.
     */
    public void share() {
        // bookId is -1 when the launching Intent had no bookId extra, so no request is made for an
        // unidentified book.
        if (bookId == -1) {
            ToastUtil.show("数据不合法");
            return;
        }
        if (!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.show("您还没有安装微信客户端,请安装后再使用该功能！");
        } else {
            // When the network check fails nothing more happens here and no loading dialog is
            // shown.
            if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
                displayController.getBaseActivity().showLoading("加载中...");
                model.getEsotericaDownloadUrl(bookId, new BaseModel.ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        Map map = (Map) o;
                        // The response code is read as a double; only 0 counts as success, and any
                        // other value shows the server's message.
                        double code = (double) map.get("code");
                        String msg = (String) map.get("msg");
                        if (code == 0) {
                            Map data = (Map) map.get("data");
                            // Stored in a field so onRequestPermissionsResult can resume the
                            // download after the permission dialog returns.
                            fileUrl = (String) data.get("fileUrl");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                int permission = ContextCompat.checkSelfPermission(getDisplayController().getBaseActivity(),
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                // Request code 104 must match the check in
                                // onRequestPermissionsResult; the loading dialog stays visible
                                // while the user decides.
                                if (permission != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(getDisplayController().getBaseActivity(),
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
                                } else {
                                    downLoadPdf(fileUrl);
                                }
                            } else {
                                downLoadPdf(fileUrl);
                            }
                        } else {
                            ToastUtil.show(msg);
                            displayController.getBaseActivity().dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        ToastUtil.show(msg);
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        // A 401 sends the user to login, other non-null errors show their message,
                        // and a null error only dismisses the dialog.
                        if (errorInfo != null && errorInfo.code == 401) {
                            displayController.toLogin(true);
                        } else if (errorInfo != null) {
                            ToastUtil.show(errorInfo.message);
                        }
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                });
            }
        }
    }

    /**
     * URL of the file from the last successful share request; null until then.
     */
    private String fileUrl;

    /**
     * Downloads the file under bookName and opens a share chooser when it finishes; onSuccess
     * reads the path and record that only onResult assigns, so it relies on onResult having run
     * first for the same download.
     */
    private void downLoadPdf(String fileUrl) {
        DownLoadMgr.INSTANCE.downLoadFile(bookName, fileUrl, new DownloadResultListener() {
            @Override
            public void onSuccess() {
                displayController.getBaseActivity().dismissLoadingDialog();
                Intent intent = new Intent(Intent.ACTION_SEND);
                File file = new File(localFilePath);
                // From API 23 on (above LOLLIPOP_MR1) the file is exposed as a content URI through
                // the FileProvider authority; older versions pass a plain file URI.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    Uri fileUri = FileProvider.getUriForFile(displayController.getContext(), "com.calsazo.calsazo.fileProvider", file);
                    intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                } else {
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                }
                // The MIME type comes from the file path, so the receiving app sees the downloaded
                // file's type.
                intent.setType(WeChatUtils2.getMimeType(file.getAbsolutePath()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Without this flag the target app could not open the FileProvider content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The Intent is pinned to the WeChat image-share activity, then wrapped in a
                // chooser and started with request code 100.
                intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
                displayController.getBaseActivity().startActivityForResult(Intent.createChooser(intent, "分享文件"), 100);
                DownLoadMgr.getDownloadManager().d(pdfDownloadInfo);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onProgress(long cache, long totalSize) {

            }

            // Only dismisses the loading dialog; no message is shown for a failed download.
            @Override
            public void onError(DownloadException e) {
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onResult(String url, DownloadInfo downloadInfo) {
                // Kept for onSuccess and for destroy, which deletes the file at this path.
                localFilePath = url;
                pdfDownloadInfo = downloadInfo;
            }
        });
    }

    /**
     * Handles only request code 104 from share; the first grant result decides, and an empty
     * result array counts as denied.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 104) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Uses the fileUrl that share saved before the permission dialog was shown.
                downLoadPdf(fileUrl);
            } else {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show("请允许晨光书屋读取缓存的pdf文件，否则无法分享！");
            }
        }
    }


    @Override
    public void resume() {
        super.resume();
        // Each resume records one page-browse event.
        SensorsTracker.getInstance().trackPageBrowse("图书_共读宝", "共读宝");

    }

    private RequestApi model;
    private DetailView mView;
    /**
     * Wall-clock time set in init; sensor uses it to work out how long the page was open.
     */
    private long startMillis;
    private BookInfo bookInfo;

    /**
     * Settings and clients are installed before loadDataWithBaseURL so the first page load already
     * uses them.
     */
    @Override
    public void init(Intent intent) {
        startMillis = System.currentTimeMillis();
        // Parsed from JSON in the data extra and read later by sensor.
        bookInfo = JsonUtil.fromJson(intent.getStringExtra("data"), BookInfo.class);
        final String webContent = intent.getStringExtra("webContent");
        boolean hasFile = intent.getBooleanExtra("hasFile", false);
        bookId = intent.getIntExtra("bookId", -1);
        bookName = intent.getStringExtra("bookName");
        mView.setHasFile(hasFile);
        initWbConfig(mView.getWebView());
        initWebViewHandler(mView.getWebView());
        // With a null base URL the HTML is loaded as data rather than from a site, and is decoded
        // as UTF-8.
        mView.getWebView().loadDataWithBaseURL(null, webContent, "text/html", "UTF-8", null);
    }

    private String bookName;
    private int bookId;

    /**
     * Records a view of the book with its category, age ranges and time on page in whole seconds:
     * 125,400 ms since init gives 125400 / 1000 = 125 after integer division.
     */
    public void sensor() {
        SensorsTracker.getInstance().trackEsotericaRecord(bookId + "",
                bookName,
                CommonUtils.getBookCategoryName(bookInfo.getColumn()),
                bookInfo.getAgeMin(),
                bookInfo.getAgeMax(),
                bookInfo.getExactAgeMin(),
                bookInfo.getExactAgeMax(),
                bookInfo.getPutonTime(),
                (int) ((System.currentTimeMillis() - startMillis) / 1000));
    }

    /**
     * Downloads go to an external viewer, the chrome client handles the video poster and
     * full-screen video, and the bridge client rescales images once a page finishes.
     */
    private void initWebViewHandler(final BridgeWebView bridgeWebView) {
        mView.getWebView().setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The URL is handed to whatever installed app handles ACTION_VIEW for it; the
                // WebView itself downloads nothing.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    displayController.getBaseActivity().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app can view this URI; the download is ignored.
                }
            }
        });
        mView.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            //默认视频封面使用应用图标
            @Override
            public Bitmap getDefaultVideoPoster() {
                // Decoded from the launcher icon resource on each call.
                return BitmapFactory.decodeResource(
                        getDisplayController().getContext().getResources(),R.mipmap.ic_launcher);
            }

            /**
             * 全屏显示
             */
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // If a custom view is already showing, this call hides it and returns without
                // showing the new view.
                if (mCustomView != null) {
                    onHideCustomView();
                    return;
                }
                mCustomView = view;
                // The current system UI flags and requested orientation are saved so
                // onHideCustomView can restore them.
                mOriginalSystemUiVisibility = displayController.getBaseActivity().getWindow().getDecorView().getSystemUiVisibility();
                mOriginalOrientation = displayController.getBaseActivity().getRequestedOrientation();
                mCustomViewCallback = callback;
                ((FrameLayout) getDisplayController().getBaseActivity().getWindow().getDecorView()).addView(mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                getDisplayController().getBaseActivity().getWindow().getDecorView().setSystemUiVisibility(3846);
                // Full-screen video is held in landscape until onHideCustomView restores
                // mOriginalOrientation.
                getDisplayController().getBaseActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onHideCustomView() {
                ((FrameLayout) getDisplayController().getBaseActivity().getWindow().getDecorView()).removeView(mCustomView);
                // Clearing mCustomView lets the next onShowCustomView show a view instead of
                // hiding one.
                mCustomView = null;
                getDisplayController().getBaseActivity().getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);
                getDisplayController().getBaseActivity().setRequestedOrientation(mOriginalOrientation);
                mCustomViewCallback = null;
            }

            // The overloads that take more arguments pass straight to the one-argument version,
            // whose body is empty.
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
                openFileChooser(uploadFile);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                openFileChooser(uploadFile);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        // Subclasses BridgeWebViewClient so the JS bridge keeps working; every override here
        // except onPageFinished only delegates to the superclass.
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

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // The script caps each img element at 100% of its container's width with automatic
                // height, so wide images fit without distortion.
                String js = "javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++) {var img = objs[i];  img.style.maxWidth = '100%'; img.style.height = 'auto'; }})()";
                //注意要用bridgeWebView调用
                bridgeWebView.loadUrl(js);
            }
        });
    }

    /**
     * Saved by onShowCustomView and restored by onHideCustomView.
     */
    private int mOriginalSystemUiVisibility;
    private int mOriginalOrientation;
    /**
     * Non-null only while a full-screen video view is attached to the decor view.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    /**
     * A null view is skipped; JavaScript is on for the bridge and page scripts, and LOAD_NO_CACHE
     * makes loads bypass the HTTP cache.
     */
    private void initWbConfig(BridgeWebView bridgeWebView) {
        if (bridgeWebView != null) {
            WebSettings webSettings = bridgeWebView.getSettings();
            webSettings.setSavePassword(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            // 1024 * 1024 * 8 = 8,388,608 bytes, that is 8 MiB of application cache.
            webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
            //缓存文件最大值
            webSettings.setAllowFileAccess(false);
            // 可以读取文件缓存(manifest生效)
            webSettings.setAppCacheEnabled(true);

            webSettings.setAppCachePath(XApplication.getInstance().getCacheDir().getAbsolutePath());//设置缓存路径
            webSettings.setDatabaseEnabled(true);

            // Appends a token to the default user agent so servers can tell requests from this app
            // apart.
            webSettings.setUserAgentString(webSettings.getUserAgentString() + " calsazo");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webSettings.setMediaPlaybackRequiresUserGesture(false);
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            // Remote debugging of web contents is turned on only on KitKat and later, and only
            // when the app is built debuggable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    && (bridgeWebView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }

            bridgeWebView.setDefaultHandler(new DefaultHandler());
        }
    }

    /**
     * Deletes the downloaded file, if there is one, before releasing the view and running the base
     * cleanup.
     */
    @Override
    public void destroy() {
        if (!StringUtils.isEmpty(localFilePath)) {
            FileUtil.deleteFile(localFilePath);
        }
        mView.release();
        super.destroy();
    }

    private String localFilePath; //共读宝文件存储路径
    /**
     * Download record from onResult, passed back to the download manager after a successful share.
     */
    private DownloadInfo pdfDownloadInfo;
}
