// Stand-in for the JD Kepler SDK's com.kepler.jd.login.KeplerApiManager, which no registry serves.
package com.kepler.jd.login;

import android.util.Log;

import com.kepler.jd.sdk.bean.KeplerAttachParameter;

/**
 * The JD Kepler entry point. The JD store is not reachable from this host, so a page request is only logged.
 */
public class KeplerApiManager {

    private static final WebViewService WEB_VIEW_SERVICE = new WebViewService();

    public static WebViewService getWebViewService() {
        return WEB_VIEW_SERVICE;
    }

    /**
     * Opens JD pages.
     */
    public static class WebViewService {

        /** Asks for the detail page of the JD item skuId. */
        public void openItemDetailsWebViewPage(String skuId, KeplerAttachParameter parameter) {
            Log.d("KeplerApiManager", "item page " + skuId);
        }
    }
}
