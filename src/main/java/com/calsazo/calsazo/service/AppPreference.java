/*
 * Stores a few app settings in the SharedPreferences file chosen by Preference.APP_PREFERENCE: the
 * last book's cover thumbnail URL, a play-all mode flag and an int play suffix. Each setter opens
 * a fresh editor into the shared editor field and commits with apply, which writes asynchronously.
 */
package com.calsazo.calsazo.service;

import android.content.Context;

public class AppPreference extends BasePreference {
    public static final String KEY_PLAY_MODE = "key_play_mode";//播放模式
    public static final String KEY_PLAY_SUFFIX = "key_play_suffix";
    public static final String KEY_LAST_BOOK_FACETHUMBURL = "key_last_book_facethumburl";

    public AppPreference(Context c) {
        super(c, Preference.APP_PREFERENCE);
    }

    /**
     * 存储上个书籍对应的封面图
     */

    public void setLastBookFaceThumbUrl(String url){
        editor = preferences.edit();
        editor.putString(KEY_LAST_BOOK_FACETHUMBURL,url);
        editor.apply();
    }

    public String getLastBookFaceThumbUrl(){
        // Returns an empty string until a URL has been stored.
        return preferences.getString(KEY_LAST_BOOK_FACETHUMBURL,"");
    }

    public void setPlayMode(boolean isPlayAll) {
        editor = preferences.edit();
        editor.putBoolean(KEY_PLAY_MODE, isPlayAll).apply();
    }

    public boolean isPlayMode() {
        // Defaults to true, so play-all mode is on before setPlayMode is ever called.
        return preferences.getBoolean(KEY_PLAY_MODE, true);
    }

    public void setPlaySuffix(int index){
        editor=preferences.edit();
        editor.putInt(KEY_PLAY_SUFFIX,index);
        editor.apply();
    }

    public int getPlaySuffix(){
        // -1 means no suffix has been saved yet.
        return preferences.getInt(KEY_PLAY_SUFFIX,-1);
    }
}
