/*
 * Describes a paged GET for the collected topic lists, with the response read as
 * TopicBookListCollectedBean, a 15000 ms timeout and no retries. setParameters copies the non-null
 * header fields and then writes offset and limit into the URL parameters.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.TopicBookListCollectedBean;

import java.util.HashMap;

public final class TopicBookListCollectedRequest$$Info
        extends BaseRequestInfo<TopicBookListCollectedRequest> {

    public TopicBookListCollectedRequest$$Info() {
        super();
        method = Const.Method.Get;
        path = "/core/booklist/collect/list";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = TopicBookListCollectedBean.class;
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

        // offset and limit are primitive ints, so they are written even when unset: a fresh
        // request sends offset "0" and limit "0".
        urlParameters.put("offset", String.valueOf(request.offset));
        urlParameters.put("limit", String.valueOf(request.limit));
    }
}
