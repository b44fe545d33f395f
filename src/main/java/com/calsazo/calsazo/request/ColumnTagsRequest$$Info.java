/*
 * Holds the fixed settings for a GET to /core/book/column/tags, with InterestInfo as the response
 * type, a timeoutMills of 15000 and retryTimes of 0. setParameters copies the three header strings
 * when non-null and adds column to the URL map.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.InterestInfo;

import java.util.HashMap;

public final class ColumnTagsRequest$$Info
        extends BaseRequestInfo<ColumnTagsRequest> {



    public ColumnTagsRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/book/column/tags";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<String, String>();
        postParameters = new HashMap<String, String>();
        headerParameters = new HashMap<String, String>();
        responseClass = InterestInfo.class;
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

        // column is a primitive int, so it is always sent; an unset value becomes "0".
        urlParameters.put("column", String.valueOf(request.column));

    }
}
