/*
 * Turns one ArticleDetailInfo into one or two ViewPager pages: a video page plus a web page for
 * detail style 2, or a single web page with comment, collect and praise controls for style 1.
 * instantiateItem picks the layout by position and style, then wires a BridgeWebView through
 * configWebSettings and initWebView, or a video player through setupVideoPlayer. Page views, the
 * player and the last web view are kept in fields, so the public methods (collect, praise, comment
 * count, video control, cover capture, release) act on the most recently created pages. The
 * hosting context is cast to BaseActivity for fullscreen and login, and to ArticleDetailActivity
 * for bridge handlers.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.ArticleModel;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.bean.ArticleDetailInfo;
import com.calsazo.calsazo.model.bean.CollectResultBean;
import com.calsazo.calsazo.model.bean.PraiseResultBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.ArticleDetailWebViewPresenter;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.BitmapUtils;
import com.calsazo.calsazo.util.DeviceUtils;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.activity.ArticleDetailActivity;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.widget.ArticleVideoPlayer;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pager adapter whose page count depends on the article's detail style. Each page's key object is
 * its root view. Lifecycle calls from the host (pauseVideo, resetVideo, release and the like) go
 * to the player and web view cached here.
 */
public class ArticlePagerAdapter2 extends PagerAdapter {
    /**
     * Used for resources, Glide, starting intents and the activity casts. Most paths assume it is
     * an activity: OrientationUtils needs an Activity, fullscreen and login need a BaseActivity,
     * bridge handlers need an ArticleDetailActivity.
     */
    Context context;
    /**
     * Starts as an empty bean, not null, so getCount and instantiateItem can read it before
     * setArticleInfo is called. setArticleInfo and the network callbacks replace or update it.
     */
    ArticleDetailInfo articleInfo = new ArticleDetailInfo();
    /**
     * Shared player option builder. setupVideoPlayer configures it and builds it onto the player.
     */
    private GSYVideoOptionBuilder videoOptionBuilder;
    /**
     * Title on the position-1 web page. setTitleVisible toggles it, and it stays null until that
     * page is created.
     */
    TextView titleView;
    /**
     * Background image behind the position-1 title. captureVideoCover fills it with a blurred
     * strip from a video frame.
     */
    ImageView titleBgView;
    /**
     * Comment counter on the style-1 page, kept so incrementCommentCount can update it after the
     * page is built.
     */
    TextView commentCountView;
    /**
     * Player from the most recent video page. It stays null for style 1, so every video method
     * checks for null first.
     */
    private ArticleVideoPlayer videoPlayer;
    /**
     * Created once by setupVideoPlayer and kept disabled. release only detaches its listener.
     */
    private OrientationUtils orientationUtils;
    /**
     * Sends collect and praise requests for the current article id.
     */
    ArticleModel articleModel;
    /**
     * Two fixed decimals for counts shown in units of ten thousand. For example 12345 / 10000 =
     * 1.2345 gives "1.23", shown as "1.23w".
     */
    DecimalFormat decimalFormat=new DecimalFormat("0.00");

    /**
     * Refers to whichever page created a web view last. Creating the position-1 page after another
     * one replaces the reference, so release destroys only that latest view.
     */
    private BridgeWebView webView;
    /**
     * System UI flags saved when web fullscreen starts, and written back by onHideCustomView.
     */
    private int savedUiVisibility;
    /**
     * Activity orientation request saved before forcing landscape, and restored when fullscreen
     * ends.
     */
    private int savedOrientation;
    /**
     * The fullscreen view supplied by the web page. When it is non-null, fullscreen is showing.
     */
    private View customView;
    /**
     * Held while fullscreen is showing and cleared in onHideCustomView. It is never invoked here.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Only stores the context and creates the model. Data arrives later through setArticleInfo.
     */
    public ArticlePagerAdapter2(Context c) {
        context = c;
        articleModel = new ArticleModel();
        // On a new instance the builder is always null, so this check always creates one.
        // setupVideoPlayer repeats the same guard.
        if(videoOptionBuilder == null){
            videoOptionBuilder = new GSYVideoOptionBuilder();
        }
    }

    /**
     * A null argument keeps the previous info but still notifies the pager, so the page count is
     * read again either way.
     */
    public void setArticleInfo(ArticleDetailInfo info) {
        if (info != null) {
            this.articleInfo = info;
        }
        // PagerAdapter's default getItemPosition reports pages as unchanged, so pages already
        // created keep their old views. Only pages created after this call see the new data.
        notifyDataSetChanged();
    }

    /**
     * Style 2 gives two pages (video at 0, web at 1). Style 1 gives one page (the interactive web
     * page at 0). Any other style gives no pages. Position 1 can therefore only appear for style
     * 2.
     */
    @Override
    public int getCount() {
        if(articleInfo != null) {
            if(articleInfo.getDetailStyle() == 2) {
                return 2;
            }
            else if(articleInfo.getDetailStyle() == 1){
                return 1;
            }
        }
        return 0;
    }

    /**
     * instantiateItem returns the page's root view as its key, so identity comparison is enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * Builds a page by position. Position 1 is the plain web page. Position 0 is the video page
     * for style 2, or the interactive web page for every other style. The view is added to the
     * container here, and destroyItem removes it.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        TextView authorTimeView;
        TextView titleTextView;
        RelativeLayout commentLayout;
        RelativeLayout collectLayout;
        RelativeLayout praiseLayout;
        ImageView collectIcon;
        ImageView praiseIcon;
        TextView collectNumView;
        TextView praiseNumView;
        // Besides the local view, this branch also overwrites the titleView, titleBgView and
        // webView fields.
        if (position == 1) {
            view = inflateLayout(container, R.layout.item_article_webview);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            titleView.setSelected(true);
            titleBgView = (ImageView)view.findViewById(R.id.iv_title_bg);
            this.webView = (BridgeWebView) view.findViewById(R.id.wb);
            // The container found by this id gets an AdapterClickListener that receives this
            // adapter, so the click can call back into it.
            LinearLayout ll_to_read = (LinearLayout) view.findViewById(R.id.ll_to_video);
            if (ll_to_read != null) {
                ll_to_read.setOnClickListener(new AdapterClickListener(this));
            }
            // Content is loaded only when the web view exists and the HTML is non-null. Otherwise
            // the page stays empty and the web view is not configured.
            if (titleView != null && articleInfo.getTitle() != null) titleView.setText(articleInfo.getTitle());
            if (this.webView != null && articleInfo.getHtmlContent() != null) {
                // Settings must be applied and clients and handlers registered before the load
                // starts, so the first page already runs with JavaScript, the bridge and the
                // finish hook.
                configWebSettings(this.webView);
                initWebView(this.webView);
                BridgeWebView bridgeWebView = this.webView;
                String htmlContent = articleInfo.getHtmlContent();
                // A null base URL loads the HTML inline with an explicit UTF-8 charset.
                // onPageFinished then tells this load apart from real navigations by its
                // about:blank URL.
                bridgeWebView.loadDataWithBaseURL(null, htmlContent, "text/html; charset=UTF-8", "utf-8", null);
                // Passes the identical arguments to the analytics SDK helper right after the real
                // load.
                SensorsDataAutoTrackHelper.loadDataWithBaseURL2(bridgeWebView, null, htmlContent, "text/html; charset=UTF-8", "utf-8", null);
            }
        } else {
            // Both style 2 and style 1 reach this branch at position 0. The style check is done
            // again here because getCount only limits how many positions exist.
            if(articleInfo.getDetailStyle() == 2) {
                view = inflateLayout(container, R.layout.item_article_player);
                // A missing player view is handled in setupVideoPlayer, which returns early and
                // leaves the videoPlayer field as it was.
                setupVideoPlayer((ArticleVideoPlayer) view.findViewById(R.id.mPlayer));
            }
            else{
                // Every style other than 2 gets the interactive page. Its views are looked up one
                // by one, and each group is wired only when all of its views exist.
                view = inflateLayout(container, R.layout.item_article_webview_2);
                authorTimeView = (TextView) view.findViewById(R.id.tv_author_time);
                titleTextView = (TextView) view.findViewById(R.id.tv_title);
                commentLayout = (RelativeLayout) view.findViewById(R.id.rl_comm);
                commentCountView = (TextView) view.findViewById(R.id.tv_comm_num);
                collectLayout = (RelativeLayout) view.findViewById(R.id.rl_coll);
                collectIcon = (ImageView) view.findViewById(R.id.iv_coll);
                collectNumView = (TextView) view.findViewById(R.id.tv_coll_num);
                praiseLayout = (RelativeLayout) view.findViewById(R.id.rl_praise);
                praiseIcon = (ImageView) view.findViewById(R.id.iv_praise);
                praiseNumView = (TextView) view.findViewById(R.id.tv_praise_num);
                this.webView = (BridgeWebView) view.findViewById(R.id.wb);

                if (titleTextView != null && articleInfo.getTitle() != null) {
                    titleTextView.setText(articleInfo.getTitle());
                }
                if(authorTimeView != null){
                    // When the author is empty the field is cleared, so the publish time is not
                    // shown by itself.
                    if(!StringUtils.isEmpty(articleInfo.getAuthor())) authorTimeView.setText("作者："+articleInfo.getAuthor()+"    "+articleInfo.getPutonTime());
                    else authorTimeView.setText("");
                }
                //评论
                if (commentLayout != null && commentCountView != null) {
                    String itemValue = "";
                    // Counts under 10000 are shown as plain integers. Larger ones are divided by
                    // 10000 and suffixed with "w". For example 9999 gives "9999" and 15678 gives
                    // "1.57w". The same rule is repeated for collect and praise counts and in the
                    // network callbacks.
                    if (articleInfo.getCommentNum() < 10000) {
                            itemValue += articleInfo.getCommentNum();
                    } else {
                            itemValue += decimalFormat.format(articleInfo.getCommentNum() / 10000.0f) + "w";
                    }
                    // A zero count is made INVISIBLE, not GONE, so the layout keeps its size. The
                    // text is still set so the view holds a current value.
                    if (articleInfo.getCommentNum() == 0) {
                        commentCountView.setVisibility(View.INVISIBLE);
                        commentCountView.setText(itemValue);
                    } else {
                        commentCountView.setVisibility(View.VISIBLE);
                        commentCountView.setText(itemValue);
                    }
                    // The listener receives this adapter. What the click does is left to that
                    // listener class.
                    commentLayout.setOnClickListener(new ArticleCommentsClickListener(this));
                }
                //收藏
                if(collectLayout != null && collectIcon != null && collectNumView != null){
                    // The collected state picks both the text colour and the icon. collectArticle
                    // reapplies the same pair after the server replies.
                    if (articleInfo.isCollected()) {
                        collectNumView.setTextColor(Color.parseColor("#7BD5B5"));
                        collectIcon.setBackgroundResource(R.drawable.icon_article_collected);
                    } else {
                        collectNumView.setTextColor(Color.parseColor("#333333"));
                        collectIcon.setBackgroundResource(R.drawable.icon_article_uncollect);
                    }
                    String collectStr = "";
                    if(articleInfo.getCollectNum() < 10000) {
                        collectStr += articleInfo.getCollectNum();
                    }
                    else{
                        collectStr += decimalFormat.format(articleInfo.getCollectNum()/10000.0f)+"w";
                    }
                    if(articleInfo.getCollectNum() == 0){
                        collectNumView.setVisibility(View.INVISIBLE);
                        collectNumView.setText(collectStr);
                    }
                    else {
                        collectNumView.setVisibility(View.VISIBLE);
                        collectNumView.setText(collectStr);
                    }
                    // The icon and count views are passed in so collectArticle can restyle exactly
                    // this page's views when the reply arrives.
                    collectLayout.setOnClickListener(new CollectClickHandler(this,collectIcon,collectNumView));
                }
                //点赞
                if(praiseLayout != null && praiseIcon != null && praiseNumView != null) {
                    if (articleInfo.isPraised()) {
                        praiseNumView.setTextColor(Color.parseColor("#7BD5B5"));
                        praiseIcon.setBackgroundResource(R.drawable.icon_lesson_praised);
                    } else {
                        praiseNumView.setTextColor(Color.parseColor("#333333"));
                        praiseIcon.setBackgroundResource(R.drawable.icon_lesson_unpraised);
                    }
                    String praiseStr = "";
                    if(articleInfo.getPraiseNum() < 10000){
                        praiseStr += articleInfo.getPraiseNum();
                    }
                    else{
                        praiseStr += decimalFormat.format(articleInfo.getPraiseNum()/10000.0f)+"w";
                    }
                    if(articleInfo.getPraiseNum() == 0){
                        praiseNumView.setVisibility(View.INVISIBLE);
                        praiseNumView.setText(praiseStr);
                    }
                    else {
                        praiseNumView.setVisibility(View.VISIBLE);
                        praiseNumView.setText(praiseStr);
                    }
                    // Clicks on this layout reach praiseArticle through the handler, which holds
                    // the praise icon and count of this page.
                    praiseLayout.setOnClickListener(new ReadClickHandler(this,praiseIcon,praiseNumView));
                }
                // Same load sequence as the position-1 page. This web view also replaces the
                // adapter's webView field.
                if (this.webView != null && articleInfo.getHtmlContent() != null) {
                    configWebSettings(this.webView);
                    initWebView(this.webView);
                    BridgeWebView bridgeWebView = this.webView;
                    String htmlContent = articleInfo.getHtmlContent();
                    bridgeWebView.loadDataWithBaseURL(null, htmlContent, "text/html; charset=UTF-8", "utf-8", null);
                    SensorsDataAutoTrackHelper.loadDataWithBaseURL2(bridgeWebView, null, htmlContent, "text/html; charset=UTF-8", "utf-8", null);
                }
            }
        }
        // inflateLayout does not attach the view, so attaching it here is the only place the page
        // enters the pager.
        container.addView(view);
        return view;
    }

    /**
     * Only detaches the view. Cached fields such as webView, videoPlayer and titleView keep their
     * references after the page is gone.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * attachToRoot is false so the container's layout params are applied, and instantiateItem can
     * add the view itself without the child already having a parent.
     */
    private View inflateLayout(ViewGroup container, int layout) {
        return LayoutInflater.from(container.getContext()).inflate(layout, container, false);
    }

    /**
     * Frees the player, then the orientation listener, then the cached web view. Only the most
     * recently created web view is destroyed.
     */
    public void release() {
        if (videoPlayer != null) videoPlayer.release();
        if (orientationUtils != null) orientationUtils.releaseListener();
        if (webView != null) webView.destroy();
    }
    /**
     * Wires one web view: downloads go to an outside viewer, a chrome client handles fullscreen
     * video, a set of named bridge handlers serve page calls, and a client shapes the layout when
     * loading ends.
     */
    private void initWebView(final BridgeWebView webview) {
        webview.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // Hands the URL to any app that accepts ACTION_VIEW for it. The other download
                // details are not used.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app can view this URI; the download is ignored.
                }
            }
        });

        // Mostly pass-through. The real work is the fullscreen handling in onShowCustomView and
        // onHideCustomView.
        webview.setWebChromeClient(new WebChromeClient() {
            // Both overloads with extra arguments forward to the single-argument form and drop
            // those arguments.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg);
            }

            // Returns the launcher icon as the poster for video elements that have no poster of
            // their own.
            @Override
            public Bitmap getDefaultVideoPoster() {
                return BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            }

            // Enters web fullscreen by laying the page's video view over the whole decor view. The
            // previous UI flags and orientation are saved first so onHideCustomView can restore
            // them.
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // If a fullscreen view is already showing, this call only leaves fullscreen, and
                // the new view is not shown.
                if (customView != null){
                    onHideCustomView();
                    return;
                }
                customView = view;
                // Saved before anything changes, otherwise the restore would bring back the
                // fullscreen values.
                savedUiVisibility = ((BaseActivity)context).getWindow().getDecorView().getSystemUiVisibility();
                savedOrientation = ((BaseActivity)context).getRequestedOrientation();
                // The callback is kept, and the view is added over the whole decor view with
                // MATCH_PARENT in both directions, so it covers the activity content.
                customViewCallback = callback;
                ((FrameLayout)((BaseActivity)context).getWindow().getDecorView()).addView(customView,
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                ((BaseActivity)context).getWindow().getDecorView().setSystemUiVisibility(3846);
                ((BaseActivity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            // Undoes onShowCustomView in reverse: removes the overlay, clears the marker field,
            // then restores the saved UI flags and orientation.
            @Override
            public void onHideCustomView() {
                ((FrameLayout)((BaseActivity)context).getWindow().getDecorView()).removeView(customView);
                customView=null;
                ((BaseActivity)context).getWindow().getDecorView().setSystemUiVisibility(savedUiVisibility);
                ((BaseActivity)context).setRequestedOrientation(savedOrientation);
                customViewCallback = null;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {

            }
        });

        // Stores the page callback in the activity before starting the login flow, so the activity
        // can answer it when the result comes back.
        webview.registerHandler("getWeChatAuthCode", new BridgeHandler() {
            @Override
            public void handler(String data,CallBackFunction callback) {
                ((ArticleDetailActivity) context).setBridgeFunction(callback);
                ((ArticleDetailActivity) context).wxLogin();
            }
        });

        // Ignores the payload and never answers the callback. It only triggers the member-status
        // refresh.
        webview.registerHandler("updateMemberStatus", new BridgeHandler() {
            @Override
            public void handler(String data,CallBackFunction callback) {
                //更新用户信息（会员状态）
                EventUtil.updateMemberStatus();
            }
        });

        // Closes the whole hosting activity, not just this page.
        webview.registerHandler("closeWebview", new BridgeHandler() {
            @Override
            public void handler(String data,CallBackFunction callback) {
                //关闭当前页面
                ((ArticleDetailActivity) context).finish();
            }
        });

        // The callback is stored before the payload is parsed. If the JSON is invalid, the stack
        // trace is printed, nothing is shared, and the stored callback stays registered.
        webview.registerHandler("shareImage", new BridgeHandler() {
            @Override
            public void handler(String data,CallBackFunction callback) {
                //分享图片到朋友圈 或 微信好友
                try {
                    ((ArticleDetailActivity) context).setBridgeFunction(callback);
                    JSONObject object = new JSONObject(data);
                    ((ArticleDetailActivity) context).shareContent(object);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Runs the same steps as the image handler above. Both pass the parsed payload to
        // shareContent.
        webview.registerHandler("sharePage", new BridgeHandler() {
            @Override
            public void handler(String data,CallBackFunction callback) {
                //分享网页到朋友圈 或 微信好友
                try {
                    ((ArticleDetailActivity) context).setBridgeFunction(callback);
                    JSONObject object = new JSONObject(data);
                    ((ArticleDetailActivity) context).shareContent(object);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Answers at once with the app's version name from DeviceUtils.
        webview.registerHandler("getVersion", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                //返回app版本号
                callback.onCallBack(DeviceUtils.getVersionName(context));
            }
        });
        // Answers with the stored token only when the presenter accepts this web view as an
        // article page. Otherwise it returns without calling the callback.
        webview.registerHandler("getToken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                //返回存储的用户登录令牌
                if (!ArticleDetailWebViewPresenter.isArticlePage(webview)) return;
                callback.onCallBack(AppPreferences.getToken());
            }
        });
        // Stores the callback, then asks the activity's presenter to open login with true, the
        // same call the network callbacks use on a 401 error.
        webview.registerHandler("login", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                //跳转到登录页面
                ((ArticleDetailActivity)context).setBridgeFunction(callback);
                ((ArticleDetailActivity)context).getDisplayPresenter().toLogin(true);
            }
        });
        // Stores the raw payload string as the token, behind the same page check as getToken.
        // Nothing is sent back to the page.
        webview.registerHandler("setToken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                //储存用户登录令牌
                String str2=("这是html返回给java的数据:"+data);
                if (!ArticleDetailWebViewPresenter.isArticlePage(webview)) return;
                AppPreferences.setToken(data);
            }
        });

        // Stores the callback and passes the parsed object to shareToWx with 1. Both timeline
        // handlers use 1 and both session handlers use 0.
        webview.registerHandler("shareImageToTimeLine", new BridgeHandler() {
            @Override
            public void handler(String data,CallBackFunction callback) {
                //分享图片到朋友圈
                try {
                    ((ArticleDetailActivity) context).setBridgeFunction(callback);
                    JSONObject object = new JSONObject(data);
                    ((ArticleDetailActivity) context).shareToWx(object,1);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Same as the timeline handler, except the second argument to shareToWx is 0.
        webview.registerHandler("shareImageToWechatSession", new BridgeHandler() {
            @Override
            public void handler(String data,CallBackFunction callback) {
                //分享图片到微信好友
                try {
                    ((ArticleDetailActivity) context).setBridgeFunction(callback);
                    JSONObject object = new JSONObject(data);
                    ((ArticleDetailActivity) context).shareToWx(object,0);
                } catch(JSONException e)

                {
                    e.printStackTrace();
                }
            }
        });
        // Same body as shareImageToTimeLine, with 1 passed to shareToWx.
        webview.registerHandler("sharePageToTimeLine", new BridgeHandler() {
            @Override
            public void handler(String data,CallBackFunction callback) {
                //分享网页到朋友圈
                try {
                    ((ArticleDetailActivity) context).setBridgeFunction(callback);
                    JSONObject object = new JSONObject(data);
                    ((ArticleDetailActivity) context).shareToWx(object,1);
                } catch(JSONException e)

                {
                    e.printStackTrace();
                }
            }
        });
        // Same body as shareImageToWechatSession, with 0 passed to shareToWx.
        webview.registerHandler("sharePageToWechatSession", new BridgeHandler() {
            @Override
            public void handler(String data,CallBackFunction callback) {
                //分享网页到微信好友
                try {
                    ((ArticleDetailActivity) context).setBridgeFunction(callback);
                    JSONObject object = new JSONObject(data);
                    ((ArticleDetailActivity) context).shareToWx(object,0);
                } catch(JSONException e)

                {
                    e.printStackTrace();
                }
            }
        });


        // Extends the bridge's client so the bridge keeps working. Every override except
        // onPageFinished only calls super.
        webview.setWebViewClient(new BridgeWebViewClient(webview) {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            @TargetApi(21)
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            // Reacts to the finished URL. For about:blank, the inline HTML from
            // loadDataWithBaseURL, it limits images and sizes the view to its content. Any other
            // URL makes the view fill its parent.
            @Override
            public void onPageFinished(WebView webView, String s) {

                // The script sets each img to maxWidth 100% and height auto. Wide images then
                // shrink to the view width and keep their aspect ratio.
                if ("about:blank".equalsIgnoreCase(s)) {
                    webview.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++) {var img = objs[i];  img.style.maxWidth = '100%'; img.style.height = 'auto'; }})()");
                    SensorsDataAutoTrackHelper.loadUrl2(webview, "javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++) {var img = objs[i];  img.style.maxWidth = '100%'; img.style.height = 'auto'; }})()");
                }
                // Calls super after the image script, so the bridge client's own page-finished
                // handling still runs.
                super.onPageFinished(webView, s);
                // WRAP_CONTENT lets the inline article size to its content. Other pages get
                // MATCH_PARENT. The params are set again so the new height triggers a new layout.
                if ("about:blank".equalsIgnoreCase(s)) {
                    webView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    webView.setLayoutParams(webView.getLayoutParams());
                } else {
                    webView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    webView.setLayoutParams(webView.getLayoutParams());
                }

            }

            @Override
            public void onPageCommitVisible(WebView webView, String s) {
                super.onPageCommitVisible(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);

            }
        });
    }

    /**
     * Configures the settings on a non-null web view and installs a touch listener. Both load
     * paths call it before initWebView.
     */
    private void configWebSettings(final BridgeWebView webview) {
        if (webview != null) {
            WebSettings webSettings = webview.getSettings();
            // Turns off saving passwords entered in page forms. JavaScript is turned on because
            // the bridge and the injected image script need it.
            webSettings.setSavePassword(false);
            webSettings.setJavaScriptEnabled(true);
            // Pages are always fetched fresh and not served from the HTTP cache. The app cache set
            // below is a separate store.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置 缓存模式

            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            // 1024 * 1024 * 8 = 8,388,608 bytes (8 MiB) of app cache, stored in the application's
            // cache directory.
            webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
            webSettings.setAllowFileAccess(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setAppCachePath(XApplication.getInstance().getCacheDir().getAbsolutePath());
            webSettings.setDatabaseEnabled(true);
            // Appends a space and a fixed app tag to the default user agent, so servers can tell
            // this client apart.
            webSettings.setUserAgentString(webSettings.getUserAgentString()+ " " + "calsazo");
            // From API 17, media may play without a user gesture. From API 21, mixed content uses
            // the compatibility mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                webSettings.setMediaPlaybackRequiresUserGesture(false);//允许自动播放视听频
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //5.0以上开启混合模式加载
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            // Remote web debugging is on only when the installed app carries FLAG_DEBUGGABLE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                WebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

            // Handles bridge messages that name no registered handler.
            webview.setDefaultHandler(new DefaultHandler());

            // On each ACTION_DOWN, decides whether the web view or its scrolling parents get the
            // gesture. If the web view can still scroll up, parents are told not to intercept. At
            // the top, they may take over.
            webview.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_DOWN is checked, so the choice holds for the whole gesture.
                    // Returning false still lets the WebView handle the touch normally.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if(webview.canScrollVertically(-1)){
                            webview.requestDisallowInterceptTouchEvent(true);
                        }
                        else{
                            webview.requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    //返回false，不消费触摸事件
                    return false;
                }
            });
        }
    }
    /**
     * Does nothing for a null player. Otherwise it caches the player, loads the cover, and only
     * when a video URL exists builds the options onto the player, starts playback and wires the
     * overlay clicks.
     */
    private void setupVideoPlayer(ArticleVideoPlayer videoPlayer){
        if(videoPlayer == null) {
            return;
        }
        this.videoPlayer = videoPlayer;

        // Normally already created by the constructor. The guard keeps this method from failing if
        // that ever changes.
        if(videoOptionBuilder == null) {
            videoOptionBuilder = new GSYVideoOptionBuilder();
        }

        // Created once per adapter and tied to the first player. Later players reuse it, and it is
        // kept disabled, so the device's rotation never drives this player.
        if(orientationUtils == null) {
            orientationUtils = new OrientationUtils((Activity) context, this.videoPlayer);
        }
        orientationUtils.setEnable(false);
        // Fresh ImageView used as the player's thumbnail. Glide fills it without disk caching and
        // only when a cover URL is non-empty.
        ImageView imageView = new ImageView(context);
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        if(articleInfo.getVideoCoverImage() != null && articleInfo.getVideoCoverImage().length() > 0) {
            Glide.with(context)
                    .load(articleInfo.getVideoCoverImage()).apply(requestOptions)
                    .into(imageView);
        }
        // Without a non-empty video URL the player gets no info, no options and no listeners, and
        // nothing starts.
        if(articleInfo != null && articleInfo.getVideoUrl() != null && articleInfo.getVideoUrl().length() > 0) {
            this.videoPlayer.setInfo(articleInfo);
            // The options turn off touch gestures, auto-rotation, landscape locking and fullscreen
            // animation, and play once without looping. setStartAfterPrepared(true) starts
            // playback as soon as the video is prepared, and build applies everything to this
            // player.
            videoOptionBuilder.setThumbImageView(imageView)
                    .setIsTouchWiget(false)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(false)
                    .setSeekRatio(1)
                    .setUrl(articleInfo.getVideoUrl())
                    .setStartAfterPrepared(true)
                    .setCacheWithPlay(true)
                    .setVideoTitle("")
                    .setLooping(false)
                    .setReleaseWhenLossAudio(false)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onPlayError(String url, Object... objects) {
                            super.onPlayError(url, objects);
                        }

                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                        }

                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            super.onEnterFullscreen(url, objects);
                        }

                        @Override
                        public void onAutoComplete(String url, Object... objects) {
                            super.onAutoComplete(url, objects);
                        }

                        @Override
                        public void onClickStartError(String url, Object... objects) {
                            super.onClickStartError(url, objects);
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                        }
                    }).build(this.videoPlayer);
            // Begins playback right after the options are built, so the video page plays as soon
            // as it is created.
            startVideo();

            // Each overlay control is wired only when the player exposes it, and each listener
            // receives this adapter.
            if(this.videoPlayer.getRl_coll() != null) {
                this.videoPlayer.getRl_coll().setOnClickListener(new ArticleCollectClickListener(this));
            }

            if(this.videoPlayer.getRl_comm() != null) {
                this.videoPlayer.getRl_comm().setOnClickListener(new PraiseClickHandler(this));
            }

            if(this.videoPlayer.getRl_praise() != null) {
                this.videoPlayer.getRl_praise().setOnClickListener(new CommentClickHandler(this));
            }

            if(this.videoPlayer.getLl_detail_text() != null) {
                this.videoPlayer.getLl_detail_text().setOnClickListener(new ShareClickHandler(this));
            }
        }
    }

    /**
     * Sends the current collected flag with the article id and applies the server's reply to
     * articleInfo and the given icon and count views. With no network, only a toast is shown.
     */
    public void collectArticle(final ImageView iv, final TextView tv) {
        if(NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            // The request carries the state before the change. The UI changes only after the
            // server returns the new flag and count.
            articleModel.collectArticle(articleInfo.getArticleId(), articleInfo.isCollected(), new BaseModel.ResultCallback<CollectResultBean>() {
                @Override
                public void onSuccess(CollectResultBean output) {
                    // The server's values overwrite the local ones, and the icon and count are
                    // then drawn with the same rules and 10000 threshold used when the page was
                    // built.
                    if(output != null && articleInfo != null) {
                        articleInfo.setCollected(output.isCollected());
                        articleInfo.setCollectNum(output.getCollectNum());
                        if(articleInfo.isCollected()){
                            tv.setTextColor(Color.parseColor("#7BD5B5"));
                            iv.setBackgroundResource(R.drawable.icon_article_collected);
                        }
                        else{
                            tv.setTextColor(Color.parseColor("#333333"));
                            iv.setBackgroundResource(R.drawable.icon_article_uncollect);
                        }
                        String collectStr = "";

                        if(articleInfo.getCollectNum() < 10000) {
                            collectStr += articleInfo.getCollectNum();
                        }
                        else{
                            collectStr += decimalFormat.format(articleInfo.getCollectNum()/10000.0f)+"w";
                        }
                        if(articleInfo.getCollectNum() == 0){
                            tv.setVisibility(View.INVISIBLE);
                            tv.setText(collectStr);
                        }
                        else {
                            tv.setVisibility(View.VISIBLE);
                            tv.setText(collectStr);
                        }
                    }
                }
                // A failure with a code and message only shows the message.
                @Override
                public void onFailure(int errCode, String errMsg) {
                    ToastUtil.show(errMsg);
                }

                // A 401 reset the user settings to logged out and opens login through the host
                // activity. Other errors show the server's message.
                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    if(errorInfo != null && errorInfo.code == 401) {
                        XApplication.initUserSettings(false);
                        ((BaseActivity)context).getDisplayPresenter().toLogin(true);
                    }
                    else{
                        ToastUtil.show(errorInfo.message);
                    }
                }
            });
        }
        else{
            ToastUtil.showNoNetwork();
        }
    }

    /**
     * Works like collectArticle for praise: sends the current praised flag, then applies the
     * returned flag and count to articleInfo and the passed views.
     */
    public void praiseArticle(final ImageView iv, final TextView tv) {
        if(NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            articleModel.praiseArticle(articleInfo.getArticleId(), articleInfo.isPraised(), new BaseModel.ResultCallback<PraiseResultBean>() {
                @Override
                public void onSuccess(PraiseResultBean output) {
                    if(output != null && articleInfo != null) {
                        articleInfo.setPraised(output.isPraised());
                        articleInfo.setPraiseNum(output.getPraiseNum());
                        if(articleInfo.isPraised()){
                            tv.setTextColor(Color.parseColor("#7BD5B5"));
                            iv.setBackgroundResource(R.drawable.icon_lesson_praised);
                        }
                        else{
                            tv.setTextColor(Color.parseColor("#333333"));
                            iv.setBackgroundResource(R.drawable.icon_lesson_unpraised);
                        }
                        String praiseStr = "";

                        if(articleInfo.getPraiseNum() < 10000) {
                            praiseStr += articleInfo.getPraiseNum();
                        }
                        else{
                            praiseStr += decimalFormat.format(articleInfo.getPraiseNum()/10000.0f)+"w";
                        }
                        if(articleInfo.getPraiseNum() == 0){
                            tv.setVisibility(View.INVISIBLE);
                            tv.setText(praiseStr);
                        }
                        else {
                            tv.setVisibility(View.VISIBLE);
                            tv.setText(praiseStr);
                        }
                    }
                }
                @Override
                public void onFailure(int errCode, String errMsg) {
                    ToastUtil.show(errMsg);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    if(errorInfo != null && errorInfo.code == 401) {
                        XApplication.initUserSettings(false);
                        ((BaseActivity)context).getDisplayPresenter().toLogin(true);
                    }
                    else{
                        ToastUtil.show(errorInfo.message);
                    }
                }
            });
        }
        else{
            ToastUtil.showNoNetwork();
        }
    }

    /**
     * Sends the same collect request as collectArticle but updates no views directly. The new
     * state is pushed into the video player, and only when a player exists.
     */
    public void refreshCollectState() {
        if(NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            // Like collectArticle, the request carries the current collected flag.
            articleModel.collectArticle(articleInfo.getArticleId(), articleInfo.isCollected(), new BaseModel.ResultCallback<CollectResultBean>() {
                @Override
                public void onSuccess(CollectResultBean output) {
                    if (output != null && articleInfo != null && videoPlayer != null) {
                        articleInfo.setCollected(output.isCollected());
                        articleInfo.setCollectNum(output.getCollectNum());
                        videoPlayer.setInfo(articleInfo);
                    }
                }
                @Override
                public void onFailure(int errCode, String errMsg) {
                    ToastUtil.show(errMsg);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    if(errorInfo != null && errorInfo.code == 401) {
                        XApplication.initUserSettings(false);
                        ((BaseActivity)context).getDisplayPresenter().toLogin(true);
                    }
                    else{
                        ToastUtil.show(errorInfo.message);
                    }
                }
            });
        }
        else{
            ToastUtil.showNoNetwork();
        }
    }

    /**
     * Praise counterpart of refreshCollectState: sends the current praised flag and refreshes the
     * player's info from the reply.
     */
    public void refreshPraiseState() {
        if(NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            articleModel.praiseArticle(articleInfo.getArticleId(), articleInfo.isPraised(), new BaseModel.ResultCallback<PraiseResultBean>() {
                @Override
                public void onSuccess(PraiseResultBean output) {
                    if (output != null && articleInfo != null && videoPlayer != null) {
                        articleInfo.setPraised(output.isPraised());
                        articleInfo.setPraiseNum(output.getPraiseNum());
                        videoPlayer.setInfo(articleInfo);
                    }
                }
                @Override
                public void onFailure(int errCode, String errMsg) {
                    ToastUtil.show(errMsg);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    if(errorInfo != null && errorInfo.code == 401) {
                        XApplication.initUserSettings(false);
                        ((BaseActivity)context).getDisplayPresenter().toLogin(true);
                    }
                    else{
                        ToastUtil.show(errorInfo.message);
                    }
                }
            });
        }
        else{
            ToastUtil.showNoNetwork();
        }
    }

    /**
     * Pauses, seeks to position 1, and starts playback again through startVideo. It has no effect
     * when no player exists.
     */
    public void resetVideo(){
            if(videoPlayer != null) {
                videoPlayer.pauseVideo();
                videoPlayer.seekTo(1);
                startVideo();
            }
    }

    /**
     * Each of these video helpers checks for a player first, so calling one before a video page
     * exists does nothing.
     */
    public void pauseVideo() {
        if(videoPlayer != null) {
                videoPlayer.pauseVideo();
            }
    }

    private void resumeVideo() {
            if(videoPlayer != null) {
                videoPlayer.resumeVideo();
            }
    }

    /**
     * Used after building the options and by resetVideo.
     */
    private void startVideo() {
        if(videoPlayer != null) {
            videoPlayer.startPlayLogic();
        }
    }

    /**
     * Forwards to the player's clickStart.
     */
    private void stopVideo() {
        if(videoPlayer != null) {
            videoPlayer.clickStart();
        }
    }

    /**
     * Back presses are forwarded to the player as a surface touch release.
     */
    public void handleBackPress() {
            if(videoPlayer != null) videoPlayer.onTouchSurfaceUp();
    }

    /**
     * Takes a frame from the player and, once it arrives, fills titleBgView with a blurred strip
     * cut from the frame's bottom.
     */
    public void captureVideoCover(){
        if(videoPlayer != null) {
            videoPlayer.taskShotPic(new GSYVideoShotListener() {
                @Override
                public void getBitmap(Bitmap bitmap) {
                    if(titleBgView != null && bitmap != null) {
                        // The frame is cropped only when it is taller than the image view and the
                        // view is taller than 1 pixel. For example, a 720-pixel frame and a
                        // 120-pixel view keep rows 600 to 719 at full width. Otherwise the whole
                        // frame is blurred.
                        if(bitmap.getHeight() > titleBgView.getHeight() && titleBgView.getHeight() > 1)
                            bitmap = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() - titleBgView.getHeight(),
                                    bitmap.getWidth(), titleBgView.getHeight());
                        // Blurred after cropping, so only the kept strip is processed.
                        bitmap = BitmapUtils.blur(bitmap);
                        titleBgView.setImageBitmap(bitmap);
                    }
                }
            });
        }
    }

    /**
     * Hidden uses INVISIBLE, so the title keeps its space and the page does not shift. It has no
     * effect before the position-1 page exists.
     */
    public void setTitleVisible(boolean isVisible){
        if(titleView != null) {
            if (isVisible) {
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Adds one comment locally, with no request, and pushes the change to the player and the
     * comment counter, whichever exist.
     */
    public void incrementCommentCount(){
        if(articleInfo != null) {
            // The local count goes up before formatting. For example 9999 becomes 10000, which
            // crosses the threshold and is shown as "1.00w".
            articleInfo.setCommentNum(articleInfo.getCommentNum() + 1);
            if (videoPlayer != null) {
                videoPlayer.setInfo(articleInfo);
            }
            if(commentCountView != null) {
                String itemValue = "";
                // Same formatting and zero-count rule as in instantiateItem, so the counter
                // matches a freshly built page.
                if (articleInfo.getCommentNum() < 10000) {
                    itemValue += articleInfo.getCommentNum();
                } else {
                    itemValue += decimalFormat.format(articleInfo.getCommentNum() / 10000.0f) + "w";
                }
                if (articleInfo.getCommentNum() == 0) {
                    commentCountView.setVisibility(View.INVISIBLE);
                    commentCountView.setText(itemValue);
                } else {
                    commentCountView.setVisibility(View.VISIBLE);
                    commentCountView.setText(itemValue);
                }
            }
        }
    }
}
