/*
 * Holds the fixed settings for a GET to /core/book/week/sort, with PreBookListItemInfo as the
 * response type, a timeoutMills of 15000 and retryTimes of 0. setParameters copies the three
 * header strings when non-null and adds column to the URL map.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;

import java.util.HashMap;

public final class ColumnHotListRequest$$Info
        extends BaseRequestInfo<ColumnHotListRequest> {



    public ColumnHotListRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/book/week/sort";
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

        // column is an int, so it is sent unconditionally; an unset value goes out as "0".
        urlParameters.put("column", String.valueOf(request.column));

    }
}
