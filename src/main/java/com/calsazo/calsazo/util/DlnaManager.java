/*
 * Starts the DLNASender service and lets callers query its init-finished flag; the init callbacks
 * only log the success code or the failure details.
 */
package com.calsazo.calsazo.util;

import com.pelnemex.dlnasender.api.DLNASender;

public class DlnaManager {

    public static void initDlna(){
        // Skips initialising when the service already reports init finished.
        if (!DLNASender.getInstance().isInitFinished()) {
            DLNASender.getInstance().initService(new DLNASender.DLNAInitCallback() {
                //初始化成功
                @Override
                public void onSuccess(int code) {
                    LogUtil.info("initService onSuccess code=" + code);
                }

                //初始化失败
                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    LogUtil.info("initService onFailure errorCode=" + errorCode + " errorMsg=" + errorMsg);
                }
            });
        }
    }

    public static boolean isDlnaInitialized(){
        return DLNASender.getInstance().isInitFinished();
    }
}
