/*
 * Sets up a GET to the official comment list endpoint, with a 15-second timeout, no retries and
 * OfficalReplyListItemInfo as the response type. setParameters copies the request's non-null sign,
 * timeStamp and token into headers and its paging ints into the URL map, and does nothing when no
 * request is attached.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.OfficalReplyListItemInfo;

import java.util.HashMap;

public final class OfficalReplyLIstRequest$$Info extends BaseRequestInfo<OfficalReplyLIstRequest> {
  

    public OfficalReplyLIstRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/utils/official/comment/list";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters =new HashMap<String, String>();
        postParameters =new HashMap<String, String>();
        headerParameters =new HashMap<String, String>();
        responseClass = OfficalReplyListItemInfo.class;
    }

    @Override
    public void setParameters() {
        if(request == null){
        return;
        }
     if (request.sign != null ) {
        headerParameters.put("sign",request.sign.toString());
     }
     if (request.timeStamp != null ) {
        headerParameters.put("timeStamp",request.timeStamp.toString());
     }
     if (request.token != null ) {
        headerParameters.put("token",request.token.toString());
     }
     // limit and offset are ints, so both are always sent, and an unset one goes out as 0.
     urlParameters.put("limit",String.valueOf(request.limit));
     urlParameters.put("offset",String.valueOf(request.offset));
    }
}
