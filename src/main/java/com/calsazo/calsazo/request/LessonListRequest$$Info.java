/*
 * Describes the GET call for LessonListRequest, with LessonListBean as the response class, a 15000
 * ms timeout and no retries. setParameters only has headers to fill: timeStamp, sign and token are
 * each added when non-null. The URL and post maps stay empty, and a null request returns before
 * anything is added.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.LessonListBean;

import java.util.HashMap;

public final class LessonListRequest$$Info extends BaseRequestInfo<LessonListRequest> {
    public LessonListRequest$$Info(){
        method = Const.Method.Get;
        path = "/core/parentpage/parentlesson/list";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = LessonListBean.class;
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
    }
}
