// Stand-in for the Weibo SDK 4.x com.sina.weibo.sdk.auth.Oauth2AccessToken (the served 11.x SDK has another API).
package com.sina.weibo.sdk.auth;

/**
 * A Weibo sign-in token with its expiry time (milliseconds since the epoch).
 */
public class Oauth2AccessToken {

    private String token;
    private long expiresTime;

    public Oauth2AccessToken(String token, long expiresTime) {
        this.token = token;
        this.expiresTime = expiresTime;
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
