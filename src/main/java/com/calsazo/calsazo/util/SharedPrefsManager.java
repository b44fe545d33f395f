package com.calsazo.calsazo.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Keeps one SharedPreferences handle for the store named by PREFS_NAME behind a single shared
 * instance. init must run before any getter or setter; until then prefs is null and every call
 * throws NullPointerException. Writes use apply(), so they reach memory at once and reach disk in
 * the background.
 */
public class SharedPrefsManager {

    private static final String PREFS_NAME = "FDXDZ";

    private SharedPreferences prefs;

    private static final SharedPrefsManager INSTANCE = new SharedPrefsManager();

    public static SharedPrefsManager getInstance(){
        return INSTANCE;
    }

    public void init(Context context){

        // Calling init again replaces the handle, and later calls use the new context's store.
        this.prefs = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE );
    }

    public void putBoolean2(String key, Boolean value){

        // A null Boolean is unboxed when passed to putBoolean and throws NullPointerException.
        prefs.edit().putBoolean(key,value).apply();

    }

    public boolean getBoolean(String key, boolean defValue){

        return prefs.getBoolean(key,defValue);

    }

    public void putString2(String key, String value){
        // When StringUtils.isBlank reports the key or the value, nothing is written and any
        // existing value stays.
        if (StringUtils.isBlank(key) || StringUtils.isBlank(value)) {
            return;
        }

        prefs.edit().putString(key, value).apply();

    }

    public String getString(String key, String defValue){

        return prefs.getString(key,defValue);

    }

    public void putLong2(String key, long value){

        prefs.edit().putLong(key,value).apply();

    }

    public long getLong(String key, long defValue){

        return prefs.getLong(key,defValue);

    }

    public void putInt2(String key, int value){

        prefs.edit().putInt(key,value).apply();

    }

    public int getInt(String key, int defValue){

        return prefs.getInt(key,defValue);
    }

    public void remove2(String key){

        prefs.edit().remove(key).apply();

    }

    public Map getAll() {return prefs.getAll();}

}
