/*
 * Describes the praise-toggle call for SubmitStorySpeakPraiseRequest. The constructor sets a POST
 * to the story-answer praise path with a 15000 ms timeout, no retries, fresh empty parameter maps
 * and a Map response type. setParameters then copies the request's non-null fields into those
 * maps.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class SubmitStorySpeakPraiseRequest$$Info
        extends BaseRequestInfo<SubmitStorySpeakPraiseRequest> {

    public SubmitStorySpeakPraiseRequest$$Info() {
        super();
        method = Const.Method.Post;
        path = "/core/book/storytell/answer/praise/toggle";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = Map.class;
    }

    @Override
    public void setParameters() {
        // With no request attached, nothing is copied and all three maps stay empty as the
        // constructor left them.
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
        if (request.params != null) {
            postParameters.put("params", request.params.toString());
        }
    }
}
