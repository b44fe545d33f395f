// Stand-in for the Weibo SDK 4.x com.sina.weibo.sdk.auth.AccessTokenKeeper (the served 11.x SDK has another API).
package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the Weibo token in the app's shared preferences.
 */
public class AccessTokenKeeper {

    private static final String PREFERENCES_NAME = "com_weibo_sdk_android";

    /** Saves the token. */
    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        if (context == null || token == null) {
            return;
        }
        // The SDK also saves the uid and refresh token; this stub doesn't.
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("access_token", token.getToken());
        editor.putLong("expires_in", token.getExpiresTime());
        editor.apply();
    }

    /** Reads the saved token; an empty, invalid one when none was saved. */
    public static Oauth2AccessToken readAccessToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        return new Oauth2AccessToken(preferences.getString("access_token", ""), preferences.getLong("expires_in", 0));
    }
}
