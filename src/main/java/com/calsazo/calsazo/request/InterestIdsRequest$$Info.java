/*
 * Describes the GET call for InterestIdsRequest, with InterestInfo as the response class, a 15000
 * ms timeout and no retries. setParameters copies the three string headers only when they are
 * non-null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.InterestInfo;

import java.util.HashMap;

public final class InterestIdsRequest$$Info extends BaseRequestInfo<InterestIdsRequest> {
    public InterestIdsRequest$$Info(){
        method = Const.Method.Get;
        path = "/core/book/interest/tag/list";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = InterestInfo.class;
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
        // ageGrade is an int, so it has no null check and is always sent; a field that was never
        // set goes out as "0".
        urlParameters.put("ageGrade", String.valueOf(request.ageGrade));
    }
}
