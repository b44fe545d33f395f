/*
 * Describes the call that switches the logged-in baby: a POST with a 15000 ms timeout, no retries
 * and a Map response. setParameters puts timeStamp, sign and token into the headers and babyId
 * into the post body, each only when it is set.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class ToggleBabyRequest$$Info extends BaseRequestInfo<ToggleBabyRequest> {

    public ToggleBabyRequest$$Info() {
        super();
        method = Const.Method.Post;
        path = "/core/member/baby/login/change";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = Map.class;
    }

    @Override
    public void setParameters() {
        if (request == null) {
            return;
        }

        if (request.timeStamp != null) {
            headerParameters.put("timeStamp", request.timeStamp.toString());
        }
        if (request.sign != null) {
            headerParameters.put("sign", request.sign.toString());
        }
        if (request.token != null) {
            headerParameters.put("token", request.token.toString());
        }
        // A null babyId leaves the post body empty rather than sending an empty value.
        if (request.babyId != null) {
            postParameters.put("babyId", request.babyId.toString());
        }
    }
}
