package com.calsazo.calsazo.presenter.main.webview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;

import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.DeviceUtils;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * Web view of the main screen's web tabs. It loads the tab's page, answers the page's bridge
 * calls, and keeps the callback of the last call that waits for a result from elsewhere in the
 * app (see MainOtherTabPresenter).
 */
public class CommonWebView extends BridgeWebView {
    private CallBackFunction callBackFunction;
    private WebChromeClient chromeClient;
    private String token;

    public CommonWebView(Context context) {
        super(context);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CallBackFunction getCallBackFunction() {
        return callBackFunction;
    }

    public void setCallBackFunction(CallBackFunction callBackFunction) {
        this.callBackFunction = callBackFunction;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        chromeClient = client;
        super.setWebChromeClient(client);
    }

    /** Keeps the token the page asks for, then loads the page. */
    public void setup(String url, String token) {
        this.token = token;
        loadUrl(url);
    }

    public void registerJsHandlers() {
        registerHandler(JsBridgeActions.GET_TOKEN, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack(token);
            }
        });
        registerHandler(JsBridgeActions.SET_TOKEN, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                token = data;
                AppPreferences.setToken(data);
            }
        });
        registerHandler(JsBridgeActions.GET_VERSION, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack(DeviceUtils.getVersionName(getContext()));
            }
        });
        registerHandler(JsBridgeActions.UPDATE_MEMBER_STATUS, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                EventUtil.updateMemberStatus();
            }
        });
        registerHandler(JsBridgeActions.LOGIN, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ((BaseActivity) getContext()).getDisplayPresenter().toLogin(true);
            }
        });
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (chromeClient instanceof MyWebChromeClient) {
            ((MyWebChromeClient) chromeClient).onActivityResult(requestCode, resultCode, data);
        }
    }

    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (chromeClient instanceof MyWebChromeClient) {
            ((MyWebChromeClient) chromeClient).onRequestPermissionsResult(requestCode, grantResults);
        }
    }

    /** Pauses the page's audio and video elements. */
    public void pauseContent() {
        evaluateJavascript("Array.prototype.forEach.call(document.querySelectorAll('audio,video'),"
                + "function(media){media.pause();});", null);
    }

    /** Pauses the page, which halts its microphone capture, and its media until the next resume. */
    public void pauseRecording() {
        onPause();
        pauseContent();
    }

    /** Stops the page and frees the view; it must not be used afterwards. */
    public void release() {
        stopLoading();
        removeAllViews();
        destroy();
    }
}
