// Stands in for the JsBridge library (com.github.lzyzsd.jsbridge, not served by any registry):
// its response callback, obfuscated as d.
package com.github.lzyzsd.jsbridge;

/** Sends a handler's answer back to the page that called it. */
public interface d {
    void onCallBack(String data);
}
