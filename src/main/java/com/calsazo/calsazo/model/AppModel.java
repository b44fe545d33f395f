/*
 * Sends two signed requests to the server, a version-update check and a custom-property report,
 * and turns each reply into a call on the caller's BaseModel.ResultCallback. Each method fills a
 * request object, copies the same fields into a map, and stores CryptoUtil.signParams of that map
 * as the request's sign. It then hands the request to the NetworkMgr singleton. The anonymous
 * listener casts the reply to the expected bean: a non-null bean goes to onSuccess, otherwise
 * error.errorInfo goes to onFailure, and if that is missing too onFailure gets -1 with an empty
 * message.
 */
package com.calsazo.calsazo.model;

import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.model.bean.CustomPropertyBean;
import com.calsazo.calsazo.model.bean.VersionInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.request.CustomPropertyRequest;
import com.calsazo.calsazo.request.VersionUpdateRequest;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CryptoUtil;
import com.calsazo.calsazo.util.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

public class AppModel {

    /**
     * 检查版本更新
     */
    public void requestVersionUpdate(final BaseModel.ResultCallback resultCallback) {
        VersionUpdateRequest request = new VersionUpdateRequest();

        // The fields are set first because the signing map below reads them back from the request,
        // so the signed values and the sent values are the same objects.
        request.os = "android";
        request.version = DeviceUtils.getVersionName(XApplication.getInstance());
        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.token = AppPreferences.getToken();

        Map<String, Object> map = new HashMap<>();
        map.put("os", request.os);
        map.put("version", request.version);
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);

        // Signing runs after every signed field is in the map and before sending; a field changed
        // after this line would be sent with a sign computed from its old value.
        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                // A null result casts without error and falls through to the failure branches; a
                // non-null result of another type would throw ClassCastException here.
                handleVersionInfo((VersionInfo) result, error);
            }

            public void handleVersionInfo(VersionInfo info, NetworkMgr.Error error) {
                if (info != null) {
                    resultCallback.onSuccess(info);
                } else if (error != null && error.errorInfo != null) {
                    resultCallback.onFailure(error.errorInfo);
                } else {
                    resultCallback.onFailure(-1, "");
                }
            }
        });
    }

    /**
     * 上报自定义属性
     */
    public void reportCustomProperty(final BaseModel.ResultCallback resultCallback) {
        CustomPropertyRequest request = new CustomPropertyRequest();

        request.timeStamp = String.valueOf(System.currentTimeMillis());
        request.token = AppPreferences.getToken();

        Map<String, Object> map = new HashMap<>();
        map.put("timeStamp", request.timeStamp);
        map.put("token", request.token);

        request.sign = CryptoUtil.signParams(map);

        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                // Same routing as the version check: only a non-null CustomPropertyBean counts as
                // success.
                handleCustomProperty((CustomPropertyBean) result, error);
            }

            public void handleCustomProperty(CustomPropertyBean customPropertyBean, NetworkMgr.Error error) {
                if (customPropertyBean != null) {
                    resultCallback.onSuccess(customPropertyBean);
                } else if (error != null && error.errorInfo != null) {
                    resultCallback.onFailure(error.errorInfo);
                } else {
                    resultCallback.onFailure(-1, "");
                }
            }
        });
    }
}
