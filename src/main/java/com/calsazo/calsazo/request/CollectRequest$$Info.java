/*
 * Holds the fixed settings for a GET to /core/book/favorite/toggle, with CollectResultBean as the
 * response type, a timeoutMills of 15000 and retryTimes of 0. setParameters sends the three header
 * strings when non-null, and puts bookId and isCancel in the URL map.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.CollectResultBean;

import java.util.HashMap;

public final class CollectRequest$$Info
        extends BaseRequestInfo<CollectRequest> {



    public CollectRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/book/favorite/toggle";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<String, String>();
        postParameters = new HashMap<String, String>();
        headerParameters = new HashMap<String, String>();
        responseClass = CollectResultBean.class;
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

        if (request.bookId != null) {
            urlParameters.put("bookId", request.bookId.toString());
        }

        // isCancel is a primitive boolean, so it is put on every call as "true" or "false". If the
        // field is never set, it goes out as "false".
        urlParameters.put("isCancel", String.valueOf(request.isCancel));

    }
}
