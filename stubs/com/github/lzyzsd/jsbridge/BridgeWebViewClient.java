// Stands in for the JsBridge library (com.github.lzyzsd.jsbridge, not served by any registry):
// the web view client that puts the bridge into each loaded page.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Puts the page side of the bridge into each page once it has loaded:
 * {@code WebViewJavascriptBridge.callHandler(name, data, responseCallback)} calls the handler
 * registered on the {@link BridgeWebView} under that name.
 */
public class BridgeWebViewClient extends WebViewClient {
    /**
     * The page side has only callHandler; JsBridge's injected script also offers registerHandler
     * and send.
     */
    static final String BRIDGE_SCRIPT = "(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},count=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,callback){var id='';"
            + "if(callback){id='cb_'+(++count);callbacks[id]=callback;}"
            + "BridgeNative.callHandler(name,typeof data==='string'?data:JSON.stringify(data),id);},"
            + "_respond:function(id,data){var callback=callbacks[id];"
            + "if(callback){delete callbacks[id];callback(data);}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.evaluateJavascript(BRIDGE_SCRIPT, null);
    }
}
