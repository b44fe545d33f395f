/*
 * Holds the fixed settings for a GET to /core/book/list, with PreBookListItemInfo as the response
 * type, a timeoutMills of 15000 and retryTimes of 0. setParameters copies non-null headers, then
 * builds the query from a ColumnByConditionsRequest: column, orderBy, offset and limit are always
 * included, and tags only when it is non-null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;

import java.util.HashMap;

public final class ColumnByConditionsRequest$$Info
        extends BaseRequestInfo<ColumnByConditionsRequest> {



    public ColumnByConditionsRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/book/list";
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

        // These int values are put even when zero, because a primitive can't be null. For example,
        // offset 40 and limit 20 become "40" and "20", and an unset column becomes "0".
        urlParameters.put("column", String.valueOf(request.column));

        urlParameters.put("orderBy", String.valueOf(request.orderBy));

        urlParameters.put("offset", String.valueOf(request.offset));

        urlParameters.put("limit", String.valueOf(request.limit));

        // tags is the only String in the query, so it is the only query value that can be absent.
        if (request.tags != null) {
            urlParameters.put("tags", request.tags.toString());
        }

    }
}
