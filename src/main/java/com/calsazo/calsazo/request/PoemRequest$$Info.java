/*
 * Describes the GET call to "/core/poem/list", whose response type is PrePoemBean. The constructor
 * fixes the method, the path, a timeoutMills of 15000, a retryTimes of 0 and empty maps.
 * setParameters reads the inherited request: the three header strings go into headerParameters and
 * the paging fields go into urlParameters, while postParameters stays empty.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.PrePoemBean;

import java.util.HashMap;

public final class PoemRequest$$Info extends BaseRequestInfo<PoemRequest> {

    public PoemRequest$$Info(){
        super();
        method = Const.Method.Get;
        path = "/core/poem/list";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = PrePoemBean.class;
    }

    @Override
    public void setParameters() {
        // With no request, no headers or query values are added.
        if(request == null){
            return;
        }
        if(((PoemRequest)request).timeStamp != null){
            headerParameters.put("timeStamp",((PoemRequest )request).timeStamp.toString());
        }
        if(((PoemRequest)request).sign != null){
            headerParameters.put("sign",((PoemRequest )request).sign.toString());
        }
        if(((PoemRequest)request).token != null){
            headerParameters.put("token",((PoemRequest )request).token.toString());
        }
        // offset, limit and orderBy are ints, so all three always appear. A fresh request sends
        // "0" for each, e.g. offset=0 and limit=0.
        urlParameters.put("offset",String.valueOf(((PoemRequest )request).offset));
        urlParameters.put("limit",String.valueOf(((PoemRequest )request).limit));
        urlParameters.put("orderBy",String.valueOf(((PoemRequest )request).orderBy));
        // Only the optional string filter is left out when null.
        if(((PoemRequest)request).nameLike != null){
            urlParameters.put("nameLike",((PoemRequest )request).nameLike.toString());
        }
    }
}
