/*
 * Describes the call that marks a unit's explain audio as learned: a POST with a 15000 ms timeout,
 * no retries and a Map response. setParameters fills the headers from sign, timeStamp and token
 * and the post body from params, skipping any that are null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class SubmitUnitLearnedRequest$$Info extends BaseRequestInfo<SubmitUnitLearnedRequest> {

    public SubmitUnitLearnedRequest$$Info() {
        super();
        method = Const.Method.Post;
        path = "/core/guoxue/end/unit/explainaudio/learned";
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
        // The order of these puts has no effect, because each goes into a HashMap under its own
        // key.
        if (request.sign != null) {
            headerParameters.put("sign", request.sign.toString());
        }
        if (request.timeStamp != null) {
            headerParameters.put("timeStamp", request.timeStamp.toString());
        }
        if (request.token != null) {
            headerParameters.put("token", request.token.toString());
        }
        if (request.params != null) {
            postParameters.put("params", request.params.toString());
        }
    }
}
