/*
 * Turns a FreeBookListRequest into a GET on /core/app/readpage/free/book/list that expects
 * PreBookListItemInfo. The constructor sets the fixed call settings and empty maps, and
 * setParameters fills headers from the request's non-null strings and URL parameters from its
 * three ints.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;

public final class FreeBookListRequest$$Info extends BaseRequestInfo<FreeBookListRequest> {
    public FreeBookListRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/app/readpage/free/book/list";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = PreBookListItemInfo.class;
    }
    @Override
    public void setParameters() {
        // A null request adds nothing, so the maps stay as they were.
        if (request == null) return ;
        // Each header is skipped when its field is null. Existing keys are overwritten, never
        // removed.
        if (((FreeBookListRequest)request).timeStamp != null) {
            headerParameters.put("timeStamp", ((FreeBookListRequest)request).timeStamp.toString());
        }
        if (((FreeBookListRequest)request).sign != null) {
            headerParameters.put("sign", ((FreeBookListRequest)request).sign.toString());
        }
        if (((FreeBookListRequest)request).token != null) {
            headerParameters.put("token", ((FreeBookListRequest)request).token.toString());
        }
        // grade, offset and limit are written whenever a request is set, zero included. grade 3,
        // offset 0 and limit 10 yield "3", "0" and "10".
        urlParameters.put("grade", String.valueOf(((FreeBookListRequest)request).grade));
        urlParameters.put("offset", String.valueOf(((FreeBookListRequest)request).offset));
        urlParameters.put("limit", String.valueOf(((FreeBookListRequest)request).limit));
    }
}
