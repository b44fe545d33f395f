/*
 * Describes a paged GET for the books inside one topic, with the response read as TopicBooksBean,
 * a 15000 ms timeout and no retries. setParameters copies the non-null header fields, always
 * writes offset and limit to the URL parameters, and adds topicId only when it is set.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.TopicBooksBean;

import java.util.HashMap;

public final class TopicBooksRequest$$Info extends BaseRequestInfo<TopicBooksRequest> {

    public TopicBooksRequest$$Info() {
        super();
        method = Const.Method.Get;
        path = "/core/parentpage/topliclist/book/list";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = TopicBooksBean.class;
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

        // String.valueOf turns the ints into decimal text, so offset 20 and limit 10 become the
        // URL parameters "20" and "10".
        urlParameters.put("offset", String.valueOf(request.offset));
        urlParameters.put("limit", String.valueOf(request.limit));
        if (request.topicId != null) {
            urlParameters.put("topicId", request.topicId.toString());
        }
    }
}
