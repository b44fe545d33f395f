// Stand-in for the Weibo SDK 4.x com.sina.weibo.sdk.auth.WbAuthListener (the served 11.x SDK has another API).
package com.sina.weibo.sdk.auth;

/**
 * Receives the outcome of a Weibo sign-in.
 */
public interface WbAuthListener {

    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage errorMessage);
}
