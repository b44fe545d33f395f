/*
 * Receives WeChat SDK responses for sharing and login: both onCreate and onNewIntent pass the
 * current intent to the app-wide WeChat API, which calls onResp. Share results show a toast, post
 * events naming the outcome and clear the pending unlock and clock-in markers in AppPreferences.
 * Login results hand the authorization code to either the H5 or the native login path, chosen by
 * the isWXH5Login flag.
 */
package com.calsazo.calsazo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.SharedPrefsManager;
import com.calsazo.calsazo.util.ToastUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XApplication.getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the next line handles it rather than
        // the one that started the activity.
        setIntent(intent);
        XApplication.getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {}

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtil.show("分享成功！");
                    // The markers are read before being reset to -1 below, so the specific unlock
                    // or clock-in event fires only for a share started with that marker set;
                    // reversing the order would lose these events.
                    if (AppPreferences.getShareUnlock() != -1){
                        EventUtil.post("share_unlock_success");
                    }
                    if (AppPreferences.getShareClockIn() != -1){
                        EventUtil.post("share_clockin_success");
                    }
                    AppPreferences.setShareUnlock(-1);
                    AppPreferences.setShareClockIn(-1);
                    // share_success is posted after the specific events, and for every successful
                    // share.
                    EventUtil.post("share_success");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.show("分享取消");
                    AppPreferences.setShareUnlock(-1);
                    AppPreferences.setShareClockIn(-1);
                    EventUtil.post("share_cancel");
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    ToastUtil.show("分享失败");
                    AppPreferences.setShareUnlock(-1);
                    AppPreferences.setShareClockIn(-1);
                    EventUtil.post("share_fail");
                    break;
                default:
                    // Any other error code is treated as a failure, and both markers are cleared
                    // on every share outcome, so a leftover marker cannot trigger an unlock event
                    // on a later share.
                    AppPreferences.setShareUnlock(-1);
                    AppPreferences.setShareClockIn(-1);
                    EventUtil.post("share_fail");
                    break;
            }
            // Every share response closes the activity.
            finish();
        }else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            int code = baseResp.errCode;
            switch (code) {
                case BaseResp.ErrCode.ERR_OK:
                    String authCode = ((SendAuth.Resp) baseResp).code;
                    // The flag defaults to false, so without it the code goes to the native login
                    // handler; it is cleared after use, so the next login is native unless the
                    // flag is set again.
                    if (SharedPrefsManager.getInstance().getBoolean("isWXH5Login", false)){
                        EventUtil.onWxH5LoginCode(authCode);
                        SharedPrefsManager.getInstance().putBoolean2("isWXH5Login",false);
                    }else{
                        EventUtil.onWxLoginCode(authCode);
                    }

                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.show("取消授权");
                    if (SharedPrefsManager.getInstance().getBoolean("isWXH5Login", false)){
                        // Only the H5 flow is told about a cancel or denial, with an empty code;
                        // the native flow gets just the toast.
                        EventUtil.onWxH5LoginCode("");
                        SharedPrefsManager.getInstance().putBoolean2("isWXH5Login",false);
                    }
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtil.show("授权被拒绝");
                    if (SharedPrefsManager.getInstance().getBoolean("isWXH5Login", false)){
                        EventUtil.onWxH5LoginCode( "");
                        SharedPrefsManager.getInstance().putBoolean2("isWXH5Login",false);
                    }
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
