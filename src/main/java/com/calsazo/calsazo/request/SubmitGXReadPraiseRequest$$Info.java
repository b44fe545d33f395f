/*
 * Maps a SubmitGXReadPraiseRequest onto a POST to the unit audio liked path, with a 15000 ms
 * timeout, no retries and a Map response. setParameters copies the header fields and params from
 * the bound request.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class SubmitGXReadPraiseRequest$$Info extends BaseRequestInfo<SubmitGXReadPraiseRequest> {


    public SubmitGXReadPraiseRequest$$Info() {
        this.method = Const.Method.Post;
        this.path = "/core/guoxue/end/unit/audio/liked";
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
        // timeStamp is put before sign here, unlike in the sibling Info classes, but the header
        // map is a HashMap, so insertion order carries no meaning.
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
