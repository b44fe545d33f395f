package com.calsazo.calsazo.model.bean;

import android.content.Context;
import android.support.annotation.NonNull;

import com.calsazo.calsazo.lib.PinyinProvider;
import com.calsazo.calsazo.util.PinyinUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * A country and its calling code, sorted by the pinyin of its name in the country picker.
 */
public class Country extends BaseBean implements PinyinProvider {
    /**
     * Gson reads and writes these fields by name, so renaming them changes which JSON keys are
     * used.
     */
    public int code;
    public String name;

    public Country(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * The countries listed in the app's asset {@code countries.json} (a JSON array of code and
     * name); none when the asset is missing.
     */
    public static List<Country> getAll(Context context) {
        // UTF-8 is named so that decoding does not depend on the device's default charset.
        try (Reader reader = new InputStreamReader(context.getAssets().open("countries.json"), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<List<Country>>() { }.getType());
        } catch (IOException e) {
            // Only a missing or unreadable asset lands here. Malformed JSON makes Gson throw, and
            // that is not caught.
            return new ArrayList<>();
        }
    }

    public static Country fromJson(String json) {
        return new Gson().fromJson(json, Country.class);
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    @NonNull
    @Override
    public String getPinyin() {
        // Recomputed on every call, so sorting converts each name again at every comparison.
        return PinyinUtils.toPinyin(name);
    }
}
