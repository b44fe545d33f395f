/*
 * Describes the POST that collects or uncollects a topic list, with a 15000 ms timeout, no retries
 * and a Map response. setParameters copies the non-null timeStamp, sign and token to the headers
 * and a non-null topicId to the post body, then adds cancel.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class TopicCollectRequest$$Info extends BaseRequestInfo<TopicCollectRequest> {

    public TopicCollectRequest$$Info() {
        super();
        method = Const.Method.Post;
        path = "/core/booklist/collect";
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
        if (request.timeStamp != null) {
            headerParameters.put("timeStamp", request.timeStamp.toString());
        }
        if (request.sign != null) {
            headerParameters.put("sign", request.sign.toString());
        }
        if (request.token != null) {
            headerParameters.put("token", request.token.toString());
        }
        if (request.topicId != null) {
            postParameters.put("topicId", request.topicId.toString());
        }

        // cancel is a primitive boolean, so it is always sent as "true" or "false"; an untouched
        // request sends "false".
        postParameters.put("cancel", String.valueOf(request.cancel));
    }
}
