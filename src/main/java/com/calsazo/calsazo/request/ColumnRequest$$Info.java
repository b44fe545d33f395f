/*
 * Holds the fixed settings for a GET to /core/book/column/func/list, with PreBookListItemInfo as
 * the response type, a timeoutMills of 15000 and retryTimes of 0. setParameters copies non-null
 * headers, then puts the five int fields of a ColumnRequest into the URL map. No field here is
 * optional except the headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;

import java.util.HashMap;

public final class ColumnRequest$$Info
        extends BaseRequestInfo<ColumnRequest> {



    public ColumnRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/book/column/func/list";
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

        // Each of these five values is a primitive int, so it is put on every call. Because
        // HashMap.put replaces an existing key, calling setParameters again overwrites these
        // values rather than adding duplicates.
        urlParameters.put("column", String.valueOf(request.column));

        urlParameters.put("func", String.valueOf(request.func));

        urlParameters.put("orderBy", String.valueOf(request.orderBy));

        urlParameters.put("offset", String.valueOf(request.offset));

        urlParameters.put("limit", String.valueOf(request.limit));

    }
}
