/*
 * Maps a SubmitGXQuestionResultsRequest onto a POST to the unit question answerSave path, with a
 * 15000 ms timeout, no retries and a Map response. setParameters copies sign, timeStamp and token
 * into headers and params into the POST body.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class SubmitGXQuestionResultsRequest$$Info extends BaseRequestInfo<SubmitGXQuestionResultsRequest> {


    public SubmitGXQuestionResultsRequest$$Info() {
        this.method = Const.Method.Post;
        this.path = "/core/guoxue/end/unit/question/answerSave";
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
        // All answer data rides in params as one pre-built string; a null params leaves the body
        // empty while the headers are still set.
        if (request.params != null) {
            postParameters.put("params", request.params.toString());
        }
    }
}
