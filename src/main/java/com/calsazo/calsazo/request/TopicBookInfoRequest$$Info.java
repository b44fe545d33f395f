/*
 * Describes a GET for one topic's book info, with the response read as TopicBookListItemBean, a
 * 15000 ms timeout and no retries. setParameters puts timeStamp, sign and token into the headers
 * and topicId into the URL parameters, each only when it is non-null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.TopicBookListItemBean;

import java.util.HashMap;

public final class TopicBookInfoRequest$$Info extends BaseRequestInfo<TopicBookInfoRequest> {

    public TopicBookInfoRequest$$Info() {
        super();
        method = Const.Method.Get;
        path = "/core/parentpage/topiclist/get";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = TopicBookListItemBean.class;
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
        // Because this call is a GET, topicId goes into urlParameters, whereas the POST collect
        // call sends the same field in postParameters.
        if (request.topicId != null) {
            urlParameters.put("topicId", request.topicId.toString());
        }
    }
}
