/*
 * Opens a private SharedPreferences file named after a Preference constant in lower case, so
 * APP_PREFERENCE becomes "app_preference". It keeps that file, the context and a reusable editor
 * slot for subclasses.
 */
package com.calsazo.calsazo.service;

import android.content.Context;
import android.content.SharedPreferences;

public class BasePreference {
    public enum  Preference {APP_PREFERENCE,AUXILIARY_PREFERENCE,PLAY_PREFERENCE}
    protected final SharedPreferences preferences;
    protected SharedPreferences.Editor editor;
    protected final Context context;

    public BasePreference(Context context, Preference name) {
        this.context = context;
        preferences = context.getSharedPreferences(name.toString().toLowerCase(),Context.MODE_PRIVATE);
    }
}
