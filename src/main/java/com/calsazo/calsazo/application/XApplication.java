package com.calsazo.calsazo.application;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.calsazo.calsazo.lib.ActivityManagerEnum;
import com.calsazo.calsazo.lib.db.DBController;
import com.calsazo.calsazo.model.bean.CourseUploadStatus;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.SharedPrefsManager;
import com.pelnemex.wxcastcommonlib.WxCastCommonApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.litepal.LitePal;

import java.sql.SQLException;

import cn.woblog.android.downloader.DownloadService;
import cn.woblog.android.downloader.config.Config;

/**
 * The app's Application: sets up preferences, the network manager, local storage, the downloader
 * and the WeChat API object on create, starts the third-party SDKs once the user has agreed to the privacy terms, and holds the
 * few app-wide flags the screens share.
 */
public class XApplication extends Application {

    /** WeChat open platform app id; the tree does not hold the real one. */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /** QQ open platform app id; the tree does not hold the real one. */
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    /**
     * Set in attachBaseContext, so getContext and getInstance give null before it and
     * getAppContext throws a NullPointerException.
     */
    private static XApplication instance;
    private static IWXAPI wxApi;
    private static Tencent tencentApi;
    /**
     * These two are held in memory only: each new process starts with false and null until a
     * screen sets them.
     */
    private static boolean enabled;
    private static String channel;

    /** Set once the main screen has started; the MTA statistics calls run only while it is set. */
    public static boolean enabledFlag = false;
    /** Set while a grade change waits for the home tab to reload. */
    public static boolean pendingFlag = false;
    /** Which course unit's listening record was last uploaded. */
    public static CourseUploadStatus courseUploadStatus = new CourseUploadStatus();

    /** The instance is there from attach on, for components the system makes before onCreate. */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPrefsManager.getInstance().init(this);
        NetworkMgr.getInstance().init(this);
        LitePal.initialize(this);
        WxCastCommonApplication.getInstance().init(this);
        initDownloader();
        // The WeChat API is created and registered on every start whether or not the privacy terms
        // were agreed; only the QQ SDK waits for agreement.
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
        if (AppPreferences.isAgreeProtocolFirst()) {
            initThirdPartySdks();
        }
    }

    /** The downloader keeps its records in the app's download tables. */
    private void initDownloader() {
        try {
            Config config = new Config();
            config.setDownloadDBController(DBController.getInstance(this));
            DownloadService.getDownloadManager(this, config);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static XApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static IWXAPI getWxApi() {
        return wxApi;
    }

    /**
     * Null until initThirdPartySdks has run, so before the user has agreed this gives no QQ API.
     */
    public static Tencent getTencentApi() {
        return tencentApi;
    }

    /**
     * Starts the third-party SDKs; SplashPresenter calls it only after the user agreed.
     */
    public static void initThirdPartySdks() {
        // The null check keeps a second call, from onCreate and then from SplashPresenter, from
        // creating another Tencent instance.
        if (tencentApi == null) {
            tencentApi = Tencent.createInstance(QQ_APP_ID, instance);
        }
    }

    /**
     * Puts the app in the logged-out state: token, user and VIP flags are cleared. The flag says
     * whether the user logged out (true) or the server refused the session (false).
     */
    public static void initUserSettings(boolean loggedOut) {
        AppPreferences.clearToken();
        AppPreferences.clearUserInfo();
        AppPreferences.setUser(false);
        AppPreferences.setVip(false);
    }

    /** Finishes every open screen. */
    public static void exitApp() {
        ActivityManagerEnum.INSTANCE.reset();
    }

    /** Whether the bottom play bar is shown on the screens. */
    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        XApplication.enabled = enabled;
    }

    /** The VIP renewal page the server last named. */
    public static String getChannel() {
        return channel;
    }

    public static void setChannel(String channel) {
        XApplication.channel = channel;
    }

    /** Keeps the push alias the member is known by. */
    public static void setPushAlias(String alias) {
        // Stored under the key "push_alias", replacing any alias kept before.
        SharedPrefsManager.getInstance().putString2("push_alias", alias);
    }

    public static void showToast(int resId) {
        // Toast needs a thread with a Looper, so call this from the main thread.
        Toast.makeText(instance, resId, Toast.LENGTH_SHORT).show();
    }
}
