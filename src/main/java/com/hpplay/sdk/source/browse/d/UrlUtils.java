/*
 * Splits a URL string into its base and query parameters, and adds an http scheme to strings that
 * lack one.
 */
package com.hpplay.sdk.source.browse.d;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: url解析
 */
public class UrlUtils {

    /**
     * Null or blank input leaves both fields null, and input with no '?' leaves params null. Each
     * pair splits at its first '=', so "a=b=c" maps a to "b=c". A key with no '=' maps to "", and
     * a repeated key keeps its last value.
     */
    public static ParsedUrl parse(String originUrl) {
        ParsedUrl parsedUrl = new ParsedUrl();
        if (originUrl == null) {
            return parsedUrl;
        }
        String strUrl = originUrl.trim();
        if (strUrl.equals("")) {
            return parsedUrl;
        }
        String[] spUrl = strUrl.split("\\?");
        parsedUrl.baseUrl = spUrl[0];
        if (spUrl.length == 1) {
            return parsedUrl;
        }
        String[] spParms = spUrl[1].split("&");
        parsedUrl.params = new HashMap<>();
        for (String parm : spParms) {
            String[] sp = parm.split("=", 2);
            parsedUrl.params.put(sp[0], sp.length > 1 ? sp[1] : "");
        }
        return parsedUrl;
    }

    /**
     * 接口参数解析
     */
    public static class ParsedUrl {
        public String baseUrl;
        public Map<String, String> params;
    }


    /**
     * Looks for either scheme anywhere in the string, not only at its start, and returns null
     * unchanged.
     */
    public static String ensureHttpPrefix(String url) {
        if (url != null && !url.contains("http://") && !url.contains("https://")) {
            return "http://" + url;
        }
        return url;
    }
}
