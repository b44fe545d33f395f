/*
 * Describes the GET call for InteractVideoUrlRequest, with AllInteractVideo as its response class,
 * a 15000 ms timeout and no retries. setParameters puts sign, timeStamp and token into the headers
 * and bookId into the URL parameters. Each field is skipped when it is null, and a null request
 * adds nothing to any of the three maps.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.interactvideo.AllInteractVideo;

import java.util.HashMap;

public final class InteractVideoUrlRequest$$Info extends BaseRequestInfo<InteractVideoUrlRequest> {
    public InteractVideoUrlRequest$$Info(){
        method = Const.Method.Get;
        path = "/core/book/interactive/video/get";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = AllInteractVideo.class;
    }

    @Override
    public void setParameters() {
        if (request == null) return;
        if (request.sign != null) {
            headerParameters.put("sign", request.sign.toString());
        }
        if (request.timeStamp != null) {
            headerParameters.put("timeStamp", request.timeStamp.toString());
        }
        if (request.token != null) {
            headerParameters.put("token", request.token.toString());
        }
        if (request.bookId != null) {
            urlParameters.put("bookId", request.bookId.toString());
        }
    }
}
