/*
 * Sets up a GET to the photo upload token endpoint with UpLoadInfo as the response type, a
 * 15-second timeout and zero retries. Only headers are filled, namely sign, timeStamp and token,
 * each when non-null; the URL and post maps stay empty.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.UpLoadInfo;

import java.util.HashMap;

public final class PhotoTokenRequest$$Info extends BaseRequestInfo<PhotoTokenRequest> {
  

    public PhotoTokenRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/photo/upload/token/get";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters =new HashMap<String, String>();
        postParameters =new HashMap<String, String>();
        headerParameters =new HashMap<String, String>();
        responseClass = UpLoadInfo.class;
    }

    @Override
    public void setParameters() {
        // A missing request leaves the header map empty as well.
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
    }
}
