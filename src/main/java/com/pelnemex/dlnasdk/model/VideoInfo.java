/*
 * Carries what is needed to fetch one video: its name and URI, an optional decryption key and IV,
 * and extra request headers. Headers can be set as a map or as a JSON object string, which
 * setHeadersJson parses into an ordered map that replaces any earlier headers.
 */
package com.pelnemex.dlnasdk.model;

import android.text.TextUtils;

import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoInfo implements Serializable {
    private String videoName;
    private String videoUri;
    private String decryptKey;
    private String decryptIV;
    private Map<String, String> headers;

    public String getDecryptIV() {
        return decryptIV;
    }

    public String getDecryptKey() {
        return decryptKey;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoUri() {
        return videoUri;
    }

    public void setDecryptIV(String decryptIV) {
        this.decryptIV = decryptIV;
    }

    public void setDecryptKey(String decryptKey) {
        this.decryptKey = decryptKey;
    }

    /**
     * The given map is stored as passed, so later changes the caller makes to it also show up
     * here.
     */
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setHeadersJson(String headersJson) {
        // A null or empty string returns at once and leaves any headers set earlier unchanged.
        if (TextUtils.isEmpty(headersJson)) return;

        // LinkedHashMap keeps the headers in the order their keys are read from the JSON.
        Map<String, String> headers = new LinkedHashMap<>();
        try {

            JSONObject jsonObject = new JSONObject(headersJson);
            for (Iterator it = jsonObject.keys(); it.hasNext(); ) {
                String key = (String) it.next();
                // Every value is stored through toString, so {"Range":5} stores the string "5",
                // and a nested object is stored as its JSON text.
                headers.put(key, jsonObject.get(key).toString());
                it.remove();
            }

        } catch (JSONException e) {
            WXCastLog.e(e, "setHeadersJson error");
            e.printStackTrace();
        }

        // The assignment runs after the catch, so a parse error still replaces the old headers
        // with whatever entries were read before the error, possibly none.
        this.headers = headers;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoUri(String videoUri) {
        this.videoUri = videoUri;
    }
}
