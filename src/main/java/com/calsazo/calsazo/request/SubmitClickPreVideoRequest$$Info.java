/*
 * Maps a SubmitClickPreVideoRequest onto a GET to the preview click event path, with a 15000 ms
 * timeout, no retries and a Map response. setParameters sends sign, timeStamp and token as headers
 * and bookId as a URL parameter.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class SubmitClickPreVideoRequest$$Info extends BaseRequestInfo<SubmitClickPreVideoRequest> {


    public SubmitClickPreVideoRequest$$Info() {
        this.method = Const.Method.Get;
        this.path = "/core/book/puton/preview/click/event/send";
        this.timeoutMills = 15000;
        this.retryTimes = 0;
        this.urlParameters = new HashMap<>();
        this.postParameters = new HashMap<>();
        this.headerParameters = new HashMap<>();
        this.responseClass = Map.class;
    }

    @Override
    public void setParameters() {
        // An unbound request leaves every map untouched.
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
        // A null bookId is dropped, so the GET then carries no bookId value at all.
        if (request.bookId != null) {
            urlParameters.put("bookId", request.bookId.toString());
        }
    }
}
