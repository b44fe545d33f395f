/*
 * Fetches pages of daily posters and asks the server to share one poster, each through a signed
 * request sent by NetworkMgr. Both methods take the same path: read the stored token, stamp the
 * current time, copy the request fields into a map, sign that map, then send the request and route
 * the reply to a BaseModel.ResultCallback. The methods are static and keep no state between calls,
 * so they can be called in any order.
 */
package com.calsazo.calsazo.model;

import com.calsazo.calsazo.model.bean.calendar.DailyPosterList;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.request.DailyPosterListRequest;
import com.calsazo.calsazo.request.SharePosterRequest;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CryptoUtil;

import java.util.HashMap;
import java.util.Map;

public class DailyPosterModel {

    /**
     * limit and offset pass unchanged into both the request and the signed map; for example, the
     * third page of 20 posters is limit 20, offset 40.
     */
    public static void loadDailyPosters(int limit, int offset, final BaseModel.ResultCallback<DailyPosterList> callback) {
        DailyPosterListRequest request = new DailyPosterListRequest();
        request.token = AppPreferences.getToken();
        // The timestamp is the current epoch time in milliseconds as a decimal string, and it is
        // signed together with the token.
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.limit = limit;
        request.offset = offset;
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("limit", request.limit);
        map.put("offset", request.offset);
        // The signature is computed from the map, not from the request object, so each field the
        // map holds must be set before this line; a field changed afterwards would no longer match
        // what was signed.
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                // A non-null response means success. Otherwise the error's errorInfo is forwarded,
                // and when there is none the caller gets code -1 with an empty message.
                DailyPosterList dailyPosters = (DailyPosterList) response;
                if (dailyPosters != null) {
                    callback.onSuccess(dailyPosters);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }

    public static void sharePoster(String dailyPosterId, boolean showDate, final BaseModel.ResultCallback callback) {
        SharePosterRequest request = new SharePosterRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.dailyPosterId = dailyPosterId;
        request.showDate = showDate;
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        map.put("dailyPosterId", request.dailyPosterId);
        map.put("showDate", request.showDate);
        request.sign = CryptoUtil.signParams(map);
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object response, NetworkMgr.Error error) {
                // The share reply is read as a string-to-string map rather than a bean and is
                // handed whole to onSuccess.
                Map<String , String> map = (Map<String, String>) response;
                if (map != null) {
                    callback.onSuccess(map);
                } else if (error != null && error.errorInfo != null) {
                    callback.onFailure(error.errorInfo);
                } else {
                    callback.onFailure(-1, "");
                }
            }
        });
    }

}
