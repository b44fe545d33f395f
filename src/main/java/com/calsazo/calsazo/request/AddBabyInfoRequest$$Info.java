/*
 * Describes the add-baby endpoint for the request framework: a POST with a 15-second timeout, no
 * retries, and the response parsed as a Map. setParameters copies each non-null field of the bound
 * request into the maps. sign, timeStamp and token become headers, and the baby's details become
 * POST body values.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class AddBabyInfoRequest$$Info extends BaseRequestInfo<AddBabyInfoRequest> {
    public AddBabyInfoRequest$$Info() {
        this.method = Const.Method.Post;
        this.path = "/core/member/baby/add";
        // 15000 milliseconds, that is 15 seconds.
        this.timeoutMills = 15000;
        // Zero means a failed call is not repeated.
        this.retryTimes = 0;
        // Fresh maps are made per instance so that setParameters fills only this request's values.
        this.urlParameters = new HashMap<>();
        this.postParameters = new HashMap<>();
        this.headerParameters = new HashMap<>();
        this.responseClass = Map.class;
    }

    @Override
    public void setParameters() {
        // With no request bound, all three maps stay empty.
        if (request == null) {
            return;
        }
        // Null fields are skipped rather than sent as the text "null"; order does not matter
        // because the maps are HashMaps.
        if (request.sign != null) {
            headerParameters.put("sign", request.sign.toString());
        }
        if (request.timeStamp != null) {
            headerParameters.put("timeStamp", request.timeStamp.toString());
        }
        if (request.token != null) {
            headerParameters.put("token", request.token.toString());
        }
        // The baby's details go into the POST body instead of the URL.
        if (request.avatar != null) {
            postParameters.put("avatar", request.avatar.toString());
        }
        if (request.gender != null) {
            postParameters.put("gender", request.gender.toString());
        }
        if (request.name != null) {
            postParameters.put("name", request.name.toString());
        }
        if (request.birthday != null) {
            postParameters.put("birthday", request.birthday.toString());
        }
        if (request.number != null) {
            postParameters.put("number", request.number.toString());
        }
    }
}
