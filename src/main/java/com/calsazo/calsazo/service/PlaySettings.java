/*
 * Reads playback options from the app's default SharedPreferences.
 */
package com.calsazo.calsazo.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PlaySettings {

    private Context context;
    private final SharedPreferences preferences;

    public PlaySettings(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Defaults to false when pre_auto_play has never been written.
     */
    public boolean isAutoPlay() {
        return preferences.getBoolean("pre_auto_play", false);
    }

    /**
     * Defaults to true when pre_memory_play is absent.
     */
    public boolean isMemoryPlay() {
        return preferences.getBoolean("pre_memory_play", true);
    }
}
