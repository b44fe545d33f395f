/*
 * Shows a book's brief inside a frameless dialog fragment. newInstance packs a BookInfo into the
 * arguments, onCreate restores it, and onCreateView fills the name, author and publisher text
 * views and loads the book's detail URL in a bridge web view. The web view is configured before
 * that load: JavaScript and DOM storage are on, downloads are handed to an external viewer, and
 * HTML5 fullscreen video is shown by attaching the custom view to the host activity's decor view.
 * onAttach must run before the click and web callbacks, because they reach the host activity
 * through the DisplayController it takes from BookDetailActivity.
 */
package com.calsazo.calsazo.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.BookInfo;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.view.activity.BookDetailActivity;

/**
 * 书籍简介 Fragment
 * Use the {@link BookdetailsBriefFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
@SuppressLint("ValidFragment")
public class BookdetailsBriefFragment extends AttachDialogFragment {

    /**
     * Argument key for the serialized BookInfo; newInstance writes it and onCreate reads it back.
     */
    private static final String ARG_PARAM_DATA = "ARG_PARAM_DATA";
    /**
     * Starts as an empty BookInfo so onCreateView always has an object to read, even with no
     * arguments; onCreate replaces it only with a non-null value.
     */
    BookInfo bookInfo = new BookInfo();
    private LinearLayout ll_bookdetails_brief_btn;
    private BridgeWebView bridgeWebView;
    private TextView tv_bookdetails_brief_book_name, tv_author,tv_publish,tv_qifa,tv_sprit;
    private DisplayController mDisplay;
    /**
     * Requested orientation saved by onShowCustomView and put back by onHideCustomView.
     */
    private int mOriginalOrientation;

    /**
     * Decor view UI visibility flags saved when fullscreen video starts and restored when it ends.
     */
    private int mOriginalSystemUiVisibility;

    /**
     * Callback from the web view for the current fullscreen view; it is set on show, then notified
     * and cleared on hide.
     */
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * Non-null exactly while a fullscreen video view is attached to the decor view;
     * onShowCustomView checks it to detect a second show.
     */
    private View mCustomView;

    /**
     * The BookInfo travels as a Serializable argument; passing null stores null, and onCreate then
     * keeps the empty default.
     */
    public static BookdetailsBriefFragment newInstance(BookInfo bookInfo) {
        BookdetailsBriefFragment fragment = new BookdetailsBriefFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM_DATA, bookInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a BookDetailActivity, otherwise attaching throws
        // ClassCastException.
        mDisplay = ((BookDetailActivity) activity).getDisplayPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.CustomDatePickerDialog);
        Bundle bundle = getArguments();
        if (bundle != null) {
            BookInfo bookInfo = (BookInfo) bundle.getSerializable(ARG_PARAM_DATA);
            if (bookInfo != null) {
                this.bookInfo = bookInfo;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        View v = inflater.inflate(R.layout.fragment_book_brief, container, false);
        // A clickable root consumes taps on its empty areas, so they don't fall through to views
        // behind the dialog.
        v.setClickable(true);
        ll_bookdetails_brief_btn = (LinearLayout) v.findViewById(R.id.ll_bookdetails_brief_btn);
        bridgeWebView = (BridgeWebView) v.findViewById(R.id.bw_bookdetails_webview);
        tv_publish = (TextView) v.findViewById(R.id.tv_publish);
        tv_qifa = (TextView) v.findViewById(R.id.tv_qifa);
        tv_sprit = (TextView) v.findViewById(R.id.tv_sprit);
        tv_bookdetails_brief_book_name = (TextView) v.findViewById(R.id.tv_bookdetails_brief_book_name);
        tv_author = (TextView) v.findViewById(R.id.tv_author);
        // Settings, handlers and clients are installed before loadUrl so they apply to the first
        // page load.
        InitWebViewConfig();
        if (bookInfo != null) {
            String detailUrl = bookInfo.getDetailUrl();
            // A null detail URL leaves the web view blank while the text fields are still filled.
            if (detailUrl != null) {
                bridgeWebView.loadUrl(detailUrl);
            }
            if (tv_bookdetails_brief_book_name != null) {
                tv_bookdetails_brief_book_name.setText(bookInfo.getName());
            }
            if (tv_author != null) {
                tv_author.setText(bookInfo.getAuthor());
            }
        }

        // The separator is shown only when both publisher strings are non-empty. For example, "A"
        // and "B" give "A", a visible separator and "B"; "A" and "" hide the separator and set
        // both texts. When only one string is non-null, only that one is set and the separator is
        // hidden. When both are null, nothing changes and the separator keeps its layout
        // visibility.
        if(bookInfo.getPublisherPrecept()!=null&&bookInfo.getPublisherCommunity()!=null){
            if(!bookInfo.getPublisherPrecept().equals("")&&!bookInfo.getPublisherCommunity().equals("")){
                tv_qifa.setText(bookInfo.getPublisherPrecept());
                tv_sprit.setVisibility(View.VISIBLE);
                tv_publish.setText(bookInfo.getPublisherCommunity());

            }else {
                tv_qifa.setText(bookInfo.getPublisherPrecept());
                tv_sprit.setVisibility(View.GONE);
                tv_publish.setText(bookInfo.getPublisherCommunity());
            }
        }else if(bookInfo.getPublisherPrecept()!=null&&bookInfo.getPublisherCommunity()==null){
            tv_qifa.setText(bookInfo.getPublisherPrecept());
            tv_sprit.setVisibility(View.GONE);

        }else if(bookInfo.getPublisherPrecept()==null&&bookInfo.getPublisherCommunity()!=null){
            tv_sprit.setVisibility(View.GONE);
            tv_publish.setText(bookInfo.getPublisherCommunity());
        }

        // The click is forwarded to the host activity, which decides what the brief button does.
        ll_bookdetails_brief_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BookDetailActivity) (mDisplay.getBaseActivity())).onBriefButtonClick();
            }
        });
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does nothing if the layout had no web view with this id; otherwise all settings and
     * callbacks below go onto that one web view.
     */
    private void InitWebViewConfig() {
        if (bridgeWebView != null) {
            WebSettings settings = bridgeWebView.getSettings();
            settings.setSavePassword(false);
            //打开JavaScript支持
            settings.setJavaScriptEnabled(true);
            //开启数据库存储API
            settings.setDatabaseEnabled(true);
            // Every load goes to the network, so the brief reflects the server's current page.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            //设置自适应屏幕，两者合用
            settings.setBuiltInZoomControls(true); //支持缩放
            settings.setSupportZoom(true); //支持缩放
            //是否显示缩放按钮，默认false
            settings.setDisplayZoomControls(false);
            //设置自适应屏幕
            settings.setUseWideViewPort(true); //将图片调整到适合webview大小
            settings.setLoadWithOverviewMode(true); //缩放到屏幕的大小

/**
 * 打开本地缓存提供JS调用,至关重要
 * Set whether the DOM storage API is enabled.
 */
            settings.setDomStorageEnabled(true);

            //允许混合内容
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                WebSettings ws = bridgeWebView.getSettings();
                // Mixed-content mode exists only from API 21; it is set through a second
                // getSettings call on the same web view.
                ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            //webView可调式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Remote debugging of web contents is turned on only when the app is built
                // debuggable, and only on API 19 and later.
                boolean debuggable = (bridgeWebView.getContext().getApplicationInfo().flags
                        & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                bridgeWebView.setWebContentsDebuggingEnabled(debuggable);
            }
            //设置处理JS对应的Handler
            bridgeWebView.setDefaultHandler(new DefaultHandler());
            //自动处理下载
            bridgeWebView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent,
                                            String contentDisposition, String mimetype, long contentLength) {
                    // Only the URL is used: it opens in whatever app handles ACTION_VIEW, and the
                    // user agent, disposition, MIME type and length are ignored.
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        mDisplay.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No installed app can view this URI; the download is ignored.
                    }
                }
            });
            bridgeWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                }

                // These three overloads are not overrides. The two- and three-argument forms
                // delegate to this one, whose body is empty.
                public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                    openFileChooser(uploadMsg);
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                    openFileChooser(uploadMsg);
                }

                @Override
                public Bitmap getDefaultVideoPoster() {
                    // A video without its own poster shows the app launcher icon, decoded from the
                    // host activity's resources.
                    return BitmapFactory.decodeResource(
                            mDisplay.getBaseActivity().getResources(),
                            R.mipmap.ic_launcher);
                }

                @Override
                public void onShowCustomView(
                        View view, CustomViewCallback callback) {
                    // If a fullscreen view is already attached, this call only runs the hide path
                    // and returns without attaching the new view.
                    if (mCustomView != null) {
                        onHideCustomView();
                        return;
                    }
                    mCustomView = view;
                    // The current UI flags and orientation are saved before they are changed, so
                    // onHideCustomView can restore them exactly.
                    mOriginalSystemUiVisibility = mDisplay.getBaseActivity()
                            .getWindow()
                            .getDecorView()
                            .getSystemUiVisibility();

                    mOriginalOrientation = mDisplay.getBaseActivity()
                            .getRequestedOrientation();

                    mCustomViewCallback = callback;

                    FrameLayout decor = (FrameLayout) mDisplay.getBaseActivity()
                            .getWindow()
                            .getDecorView();

                    // The decor view is cast to FrameLayout and the video view is added to it,
                    // above the activity's content.
                    decor.addView(mCustomView, new FrameLayout.LayoutParams(-1, -1));

                    // A fixed flag value is applied for fullscreen playback; onHideCustomView
                    // overwrites it with the saved value.
                    mDisplay.getBaseActivity().getWindow()
                            .getDecorView()
                            .setSystemUiVisibility(3846);

                    // A fixed orientation is requested while the video is fullscreen; the saved
                    // orientation replaces it on hide.
                    mDisplay.getBaseActivity()
                            .setRequestedOrientation(0);
                }

                @Override
                public void onHideCustomView() {
                    // Undoes onShowCustomView in reverse: it removes the view, restores the flags
                    // and orientation, and then notifies the web view. It relies on a prior show
                    // having stored the callback.
                    FrameLayout decor = (FrameLayout) mDisplay.getBaseActivity()
                            .getWindow()
                            .getDecorView();
                    decor.removeView(mCustomView);
                    mCustomView = null;

                    mDisplay.getBaseActivity()
                            .getWindow()
                            .getDecorView()
                            .setSystemUiVisibility(mOriginalSystemUiVisibility);

                    mDisplay.getBaseActivity()
                            .setRequestedOrientation(mOriginalOrientation);

                    // Tells the web view the fullscreen view is gone so playback can return
                    // inline.
                    mCustomViewCallback.onCustomViewHidden();

                    mCustomViewCallback = null;
                }
            });
        }
    }
}
