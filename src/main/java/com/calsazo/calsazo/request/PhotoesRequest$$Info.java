/*
 * Configures a GET to the photo template set list, returning PhotoesInfo, and copies the paging
 * values into the URL map after the non-null headers.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.PhotoesInfo;

import java.util.HashMap;

public final class PhotoesRequest$$Info extends BaseRequestInfo<PhotoesRequest> {
  

    public PhotoesRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/photo/template/set/list";
        // 45000 ms is three times the 15000 used by every other call here, mirroring timeoutMills
        // = 45 * 1000 on PhotoesRequest.
        timeoutMills = 45000;
        retryTimes = 0;
        urlParameters =new HashMap<String, String>();
        postParameters =new HashMap<String, String>();
        headerParameters =new HashMap<String, String>();
        responseClass = PhotoesInfo.class;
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
     // offset and limit are ints, so both are always sent, as 0 when never assigned.
     urlParameters.put("offset",String.valueOf(request.offset));
     urlParameters.put("limit",String.valueOf(request.limit));
    }
}
