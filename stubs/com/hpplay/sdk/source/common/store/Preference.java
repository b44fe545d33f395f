// Stand-in for the Lebo casting SDK's com.hpplay.sdk.source.common.store.Preference, a vendor library that no registry serves.
package com.hpplay.sdk.source.common.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.hpplay.sdk.source.common.utils.HapplayUtils;

/**
 * The SDK's string settings, kept in the application's shared preferences.
 */
public final class Preference {

    private static final String NAME = "hpplay_sdk_source";
    private static final Preference INSTANCE = new Preference();

    private Preference() {
    }

    public static Preference getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return HapplayUtils.getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    /** The saved value, or null. */
    public String get(String key) {
        return preferences().getString(key, null);
    }
}
