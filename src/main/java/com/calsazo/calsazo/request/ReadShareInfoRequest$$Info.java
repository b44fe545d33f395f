/*
 * Describes a GET call that reads share info for a ReadShareInfoRequest, expecting a Map response.
 * The constructor fixes the method, path, timeout, a retry count of zero and empty parameter maps.
 * setParameters then reads the bound request and copies its fields into the header and URL maps,
 * so it has to run after the request is set.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class ReadShareInfoRequest$$Info extends BaseRequestInfo<ReadShareInfoRequest> {

    public ReadShareInfoRequest$$Info() {
        method = Const.Method.Get;
        path = "/songdu/end/order/share";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap();
        postParameters = new HashMap();
        headerParameters = new HashMap();
        responseClass = Map.class;
    }

    public void setParameters() {

        // With no bound request, the header and URL maps stay empty instead of failing on the
        // casts below.
        if (request == null){
            return;
        }

        {
            // Each string header is added only when it is non-null, so the key is left out
            // entirely rather than sent empty.
            if(((ReadShareInfoRequest) request).timeStamp != null) headerParameters.put("timeStamp", ((ReadShareInfoRequest) request).timeStamp.toString());

        }
        {
            if(((ReadShareInfoRequest) request).sign != null) headerParameters.put("sign", ((ReadShareInfoRequest) request).sign.toString());

        }
        {
            if(((ReadShareInfoRequest) request).token != null) headerParameters.put("token", ((ReadShareInfoRequest) request).token.toString());

        }
        {
            if(((ReadShareInfoRequest) request).courseId != null) urlParameters.put("courseId", ((ReadShareInfoRequest) request).courseId.toString());

        }
        {
            // shareType is an int and has no null state, so it is always added; an unset value is
            // sent as "0".
            urlParameters.put("shareType", String.valueOf(((ReadShareInfoRequest) request).shareType));

        }
    }
}
