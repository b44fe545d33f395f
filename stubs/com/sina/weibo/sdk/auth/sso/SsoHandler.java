// Stand-in for the Weibo SDK 4.x com.sina.weibo.sdk.auth.sso.SsoHandler (the served 11.x SDK has another API).
package com.sina.weibo.sdk.auth.sso;

import android.content.Intent;

/**
 * Weibo single sign-on. No Weibo client is present on this host, so no sign-in is ever under way.
 */
public class SsoHandler {

    /** Hands a Weibo activity result to the sign-in under way; there is none. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
