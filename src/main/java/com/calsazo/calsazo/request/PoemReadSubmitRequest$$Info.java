/*
 * Describes the POST call to "/core/poem/read/submit", whose response is parsed as a PoemReadBean
 * rather than a plain Map. The constructor fixes the method, the path, a timeoutMills of 15000, a
 * retryTimes of 0 and empty maps. setParameters copies the inherited request into them: the
 * timeStamp, sign and token headers, plus poemId, audioUrl, audioLength and published as POST body
 * fields.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.PoemReadBean;

import java.util.HashMap;

public final class PoemReadSubmitRequest$$Info extends BaseRequestInfo<PoemReadSubmitRequest> {

    public PoemReadSubmitRequest$$Info(){
        super();
        method = Const.Method.Post;
        path = "/core/poem/read/submit";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters = new HashMap<>();
        postParameters = new HashMap<>();
        headerParameters = new HashMap<>();
        responseClass = PoemReadBean.class;
    }

    @Override
    public void setParameters() {
        // A missing request leaves every map empty.
        if(request == null){
            return;
        }
        if(((PoemReadSubmitRequest)request).timeStamp != null){
            headerParameters.put("timeStamp",((PoemReadSubmitRequest )request).timeStamp.toString());
        }
        if(((PoemReadSubmitRequest)request).sign != null){
            headerParameters.put("sign",((PoemReadSubmitRequest )request).sign.toString());
        }
        if(((PoemReadSubmitRequest)request).token != null){
            headerParameters.put("token",((PoemReadSubmitRequest )request).token.toString());
        }
        // Null strings are skipped rather than sent as "null", so the body may lack poemId or
        // audioUrl.
        if(((PoemReadSubmitRequest)request).poemId != null){
            postParameters.put("poemId",((PoemReadSubmitRequest )request).poemId.toString());
        }
        if(((PoemReadSubmitRequest)request).audioUrl != null){
            postParameters.put("audioUrl",((PoemReadSubmitRequest )request).audioUrl.toString());
        }
        // The two primitives are always written. A request built without setting them posts
        // audioLength "0" and published "false", for example.
        postParameters.put("audioLength",String.valueOf(((PoemReadSubmitRequest )request).audioLength));
        postParameters.put("published",String.valueOf(((PoemReadSubmitRequest )request).published));
    }
}
