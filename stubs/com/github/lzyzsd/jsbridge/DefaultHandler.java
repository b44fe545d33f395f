// Stands in for the JsBridge library (com.github.lzyzsd.jsbridge, not served by any registry):
// the handler for calls that name no registered handler.
package com.github.lzyzsd.jsbridge;

/** Answers a call for which no handler is registered, without data. */
public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            // Answers with empty text, where JsBridge's DefaultHandler answers a fixed text.
            function.onCallBack("");
        }
    }
}
