/*
 * Keeps the application context in a static field. The first init call sets up storage and then
 * logging, and later init calls change nothing because the context is already set.
 */
package com.pelnemex.wxcastcommonlib;

import android.app.Application;
import android.content.Context;

import com.pelnemex.wxcastcommonlib.logger.WXCastLog;
import com.pelnemex.wxcastcommonlib.utils.WxCastStorageUtil;

/**
 * WxCastCommonApplication
 */
public class WxCastCommonApplication {
    private static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    /**
     * 获取实例
     *
     * @return WxCastCommonApplication
     */
    public static WxCastCommonApplication getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void init(Application application) {
        if (mContext == null) {
            // Storage is set up before logging because WXCastLog builds its log directory from
            // WxCastStorageUtil.LOG_DIR.
            mContext = application.getApplicationContext();
            WxCastStorageUtil.init(mContext);
            WXCastLog.init();
        }
    }
}
