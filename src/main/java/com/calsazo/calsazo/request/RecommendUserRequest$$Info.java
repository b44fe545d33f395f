/*
 * Describes a GET to the member push list path for a RecommendUserRequest, expecting
 * PreBookListItemInfo. The constructor sets the fixed call settings. setParameters adds each
 * non-null header string and always adds offset and limit to the URL map. The post map is never
 * filled.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;

import java.util.HashMap;

public final class RecommendUserRequest$$Info extends BaseRequestInfo<RecommendUserRequest> {

    public RecommendUserRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/book/member/push/list";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap();
        postParameters = new HashMap();
        headerParameters = new HashMap();
        responseClass = PreBookListItemInfo.class;
    }

    public void setParameters() {

        // Without a bound request, nothing is copied and the maps stay empty.
        if (request == null){
            return;
        }

        {
            if(((RecommendUserRequest) request).timeStamp != null) headerParameters.put("timeStamp", ((RecommendUserRequest) request).timeStamp.toString());

        }
        {
            if(((RecommendUserRequest) request).sign != null) headerParameters.put("sign", ((RecommendUserRequest) request).sign.toString());

        }
        {
            if(((RecommendUserRequest) request).token != null) headerParameters.put("token", ((RecommendUserRequest) request).token.toString());

        }
        {
            // offset and limit are ints, so both always appear in the query, even as "0" when
            // never assigned.
            urlParameters.put("offset", String.valueOf(((RecommendUserRequest) request).offset));

        }
        {
            urlParameters.put("limit", String.valueOf(((RecommendUserRequest) request).limit));

        }
    }
}
