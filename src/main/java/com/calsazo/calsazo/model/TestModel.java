/*
 * Sends a TestRequest through NetworkMgr and reports the reply to the callback, as a raw Map
 * through onSuccess or through onFailure otherwise.
 */
package com.calsazo.calsazo.model;

import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.request.TestRequest;

import java.util.Map;

public class TestModel {

    public void test(final BaseModel.ResultCallback resultCallback) {
        // No token, timestamp or sign is set on this request, unlike the signed requests in the
        // other models.
        TestRequest request = new TestRequest();
        NetworkMgr.getInstance().sendRequest(request, new NetworkMgr.OnNetworkResponseListener() {
            @Override
            public void onResponse(Object result, NetworkMgr.Error error) {
                // A null reply falls through to onFailure, with -1 and an empty message if no
                // error info exists.
                handleTestResult((Map) result, error);
            }
            public void handleTestResult(Map map, NetworkMgr.Error error) {
                if (map != null) {
                    resultCallback.onSuccess(map);
                } else if (error != null && error.errorInfo != null) {
                    resultCallback.onFailure(error.errorInfo);
                } else {
                    resultCallback.onFailure(-1, "");
                }
            }
        });
    }
}
