/*
 * Describes the GET to the member WeChat unbind path, with a 15000 ms timeout, no retries and a
 * Map response. setParameters copies only the non-null sign, timeStamp and token into the headers,
 * so the URL and post parameter maps stay empty.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class UnbindWXRequest$$Info extends BaseRequestInfo<UnbindWXRequest> {

    public UnbindWXRequest$$Info() {
        super();
        method = Const.Method.Get;
        path = "/core/member/app/wechat/unbind";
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
    }
}
