/*
 * Holds the fixed settings for a POST to /core/readPlan/close with a Map response. It carries only
 * headers: setParameters copies timeStamp, sign and token when they are non-null. The URL and body
 * maps are created but never filled here.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class ClosePlan21Request$$Info
        extends BaseRequestInfo<ClosePlan21Request> {



    public ClosePlan21Request$$Info() {
        method = Const.Method.Post;
        path = "/core/readPlan/close";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<String, String>();
        postParameters = new HashMap<String, String>();
        headerParameters = new HashMap<String, String>();
        responseClass = Map.class;
    }



    @Override
    public void setParameters() {
        // A null request returns early, so no header is put.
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

    }
}
