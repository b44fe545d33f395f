/*
 * Holds the fixed settings for a POST to /core/readPlan/playPosition with a Map response, and
 * fills the maps from a ClockinPositionRequest. Headers are copied only when non-null, but the
 * three numeric body fields are copied every time.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class ClockinPositionRequest$$Info
        extends BaseRequestInfo<ClockinPositionRequest> {



    public ClockinPositionRequest$$Info() {
        method = Const.Method.Post;
        path = "/core/readPlan/playPosition";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<String, String>();
        postParameters = new HashMap<String, String>();
        headerParameters = new HashMap<String, String>();
        responseClass = Map.class;
    }



    @Override
    public void setParameters() {
        // This guard must stay first: the body puts below read request fields with no null check
        // of their own, so a null request would throw there.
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

        // Primitives can't be null, so these are always sent. An unset bookId goes out as "0", and
        // a percentage of 0.25f becomes "0.25" through String.valueOf.
        postParameters.put("bookId", String.valueOf(request.bookId));

        postParameters.put("playPosition", String.valueOf(request.playPosition));

        postParameters.put("percentage", String.valueOf(request.percentage));

    }
}
