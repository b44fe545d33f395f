/*
 * Describes the POST call to the "/core/poem/read/praise" path and turns a PoemReadPraiseRequest
 * into header and body maps. The constructor fixes the method, the path, a timeoutMills of 15000,
 * a retryTimes of 0, three new empty maps and a Map response type. setParameters then reads the
 * inherited request field and fills those maps, so it has to run after that field is set.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class PoemReadPraiseRequest$$Info extends BaseRequestInfo<PoemReadPraiseRequest> {

    public PoemReadPraiseRequest$$Info(){
        super();
        method = Const.Method.Post;
        path = "/core/poem/read/praise";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = Map.class;
    }

    @Override
    public void setParameters() {
        // With no request attached, all three maps stay empty and the call carries neither headers
        // nor body fields.
        if(request == null){
            return;
        }
        if(((PoemReadPraiseRequest)request).timeStamp != null){
            headerParameters.put("timeStamp",((PoemReadPraiseRequest )request).timeStamp.toString());
        }
        if(((PoemReadPraiseRequest)request).sign != null){
            headerParameters.put("sign",((PoemReadPraiseRequest )request).sign.toString());
        }
        if(((PoemReadPraiseRequest)request).token != null){
            headerParameters.put("token",((PoemReadPraiseRequest )request).token.toString());
        }
        if(((PoemReadPraiseRequest)request).readId != null){
            postParameters.put("readId",((PoemReadPraiseRequest )request).readId.toString());
        }
        // praised is a primitive boolean, so it is sent on every call, as "true" or "false", even
        // when the caller never set it.
        postParameters.put("praised",String.valueOf(((PoemReadPraiseRequest )request).praised));
    }
}
