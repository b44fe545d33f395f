/*
 * Describes the endpoint that praises an answer or withdraws the praise: a POST with a 15-second
 * timeout and no retries, with the response parsed as a Map. Non-null sign, timeStamp and token
 * values become headers. answerId and praise become POST body values.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class AnswerPraiseRequest$$Info extends BaseRequestInfo<AnswerPraiseRequest> {
    public AnswerPraiseRequest$$Info() {
        this.method = Const.Method.Post;
        this.path = "/core/pocketQuestion/answer/praise";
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
        if (request.timeStamp != null) {
            headerParameters.put("timeStamp", request.timeStamp.toString());
        }
        if (request.sign != null) {
            headerParameters.put("sign", request.sign.toString());
        }
        if (request.token != null) {
            headerParameters.put("token", request.token.toString());
        }
        // answerId is left out of the body when it is null.
        if (request.answerId != null) {
            postParameters.put("answerId", request.answerId.toString());
        }
        // The boolean is always sent, as "true" or "false". An unset field sends "false".
        postParameters.put("praise", String.valueOf(request.praise));
    }
}
