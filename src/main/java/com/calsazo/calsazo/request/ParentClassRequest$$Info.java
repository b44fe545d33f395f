/*
 * Sets up a GET to the parent page index with a 15-second timeout, no retries and
 * ParentClassPageBean as the response type, then copies a ParentClassRequest's token, timeStamp
 * and sign into the header map. No URL or post values are ever added, so both of those maps stay
 * empty.
 */
package com.calsazo.calsazo.request;

import com.cn.annotation.Const;
import com.calsazo.calsazo.model.bean.ParentClassPageBean;

import java.util.HashMap;

public final class ParentClassRequest$$Info extends BaseRequestInfo<ParentClassRequest> {
  

    public ParentClassRequest$$Info() {
        method = Const.Method.Get;
        path = "/core/parentpage/index";
        timeoutMills = 15000;
        retryTimes = 0;
        urlParameters =new HashMap<String, String>();
        postParameters =new HashMap<String, String>();
        headerParameters =new HashMap<String, String>();
        responseClass = ParentClassPageBean.class;
    }

    @Override
    public void setParameters() {
        // With no request attached nothing is added and the headers stay empty too.
        if(request == null){
        return;
        }
     if (request.token != null ) {
        headerParameters.put("token",request.token.toString());
     }
     if (request.timeStamp != null ) {
        headerParameters.put("timeStamp",request.timeStamp.toString());
     }
     if (request.sign != null ) {
        headerParameters.put("sign",request.sign.toString());
     }
    }
}
