/*
 * Describes the GET call for MyTopicBookListRequest, with MyTopicBookListBean as the response
 * class, a 15000 ms timeout and no retries; the three headers are added only when they are
 * non-null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.MyTopicBookListBean;

import java.util.HashMap;

public final class MyTopicBookListRequest$$Info extends BaseRequestInfo<MyTopicBookListRequest> {
    public MyTopicBookListRequest$$Info(){
        method = Const.Method.Get;
        path = "/core/booklist/received/list";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = MyTopicBookListBean.class;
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
        // offset and limit are ints and are always sent; with offset 20 and limit 10, the URL map
        // gets "20" and "10", and fields that were never set both become "0".
        urlParameters.put("offset", String.valueOf(request.offset));
        urlParameters.put("limit", String.valueOf(request.limit));
    }
}
