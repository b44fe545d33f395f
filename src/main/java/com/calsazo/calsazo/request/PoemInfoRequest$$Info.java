/*
 * Prepares a GET to the poem detail endpoint that returns a Poem, with a 15-second timeout and
 * zero retries. setParameters adds timeStamp, sign and token as headers and poemId as a URL
 * parameter, each only when non-null.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.Poem;

import java.util.HashMap;

public final class PoemInfoRequest$$Info extends BaseRequestInfo<PoemInfoRequest> {
  

    public PoemInfoRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/poem/detail/get";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters =new HashMap<String, String>();
        postParameters =new HashMap<String, String>();
        headerParameters =new HashMap<String, String>();
        responseClass = Poem.class;
    }

    @Override
    public void setParameters() {
        if(request == null){
        return;
        }
     if (request.timeStamp != null ) {
        headerParameters.put("timeStamp",request.timeStamp.toString());
     }
     if (request.sign != null ) {
        headerParameters.put("sign",request.sign.toString());
     }
     if (request.token != null ) {
        headerParameters.put("token",request.token.toString());
     }
     // Here poemId is a String, unlike the int poemId of PoemAudioUrlRequest, so a null id is
     // omitted instead of sent as 0.
     if (request.poemId != null ) {
        urlParameters.put("poemId",request.poemId.toString());
     }
    }
}
