/*
 * Holds the fixed settings for a GET to /core/readPlan/bookDetail, with ClockinInfo as the
 * response type, a timeoutMills of 15000 and retryTimes of 0. setParameters copies a
 * ClockinInfoRequest's three auth-style strings into the header map and its bookId into the URL
 * map, skipping any that is null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.ClockinInfo;

import java.util.HashMap;

public final class ClockinInfoRequest$$Info
        extends BaseRequestInfo<ClockinInfoRequest> {



    public ClockinInfoRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/readPlan/bookDetail";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<String, String>();
        postParameters = new HashMap<String, String>();
        headerParameters = new HashMap<String, String>();
        responseClass = ClockinInfo.class;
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

        // bookId is a String here, so it can be null and is then left out of the query; only this
        // field reaches urlParameters.
        if (request.bookId != null) {
            urlParameters.put("bookId", request.bookId.toString());
        }

    }
}
