package com.pelnemex.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelnemex.wxcastcommonlib.WxCastCommonApplication;

/**
 * The casting library's own shared preferences, in the context given to WxCastCommonApplication.
 */
public final class SpUtil {

    private static final String NAME = "wxcast_sp";
    private static final SpUtil INSTANCE = new SpUtil();

    private SpUtil() {
    }

    public static SpUtil getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        // Needs WxCastCommonApplication's context to be set first.
        return WxCastCommonApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The saved value, or "" when none is saved. */
    public String getString(String key) {
        return preferences().getString(key, "");
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but a getString right after already sees the new
        // value.
        preferences().edit().putString(key, value).apply();
    }
}
