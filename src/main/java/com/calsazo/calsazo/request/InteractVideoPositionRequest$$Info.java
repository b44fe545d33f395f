/*
 * Describes the POST call for InteractVideoPositionRequest: the constructor fixes the method,
 * path, a 15000 ms timeout, zero retries and a Map response class. setParameters copies the
 * request's non-null fields into the maps, with three going to the headers and params going to the
 * post body. The request must be assigned to the inherited request field before setParameters
 * runs, or nothing is copied.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class InteractVideoPositionRequest$$Info extends BaseRequestInfo<InteractVideoPositionRequest> {
    public InteractVideoPositionRequest$$Info(){
        method = Const.Method.Post;
        path = "/core/book/interactive/video/play/last/report";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = Map.class;
    }

    @Override
    public void setParameters() {
        if (request == null) return;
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
