/*
 * Describes a paged GET for unread books, with the response read as PreBookListItemInfo, a 15000
 * ms timeout and no retries. setParameters adds the non-null header fields, then writes offset,
 * limit and ageGrade to the URL parameters in every case.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;

import java.util.HashMap;

public final class UnReadRequest$$Info extends BaseRequestInfo<UnReadRequest> {

    public UnReadRequest$$Info() {
        super();
        method = Const.Method.Get;
        path = "/core/book/unread/list";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = PreBookListItemInfo.class;
    }

    @Override
    public void setParameters() {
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
        urlParameters.put("offset", String.valueOf(request.offset));
        urlParameters.put("limit", String.valueOf(request.limit));
        // Unlike in the topic list call, ageGrade here is an int and cannot be omitted, so an
        // unset grade is sent as "0".
        urlParameters.put("ageGrade", String.valueOf(request.ageGrade));
    }
}
