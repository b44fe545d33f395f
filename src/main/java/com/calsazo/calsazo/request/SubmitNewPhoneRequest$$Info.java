/*
 * Maps a SubmitNewPhoneRequest onto a POST to the member phone modify path, with a 15000 ms
 * timeout, no retries and a Map response. setParameters copies sign, timeStamp and token into
 * headers and phone, smsCode and oldSmsCode into the POST body.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class SubmitNewPhoneRequest$$Info extends BaseRequestInfo<SubmitNewPhoneRequest> {


    public SubmitNewPhoneRequest$$Info() {
        this.method = Const.Method.Post;
        this.path = "/core/member/phone/modify";
        this.timeoutMills = 15000;
        this.retryTimes = 0;
        this.urlParameters = new HashMap<>();
        this.postParameters = new HashMap<>();
        this.headerParameters = new HashMap<>();
        this.responseClass = Map.class;
    }

    @Override
    public void setParameters() {
        if (request == null) {
            return;
        }
        if (request.sign != null) {
            headerParameters.put("sign", request.sign.toString());
        }
        if (request.timeStamp != null) {
            headerParameters.put("timeStamp", request.timeStamp.toString());
        }
        if (request.token != null) {
            headerParameters.put("token", request.token.toString());
        }
        // Each of the three body fields is checked on its own, so a null phone or code is left out
        // of the body rather than sent as an empty string.
        if (request.phone != null) {
            postParameters.put("phone", request.phone.toString());
        }
        if (request.smsCode != null) {
            postParameters.put("smsCode", request.smsCode.toString());
        }
        if (request.oldSmsCode != null) {
            postParameters.put("oldSmsCode", request.oldSmsCode.toString());
        }
    }
}
