/*
 * Holds the fixed settings for a POST to /core/member/phone/check and copies a
 * CheckNewPhoneRequest's fields into the outgoing maps. The constructor sets the same method, path
 * and Map response type as the @Request annotation on CheckNewPhoneRequest. It also sets
 * timeoutMills to 15000, retryTimes to 0, and gives each instance fresh empty maps. setParameters
 * then routes each field to its map.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class CheckNewPhoneRequest$$Info
        extends BaseRequestInfo<CheckNewPhoneRequest> {



    public CheckNewPhoneRequest$$Info() {
        method = Const.Method.Post;
        path = "/core/member/phone/check";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<String, String>();
        postParameters = new HashMap<String, String>();
        headerParameters = new HashMap<String, String>();
        responseClass = Map.class;
    }



    @Override
    public void setParameters() {
        // With no request bound, nothing is read and the maps stay as they are.
        if (request == null) {
            return;
        }

        // Null fields are left out rather than sent as empty values. sign, timeStamp and token go
        // to the header map, while phone and smsCode go to the POST body map.
        if (request.sign != null) {
            headerParameters.put("sign", request.sign.toString());
        }

        if (request.timeStamp != null) {
            headerParameters.put("timeStamp", request.timeStamp.toString());
        }

        if (request.token != null) {
            headerParameters.put("token", request.token.toString());
        }

        if (request.phone != null) {
            postParameters.put("phone", request.phone.toString());
        }

        if (request.smsCode != null) {
            postParameters.put("smsCode", request.smsCode.toString());
        }

    }
}
