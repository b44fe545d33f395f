// Stands in for the JsBridge library (com.github.lzyzsd.jsbridge, not served by any registry):
// its response callback under its unobfuscated name.
package com.github.lzyzsd.jsbridge;

/** The response callback {@link d} under the name most callers use. */
public interface CallBackFunction extends d {
}
