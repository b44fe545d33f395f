// Stands in for the JsBridge library (com.github.lzyzsd.jsbridge, not served by any registry):
// the handler of a named call from the page.
package com.github.lzyzsd.jsbridge;

/** Handles a call from the page with its data, answering through the callback. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
