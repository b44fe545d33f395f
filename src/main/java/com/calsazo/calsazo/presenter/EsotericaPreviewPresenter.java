/*
 * Shows a book preview page in a JavaScript-bridge WebView and lets members share the book's PDF
 * or have it sent by email. init reads the book id, page URL, name and membership flag from the
 * intent, configures the WebView and its bridge handlers, then loads the page. share asks the
 * server for the file URL, gets storage permission if needed, downloads the PDF through
 * DownLoadMgr and opens a send chooser. That flow relies on the hosting screen passing its
 * onRequestPermissionsResult (code 104) and onActivityResult (code 100) calls here, so the
 * download can resume and the file is deleted afterwards. sendEmail shows one reused dialog whose
 * confirm path calls getSendPackageState.
 */
package com.calsazo.calsazo.presenter;

import android.Manifest;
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
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.woblog.android.downloader.domain.DownloadInfo;
import cn.woblog.android.downloader.exception.DownloadException;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.callback.DownloadResultListener;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.DeviceUtils;
import com.calsazo.calsazo.util.FileUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.ValidationUtils;
import com.calsazo.calsazo.util.WeChatUtils2;
import com.calsazo.calsazo.view.EsotericaPreviewView;
import com.calsazo.calsazo.widget.MasterSendPackageDialog;
import com.calsazo.calsazo.network.DownLoadMgr;
import com.calsazo.calsazo.network.NetworkMgr;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EsotericaPreviewPresenter extends BasePresenter {
    EsotericaPreviewView mView;
    /**
     * Read from the intent with a default of false, so a missing extra makes both share and
     * sendEmail refuse with the membership toast.
     */
    private boolean canDownload;
    private String bookName;
    private String url;
    private int bookid;
    /**
     * Set by the download-URL response in share and kept so onRequestPermissionsResult can start
     * the same download once permission is granted.
     */
    private String fileUrl;
    private MasterSendPackageDialog masterDialog;
    /**
     * Both are assigned only in the download listener's onResult, and both are read later in
     * onComplete and onActivityResult.
     */
    private String localPdfPath;
    private DownloadInfo pdfDownloadInfo;

    private final RequestApi model;


    /**
     * State for the full-screen video view: the view itself, the callback to tell when it closes,
     * and the activity orientation and system UI flags to restore.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private int mOriginalOrientation;
    private int mOriginalSystemUiVisibility;


    public EsotericaPreviewPresenter(DisplayController displayController, EsotericaPreviewView view) {
        super(displayController);
        this.mView = view;
        // Each presenter creates its own RequestApi, which every server call below goes through.
        model = new RequestApi();
    }

    /**
     * Reads the screen arguments before configuring the WebView. Configuration must come before
     * loadUrl so the settings and bridge handlers are in place when the page starts.
     */
    @Override
    public void init(Intent intent) {
        Bundle bundle = intent.getExtras();
        bookid = bundle.getInt("bookId");
        url = bundle.getString("url");
        Log.i("----->", "----->" + url);
        bookName = bundle.getString("bookName");
        // The key is spelled "canDownlod", and the sender must use that same spelling.
        canDownload = bundle.getBoolean("canDownlod", false);

        //配置属性
        InitWebViewConfig();
        //填充的视图赋值
        if (!StringUtils.isEmpty(url)) {
            // With an empty URL nothing is loaded and only the error toast appears, though the
            // WeChat API below is still handed to the view.
            if (mView != null) {
                BridgeWebView wvity = mView.getWebView();

                wvity.loadUrl(url);
                //**为wvity设置加载的URL时，调用此方法
                SensorsDataAutoTrackHelper.loadUrl2(wvity, url);
            }
        } else {
            ToastUtil.showToast("错误，请点击返回");
        }
        mView.setWxApi(XApplication.getWxApi());
    }

    // 发送到邮箱
    public void getSendPackageState(int bookid, final String email) {
        // The loading dialog shown here is dismissed on every callback path: success, both failure
        // variants, and a nonzero code.
        displayController.getBaseActivity().showLoading("正在发送中...");
        model.sendEsotericaByEmail(bookid, email, new BaseModel.ResultCallback<Map>() {
            @Override
            public void onSuccess(Map result) {
                // The response code is unboxed as a double, so the map must hold it as a Double.
                // Zero means success, and any other value shows the server's msg.
                double code = (double) result.get("code");
                if (code == 0.0) {
                    // The address is stored only after a successful send, and sendEmail pre-fills
                    // it the next time the dialog opens.
                    AppPreferences.setEmail(email);
                    // Dismisses the dialog that sendEmail created, so this method expects to be
                    // reached from that dialog's confirm button.
                    masterDialog.dismiss();
                    ToastUtil.showToast("发送成功！");
                } else {
                    String msg = (String) result.get("msg");
                    ToastUtil.showToast(msg);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                ToastUtil.showToast(errorMsg);
                displayController.getBaseActivity().dismissLoadingDialog();

            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                // A 401 response sends the user to login instead of showing the message. Any other
                // error shows the message from the error info.
                if (info != null && info.code == 401) {
                    displayController.toLogin(true);
                } else {
                    ToastUtil.showToast(info.message);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        });

    }

    /**
     * Does nothing when there is no view or WebView. Otherwise it applies the settings, then
     * installs the download listener, the chrome client and the named bridge handlers that page
     * JavaScript can call.
     */
    private void InitWebViewConfig() {
        if (mView != null && mView.getWebView() != null) {
            WebSettings settings = mView.getWebView().getSettings();
            settings.setSavePassword(false);
            settings.setJavaScriptEnabled(true);//设置是否打开JavaScript权限
            /**
             *缓存模式如下：
             * LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
             * LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
             * LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
             * LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
             */
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setBuiltInZoomControls(true);//支持缩放
            settings.setSupportZoom(true);//支持缩放
            settings.setDisplayZoomControls(false);//隐藏原生的缩放控件
            // A wide viewport plus overview mode makes the page lay out at its own width and start
            // zoomed out to fit the screen.
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);//自适应屏幕
            settings.setDatabaseEnabled(true);
            settings.setDomStorageEnabled(true);
            // On Lollipop and later, compatibility mode lets some insecure content load inside
            // secure pages instead of blocking all of it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Remote WebView debugging follows the app's debuggable flag, so it is on only in
                // builds marked debuggable.
                WebView.setWebContentsDebuggingEnabled((mView.getWebView().getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            }

            // The library's DefaultHandler takes bridge messages that name no registered handler.
            mView.getWebView().setDefaultHandler(new DefaultHandler());
            // 监听所有下载的请求，转为用浏览器下载
            mView.getWebView().setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent,
                                            String contentDisposition, String mimetype, long contentLength) {
                    // Hands the file URL to any app that can view it instead of downloading inside
                    // the WebView.
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        getDisplayController().getBaseActivity().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No installed app can view this URI; the download is ignored.
                    }
                }

            });
            mView.getWebView().setWebChromeClient(new WebChromeClient() {
                @Override
                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                    openFileChooser(uploadMsg);
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                    openFileChooser(uploadMsg);
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                }

                @Override
                public Bitmap getDefaultVideoPoster() {
                    // Decodes the launcher icon on each call and uses it as the poster shown
                    // before a video plays.
                    return BitmapFactory.decodeResource(getDisplayController().getBaseActivity().getResources(), R.mipmap.ic_launcher);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                }

                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    // If a full-screen view is already shown, the request only hides the current
                    // one and returns. The new view is not shown.
                    if (mCustomView != null) {
                        onHideCustomView();
                        return;
                    }
                    mCustomView = view;
                    // The current system UI flags and orientation are saved before they change, so
                    // onHideCustomView can restore exactly these values.
                    mOriginalSystemUiVisibility = getDisplayController().getBaseActivity().getWindow().getDecorView().getSystemUiVisibility();
                    mOriginalOrientation = getDisplayController().getBaseActivity().getRequestedOrientation();
                    mCustomViewCallback = callback;
                    FrameLayout decor = (FrameLayout) getDisplayController().getBaseActivity().getWindow().getDecorView();
                    decor.addView(mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    // The view is added over the whole decor view, then a fixed set of system UI
                    // flags is applied and the screen is forced to landscape.
                    getDisplayController().getBaseActivity().getWindow().getDecorView().setSystemUiVisibility(3846);
                    getDisplayController().getBaseActivity().setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

                @Override
                public void onHideCustomView() {
                    // Undoes onShowCustomView in reverse: removes the view, restores the saved UI
                    // flags and orientation, then tells the WebView through the saved callback
                    // that the view is gone.
                    FrameLayout decor = (FrameLayout) getDisplayController().getBaseActivity().getWindow().getDecorView();
                    decor.removeView(mCustomView);
                    mCustomView = null;
                    getDisplayController().getBaseActivity().getWindow().getDecorView()
                            .setSystemUiVisibility(mOriginalSystemUiVisibility);
                    getDisplayController().getBaseActivity().setRequestedOrientation(mOriginalOrientation);
                    mCustomViewCallback.onCustomViewHidden();
                    mCustomViewCallback = null;
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                }
            });
            mView.getWebView().registerHandler("shareImage", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction callback) {
                    try {
                        // 仅校验数据格式
                        new JSONObject(data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            mView.getWebView().registerHandler("sharePage", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction callback) {
                    try {
                        // 仅校验数据格式
                        new JSONObject(data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            mView.getWebView().registerHandler("vipPay", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction callback) {
                }
            });
            //获取当前版本号
            mView.getWebView().registerHandler("getVersion", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction callback) {
                    // Answers the page with the app's version name from DeviceUtils.
                    callback.onCallBack(DeviceUtils.getVersionName(getDisplayController().getBaseActivity()));
                }
            });
            //获取当前Token（只答本页打开的地址所在的站点）
            mView.getWebView().registerHandler("getToken", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction callback) {
                    // Replies only when HelpPresenter.isSameOrigin accepts the page's current URL
                    // against the URL this screen was opened with. Otherwise it returns without
                    // calling the callback, so the page never gets the token.
                    if (!HelpPresenter.isSameOrigin(Uri.parse(url), mView.getWebView().getUrl())) {
                        return;
                    }
                    callback.onCallBack(AppPreferences.getToken());
                }
            });
            //账号登陆
            mView.getWebView().registerHandler("login", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction callback) {
                }
            });
            //设置Token
            mView.getWebView().registerHandler("setToken", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction callback) {
                }
            });
            //跳转
            mView.getWebView().registerHandler("jumpTo", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction callback) {
                }
            });
        }
    }

    // 点击分享
    public void share() {
        // Members only. After the network check, the loading dialog stays up across the URL
        // request, any permission prompt and the download, and it is dismissed on each failure
        // path or on completion.
        if (!canDownload) {
            ToastUtil.showToast("您还不是该栏目会员，不能使用这个功能");
            return;
        }
        if (NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("");
            model.getEsotericaDownloadUrl(bookid, new BaseModel.ResultCallback<Map>() {
                @Override
                public void onSuccess(Map result) {
                    // On success the file URL is found at data.fileUrl and stored in the field
                    // before permission is checked.
                    double code = (double) result.get("code");
                    String msg = (String) result.get("msg");
                    if (code == 0.0) {
                        Map data = (Map) result.get("data");
                        fileUrl = (String) data.get("fileUrl");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            //检查权限
                            int permission = ContextCompat
                                    .checkSelfPermission(displayController.getBaseActivity(),
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            // Request code 104 must match the check in onRequestPermissionsResult.
                            // The loading dialog is left showing while the user answers the
                            // prompt.
                            if (permission != PackageManager.PERMISSION_GRANTED) {
                                //没有权限,申请权限
                                ActivityCompat.requestPermissions(displayController.getBaseActivity(), new String[]
                                                {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        104);
                            } else {
                                //有权限,
                                downLoadPdf(fileUrl);
                            }
                        } else {
                            //6.0以下不用检查
                            downLoadPdf(fileUrl);
                        }

                    } else {
                        ToastUtil.showToast(msg);
                        displayController.getBaseActivity().dismissLoadingDialog();
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    ToastUtil.showToast(errorMsg);
                    displayController.getBaseActivity().dismissLoadingDialog();
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo info) {
                    if (info != null && info.code == 401) {
                        displayController.toLogin(true);
                    } else {
                        ToastUtil.showToast(info.message);
                    }
                    displayController.getBaseActivity().dismissLoadingDialog();
                }
            });
        }

    }

    /**
     * The listener's callbacks run in a fixed order: onResult stores the local path and download
     * info, and onComplete then shares that file. onError only closes the loading dialog, and the
     * remaining callbacks do nothing.
     */
    private void downLoadPdf(String fileUrl) {
        DownLoadMgr.INSTANCE.downLoadPdfFile(bookName, fileUrl, new DownloadResultListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(long pro, long total) { //进行中

            }

            @Override
            public void onPause() { //暂停
            }

            @Override
            public void onCancel() {  //取消

            }

            @Override
            public void onStop() { //停止

            }

            @Override
            public void onComplete() { //结束
                // 显示应用选择列表
                displayController.getBaseActivity().dismissLoadingDialog();
                // Builds a send intent for the downloaded file, using localPdfPath, which only
                // onResult sets.
                Intent intent = new Intent(Intent.ACTION_SEND);
                File pdfFile = new File(localPdfPath);
                // For SDK levels above LOLLIPOP_MR1, meaning 23 and up, the file is exposed
                // through a FileProvider content URI with this authority. Older levels pass a
                // plain file URI.
                if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {//6.0以上
                    Uri uri = FileProvider.getUriForFile(displayController.getContext(), "com.calsazo.calsazo.fileProvider", pdfFile);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                } else {
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(pdfFile));
                }
                String type = WeChatUtils2.getMimeType(pdfFile.getAbsolutePath());
                intent.setType(type);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The read grant lets the receiving app open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // 指定由微信接收
                ComponentName cop = new ComponentName("com.tencent.mm",
                        "com.tencent.mm.ui.tools.ShareImgUI");
                // The intent names one fixed receiving activity, and it is then wrapped in a
                // chooser titled for file sharing.
                intent.setComponent(cop);

                // Request code 100 makes onActivityResult delete the local PDF once the chooser
                // returns.
                displayController.getBaseActivity().startActivityForResult(Intent.createChooser(intent, "分享文件"), 100);
                //删除下载到本地的任务
                DownLoadMgr.getDownloadManager().d(pdfDownloadInfo);
            }

            @Override
            public void onResult(String path, DownloadInfo targetInfo) {
                // Both values are kept in fields because onComplete and onActivityResult need them
                // after this callback.
                localPdfPath = path;
                pdfDownloadInfo = targetInfo;
            }

            @Override
            public void onError(DownloadException e) { //下载失败
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        });
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only request 104. When the first result is granted, the download starts with the
        // stored fileUrl. An empty or denied result closes the loading dialog and explains that
        // sharing needs the permission.
        if (requestCode == 104) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downLoadPdf(fileUrl);
            } else {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.showToast("请允许星光书苑读取缓存的pdf文件，否则无法分享！");
            }
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Deletes the file only when the stored path is non-empty and ends in ".pdf". An empty
        // path leaves nothing to remove.
        if (requestCode == 100) {
            //分享完删除生成的PDF文件
            if (!StringUtils.isEmpty(localPdfPath) && localPdfPath.endsWith(".pdf")) {
                FileUtil.deleteFile(new File(localPdfPath));
            }
        }
    }

    /**
     * Members only. The dialog is built once and reused, so later calls only show it again with
     * the saved address.
     */
    public void sendEmail() {
        if (!canDownload) {
            ToastUtil.showToast("您还不是该栏目会员，不能使用这个功能");
            return;
        }
        if (masterDialog == null) {
            masterDialog = new MasterSendPackageDialog(displayController.getContext(), new MasterSendPackageDialog.ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    String inputText = masterDialog.getInputText();
                    // The input must be non-empty and pass ValidationUtils.isValidEmail, and a
                    // network must be present, before the send request goes out. A missing network
                    // shows the no-network toast and keeps the dialog open.
                    if (!TextUtils.isEmpty(inputText) && ValidationUtils.isValidEmail(inputText)) {
                        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
                            if (masterDialog != null) {
                                getSendPackageState(bookid, inputText);
                            }
                        } else {
                            ToastUtil.showNoNetworkToast();
                        }
                    } else {
                        // On invalid input the dialog's error view is shown, if it has one, and
                        // the dialog stays open for correction.
                        TextView view = masterDialog.getErrorView();
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onCancel() {
                    // 取消按钮
                    masterDialog.dismiss();
                }
            });
        }
        // The dialog is shown first and then filled with the last successfully used address, which
        // overwrites any text left from an earlier opening.
        masterDialog.show();
        masterDialog.setInputText(AppPreferences.getEmail());
    }
}
