/*
 * Holds the fixed settings for a GET to /core/book/column/recomm/list, with PreBookListItemInfo as
 * the response type, a timeoutMills of 15000 and retryTimes of 0. setParameters copies the three
 * header strings when non-null. It then puts the four int fields of a ColumnRecommendRequest into
 * the URL map on every call.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;

import java.util.HashMap;

public final class ColumnRecommendRequest$$Info
        extends BaseRequestInfo<ColumnRecommendRequest> {



    public ColumnRecommendRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/book/column/recomm/list";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<String, String>();
        postParameters = new HashMap<String, String>();
        headerParameters = new HashMap<String, String>();
        responseClass = PreBookListItemInfo.class;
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

        // None of these four values can be null, so the query always carries all four keys. For
        // example, column 3, recomm 1, offset 0 and limit 10 give "3", "1", "0" and "10".
        urlParameters.put("column", String.valueOf(request.column));

        urlParameters.put("recomm", String.valueOf(request.recomm));

        urlParameters.put("offset", String.valueOf(request.offset));

        urlParameters.put("limit", String.valueOf(request.limit));

    }
}
