// Stand-in for videocache's com.danikula.videocache.HttpProxyCacheServer (no registry serves a matching build).
package com.danikula.videocache;

import android.content.Context;

/**
 * Gives the address to play a video from. No local caching proxy runs here, so the address is the
 * original one and the player reads the video from its source.
 */
public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
