/*
 * Sends two signed requests and reports each reply through the inherited ResultCallback. Each
 * method fills a request with the stored token and the current time in milliseconds, signs those
 * two values with CryptoUtil.signParams, and sends it through the NetworkMgr singleton. A non-null
 * reply is cast to the expected bean and passed to onSuccess. Otherwise the Error's ErrorInfo is
 * reported, or code -1 with an empty message when none is available.
 */
package com.calsazo.calsazo.model;

import com.calsazo.calsazo.model.bean.AdvertisemnentBean;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.request.AdvertisementRequest;
import com.calsazo.calsazo.request.NewUserInfoRequest;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CryptoUtil;

import java.util.HashMap;
import java.util.Map;

public class HomeModel extends BaseModel {
    /**
     * The reply is cast to AdvertisemnentBean; any other reply type throws ClassCastException
     * inside the listener.
     */
    public void getAdvertisementUrl(final ResultCallback callback) {
        AdvertisementRequest request = new AdvertisementRequest();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.token = AppPreferences.getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);
        // Only the timestamp and token are signed, the same two values set on the request.
        request.sign = CryptoUtil.signParams(map);

        com.calsazo.calsazo.network.NetworkMgr.getInstance().sendRequest(request,
                new NetworkMgr.OnNetworkResponseListener() {
                    @Override
                    public void onResponse(Object result, NetworkMgr.Error error) {
                        handleResponse((AdvertisemnentBean) result, error);
                    }

                    // A null reply with no Error, or with an Error lacking ErrorInfo, falls back
                    // to onFailure(-1, "").
                    public void handleResponse(AdvertisemnentBean advertisementUrl, NetworkMgr.Error error) {
                        if (advertisementUrl != null) {
                            callback.onSuccess(advertisementUrl);
                        } else {
                            if (error != null && error.errorInfo != null) {
                                callback.onFailure(error.errorInfo);
                            } else {
                                callback.onFailure(-1, "");
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as getAdvertisementUrl, with the reply cast to UserInfo; the raw callback receives
     * it untyped.
     */
    public void getNewUserInfo(final ResultCallback callback) {
        NewUserInfoRequest request = new NewUserInfoRequest();
        request.token = AppPreferences.getToken();
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.token = AppPreferences.getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("token", request.token);
        map.put("timeStamp", request.timeStamp);
        // The signature covers only token and timestamp, both already on the request.
        request.sign = CryptoUtil.signParams(map);

        com.calsazo.calsazo.network.NetworkMgr.getInstance().sendRequest(request,
                new NetworkMgr.OnNetworkResponseListener() {
                    @Override
                    public void onResponse(Object result, NetworkMgr.Error error) {
                        handleResponse((UserInfo) result, error);
                    }

                    // Any non-null UserInfo counts as success; only a null reply takes the failure
                    // path.
                    public void handleResponse(UserInfo userInfo, NetworkMgr.Error error) {
                        if (userInfo != null) {
                            callback.onSuccess(userInfo);
                        } else {
                            if (error != null && error.errorInfo != null) {
                                callback.onFailure(error.errorInfo);
                            } else {
                                callback.onFailure(-1, "");
                            }
                        }
                    }
                });
    }
}
