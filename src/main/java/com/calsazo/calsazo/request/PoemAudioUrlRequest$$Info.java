/*
 * Sets up a GET to the poem audio URL endpoint with a 15-second timeout and no retries, then
 * copies the non-null headers and the poemId into the request maps.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;

import java.util.HashMap;
import java.util.Map;

public final class PoemAudioUrlRequest$$Info extends BaseRequestInfo<PoemAudioUrlRequest> {
  

    public PoemAudioUrlRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/poem/audio/url/get";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters =new HashMap<String, String>();
        postParameters =new HashMap<String, String>();
        headerParameters =new HashMap<String, String>();
        // The response is read as a plain Map rather than a dedicated bean class, matching
        // responseClass= Map.class on PoemAudioUrlRequest.
        responseClass = Map.class;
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
     // poemId is an int here, so it is always sent, and an unset id goes out as 0.
     urlParameters.put("poemId",String.valueOf(request.poemId));
    }
}
