/*
 * Describes the POST call to "/core/poem/read/publish" and copies a PoemReadPublishRequest into
 * header and body maps. The constructor fixes the method, the path, a timeoutMills of 15000, a
 * retryTimes of 0, new empty maps and a Map response type. setParameters reads the inherited
 * request field, so it only has an effect once that field holds a request.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class PoemReadPublishRequest$$Info extends BaseRequestInfo<PoemReadPublishRequest> {

    public PoemReadPublishRequest$$Info(){
        super();
        method = Const.Method.Post;
        path = "/core/poem/read/publish";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = Map.class;
    }

    @Override
    public void setParameters() {
        // Without a request, the maps stay as the constructor left them, which is empty.
        if(request == null){
            return;
        }
        if(((PoemReadPublishRequest)request).timeStamp != null){
            headerParameters.put("timeStamp",((PoemReadPublishRequest )request).timeStamp.toString());
        }
        if(((PoemReadPublishRequest)request).sign != null){
            headerParameters.put("sign",((PoemReadPublishRequest )request).sign.toString());
        }
        if(((PoemReadPublishRequest)request).token != null){
            headerParameters.put("token",((PoemReadPublishRequest )request).token.toString());
        }
        if(((PoemReadPublishRequest)request).readId != null){
            postParameters.put("readId",((PoemReadPublishRequest )request).readId.toString());
        }
        // published is a primitive, so it is always present in the body; a fresh request sends
        // "false".
        postParameters.put("published",String.valueOf(((PoemReadPublishRequest )request).published));
    }
}
