/*
 * Prepares a GET to the photo poster endpoint that returns PhotoShareInfo, with a 15-second
 * timeout and no retries. setParameters copies sign, timeStamp and token into headers and photoId
 * into the URL map, skipping each null value and doing nothing when no request is attached.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.PhotoShareInfo;

import java.util.HashMap;

public final class PhotoShareInfoRequest$$Info extends BaseRequestInfo<PhotoShareInfoRequest> {
  

    public PhotoShareInfoRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/photo/poster/get";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters =new HashMap<String, String>();
        postParameters =new HashMap<String, String>();
        headerParameters =new HashMap<String, String>();
        responseClass = PhotoShareInfo.class;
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
     // Without a photoId the call goes out with no URL parameters at all.
     if (request.photoId != null ) {
        urlParameters.put("photoId",request.photoId.toString());
     }
    }
}
