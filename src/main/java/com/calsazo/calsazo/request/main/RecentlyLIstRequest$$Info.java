/*
 * Describes the GET call to the study book history list endpoint for a RecentlyLIstRequest. The
 * constructor fixes the method, path, 15 s timeout, zero retries and the PreBookListItemInfo
 * response type, and setParameters copies the request's fields into the header and URL maps.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;

public final class RecentlyLIstRequest$$Info extends BaseRequestInfo<RecentlyLIstRequest> {

    public RecentlyLIstRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/study/book/history/list";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = PreBookListItemInfo.class;
    }

    @Override
    public void setParameters() {
        if (request == null) return;
                    if(request.sign!=null)
                headerParameters.put("sign",request.sign.toString());
                    if(request.timeStamp!=null)
                headerParameters.put("timeStamp",request.timeStamp.toString());
                    if(request.token!=null)
                headerParameters.put("token",request.token.toString());
                // limit and offset are ints, so they are always sent, as "0" when unset. The
                // String headers above are added only when they are non-null.
                urlParameters.put("limit",String.valueOf(request.limit));
                urlParameters.put("offset",String.valueOf(request.offset));
            }
}
