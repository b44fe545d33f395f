/*
 * Describes a paged GET for topic lists, with the response read as TopicBookListBean, a 15000 ms
 * timeout and no retries. setParameters fills the headers from the non-null timeStamp, sign and
 * token. It then always writes offset and limit to the URL parameters, and writes style and
 * ageGrade only when they are set.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.TopicBookListBean;

import java.util.HashMap;

public final class TopicBookListRequest$$Info extends BaseRequestInfo<TopicBookListRequest> {

    public TopicBookListRequest$$Info() {
        super();
        method = Const.Method.Get;
        path = "/core/parentpage/topliclist/list";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = TopicBookListBean.class;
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
        // style and ageGrade are optional filters, and a null value drops either one from the URL
        // parameters. A bare request therefore sends only offset "0" and limit "0".
        if (request.style != null) {
            urlParameters.put("style", request.style.toString());
        }
        if (request.ageGrade != null) {
            urlParameters.put("ageGrade", request.ageGrade.toString());
        }
    }
}
