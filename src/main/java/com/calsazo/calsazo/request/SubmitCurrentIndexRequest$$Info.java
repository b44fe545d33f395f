/*
 * Maps a SubmitCurrentIndexRequest onto a POST to the lead-audio currentSave path, with a 15000 ms
 * timeout, no retries and a Map response. setParameters copies sign, timeStamp and token into
 * headers and the single params string into the POST body.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class SubmitCurrentIndexRequest$$Info extends BaseRequestInfo<SubmitCurrentIndexRequest> {


    public SubmitCurrentIndexRequest$$Info() {
        this.method = Const.Method.Post;
        this.path = "/core/guoxue/end/course/leadaudio/currentSave";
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
        // Everything beyond the header values travels in this one params string, which is passed
        // on unchanged; if it is null, the body has no fields.
        if (request.params != null) {
            postParameters.put("params", request.params.toString());
        }
    }
}
