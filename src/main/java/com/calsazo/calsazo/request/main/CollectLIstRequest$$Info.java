/*
 * Builds a GET call to /core/study/book/favorite/list that expects PreBookListItemInfo from a
 * CollectLIstRequest. The constructor fixes the call settings and empty maps, and setParameters
 * later copies the request's fields into those maps.
 */
package com.calsazo.calsazo.request.main;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.request.BaseRequestInfo;

import java.util.HashMap;

public final class CollectLIstRequest$$Info extends BaseRequestInfo<CollectLIstRequest> {
    public CollectLIstRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/study/book/favorite/list";
        timeoutMills = 15000;
        retryTimes = 0;
        // postParameters is left empty because setParameters fills only the header and URL maps.
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = PreBookListItemInfo.class;
    }
    @Override
    public void setParameters() {
        // With no request attached, the maps keep whatever they already hold, which is nothing on
        // a fresh instance.
        if (request == null) return ;
        // Null header strings are skipped, not sent as "null". This method never clears the maps,
        // so a key put by an earlier call stays.
        if (((CollectLIstRequest)request).sign != null) {
            headerParameters.put("sign", ((CollectLIstRequest)request).sign.toString());
        }
        if (((CollectLIstRequest)request).timeStamp != null) {
            headerParameters.put("timeStamp", ((CollectLIstRequest)request).timeStamp.toString());
        }
        if (((CollectLIstRequest)request).token != null) {
            headerParameters.put("token", ((CollectLIstRequest)request).token.toString());
        }
        // The int fields are written even when unset. A default 0 becomes "0", and limit 20 with
        // offset 40 gives entries "20" and "40".
        urlParameters.put("limit", String.valueOf(((CollectLIstRequest)request).limit));
        urlParameters.put("offset", String.valueOf(((CollectLIstRequest)request).offset));
    }
}
