// Stand-in for the Weibo SDK 4.x com.sina.weibo.sdk.auth.Oauth2AccessToken (the served 11.x SDK has another API).
package com.sina.weibo.sdk.auth;

/**
 * A Weibo sign-in token with its user id and expiry time (milliseconds since the epoch).
 */
public class Oauth2AccessToken {

    private String uid;
    private String token;
    private long expiresTime;

    public Oauth2AccessToken(String uid, String token, long expiresTime) {
        this.uid = uid;
        this.token = token;
        this.expiresTime = expiresTime;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    /** Whether the token is set and has not expired. */
    public boolean isSessionValid() {
        return token != null && token.length() > 0 && expiresTime > System.currentTimeMillis();
    }
}
