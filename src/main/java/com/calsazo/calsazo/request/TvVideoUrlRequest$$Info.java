/*
 * Describes a GET for the TV audio-video entry with a 15000 ms timeout, no retries and a Map
 * response. setParameters copies the non-null sign, timeStamp and token into the headers and then
 * writes audioVideoId into the URL parameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class TvVideoUrlRequest$$Info extends BaseRequestInfo<TvVideoUrlRequest> {

    public TvVideoUrlRequest$$Info() {
        super();
        method = Const.Method.Get;
        path = "/core/book/audiovideo/tv/get";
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

        if (request.sign != null) {
            headerParameters.put("sign", request.sign.toString());
        }
        if (request.timeStamp != null) {
            headerParameters.put("timeStamp", request.timeStamp.toString());
        }
        if (request.token != null) {
            headerParameters.put("token", request.token.toString());
        }
        // audioVideoId is an int and cannot be skipped, so an unset id goes out as "0".
        urlParameters.put("audioVideoId", String.valueOf(request.audioVideoId));
    }
}
